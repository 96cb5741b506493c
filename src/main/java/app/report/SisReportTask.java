package app.report;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends the SIS payload to the primary URLs, then the fallback ones, until one answers with URLs.
 */
public final class SisReportTask implements Runnable {
    public final Context context;

    public SisReportTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        String payload = SisReporter.buildPayload(context);
        List<String> urls = new ArrayList<>(SisReporter.primaryUrls);
        urls.addAll(SisReporter.fallbackUrls);
        for (String url : urls) {
            if (SisReporter.uploadReport(context, url, payload)) {
                return;
            }
        }
    }
}
