package app.di.providers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.wc.ebook.app.App;

import app.gson.adapters.DoubleAdapter;
import app.gson.adapters.IntegerAdapter;
import app.gson.adapters.LongAdapter;
import app.util.CommonUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import k.b0;
import k.g0;
import k.t;
import k.v;
import k.y;

import n.o_2;
import n.q;

import net.ellazo.client.ApiEndpoints;
import net.ellazo.client.LogInterceptor;
import net.ellazo.client.TokenInterceptor;

public class NetworkModule {

    /**
     * Shared by every NetworkModule. It is built on the first provideRetrofit call and reused by
     * every later call.
     */
    public static Gson gson;

    public y.b_2 provideOkHttpBuilder() {
        return new y.b_2();
    }

    public o_2.b_2 provideRetrofitBuilder() {
        return new o_2.b_2();
    }

    /**
     * This adds to the passed builder, so pass a fresh one per client. OkHttpBuilderProvider gives
     * a new builder each time.
     */
    public y provideOkHttpClient(y.b_2 builder) {
        k.m0.a_2 httpLoggingInterceptor = new k.m0.a_2();
        k.m0.a_2.a_3 level = k.m0.a_2.a_3.BASIC;
        if (level == null) {
            throw new NullPointerException("level == null. Use Level.NONE instead.");
        }
        httpLoggingInterceptor.b = level;
        builder.a(new TokenInterceptor());
        builder.a(new LogInterceptor());
        // App.instance must be set before this runs. The HTTP cache lives in the app cache
        // directory.
        File httpCacheDirectory = new File(App.instance.getCacheDir().getAbsolutePath());
        // 50 * 1024 * 1024 = 52428800 bytes.
        int cacheSize = 50 * 1024 * 1024;
        k.c_2 cache = new k.c_2(httpCacheDirectory, cacheSize);

        v cacheInterceptor = new v() {
            @Override public g0 a(v.a_2 chain) throws IOException {
                k.l0.f.f_2 realChain = (k.l0.f.f_2) chain;
                b0 request = realChain.f;
                // Connectivity is checked here and again after the request, so the two results can
                // differ if the network changes mid-call.
                if (!CommonUtils.isNetworkConnected(App.instance)) {
                    //无网络, 强制使用缓存
                    b0.a_2 requestBuilder = request.c();
                    String cacheControl = k.d_2.n.toString();
                    if (cacheControl.isEmpty()) {
                        requestBuilder.c.c("Cache-Control");
                    } else {
                        t.a_2 headers = requestBuilder.c;
                        headers.c("Cache-Control", cacheControl);
                        headers.c("Cache-Control");
                        headers.a.add("Cache-Control");
                        headers.a.add(cacheControl.trim());
                    }
                    request = requestBuilder.a();
                }
                g0 response = realChain.a(request);
                if (CommonUtils.isNetworkConnected(App.instance)) {
                    //有网络时
                    int maxAge = 0;
                    g0.a_2 responseBuilder = response.c();
                    // max-age=0 makes a stored copy stale at once, so reads while online go back
                    // to the server.
                    responseBuilder.a("Cache-Control", "public, max-age=" + maxAge);
                    responseBuilder.f.c("Pragma");
                    response = responseBuilder.a();
                } else {
                    //无网络, 设置超时为4周
                    int maxStale = 60 * 60 * 24 * 28;
                    g0.a_2 responseBuilder = response.c();
                    responseBuilder.a("Cache-Control", "public, only-if-cached, max-stale=" + maxStale);
                    responseBuilder.f.c("Pragma");
                    response = responseBuilder.a();
                }
                return response;
            }
        };
        //1. 添加网络拦截器
        builder.f.add(cacheInterceptor);
        //2. 添加应用拦截器
        builder.a(cacheInterceptor);
        //3. 设置缓存
        builder.j = cache;
        //4. 清除内部缓存
        builder.k_3 = null;
        //5. 设置超时
        builder.x = k.l0.c_2.a("timeout", 10L, TimeUnit.SECONDS);
        builder.y_2 = k.l0.c_2.a("timeout", 20L, TimeUnit.SECONDS);
        builder.z = k.l0.c_2.a("timeout", 20L, TimeUnit.SECONDS);
        //6. 错误重连
        builder.w = true;

        return new y(builder);
    }

    public ApiEndpoints provideApiService(o_2 retrofit) {
        return retrofit.a(ApiEndpoints.class);
    }

    /**
     * This adds to the passed builder's lists, so each call needs a fresh builder.
     * RetrofitBuilderProvider supplies one.
     */
    public o_2 provideRetrofit(o_2.b_2 builder, y client) {
        builder.a("https://app.server.example/");
        q.a(client, "client == null");
        q.a(client, "factory == null");
        builder.b = client;
        n.r.a.h_2 callAdapterFactory = new n.r.a.h_2(null, false);
        List<n.c_2.a_2> callAdapterList = builder.e_4;
        q.a(callAdapterFactory, "factory == null");
        callAdapterList.add(callAdapterFactory);
        //构造gson,给Integer的赋默认值,连接成功,服务器却返回空值,导致解析错误
        if (gson == null) {
            gson = new GsonBuilder()
                    .registerTypeAdapter(Integer.class, new IntegerAdapter())
                    .registerTypeAdapter(Integer.TYPE, new IntegerAdapter())
                    .registerTypeAdapter(Double.class, new DoubleAdapter())
                    .registerTypeAdapter(Double.TYPE, new DoubleAdapter())
                    .registerTypeAdapter(Long.class, new LongAdapter())
                    .registerTypeAdapter(Long.TYPE, new LongAdapter())
                    .create();
        }
        Gson converterGson = gson;
        if (converterGson == null) {
            throw new NullPointerException("gson == null");
        }
        n.s.a.a_2 converterFactory = new n.s.a.a_2(converterGson);
        List<n.e_2.a_2> converterList = builder.d;
        q.a(converterFactory, "factory == null");
        converterList.add(converterFactory);
        // Fails here if builder.c is still unset after the base URL call above.
        if (builder.c == null) {
            throw new IllegalStateException("Base URL required.");
        }
        k.e_2.a_2 builderCallFactory = builder.b;
        // builder.b was set to client above, so the fallback is built only when client is null.
        k.e_2.a_2 callFactory = builderCallFactory == null ? new y(new y.b_2()) : builderCallFactory;
        Executor builderExecutor = builder.f;
        Executor executor = builderExecutor == null ? builder.a.a() : builderExecutor;
        // Copied, so later changes to the builder lists do not reach the built instance. The
        // executor-based factory goes last.
        List callAdapterFactories = new ArrayList<>(builder.e_4);
        callAdapterFactories.add(builder.a.a(executor));
        // Sized for the n.a_2 entry, which is placed before every converter from builder.d,
        // including the Gson one.
        List converterFactories = new ArrayList<>(builder.d.size() + 1);
        converterFactories.add(new n.a_2());
        converterFactories.addAll(builder.d);
        return new o_2(callFactory, builder.c, Collections.unmodifiableList(converterFactories),
                Collections.unmodifiableList(callAdapterFactories), executor, builder.g);
    }

}
