package musicserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import okio.Buffer;

/**
 * Stand-in for the app's music server (MusicApi): the JDK's HTTP server on 127.0.0.1. It answers
 * in the envelope ApiCallback reads, {"code":100,"message":...,"content":"<JSON>"}, from the
 * catalogue file stubs/musicserver/catalogue.json (read from the working directory), and serves
 * the audio and cover files the catalogue lists. start() points the app at it through the system property
 * music.server.url, which HttpClient and MusicServiceHolder read.
 */
public class MusicServer {

    public static final String SETTING = "music.server.url";
    public static final String CATALOGUE = "stubs/musicserver/catalogue.json";

    /** Every request served, in order. */
    public static final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    /** The bodies of the play/addOperation reports. */
    public static final List<String> operations = Collections.synchronizedList(new ArrayList<>());

    private static HttpServer server;
    private static String base;
    private static JsonObject catalogue;
    private static int logins;

    /**
     * Starts the server once and sets the setting; returns the API's base URL.
     */
    public static synchronized String start() {
        try {
            if (server == null) {
                HttpServer webServer = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
                webServer.createContext("/", MusicServer::serve);
                webServer.start();
                base = "http://127.0.0.1:" + webServer.getAddress().getPort() + "/";
                String text = new String(Files.readAllBytes(Paths.get(CATALOGUE)), StandardCharsets.UTF_8);
                catalogue = JsonParser.parseString(text.replace("{server}/", base)).getAsJsonObject();
                server = webServer;
            }
        } catch (IOException e) {
            throw new IllegalStateException("music server stand-in did not start", e);
        }
        String url = base + "api/music/";
        System.setProperty(SETTING, url);
        return url;
    }

    /** One request as served: method, path, headers and body. */
    public static class Request {
        public final String method, path, body;
        public final Headers headers;

