// Stand-in for the server that publishes the transit database and the remote configuration that
// names it. A small HTTP server on this machine: GET /config answers
// {"database_version": "<version>", "database_url": "<this server>/database"} and GET /database the
// published file (zlib-compressed JSON, as the app's asset). Point the app at it with the
// "config_server_url" setting.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class TransitDataServer implements AutoCloseable {
    private final HttpServer server;
    private final byte[] database;
    private final int version;

    /** Starts serving the given database file as the given version, on a free port. */
    public TransitDataServer(byte[] database, int version) throws IOException {
        this.database = database;
        this.version = version;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/config", exchange -> {
            String body = "{\"database_version\": \"" + this.version + "\", \"database_url\": \"" + url() + "database\"}";
            send(exchange, body.getBytes(StandardCharsets.UTF_8), "application/json");
        });
        server.createContext("/database", exchange -> send(exchange, this.database, "application/octet-stream"));
        server.start();
    }

    /** The server's address, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static void send(HttpExchange exchange, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
