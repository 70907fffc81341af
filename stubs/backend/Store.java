/*
 * Holds an in-memory shop backend: the constructor parses the seed with Gson, links each sale node
 * to its parent, and indexes products by group id and by size (variant) id so that lookups accept
 * either kind of id. Sign-in compares an MD5 hash with the stored one and opens a random-hex
 * session, and a bearer token maps to a session that tokenMember checks on each call. Refusals are
 * thrown as Fail, which carries a code and an HTTP status. Adding to a basket takes units out of
 * the variant's stock at once. That stock goes back when a line is deleted or lowered, when the
 * account is closed, or when basket() finds the basket older than basketMinutes since its last
 * touch. pay turns the lines into an Order, raises each product's sold count and drops the basket.
 * Catalogue search, facet counts and sorting run over the open sales only through isOpen, which
 * uses the root sale's window.
 */
package backend;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.Normalizer;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.stream.Collectors;

/**
 * State of the stand-in backend, held in memory: seeded from seed.json at start, then changed
 * only by the requests the three APIs receive.
 */
final class Store {

    /** A refused request: code is the GraphQL bzcCode, status the HTTP status the REST APIs send. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;
        final int status;

        Fail(String code, int status, String message) {
            super(message);
            this.code = code;
            this.status = status;
        }
    }

    static final class Country { int iso; String name, alpha2; }
    static final class Universe { String type, label, url, target; }
    static final class Slider { String universe, name, image, url, target, color; int position; }
    static final class Notif { String key, title; }
    static final class Node {
        long id; String name; List<String> universes = List.of(); List<Map<String, Object>> stickers = List.of();
        int startDays, endDays, deliveryMinDays, deliveryMaxDays;
        boolean lasting, wine, under18, adultsOnly, showBrandName;
        List<Node> categories = List.of();
        transient Node parent;
        transient LocalDateTime start, end;
        Node root() { return parent == null ? this : parent.root(); }
    }
    static final class Size { int productId, stock, max; String size; }
    static final class Product {
        int groupId, sold; long saleId; String title, brand, description, specs, gender, color, colorFamily, category, region,
                wineStorage, ecoParticipation, shippingSize = "SMALL";
        double publicPrice, sellPrice; boolean adult, virtual;
        List<String> images = List.of(), ecoLabels = List.of(); List<Size> sizes = List.of();
        int primaryId() { return sizes.get(0).productId; }
        boolean hasStock() { return sizes.stream().anyMatch(s -> s.stock > 0); }
    }
    static final class Relay { String idRelay, relayType, name, address, postCode, city; int codeRelay; double latitude, longitude; }
    static final class Address {
        int id, countryIso = 250; String title, civility, lastname, firstname, address, additionalAddress, postCode, city, phone,
                floor, doorCode, doorCode2, comment;
        double latitude, longitude; boolean isSelected;
    }
    static final class Voucher { int id, expireDays; String commercialName, category; double value, minOrder; boolean isSelected; }
    static final class Invite { String email, date; }
    static final class Member {
        int id; String email, password, civility, firstName, lastName, birthDate, phone, createdAt, partnerName,
                status = "ACTIVE", pushToken, advertisingId;
        int countryIso = 250; boolean daily, weekly, partner, push, vip;
        List<String> searchHistory = new ArrayList<>(); List<Integer> lastSeen = new ArrayList<>();
        Map<String, Boolean> notifications = new HashMap<>(); List<Invite> invited = new ArrayList<>();
        List<Address> addresses = new ArrayList<>(); List<Voucher> vouchers = new ArrayList<>();
        List<String[]> alerts = new ArrayList<>();
        boolean female() { return !"MR".equals(civility); }
    }
    static final class OrderLine { int productId, qty, delivered; double price; }
    static final class Order {
        int id, memberId; String createdAt, status, statusColor; double shipping; List<String> address = List.of();
        List<OrderLine> lines = List.of();
        double total() { return round(lines.stream().mapToDouble(l -> l.price * l.qty).sum() + shipping); }
    }
    static final class Seed {
        String minVersion; double vipPrice, vatRate; int basketMinutes; Map<String, Double> shipping;
        List<String> loginBackgrounds; Map<String, List<String>> abTests; List<Country> countries; List<Universe> universes;
        List<Slider> sliders; List<Notif> notifications; List<Node> sales; List<Product> products; List<Relay> relays;
        List<Member> members; List<Order> orders;
    }
    static final class Line { int basketProductId, productId; double price, publicPrice; int qty; }
    static final class Basket {
        int id, vipId; List<Line> lines = new ArrayList<>(); long updatedAt, expiresAt;
        String homeSmall, homeBig, relayType, relayId;
    }
    static final class Session { String id; int memberId; long expiresAt; }
    static final class Token { String sessionId; long expiresAt; }
    static final class Reset { String token; int memberId; long expiresAt; boolean used; }

    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final long SESSION_MS = 30L * 24 * 3600 * 1000, TOKEN_MS = 24L * 3600 * 1000, RESET_MS = 3600 * 1000;
    static final String[][] FACETS = {{"gender", "Genre"}, {"sizeDatas.standardSize", "Taille"}, {"brand", "Marque"},
            {"colorFamilyDatas.colorFamilyLabel", "Couleur"}, {"priceRange", "Prix"}, {"discountRange", "Remise"},
            {"category", "Catégorie"}, {"region", "Région"}, {"ecoResponsibleLabel.facetEcoResponsibleLabel", "Éco-responsable"}};

    final Seed seed;
    final Map<Long, Node> nodes = new LinkedHashMap<>();
    final Map<Integer, Product> groups = new LinkedHashMap<>(), byVariant = new HashMap<>();
    final Map<Integer, Size> variants = new HashMap<>();
    final Map<Integer, Member> members = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Token> tokens = new HashMap<>();
    final Map<String, Reset> resets = new LinkedHashMap<>();
    final Map<Integer, Basket> baskets = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final Map<String, String> abVersions = new HashMap<>();
    final Map<String, Integer> searchCounts = new HashMap<>();
    final List<String> events = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int seq = 1_000_000;

    Store() {
        seed = new Gson().fromJson(new InputStreamReader(Backend.class.getResourceAsStream("/backend/seed.json"),
                StandardCharsets.UTF_8), Seed.class);
        LocalDate today = LocalDate.now();
        for (Node root : seed.sales) {
            root.start = today.plusDays(root.startDays).atTime(7, 0);
            root.end = today.plusDays(root.endDays).atTime(6, 0);
            index(root, null);
        }
        for (Product p : seed.products) {
            groups.put(p.groupId, p);
            for (Size s : p.sizes) { byVariant.put(s.productId, p); variants.put(s.productId, s); }
        }
        for (Member m : seed.members) {
            members.put(m.id, m);
            for (String term : m.searchHistory) searchCounts.merge(term, 1, Integer::sum);
        }
        orders.addAll(seed.orders);
    }

    private void index(Node node, Node parent) {
        node.parent = parent;
        nodes.put(node.id, node);
        for (Node child : node.categories) index(child, node);
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** Wall-clock millis read through java.time, so that a host that rewrites System.currentTimeMillis() can't skew them. */
    static long now() { return java.time.Instant.now().toEpochMilli(); }

