/*
 * Pairs a numeric result code with a response or error body.
 */
package app.report;

public final class ReportResult {
    public final String body;
    public final int code;

    public ReportResult(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
