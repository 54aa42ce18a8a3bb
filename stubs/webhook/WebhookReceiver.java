// Stand-in for the drops webhook's server: a local HTTP receiver that accepts the POSTs and prints each body.
package webhook;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

public class WebhookReceiver {
    /** Serves http://127.0.0.1:port/ (0 picks a free port), handing each POST body to sink. */
    public static HttpServer start(int port, Consumer<String> sink) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            sink.accept(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090, System.out::println);
        System.out.println("webhook receiver at http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}
