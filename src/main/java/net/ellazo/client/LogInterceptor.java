/*
 * Logs each text or JSON response, plus POST form parameters and the round-trip time, and opens
 * LogInActivity when a JSON body has code 401. Logging reads the whole body as a string, so the
 * response is rebuilt from that string before it is returned, and later readers still get the
 * content.
 */
package net.ellazo.client;

import android.util.Log;

import app.util.CommonUtils;

import com.wc.ebook.app.App;
import com.wc.ebook.view.activity.LogInActivity;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拦截返回log
 */
public class LogInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // t1 and t2 bracket only chain.proceed, so the logged time excludes reading the body.
        long t1 = System.currentTimeMillis();
        Response response = chain.proceed(request);
        long t2 = System.currentTimeMillis();


        MediaType mediaType = response.body().contentType();
        // 只记录文本响应，文件等二进制响应原样返回
        if (mediaType != null && !"text".equals(mediaType.type()) && !"json".equals(mediaType.subtype())) {
            return response;
        }
        // string() reads the whole body into memory and consumes it.
        String resp = response.body().string();
        Log.d("cham", "\n");
        Log.d("cham", "----------Start----------------");
        Log.d("cham", "| " + request.toString());
        String method = request.method();
        if ("POST".equals(method)) {
            StringBuilder sb = new StringBuilder();
            RequestBody requestBody = request.body();

            if (requestBody instanceof FormBody) {
                FormBody formBody = (FormBody) requestBody;
                // 解析 FormBody 中的所有请求参数
                for (int i = 0; i < formBody.size(); i++) {
                    // Encoded names and values are comma-joined, and the trailing comma is removed
                    // below, giving a=1,b=2; multipart bodies are not printed.
                    sb.append(formBody.encodedName(i) + "=" + formBody.encodedValue(i) + ",");
                }
                if (sb.length() > 0) {
                    sb.delete(sb.length() - 1, sb.length());
                }
                Log.d("cham", "| RequestParams:{" + sb.toString() + "}");
            }
        }
        Log.d("cham", "| Response:" + resp);

        // 检查token
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(resp);
            // A non-object body such as an array or HTML throws JSONException, which is printed
            // and ignored. The response is still returned, even after the 401 redirect.
            if (jsonObject.has("code")) {
                int tokenCode = jsonObject.getInt("code");
                if (tokenCode == 401) {
                    // 过期操作
                    Log.i("cham", "----------------token过期------------------");
                    CommonUtils.startActivityClearTop(App.instance, LogInActivity.class);

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.i("cham", "----------End:" + (t2 - t1) + "毫秒----------");

        // 响应体已被读取，重新构建响应体
        return response.newBuilder().body(ResponseBody.create(mediaType, resp)).build();
    }
}
