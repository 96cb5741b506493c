/*
 * Builds a JSON description of the app and device, and uploads a body to a given URL with up to
 * three attempts. The body is gzipped, encrypted and posted, and the status is mapped to a
 * ReportResult code. On a 200 reply, the "ret" object of the JSON response goes to
 * SisConfig.updateUrls. runSisTask keeps at most one SisReportTask future queued, using
 * double-checked locking on lock, and can block up to 10 seconds for it. primaryUrls is seeded
 * with one address at class load, while fallbackUrls starts empty.
 */
package app.report;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import base.tools.SdkUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.LinkedHashSet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

import sdk.core.config.AppConfig;
import sdk.core.http.CertVerifier;
import sdk.core.http.HttpRequest;
import sdk.core.http.HttpResponse;
import sdk.core.log.Logger;
import sdk.core.prefs.PrefKeys;
import sdk.core.prefs.PrefStore;
import sdk.core.thread.TaskExecutor;
import support.common.log.util.LogUtils;

public final class SisReporter {
    /**
     * Starts empty, and LinkedHashSet keeps insertion order.
     */
    public static final LinkedHashSet<String> fallbackUrls = new LinkedHashSet<>();
    /**
     * Guards creation and queuing of a new FutureTask in runSisTask.
     */
    public static final Object lock = new Object();
    public static final LinkedHashSet<String> primaryUrls;
    public static SisReportTask sisTask;
    /**
     * Volatile so the unlocked first check in runSisTask sees a future written inside the lock by
     * another thread.
     */
    public static volatile FutureTask<?> task;

	static {
        primaryUrls = new LinkedHashSet<>();
        primaryUrls.add("https://tsis.jpush.cn");
    }

    /**
     * Always returns a JSON string. If a step throws, the fields put before the failure remain, so
     * a failure in AppConfig.getAppKey yields "{}".
     */
    public static String buildPayload(Context context) {
        JSONObject sdkPayload = new JSONObject();
        try {
			double lat = 200d;
			double lng = 200d;
			long time = 0;
			final String appkey = AppConfig.getAppKey(context);
			final long uid = PrefStore.get(context, PrefKeys.uid()).longValue();
			final int sdkType = SdkUtils.getSdkType(context);
			final String operaName = SdkUtils.getOperator(context);
            sdkPayload.put("type", sdkType);
            sdkPayload.put("appkey", appkey);
            sdkPayload.put("sdkver", "2.1.6");
            sdkPayload.put("platform", 0);
            // A zero uid is left out of the payload.
            if (uid != 0) {
                sdkPayload.put("uid", uid);
            }
            if (operaName != null) {
                sdkPayload.put("opera", operaName);
            }

            // Anything other than a Bundle, including null, leaves the defaults of 200 and time 0
            // in place.
            final Object location = SdkUtils.invoke(context, "get_loc_info", null);
            if (location instanceof Bundle) {
                try {
                    Bundle locationBundle = (Bundle) location;
                    // Bundle.getDouble returns 0.0 for an absent key, so a bundle lacking "lat" or
                    // "lot" yields 0, which passes the range check below.
                    lat = locationBundle.getDouble("lat");
                    lng = locationBundle.getDouble("lot");
                    time = locationBundle.getLong("time");
                } catch (Throwable ignored) {

                }
            }
            // 200 marks a missing coordinate and falls outside the valid range
            if (lat > -90d && lat < 90d && lng > -180d && lng < 180d) {
                // The bounds are strict, so a point at exactly latitude 90 or longitude 180 is
                // also dropped.
                sdkPayload.put("lat", lat);
                sdkPayload.put("lng", lng);
                sdkPayload.put("time", time);
            }
        } catch (Throwable ignored) {

        }
        return sdkPayload.toString();
    }

