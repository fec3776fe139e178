// Replaces the gone photo feed server: the files of a folder, by name, as a feed, and the files.
package feed;

import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;

public class FeedServer {
    public static HttpServer start(File folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            String name = new File(exchange.getRequestURI().getPath()).getName();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (name.equals("feed")) {
                String[] names = folder.list();
                Arrays.sort(names);
                String base = "http://localhost:" + server.getAddress().getPort() + "/s";
                String entries = "";
                for (String file : names) {
                    entries += (entries.isEmpty() ? "" : ",") + "{\"media$group\":{\"media$thumbnail\":[{\"url\":\"" + base + "72/" + file
                            + "\"},{\"url\":\"" + base + "144/" + file + "\"},{\"url\":\"" + base + "288/" + file + "\"}]}}";
                }
                body.write(("{\"feed\":{\"entry\":[" + entries + "]}}").getBytes());
            } else {
                Files.copy(new File(folder, name).toPath(), body);
            }
            exchange.sendResponseHeaders(200, body.size());
            body.writeTo(exchange.getResponseBody());
            exchange.close();
        });
        server.start();
        return server;
    }
}
