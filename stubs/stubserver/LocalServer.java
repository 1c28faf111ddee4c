// Stand-in for the app's two remote servers (the promoted-apps list and the online frame list):
// a small HTTP server on this machine that serves the files under stubs/www. In a served .json
// file, "{base}" stands for this server's own address, so the lists can name its images.
package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class LocalServer {
    private final HttpServer server;
    private final String base;

    private LocalServer(File root) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://localhost:" + server.getAddress().getPort() + "/";
        server.createContext("/", exchange -> {
            File file = new File(root, exchange.getRequestURI().getPath());
            byte[] body = null;
            if (file.isFile() && file.getCanonicalPath().startsWith(root.getCanonicalPath())) {
                body = Files.readAllBytes(file.toPath());
                if (file.getName().endsWith(".json")) {
                    body = new String(body, StandardCharsets.UTF_8).replace("{base}", base)
                            .getBytes(StandardCharsets.UTF_8);
                }
            }
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
    }

    /** Serves stubs/www of the project folder (the working folder of Maven's runs). */
    public static LocalServer start() throws IOException {
        return new LocalServer(new File("stubs/www"));
    }

    public String url(String path) {
        return base + path;
    }

    public void stop() {
        server.stop(0);
    }
}
