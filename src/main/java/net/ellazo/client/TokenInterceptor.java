/*
 * Adds an AppToken header to every request, reading the TOKEN entry from the chuangxin preferences
 * on each call, so a newly saved token applies from the next request.
 */
package net.ellazo.client;

import android.content.Context;
import android.content.SharedPreferences;

import com.wc.ebook.app.App;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 往请求头添加用户Token
 */
public class TokenInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        SharedPreferences share = App.instance.getSharedPreferences("chuangxin", Context.MODE_PRIVATE);
        // A missing token still sends the header, with an empty value.
        String token = share.getString("TOKEN", "");
        Request.Builder builder = request.newBuilder();
        builder.addHeader("AppToken", token);
        return chain.proceed(builder.build());
    }
}
