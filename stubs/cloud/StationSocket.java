// Stand-in for the station's TLS socket, the one socket/SocketThread.kt speaks: on 127.0.0.1, messages framed as
// "JSON", the payload's size (a little-endian int) and the payload. It authenticates a station by the serial and
// secret the stand-in cloud holds for its unit, reports the site's wireless devices as its connected clients
// (a "client-throughput" stat, as of now), and answers each heartbeat. Its key is the one the build makes
// (target/station.p12), which the tests' JVM trusts.
package cloud;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;

public final class StationSocket {
    public static final Path DEFAULT_KEY = Path.of("target/station.p12");
    private static final byte[] HEADER = "JSON".getBytes(StandardCharsets.US_ASCII);

    private final CloudServer cloud;
    private final SSLServerSocket server;
    private final List<Socket> connections = new CopyOnWriteArrayList<>();
    private volatile boolean connected;

    public StationSocket(CloudServer cloud, Path key) throws Exception {
        this.cloud = cloud;
        char[] password = "station".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(key)) { store.load(in, password); }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        server = (SSLServerSocket) tls.getServerSocketFactory().createServerSocket(0, 4, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptAll, "station-socket");
        accept.setDaemon(true);
        accept.start();
    }

    public int port() { return server.getLocalPort(); }

    /** Whether the app has connected and authenticated. */
    public boolean connected() { return connected; }

    /** Stops listening and closes each connection, as a station going away does. */
    public void stop() throws IOException {
        server.close();
        for (Socket connection : connections) connection.close();
    }

    private void acceptAll() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                connections.add(socket);
                Thread reader = new Thread(() -> serve(socket), "station-socket-client");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException closed) {
                return;
            }
        }
    }

    // The first message authenticates; the station then reports its clients and answers each heartbeat.
    @SuppressWarnings("unchecked")
    private void serve(Socket socket) {
        try (socket) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            Map<String, Object> auth = (Map<String, Object>) Json.parse(read(in));
            boolean known = cloud.records("units").stream().map(u -> (Map<String, Object>) u).anyMatch(unit ->
                    Objects.equals(unit.get("serial"), auth.get("serial")) && Objects.equals(unit.get("secret"), auth.get("secret")));
            send(out, Map.of("request_id", String.valueOf(auth.get("id")), "event", "authenticated", "success", known));
            if (!known) return;
            send(out, Map.of("event", "stat", "type", "client-throughput", "payload", clients()));
            connected = true;
            while (true) {
                Map<String, Object> message = (Map<String, Object>) Json.parse(read(in));
                if ("heartbeat".equals(message.get("event"))) send(out, Map.of("event", "heartbeat"));
            }
        } catch (IOException | RuntimeException closed) {
            // the app closed the socket
        }
    }

    // The site's wireless devices, each with its address, seen now.
    @SuppressWarnings("unchecked")
    private Map<String, Object> clients() {
        List<Object> clients = cloud.records("devices").stream().map(d -> (Map<String, Object>) d)
                .filter(device -> Boolean.TRUE.equals(device.get("wireless")))
                .map(device -> (Object) Map.of("mac", device.get("mac"), "ip_address", device.get("ip_address")))
                .toList();
        Map<String, Object> stat = new LinkedHashMap<>();
        stat.put("when", System.currentTimeMillis());
        stat.put("clients", clients);
        return stat;
    }

    private static String read(DataInputStream in) throws IOException {
        byte[] header = new byte[8];
        in.readFully(header);
        int size = ByteBuffer.wrap(header, 4, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
        byte[] payload = new byte[size];
        in.readFully(payload);
        return new String(payload, StandardCharsets.UTF_8);
    }

    private static void send(OutputStream out, Map<String, Object> message) throws IOException {
        byte[] payload = Json.write(message).getBytes(StandardCharsets.UTF_8);
        out.write(ByteBuffer.allocate(payload.length + 8).order(ByteOrder.LITTLE_ENDIAN)
                .put(HEADER).putInt(payload.length).put(payload).array());
        out.flush();
    }
}
