// Stand-in for the merchant back end: an HTTP server on 127.0.0.1 that the app reaches through the
// JVM proxy settings. It answers the form posts to .../fc-web-merchant/<name> and
// .../fc-web-api/transaction/*.jhtm from a Store, and serves the images and the update file
// (.../fc-web-merchant/files/...) whose URLs it hands out.
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class MerchantServer {
    private static final String MERCHANT = "/fc-web-merchant/";
    private static final String API = "/fc-web-api/";
    private static HttpServer server;
    private static volatile Store store;

    /** Starts the server on 127.0.0.1 once (port 0 picks a free one) and returns its port. */
    public static synchronized int start(int port) {
        if (server == null) {
            store = new Store();
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server.createContext("/", MerchantServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "merchant-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
        }
        return server.getAddress().getPort();
    }

    /** Reloads the seed, dropping every change made since. */
    public static synchronized void reset() {
        // Every change is held only in this process's memory, so reset starts again from the seed
        // and a restart loses all changes, unlike a back end that keeps its data between runs.
        store = new Store();
    }

    public static String passwordMd5() {
        return store.passwordMd5();
    }

    public static String lastSuggestion() {
        return store.lastSuggestion();
    }

    /** The service id an order was used with, or null while it is unused. */
    public static String usedService(String orderId) {
        return store.usedService(orderId);
    }

    public static void main(String[] args) throws InterruptedException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 18228);
        System.out.println("MerchantServer on 127.0.0.1:" + port);
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath();
            String host = uri.getAuthority() != null ? uri.getAuthority() : ex.getRequestHeaders().getFirst("Host");
            int m = path.indexOf(MERCHANT);
            int a = path.indexOf(API);
            Store s = store;
            if (m >= 0 && path.startsWith("files/", m + MERCHANT.length())) {
                String file = path.substring(m + MERCHANT.length() + "files/".length());
                if (file.equals(s.version.getString("file"))) {
                    // The update file is random bytes of the seeded size, drawn from a Random
                    // seeded with that size, so every download is the same but none is an
                    // installable package.
                    byte[] apk = new byte[s.version.getIntValue("size")];
                    new Random(apk.length).nextBytes(apk);
                    send(ex, 200, "application/vnd.android.package-archive", apk);
                } else if (file.endsWith(".png")) {
                    send(ex, 200, "image/png", png(file));
                } else {
                    send(ex, 404, "text/plain", new byte[0]);
                }
                return;
            }
            JSONObject answer = null;
            if (m >= 0 || a >= 0) {
                String name = m >= 0 ? path.substring(m + MERCHANT.length()) : path.substring(a + API.length());
                String json = form(ex).get("json");
                answer = s.answer(name, json == null ? new JSONObject() : JSON.parseObject(json), "http://" + host + MERCHANT + "files/");
            }
            if (answer == null) {
                send(ex, 404, "text/plain", new byte[0]);
            } else {
                send(ex, 200, "application/json;charset=UTF-8", answer.toJSONString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** The shop's QR code (qr-<shop code>.png) holds that code; any other image is one colour drawn from its name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        BitMatrix qr = null;
        if (name.startsWith("qr-")) {
            try {
                qr = new QRCodeWriter().encode(name.substring(3, name.length() - 4), BarcodeFormat.QR_CODE, 200, 200);
            } catch (WriterException e) {
                throw new IOException(e);
            }
        }
        // Every image except the QR code is one flat colour picked from the hash of its file name,
        // so logos and photos show as plain squares.
        int colour = new Random(name.hashCode()).nextInt(0x808080);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                image.setRGB(x, y, qr == null ? colour : qr.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
