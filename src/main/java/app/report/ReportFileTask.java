/*
 * Runnable that hands its context, key set, JSON payload and file to ReportUtils.reportFile with a
 * null last argument, discarding any throwable so the executing thread never sees a failure.
 */
package app.report;

import android.content.Context;

import java.io.File;
import java.util.Set;

import org.json.JSONObject;

public final class ReportFileTask implements Runnable {
	public final Context context;
	public final Set keys;
	public final JSONObject payload;
	public final File file;

	public ReportFileTask(Context context, Set keys, JSONObject payload, File file) {
		this.context = context;
		this.keys = keys;
		this.payload = payload;
		this.file = file;
	}

	@Override
	public final void run() {
		try {
			ReportUtils.reportFile(context, keys, payload, file, null);
		} catch (Throwable ignored) {

		}
	}
}