    /**
     * Returns true only when the server answers 200 with a body whose "ret" object SisConfig
     * accepts. Every other outcome, including encoding, compression and transport errors, logs the
     * result code and returns false.
     */
    public static boolean uploadReport(Context context, String url, String body) {
        ReportResult reportResult;
        boolean ret = false;
        try {
            try {
                byte[] bytes = body.getBytes("UTF-8");
                byte[] bytes2 = null;
                IOException zipError = null;
                try {
                    // Compression happens before encryption. On IOException the code becomes -2,
                    // and no request is sent.
                    bytes2 = SdkUtils.gzip(bytes);
                } catch (IOException e) {
                    zipError = e;
                }
                if (zipError != null) {
                    reportResult = new ReportResult(-2, "zip err:" + zipError.getMessage());
                } else {
                    HttpRequest httpRequest = new HttpRequest(url);
                    httpRequest.setConnectTimeout(30000);
                    httpRequest.setReadTimeout(30000);
                    // The same random string feeds both the body encryption and the Authorization
                    // header built below, so both must come from this one value for each call.
                    String iv = SdkUtils.keyFromSeed(SdkUtils.randomNumber());
                    bytes2 = SdkUtils.aesEncrypt(bytes2, iv, "0102030405060708", true);
                    httpRequest.setBody(bytes2);

                    // Content-Length is the encrypted size, not the size of the raw or gzipped
                    // bytes.
                    String length = String.valueOf(bytes2.length);
                    httpRequest.headers.put("Content-Length", length);
                    String s_cert = "-----BEGIN CERTIFICATE-----\nMIIDjjCCAnagAwIBAgIQAzrx5qcRqaC7KGSxHQn65TANBgkqhkiG9w0BAQsFADBh\nMQswCQYDVQQGEwJVUzEVMBMGA1UEChMMRGlnaUNlcnQgSW5jMRkwFwYDVQQLExB3\nd3cuZGlnaWNlcnQuY29tMSAwHgYDVQQDExdEaWdpQ2VydCBHbG9iYWwgUm9vdCBH\nMjAeFw0xMzA4MDExMjAwMDBaFw0zODAxMTUxMjAwMDBaMGExCzAJBgNVBAYTAlVT\nMRUwEwYDVQQKEwxEaWdpQ2VydCBJbmMxGTAXBgNVBAsTEHd3dy5kaWdpY2VydC5j\nb20xIDAeBgNVBAMTF0RpZ2lDZXJ0IEdsb2JhbCBSb290IEcyMIIBIjANBgkqhkiG\n9w0BAQEFAAOCAQ8AMIIBCgKCAQEAuzfNNNx7a8myaJCtSnX/RrohCgiN9RlUyfuI\n2/Ou8jqJkTx65qsGGmvPrC3oXgkkRLpimn7Wo6h+4FR1IAWsULecYxpsMNzaHxmx\n1x7e/dfgy5SDN67sH0NO3Xss0r0upS/kqbitOtSZpLYl6ZtrAGCSYP9PIUkY92eQ\nq2EGnI/yuum06ZIya7XzV+hdG82MHauVBJVJ8zUtluNJbd134/tJS7SsVQepj5Wz\ntCO7TG1F8PapspUwtP1MVYwnSlcUfIKdzXOS0xZKBgyMUNGPHgm+F6HmIcr9g+UQ\nvIOlCsRnKPZzFBQ9RnbDhxSJITRNrw9FDKZJobq7nMWxM4MphQIDAQABo0IwQDAP\nBgNVHRMBAf8EBTADAQH/MA4GA1UdDwEB/wQEAwIBhjAdBgNVHQ4EFgQUTiJUIBiV\n5uNu5g/6+rkS7QYXjzkwDQYJKoZIhvcNAQELBQADggEBAGBnKJRvDkhj6zHd6mcY\n1Yl9PMWLSn/pvtsrF9+wX3N3KjITOYFnQoQj8kVnNeyIv/iPsGEMNKSuIEyExtv4\nNeF22d+mQrvHRAiGfzZ0JFrabA0UWTW98kndth/Jsw1HKj2ZL7tcu7XUIOGZX1NG\nFdtom/DzMNU+MeKNhJ7jitralj41E6Vf8PlwUHBHQRFXGU7Aj64GxJUTFy8bJZ91\n8rGOmaFvE7FBcf6IKshPECBV1/MUReXgRPTqh5Uykw7+U0b6LJ3/iyK5S9kJRaTe\npLiaWN0bfVKfjllDiIGknibVb63dDcY3fe0Dkhvld1927jyNxF1WW6LZZm6zNTfl\nMrY=\n-----END CERTIFICATE-----";
                    // The verifier is built once from the embedded PEM and cached in
                    // SdkUtils.certVerifier for later calls. If construction throws, this request
                    // goes out without one, and the next call tries again.
                    if (SdkUtils.certVerifier == null && !TextUtils.isEmpty(s_cert)) {
                        try {
                            SdkUtils.certVerifier = new CertVerifier(s_cert);
                        } catch (Throwable ignored) {

                        }
                    }
                    if (SdkUtils.certVerifier != null) {
                        httpRequest.setCertVerifier(SdkUtils.certVerifier);
                    }
                    httpRequest.headers.put("Accept", "application/json");
                    httpRequest.headers.put("Accept-Encoding", "gzip");
                    String appKey = AppConfig.getAppKey(context);
                    httpRequest.headers.put("X-App-Key", appKey);
                    httpRequest.doOutput = true;
                    httpRequest.doInput = true;
                    httpRequest.setUseCaches(true);
                    String auth = ReportUtils.buildAuthorization(iv);
                    httpRequest.headers.put("Authorization", auth);
                    httpRequest.headers.put("Charset", "UTF-8");
                    // Each pass of the loop below is one attempt and uses up one of these.
                    int retryNumber = 3;
                    while (true) {
                        // Example: three replies of 3005 use up all attempts and end with -2
                        // "Failed - retry enough". Any other status leaves the loop after that
                        // attempt.
                        if (retryNumber <= 0) {
                            reportResult = new ReportResult(-2, "Failed - retry enough");
                            break;
                        }
                        retryNumber--;
                        HttpResponse httpResponse = SdkUtils.execute(context, httpRequest);
                        int status = httpResponse.getStatusCode();
                        Logger.verbose("HttpHelper", "status code:" + status + " retry left:" + retryNumber);
                        // Mapping: 200 gives 0, and 401 gives -3. 404, 410, 429 and any 5xx other
                        // than 503 give -1, so 500 gives -1. 503 and everything else, such as 302
                        // or 400, give -2. 503 is tested before the general 5xx case, so it does
                        // not fall into -1.
                        if (status == 200) {
                            reportResult = new ReportResult(0, httpResponse.body);
                        } else if (status == 401) {
                            reportResult = new ReportResult(-3, httpResponse.body);
                        } else if (status == 404 || status == 410 || status == 429) {
                            reportResult = new ReportResult(-1, httpResponse.body);
                        } else if (status == 503) {
                            reportResult = new ReportResult(-2, httpResponse.body);
                        } else if (status == 3005) {
                            // only status 3005 is sent again while retries are left
                            continue;
                        } else if (status >= 500) {
                            reportResult = new ReportResult(-1, httpResponse.body);
                        } else {
                            reportResult = new ReportResult(-2, httpResponse.body);
                        }
                        break;
                    }
                }
            } catch (UnsupportedEncodingException e2) {
                reportResult = new ReportResult(-2, "Exception - " + e2.getMessage());
            }
        } catch (AssertionError e3) {
            reportResult = new ReportResult(-2, "Catch AssertionError to avoid http close crash - " + e3.getMessage());
        } catch (Exception e4) {
            reportResult = new ReportResult(-2, "Exception - " + e4.getMessage());
        } catch (Throwable e5) {
            reportResult = new ReportResult(-2, "Exception - " + e5.getMessage());
        }
        Logger.debug("ReportSis", "report sis code[" + reportResult.code + "] from url=" + url + "\n body=" + reportResult.body);
        // Only a non-empty 200 body is parsed. A body that is not JSON, a missing "ret" object or
        // an updateUrls failure is logged, and the result stays false.
        if (reportResult.code == 0) {
            String responseBody = reportResult.body;
            if (!TextUtils.isEmpty(responseBody)) {
                try {
                    JSONObject jSONObject = new JSONObject(responseBody).getJSONObject("ret");
                    SisConfig.getInstance().updateUrls(context, jSONObject);
                    ret = true;
                } catch (Throwable th) {
					LogUtils.logThrowable("getUrls e:", th, "ReportSis");
                }

            }
        }
        return ret;
    }

