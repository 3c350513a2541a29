/*
 * Stand-in for the events web API that the app talks to, which can't be had here. It serves the
 * endpoints of the app's service interfaces on 127.0.0.1, computing each answer from data.json
 * beside this file, and the placeholder poster and logo images. Run it on its own with
 * `mvn -q compile org.codehaus.mojo:exec-maven-plugin:3.5.0:java -Dexec.mainClass=apiserver.ApiServer`.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class ApiServer {
    public static final int PORT = 8765;

    /** The events, categories, notifications and promo that every answer is computed from. */
    public final JsonObject data;
    private final HttpServer server;
    private final String base;

    public ApiServer(int port) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new ApiServer(PORT);
        System.out.println("API stand-in on http://127.0.0.1:" + PORT + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/images/")) {
                try (InputStream image = ApiServer.class.getResourceAsStream(path.substring(1))) {
                    if (image == null) {
                        send(exchange, 404, "text/plain", "No such image".getBytes(StandardCharsets.UTF_8));
                    } else {
                        send(exchange, 200, "image/png", image.readAllBytes());
                    }
                }
                return;
            }
            switch (path) {
                case "/v2/sections.php":
                    json(exchange, 200, sections());
                    break;
                case "/v2/eventDetails.php":
                    JsonObject event = event(query(exchange, "eventCode"));
                    if (event == null) {
                        json(exchange, 404, error("Unknown event code"));
                    } else {
                        json(exchange, 200, absolute(event));
                    }
                    break;
                case "/v2/notifications.php":
                    json(exchange, 200, notifications());
                    break;
                case "/v2/promo.php":
                    json(exchange, 200, absolute(data.get("promo")));
                    break;
                default:
                    json(exchange, 404, error("No such endpoint"));
            }
        } finally {
            exchange.close();
        }
    }

    /** One section per category with its events, then "ALL" with every event. */
    private JsonObject sections() {
        JsonArray categories = new JsonArray();
        JsonArray all = new JsonArray();
        for (JsonElement category : data.getAsJsonArray("categories")) {
            String code = category.getAsJsonObject().get("categoryCode").getAsString();
            JsonArray events = new JsonArray();
            for (JsonElement event : data.getAsJsonArray("events")) {
                if (code.equals(event.getAsJsonObject().get("category").getAsString())) {
                    JsonObject summary = summary(event.getAsJsonObject());
                    events.add(summary);
                    all.add(summary);
                }
            }
            categories.add(category(code, category.getAsJsonObject().get("categoryName").getAsString(), events));
        }
        categories.add(category("ALL", "All", all));
        JsonObject sections = new JsonObject();
        sections.add("category", categories);
        return sections;
    }

    private static JsonObject category(String code, String name, JsonArray events) {
        JsonObject category = new JsonObject();
        category.addProperty("categoryCode", code);
        category.addProperty("categoryName", name);
        category.add("events", events);
        return category;
    }

    private JsonObject summary(JsonObject event) {
        JsonObject summary = new JsonObject();
        for (String key : new String[]{"eventCode", "eventName", "eventPoster", "eventStartDate", "eventStartTime", "statusText"}) {
            summary.add(key, event.get(key));
        }
        return absolute(summary).getAsJsonObject();
    }

    /** Each notification with the name and poster of the event it names. */
    private JsonObject notifications() {
        JsonArray notifications = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("notifications")) {
            JsonObject notification = element.getAsJsonObject().deepCopy();
            JsonObject event = event(notification.get("eventCode").getAsString());
            notification.add("eventName", event.get("eventName"));
            notification.add("eventPoster", event.get("eventPoster"));
            notifications.add(absolute(notification));
        }
        JsonObject center = new JsonObject();
        center.add("notifications", notifications);
        return center;
    }

    private JsonObject event(String code) {
        for (JsonElement event : data.getAsJsonArray("events")) {
            if (event.getAsJsonObject().get("eventCode").getAsString().equals(code)) {
                return event.getAsJsonObject();
            }
        }
        return null;
    }

    /** A copy in which every image path of the data file becomes a URL on this server. */
    private JsonElement absolute(JsonElement element) {
        if (element.isJsonObject()) {
            JsonObject copy = new JsonObject();
            element.getAsJsonObject().entrySet().forEach(entry -> copy.add(entry.getKey(), absolute(entry.getValue())));
            return copy;
        }
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            element.getAsJsonArray().forEach(item -> copy.add(absolute(item)));
            return copy;
        }
        if (element.isJsonPrimitive() && element.getAsString().startsWith("/images/")) {
            return new JsonPrimitive(base + element.getAsString());
        }
        return element;
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return error;
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] parts = pair.split("=", 2);
                if (parts[0].equals(name) && parts.length == 2) {
                    return URLDecoder.decode(parts[1], StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }

    private static void json(HttpExchange exchange, int status, JsonElement body) throws IOException {
        send(exchange, status, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
