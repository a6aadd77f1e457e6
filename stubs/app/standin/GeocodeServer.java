package app.standin;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the OpenCage geocoder ("<base>geocode/v1/json?q=<lat>,<lng>&key=...&language=..."),
 * which the app reaches through the setting AlarmUtils.serverAddress (default
 * "https://api.opencagedata.com/"): a local HTTP server answering a reverse lookup in OpenCage's
 * JSON format (status, total_results, results[].components / formatted / geometry). With no map
 * data here, the place found is named after the coordinates asked for; a query that is not
 * "lat,lng" finds nothing (total_results 0, as OpenCage answers an unknown place).
 */
public final class GeocodeServer {
    private GeocodeServer() {}

    /** Starts the server on a free local port; its base address is {@link #address}. */
    public static HttpServer start() throws IOException {
        HttpServer server = LocalServer.create();
        // The key and language parameters are ignored; OpenCage refuses a request without a valid
        // key.
        server.createContext("/geocode/v1/json", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            String q = "";
            for (String pair : query == null ? new String[0] : query.split("&"))
                if (pair.startsWith("q=")) q = URLDecoder.decode(pair.substring(2), "UTF-8");
            try {
                LocalServer.sendJson(exchange, 200, answer(q).toString());
            } catch (JSONException e) {
                throw new IOException(e);
            }
        });
        server.start();
        return server;
    }

    /** The base address to save as the setting "server https://api.opencagedata.com/". */
    public static String address(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The place at "lat,lng": a city named by its rounded coordinates, e.g. "Place 48.86N 2.35E". */
    static JSONObject answer(String q) throws JSONException {
        JSONArray results = new JSONArray();
        String[] parts = q.split(",");
        if (parts.length == 2) {
            try {
                double lat = Double.parseDouble(parts[0].trim());
                double lng = Double.parseDouble(parts[1].trim());
                String city = String.format(Locale.US, "Place %.2f%s %.2f%s",
                        Math.abs(lat), lat < 0 ? "S" : "N", Math.abs(lng), lng < 0 ? "W" : "E");
                results.put(new JSONObject()
                        .put("components", new JSONObject().put("_type", "city").put("_category", "place").put("city", city))
                        .put("formatted", city)
                        .put("confidence", 9)
                        .put("geometry", new JSONObject().put("lat", lat).put("lng", lng)));
            } catch (NumberFormatException notCoordinates) {
                // not a reverse lookup: no place known by name here
            }
        }
        return new JSONObject().put("results", results).put("total_results", results.length())
                .put("status", new JSONObject().put("code", 200).put("message", "OK"));
    }
}
