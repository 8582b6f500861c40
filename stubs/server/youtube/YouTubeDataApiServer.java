/*
 * Stand-in for the YouTube Data API server (it can't be reached here): answers
 * GET /youtube/v3/playlistItems from the playlists in stubs/playlists.json, in the API's JSON
 * shape, and serves each thumbnail URL it hands out as a small solid-colour PNG.
 */
package youtube;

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
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The constructor reads the playlists once and starts serving; both handlers reply through send,
 * which adds a JSON content type unless the thumbnail handler has already set image/png.
 */
public class YouTubeDataApiServer {

    private final HttpServer server;
    private final JSONObject playlists;

    /** Starts the server on 127.0.0.1; port 0 takes a free one. */
    public YouTubeDataApiServer(int port) throws IOException, JSONException {

        playlists = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs", "playlists.json")), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/youtube/v3/playlistItems", this::playlistItems);
        server.createContext("/thumbnails/", this::thumbnail);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void playlistItems(HttpExchange exchange) throws IOException {

        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
        }
        try {
            // Any non-empty key is accepted here, whereas the real API rejects keys it does not
            // recognise.
            if (query.get("key") == null || query.get("key").isEmpty()) {
                send(exchange, 400, error(400, "The request is missing a valid API key."));
                return;
            }
            JSONArray videos = playlists.optJSONArray(String.valueOf(query.get("playlistId")));
            if (videos == null) {
                send(exchange, 404, error(404, "The playlist identified with the request's playlistId parameter cannot be found."));
                return;
            }
            int maxResults = query.containsKey("maxResults") ? Integer.parseInt(query.get("maxResults")) : 5;
            // Only the first maxResults videos are returned, and pageToken and part are ignored,
            // with no nextPageToken; the real API requires part and pages through the rest.
            JSONArray items = new JSONArray();
            for (int i = 0; i < videos.length() && i < maxResults; i++) {
                JSONObject video = videos.getJSONObject(i);
                String videoId = video.getString("videoId");
                // High thumbnails are 48 by 36 here, while the real API gives 480 by 360 for this
                // size.
                JSONObject high = new JSONObject().put("url", baseUrl() + "/thumbnails/" + videoId + ".png")
                        .put("width", 48).put("height", 36);
                JSONObject snippet = new JSONObject()
                        .put("title", video.getString("title"))
                        .put("playlistId", query.get("playlistId"))
                        .put("position", i)
                        .put("thumbnails", new JSONObject().put("high", high))
                        .put("resourceId", new JSONObject().put("kind", "youtube#video").put("videoId", videoId));
                items.put(new JSONObject().put("kind", "youtube#playlistItem").put("id", query.get("playlistId") + "." + i)
                        .put("snippet", snippet));
            }
            send(exchange, 200, new JSONObject().put("kind", "youtube#playlistItemListResponse").put("items", items)
                    .put("pageInfo", new JSONObject().put("totalResults", videos.length()).put("resultsPerPage", maxResults))
                    .toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException | NumberFormatException e) {
            send(exchange, 400, error(400, String.valueOf(e.getMessage())));
        }
    }

    /** /thumbnails/<videoId>.png: a PNG in a colour of the video's own. */
    private void thumbnail(HttpExchange exchange) throws IOException {

        String path = exchange.getRequestURI().getPath();
        BufferedImage image = new BufferedImage(48, 36, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(path.hashCode() & 0xFFFFFF).getRGB();
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        send(exchange, 200, png.toByteArray());
    }

    private static byte[] error(int code, String message) {

        try {
            return new JSONObject().put("error", new JSONObject().put("code", code).put("message", message))
                    .toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {

        if (!exchange.getResponseHeaders().containsKey("Content-Type")) {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server on the port given (8080 by default) until the process ends. */
    public static void main(String[] args) throws Exception {
        System.out.println("YouTube Data API stand-in at " + new YouTubeDataApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
    }
}
