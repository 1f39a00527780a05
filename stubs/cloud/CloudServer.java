// Stand-in for the app's cloud REST API (app/cloud2/CloudApi.kt): an in-memory server on
// 127.0.0.1 that keeps one account's state, seeded from seed.json, and computes each answer
// from that state. Tokens are issued here and kept in the state. Tests change the state through
// the public methods below (renameDevice, updateUser, update, delete, setOutage, setRouterWifi, restartRouter, endMarketMessages, revokeTokens) and see
// the change on the next read, as the app's account sync (GET account) would. Codes sent by SMS
// (POST sms-codes) are printed and kept for smsCode; password resets (POST reset-requests) are kept
// for resetRequests, push registrations until they are deleted. It also answers the stats host's
// site-outage (setOutage), the station's health (score/<serial>, none during an outage), a device's data
// use summed from the seeded samples (client-throughput/summary/<serial>), the billing summary
// computed from the seeded plan and charges (billing/summary) and the open
// announcements (market-messages/open). A station's restart (POST reboot) is kept for reboots.
// A speed test (POST speedtest, or POST speedtest-heavy on the LAN) measures what the plan's line has left beside
// the station's current throughput (throughput/<serial>, from the data-use samples of the last five minutes) and is
// kept with the seeded results (speedtest-heavy/<serial>).
// It also stands in for the site's station on its LAN (the local API of app/cloud2/CloudApi2.kt), on a port of
// its own (routerUrl), once the phone is on its network (joinLan): the station holds the same site, devices, rules
// and services, so its paths read and change this same state, and a change made on either side shows on the other.
package cloud;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CloudServer {
    public static final Path DEFAULT_SEED = Path.of("stubs/cloud/seed.json");

    // --- state (guarded by this) ---
    private final Map<String, Object> user;
    private String password;
    // Record lists, by the path they are served under. The ACCOUNT_LISTS also make up the account
    // answer (com.norrovex.quasar.api.model.cloud.Account); appointments and equipment are only
    // served, whole, on their own path.
    private static final List<String> ACCOUNT_LISTS =
            List.of("usersites", "units", "restrictions", "devices", "services");
    private static final List<String> READ_ONLY_LISTS = List.of("appointments", "equipment", "tomahawk_settings", "cpes");
    private final Map<String, List<Object>> lists = new LinkedHashMap<>();
    private final List<Object> usageSamples = new ArrayList<>();
    private final Map<String, Object> line;                           // the station's line: its ping and ISP
    private final List<Map<String, Object>> speedtests = new ArrayList<>(); // speed test results, oldest first
    private final Map<String, Object> billing;
    private final Map<String, String> shortcodes = new HashMap<>(); // code (upper case) -> unit _id
    private final Map<String, String> tokens = new HashMap<>();     // token -> user _id
    private final Map<String, String> smsCodes = new HashMap<>();   // phone -> code sent to it
    private final Map<String, Object> pushRegistrations = new LinkedHashMap<>(); // _id -> request
    private final List<String> resetRequests = new ArrayList<>();   // e-mails a reset was sent to
    private final List<Object> marketMessages;                       // announcements, open or not
    private boolean outage;                                          // the site's outage (stats)
    private final List<String> reboots = new ArrayList<>();         // usersites whose station was restarted
    private final List<String> localRequests = new ArrayList<>();   // what the station got on its LAN
    private boolean restartPending;                                  // a tomahawk router's settings changed: it asks for a restart
    private boolean onLan;                                           // whether the phone is on the station's network

    private final SecureRandom random = new SecureRandom();
    private HttpServer server;
    private HttpServer router;
    private ExecutorService executor;

    @SuppressWarnings("unchecked")
    public CloudServer(Path seedPath) throws IOException {
        Map<String, Object> seed = (Map<String, Object>) Json.parse(Files.readString(seedPath));
        user = new LinkedHashMap<>((Map<String, Object>) seed.get("user"));
        password = (String) user.remove("password");
        for (String key : ACCOUNT_LISTS) {
            lists.put(key, new ArrayList<>((List<Object>) seed.getOrDefault(key, List.of())));
        }
        for (String key : READ_ONLY_LISTS) {
            lists.put(key, new ArrayList<>((List<Object>) seed.getOrDefault(key, List.of())));
        }
        marketMessages = new ArrayList<>((List<Object>) seed.getOrDefault("market_messages", List.of()));
        billing = (Map<String, Object>) seed.getOrDefault("billing", Map.of());
        // Data-use samples are seeded minutes before the server starts, yet no earlier than today's midnight
        // (in the system zone, as the app counts days), so they fall within today's hours.
        long started = System.currentTimeMillis();
        long midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        for (Object o : (List<Object>) seed.getOrDefault("usage", List.of())) {
            Map<String, Object> sample = new LinkedHashMap<>((Map<String, Object>) o);
            sample.put("when", Math.max(midnight, started - ((Number) sample.remove("minutes_ago")).longValue() * 60_000));
            usageSamples.add(sample);
        }
        line = (Map<String, Object>) seed.getOrDefault("line", Map.of());
        for (Object o : (List<Object>) seed.getOrDefault("speedtests", List.of())) {
            Map<String, Object> result = new LinkedHashMap<>((Map<String, Object>) o);
            result.put("when", started - ((Number) result.remove("minutes_ago")).longValue() * 60_000);
            result.put("isp", line.get("isp"));
            speedtests.add(result);
        }
        outage = Boolean.TRUE.equals(seed.get("outage"));
        Map<String, Object> codes = (Map<String, Object>) seed.getOrDefault("shortcodes", Map.of());
        codes.forEach((code, unitId) -> shortcodes.put(code.toUpperCase(Locale.ROOT), (String) unitId));
    }

    public CloudServer(String seedPath) throws IOException { this(Path.of(seedPath)); }

    public synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", ex -> handle(ex, false));
        server.start();
        router = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        router.setExecutor(executor);
        router.createContext("/", ex -> handle(ex, true));
        router.start();
    }

    public synchronized int port() { return server.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port() + "/"; }

    /** The station's local API on the LAN. */
    public synchronized String routerUrl() { return "http://127.0.0.1:" + router.getAddress().getPort() + "/"; }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        router.stop(0);
        executor.shutdownNow();
        server = null;
    }

    // --- routing ---

    private record Answer(int status, Object body) {}

    private void handle(HttpExchange ex, boolean local) throws IOException {
        Answer answer;
        try {
            answer = local ? local(ex.getRequestMethod(), path(ex), headers(ex, "Authorization"), body(ex))
                    : route(ex.getRequestMethod(), path(ex), query(ex), headers(ex, "Authorization"), body(ex));
        } catch (RuntimeException e) {
            answer = error(500, String.valueOf(e));
        }
        byte[] bytes = Json.write(answer.body()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // A tomahawk router asks for a restart in each answer from its own address while one is pending.
        synchronized (this) {
            if (local && restartPending && path(ex).isEmpty()) ex.getResponseHeaders().set("X-Starry-Reboot-Required", "true");
        }
        ex.sendResponseHeaders(answer.status(), bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private synchronized Answer route(String method, String path, Map<String, String> query, List<String> auth, Object body) {
        String route = method + " " + path;
        // POST auth is the same check, asked when the password is changed.
        if (route.equals("POST auth/account") || route.equals("POST auth")) return signInWithEmail(auth);
        if (route.equals("POST auth/shortcode")) return signInWithShortcode(auth);
        if (route.equals("POST sms-codes")) return sendSmsCode(body);
        if (route.equals("POST reset-requests")) return requestReset(body);
        if (!signedIn(auth)) return unauthorized();
        return records(method, path, query, body);
    }

    // The station's local API: its own paths, then the cloud's records, changed with PATCH. "usersites" is the
    // station's site itself; the empty path is a tomahawk router's own address (tomahawk).
    @SuppressWarnings("unchecked")
    private synchronized Answer local(String method, String path, List<String> auth, Object body) {
        if (!onLan) return error(504, "the phone is not on the station's network");
        localRequests.add(method + " " + path);
        if (path.isEmpty()) return tomahawk(method, auth, body);
        if (path.equals("wan") || (method.equals("POST") && path.equals("reset"))) return new Answer(200, Map.of());
        if (method.equals("POST") && path.equals("speedtest-heavy")) return runSpeedtest(((Map<String, Object>) lists.get("units").get(0)).get("serial"));
        if (path.equals("usersites")) path += "/" + ((Map<String, Object>) lists.get("usersites").get(0)).get("_id");
        return records(method.equals("PATCH") ? "PUT" : method, path, Map.of(), body);
    }

    @SuppressWarnings("unchecked")
    private boolean isZyxel(String mac) {
        for (Object o : lists.get("equipment")) {
            Map<String, Object> equipment = (Map<String, Object>) o;
            if (mac.equals(equipment.get("serial")) && List.of("ex3510", "zyxel-dx4510").contains(equipment.get("type"))) return true;
        }
        return false;
    }

    // A router's Wi-Fi passphrases, encrypted as the app reads them: their JSON, padded with spaces to whole blocks, in
    // AES-256-CBC under the SHA-256 of the account's e-mail address, with a random IV (its bytes unsigned).
    private Answer wifiPasswords(Map<String, Object> cpe) {
        Map<String, Object> passwords = new LinkedHashMap<>();
        cpe.forEach((key, value) -> { if (key.endsWith("KeyPassphrase")) passwords.put(key, value); });
        byte[] json = Json.write(passwords).getBytes(StandardCharsets.UTF_8);
        byte[] blocks = Arrays.copyOf(json, (json.length + 15) / 16 * 16);
        Arrays.fill(blocks, json.length, blocks.length, (byte) ' ');
        byte[] iv = new byte[16];
        random.nextBytes(iv);
        try {
            byte[] key = MessageDigest.getInstance("SHA-256").digest(String.valueOf(user.get("email")).getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            List<Integer> ivBytes = new ArrayList<>();
            for (byte b : iv) ivBytes.add(b & 0xff);
            return new Answer(200, Map.of("message", Base64.getEncoder().encodeToString(cipher.doFinal(blocks)),
                    "cipher", "aes-256-cbc", "iv", ivBytes));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // A tomahawk router's own address. Its settings are the site's, with its admin login (tomahawk_settings), read or
    // changed (PUT) with that login; after a change it asks for a restart until it is restarted (restartRouter). A
    // request without a login is a connection check, answered while it is up.
    @SuppressWarnings("unchecked")
    private Answer tomahawk(String method, List<String> auth, Object body) {
        if (auth.isEmpty()) return new Answer(200, Map.of());
        Map<String, Object> starry = (Map<String, Object>) ((Map<String, Object>) lists.get("tomahawk_settings").get(0)).get("starry");
        String login = starry.get("admin_username") + ":" + starry.get("admin_pass");
        if (!auth.contains("Basic " + Base64.getEncoder().encodeToString(login.getBytes(StandardCharsets.UTF_8)))) return unauthorized();
        String siteId = (String) ((Map<String, Object>) lists.get("usersites").get(0)).get("_id");
        if (method.equals("PUT")) {
            if (!(body instanceof Map<?, ?> fields)) return error(400, "expected a JSON object");
            update("usersites", siteId, strings(fields));
            restartPending = true;
        }
        Map<String, Object> site = new LinkedHashMap<>(findById("usersites", siteId));
        site.put("admin_username", starry.get("admin_username"));
        site.put("admin_pass", starry.get("admin_pass"));
        return new Answer(200, site);
    }

    private Answer records(String method, String path, Map<String, String> query, Object body) {
        String route = method + " " + path;
        String[] parts = path.split("/");
        if (path.equals("account")) {
            return method.equals("GET") ? new Answer(200, account(null)) : error(405, route);
        }
        if (path.equals("user")) {
            switch (method) {
                case "GET": return new Answer(200, userView());
                case "PUT":
                    if (!(body instanceof Map<?, ?> fields)) return error(400, "expected a JSON object");
                    updateUser(strings(fields));
                    return new Answer(200, userView());
                default: return error(405, route);
            }
        }
        if (route.equals("GET market-messages/open")) return new Answer(200, openMessages());
        if (route.equals("GET billing/summary")) return billingSummary();
        if (route.equals("GET site-outage")) return new Answer(200, Map.of("outage", outage));
        if (method.equals("GET") && parts.length == 2 && parts[0].equals("score")) return healthScore(parts[1]);
        if (method.equals("GET") && parts.length == 3 && path.startsWith("client-throughput/summary/")) return usage(query);
        if (route.equals("POST reboot")) return reboot(body);
        if (route.equals("POST speedtest")) return runSpeedtest(body instanceof Map<?, ?> form ? form.get("serial") : null);
        if (method.equals("GET") && parts.length == 2 && parts[0].equals("speedtest-heavy")) return speedtestResults(query);
        if (method.equals("GET") && parts.length == 2 && parts[0].equals("throughput")) {
            return new Answer(200, List.of(Map.of("download", throughputBits(), "upload", 0)));
        }
        // A tomahawk's settings as the cloud keeps them (its LAN address and admin login), by the station's serial.
        if (method.equals("GET") && path.startsWith("tomahawk/settings")) {
            if (parts.length == 2) return new Answer(200, copyList(lists.get("tomahawk_settings")));
            Map<String, Object> settings = findById("tomahawk_settings", parts[2]);
            return settings == null ? error(404, "no " + path) : new Answer(200, new LinkedHashMap<>(settings));
        }
        // A third-party router's config (its CPE parameters), by the router's MAC address: the cloud's copy
        // (GET cpes/<mac>) and the router's own (GET cpes/<mac>/config).
        if (method.equals("GET") && parts.length >= 2 && parts[0].equals("cpes")) {
            Map<String, Object> cpe = findById("cpes", parts[1]);
            if (cpe == null) return error(404, "no " + path);
            if (parts.length == 3 && parts[2].equals("wifipw")) return wifiPasswords(cpe);
            if (parts.length == 3 && !parts[2].equals("config")) return error(404, "no route " + route);
            Map<String, Object> answer = new LinkedHashMap<>(cpe);
            // A Zyxel gateway's config leaves out its Wi-Fi passphrases: they come encrypted (wifipw).
            if (isZyxel(parts[1])) answer.keySet().removeIf(key -> key.endsWith("KeyPassphrase"));
            return new Answer(200, answer);
        }
        if (route.equals("POST ping")) return ping(body);
        if (method.equals("GET") && parts.length == 3 && parts[0].equals("appointments") && parts[2].equals("slots")) return slots(query);
        if (method.equals("PUT") && parts.length == 2 && parts[0].equals("appointments")) return reschedule(parts[1], body);
        if (route.equals("POST pushregistrations")) {
            String id = "pushregistration-" + (pushRegistrations.size() + 1);
            pushRegistrations.put(id, body);
            return new Answer(201, Map.of("_id", id));
        }
        if (method.equals("DELETE") && parts.length == 2 && parts[0].equals("pushregistrations")) {
            return pushRegistrations.remove(parts[1]) != null ? new Answer(204, Map.of()) : error(404, "no " + path);
        }
        // <list> and <list>/<id>: the record lists (usersites, units, devices, restrictions,
        // services, appointments).
        List<Object> items = lists.get(parts[0]);
        if (items != null && parts.length == 1 && method.equals("GET")) {
            return new Answer(200, copyList(items));
        }
        if (items != null && parts.length == 1 && method.equals("POST") && !READ_ONLY_LISTS.contains(parts[0])) {
            if (!(body instanceof Map<?, ?> fields)) return error(400, "expected a JSON object");
            return new Answer(201, create(parts[0], strings(fields)));
        }
        if (items != null && parts.length == 2 && !READ_ONLY_LISTS.contains(parts[0])) {
            Map<String, Object> item = findById(parts[0], parts[1]);
            if (item == null) return error(404, "no " + parts[0] + " " + parts[1]);
            switch (method) {
                case "GET": return new Answer(200, new LinkedHashMap<>(item));
                case "PUT":
                    if (!(body instanceof Map<?, ?> fields)) return error(400, "expected a JSON object");
                    return new Answer(200, update(parts[0], parts[1], strings(fields)));
                case "DELETE":
                    delete(parts[0], parts[1]);
                    return new Answer(204, Map.of());
                default: return error(405, route);
            }
        }
        return error(404, "no route " + route);
    }

    // --- changing the state (for tests; the PUT routes use the same methods) ---

    /** Renames the device with this _id; the next GET account / GET devices shows the new name. */
    public void renameDevice(String deviceId, String name) {
        update("devices", deviceId, Map.of("name", name));
    }

    /**
     * Sets the given fields on the account user (a null value removes the field). "password"
     * changes the e-mail sign-in password and is never sent back; "_id" cannot be changed.
     */
    public synchronized void updateUser(Map<String, ?> fields) {
        fields.forEach((k, v) -> {
            if (k.equals("_id")) return;
            if (k.equals("password")) {
                if (v != null) password = String.valueOf(v);
                return;
            }
            if (v == null) user.remove(k); else user.put(k, v);
        });
    }

    /**
     * Sets the given fields (a null value removes the field) on the record with this _id in the
     * named list (usersites, units, devices, restrictions, services) and returns a copy of the
     * changed record. "_id" cannot be changed.
     */
    public synchronized Map<String, Object> update(String list, String id, Map<String, ?> fields) {
        if (!lists.containsKey(list)) throw new IllegalArgumentException("no list " + list);
        Map<String, Object> item = findById(list, id);
        if (item == null) throw new IllegalArgumentException("no " + list + " " + id);
        fields.forEach((k, v) -> {
            if (k.equals("_id")) return;
            if (v == null) item.remove(k); else item.put(k, v);
        });
        return new LinkedHashMap<>(item);
    }

    /** Removes the record with this _id from the named list. */
    public synchronized void delete(String list, String id) { lists.get(list).remove(findById(list, id)); }

    /** Copies of the records in the named list, as GET <list> answers them. */
    public synchronized List<Object> records(String list) { return copyList(lists.get(list)); }

    /** Adds a record with a new _id to the named list and returns a copy of it. */
    public synchronized Map<String, Object> create(String list, Map<String, ?> fields) {
        Map<String, Object> item = new LinkedHashMap<>();
        fields.forEach((k, v) -> { if (v != null) item.put(k, v); });
        item.put("_id", list + "-" + UUID.randomUUID());
        lists.get(list).add(item);
        return new LinkedHashMap<>(item);
    }

    /** Puts the site in an outage or ends it; GET site-outage reports it. */
    public synchronized void setOutage(boolean inOutage) { outage = inOutage; }

    /** Ends every announcement now; GET market-messages/open leaves them out from then on. */
    @SuppressWarnings("unchecked")
    public synchronized void endMarketMessages() {
        for (Object o : marketMessages) ((Map<String, Object>) o).put("end_time", Instant.now().toString());
    }

    /** Ends every session: each token issued so far is refused from now on (401). */
    public synchronized void revokeTokens() { tokens.clear(); }

    /** The last code sent by SMS to this phone number and not yet used, or null. */
    public synchronized String smsCode(String phone) { return smsCodes.get(phone); }

    /** The e-mail addresses a password reset was sent to, oldest first. */
    public synchronized List<String> resetRequests() { return new ArrayList<>(resetRequests); }

    /** The phone joins the station's network: its LAN side answers from now on (until then, 504). */
    public synchronized void joinLan() { onLan = true; }

    /** The requests the station got on its LAN ("PATCH devices/<id>"), oldest first. */
    public synchronized List<String> localRequests() { return new ArrayList<>(localRequests); }

    /** The push registrations the app made: each one's request. */
    public synchronized List<Object> pushRegistrations() { return new ArrayList<>(pushRegistrations.values()); }

    /** A copy of the account user as GET user answers it (no password). */
    public synchronized Map<String, Object> user() { return userView(); }

    // --- answers, computed from the state ---

    private Answer signInWithEmail(List<String> auth) {
        for (String value : auth) {
            String pair = decodeBasic(value);
            if (pair == null || pair.indexOf(':') < 0) continue;
            String email = pair.substring(0, pair.indexOf(':'));
            String pass = pair.substring(pair.indexOf(':') + 1);
            if (email.equalsIgnoreCase((String) user.get("email")) && pass.equals(password)) {
                return new Answer(200, account(issueToken()));
            }
            // A phone number signs in with the code last sent to it, once.
            if (email.equals(user.get("phone")) && pass.equals(smsCodes.get(email))) {
                smsCodes.remove(email);
                return new Answer(200, account(issueToken()));
            }
        }
        return unauthorized();
    }

    private Answer signInWithShortcode(List<String> auth) {
        for (String value : auth) {
            for (String code : candidates(value)) {
                String unitId = shortcodes.get(code.toUpperCase(Locale.ROOT));
                if (unitId != null && findById("units", unitId) != null) {
                    return new Answer(200, Map.of("token", issueToken()));
                }
            }
        }
        return unauthorized();
    }

    // Sends a new 6-digit code to the account's phone number (printed, as this stand-in has no
    // SMS gateway); another number is unknown.
    private Answer sendSmsCode(Object body) {
        Object phone = body instanceof Map<?, ?> m ? m.get("phone") : null;
        if (phone == null || !phone.equals(user.get("phone"))) return error(404, "no account for " + phone);
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        smsCodes.put((String) phone, code);
        System.out.println("[cloud] SMS to " + phone + ": " + code);
        return new Answer(201, Map.of());
    }

    // A reset e-mail goes only to the account's own address; another address is unknown.
    private Answer requestReset(Object body) {
        Object email = body instanceof Map<?, ?> m ? m.get("email") : null;
        if (!(email instanceof String e) || !e.equalsIgnoreCase((String) user.get("email"))) {
            return error(404, "no account for " + email);
        }
        resetRequests.add(e);
        return new Answer(200, Map.of());
    }

    /** POST reboot (form field usersite_id): the site's station restarts; kept for reboots. */
    private Answer reboot(Object body) {
        Object id = body instanceof Map<?, ?> form ? form.get("usersite_id") : null;
        if (id == null || findById("usersites", String.valueOf(id)) == null) return error(404, "no usersite " + id);
        reboots.add(String.valueOf(id));
        return new Answer(200, Map.of("usersite_id", id));
    }

    // The cloud's ping of the usersite's station: answered while it is online and its site is up, else a gateway timeout.
    @SuppressWarnings("unchecked")
    private Answer ping(Object body) {
        Object id = body instanceof Map<?, ?> form ? form.get("usersite_id") : null;
        for (Object o : lists.get("units")) {
            Map<String, Object> unit = (Map<String, Object>) o;
            if (!String.valueOf(id).equals(unit.get("usersite_id"))) continue;
            boolean up = !outage && !Boolean.FALSE.equals(unit.get("online"));
            return new Answer(up ? 200 : 504, Map.of("success", up));
        }
        return error(404, "no station at usersite " + id);
    }

    // The station's current download throughput in bits per second: the data its devices used in the last five minutes.
    private long throughputBits() {
        long since = System.currentTimeMillis() - 300_000, bytes = 0;
        for (Object o : usageSamples) {
            Map<?, ?> sample = (Map<?, ?>) o;
            if (((Number) sample.get("when")).longValue() >= since) bytes += ((Number) sample.get("bytes")).longValue();
        }
        return bytes * 8 / 300;
    }

    // A speed test on the station with this serial: while it is online and its site is up, it measures the plan's speeds
    // less the current throughput (the answer in Kbps), and the result is kept; otherwise the test fails.
    @SuppressWarnings("unchecked")
    private Answer runSpeedtest(Object serial) {
        Map<String, Object> unit = null;
        for (Object o : lists.get("units")) if (((Map<String, Object>) o).get("serial").equals(serial)) unit = (Map<String, Object>) o;
        if (unit == null) return error(404, "no unit with serial " + serial);
        String id = Long.toHexString(random.nextLong());
        if (outage || Boolean.FALSE.equals(unit.get("online"))) {
            return new Answer(200, Map.of("id", id, "request_id", id, "success", false));
        }
        Map<String, Object> plan = (Map<String, Object>) billing.getOrDefault("plan", Map.of());
        double download = ((Number) plan.get("download_mbps")).doubleValue() - throughputBits() / 1_000_000.0;
        double upload = ((Number) plan.get("upload_mbps")).doubleValue();
        int ping = ((Number) line.get("ping_ms")).intValue();
        speedtests.add(new LinkedHashMap<>(Map.of("when", System.currentTimeMillis(), "isp", line.get("isp"),
                "download", download, "upload", upload, "ping", ping)));
        return new Answer(200, Map.of("id", id, "request_id", id, "success", true,
                "payload", Map.of("ping", ping, "download", download * 1000, "upload", upload * 1000)));
    }

    // The speed test results from `from` to `to` (epoch ms), newest first, at most `limit` of them.
    private Answer speedtestResults(Map<String, String> query) {
        long from = Long.parseLong(query.getOrDefault("from", "0"));
        long to = Long.parseLong(query.getOrDefault("to", String.valueOf(Long.MAX_VALUE)));
        List<Object> results = new ArrayList<>();
        for (int i = speedtests.size() - 1; i >= 0 && results.size() < Integer.parseInt(query.getOrDefault("limit", "100")); i--) {
            long when = ((Number) speedtests.get(i).get("when")).longValue();
            if (when >= from && when <= to) results.add(new LinkedHashMap<>(speedtests.get(i)));
        }
        return new Answer(200, results);
    }

    // The visit times offered from `start` to `finish` (epoch ms): two arrival windows a day, 08:00-10:00 and 13:00-15:00 UTC.
    private Answer slots(Map<String, String> query) {
        long from = Long.parseLong(query.getOrDefault("start", "0"));
        long to = Long.parseLong(query.getOrDefault("finish", "0"));
        List<Object> slots = new ArrayList<>();
        for (long day = from - Math.floorMod(from, 86_400_000L); day < to; day += 86_400_000L) {
            for (int hour : new int[] {8, 13}) {
                Instant start = Instant.ofEpochMilli(day + hour * 3_600_000L);
                if (start.toEpochMilli() >= from && start.toEpochMilli() + 7_200_000L <= to) {
                    slots.add(List.of(start.toString(), start.plusSeconds(7_200).toString()));
                }
            }
        }
        return new Answer(200, Map.of("slots", slots, "duration", 120));
    }

    // Moves the appointment with this id to the arrival window the body gives (epoch ms).
    @SuppressWarnings("unchecked")
    private Answer reschedule(String id, Object body) {
        if (!(body instanceof Map<?, ?> fields)) return error(400, "expected a JSON object");
        for (Object o : lists.get("appointments")) {
            Map<String, Object> visit = (Map<String, Object>) ((Map<String, Object>) o).get("service_appointment");
            if (!id.equals(visit.get("id"))) continue;
            visit.put("arrival_window_start", fields.get("appointment_arrival_start"));
            visit.put("arrival_window_end", fields.get("appointment_arrival_end"));
            visit.put("sched_start_time", fields.get("appointment_arrival_start"));
            visit.put("sched_end_time", fields.get("appointment_arrival_end"));
            return new Answer(200, Map.of());
        }
        return error(404, "no appointment " + id);
    }

    /** Turns the tomahawk router's Wi-Fi on or off, as the cloud reports it (GET tomahawk/settings). */
    @SuppressWarnings("unchecked")
    public synchronized void setRouterWifi(boolean on) {
        Map<String, Object> settings = (Map<String, Object>) lists.get("tomahawk_settings").get(0);
        ((Map<String, Object>) settings.get("starry")).put("wifi_enabled", on ? "1" : "0");
    }

    /** The tomahawk router is restarted (by its owner, as the app asks): it no longer asks for a restart. */
    public synchronized void restartRouter() { restartPending = false; }

    /** The usersites a restart was asked for (POST reboot), oldest first. */
    public synchronized List<String> reboots() { return List.copyOf(reboots); }

    // The stats host's health of the station with this serial: the station reports while it is online
    // (its "online") and its site is up, so the latest sample is from now, its link up and DNS reached, with the account's wireless
    // devices as its clients; otherwise nothing reaches the host and there is no sample.
    @SuppressWarnings("unchecked")
    private Answer healthScore(String serial) {
        Map<String, Object> unit = null;
        for (Object o : lists.get("units")) if (serial.equals(((Map<String, Object>) o).get("serial"))) unit = (Map<String, Object>) o;
        if (unit == null) return error(404, "no unit with serial " + serial);
        if (outage || Boolean.FALSE.equals(unit.get("online"))) return new Answer(200, List.of());
        List<Object> clients = new ArrayList<>();
        for (Object o : lists.get("devices")) {
            Map<String, Object> d = (Map<String, Object>) o;
            if (Boolean.TRUE.equals(d.get("wireless"))) clients.add(Map.of("score", 100, "mac", d.get("mac")));
        }
        Map<String, Object> components = Map.of(
                "wireless", Map.of("score", 100, "data", Map.of("clients", clients)),
                "link-status", Map.of("score", 100, "data", Map.of("wandnsaccessible", true, "ethernetconnected", true)),
                "sofb", Map.of("score", 100, "data", Map.of("suboptimal-clients", List.of())),
                "dns-resolution", Map.of("score", 100));
        return new Answer(200, List.of(Map.of("when", System.currentTimeMillis(), "score", 100, "data", Map.of("components", components))));
    }

    /**
     * A device's data use from `from` to `to` (epoch ms) in slots of `segment` minutes (one slot when
     * absent): each slot's bytes are the sum of the device's samples in it.
     */
    @SuppressWarnings("unchecked")
    private Answer usage(Map<String, String> query) {
        long from = Long.parseLong(query.getOrDefault("from", "0"));
        long to = Long.parseLong(query.getOrDefault("to", String.valueOf(System.currentTimeMillis())));
        long slot = query.containsKey("segment") ? Long.parseLong(query.get("segment")) * 60_000 : Math.max(1, to - from);
        List<Object> slots = new ArrayList<>();
        for (long start = from; start < to; start += slot) {
            long bytes = 0;
            for (Object o : usageSamples) {
                Map<String, Object> sample = (Map<String, Object>) o;
                long when = ((Number) sample.get("when")).longValue();
                if (sample.get("mac").equals(query.get("mac")) && when >= start && when < start + slot) {
                    bytes += ((Number) sample.get("bytes")).longValue();
                }
            }
            slots.add(Map.of("bytesUsed", bytes, "when", start));
        }
        return new Answer(200, slots);
    }

    /**
     * The account's plan, its last charge (the latest of the seed's charges) and the upcoming invoice:
     * the plan's amount, one month after the last charge.
     */
    @SuppressWarnings("unchecked")
    private Answer billingSummary() {
        Map<String, Object> last = null;
        for (Object o : (List<Object>) billing.getOrDefault("charges", List.of())) {
            Map<String, Object> charge = (Map<String, Object>) o;
            if (last == null || ((String) charge.get("date")).compareTo((String) last.get("date")) > 0) last = charge;
        }
        Map<String, Object> plan = (Map<String, Object>) billing.get("plan");
        Map<String, Object> summary = new LinkedHashMap<>();
        summary.put("plan", plan);
        if (last != null) {
            summary.put("last_charge", last);
            Instant next = Instant.parse((String) last.get("date")).atZone(java.time.ZoneOffset.UTC).plusMonths(1).toInstant();
            summary.put("upcoming_invoice", Map.of("amount", plan.get("amount"), "date", next.toString()));
        }
        summary.put("default_payment_method", billing.get("payment_method"));
        return new Answer(200, summary);
    }

    // The announcements that have started and not ended (ISO-8601 start_time / end_time).
    @SuppressWarnings("unchecked")
    private List<Object> openMessages() {
        Instant now = Instant.now();
        List<Object> open = new ArrayList<>();
        for (Object o : marketMessages) {
            Map<String, Object> m = (Map<String, Object>) o;
            Object start = m.get("start_time"), end = m.get("end_time");
            if (start != null && Instant.parse((String) start).isAfter(now)) continue;
            if (end != null && !Instant.parse((String) end).isAfter(now)) continue;
            open.add(new LinkedHashMap<>(m));
        }
        return open;
    }

    private Map<String, Object> account(String token) {
        Map<String, Object> a = new LinkedHashMap<>();
        if (token != null) a.put("token", token);
        a.put("user", userView());
        for (String key : ACCOUNT_LISTS) a.put(key, copyList(lists.get(key)));
        return a;
    }

    private Map<String, Object> userView() { return new LinkedHashMap<>(user); }

    @SuppressWarnings("unchecked")
    private static List<Object> copyList(List<Object> items) {
        List<Object> out = new ArrayList<>();
        for (Object o : items) out.add(o instanceof Map<?, ?> m ? new LinkedHashMap<>((Map<String, Object>) m) : o);
        return out;
    }

    private static Map<String, Object> strings(Map<?, ?> fields) {
        Map<String, Object> out = new LinkedHashMap<>();
        fields.forEach((k, v) -> out.put(String.valueOf(k), v));
        return out;
    }

    private String issueToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        String token = HexFormat.of().formatHex(b);
        tokens.put(token, (String) user.get("_id"));
        return token;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> findById(String list, String id) {
        for (Object o : lists.get(list)) {
            Map<String, Object> m = (Map<String, Object>) o;
            if (id.equals(m.get("_id"))) return m;
        }
        return null;
    }

    private boolean signedIn(List<String> auth) {
        for (String value : auth) {
            for (String c : candidates(value)) if (tokens.containsKey(c)) return true;
        }
        return false;
    }

    // --- the Authorization header ---

    // The app sends its token as "Basic " + base64(token + ":") (SingleTokenAuthInterceptor with
    // Base64CredentialsEncoder.first). A bare value or "Bearer <value>" is taken as well.
    private static List<String> candidates(String value) {
        List<String> out = new ArrayList<>();
        String v = value.trim();
        out.add(v);
        if (v.regionMatches(true, 0, "Bearer ", 0, 7)) out.add(v.substring(7).trim());
        String decoded = decodeBasic(v);
        if (decoded != null) {
            out.add(decoded);
            if (decoded.indexOf(':') >= 0) out.add(decoded.substring(0, decoded.indexOf(':')));
        }
        return out;
    }

    // "Basic <base64 or base64url>" -> decoded text, or null.
    private static String decodeBasic(String value) {
        String v = value.trim();
        if (!v.regionMatches(true, 0, "Basic ", 0, 6)) return null;
        String b64 = v.substring(6).trim().replace('-', '+').replace('_', '/');
        if (b64.endsWith(":")) b64 = b64.substring(0, b64.length() - 1);
        try {
            return new String(Base64.getDecoder().decode(b64), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    // The query's parameters, decoded.
    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    private static String path(HttpExchange ex) {
        String p = ex.getRequestURI().getPath();
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    // The request body parsed as JSON, or a form body as a map of its fields, else null.
    private static Object body(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] bytes = ex.getRequestBody().readAllBytes();
        if (bytes.length == 0 || type == null) return null;
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        if (type.toLowerCase(Locale.ROOT).contains("x-www-form-urlencoded")) {
            Map<String, Object> form = new LinkedHashMap<>();
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
            return form;
        }
        if (!type.toLowerCase(Locale.ROOT).contains("json")) return null;
        return text.isEmpty() ? null : Json.parse(text);
    }

    private static List<String> headers(HttpExchange ex, String name) {
        List<String> values = ex.getRequestHeaders().get(name);
        return values == null ? List.of() : values;
    }

    private static Answer unauthorized() { return error(401, "unauthorized"); }

    private static Answer error(int status, String message) {
        return new Answer(status, Map.of("error", message));
    }

    /** Usage: CloudServer [port (0 = any free port)] [seed.json]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path seed = args.length > 1 ? Path.of(args[1]) : DEFAULT_SEED;
        CloudServer s = new CloudServer(seed);
        s.start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println(s.url());
    }
}
