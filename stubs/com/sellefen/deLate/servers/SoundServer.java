// Stand-in for the sounds server the app downloads sleep sounds and ringtones from (the
// "server https://ringtones.example/" setting, see AlarmUtils.serverAddress): a small local HTTP server that
// answers GET /sound/NAME.mp3 and /ringtone/NAME.mp3 with a short generated tone, and GET / (the
// address itself, as RingtoneListRequest asks it) with the app's ringtone list: a version and the
// ringtones, each with an id, a title and the file name it is downloaded under (nameEn).
package com.sellefen.deLate.servers;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class SoundServer implements AutoCloseable {
    /** The ringtone list: "loud" is bundled with the app, the others are downloaded. */
    public static final String RINGTONES = "{\"version\":1,\"ringtones\":["
            + "{\"id\":1,\"name\":\"Loud\",\"nameEn\":\"loud\"},"
            + "{\"id\":2,\"name\":\"Morning birds\",\"nameEn\":\"morning_birds\"},"
            + "{\"id\":3,\"name\":\"Sunrise\",\"nameEn\":\"sunrise\"}]}";
    private final HttpServer server;

    /** Starts on a free local port; [address] is what the "server https://ringtones.example/" setting takes. */
    public SoundServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            boolean list = path.equals("/");
            boolean known = list || path.matches("/(sound|ringtone)/[A-Za-z0-9_]+\\.mp3");
            byte[] body = list ? RINGTONES.getBytes(StandardCharsets.UTF_8) : known ? tone() : new byte[0];
            exchange.getResponseHeaders().add("Content-Type", list ? "application/json" : known ? "audio/wav" : "text/plain");
            exchange.sendResponseHeaders(known ? 200 : 404, known ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** Half a second of a 440 Hz tone: 8 kHz, 16-bit mono PCM in a WAV container. */
    static byte[] tone() {
        int rate = 8000, samples = rate / 2;
        ByteArrayOutputStream wav = new ByteArrayOutputStream();
        writeAscii(wav, "RIFF"); writeInt(wav, 36 + samples * 2, 4); writeAscii(wav, "WAVE");
        writeAscii(wav, "fmt "); writeInt(wav, 16, 4); writeInt(wav, 1, 2); writeInt(wav, 1, 2);
        writeInt(wav, rate, 4); writeInt(wav, rate * 2, 4); writeInt(wav, 2, 2); writeInt(wav, 16, 2);
        writeAscii(wav, "data"); writeInt(wav, samples * 2, 4);
        for (int i = 0; i < samples; i++) writeInt(wav, (int) (8000 * Math.sin(2 * Math.PI * 440 * i / rate)), 2);
        return wav.toByteArray();
    }

    private static void writeAscii(ByteArrayOutputStream out, String text) {
        for (char c : text.toCharArray()) out.write(c);
    }

    private static void writeInt(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) out.write((value >> (8 * i)) & 0xff);
    }
}
