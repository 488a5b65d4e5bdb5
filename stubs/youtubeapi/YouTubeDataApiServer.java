/*
 * Small working replacement of the YouTube Data API v3 playlistItems endpoint, which no machine
 * here reaches. On 127.0.0.1 it answers
 *   GET /youtube/v3/playlistItems?part=snippet&playlistId=..&maxResults=..&key=..
 * from a playlists data file: the playlist's videos in file order, at most maxResults (the API's
 * default is 5), in the API's JSON shape. An unknown playlist gets the API's 404 error body, a
 * request without a key its 403.
 *
 * The data file has one video a line, its fields separated by tabs:
 *   playlistId  videoId  publishedAt  title  thumbnailUrl  description
 * Blank lines and lines that start with # are skipped.
 *
 * Start by hand (README): args are the data file and the port.
 */
package youtubeapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YouTubeDataApiServer implements HttpHandler {

    private final Map<String, List<JSONObject>> playlists = new HashMap<>();

    private YouTubeDataApiServer(String dataFile) throws IOException, JSONException {
        for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#"))
                continue;
            String[] f = line.split("\t", 6);
            if (!playlists.containsKey(f[0]))
                playlists.put(f[0], new ArrayList<JSONObject>());
            List<JSONObject> videos = playlists.get(f[0]);
            JSONObject snippet = new JSONObject()
                    .put("publishedAt", f[2])
                    .put("title", f[3])
                    .put("thumbnails", new JSONObject().put("medium", new JSONObject().put("url", f[4])))
                    .put("description", f[5])
                    .put("playlistId", f[0])
                    .put("position", videos.size())
                    .put("resourceId", new JSONObject().put("kind", "youtube#video").put("videoId", f[1]));
            videos.add(new JSONObject().put("kind", "youtube#playlistItem").put("snippet", snippet));
        }
    }

    /** Serves the data file on 127.0.0.1 at the port until the process ends. */
    public static HttpServer start(String dataFile, int port) throws IOException, JSONException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/youtube/v3/playlistItems", new YouTubeDataApiServer(dataFile));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException, JSONException {
        start(args[0], Integer.parseInt(args[1]));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        List<JSONObject> videos = playlists.get(query.get("playlistId"));
        int status;
        JSONObject body;
        try {
            if (query.get("key") == null || query.get("key").isEmpty()) {
                status = 403;
                body = error(status, "forbidden", "The request is missing a valid API key.");
            } else if (videos == null) {
                status = 404;
                body = error(status, "playlistNotFound",
                        "The playlist identified with the request's playlistId parameter cannot be found.");
            } else {
                status = 200;
                // maxResults is not held to the API's 0 to 50 range.
                int max = query.containsKey("maxResults") ? Integer.parseInt(query.get("maxResults")) : 5;
                JSONArray items = new JSONArray(videos.subList(0, Math.min(max, videos.size())));
                // No nextPageToken or etag is sent; the API pages past maxResults with
                // nextPageToken.
                body = new JSONObject()
                        .put("kind", "youtube#playlistItemListResponse")
                        .put("pageInfo", new JSONObject().put("totalResults", videos.size()).put("resultsPerPage", max))
                        .put("items", items);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject error(int code, String reason, String message) throws JSONException {
        JSONObject detail = new JSONObject().put("message", message).put("domain", "youtube.playlistItem").put("reason", reason);
        return new JSONObject().put("error", new JSONObject()
                .put("code", code).put("message", message).put("errors", new JSONArray().put(detail)));
    }
}
