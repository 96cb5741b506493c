// Stand-in for the push SDK's internal HTTP response (sdk.core.http.HttpResponse).
package sdk.core.http;

public final class HttpResponse {
    public final int statusCode;
    public final String body;

    public HttpResponse(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
