/*
 * Stand-in for the shop's API server: a small HTTP server on localhost that answers the app
 * referee profile request from the setting given at its start (return code API0001 with that
 * data); any other request gets another return code.
 * Run: java stubs/server/ShopApiStandIn.java PORT IS_REQUIRE_LOGIN IS_EMPLOYEE_COLUMN_VISIBLE
 */
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class ShopApiStandIn {
    public static HttpServer start(int port, boolean isRequireLogin, boolean isEmployeeColumnVisible)
            throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            String body = exchange.getRequestURI().getPath().equals("/api/referee/profile")
                    ? "{\"ReturnCode\":\"API0001\",\"Data\":{\"IsRequireLogin\":" + isRequireLogin
                            + ",\"IsEmployeeColumnVisible\":" + isEmployeeColumnVisible + "}}"
                    : "{\"ReturnCode\":\"API1001\"}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Boolean.parseBoolean(args[1]), Boolean.parseBoolean(args[2]));
    }
}