    /**
     * Queues a SisReportTask on the "ASYNC" executor unless one is still pending, and waits for it
     * when isWait is true.
     */
    public static void runSisTask(Context context, boolean isWait) {
        // Created with the first context passed in and reused for every later run, whatever
        // context later callers supply.
        if (sisTask == null) {
            sisTask = new SisReportTask(context);

        }

		// The outer test skips locking when a task is still pending. The inner test, under lock,
		// stops two threads that both saw a finished task from each queuing a new one.
		if (task == null || task.isCancelled() || task.isDone()) {
			synchronized (lock) {
				if (task == null || task.isCancelled() || task.isDone()) {
					try {
						// A fresh FutureTask is needed each time because a FutureTask runs its
						// work at most once.
						task = new FutureTask<>(sisTask, null);
						TaskExecutor.execute("ASYNC", task);

					} catch (Throwable th) {
						Logger.warn("ReportSis", "new sis task e:" + th);

					}
				}
			}
		}
		// A timeout only stops the wait. The task is not cancelled and keeps running in the
		// background.
		if (isWait) {
            try {
                // If creating the very first task threw, task is still null here, and the
                // resulting exception is caught by the last handler.
                task.get(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Logger.warn("ReportSis", "sis task e:" + e);
            } catch (ExecutionException e2) {
                Logger.warn("ReportSis", "sis task e:" + e2);
            } catch (TimeoutException e3) {
                Logger.warn("ReportSis", "sis task e:" + e3);
            } catch (Throwable e4) {
				LogUtils.logThrowable("sis task e:", e4, "ReportSis");
			}
        }

	}
}
