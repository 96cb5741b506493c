/*
 * Builds the networking stack in a chain the provider factories follow. A builder becomes an
 * OkHttpClient with token, log and cache interceptors and a disk cache. That client and a
 * Retrofit.Builder become a Retrofit with RxJava2 call adapters and a Gson converter. The Retrofit
 * then becomes the ApiEndpoints proxy.
 */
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
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import net.ellazo.client.ApiEndpoints;
import net.ellazo.client.LogInterceptor;
import net.ellazo.client.TokenInterceptor;

public class NetworkModule {

    /**
     * Built lazily by the first provideRetrofit call, then shared by all NetworkModule instances.
     */
    public static Gson gson;

    public OkHttpClient.Builder provideOkHttpBuilder() {
        return new OkHttpClient.Builder();
    }

    public Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    /**
     * App.instance must be set before this runs, since it supplies the cache directory and every
     * connectivity check.
     */
    public OkHttpClient provideOkHttpClient(OkHttpClient.Builder builder) {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Application interceptors run in the order they are added: token, then log, then the
        // cache interceptor.
        builder.addInterceptor(new TokenInterceptor());
        builder.addInterceptor(new LogInterceptor());
        File httpCacheDirectory = new File(App.instance.getCacheDir().getAbsolutePath());
        // 50 * 1024 * 1024 = 52,428,800 bytes.
        int cacheSize = 50 * 1024 * 1024;
        Cache cache = new Cache(httpCacheDirectory, cacheSize);

        // The same instance is registered twice. As a network interceptor, its rewritten headers
        // reach the cache. As an application interceptor, it runs before the cache lookup.
        Interceptor cacheInterceptor = new Interceptor() {
            @Override public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                // When offline, FORCE_CACHE stops any network attempt; a cache miss then gets
                // OkHttp's 504 response.
                if (!CommonUtils.isNetworkConnected(App.instance)) {
                    //无网络, 强制使用缓存
                    request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
                }
                Response response = chain.proceed(request);
                // Connectivity is checked again here, so the branch reflects the state when the
                // response returns.
                if (CommonUtils.isNetworkConnected(App.instance)) {
                    //有网络时
                    int maxAge = 0;
                    Response.Builder responseBuilder = response.newBuilder();
                    responseBuilder.header("Cache-Control", "public, max-age=" + maxAge);
                    responseBuilder.removeHeader("Pragma");
                    response = responseBuilder.build();
                } else {
                    //无网络, 设置超时为4周
                    int maxStale = 60 * 60 * 24 * 28;
                    Response.Builder responseBuilder = response.newBuilder();
                    responseBuilder.header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale);
                    responseBuilder.removeHeader("Pragma");
                    response = responseBuilder.build();
                }
                return response;
            }
        };
        //1. 添加网络拦截器
        builder.addNetworkInterceptor(cacheInterceptor);
        //2. 添加应用拦截器
        builder.addInterceptor(cacheInterceptor);
        //3. 设置缓存
        //4. 清除内部缓存
        builder.cache(cache);
        //5. 设置超时
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        builder.readTimeout(20L, TimeUnit.SECONDS);
        builder.writeTimeout(20L, TimeUnit.SECONDS);
        //6. 错误重连
        builder.retryOnConnectionFailure(true);

        return builder.build();
    }

    /**
     * Returns a proxy that turns each ApiEndpoints method into a call through this Retrofit.
     */
    public ApiEndpoints provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiEndpoints.class);
    }

    public Retrofit provideRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        // The ebook.baseUrl system property overrides the default. Retrofit rejects a base URL
        // whose path lacks a trailing slash.
        builder.baseUrl(System.getProperty("ebook.baseUrl", "https://app.server.example/"));
        builder.client(client);
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        //构造gson,给Integer的赋默认值,连接成功,服务器却返回空值,导致解析错误
        if (gson == null) {
            // Registering both boxed and primitive types makes int and Integer fields alike read
            // an empty string as zero.
            gson = new GsonBuilder()
                    .registerTypeAdapter(Integer.class, new IntegerAdapter())
                    .registerTypeAdapter(Integer.TYPE, new IntegerAdapter())
                    .registerTypeAdapter(Double.class, new DoubleAdapter())
                    .registerTypeAdapter(Double.TYPE, new DoubleAdapter())
                    .registerTypeAdapter(Long.class, new LongAdapter())
                    .registerTypeAdapter(Long.TYPE, new LongAdapter())
                    .create();
        }
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        return builder.build();
    }

}
