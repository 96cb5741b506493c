// Stand-in for the push SDK's internal helpers (base.tools.SdkUtils): device facts, gzip, the
// AES body encryption of its protocol, and sending an HttpRequest.
package base.tools;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;

import sdk.core.http.CertVerifier;
import sdk.core.http.HttpRequest;
import sdk.core.http.HttpResponse;

/**
 * Gathers device facts, gzips and AES-encrypts protocol bodies, and sends HttpRequest objects over
 * HttpURLConnection. keyFromSeed uses java.util.Random, so the same seed always yields the same
 * key. execute copies the request's timeouts, caching, headers and optional certificate socket
 * factory onto the connection, reads the error stream for statuses of 400 and above, and turns any
 * IOException into status -1 with the exception text as the body.
 */
public final class SdkUtils {

    public static CertVerifier certVerifier;

    /**
     * What the SDK's other modules answer to invoke(action); a location module answers
     * "get_loc_info" with a Bundle (lat, lot, time). None is installed here.
     */
    public static final Map<String, Object> modules = new HashMap<>();

    public static int getSdkType(Context context) {
        return 0;
    }

    public static String getOperator(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null ? null : manager.getNetworkOperatorName();
    }

    public static Object invoke(Context context, String action, Object argument) {
        return modules.get(action);
    }

    public static byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream zip = new GZIPOutputStream(out)) {
            zip.write(data);
        }
        return out.toByteArray();
    }

    public static int randomNumber() {
        return new SecureRandom().nextInt(Integer.MAX_VALUE);
    }

    /**
     * A 16-letter AES key made from seed.
     */
    public static String keyFromSeed(long seed) {
        Random random = new Random(seed);
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            key.append((char) ('a' + random.nextInt(26)));
        }
        return key.toString();
    }

    /**
     * AES/CBC with PKCS5 padding; base64 gives the result as Base64 text bytes.
     */
    public static byte[] aesEncrypt(byte[] data, String key, String iv, boolean base64) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        byte[] encrypted = cipher.doFinal(data);
        return base64 ? Base64.encode(encrypted, Base64.NO_WRAP) : encrypted;
    }

    /**
     * Posts the request's body (GET without one); a connection failure answers status -1.
     */
    public static HttpResponse execute(Context context, HttpRequest request) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
            if (connection instanceof HttpsURLConnection && request.certVerifier != null) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(request.certVerifier.socketFactory);
            }
            connection.setConnectTimeout(request.connectTimeout);
            connection.setReadTimeout(request.readTimeout);
            connection.setUseCaches(request.useCaches);
            connection.setDoInput(request.doInput);
            connection.setDoOutput(request.doOutput && request.body != null);
            connection.setRequestMethod(request.body == null ? "GET" : "POST");
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (request.body != null) {
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.body);
                }
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                in.close();
            }
            return new HttpResponse(status, body.toString("UTF-8"));
        } catch (IOException e) {
            return new HttpResponse(-1, e.toString());
        }
    }
}
