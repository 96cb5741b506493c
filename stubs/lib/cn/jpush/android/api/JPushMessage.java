// Stand-in for cn.jpush.android.api.JPushMessage (JPush 3.x, not served): the result of a tag, alias or
// mobile-number operation.
package cn.jpush.android.api;

import java.util.Set;

public class JPushMessage {
    public int sequence;
    public int errorCode;
    public String alias;
    public Set<String> tags;
    public String mobileNumber;

    @Override
    public String toString() {
        return "JPushMessage{sequence=" + sequence + ", errorCode=" + errorCode + ", alias='" + alias
                + "', tags=" + tags + ", mobileNumber='" + mobileNumber + "'}";
    }
}
