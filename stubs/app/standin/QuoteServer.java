package app.standin;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.URLDecoder;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the API Ninjas quotes server ("<base>/v1/quotes?category=<category>") the
 * dashboard's quote card reaches through the setting AlarmUtils.serverAddress: a local HTTP server
 * answering in that API's format, a JSON array of one {quote, author, category}, made from the
 * category asked for.
 */
public final class QuoteServer {
    private QuoteServer() {}

    /** Starts the server on a free local port; its base address is "http://127.0.0.1:<port>". */
    public static HttpServer start() throws IOException {
        HttpServer server = LocalServer.create();
        // No X-Api-Key header is checked, unlike API Ninjas, which refuses a request without one.
        server.createContext("/v1/quotes", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            String category = query == null || !query.contains("category=") ? "inspirational"
                    : URLDecoder.decode(query.substring(query.indexOf("category=") + 9).split("&")[0], "UTF-8");
            try {
                LocalServer.sendJson(exchange, 200, new JSONArray().put(answer(category)).toString());
            } catch (JSONException e) {
                throw new IOException(e);
            }
        });
        server.start();
        return server;
    }

    public static String address(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    static JSONObject answer(String category) throws JSONException {
        return new JSONObject().put("quote", "Look for " + category + " in the small things of the morning.")
                .put("author", "A " + category + " stand-in").put("category", category);
    }
}
