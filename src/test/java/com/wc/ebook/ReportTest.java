/*
 * Tests SisReporter and the report tasks against a local HTTP server, `sis`, which records
 * payloads, reports and request paths; the SDK is pointed at it through the sdk.server system
 * property. start clears the static sisTask before each test, and stop shuts the server down and
 * clears the static fallbackUrls and SdkUtils.modules, so that no test sees another test's state.
 * The reporter tests check the payload fields, the report URLs taken from the answer, fallback
 * order on failure, and the keys and file fields of reports. The last test checks how ThreadPools
 * and NamedThreadFactory name and configure their threads.
 */
package com.wc.ebook;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import app.report.ReportDataTask;
import app.report.ReportFileTask;
import app.report.SisConfig;
import app.report.SisReporter;
import app.threads.NamedThreadFactory;
import app.threads.ThreadPools;
import base.tools.SdkUtils;
import sdk.core.prefs.PrefKeys;
import sdk.core.prefs.PrefStore;
import server.SisStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    public SisStandIn sis;
    public Context context;

    @Before
    public void start() throws Exception {
        sis = new SisStandIn();
        System.setProperty("sdk.server", sis.baseUrl());
        context = RuntimeEnvironment.getApplication();
        // Clearing the static task makes each test's runSisTask start without a task left by an
        // earlier test.
        SisReporter.sisTask = null;
    }

    @After
    public void stop() {
        sis.http.stop(0);
        SisReporter.fallbackUrls.clear();
        SdkUtils.modules.clear();
    }

    @Test
    public void sisReportSendsThePayloadAndTakesTheReportUrls() throws Exception {
        // The uid saved in prefs is what the payload reports; no location module is registered
        // here, so lat is absent.
        PrefStore.set(context, PrefKeys.uid(), 42L);
        SisReporter.runSisTask(context, true);
        JSONObject payload = new JSONObject(sis.payloads.get(0));
        assertEquals("ebook", payload.getString("appkey"));
        assertEquals(42, payload.getLong("uid"));
        assertEquals("2.1.6", payload.getString("sdkver"));
        assertFalse(payload.has("lat"));
        // The report URL list comes from the server's answer and is the server's base URL plus
        // /report/ebook.
        assertEquals(Collections.singletonList(sis.baseUrl() + "/report/ebook"), SisConfig.getInstance().getReportUrls(context));
    }

    @Test
    public void aLocationIsSentOnlyWhenItIsInRange() throws Exception {
        Bundle location = new Bundle();
        location.putDouble("lat", 31.2);
        location.putDouble("lot", 121.5);
        location.putLong("time", 1000L);
        // Location is supplied through SdkUtils.modules under get_loc_info, and the bundle's lot
        // value comes out as lng in the payload.
        SdkUtils.modules.put("get_loc_info", location);
        JSONObject payload = new JSONObject(SisReporter.buildPayload(context));
        assertEquals(121.5, payload.getDouble("lng"), 0);
        // A latitude of 200 is outside the range a latitude can take, so the payload carries no
        // lat at all.
        location.putDouble("lat", 200d);
        assertFalse(new JSONObject(SisReporter.buildPayload(context)).has("lat"));
    }

    @Test
    public void aFailedAnswerFallsBackToTheNextUrlInOrder() {
        SisReporter.fallbackUrls.add("https://backup.example/backup");
        SisReporter.fallbackUrls.add("https://last.example/last");
        // failNext = 1 fails only the request to "/", so the reporter tries the first fallback,
        // /backup, and stops there once it succeeds.
        sis.failNext = 1;
        SisReporter.runSisTask(context, true);
        assertEquals(Arrays.asList("/", "/backup"), sis.paths);
        // The successful fallback's answer still supplies exactly one report URL.
        assertEquals(1, SisConfig.getInstance().getReportUrls(context).size());

        // Three failures exhaust the main URL and both fallbacks, which are tried in the order
        // they were added.
        sis.failNext = 3;
        sis.paths.clear();
        SisReporter.runSisTask(context, true);
        assertEquals(Arrays.asList("/", "/backup", "/last"), sis.paths);
    }

    @Test
    public void dataAndFilesAreReportedWithTheirKeys() throws Exception {
        SisReporter.runSisTask(context, true);
        new ReportDataTask(new JSONArray("[{\"type\":\"open\"},{\"type\":\"read\"},{\"type\":\"open\"}]"), context).run();
        // The duplicate open event is reported once, so keys lists each type once in first-seen
        // order.
        assertEquals(new JSONArray("[\"open\",\"read\"]").toString(), new JSONObject(sis.reports.get(0)).getJSONArray("keys").toString());

        new ReportDataTask("", context).run();
        // An empty data string sends no report, leaving the count at one.
        assertEquals(1, sis.reports.size());

        File file = new File(context.getCacheDir(), "crash.log");
        Files.write(file.toPath(), "boom".getBytes());
        // The file report carries the file's name, the uid from the JSON passed in, and the file's
        // bytes in encoded form.
        new ReportFileTask(context, Collections.singleton("crash"), new JSONObject("{\"uid\":7}"), file).run();
        JSONObject report = new JSONObject(sis.reports.get(1));
        assertEquals("crash.log", report.getString("file"));
        assertEquals(7, report.getInt("uid"));
        assertEquals("Ym9vbQ==", report.getString("content"));
    }

    @Test
    public void threadHelpersNameAndConfigureTheirThreads() throws Exception {
        // Threads from the executor of ThreadPools(0, 1) are named schedule-pool-N and run as
        // daemons.
        Thread scheduled = new ThreadPools(0, 1).executor.submit(Thread::currentThread).get();
        assertEquals("schedule-pool-1", scheduled.getName());
        assertTrue(scheduled.isDaemon());
        ThreadPools pools = new ThreadPools(1, 1);
        assertEquals("normal-pool-1", pools.normalExecutor.submit(Thread::currentThread).get().getName());
        pools.normalExecutor.shutdown();

        Thread.UncaughtExceptionHandler handler = (t, e) -> { };
        NamedThreadFactory.Builder builder = new NamedThreadFactory.Builder();
        builder.namePattern = "reader-%d";
        builder.priority = Thread.MAX_PRIORITY;
        builder.daemon = false;
        builder.uncaughtExceptionHandler = handler;
        ThreadFactory factory = new NamedThreadFactory(builder);
        factory.newThread(() -> { });
        // The counter belongs to this factory instance, and the first thread took number 1, so
        // this one is reader-2.
        Thread second = factory.newThread(() -> { });
        assertEquals("reader-2", second.getName());
        assertEquals(Thread.MAX_PRIORITY, second.getPriority());
        assertFalse(second.isDaemon());
        assertEquals(handler, second.getUncaughtExceptionHandler());
        // A Builder left at its defaults gives threads the same priority as the JDK's default
        // thread factory.
        assertEquals(Executors.defaultThreadFactory().newThread(() -> { }).getPriority(),
                new NamedThreadFactory(new NamedThreadFactory.Builder()).newThread(() -> { }).getPriority());
    }
}
