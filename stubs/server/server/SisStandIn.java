// Stand-in of the push SDK's SIS and report server for tests: decrypts and keeps what it is sent.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * POST /report stores a report; a POST to any other path is a SIS request: its body (Base64 of
 * AES/CBC over gzip, the key in the Authorization header) is decrypted and kept, and the answer
 * gives the report URL for the sender's app key. failNext answers that many requests with 503.
 */
public class SisStandIn {
    public final HttpServer http;
    public final List<String> paths = new ArrayList<>();
    public final List<String> payloads = new ArrayList<>();
    public final List<String> reports = new ArrayList<>();
    public int failNext;

    public SisStandIn() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        paths.add(path);
        String answer = "";
        int status = 200;
        if (failNext > 0) {
            failNext--;
            status = 503;
        } else if (path.startsWith("/report")) {
            reports.add(new String(body, StandardCharsets.UTF_8));
        } else {
            try {
                String auth = exchange.getRequestHeaders().getFirst("Authorization").substring("Basic ".length());
                String key = new String(Base64.getDecoder().decode(auth), StandardCharsets.UTF_8).split(":")[1];
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                        new IvParameterSpec("0102030405060708".getBytes(StandardCharsets.UTF_8)));
                byte[] zipped = cipher.doFinal(Base64.getDecoder().decode(body));
                String payload = new String(new GZIPInputStream(new ByteArrayInputStream(zipped)).readAllBytes(),
                        StandardCharsets.UTF_8);
                payloads.add(payload);
                String appKey = exchange.getRequestHeaders().getFirst("X-App-Key");
                answer = "{\"ret\":{\"urls\":[\"" + baseUrl() + "/report/" + appKey + "\"]}}";
            } catch (Exception e) {
                status = 400;
                answer = e.toString();
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