        Request(String method, String path, Headers headers, String body) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
        }
    }

    static void serve(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                exchange.getRequestHeaders(), new Buffer().readFrom(exchange.getRequestBody()).readUtf8());
        requests.add(request);
        Response response = answer(request);
        exchange.getResponseHeaders().set("Content-Type", response.type);
        exchange.sendResponseHeaders(response.code, response.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(response.body);
        }
    }

    static class Response {
        final int code;
        final String type;
        final byte[] body;

        Response(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    static Response answer(Request request) {
        String path = request.path;
        if (path.startsWith("/files/")) {
            return file(path.substring("/files/".length()));
        }
        JsonObject body = new JsonObject();
        String text = request.body;
        if (!text.isEmpty()) {
            try {
                body = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                return envelope(101, "请求格式错误", null);
            }
        }
        switch (path) {
            case "/api/music/wx/login":
                synchronized (MusicServer.class) {
                    logins++;
                    JsonObject info = new JsonObject();
                    info.addProperty("userId", "1000" + logins);
                    info.addProperty("authorization", "token-1000" + logins);
                    return envelope(100, "登录成功", info.toString());
                }
            case "/api/music/play/getTheList":
                JsonObject theList = new JsonObject();
                for (String key : catalogue.getAsJsonObject("theList").keySet()) {
                    JsonArray list = new JsonArray();
                    byId(catalogue.getAsJsonObject("theList").getAsJsonArray(key)).forEach(list::add);
                    theList.add(key, list);
                }
                return envelope(100, "success", theList.toString());
            case "/api/music/play/getMusic":
                return music(body);
            case "/api/music/play/addOperation":
                operations.add(text);
                return envelope(100, "success", null);
            default:
                return new Response(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * One page of songs: of a ring category (categoryId), of a hot list (hotType) or matching a
     * keyword in title or singer. page (or a ring list's mode) counts from 1.
     */
    static Response music(JsonObject body) {
        List<JsonElement> songs = new ArrayList<>();
        if (body.has("categoryId")) {
            int categoryId = body.get("categoryId").getAsInt();
            boolean known = false;
            for (JsonElement category : catalogue.getAsJsonArray("categories")) {
                known |= category.getAsInt() == categoryId;
            }
            if (!known) {
                return envelope(102, "分类不存在", String.valueOf(categoryId));
            }
            for (JsonElement song : catalogue.getAsJsonArray("songs")) {
                for (JsonElement id : song.getAsJsonObject().getAsJsonArray("categories")) {
                    if (id.getAsInt() == categoryId) songs.add(song);
                }
            }
        } else if (body.has("hotType")) {
            JsonArray ids = catalogue.getAsJsonObject("hot").getAsJsonArray(body.get("hotType").getAsString());
            if (ids == null) {
                return envelope(102, "榜单不存在", body.get("hotType").getAsString());
            }
            songs = byId(ids);
        } else if (body.has("keyword")) {
            String keyword = body.get("keyword").getAsString();
            for (JsonElement song : catalogue.getAsJsonArray("songs")) {
                JsonObject item = song.getAsJsonObject();
                if (item.get("muTitle").getAsString().contains(keyword) || item.get("signer").getAsString().contains(keyword)) {
                    songs.add(song);
                }
            }
        } else {
            return envelope(101, "缺少参数", null);
        }
        int page = body.has("page") ? body.get("page").getAsInt() : body.has("mode") ? body.get("mode").getAsInt() : 1;
        int size = catalogue.get("pageSize").getAsInt();
        int from = Math.min(songs.size(), (Math.max(page, 1) - 1) * size);
        int to = Math.min(songs.size(), from + size);
        JsonArray list = new JsonArray();
        for (JsonElement song : songs.subList(from, to)) {
            list.add(song);
        }
        JsonObject content = new JsonObject();
        content.add("list", list);
        content.addProperty("isLastPage", to >= songs.size());
        return envelope(100, "success", content.toString());
    }

    static List<JsonElement> byId(JsonArray ids) {
        List<JsonElement> songs = new ArrayList<>();
        for (JsonElement id : ids) {
            for (JsonElement song : catalogue.getAsJsonArray("songs")) {
                if (song.getAsJsonObject().get("id").equals(id)) songs.add(song);
            }
        }
        return songs;
    }

    static Response envelope(int code, String message, String content) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        if (content != null) {
            answer.addProperty("content", content);
        }
        return new Response(200, "application/json; charset=utf-8", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A listed file: NAME.wav is a one-second tone, NAME.png a 64x64 cover of one colour, NAME.mp4
     * an MP4 holding only its file-type box.
     */
    static Response file(String name) {
        if (name.endsWith(".mp4")) {
            return new Response(200, "video/mp4", new byte[]{0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0});
        }
        if (name.endsWith(".wav")) {
            return new Response(200, "audio/wav", wav(name.hashCode()));
        }
        if (name.endsWith(".png")) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
            for (int x = 0; x < 64; x++) {
                for (int y = 0; y < 64; y++) image.setRGB(x, y, rgb);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", out);
            } catch (IOException e) {
                return new Response(500, "text/plain", new byte[0]);
            }
            return new Response(200, "image/png", out.toByteArray());
        }
        return new Response(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    /** 16-bit mono PCM at 8 kHz, one second of a tone picked by seed. */
    static byte[] wav(int seed) {
        int rate = 8000, samples = rate;
        double hz = 330 + (seed & 0xff);
        Buffer data = new Buffer();
        for (int i = 0; i < samples; i++) {
            data.writeShortLe((int) (Math.sin(2 * Math.PI * hz * i / rate) * 8000));
        }
        Buffer wav = new Buffer();
        wav.writeUtf8("RIFF").writeIntLe(36 + (int) data.size()).writeUtf8("WAVE")
                .writeUtf8("fmt ").writeIntLe(16).writeShortLe(1).writeShortLe(1).writeIntLe(rate)
                .writeIntLe(rate * 2).writeShortLe(2).writeShortLe(16)
                .writeUtf8("data").writeIntLe((int) data.size());
        wav.write(data, data.size());
        return wav.readByteArray();
    }
}
