/*
 * Stand-in for the app's servers (remote config, live data, match / news / prediction APIs, stream, page and
 * image hosts), for tests and the start only. Answers every GET or POST with the file at the request path
 * under a data folder (404 when none); no answers are built in. Prints one line per request: method, path,
 * parameters (query string, and the body of a url-encoded POST), the User-Agent and every request header
 * outside the plain transport set. Content type: .json application/json, .m3u8 application/vnd.apple.mpegurl,
 * .png image/png, .html text/html; a file without extension is application/json when it starts with '{' or
 * '[', anything else text/plain.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Backend {
    private static final Set<String> PLAIN_HEADERS = Set.of("host", "user-agent", "connection", "accept",
            "accept-encoding", "content-type", "content-length", "cache-control", "pragma", "if-modified-since",
            "if-none-match");

    private final HttpServer server;
    private final File dataDir;

    private Backend(HttpServer server, File dataDir) {
        this.server = server;
        this.dataDir = dataDir;
    }

    /** Serves dataDir on localhost at port (0 picks a free one). */
    public static Backend start(int port, File dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        Backend backend = new Backend(server, dataDir);
        server.createContext("/", backend::handle);
        server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            String params = ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery();
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (body.length > 0) {
                String text = type != null && type.contains("x-www-form-urlencoded")
                        ? new String(body, StandardCharsets.UTF_8) : "<" + body.length + " bytes>";
                params = params.isEmpty() ? text : params + "&" + text;
            }
            StringBuilder headers = new StringBuilder();
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (!PLAIN_HEADERS.contains(h.getKey().toLowerCase())) {
                    headers.append(' ').append(h.getKey()).append(": ").append(String.join(",", h.getValue())).append(';');
                }
            }
            File file = new File(dataDir, path).getCanonicalFile();
            boolean found = (method.equals("GET") || method.equals("POST")) && file.isFile()
                    && file.getPath().startsWith(dataDir.getCanonicalPath() + File.separator);
            System.out.println("backend: " + method + " " + path + " [" + params + "] UA="
                    + ex.getRequestHeaders().getFirst("User-Agent") + headers + " -> " + (found ? 200 : 404));
            if (!found) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            byte[] data = Files.readAllBytes(file.toPath());
            ex.getResponseHeaders().set("Content-Type", contentType(file.getName(), data));
            ex.sendResponseHeaders(200, data.length == 0 ? -1 : data.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        } finally {
            ex.close();
        }
    }

    private static String contentType(String name, byte[] data) {
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1);
        switch (ext) {
            case "json": return "application/json";
            case "m3u8": return "application/vnd.apple.mpegurl";
            case "png": return "image/png";
            case "html": return "text/html";
            case "": {
                String head = new String(data, StandardCharsets.UTF_8).trim();
                return head.startsWith("{") || head.startsWith("[") ? "application/json" : "text/plain";
            }
            default: return "text/plain";
        }
    }

    public static void main(String[] args) throws IOException {
        File dir = new File(args.length > 0 ? args[0] : "stubs/backend/sample");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8089;
        Backend backend = start(port, dir);
        System.out.println("backend: serving " + dir.getAbsolutePath() + " on http://localhost:" + backend.port() + "/");
    }
}
