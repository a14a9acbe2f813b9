/*
 * Stand-in for the apps' video API server, which can't be had: a small HTTP server on 127.0.0.1
 * that serves the three calls of the apps' RequestorInterface from a JSON data file (stubs/videos.json):
 *   GET  /apps/{app}               the app's configuration, 404 for an unknown app
 *   GET  /categories/{category}    the category's videos, in a fresh random order with
 *                                  ?sortby=random, 404 for an unknown category
 *   POST /items/{video}/{action}   counts that action for that video, 404 for an unknown video
 * Start it with: java videoapi.VideoApiServer PORT DATA_FILE, or from Java code.
 */
package videoapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VideoApiServer {

    private final HttpServer mServer;
    private final JsonObject mApps;
    private final JsonObject mCategories;
    private final Map<String, Integer> mActionCounts = new ConcurrentHashMap<>();

    public VideoApiServer(int port, JsonObject data) throws IOException {
        mApps = data.getAsJsonObject("apps");
        mCategories = data.getAsJsonObject("categories");
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", this::handle);
    }

    public static JsonObject readData(Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, JsonObject.class);
        }
    }

    public void start() {
        mServer.start();
    }

    public void stop() {
        mServer.stop(0);
    }

    /**
     * How many times the action was posted for the video.
     */
    public int count(String video, String action) {
        return mActionCounts.getOrDefault(video + "/" + action, 0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        String method = exchange.getRequestMethod();
        String query = exchange.getRequestURI().getQuery();
        JsonElement body = null;
        if (method.equals("GET") && path.length == 3 && path[1].equals("apps")) {
            body = mApps.get(path[2]);
        } else if (method.equals("GET") && path.length == 3 && path[1].equals("categories")) {
            JsonArray videos = mCategories.getAsJsonArray(path[2]);
            body = videos != null && "sortby=random".equals(query) ? shuffled(videos) : videos;
        } else if (method.equals("POST") && path.length == 4 && path[1].equals("items")
                && findVideo(path[2])) {
            mActionCounts.merge(path[2] + "/" + path[3], 1, Integer::sum);
            body = new JsonObject();
        }
        byte[] bytes = (body == null ? "{\"error\":\"not found\"}" : body.toString())
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonArray shuffled(JsonArray videos) {
        List<JsonElement> list = new ArrayList<>();
        videos.forEach(list::add);
        Collections.shuffle(list);
        JsonArray result = new JsonArray();
        list.forEach(result::add);
        return result;
    }

    private boolean findVideo(String id) {
        for (Map.Entry<String, JsonElement> category : mCategories.entrySet()) {
            for (JsonElement video : category.getValue().getAsJsonArray()) {
                if (id.equals(video.getAsJsonObject().get("id").getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void main(String[] args) throws IOException {
        VideoApiServer server = new VideoApiServer(Integer.parseInt(args[0]), readData(Paths.get(args[1])));
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        server.start();
        System.out.println("Video API stand-in listening on 127.0.0.1:" + args[0]);
    }
}
