// Stand-in for the company server (the gate): a small HTTP server (JDK com.sun.net.httpserver + Gson)
// answering every call of the app from an in-memory State seeded from stubs/gate/seed.json.
// Run:   java -cp <classes>:gson-2.8.9.jar gate.Gate [port]   (from the project root; port 8080 by default)
// Tests: Gate gate = Gate.start(0); ... gate.port() ... gate.state ... gate.stop();
package gate;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Map;

public class Gate {
    /** The seed file, relative to the working directory (the project root). */
    public static final Path SEED = Path.of("stubs", "gate", "seed.json");

    /** The gate's data; tests read it for assertions. Guard changes with synchronized (gate.state). */
    public volatile State state;
    /** Tests: every call is answered with this HTTP error status and no body (0: answered as usual). */
    public volatile int failStatus;
    private final HttpServer server;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Gate(HttpServer server, State state) {
        this.server = server;
        this.state = state;
    }

    /** Starts a gate with fresh state from the seed on port (0: a free port). */
    public static Gate start(int port) throws IOException {
        State state = State.load(SEED);
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        Gate gate = new Gate(server, state);
        server.createContext("/", gate::handle);
        server.start();
        return gate;
    }

    /** Back to the seed's state: tests share one gate, since the app builds its Retrofit once. */
    public void reset() throws IOException {
        state = State.load(SEED);
        failStatus = 0;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The address as MainActivity.SERVER_ADDRESS wants it: "http://127.0.0.1:<port>/". */
    public String address() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        Gate gate = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("gate stand-in on " + gate.address() + " (seed " + SEED + ")");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (failStatus != 0) {
                send(ex, failStatus, "text/plain; charset=utf-8", new byte[0]);
                return;
            }
            if (method.equals("GET") || method.equals("HEAD")) {
                byte[] file;
                synchronized (state) {
                    file = state.files.get(path.substring(1));
                }
                if (file == null) send(ex, 404, "text/plain; charset=utf-8", bytes("Не найдено: " + path));
                else send(ex, 200, type(path), method.equals("HEAD") ? new byte[0] : file);
                return;
            }
            if (!method.equals("POST")) {
                send(ex, 405, "text/plain; charset=utf-8", bytes("Только POST"));
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            String raw = new String(body, StandardCharsets.UTF_8);
            switch (path) {
                case "/gate/send-day": text(ex, 200, () -> state.sendDayForm(Multipart.form(raw))); return;
                case "/gate/upload-act": text(ex, 200, () -> state.uploadActForm(Multipart.form(raw))); return;
                case "/gate/send-auto": text(ex, 200, () -> state.sendAutoForm(Multipart.form(raw))); return;
                case "/gate/sign-waybill": text(ex, 200, () -> state.signWaybillForm(Multipart.form(raw))); return;
                default: break;
            }
            if (!State.PATHS.contains(path)) {
                send(ex, 404, "text/plain; charset=utf-8", bytes("Не найдено: " + path));
                return;
            }
            Multipart req;
            try {
                req = Multipart.read(ex.getRequestHeaders().getFirst("Content-Type"), body);
            } catch (JsonParseException | IllegalArgumentException | IllegalStateException e) {
                json(ex, 400, State.fail("Неверный запрос: " + e.getMessage()));
                return;
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host == null ? address() : "http://" + host + "/";
            Map<String, Object> answer;
            synchronized (state) {
                answer = state.call(path, req, base);
            }
            json(ex, 200, answer);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", bytes("Ошибка шлюза: " + e));
        } finally {
            ex.close();
        }
    }

    private interface Text { String get(); }

    /** A plain-text answer; an IllegalArgumentException from the state is a refusal (400 with its message). */
    private void text(HttpExchange ex, int status, Text answer) throws IOException {
        String s;
        synchronized (state) {
            try {
                s = answer.get();
            } catch (IllegalArgumentException e) {
                send(ex, 400, "text/plain; charset=utf-8", bytes(e.getMessage()));
                return;
            }
        }
        send(ex, status, "text/plain; charset=utf-8", bytes(s));
    }

    private static void json(HttpExchange ex, int status, Object answer) throws IOException {
        send(ex, status, "application/json; charset=utf-8", bytes(GSON.toJson(answer)));
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static String type(String path) {
        if (path.endsWith(".pdf")) return "application/pdf";
        if (path.endsWith(".apk")) return "application/vnd.android.package-archive";
        if (path.endsWith(".jpg") || path.endsWith(".jpeg")) return "image/jpeg";
        if (path.endsWith(".png")) return "image/png";
        return "application/octet-stream";
    }
}
