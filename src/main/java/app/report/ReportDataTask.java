/*
 * Runnable that converts an arbitrary data object to a JSON array with ReportUtils, collects its
 * keys and passes both to ReportUtils.reportData; any throwable is swallowed.
 */
package app.report;

import android.content.Context;

import java.util.Set;

import org.json.JSONArray;

import sdk.core.log.Logger;

public final class ReportDataTask implements Runnable {
	public final Object data;
	public final Context context;

	@Override
	public final void run() {
		try {
			JSONArray ar = ReportUtils.toJsonArray(data);
			if (ar != null) {
				Set<String> ks = ReportUtils.extractKeys(ar);
				ReportUtils.reportData(context, ar, ks);
			} else {
				// A null conversion only logs, and the report step is skipped.
				Logger.debug("ReportUtils", "data" + data + " is empty");
			}
		} catch (Throwable ignored) {

		}
	}

	public ReportDataTask(Object data, Context context) {
		this.data = data;
		this.context = context;
	}
}
