// Stand-in for the program's backend: a small HTTP server on 127.0.0.1 that answers, on the ports
// the code names, each endpoint a job calls, from the data kept in stubs/data and the request.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class StubServer {

    /** One request as a handler sees it: query and form parameters merged, the raw body kept. */
    public static final class Request {
        public final int port;
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final byte[] body;

        Request(int port, String method, String path, Map<String, String> params, byte[] body) {
            this.port = port;
            this.method = method;
            this.path = path;
            this.params = params;
            this.body = body;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    /** Answers one endpoint with a text or, for a file, a byte[]; null answers 404. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    private static final Map<String, Handler> ROUTES = new LinkedHashMap<>();
    private static final List<HttpServer> SERVERS = new ArrayList<>();

    private StubServer() {
    }

    /** Routes port and path (a trailing "*" matches any rest) to handler. */
    public static void route(int port, String path, Handler handler) {
        ROUTES.put(port + " " + path, handler);
    }

    /**
     * Starts the server once on every routed port, and points the program's fixed hosts at it; when it
     * serves already, each endpoint sets back what it kept, so every start begins from the data.
     */
    public static synchronized void start() throws IOException {
        if (!SERVERS.isEmpty() && System.getProperties().get("stubserver.servers") == SERVERS) {
            Endpoints.register();
            return;
        }
        SERVERS.clear();
        Endpoints.register();
        System.setProperty("wicity.server", "127.0.0.1");
        List<Integer> ports = new ArrayList<>();
        for (String key : ROUTES.keySet()) {
            int port = Integer.parseInt(key.substring(0, key.indexOf(' ')));
            if (!ports.contains(port)) {
                ports.add(port);
            }
        }
        // Each test sandbox loads this class anew: the one started last serves, with its own handlers.
        Object previous = System.getProperties().get("stubserver.servers");
        if (previous instanceof List) {
            for (Object server : (List<?>) previous) {
                ((HttpServer) server).stop(0);
            }
        }
        System.getProperties().put("stubserver.servers", SERVERS);
        for (final int port : ports) {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", exchange -> serve(port, exchange));
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-" + port);
                t.setDaemon(true);
                return t;
            }));
            server.start();
            SERVERS.add(server);
        }
    }

    public static synchronized void stop() {
        for (HttpServer server : SERVERS) {
            server.stop(0);
        }
        SERVERS.clear();
    }

    /** The text of a data file under stubs/data (or the folder named by "wicity.stubs"). */
    public static String data(String name) throws IOException {
        File dir = new File(System.getProperty("wicity.stubs", "stubs/data"));
        return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
    }

    /** A plain placeholder picture: a small PNG all of colour rgb. */
    public static byte[] picture(int rgb) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[48 * 48];
        java.util.Arrays.fill(pixels, rgb);
        image.setRGB(0, 0, 48, 48, pixels, 0, 48);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static Handler find(int port, String path) {
        Handler handler = ROUTES.get(port + " " + path);
        if (handler != null) {
            return handler;
        }
        for (Map.Entry<String, Handler> e : ROUTES.entrySet()) {
            String key = e.getKey();
            if (key.endsWith("*") && (path.startsWith(key.substring(key.indexOf(' ') + 1, key.length() - 1)))
                    && key.startsWith(port + " ")) {
                return e.getValue();
            }
        }
        return null;
    }

    private static void serve(int port, HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8), params);
        }
        String path = exchange.getRequestURI().getPath();
        Handler handler = find(port, path);
        if (handler == null && path.matches(".*\\.(png|jpe?g|gif)")) {
            // a picture that the data names and no endpoint keeps: a plain placeholder
            handler = r -> picture(0x9E9E9E);
        }
        int status = 200;
        Object answer;
        try {
            answer = handler == null ? null : handler.handle(new Request(port, exchange.getRequestMethod(), path, params, body));
        } catch (Exception e) {
            status = 500;
            answer = String.valueOf(e);
        }
        if (answer == null) {
            status = 404;
            answer = "";
        }
        // the data's fixed hosts (203.0.113.*) are this server: every address that it hands out names its own host
        byte[] out = answer instanceof byte[] ? (byte[]) answer
                : answer.toString().replaceAll("203\\.0\\.113\\.\\d+", System.getProperty("wicity.server", "127.0.0.1")).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "application/octet-stream" : "application/json; charset=UTF-8");
        // A file asked for in part ("Range: bytes=s-e") answers that part (206, Content-Range).
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=\\d+-\\d*") && answer instanceof byte[] && status == 200) {
            String[] se = range.substring(6).split("-", -1);
            int start = Math.min(Integer.parseInt(se[0]), out.length);
            int end = se[1].isEmpty() ? out.length - 1 : (int) Math.min(Long.parseLong(se[1]), out.length - 1);
            exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + out.length);
            out = java.util.Arrays.copyOfRange(out, start, Math.max(start, end + 1));
            status = 206;
        }
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0;) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
