// Stands in for the app's backend API, which cannot be had: an HTTPS server on 127.0.0.1 (certificate naming
// the app's hosts) behind a CONNECT-only proxy, routing /api/v1/... by path whatever the host, plus
// /privacy-policy and /media/... (uploaded and seeded images).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/** The app's backend, in memory. Start it, point the JVM's https proxy at it (start does), close it. */
public final class BackendStandIn implements AutoCloseable {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String PRIVACY = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Privacy policy</title></head>"
            + "<body><h1>Privacy policy</h1><p>The app records your location while you are working (between Start and End working)"
            + " to verify your visits. It stores your profile, visits, delivered items and visit photos for your employer."
            + " Nothing is shared with third parties.</p></body></html>";

    interface Handler { Object handle(Req r) throws Exception; }

    private record Route(String method, String[] parts, boolean open, Handler handler) { }

    private final List<Route> routes = new ArrayList<>();
    private final Store store;
    /** The hosts the app calls (the DNS names of the certificate); the proxy tunnels these and refuses the rest. */
    private final Set<String> hosts;
    /** Seeded image path -> its placeholder PNG, made on the first fetch. */
    private final Map<String, byte[]> placeholders = new ConcurrentHashMap<>();
    private final HttpsServer https;
    private final ServerSocket proxy;
    private final Set<Socket> sockets = ConcurrentHashMap.newKeySet();

    private BackendStandIn(Store store, SSLContext ssl, Set<String> hosts) throws IOException {
        this.store = store;
        this.hosts = hosts;
        AuthApi.register(this);
        TeamApi.register(this);
        AddressApi.register(this);
        PlanApi.register(this);
        VisitApi.register(this);
        CourseApi.register(this);
        InetAddress lo = InetAddress.getLoopbackAddress();
        https = HttpsServer.create(new InetSocketAddress(lo, 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", this::handle);
        https.start();
        proxy = new ServerSocket(0, 50, lo);
        daemon(this::acceptLoop, "backend-proxy");
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(proxy.getLocalPort()));
    }

    /** Starts the server and the proxy and sets https.proxyHost/https.proxyPort for this JVM. */
    public static BackendStandIn start(Path seedJson, Path p12, char[] password, PrintStream console) {
        try {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(p12)) {
                keys.load(in, password);
            }
            // The JDK's own TLS by name: Robolectric puts Conscrypt first, and this server needs none of it.
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(keys, password);
            SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
            ssl.init(kmf.getKeyManagers(), null, null);
            initSunJsseWithoutConscrypt(ssl);
            return new BackendStandIn(Store.load(seedJson, console), ssl, certifiedHosts(keys));
        } catch (Exception e) {
            throw new IllegalStateException("The backend stand-in did not start", e);
        }
    }

    /** The DNS names the keystore's certificates are issued for. */
    private static Set<String> certifiedHosts(KeyStore keys) throws GeneralSecurityException {
        Set<String> hosts = new HashSet<>();
        for (String alias : Collections.list(keys.aliases())) {
            Certificate cert = keys.getCertificate(alias);
            if (!(cert instanceof X509Certificate x509) || x509.getSubjectAlternativeNames() == null) continue;
            for (List<?> name : x509.getSubjectAlternativeNames()) {
                if (name.get(0).equals(2)) hosts.add(((String) name.get(1)).toLowerCase(Locale.ROOT)); // 2 = dNSName
            }
        }
        return hosts;
    }

    /**
     * With Conscrypt first among the providers, SunJSSE's one-time setup gets Conscrypt's EC parameters, fails, and
     * the JDK's TLS is dead for the JVM's life; so that setup runs once with Conscrypt out of the list.
     */
    private static synchronized void initSunJsseWithoutConscrypt(SSLContext sunJsse) {
        Provider conscrypt = Security.getProvider("Conscrypt");
        if (conscrypt != null) Security.removeProvider(conscrypt.getName());
        try {
            sunJsse.createSSLEngine();
        } finally {
            if (conscrypt != null) Security.insertProviderAt(conscrypt, 1);
        }
    }

    public int proxyPort() { return proxy.getLocalPort(); }

    /** The sign-in code last sent to a phone (as printed on the console) while it is still unused, else null. */
    public String lastOtp(String phone) {
        synchronized (store) {
            Store.Otp otp = store.otps.get(Store.phone(phone));
            return otp == null ? null : otp.code;
        }
    }

    /** Lowest app version that needs no update; app/boot offers an update below it (the app sends 31). */
    public void setMinVersion(int version) {
        synchronized (store) {
            store.config.min_version = version;
        }
    }

    @Override
    public void close() {
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        try {
            proxy.close();
        } catch (IOException ignored) {
            // already closed
        }
        sockets.forEach(BackendStandIn::close);
        https.stop(0);
    }

    // ---- routing

