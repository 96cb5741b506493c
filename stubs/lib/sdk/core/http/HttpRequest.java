// Stand-in for the push SDK's internal HTTP request (sdk.core.http.HttpRequest), sent by
// SdkUtils.execute over HttpURLConnection. The setting sdk.server (a system property such as
// http://127.0.0.1:8080) replaces the scheme and host of every URL, so that the SDK's servers
// are reached on this machine.
package sdk.core.http;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HttpRequest {
    public final String url;
    public final Map<String, String> headers = new LinkedHashMap<>();
    public byte[] body;
    public int connectTimeout;
    public int readTimeout;
    public boolean useCaches;
    public boolean doOutput;
    public boolean doInput;
    public CertVerifier certVerifier;

    public HttpRequest(String url) {
        String server = System.getProperty("sdk.server");
        this.url = server == null ? url : url.replaceFirst("^https?://[^/]+", server);
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void setUseCaches(boolean useCaches) {
        this.useCaches = useCaches;
    }

    public void setCertVerifier(CertVerifier certVerifier) {
        this.certVerifier = certVerifier;
    }
}