    static double round(double v) { return Math.round(v * 100) / 100.0; }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    static long epoch(LocalDateTime t) { return t.atZone(ZoneId.systemDefault()).toEpochSecond(); }

    static String norm(String s) {
        return s == null ? "" : Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).trim();
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return String.format("%0" + (bytes * 2) + "x", new BigInteger(1, b));
    }

    int nextId() { return ++seq; }

    static Fail fail(String code, int status, String message) { return new Fail(code, status, message); }

    Country country(int iso) {
        return seed.countries.stream().filter(c -> c.iso == iso).findFirst().orElse(seed.countries.get(0));
    }

    boolean isOpen(Node sale, LocalDateTime at) {
        Node root = sale.root();
        return !root.start.isAfter(at) && root.end.isAfter(at);
    }

    Node node(String id) {
        Node n = nodes.get(parseLong(id));
        if (n == null) throw fail("ERROR_NOT_FOUND", 404, "Vente introuvable");
        return n;
    }

    static long parseLong(String s) {
        try { return Long.parseLong(s.trim()); } catch (Exception e) { return -1; }
    }

    Product product(String id) {
        int key = (int) parseLong(id);
        Product p = groups.containsKey(key) ? groups.get(key) : byVariant.get(key);
        if (p == null) throw fail("ERROR_NOT_FOUND", 404, "Produit introuvable");
        return p;
    }

    Node saleOf(Product p) { return nodes.get(p.saleId); }

    // ---- members, sessions, tokens -----------------------------------------------------------------

    Member byEmail(String email) {
        return members.values().stream().filter(m -> m.email.equalsIgnoreCase(email == null ? "" : email.trim()))
                .findFirst().orElse(null);
    }

    Session openSession(Member m) {
        Session s = new Session();
        s.id = randomHex(16);
        s.memberId = m.id;
        s.expiresAt = now() + SESSION_MS;
        sessions.put(s.id, s);
        return s;
    }

    Session signIn(String email, String passwordMd5) {
        Member m = byEmail(email);
        if (m == null || "CLOSED".equals(m.status)) throw fail("ERROR_BAD_REQUEST", 400, "Aucun compte n'existe pour cette adresse e-mail");
        if (!m.password.equalsIgnoreCase(passwordMd5 == null ? "" : passwordMd5.trim()))
            throw fail("ERROR_BAD_REQUEST", 400, "Mot de passe incorrect");
        return openSession(m);
    }

    /** The live session of that id, or null. */
    Session session(String id) {
        Session s = id == null ? null : sessions.get(id.trim());
        if (s == null || s.expiresAt < now()) return null;
        Member m = members.get(s.memberId);
        return m == null || "CLOSED".equals(m.status) ? null : s;
    }

    String issueToken(Session s) {
        Token t = new Token();
        t.sessionId = s.id;
        t.expiresAt = now() + TOKEN_MS;
        String jwt = randomHex(24);
        tokens.put(jwt, t);
        return jwt;
    }

    /** The member of a bearer token; null when no token is sent and optional is true. */
    Member tokenMember(String authorization, boolean optional) {
        String jwt = authorization == null ? "" : authorization.replaceFirst("(?i)^Bearer\\s*", "").trim();
        if (jwt.isEmpty() && optional) return null;
        Token t = tokens.get(jwt);
        if (t == null) throw fail("ERROR_UNAUTHORIZED", 401, "Authentification requise");
        Session s = session(t.sessionId);
        if (t.expiresAt < now() || s == null)
            throw fail("ERROR_TOKEN_EXPIRED_GENERIC", 401, "Session expirée");
        return members.get(s.memberId);
    }

    Member register(String civility, String first, String last, String email, String password, String birthDate,
                    Integer countryIso, boolean partner, String partnerName) {
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
            throw fail("ERROR_BAD_REQUEST", 400, "Adresse e-mail invalide");
        if (byEmail(email) != null) throw fail("ERROR_BAD_REQUEST", 400, "Un compte existe déjà pour cette adresse e-mail");
        if (password == null || password.length() < 6) throw fail("ERROR_BAD_REQUEST", 400, "Le mot de passe doit faire au moins 6 caractères");
        if (first == null || first.isBlank() || last == null || last.isBlank())
            throw fail("ERROR_BAD_REQUEST", 400, "Nom et prénom obligatoires");
        Member m = new Member();
        m.id = members.keySet().stream().max(Integer::compare).orElse(0) + 1;
        m.email = email.trim();
        m.password = md5(password);
        m.civility = civility == null ? "MME" : civility;
        m.firstName = first.trim();
        m.lastName = last.trim();
        m.birthDate = birthDate;
        m.createdAt = LocalDate.now().toString();
        m.countryIso = countryIso == null ? 250 : countryIso;
        m.partner = partner;
        m.partnerName = partnerName;
        for (Notif n : seed.notifications) m.notifications.put(n.key, true);
        members.put(m.id, m);
        return m;
    }

    Reset forgot(String email) {
        Member m = byEmail(email);
        if (m == null || "CLOSED".equals(m.status)) throw fail("ERROR_NOT_FOUND", 404, "Aucun compte n'existe pour cette adresse e-mail");
        Reset r = new Reset();
        r.token = randomHex(16);
        r.memberId = m.id;
        r.expiresAt = now() + RESET_MS;
        resets.put(r.token, r);
        events.add("reset-link /login/resetPassword/token/" + r.token + "/idMembre/" + m.id);
        return r;
    }

    Member resetPassword(String memberId, String token, String password) {
        Reset r = token == null ? null : resets.get(token.trim());
        if (r == null || r.used || r.expiresAt < now() || r.memberId != parseLong(memberId))
            throw fail("ERROR_BAD_REQUEST", 400, "Lien de réinitialisation invalide ou expiré");
        if (password == null || password.length() < 6) throw fail("ERROR_BAD_REQUEST", 400, "Le mot de passe doit faire au moins 6 caractères");
        r.used = true;
        Member m = members.get(r.memberId);
        m.password = md5(password);
        return m;
    }

    void closeAccount(Member m) {
        m.status = "CLOSED";
        sessions.values().removeIf(s -> s.memberId == m.id);
        tokens.values().removeIf(t -> !sessions.containsKey(t.sessionId));
        Basket b = baskets.remove(m.id);
        if (b != null) for (Line l : b.lines) variants.get(l.productId).stock += l.qty;
    }

    List<Order> ordersOf(Member m) {
        return orders.stream().filter(o -> o.memberId == m.id).sorted(Comparator.comparing((Order o) -> o.createdAt).reversed())
                .collect(Collectors.toList());
    }

    long birthEpoch(Member m) {
        return m.birthDate == null || m.birthDate.isEmpty() ? -1 : epoch(LocalDate.parse(m.birthDate).atStartOfDay());
    }

    int age(Member m) {
        return m.birthDate == null || m.birthDate.isEmpty() ? 0 : (int) ChronoUnit.YEARS.between(LocalDate.parse(m.birthDate), LocalDate.now());
    }

    int daysFromRegister(Member m) { return (int) ChronoUnit.DAYS.between(LocalDate.parse(m.createdAt), LocalDate.now()); }

    long lastOrderEpoch(Member m) {
        List<Order> list = ordersOf(m);
        return list.isEmpty() ? 0 : epoch(LocalDateTime.parse(list.get(0).createdAt));
    }

    void addSearch(Member m, String term) {
        String t = term == null ? "" : term.trim();
        if (t.isEmpty()) return;
        m.searchHistory.removeIf(s -> s.equalsIgnoreCase(t));
        m.searchHistory.add(0, t);
        while (m.searchHistory.size() > 10) m.searchHistory.remove(10);
    }

    void seen(Member m, int groupId) {
        if (m == null || !groups.containsKey(groupId)) return;
        m.lastSeen.remove(Integer.valueOf(groupId));
        m.lastSeen.add(0, groupId);
        while (m.lastSeen.size() > 20) m.lastSeen.remove(20);
    }

    // ---- catalogue -------------------------------------------------------------------------------

    List<Product> productsUnder(Node node) {
        Set<Long> ids = new HashSet<>();
        Deque<Node> todo = new ArrayDeque<>(List.of(node));
        while (!todo.isEmpty()) { Node n = todo.pop(); ids.add(n.id); todo.addAll(n.categories); }
        return seed.products.stream().filter(p -> ids.contains(p.saleId)).collect(Collectors.toList());
    }

    List<Product> search(String text) {
        String q = norm(text);
        LocalDateTime now = LocalDateTime.now();
        return seed.products.stream().filter(p -> isOpen(saleOf(p), now)).filter(p -> q.isEmpty()
                || (norm(p.title) + " " + norm(p.brand) + " " + norm(p.category) + " " + norm(p.description)).contains(q))
                .collect(Collectors.toList());
    }

    static int discount(Product p) { return p.publicPrice <= 0 ? 0 : (int) Math.round((1 - p.sellPrice / p.publicPrice) * 100); }

    static String priceRange(Product p) {
        double v = p.sellPrice;
        return v < 50 ? "0-50" : v < 100 ? "50-100" : v < 200 ? "100-200" : v < 500 ? "200-500" : "500+";
    }

    static String discountRange(Product p) {
        int d = discount(p);
        return d < 30 ? "0-30%" : d < 50 ? "30-50%" : d < 70 ? "50-70%" : "70%+";
    }

    static List<String> facetValues(Product p, String facet) {
        switch (facet) {
            case "gender": return p.gender == null ? List.of() : List.of(p.gender);
            case "sizeDatas.standardSize": return p.sizes.stream().map(s -> s.size).filter(s -> !"T.U".equals(s)).collect(Collectors.toList());
            case "brand": return List.of(p.brand);
            case "colorFamilyDatas.colorFamilyLabel": return p.colorFamily == null ? List.of() : List.of(p.colorFamily);
            case "priceRange": return List.of(priceRange(p));
            case "discountRange": return List.of(discountRange(p));
            case "category": return p.category == null ? List.of() : List.of(p.category);
            case "region": return p.region == null ? List.of() : List.of(p.region);
            case "ecoResponsibleLabel.facetEcoResponsibleLabel": return p.ecoLabels.isEmpty() ? List.of() : List.of("Éco-responsable");
            default: return List.of();
        }
    }

    /** AND across facets, OR within one facet's options; the facet named except is left out. */
    static List<Product> filter(List<Product> list, Map<String, List<String>> filters, String except) {
        return list.stream().filter(p -> filters.entrySet().stream().allMatch(f -> f.getKey().equals(except)
                || f.getValue().isEmpty() || facetValues(p, f.getKey()).stream().anyMatch(f.getValue()::contains)))
                .collect(Collectors.toList());
    }

    static List<Map<String, Object>> facets(List<Product> list, Map<String, List<String>> filters) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String[] facet : FACETS) {
            Map<String, Integer> counts = new TreeMap<>();
            for (Product p : filter(list, filters, facet[0]))
                for (String v : new LinkedHashSet<>(facetValues(p, facet[0]))) counts.merge(v, 1, Integer::sum);
            if (counts.isEmpty()) continue;
            List<Map<String, Object>> options = new ArrayList<>();
            counts.forEach((k, v) -> options.add(new LinkedHashMap<>(Map.of("name", k, "count", v))));
            out.add(new LinkedHashMap<>(Map.of("name", facet[0], "label", facet[1], "options", options)));
        }
        return out;
    }

    static List<Product> sort(List<Product> list, String sort) {
        List<Product> out = new ArrayList<>(list);
        if ("PRICE_ASC".equals(sort)) out.sort(Comparator.comparingDouble(p -> p.sellPrice));
        else if ("PRICE_DESC".equals(sort)) out.sort(Comparator.comparingDouble((Product p) -> p.sellPrice).reversed());
        else if ("SALES_QUANTITY_DESC".equals(sort)) out.sort(Comparator.comparingInt((Product p) -> p.sold).reversed());
        return out;
    }

    // ---- basket ----------------------------------------------------------------------------------

    Basket basket(Member m) {
        Basket b = baskets.computeIfAbsent(m.id, k -> { Basket n = new Basket(); n.id = 7_000_000 + m.id; return n; });
        long now = now();
        if (!b.lines.isEmpty() && b.expiresAt < now) {
            for (Line l : b.lines) variants.get(l.productId).stock += l.qty;
            b.lines.clear();
            touch(b);
        }
        return b;
    }

    void touch(Basket b) {
        b.updatedAt = now();
        b.expiresAt = b.updatedAt + seed.basketMinutes * 60_000L;
    }

    int remaining(Basket b) {
        return b.lines.isEmpty() ? 0 : (int) Math.max(0, (b.expiresAt - now()) / 1000);
    }

    int productCount(Basket b) { return b.lines.stream().mapToInt(l -> l.qty).sum(); }

    Line line(Basket b, String basketProductId) {
        long id = parseLong(basketProductId);
        return b.lines.stream().filter(l -> l.basketProductId == id).findFirst().orElse(null);
    }

    Basket add(Member m, String productId, int qty) {
        Size size = variants.get((int) parseLong(productId));
        if (size == null) throw fail("ERROR_NOT_FOUND", 404, "Produit introuvable");
        Product p = byVariant.get(size.productId);
        if (!isOpen(saleOf(p), LocalDateTime.now())) throw fail("ERROR_BAD_REQUEST", 400, "Cette vente est terminée");
        if (qty < 1) throw fail("ERROR_BAD_REQUEST", 400, "Quantité invalide");
        Basket b = basket(m);
        Line l = b.lines.stream().filter(x -> x.productId == size.productId).findFirst().orElse(null);
        int already = l == null ? 0 : l.qty;
        if (already + qty > size.max) throw fail("ERROR_STOCK", 400, "Quantité maximale de " + size.max + " atteinte pour ce produit");
        if (size.stock < qty) throw fail("ERROR_STOCK", 400, "Stock insuffisant pour ce produit");
        if (l == null) {
            l = new Line();
            l.basketProductId = nextId();
            l.productId = size.productId;
            l.price = p.sellPrice;
            l.publicPrice = p.publicPrice;
            b.lines.add(l);
        }
        l.qty += qty;
        size.stock -= qty;
        touch(b);
        return b;
    }

    Basket setQuantity(Member m, String basketProductId, int qty) {
        Basket b = basket(m);
        Line l = line(b, basketProductId);
        if (l == null) throw fail("ERROR_NOT_FOUND", 404, "Cet article n'est plus dans le panier");
        if (qty == 0) return delete(m, basketProductId);
        Size size = variants.get(l.productId);
        if (qty < 0 || qty > Math.min(size.max, l.qty + size.stock)) throw fail("ERROR_STOCK", 400, "Quantité non disponible");
        size.stock -= qty - l.qty;
        l.qty = qty;
        touch(b);
        return b;
    }

    Basket delete(Member m, String basketProductId) {
        Basket b = basket(m);
        Line l = line(b, basketProductId);
        if (l != null) {
            variants.get(l.productId).stock += l.qty;
            b.lines.remove(l);
        } else if (b.vipId != 0 && b.vipId == parseLong(basketProductId)) {
            b.vipId = 0;
        } else throw fail("ERROR_NOT_FOUND", 404, "Cet article n'est plus dans le panier");
        touch(b);
        return b;
    }

    Basket addVip(Member m) {
        Basket b = basket(m);
        if (b.vipId == 0) b.vipId = nextId();
        touch(b);
        return b;
    }

    double productsPrice(Basket b) { return round(b.lines.stream().mapToDouble(l -> l.price * l.qty).sum()); }

    double voucherTotal(Member m, Basket b) {
        double products = productsPrice(b);
        return m.vouchers.stream().filter(v -> v.isSelected && products >= v.minOrder).mapToDouble(v -> v.value).sum();
    }

    double totalPrice(Member m, Basket b) {
        return round(Math.max(0, productsPrice(b) + (b.vipId != 0 ? seed.vipPrice : 0) - voucherTotal(m, b)));
    }

    boolean has(Basket b, String shippingSize) {
        return b.lines.stream().map(l -> byVariant.get(l.productId)).anyMatch(p -> !p.virtual && shippingSize.equals(p.shippingSize));
    }

    /** The chosen shipping cost, or null until a mode is chosen. */
    Double shippingCost(Basket b) {
        Map<String, Double> r = seed.shipping;
        if (b.relayId != null) return r.get("relay");
        if (b.homeSmall == null && b.homeBig == null) return null;
        double cost = 0;
        if (has(b, "SMALL")) cost += r.get("homeSmallStandard");
        if (has(b, "BIG")) cost += r.get("PREMIUM".equals(b.homeBig) ? "homeBigPremium" : "homeBigStandard");
        return cost;
    }

    Relay relay(String id) {
        return seed.relays.stream().filter(r -> r.idRelay.equals(id)).findFirst().orElse(null);
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return round(6371 * 2 * Math.asin(Math.sqrt(a)));
    }

    /** Pays the basket: the order is created, the stock sold, the basket emptied. */
    Order pay(Member m) {
        Basket b = basket(m);
        if (b.lines.isEmpty()) throw fail("ERROR_NOT_FOUND", 404, "Votre panier est vide");
        Order o = new Order();
        o.id = orders.stream().mapToInt(x -> x.id).max().orElse(90000) + 1;
        o.memberId = m.id;
        o.createdAt = LocalDateTime.now().withNano(0).format(DATE_TIME);
        o.status = "En préparation";
        o.statusColor = "#F57C00";
        Double shipping = shippingCost(b);
        o.shipping = shipping == null ? 0 : shipping;
        double discount = voucherTotal(m, b);
        o.lines = new ArrayList<>();
        for (Line l : b.lines) {
            OrderLine ol = new OrderLine();
            ol.productId = l.productId;
            ol.qty = l.qty;
            ol.price = l.price;
            o.lines.add(ol);
            byVariant.get(l.productId).sold += l.qty;
        }
        if (b.vipId != 0) { m.vip = true; o.shipping += seed.vipPrice; }
        o.shipping = round(o.shipping - discount);
        Relay relay = b.relayId == null ? null : relay(b.relayId);
        Address a = m.addresses.stream().filter(x -> x.isSelected).findFirst().orElse(null);
        if (relay != null) o.address = List.of(relay.name, relay.address, relay.postCode + " " + relay.city);
        else if (a != null) o.address = List.of(a.firstname + " " + a.lastname, a.address, a.postCode + " " + a.city, country(a.countryIso).name);
        m.vouchers.removeIf(v -> v.isSelected && discount > 0);
        orders.add(o);
        baskets.remove(m.id);
        return o;
    }
}
