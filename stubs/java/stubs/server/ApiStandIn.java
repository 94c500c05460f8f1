// Stand-in for the app's API servers (their *.example hosts cannot be reached): a plain HTTP server
// on 127.0.0.1 that answers each request with the JSON file named after the request path, found
// in a folder (path "/a/b" -> "<folder>/a/b.json", or "<folder>/a/b" itself), else 404. It records
// every request for tests. OkGo is pointed at it through an interceptor that rewrites the host, and
// Glide's network loads go through OkGo's client, so a picture's URL is answered from <folder>/<path>.
package stubs.server;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.lzy.okgo.OkGo;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

public class ApiStandIn {

    /** One request as received. */
    public static class Recorded {
        public final String method;
        public final String path; // with the query, if any
        public final Map<String, List<String>> headers;
        public final String body;

        Recorded(String method, String path, Map<String, List<String>> headers, String body) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
        }

        /** The first value of a header, ignoring case, or null. */
        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0);
            }
            return null;
        }

        @Override
        public String toString() {
            return method + " " + path;
        }
    }

    private final File folder;
    private final HttpServer server;
    private final List<Recorded> requests = new ArrayList<>();

    public ApiStandIn(File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The stand-in for the folder named by the system property "api.standin", or null when unset. */
    public static ApiStandIn startFromProperty() throws IOException {
        String folder = System.getProperty("api.standin");
        return folder == null || folder.isEmpty() ? null : new ApiStandIn(new File(folder));
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized List<Recorded> requests() {
        return new ArrayList<>(requests);
    }

    /** Removes and returns the first recorded request whose path starts with the prefix, or null. */
    public synchronized Recorded takeRequest(String pathPrefix) {
        for (int i = 0; i < requests.size(); i++) {
            if (requests.get(i).path.startsWith(pathPrefix)) return requests.remove(i);
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        String query = exchange.getRequestURI().getRawQuery();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) body.write(buffer, 0, n);
        }
        synchronized (this) {
            requests.add(new Recorded(exchange.getRequestMethod(), query == null ? path : path + "?" + query,
                    new LinkedHashMap<>(exchange.getRequestHeaders()), body.toString("UTF-8")));
        }
        File file = replyFile(path);
        boolean inside = file.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator);
        byte[] answer = inside && file.isFile() ? Files.readAllBytes(file.toPath())
                : ("{\"error\":\"no stand-in file for " + path + "\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(inside && file.isFile() ? 200 : 404, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /**
     * The reply file for a path: {@code <path>.json} or {@code <path>}; where neither exists, the nearest parent path's
     * file answers, so that one file serves a path that ends in an id or a timestamp (e.g. /mobile/nonce/<ms>).
     */
    private File replyFile(String path) {
        for (String p = path; !p.isEmpty(); p = p.substring(0, p.lastIndexOf('/'))) {
            File file = new File(folder, p + ".json");
            if (!file.isFile()) file = new File(folder, p);
            if (file.isFile()) return file;
        }
        return new File(folder, path + ".json");
    }

    /** Sends every request to baseUrl instead (same path and query), adding header X-Original-Host. */
    public static Interceptor redirectTo(String baseUrl) {
        return new Redirect(HttpUrl.get(baseUrl));
    }

    private static class Redirect implements Interceptor {
        private final HttpUrl target;

        Redirect(HttpUrl target) {
            this.target = target;
        }

        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            okhttp3.Request request = chain.request();
            HttpUrl url = request.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
            return chain.proceed(request.newBuilder().url(url).header("X-Original-Host", request.url().host()).build());
        }
    }

    /**
     * Replaces OkGo's client with one that sends everything to the server (instead of any earlier one), and has
     * Glide's URL loads go through that client too.
     */
    public static void pointOkGoAt(ApiStandIn server) {
        okhttp3.OkHttpClient.Builder builder = OkGo.getInstance().getOkHttpClient().newBuilder();
        builder.interceptors().removeIf(interceptor -> interceptor instanceof Redirect);
        OkGo.getInstance().setOkHttpClient(builder.addInterceptor(redirectTo(server.baseUrl())).build());
        Glide.get(OkGo.getInstance().getContext()).getRegistry().replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(OkGo.getInstance().getOkHttpClient()));
    }
}