    /** A route needing a signed-in caller, e.g. on("GET addresses/{}", ...); {} matches a numeric id. */
    void on(String methodAndPath, Handler handler) { add(methodAndPath, false, handler); }

    /** A route open without a token. */
    void open(String methodAndPath, Handler handler) { add(methodAndPath, true, handler); }

    private void add(String methodAndPath, boolean open, Handler handler) {
        String[] words = methodAndPath.split(" ");
        routes.add(new Route(words[0], words[1].split("/"), open, handler));
    }

    private void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getRawPath();
        try {
            if (path.equals("/privacy-policy")) {
                send(x, 200, "text/html; charset=utf-8", PRIVACY.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/media/")) {
                byte[] image = media(path);
                send(x, 200, image[0] == (byte) 0x89 ? "image/png" : "image/jpeg", image);
            } else {
                json(x, 200, api(x, path));
            }
        } catch (ApiError e) {
            json(x, e.code, e.body());
        } catch (Exception e) {
            e.printStackTrace(store.console);
            json(x, 500, new ApiError(500, "Something went wrong on the server.").body());
        } finally {
            x.close();
        }
    }

    /** Routes the request; its body is read before the store is locked for the handler. */
    private Object api(HttpExchange x, String path) throws Exception {
        if (!path.startsWith("/api/v1/")) throw new ApiError(404, "Not found.");
        String rel = path.substring("/api/v1/".length()).replaceFirst("/$", "");
        String[] parts = rel.split("/");
        for (Route route : routes) {
            if (!route.method.equals(x.getRequestMethod()) || route.parts.length != parts.length) continue;
            List<Integer> ids = new ArrayList<>();
            boolean match = true;
            for (int i = 0; i < parts.length && match; i++) {
                if (!route.parts[i].equals("{}")) match = route.parts[i].equals(parts[i]);
                else if ((match = parts[i].matches("\\d{1,9}"))) ids.add(Integer.parseInt(parts[i]));
            }
            if (!match) continue;
            Req r = new Req(store, x, rel, ids);
            synchronized (store) {
                if (!route.open) {
                    String auth = String.valueOf(x.getRequestHeaders().getFirst("Authorization"));
                    r.token = auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : "";
                    r.me = store.employee(store.tokens.get(r.token));
                    if (r.me == null) throw new ApiError(401, "Your session has expired. Please log in again.");
                }
                return route.handler.handle(r);
            }
        }
        throw new ApiError(404, "Not found.");
    }

    /** An uploaded file, else (for a seeded image path) a plain placeholder of one colour per path. */
    private byte[] media(String path) {
        synchronized (store) {
            byte[] stored = store.media.get(path);
            if (stored != null) return stored;
        }
        if (!path.matches(".*\\.(png|jpg)")) throw new ApiError(404, "Not found.");
        return placeholders.computeIfAbsent(path, BackendStandIn::placeholder);
    }

    private static byte[] placeholder(String path) {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Color colour = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) image.setRGB(x, y, colour.getRGB());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return png.toByteArray();
    }

    private static void json(HttpExchange x, int status, Object body) throws IOException {
        send(x, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- the CONNECT proxy

    private void acceptLoop() {
        while (!proxy.isClosed()) {
            try {
                Socket client = proxy.accept();
                daemon(() -> tunnel(client), "backend-tunnel");
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void tunnel(Socket client) {
        sockets.add(client);
        try {
            String[] line = readHead(client.getInputStream()).split("\r\n", 2)[0].split(" ");
            String host = line.length == 3 && line[0].equals("CONNECT") ? line[1].toLowerCase(Locale.ROOT).replaceFirst(":443$", "") : "";
            if (!hosts.contains(host)) {
                client.getOutputStream().write(ascii("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\nConnection: close\r\n\r\n"));
                client.close();
                return;
            }
            Socket upstream = new Socket(InetAddress.getLoopbackAddress(), https.getAddress().getPort());
            sockets.add(upstream);
            client.getOutputStream().write(ascii("HTTP/1.1 200 Connection established\r\n\r\n"));
            daemon(() -> pump(upstream, client), "backend-pump");
            pump(client, upstream);
        } catch (IOException e) {
            close(client);
        }
    }

    /** Request line and headers, byte by byte so nothing past the blank line is consumed. */
    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int b, state = 0;
        while (state < 4 && (b = in.read()) != -1 && head.size() < 8192) {
            head.write(b);
            state = (b == (state % 2 == 0 ? '\r' : '\n')) ? state + 1 : (b == '\r' ? 1 : 0);
        }
        return head.toString(StandardCharsets.ISO_8859_1);
    }

    private void pump(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException ignored) {
            // either side closed
        } finally {
            close(from);
            close(to);
            sockets.remove(from);
            sockets.remove(to);
        }
    }

    private static byte[] ascii(String s) { return s.getBytes(StandardCharsets.ISO_8859_1); }

    private static void close(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private static void daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }
}
