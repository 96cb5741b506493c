/*
 * Gson adapter for Double. An empty JSON string is read as 0.0, and anything else goes through the
 * element's own double conversion. A getAsString failure, as with objects, is swallowed so the
 * second step decides. Serializing wraps the value in a JsonPrimitive.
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

public class DoubleAdapter implements JsonSerializer<Double>, JsonDeserializer<Double> {

    @Override public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        try {
            // an empty string is read as 0
            if (json.getAsString().equals("")) {
                return 0.0;
            }
        } catch (Exception ignore) {
        }
        // For example, "2.5" gives 2.5. "abc" raises NumberFormatException, which is rethrown as
        // JsonSyntaxException. A JSON object fails here with its own exception.
        try {
            return json.getAsDouble();
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }
}
