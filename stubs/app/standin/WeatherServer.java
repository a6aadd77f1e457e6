package app.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the weather proxy ("<base>/api?url=<encoded OpenWeatherMap url>") and for
 * OpenWeatherMap asked straight ("<base>data/2.5/forecast?..."), which the app reaches
 * through the setting AlarmUtils.serverAddress: a local HTTP server answering the 5-day forecast
 * (data/2.5/forecast) and the air-pollution forecast (data/2.5/air_pollution/forecast) in
 * OpenWeatherMap's JSON format, computed from the coordinates in the request.
 * OpenWeatherMap lists the forecast in 3-hour steps (40 entries); the proxy hands the app one
 * entry a day (5 entries: "list"[N] is day N from today, as the panel card and the weather
 * screen read it), each day's entry at the hour of the request with the day's lowest and highest
 * temperatures.
 */
public final class WeatherServer {
    private WeatherServer() {}

    /** Starts the server on a free local port; its base address is "http://127.0.0.1:<port>/api?url=". */
    public static HttpServer start() throws IOException {
        HttpServer server = LocalServer.create();
        server.createContext("/api", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            reply(exchange, URLDecoder.decode(query.substring(query.indexOf("url=") + 4), "UTF-8"), true);
        });
        // the same API asked straight, without the proxy: "<base>data/2.5/forecast?lat=..."
        server.createContext("/data/2.5/", exchange -> reply(exchange, exchange.getRequestURI().toString(), false));
        server.start();
        return server;
    }

    private static void reply(HttpExchange exchange, String url, boolean proxy) throws IOException {
        String body;
        int status = 200;
        try {
            JSONObject answer = answer(url);
            body = (proxy && !url.contains("air_pollution") ? daily(answer) : answer).toString();
        } catch (RuntimeException | JSONException e) {
            status = 400;
            body = "{\"cod\":\"400\",\"message\":\"" + e.getMessage() + "\"}";
        }
        LocalServer.sendJson(exchange, status, body);
    }

    public static String address(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api?url=";
    }

    /** The base address for the API asked straight ("https://api.openweathermap.org/"): "http://127.0.0.1:<port>/". */
    public static String directAddress(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static double param(String url, String name) {
        int start = url.indexOf(name + "=") + name.length() + 1;
        int end = url.indexOf('&', start);
        return Double.parseDouble(url.substring(start, end < 0 ? url.length() : end));
    }

    /** The API's answer for the request url: the place's climate by latitude, the day's cycle by hour. */
    static JSONObject answer(String url) throws JSONException {
        // Only lat and lon are read and any other parameter such as appid or units is ignored, so
        // temperatures are always in kelvin, whereas OpenWeatherMap answers in Celsius for
        // units=metric and refuses a missing or wrong appid.
        double lat = param(url, "lat");
        double lon = param(url, "lon");
        long start = System.currentTimeMillis() / 1000 / 10800 * 10800;
        JSONArray list = new JSONArray();
        if (url.contains("air_pollution")) {
            for (int hour = 0; hour < 96; hour++) {
                int aqi = 1 + (int) (Math.abs(lat * 7 + lon * 3) + hour / 24) % 5;
                list.put(new JSONObject().put("dt", start + hour * 3600L)
                        .put("main", new JSONObject().put("aqi", aqi))
                        .put("components", new JSONObject().put("pm2_5", aqi * 9.5).put("pm10", aqi * 14.0)));
            }
            return new JSONObject().put("coord", new JSONObject().put("lat", lat).put("lon", lon)).put("list", list);
        }
        for (int step = 0; step < 40; step++) {
            double temp = 273.15 + 30 * Math.cos(Math.toRadians(lat)) - 5 + 4 * Math.sin(Math.PI * (step % 8) / 4);
            boolean wet = (step / 8 + (int) Math.abs(lon)) % 3 == 0;
            list.put(new JSONObject().put("dt", start + step * 10800L)
                    .put("main", new JSONObject().put("temp", temp).put("temp_min", temp - 2).put("temp_max", temp + 2)
                            .put("pressure", 1013 - step % 5).put("humidity", 40 + (int) Math.abs(lat) % 50))
                    .put("weather", new JSONArray().put(new JSONObject().put("id", wet ? 500 : 800)
                            .put("main", wet ? "Rain" : "Clear").put("description", wet ? "light rain" : "clear sky")
                            .put("icon", (wet ? "10" : "01") + (step % 8 < 4 ? "d" : "n"))))
                    .put("wind", new JSONObject().put("speed", 2 + step % 4).put("deg", (step * 45) % 360))
                    .put("visibility", 10000));
        }
        // The city is named by its coordinates, e.g. "48.86,2.35", where OpenWeatherMap gives the
        // nearest place's name.
        JSONObject city = new JSONObject().put("name", String.format(Locale.US, "%.2f,%.2f", lat, lon))
                .put("coord", new JSONObject().put("lat", lat).put("lon", lon));
        return new JSONObject().put("cod", "200").put("cnt", 40).put("list", list).put("city", city);
    }

    /** The proxy's form of a forecast: one entry a day, the day's first 3-hour step with the day's lowest and highest temperatures. */
    static JSONObject daily(JSONObject forecast) throws JSONException {
        JSONArray steps = forecast.getJSONArray("list");
        JSONArray days = new JSONArray();
        for (int day = 0; day * 8 < steps.length(); day++) {
            JSONObject entry = new JSONObject(steps.getJSONObject(day * 8).toString());
            double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
            for (int step = day * 8; step < Math.min(day * 8 + 8, steps.length()); step++) {
                JSONObject main = steps.getJSONObject(step).getJSONObject("main");
                min = Math.min(min, main.getDouble("temp_min"));
                max = Math.max(max, main.getDouble("temp_max"));
            }
            entry.getJSONObject("main").put("temp_min", min).put("temp_max", max);
            days.put(entry);
        }
        return new JSONObject(forecast.toString()).put("cnt", days.length()).put("list", days);
    }
}
