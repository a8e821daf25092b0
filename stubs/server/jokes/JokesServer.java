// Stand-in for the ShowAPI jokes service on 127.0.0.1: pages of the jokes in jokes.json, and the pictures beside it.
package jokes;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class JokesServer {
    private static final File DIR = new File("stubs/server/jokes");
    private static final int PAGE_SIZE = 2;

    public final List<String> requests = new CopyOnWriteArrayList<>();
    public volatile boolean failing; // joke requests answered 500
    private final HttpServer mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    private final List<Map<String, String>> mJokes;

    public JokesServer() throws IOException {
        String json = new String(Files.readAllBytes(new File(DIR, "jokes.json").toPath()), "UTF-8");
        mJokes = new Gson().fromJson(json, new TypeToken<List<Map<String, String>>>() { }.getType());
        mJokes.forEach(joke -> joke.computeIfPresent("img", (key, path) -> url() + path));
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        byte[] body = {};
        int code = 404;
        if (uri.getPath().startsWith("/341-")) {
            requests.add(uri.toString());
            body = jokes(uri.getPath().substring(5), Integer.parseInt(uri.getQuery().replaceAll(".*page=", "")));
            code = failing ? 500 : 200;
        } else if (uri.getPath().matches("/\\w+\\.(png|gif)")) {
            body = Files.readAllBytes(new File(DIR, uri.getPath()).toPath());
            code = 200;
        }
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private byte[] jokes(String type, int page) throws IOException {
        List<Map<String, String>> ofType = mJokes.stream().filter(joke -> type.equals(joke.get("type"))).toList();
        int count = ofType.size();
        Map<String, Object> body = Map.of("ret_code", 0, "allPages", (count + PAGE_SIZE - 1) / PAGE_SIZE,
                "currentPage", page, "allNum", count, "maxResult", PAGE_SIZE,
                "contentlist", ofType.subList(Math.min((page - 1) * PAGE_SIZE, count), Math.min(page * PAGE_SIZE, count)));
        return new Gson().toJson(Map.of("showapi_res_code", count == 0 ? -1 : 0,
                "showapi_res_error", count == 0 ? "No jokes of type " + type : "", "showapi_res_body", body)).getBytes("UTF-8");
    }
}
