/*
 * Gson adapter for Integer. An empty JSON string is read as 0, and anything else goes through the
 * element's own int conversion. A getAsString failure, as with objects, is swallowed so the second
 * step decides. Serializing wraps the value in a JsonPrimitive.
 */
package app.gson.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class IntegerAdapter implements JsonSerializer<Integer>, JsonDeserializer<Integer> {

    @Override public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        try {
            // an empty string is read as 0
            if (json.getAsString().equals("")) {
                return 0;
            }
        } catch (Exception ignore) {
        }
        // For example, the string "3000000000" overflows int, and a blank " " is not empty. Both
        // throw NumberFormatException, which is rethrown as JsonSyntaxException.
        try {
            return json.getAsInt();
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public JsonElement serialize(Integer src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }
}
