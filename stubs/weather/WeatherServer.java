package weather;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stand-in for the weather server: answers /wtr-v3/weather/all on 127.0.0.1 with the current
 * feels-like temperature and humidity of the locationKey asked for, from a small table, and 404
 * for a key it lacks. Point the app at it with the system property weather.url.
 */
public final class WeatherServer {
    /** locationKey: feels-like in ℃, humidity in %. */
    private static final Map<String, int[]> READINGS = Map.of(
            "weathercn:101010100", new int[]{3, 28},
            "weathercn:101020100", new int[]{9, 66},
            "weathercn:101030100", new int[]{2, 35},
            "weathercn:101190101", new int[]{7, 60},
            "weathercn:101210101", new int[]{8, 71},
            "weathercn:101280101", new int[]{19, 74},
            "weathercn:101280601", new int[]{21, 78});

    /** Starts the server on the port (0: any free one). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/wtr-v3/weather/all", exchange -> {
            String key = null;
            for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
                if (pair.startsWith("locationKey=")) {
                    key = URLDecoder.decode(pair.substring(12), StandardCharsets.UTF_8);
                }
            }
            int[] reading = READINGS.get(key);
            byte[] body = (reading == null ? "{\"status\":404}"
                    : "{\"current\":{\"feelsLike\":{\"unit\":\"℃\",\"value\":\"" + reading[0]
                    + "\"},\"humidity\":{\"unit\":\"%\",\"value\":\"" + reading[1] + "\"}}}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(reading == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
