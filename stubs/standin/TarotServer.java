/*
 * Stand-in for the app's REST server, which can't be reached from here: a plain JDK HTTP server on 127.0.0.1
 * that serves the four calls of api.ApiService and the pictures it names. Every answer is computed from the
 * request; readings are text built from the question, the cards and their orientations, and pictures are
 * solid-colour PNGs that it draws itself.
 */
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public final class TarotServer {
    private static final int GALLERY_SIZE = 6;

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    /** Starts on 127.0.0.1 at [port] (0 picks a free one); the gallery's pictures exist from the start. */
    public TarotServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        for (int i = 1; i <= GALLERY_SIZE; i++) {
            images.put("paper" + i + ".png", png(Color.HSBtoRGB(i / (float) GALLERY_SIZE, 0.5f, 0.9f), 240, 360));
        }
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL to give the app, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, List<String>> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        if (path.startsWith("/images/") && images.containsKey(path.substring(8))) {
            send(exchange, "image/png", images.get(path.substring(8)));
        } else if (path.equals("/papers")) {
            List<Map<String, Object>> records = new ArrayList<>();
            for (int i = 1; i <= GALLERY_SIZE; i++) {
                records.add(map("id", i, "imageUrl", baseUrl() + "images/paper" + i + ".png", "width", 240, "height", 360));
            }
            ok(exchange, map("page", 1, "records", records));
        } else if (path.matches("/(image/generate|draw|today)") && (first(form, "card").isEmpty() && first(form, "cards").isEmpty()
                || path.equals("/image/generate") && first(form, "style").isEmpty())) {
            // A call without its cards is answered with a failed status, as the app's envelope allows.
            send(exchange, "application/json", gson.toJson(map("status", 400, "message", "Please pick a card first.")).getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/image/generate")) {
            String card = first(form, "card"), style = first(form, "style"), prompt = first(form, "prompt");
            String key = Integer.toHexString((card + "|" + style + "|" + prompt).hashCode()) + ".png";
            images.put(key, png(Color.HSBtoRGB((card + style).hashCode() / 997f, 0.6f, 0.8f), 240, 360));
            ok(exchange, map("imageUrl", baseUrl() + "images/" + key,
                    "question", "How does " + card + " look in " + style + (prompt.isEmpty() ? "" : " with " + prompt) + "?"));
        } else if (path.equals("/draw")) {
            List<String> cards = form.get("cards"), upright = form.getOrDefault("upright", List.of());
            List<Map<String, Object>> read = new ArrayList<>();
            StringBuilder summary = new StringBuilder("On \"" + first(form, "question") + "\": ");
            for (int i = 0; i < cards.size(); i++) {
                boolean up = i < upright.size() && Boolean.parseBoolean(upright.get(i));
                read.add(map("cardName", cards.get(i), "isUpright", up, "interpretation", meaning(cards.get(i), up, i, cards.size())));
                summary.append(i == 0 ? "" : ", then ").append(cards.get(i)).append(up ? " upright" : " reversed");
            }
            ok(exchange, map("summary", summary.append('.').toString(), "cards", read));
        } else if (path.equals("/today")) {
            String card = first(form, "card");
            boolean up = Boolean.parseBoolean(first(form, "upright"));
            int h = Math.abs(card.hashCode());
            ok(exchange, map("interpretation", meaning(card, up, 0, 1),
                    "keyWords", card.toLowerCase().replace("the ", ""), "todo", up ? "Act on " + card : "Reflect on " + card,
                    "dont", up ? "Hold back" : "Rush", "color", new String[]{"red", "blue", "green", "gold", "violet"}[h % 5],
                    "number", String.valueOf(h % 9 + 1), "food", new String[]{"bread", "apples", "tea", "rice"}[h % 4]));
        } else {
            send(exchange, 404, "application/json", gson.toJson(map("status", 404, "message", "no such call: " + path)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String meaning(String card, boolean upright, int index, int count) {
        String place = count == 1 ? "" : new String[]{"In the past, ", "Now, ", "Ahead, "}[Math.min(index, 2)];
        return place + card + (upright ? " upright brings its strength forward." : " reversed asks you to look at what is blocked.");
    }

    private void ok(HttpExchange exchange, Object result) throws IOException {
        send(exchange, "application/json", gson.toJson(map("status", 200, "message", "ok", "result", result)).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        send(exchange, 200, type, body);
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, List<String>> form(String body) {
        Map<String, List<String>> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.computeIfAbsent(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), k -> new ArrayList<>())
                        .add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static String first(Map<String, List<String>> form, String key) {
        return form.getOrDefault(key, List.of("")).get(0);
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static byte[] png(int rgb, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
