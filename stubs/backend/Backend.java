/*
 * Stands in for the company's backend, which can't be had here: one small in-process server on a free
 * port of 127.0.0.1 serving the "flux" REST API, the WS REST API under /ws/, GraphQL (/graphql and
 * /gateway/graphql) and the web pages the app opens (payment page, help pages). State lives in memory,
 * seeded from seed.json beside this file.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import backend.Store.*;

import static backend.Gql.map;

public final class Backend {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    private static final String[] DAYS = {"lun", "mar", "mer", "jeu", "ven", "sam", "dim"};

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Store store = new Store();
    private final Gql gql;

    private Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        gql = new Gql(store, baseUrl());
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public static Backend start() {
        try {
            return new Backend();
        } catch (IOException e) {
            throw new IllegalStateException("stand-in backend could not start", e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    /** The oldest app version that may go on without updating: an older one is forced to update. */
    public void setMinVersion(String version) { store.seed.minVersion = version; }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        Backend backend = start();
        System.out.println(backend.baseUrl());
        Thread.currentThread().join();
    }

    // ---- transport ---------------------------------------------------------------------------------

    /** One request: path without double slashes, query and form parameters, headers, body. */
    private static final class Req {
        String method, path, body, contentType;
        Map<String, String> params = new LinkedHashMap<>();
        HttpExchange ex;

        String p(String name) { return params.get(name); }

        String header(String name) { return ex.getRequestHeaders().getFirst(name); }
    }

    private static final class Res {
        int status = 200; String type = "application/json; charset=utf-8", location, disposition; byte[] body;

        static Res json(int status, Object value) {
            Res r = new Res();
            r.status = status;
            r.body = GSON.toJson(value).getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Res html(String title, String content) {
            Res r = new Res();
            r.type = "text/html; charset=utf-8";
            r.body = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                    + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + content + "</body></html>").getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Res redirect(String location) {
            Res r = json(302, map("location", location));
            r.location = location;
            return r;
        }
    }

    static String esc(String s) { return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }

    private static void parse(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            if (!into.containsKey(k) || into.get(k).isEmpty()) into.put(k, v);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req req = new Req();
            req.ex = ex;
            req.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            req.path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            req.body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            req.contentType = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("");
            parse(ex.getRequestURI().getRawQuery(), req.params);
            if (req.contentType.startsWith("application/x-www-form-urlencoded")) parse(req.body, req.params);
            res = route(req);
        } catch (Fail e) {
            res = Res.json(e.status, map("message", e.getMessage(), "errors", List.of(e.getMessage())));
        } catch (RuntimeException e) {
            res = Res.json(500, map("bHasError", true, "sError", String.valueOf(e), "message", String.valueOf(e), "errors", List.of()));
        }
        ex.getResponseHeaders().set("Content-Type", res.type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        if (res.location != null) ex.getResponseHeaders().set("Location", res.location);
        if (res.disposition != null) ex.getResponseHeaders().set("Content-Disposition", res.disposition);
        ex.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(res.body); }
    }

    private Res route(Req req) {
        String path = req.path;
        if (path.equals("/graphql") || path.equals("/gateway/graphql")) {
            Map<String, Object> body = req.body.isBlank() ? Map.of() : GSON.fromJson(req.body, new TypeToken<Map<String, Object>>() {}.getType());
            return Res.json(200, gql.execute(body, req.header("Authorization")));
        }
        if (path.startsWith("/img/")) {
            Res r = new Res();
            r.type = "image/png";
            r.body = PNG;
            return r;
        }
        synchronized (store) {
            if (path.startsWith("/ws/")) return ws(req, path.substring(3));
            Res page = page(req, path);
            return page != null ? page : flux(req, path.endsWith("/") && path.length() > 1 ? path.substring(0, path.length() - 1) : path);
        }
    }

    // ---- flux REST (Retrofit 1 Api via ApiManager, Retrofit 2 Services) -------------------------------

    private Session fluxSession(Req req) {
        Session s = store.session(req.p("sSessionId"));
        if (s == null) s = store.session(req.header("idSession"));
        String cookie = Objects.toString(req.header("Cookie"), "").replaceAll(".*\\bssession=([^;]*).*", "$1");
        return s != null ? s : store.session(cookie);
    }

    private Map<String, Object> envelope(Session s, Object data) {
        Member m = s == null ? null : store.members.get(s.memberId);
        long now = Store.now() / 1000;
        Map<String, Object> o = map("bHasError", false, "sError", null, "iCurrentDate", now,
                "iExpirationDate", s == null ? now : s.expiresAt / 1000, "sSessionId", s == null ? "" : s.id,
                "iMembreId", String.valueOf(m == null ? 0 : m.id), "bPushEnabled", m != null && m.push,
                "sOpenSalesMD5", Store.md5(store.seed.sales.stream().filter(n -> store.isOpen(n, LocalDateTime.now()))
                        .map(n -> String.valueOf(n.id)).collect(Collectors.joining(","))));
        if (m != null) {
            Basket b = store.basket(m);
            o.put("member", map("sFirstName", m.firstName, "iOrderCount", store.ordersOf(m).size(), "iMembreId", String.valueOf(m.id),
                    "sSessionId", s.id, "iBirthDay", store.birthEpoch(m), "daysFromRegistration", store.daysFromRegister(m),
                    "lastOrderDate", store.lastOrderEpoch(m)));
            o.put("aBasket", map("aVoucher", m.vouchers.stream().filter(v -> v.isSelected).map(this::voucher).toList(),
                    "fShippingPrice", 0, "iLifetime", store.remaining(b), "iNbProduit", store.productCount(b)));
        }
        o.put("aData", data);
        return o;
    }

    private static Res fluxError(String message) {
        return Res.json(200, map("bHasError", true, "sError", message, "iMembreId", "0", "sSessionId", "",
                "content", map("message", message, "success", false), "aData", map("sError", message)));
    }

    private Res flux(Req req, String path) {
        Session s = fluxSession(req);
        Member m = s == null ? null : store.members.get(s.memberId);
        try {
            switch (path) {
                case "/home/signIn": {
                    Session opened = store.signIn(req.p("sEmail"), req.p("sPassword"));
                    Member who = store.members.get(opened.memberId);
                    return Res.json(200, envelope(opened, map("bIsConnected", true, "infoMembre", wsMember(who), "sMessage", null,
                            "nNeedUpdateApp", Gql.compareVersions(req.p("versionApp"), store.seed.minVersion) < 0, "sError", null)));
                }
                case "/home/register": {
                    if (!"1".equals(req.p("cgv"))) throw Store.fail("ERROR_BAD_REQUEST", 400, "Vous devez accepter les conditions générales de vente");
                    String civ = req.p("civ") == null ? "" : req.p("civ");
                    Member created = store.register(civ.equals("1") || civ.startsWith("M.") || civ.equals("MR") ? "MR" : "MME",
                            req.p("prenom"), req.p("nom"), req.p("email"), req.p("password"), isoDate(req.p("birthday")), 250,
                            "1".equals(req.p("partner")), blankToNull(req.p("operation")));
                    return Res.json(200, envelope(store.openSession(created), map("bIsRegistered", true, "sError", null)));
                }
                case "/login/ajaxSendResetPasswordLink": {
                    String refused = null;
                    try { store.forgot(req.p("email")); } catch (Fail e) { refused = e.getMessage(); }
                    Map<String, Object> o = envelope(s, map("bEmailSent", refused == null));
                    o.put("content", map("message", refused != null ? refused : "Un e-mail de réinitialisation a été envoyé à " + req.p("email")));
                    return Res.json(200, o);
                }
                case "/login/ajaxResetPasswordAction": {
                    if (!Objects.equals(req.p("password"), req.p("passwordConfirm")))
                        throw Store.fail("ERROR_BAD_REQUEST", 400, "Les mots de passe ne correspondent pas");
                    store.resetPassword(req.p("idMembre"), req.p("token"), req.p("password"));
                    Map<String, Object> o = envelope(s, null);
                    o.put("content", map("message", "Votre mot de passe a été modifié", "success", true));
                    return Res.json(200, o);
                }
                case "/home/loginbackground":
                    return Res.json(200, envelope(s, map("payload", map("aImages", store.seed.loginBackgrounds.stream().map(gql::abs).toList()))));
                case "/home/updateAdvertisingId":
                    if (m != null) m.advertisingId = req.p("iAdvertisingId");
                    store.events.add("advertisingId " + req.p("iAdvertisingId"));
                    return Res.json(200, envelope(s, map("bUpdated", m != null)));
                case "/vente/sale": return Res.json(200, envelope(s, ambiance(store.node(req.p("iCategoryId")))));
                case "/vente/indexUnsigned": return Res.json(200, envelope(s, saleList()));
                case "/vente/categorieListing": {
                    Node n = store.node(req.p("iCategorieId"));
                    return Res.json(200, envelope(s, map("aVente", legacySale(n.root()), "aProducts", store.productsUnder(n).stream().map(this::legacyProduct).toList(),
                            "aCategorie", map("sNom", n.name, "iCategorieId", String.valueOf(n.id)),
                            "families", List.of(map("name", "Tailles", "sizes", store.productsUnder(n).stream().flatMap(p -> p.sizes.stream())
                                    .map(z -> z.size).distinct().toList())))));
                }
                case "/vente/produit": return Res.json(200, envelope(s, legacyProduct(store.product(req.p("iProduitGroupId")))));
                case "/activity/productRecommendationTracking": {
                    store.events.add("recommendation " + req.p("widgetId") + " " + req.p("iProduitGroupId"));
                    Map<String, Object> o = envelope(s, null);
                    o.put("bActivityRecorded", true);
                    return Res.json(200, o);
                }
                default: break;
            }
            if (m == null) return fluxError("No active session found");
            switch (path) {
                case "/vente/index": return Res.json(200, envelope(s, saleList()));
                case "/vente/alertDisponibility": {
                    Product p = store.product(req.p("iProduitGroupId"));
                    String[] alert = {String.valueOf(p.groupId), req.p("iProduitId"), "MAIL"};
                    boolean added = m.alerts.stream().noneMatch(a -> Arrays.equals(a, alert)) && m.alerts.add(alert);
                    return Res.json(200, envelope(s, map("bAlertCreated", added)));
                }
                case "/account/interstitial": return Res.json(200, envelope(s, map("interstitial", null)));
                case "/account/getNotification":
                    return Res.json(200, envelope(s, map("notifications", store.seed.notifications.stream().map(n -> map("key", n.key,
                            "title", n.title, "value", String.valueOf(m.notifications.getOrDefault(n.key, false)))).toList())));
                case "/account/updateNotification": {
                    boolean updated = false;
                    for (Notif n : store.seed.notifications)
                        if (req.p(n.key) != null) { m.notifications.put(n.key, "1".equals(req.p(n.key)) || "true".equals(req.p(n.key))); updated = true; }
                    return Res.json(200, envelope(s, map("bUpdated", updated)));
                }
                case "/account/orderList": {
                    List<Order> list = store.ordersOf(m);
                    return Res.json(200, envelope(s, map("aOrders", list.stream().map(o -> map("aVentes", o.lines.stream()
                                    .map(l -> store.saleOf(store.byVariant.get(l.productId)).root().name).distinct().toList(),
                            "sStatus", o.status, "sStatusColor", o.statusColor, "iOrderId", o.id,
                            "iOrderTimestamp", Store.epoch(LocalDateTime.parse(o.createdAt)), "fPrice", o.total())).toList(),
                            "aOrdersYears", list.stream().map(o -> o.createdAt.substring(0, 4)).distinct().toList())));
                }
                case "/account/order":
                    try { return Res.json(200, envelope(s, orderDetail(m, ownOrder(m, req.p("iOrderId"))))); }
                    catch (Fail e) { return Res.json(200, map("bHasError", true, "sError", e.getMessage())); }
                case "/account/coupon": return coupon(m, req);
                case "/account/sponsorshipList":
                    return Res.json(200, envelope(s, map("aInvited", m.invited.stream().filter(i -> store.byEmail(i.email) == null)
                            .map(i -> map("dDateCreate", i.date, "sEmail", i.email)).toList(), "aRegistered", m.invited.stream()
                            .filter(i -> store.byEmail(i.email) != null).map(i -> map("dDateCreate", i.date, "sEmail", i.email)).toList())));
                case "/account/sponsorship": {
                    List<String> emails = GSON.fromJson(Optional.ofNullable(req.p("aEmails")).orElse("[]"), new TypeToken<List<String>>() {}.getType());
                    List<String> existing = new ArrayList<>();
                    for (String e : emails) {
                        if (store.byEmail(e) != null) existing.add(e);
                        else if (m.invited.stream().noneMatch(i -> i.email.equalsIgnoreCase(e))) {
                            Invite i = new Invite();
                            i.email = e.trim();
                            i.date = LocalDate.now().toString();
                            m.invited.add(i);
                        }
                    }
                    return Res.json(200, envelope(s, map("aEmailsAllreadyExist", existing)));
                }
                case "/account/getAccount": {
                    LocalDate bd = m.birthDate == null ? null : LocalDate.parse(m.birthDate);
                    return Res.json(200, envelope(s, map("civ", m.female() ? "Mme" : "M.", "civility", m.female() ? 2 : 1, "email", m.email,
                            "nom", m.lastName, "prenom", m.firstName, "birthday", m.birthDate, "birth_day", bd == null ? 0 : bd.getDayOfMonth(),
                            "birth_month", bd == null ? 0 : bd.getMonthValue(), "birth_year", bd == null ? 0 : bd.getYear(),
                            "bDailyNewsletter", m.daily, "bWeeklyNewsletter", m.weekly, "partner", m.partner, "phone", m.phone)));
                }
                case "/account/updateMember": return Res.json(200, envelope(s, updateMember(m, req)));
                case "/account/createAdress": case "/account/updateAdress": {
                    Address a = path.equals("/account/updateAdress") ? address(m, req.p("iAdressId")) : null;
                    Map<String, Object> form = map("title", req.p("sDescription"), "civility", req.p("sCivility"), "lastname", req.p("sLastname"),
                            "firstname", req.p("sFirstname"), "address", req.p("sAdress"), "additionalAddress", req.p("sAdressComp"),
                            "postCode", req.p("sZipcode"), "city", req.p("sCity"), "countryIso", req.p("iCountryId"), "phone", req.p("sPhone"));
                    Map<String, List<String>> errors = validate(form);
                    if (errors.values().stream().anyMatch(e -> !e.isEmpty()))
                        return Res.json(200, envelope(s, map("bIsUpdated", false, "sError", errors.values().stream().flatMap(List::stream).findFirst().get())));
                    save(m, a, form);
                    return Res.json(200, envelope(s, map("bIsUpdated", true, "sError", null)));
                }
                case "/tunnel/removeShippingAdress":
                    return Res.json(200, envelope(s, map("bIsRemoveUpdated", m.addresses.remove(address(m, req.p("iAdressId"))), "sError", null)));
                case "/account/push":
                    m.push = "true".equals(req.p("sPushEnabled")) || "1".equals(req.p("sPushEnabled"));
                    m.pushToken = req.p("sPushToken");
                    store.events.add("push " + m.id + " " + m.push + " " + m.pushToken);
                    return Res.json(200, envelope(s, map("bUpdated", true)));
                default: return Res.json(404, map("bHasError", true, "sError", "Unknown endpoint " + path));
            }
        } catch (Fail e) {
            return fluxError(e.getMessage());
        }
    }

    private static String isoDate(String text) {
        if (text == null) return null;
        try {
            return LocalDate.parse(text.trim()).toString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private Map<String, Object> updateMember(Member m, Req req) {
        String email = req.p("email"), password = req.p("password");
        String error = null;
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) error = "Adresse e-mail invalide";
        else if (store.byEmail(email) != null && store.byEmail(email) != m) error = "Un compte existe déjà pour cette adresse e-mail";
        else if (password != null && !password.isEmpty() && !m.password.equals(Store.md5(Objects.toString(req.p("old_password"), ""))))
            error = "Mot de passe actuel incorrect";
        else if (password != null && !password.isEmpty() && password.length() < 6) error = "Le mot de passe doit faire au moins 6 caractères";
        if (error != null) return map("bUpdated", false, "sError", error);
        m.email = email.trim();
        if (password != null && !password.isEmpty()) m.password = Store.md5(password);
        if (req.p("civility") != null) m.civility = "1".equals(req.p("civility")) ? "MR" : "MME";
        if (req.p("lastname") != null && !req.p("lastname").isBlank()) m.lastName = req.p("lastname").trim();
        if (req.p("firstname") != null && !req.p("firstname").isBlank()) m.firstName = req.p("firstname").trim();
        if (isoDate(req.p("birthday")) != null) m.birthDate = isoDate(req.p("birthday"));
        m.daily = "1".equals(req.p("daily_newsletter"));
        m.weekly = "1".equals(req.p("weekly_newsletter"));
        m.partner = "1".equals(req.p("partner"));
        if (req.p("phone") != null) m.phone = req.p("phone");
        return map("bUpdated", true, "sError", null);
    }

    private Map<String, Object> ambiance(Node n) {
        return map("iSaleId", (int) n.id, "sName", n.name, "sBackgroundUrl", gql.abs("/img/sale-" + n.root().id + "-background.jpg"),
                "aCategories", categories(n));
    }

    private List<Map<String, Object>> categories(Node n) {
        return n.categories.stream().map(c -> {
            List<Product> under = store.productsUnder(c);
            return map("sName", c.name, "iCategoryId", (int) c.id, "bAdultsOnly", c.adultsOnly || under.stream().anyMatch(p -> p.adult),
                    "sExtraInfo", map("productGroupID", under.size() == 1 ? String.valueOf(under.get(0).groupId) : null), "aCategories", categories(c));
        }).toList();
    }

    private Map<String, Object> legacySale(Node n) {
        String cover = gql.abs("/img/sale-" + n.id + "-cover.jpg");
        return map("iVenteId", String.valueOf(n.id), "sNom", n.name, "iStartTimestamp", Store.epoch(n.start), "iEndTimestamp", Store.epoch(n.end),
                "iColSpan", 1, "sVente18Ans", n.under18, "aVenteType", n.universes, "sStickerUrl", null,
                "sUrlImgLogo", gql.abs("/img/sale-" + n.id + "-logo.png"), "sUrlImgBackground", cover,
                "sUrlImgForthcomingLogo", gql.abs("/img/sale-" + n.id + "-logo.png"), "sUrlImgForthcoming", cover, "aUrlImgBackgrounds", List.of(cover),
                "sUrlImgBackgroundSquare", cover, "CDNBaseUrl", gql.abs("/img/"), "isFastDelivery", false, "bTravel", false, "isAlert", false,
                "isExternalSale", false, "isThemeSale", false, "isSmartDeal", false, "isLastingSale", n.lasting);
    }

    private Map<String, Object> saleList() {
        LocalDateTime now = LocalDateTime.now();
        List<Universe> tabs = store.seed.universes.stream().filter(u -> !u.type.equals("A_VENIR")).toList();
        return map("aVentesEnCours", store.seed.sales.stream().filter(n -> store.isOpen(n, now)).map(this::legacySale).toList(),
                "aVentesAVenir", store.seed.sales.stream().filter(n -> n.start.isAfter(now)).map(this::legacySale).toList(),
                "aOutletSales", List.of(), "bNeedToRateApp", false,
                "sUrlLoginBackground", gql.abs(store.seed.loginBackgrounds.get(0)),
                "aVenteType", tabs.stream().map(u -> map("sSort", u.type, "sPrint", u.label, "sLabel", u.label, "bIsFixed", u.type.equals("ACCUEIL"),
                        "sImage", null, "iVenteId", null)).toList(), "aThemeSales", List.of(), "externalSales", List.of(),
                "OperationSpecial", null, "sliderUniverse", tabs.stream().map(u -> map("name", u.type, "display_slider", true,
                        "slider", map("content", store.seed.sliders.stream().filter(sl -> sl.universe.equals(u.type))
                                .map(sl -> map("image", gql.abs(sl.image), "url", sl.url, "name", sl.name)).toList()))).toList());
    }

    private Map<String, Object> legacyProduct(Product p) {
        Node sale = store.saleOf(p);
        List<Map<String, Object>> images = p.images.stream().map(i -> map("sFormatMini", gql.abs(i), "sFormatMaxi", gql.abs(i))).toList();
        LocalDate today = LocalDate.now();
        return map("iProduitGroupId", String.valueOf(p.groupId), "sMarque", p.brand, "sNom", p.title, "iCategorieId", String.valueOf(p.saleId),
                "sUrlProduct", gql.abs("/ventes/produit/id/" + p.primaryId() + "/idcat/" + p.saleId), "aPictures", p.images.stream().map(gql::abs).toList(),
                "sDescriptionShort", p.description, "sDescription", p.description, "fPrix", p.sellPrice, "fPrixPublic", p.publicPrice,
                "bDisponible", p.hasStock(), "iMinDeliveryStamp", Store.epoch(today.plusDays(sale.root().deliveryMinDays).atStartOfDay()),
                "iMaxDeliveryStamp", Store.epoch(today.plusDays(sale.root().deliveryMaxDays).atStartOfDay()), "sDeliveryCond", "",
                "sUrlImgLogo", gql.abs("/img/sale-" + sale.root().id + "-logo.png"), "sUrlImgeSizeGrid", null, "sImgUrl", gql.abs(p.images.get(0)),
                "sTechsSpecs", p.specs, "iDiscountPercentage", Store.discount(p), "aImages", images,
                "aTailles", p.sizes.stream().map(z -> map("iProduitId", String.valueOf(z.productId), "iQte", Math.min(z.stock, z.max), "sTaille", z.size)).toList(),
                "sTaillesDispo", p.sizes.stream().filter(z -> z.stock > 0).map(z -> z.size).toList(),
                "recommandation", map("iWidgetId", "1", "productsGroups", store.productsUnder(sale.root()).stream().filter(o -> o != p).limit(9)
                        .map(o -> map("iProduitGroupId", String.valueOf(o.groupId), "categorieId", String.valueOf(o.saleId), "nom", o.title,
                                "prix", o.sellPrice, "prixPublic", o.publicPrice, "images", o.images.stream().map(gql::abs).toList())).toList()));
    }

    private Order ownOrder(Member m, String id) {
        return store.orders.stream().filter(o -> o.memberId == m.id && o.id == Store.parseLong(id)).findFirst()
                .orElseThrow(() -> Store.fail("ERROR_NOT_FOUND", 404, "Commande introuvable"));
    }

    private Map<String, Object> orderDetail(Member m, Order o) {
        Map<String, List<Map<String, Object>>> bySale = new LinkedHashMap<>();
        LocalDateTime at = LocalDateTime.parse(o.createdAt);
        for (OrderLine l : o.lines) {
            Product p = store.byVariant.get(l.productId);
            List<Map<String, Object>> images = p.images.stream().map(i -> map("sFormatMini", gql.abs(i), "sFormatMaxi", gql.abs(i))).toList();
            bySale.computeIfAbsent(store.saleOf(p).root().name, k -> new ArrayList<>()).add(map("sImageUrl", gql.abs(p.images.get(0)),
                    "sProductName", p.title, "sProduitTaille", store.variants.get(l.productId).size,
                    "sStatus", l.delivered >= l.qty ? "Livré" : o.status, "sStatusColor", l.delivered >= l.qty ? "#2E7D32" : o.statusColor,
                    "dateValidityStart", p.virtual ? at.toLocalDate().toString() : null,
                    "dateValidityClose", p.virtual ? at.toLocalDate().plusYears(1).toString() : null,
                    "specialUrl", p.virtual ? gql.abs("/account/coupon?iOrderId=" + o.id + "&iProduitId=" + l.productId) : null,
                    "iOrderQuantity", l.qty, "iDeliveredQuantity", l.delivered, "fPrice", l.price, "isVirtual", p.virtual,
                    "aImages", images));
        }
        Node first = store.saleOf(store.byVariant.get(o.lines.get(0).productId)).root();
        List<Map<String, Object>> groups = new ArrayList<>(bySale.entrySet().stream().map(e -> map("sVenteName", e.getKey(), "sType", "product",
                "aProducts", e.getValue())).toList());
        if (o.shipping > 0) groups.add(map("sVenteName", "Livraison", "sType", "shipping", "aProducts", List.of(map("sProductName", "Livraison à domicile",
                "sStatus", o.status, "sStatusColor", o.statusColor, "iOrderQuantity", 1, "fPrice", o.shipping, "isVirtual", true))));
        return map("iOrderId", o.id, "iOrderTimestamp", Store.epoch(at), "aDeliveryAddress", o.address,
                "sSelfCareUrl", gql.abs("/faq/commande/" + o.id + "/?webview=oui&idsession="), "sSuiviOrderUrl", gql.abs("/suivi/" + o.id + "/"),
                "iExpeditionTimestampMin", Store.epoch(at.plusDays(first.deliveryMinDays)), "iExpeditionTimestampMax", Store.epoch(at.plusDays(first.deliveryMaxDays)),
                "aProductsByCat", groups);
    }

    /** The coupon of a virtual item of an order, as a one-page PDF; the session comes in the ssession cookie or the query. */
    private Res coupon(Member m, Req req) {
        Order o = ownOrder(m, req.p("iOrderId"));
        OrderLine l = o.lines.stream().filter(x -> x.productId == Store.parseLong(req.p("iProduitId"))).findFirst()
                .orElseThrow(() -> Store.fail("ERROR_NOT_FOUND", 404, "Article introuvable"));
        Product p = store.byVariant.get(l.productId);
        String text = ("Commande " + o.id + " - " + p.title + " x" + l.qty + " - " + Store.round(l.price * l.qty) + " EUR")
                .replaceAll("[^\\x20-\\x7E]", "?").replace("(", "[").replace(")", "]");
        String stream = "BT /F1 14 Tf 50 780 Td (" + text + ") Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int k = 0; k < objs.length; k++) { offsets.add(pdf.length()); pdf.append(k + 1).append(" 0 obj\n").append(objs[k]).append("\nendobj\n"); }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) pdf.append(String.format("%010d 00000 n \n", off));
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        Res r = new Res();
        r.type = "application/pdf";
        r.disposition = "attachment; filename=\"coupon-" + o.id + "-" + l.productId + ".pdf\"";
        r.body = pdf.toString().getBytes(StandardCharsets.US_ASCII);
        return r;
    }

    // ---- WS REST under /ws/ -----------------------------------------------------------------------

    private Map<String, Object> wsMember(Member m) {
        List<Order> orders = store.ordersOf(m);
        long last = store.lastOrderEpoch(m), created = Store.epoch(LocalDate.parse(m.createdAt).atStartOfDay());
        return map("idMember", m.id, "email", m.email, "firstname", m.firstName, "lastname", m.lastName, "age", String.valueOf(store.age(m)),
                "civility", m.female() ? "Mme" : "M.", "title", m.female() ? "Mme" : "M.", "gender", m.female() ? "female" : "male",
                "birthDate", store.birthEpoch(m), "idCountry", m.countryIso, "country", m.countryIso, "phone", m.phone, "hasPrivilege", m.vip, "privIn", m.vip ? LocalDate.now().toString() : null,
                "privOut", m.vip ? LocalDate.now().plusYears(1).toString() : null, "npai", "0", "invitation", String.valueOf(m.invited.size()),
                "countOrders", orders.size(), "dayCountFromRegister", store.daysFromRegister(m),
                "dayCountFromLastOrder", last == 0 ? -1 : (Store.now() / 1000 - last) / 86400, "dateCreate", created,
                "dateTimeCreate", created, "lastOrderDateTime", last, "inscriptionPartnerName", m.partnerName,
                "hashEmail", Store.md5(m.email.toLowerCase(Locale.ROOT) + "#"), "md5Email", Store.md5(m.email.toLowerCase(Locale.ROOT)),
                "hashIdMember", Store.md5("member#" + m.id));
    }

    private Map<String, Object> voucher(Voucher v) {
        return map("id", v.id, "commercialName", v.commercialName, "value", v.value, "minOrder", v.minOrder, "category", v.category,
                "expireDate", LocalDate.now().plusDays(v.expireDays).toString(), "isSelected", v.isSelected);
    }

    private Map<String, Object> addressJson(Address a) {
        Country c = store.country(a.countryIso);
        return map("id", a.id, "title", a.title, "civility", a.civility, "lastname", a.lastname, "firstname", a.firstname, "address", a.address,
                "additionalAddress", a.additionalAddress, "zipCode", a.postCode, "postCode", a.postCode, "city", a.city,
                "country", map("iso", c.iso, "name", c.name), "phone", Objects.toString(a.phone, ""), "latitude", a.latitude, "longitude", a.longitude,
                "isSelected", a.isSelected, "floor", a.floor, "doorCode", a.doorCode, "doorCode2", a.doorCode2, "comment", a.comment,
                "localMessage", a.phone == null || a.phone.isBlank()
                        ? List.of(map("code", 20003, "text", "Numéro de téléphone manquant", "shortText", "Téléphone", "level", "warning")) : List.of());
    }

    private Address address(Member m, String id) {
        return m.addresses.stream().filter(a -> a.id == Store.parseLong(id)).findFirst()
                .orElseThrow(() -> Store.fail("ERROR_NOT_FOUND", 404, "Adresse introuvable"));
    }

    private static final String[] ADDRESS_FIELDS = {"title", "civility", "lastname", "firstname", "address", "additionalAddress", "postCode",
            "city", "countryIso", "phone", "isSelected"};

    private Map<String, List<String>> validate(Map<String, Object> form) {
        Map<String, List<String>> errors = new LinkedHashMap<>();
        for (String f : ADDRESS_FIELDS) errors.put(f, new ArrayList<>());
        for (String f : new String[]{"lastname", "firstname", "address", "postCode", "city"})
            if (form.get(f) == null || form.get(f).toString().isBlank()) errors.get(f).add("Ce champ est obligatoire");
        int iso = (int) Store.parseLong(String.valueOf(form.get("countryIso")));
        if (store.seed.countries.stream().noneMatch(c -> c.iso == iso)) errors.get("countryIso").add("Pays non desservi");
        String zip = Objects.toString(form.get("postCode"), "").trim();
        if (iso == 250 && !zip.isEmpty() && !zip.matches("\\d{5}")) errors.get("postCode").add("Code postal invalide");
        String phone = Objects.toString(form.get("phone"), "").replaceAll("[\\s.]", "");
        if (!phone.isEmpty() && !phone.matches("\\+?\\d{9,15}")) errors.get("phone").add("Numéro de téléphone invalide");
        return errors;
    }

    private static Res symfony(Map<String, List<String>> errors) {
        Map<String, Object> children = new LinkedHashMap<>();
        errors.forEach((k, v) -> children.put(k, v.isEmpty() ? Map.of() : map("errors", v)));
        return Res.json(400, map("message", "Validation Failed", "errors", List.of(), "children", children));
    }

    private Address save(Member m, Address a, Map<String, Object> form) {
        if (a == null) {
            a = new Address();
            a.id = store.nextId();
            m.addresses.add(a);
        }
        a.title = Objects.toString(form.get("title"), null);
        a.civility = Objects.toString(form.get("civility"), null);
        a.lastname = form.get("lastname").toString().trim();
        a.firstname = form.get("firstname").toString().trim();
        a.address = form.get("address").toString().trim();
        a.additionalAddress = Objects.toString(form.get("additionalAddress"), null);
        a.postCode = form.get("postCode").toString().trim();
        a.city = form.get("city").toString().trim();
        a.countryIso = (int) Store.parseLong(String.valueOf(form.get("countryIso")));
        a.phone = Objects.toString(form.get("phone"), null);
        String zip = a.postCode;
        Relay near = store.seed.relays.stream().filter(r -> r.postCode.regionMatches(0, zip, 0, 2)).findFirst().orElse(store.seed.relays.get(0));
        a.latitude = near.latitude;
        a.longitude = near.longitude;
        if (Boolean.TRUE.equals(form.get("isSelected")) || "true".equals(form.get("isSelected")) || m.addresses.size() == 1) select(m, a);
        return a;
    }

    private static void select(Member m, Address a) { for (Address x : m.addresses) x.isSelected = x == a; }

    private Res ws(Req req, String path) {
        if (path.equals("/countries"))
            return Res.json(200, store.seed.countries.stream().map(c -> map("iso", c.iso, "name", c.name)).toList());
        Session s = store.session(req.header("idSession"));
        if (s == null) return Res.json(401, map("message", "No active session found", "errors", List.of()));
        Member m = store.members.get(s.memberId);
        String[] seg = path.substring(1).split("/");
        String route = req.method + " " + path.replaceAll("/\\d+$", "/{id}");
        switch (route) {
            case "GET /member": return Res.json(200, wsMember(m));
            case "GET /url/paymentV2": return Res.json(200, gql.abs("/pay/recap?idSession=" + s.id));
            case "GET /customers/l": return Res.json(200, m.addresses.stream().map(this::addressJson).toList());
            case "POST /customers/l": case "PATCH /customers/l/{id}": {
                Address a = route.startsWith("PATCH") ? address(m, seg[2]) : null;
                Map<String, List<String>> phoneErrors = a != null && req.contentType.startsWith("application/x-www-form-urlencoded") ? patch(m, a, req) : null;
                if (phoneErrors != null) return phoneErrors.isEmpty() ? Res.json(200, addressJson(a)) : symfony(phoneErrors);
                Map<String, Object> form = req.body.isBlank() ? new HashMap<>() : GSON.fromJson(req.body, new TypeToken<Map<String, Object>>() {}.getType());
                Map<String, List<String>> errors = validate(form);
                if (errors.values().stream().anyMatch(e -> !e.isEmpty())) return symfony(errors);
                return Res.json(route.startsWith("POST") ? 201 : 200, addressJson(save(m, a, form)));
            }
            case "DELETE /customers/{id}": {
                Address a = address(m, seg[1]);
                m.addresses.remove(a);
                if (a.isSelected && !m.addresses.isEmpty()) m.addresses.get(0).isSelected = true;
                return Res.json(200, map("id", a.id));
            }
            case "GET /relays": {
                double lat, lon;
                if (req.p("latitude") != null && req.p("longitude") != null) {
                    lat = Double.parseDouble(req.p("latitude"));
                    lon = Double.parseDouble(req.p("longitude"));
                } else {
                    Address a = req.p("idCustomer") != null ? address(m, req.p("idCustomer"))
                            : m.addresses.stream().filter(x -> x.isSelected).findFirst().orElse(null);
                    lat = a == null ? 48.8566 : a.latitude;
                    lon = a == null ? 2.3522 : a.longitude;
                }
                return Res.json(200, store.seed.relays.stream().sorted(Comparator.comparingDouble(r -> Store.distanceKm(lat, lon, r.latitude, r.longitude)))
                        .map(r -> relayJson(r, Store.distanceKm(lat, lon, r.latitude, r.longitude))).toList());
            }
            case "GET /basket/shipping": return shipping(m);
            case "PATCH /basket/shipping/home": {
                Basket b = store.basket(m);
                if (b.lines.isEmpty()) return Res.json(404, map("message", "Panier introuvable", "errors", List.of()));
                b.homeSmall = blankToNull(req.p("shippingCostHomeSmallSelect"));
                b.homeBig = blankToNull(req.p("shippingCostHomeBigSelect"));
                b.relayId = b.relayType = null;
                return Res.json(200, map("shippingCost", store.shippingCost(b)));
            }
            case "PATCH /basket/shipping/relay": {
                Basket b = store.basket(m);
                if (b.lines.isEmpty()) return Res.json(404, map("message", "Panier introuvable", "errors", List.of()));
                Relay r = store.relay(req.p("shippingCostRelayIdSelect"));
                if (r == null) return Res.json(404, map("message", "Point relais introuvable", "errors", List.of()));
                b.relayId = r.idRelay;
                b.relayType = req.p("shippingCostRelayTypeSelect");
                b.homeSmall = b.homeBig = null;
                return Res.json(200, map("shippingCost", store.shippingCost(b)));
            }
            case "PATCH /tracking/tunnel":
                store.events.add("tunnel " + m.id + " " + req.p("step"));
                return Res.json(200, map("step", req.p("step")));
            case "PATCH /vouchers/{id}": {
                Voucher v = m.vouchers.stream().filter(x -> x.id == Store.parseLong(seg[1])).findFirst()
                        .orElseThrow(() -> Store.fail("ERROR_NOT_FOUND", 404, "Bon d'achat introuvable"));
                boolean selected = "true".equals(req.p("selected")) || "1".equals(req.p("selected"));
                if (selected && store.productsPrice(store.basket(m)) < v.minOrder)
                    return Res.json(400, map("message", "Validation Failed", "errors", List.of(), "children",
                            map("selected", map("errors", List.of("Montant minimum de " + v.minOrder + " € non atteint")))));
                v.isSelected = selected;
                return Res.json(200, voucher(v));
            }
            default: return Res.json(404, map("message", "Unknown endpoint " + route, "errors", List.of()));
        }
    }

    private static String blankToNull(String s) { return s == null || s.isBlank() ? null : s; }

    /** Changes the address from the form; the errors of a refused phone, else an empty map. */
    private Map<String, List<String>> patch(Member m, Address a, Req req) {
        if (req.p("isSelected") != null) {
            if ("true".equals(req.p("isSelected"))) select(m, a);
            else a.isSelected = false;
        }
        if (req.p("phone") != null) {
            Map<String, Object> form = map("lastname", a.lastname, "firstname", a.firstname, "address", a.address, "postCode", a.postCode,
                    "city", a.city, "countryIso", req.p("countryIso") == null ? a.countryIso : req.p("countryIso"), "phone", req.p("phone"));
            Map<String, List<String>> errors = validate(form);
            if (req.p("phone").isBlank()) errors.get("phone").add("Numéro de téléphone obligatoire");
            if (!errors.get("phone").isEmpty()) return errors;
            a.phone = req.p("phone");
            a.countryIso = (int) Store.parseLong(String.valueOf(form.get("countryIso")));
            a.floor = req.p("floor");
            a.doorCode = req.p("doorCode");
            a.doorCode2 = req.p("doorCode2");
            a.comment = req.p("comment");
        }
        return Map.of();
    }

    private Map<String, Object> relayJson(Relay r, double distance) {
        Map<String, Object> o = map("idRelay", r.idRelay, "codeRelay", r.codeRelay, "relayType", r.relayType, "name", r.name, "address", r.address,
                "additionalAddress", null, "postCode", r.postCode, "city", r.city, "latitude", r.latitude, "longitude", r.longitude,
                "distance", distance, "shippingCost", store.seed.shipping.get("relay"), "markerUrl", gql.abs("/img/marker_" + r.codeRelay + ".png"));
        for (String d : DAYS) {
            boolean open = !d.equals("dim");
            o.put(d + "OpenMat", open ? "09:00" : "00:00");
            o.put(d + "CloseMat", open ? "12:30" : "00:00");
            o.put(d + "OpenAprem", open ? "14:00" : "00:00");
            o.put(d + "CloseAprem", open ? "19:00" : "00:00");
        }
        return o;
    }

    private Res shipping(Member m) {
        Basket b = store.basket(m);
        if (b.lines.isEmpty()) return Res.json(404, map("message", "Panier introuvable", "errors", List.of()));
        Map<String, Double> r = store.seed.shipping;
        boolean small = store.has(b, "SMALL"), big = store.has(b, "BIG");
        long virtuals = b.lines.stream().filter(l -> store.byVariant.get(l.productId).virtual).count();
        double smallStd = small ? r.get("homeSmallStandard") : -1, bigStd = big ? r.get("homeBigStandard") : -1;
        double relay = small && !big ? r.get("relay") : -1;
        double homeMin = !small && !big ? -1 : Store.round(Math.max(0, smallStd) + Math.max(0, bigStd));
        List<Map<String, Object>> messages = new ArrayList<>();
        if (m.addresses.stream().noneMatch(a -> a.isSelected))
            messages.add(map("code", 20002, "text", "Veuillez renseigner une adresse de livraison", "shortText", "Adresse manquante", "level", "error"));
        for (Line l : b.lines)
            if (l.qty > l.qty + store.variants.get(l.productId).stock || l.qty > store.variants.get(l.productId).max)
                messages.add(map("code", 30001, "text", "Quantité non disponible", "shortText", "Stock", "level", "error"));
        return Res.json(200, map("hasOnlyVirtuals", virtuals == b.lines.size(), "hasVirtuals", virtuals > 0, "hasSmall", small, "hasBig", big,
                "localMessage", messages, "shippingCostHomeMin", homeMin, "shippingCostRelayMin", relay,
                "shippingCostHomeSmallStandard", smallStd, "shippingCostHomeBigPremium", big ? r.get("homeBigPremium") : -1,
                "shippingCostHomeBigStandard", bigStd));
    }

    // ---- web pages ------------------------------------------------------------------------------

    private Res page(Req req, String path) {
        Session s = store.session(Optional.ofNullable(req.p("idSession")).orElse(req.p("idsession")));
        Member m = s == null ? null : store.members.get(s.memberId);
        String hello = m == null ? "" : "<p>Bonjour " + esc(m.firstName) + ".</p>";
        if (path.equals("/dev/events")) return Res.json(200, store.events);
        if (path.equals("/pay/recap") || path.equals("/pay/validate")) {
            if (m == null || store.basket(m).lines.isEmpty()) return Res.redirect(gql.abs("/accueil/index"));
            Basket b = store.basket(m);
            if (path.equals("/pay/validate")) return Res.redirect(gql.abs("/pay/confirmation/idcommande/" + store.pay(m).id + "/"));
            Double shipping = store.shippingCost(b);
            double total = Store.round(store.totalPrice(m, b) + (shipping == null ? 0 : shipping));
            String lines = b.lines.stream().map(l -> "<li>" + esc(store.byVariant.get(l.productId).title) + " (" + esc(store.variants.get(l.productId).size)
                    + ") x" + l.qty + " : " + Store.round(l.price * l.qty) + " €</li>").collect(Collectors.joining());
            return Res.html("Paiement", hello + "<ul>" + lines + "</ul><p>Livraison : " + (shipping == null ? "non choisie" : shipping + " €")
                    + "</p><p id=\"total\">Total : " + total + " €</p><p><a id=\"pay\" href=\"" + gql.abs("/pay/validate?idSession=" + s.id)
                    + "\">Payer</a></p><p><a id=\"refuse\" href=\"" + gql.abs("/pay/confirmcommande__05__" + b.id) + "\">Refuser le paiement</a></p>");
        }
        if (path.startsWith("/pay/confirmation/idcommande/")) {
            String id = path.substring("/pay/confirmation/idcommande/".length()).replace("/", "");
            Order o = store.orders.stream().filter(x -> String.valueOf(x.id).equals(id)).findFirst().orElse(null);
            return o == null ? Res.html("Commande introuvable", "") : Res.html("Commande n° " + o.id + " confirmée", "<p>Montant : " + o.total() + " €</p>");
        }
        if (path.startsWith("/pay/confirmcommande__")) return Res.html("Paiement refusé", "<p>Votre paiement n'a pas abouti.</p>");
        // E-mail links: a tracked link sends on to its target; the abandoned-basket link shows the member's basket.
        if (path.equals("/r/") && req.p("url") != null) return Res.redirect(req.p("url"));
        if (path.startsWith("/tunnel/buildBasket/")) {
            Session c = fluxSession(req);
            Member owner = c == null ? null : store.members.get(c.memberId);
            return Res.html("Mon panier", owner == null ? "<p>Connectez-vous pour retrouver votre panier.</p>"
                    : "<p>" + store.productCount(store.basket(owner)) + " article(s)</p>");
        }
        if (path.equals("/accueil/index") || path.equals("/accueil/index/")) return Res.html("Votre panier est vide", "");
        if (path.startsWith("/suivi/")) {
            String id = path.replaceAll("\\D", "");
            Order o = store.orders.stream().filter(x -> String.valueOf(x.id).equals(id)).findFirst().orElse(null);
            return Res.html("Suivi de commande", o == null ? "<p>Commande introuvable</p>" : "<p>Commande n° " + o.id + " : " + esc(o.status) + "</p>");
        }
        if (path.startsWith("/faq/commande/")) {
            String id = path.replaceAll("\\D", "");
            Order o = m == null ? null : store.ordersOf(m).stream().filter(x -> String.valueOf(x.id).equals(id)).findFirst().orElse(null);
            return Res.html("Aide sur ma commande", hello + (o == null ? "<p>Commande introuvable</p>"
                    : "<p>Commande n° " + o.id + " du " + o.createdAt.substring(0, 10) + " : " + esc(o.status) + "</p>"));
        }
        String p = path.endsWith("/") ? path : path + "/";
        switch (p) {
            case "/faq/index/": case "/faq/":
                return Res.html("Aide et FAQ", hello + "<h2>Quand serai-je livré ?</h2><p>Les dates de livraison sont indiquées sur chaque produit.</p>"
                        + "<h2>Comment retourner un article ?</h2><p>Depuis la page Retours, sous 14 jours.</p>");
            case "/contact/": return Res.html("Nous contacter", hello + "<p>Notre service client répond du lundi au vendredi.</p>");
            case "/contact/question/": return Res.html("Poser une question", hello + "<form><textarea name=\"question\"></textarea></form>");
            case "/retours/": return Res.html("Retours", hello + (m == null ? "" : "<p>" + store.ordersOf(m).size() + " commande(s) à retourner possible.</p>"));
            case "/conditions-generales-de-ventes/": return Res.html("Conditions générales de vente", "<p>Les présentes conditions régissent les ventes.</p>");
            default: return null;
        }
    }
}
