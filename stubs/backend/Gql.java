package backend;

import graphql.ExecutionInput;
import graphql.GraphQLContext;
import graphql.GraphQL;
import graphql.GraphqlErrorBuilder;
import graphql.execution.CoercedVariables;
import graphql.execution.DataFetcherResult;
import graphql.language.StringValue;
import graphql.language.Value;
import graphql.schema.Coercing;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLScalarType;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.TypeRuntimeWiring;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.*;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import backend.Store.*;

/** The GraphQL API of the stand-in backend: a schema written from the app's operation documents, resolved from the store. */
final class Gql {

    static final String SDL = """
        scalar Date
        enum OsEnum { ANDROID IOS SITE }
        enum DeviceEnum { PHONE TABLET DESKTOP MOBILE }
        enum ScreenEnum { POPIN_LOGGED POPIN_NOT_LOGGED PRIVACY_POLICY ALREADY_CHECKED }
        enum VersionPopinEnum { V1 V2 }
        enum CivilityEnum { MR MME MLLE NONE }
        enum ContactMethodEnum { PHONE MAIL }
        enum ModuleEnum { SITE APP }
        enum ApplicationEnum { DESKTOP MOBILE }
        enum SortEnum { RELEVANCE PRICE_ASC PRICE_DESC SALES_QUANTITY_DESC }
        enum AppliedPriceEnum { GROUP SIZE }
        enum ServiceEnum { VIP SMS SHIPPING_FEES }
        enum PageInformationKeyEnum { MEMBER_ID NORMAL ENCODED_KEY PATH FLUX AGE WOMAN MAN CHILD WINE DECO OUTLET SPECIAL ROOT_ID
          SALE_ID GENDER PRODUCT_GROUP_ID OS_VERSION APP_VERSION SCREEN_WIDTH SCREEN_HEIGHT OPERATING_SYSTEM EXECUTION_TIME DATE SEARCH }
        input FacetInput { name: String!  options: [String] }
        input FiltersInput { withVipProducts: Boolean }
        input PaginationInput { after: String  first: Int }
        input PageInformationInput { key: PageInformationKeyEnum!  value: String! }
        input EnvironmentInput { application: ApplicationEnum  module: ModuleEnum! }
        input DeviceInput { deviceId: String  screenType: String  screenWidth: String  screenHeight: String  os: OsEnum
          versionApp: String  versionOs: String  deviceModel: String  locale: String }
        input RegistrationInput { civility: CivilityEnum  lastName: String!  firstName: String!  email: String!  password: String!
          birthDate: Date  countryId: Int  partnerOffers: Boolean }
        type Query {
          mustForceUpdate(os: OsEnum!, version: String!): Boolean
          headerNavigationLinks(device: DeviceEnum!, os: OsEnum!): [HeaderNavigationLink!]!
          createTokenFromSessionId(sessionId: String!): AuthPayload!
          member: Member
          basket: Basket!
          abTest(name: String!, device: String!): ABTest
          lastSeenProducts(limit: Int): [Product!]
          recommendedProducts(productId: ID!): [Product!]
          productById(productId: ID!): Product!
          productNavigation(productId: ID!, saleId: ID!, facetFilters: [FacetInput]): ProductNavigation!
          saleById(id: ID!): Sale!
          productsBySaleId(saleId: ID!, facetFilters: [FacetInput], pagination: PaginationInput, sort: SortEnum): ProductConnection
          productFacet(saleId: ID!, facetFilters: [FacetInput]): [Facet!]
          salesByUniverse(universe: String!, date: String, newSalesOnly: Boolean, pagination: PaginationInput): SaleConnection
          slider(universe: String!): [Slider!]
          searchProduct(search: String!, facetFilters: [FacetInput], pagination: PaginationInput, sort: SortEnum): ProductConnection
          searchProductFacet(search: String!, facetFilters: [FacetInput]): [Facet!]
          autoSuggest(search: String, first: Int): [String!]
          searchHistory: SearchHistory
        }
        type Mutation {
          registerMember(member: RegistrationInput!, subscriptionURI: String!, sponsorId: ID, environment: EnvironmentInput!, device: DeviceInput): AuthPayload
          createPasswordFromResetToken(memberId: ID!, token: String!, newPassword: String!): AuthPayload!
          updatePassword(password: String!, newPassword: String!): Boolean
          closeAccount(memberId: ID!): Boolean
          registerUserRgpdBehaviour(deviceId: String, screen: ScreenEnum, versionApp: String, deviceType: DeviceEnum, versionPopin: VersionPopinEnum,
            os: OsEnum, linkPvp: Boolean, sdkPerf: Boolean, sdkMarket: Boolean, btnPersonnalize: Boolean, btnAccept: Boolean, btnDeny: Boolean,
            btnSubmit: Boolean): Boolean
          trackPageInformation(infos: [PageInformationInput]!): Boolean
          addSearchHistory(search: String!): SearchHistory
          deleteSearchHistory(delete: String!): SearchHistory
          addProductToBasket(productId: ID!, saleId: ID!, quantity: Int!): BasketSummary
          setBasketProductQuantity(basketProductId: ID!, quantity: Int!): Basket
          deleteBasketProduct(basketProductId: ID!): Basket
          addClubPrivilege: Basket!
          alertProductAvailability(saleId: ID!, productId: ID!, productGroupId: ID!, phoneNumber: String, contactMethod: ContactMethodEnum!): Boolean
        }
        type AuthPayload { jwt: String!  sessionId: String  member: Member! }
        type Member { id: ID!  email: String!  civility: String  gender: String!  age: Int  birthDate: Int  phoneNumber: String
          country: Country!  isOptIn: String  lastOrderAtTimestamp: Int  status: String!  memberType: String!
          dayCountFromRegister: Int!  orderCount: Int!  isVip: Boolean  inscriptionPartnerName: String }
        type Country { id: ID!  name: String!  alpha2: String! }
        type HeaderNavigationLink { url: String!  type: String  label: String!  target: String }
        type ABTest { name: String  version: String }
        type SearchHistory { searchHistory: [String!] }
        type BasketSummary { remainingTime: Int!  productCount: Int!  updatedAt: String! }
        type Basket { id: ID!  basketSales: [BasketSale!]!  totalPrice: Float!  productsPrice: Float!  totalSaving: Float!  totalVAT: Float!
          totalPricePlusShipping: Float  countSales: Int!  countBrands: Int!  updatedAt: String!  remainingTime: Int!  productCount: Int!
          services: [BasketService!]!  bannerImages: [BannerImage!] }
        type BasketSale { basketProducts: [BasketProduct!]  sale: BasketSaleInfo }
        type BasketSaleInfo { id: ID!  name: String!  rootId: ID!  parentId: ID!  minimumDeliveryDate: String!  maximumDeliveryDate: String! }
        type BasketProduct { basketProductId: Int!  productId: Int!  productCount: Int!  size: String!  quantityMax: Int!
          price: Float!  totalPrice: Float!  priceNoVAT: Float!  product: Product }
        type BasketService { id: String!  name: String!  price: Float!  type: ServiceEnum! }
        type BannerImage { url: String!  type: String!  action: String }
        type Product { id: ID!  groupId: Int!  title: String  description: String  technicalSpecification: String
          sellPrice: Float  publicPrice: Float  appliedPrice: AppliedPriceEnum  publicPriceYear: String!  deliveryCondition: String!
          ecoParticipation: String  ecoResponsibleLabel: EcoResponsibleLabel  unsuitableForUnderaged: Boolean  wineStorageCondition: String
          isTissue: Boolean  isShowBrandLogo: Boolean  isVip: Boolean  hasStock: Boolean!  brandDatas: BrandDatas  brand: String
          availableQuantity: [AvailableQuantity!]  sizeDatas: [SizeData!]  imagesDatas: [ImagesData!]
          saleId: Int  saleName: String  saleImageUrl: String  saleEndDate: String  category: String  gender: String  color: String
          priceRange: String  discountRange: String  rangeId: Int  sizeFamily: String  length: String
          dailySalesQuantity: String  dailySalesAmount: String }
        type BrandDatas { id: ID  name: String  sizeGuide: String  logo: String  showDatas: Boolean  description: String }
        type AvailableQuantity { sizeId: ID  quantity: [Int!] }
        type SizeData { productId: Int!  size: String!  standardSize: String  sizePosition: String  stock: Int  maxQuantity: Int  sellPrice: Float  publicPrice: Float }
        type ImagesData { urlListPage: String!  url: String! }
        type EcoResponsibleLabel { labels: [EcoLabel!]  hasEcoResponsibleLabel: Boolean  facetEcoResponsibleLabel: String }
        type EcoLabel { id: ID  title: String  description: String }
        type ProductNavigation { nextProduct: NavigationItem  previousProduct: NavigationItem }
        type NavigationItem { product: Product }
        type PageInfo { endCursor: String  hasNextPage: Boolean! }
        type ProductConnection { totalCount: Int!  pageInfo: PageInfo!  edges: [ProductEdge!]! }
        type ProductEdge { cursor: String  node: Product }
        type Sale { id: ID!  name: String  root: SaleRef  rootId: ID  isShowBrandName: Boolean!  menuChildren: [SaleMenuItem!]
          coverUrl: String  logoUrl: String  startDateTime: String!  endDateTime: String!  productDeliveryDate: String!
          minimumDeliveryDate: String!  maximumDeliveryDate: String! }
        type SaleRef { id: ID!  name: String }
        type SaleMenuItem { id: ID!  name: String!  menuChildren: [SaleMenuItem!] }
        type SaleConnection { totalCount: Int!  pageInfo: PageInfo!  edges: [SaleEdge!] }
        type SaleEdge { cursor: String  node: UniverseSale }
        type UniverseSale { id: ID!  name: String!  hasWine: Boolean!  isUnder18: Boolean!  parentId: ID!  coverUrl: String  logoUrl: String
          coverLogoUrl: String  startDateTime: String  endDateTime: String  vipStartDateTime: String  isLastingSale: Boolean  stickersDatas: [Sticker!] }
        type Sticker { id: ID  url: String  position: Int! }
        type Slider { name: String  image: String  position: String  dateStart: String  dateEnd: String  url: String  target: String  alt: String  googleAnalyticsTag: String  color: String }
        type Facet { name: String!  label: String!  options: [FacetOption!]! }
        type FacetOption { name: String!  count: Int! }
        """;

    private final Store store;
    private final String base;
    private final GraphQL graphQL;

    Gql(Store store, String base) {
        this.store = store;
        this.base = base;
        Coercing<Object, Object> passThrough = new Coercing<>() {
            @Override public Object serialize(Object o, GraphQLContext c, Locale l) { return o.toString(); }
            @Override public Object parseValue(Object o, GraphQLContext c, Locale l) { return o.toString(); }
            @Override public Object parseLiteral(Value<?> v, CoercedVariables vars, GraphQLContext c, Locale l) {
                return v instanceof StringValue s ? s.getValue() : null;
            }
        };
        RuntimeWiring wiring = RuntimeWiring.newRuntimeWiring()
                .scalar(GraphQLScalarType.newScalar().name("Date").coercing(passThrough).build())
                .type("Query", this::query).type("Mutation", this::mutation).build();
        graphQL = GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(SDL), wiring)).build();
    }

    /** Runs one request body {query, variables, operationName}; the answer is the spec map, errors included. */
    Map<String, Object> execute(Map<String, Object> body, String authorization) {
        Object vars = body.get("variables");
        ExecutionInput in = ExecutionInput.newExecutionInput()
                .query(String.valueOf(body.getOrDefault("query", "")))
                .operationName((String) body.get("operationName"))
                .variables(vars instanceof Map<?, ?> m ? cast(m) : Map.of())
                .graphQLContext(Map.of("auth", authorization == null ? "" : authorization)).build();
        return graphQL.execute(in).toSpecification();
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Object o) { return (T) o; }

    private interface F { Object get(DataFetchingEnvironment env); }

    /** Runs a resolver under the store's lock; a refusal becomes a GraphQL error carrying its bzcCode. */
    private DataFetcher<Object> f(F fn) {
        return env -> {
            synchronized (store) {
                try {
                    return fn.get(env);
                } catch (Store.Fail e) {
                    return DataFetcherResult.newResult().error(GraphqlErrorBuilder.newError(env).message(e.getMessage())
                            .extensions(Map.of("bzcCode", e.code, "bzcMessage", e.getMessage(), "category", "user")).build()).build();
                }
            }
        };
    }

    private Member member(DataFetchingEnvironment env) { return store.tokenMember(env.getGraphQlContext().get("auth"), false); }

    private Member viewer(DataFetchingEnvironment env) {
        try { return store.tokenMember(env.getGraphQlContext().get("auth"), true); } catch (Store.Fail e) { return null; }
    }

    private static String s(DataFetchingEnvironment env, String name) {
        Object v = env.getArgument(name);
        return v == null ? null : v.toString();
    }

    private static int i(DataFetchingEnvironment env, String name, int fallback) {
        Object v = env.getArgument(name);
        return v instanceof Number n ? n.intValue() : fallback;
    }

    private static boolean b(Map<String, Object> m, String name) { return Boolean.TRUE.equals(m.get(name)); }

    private static Map<String, List<String>> filters(DataFetchingEnvironment env) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        List<Map<String, Object>> list = env.getArgument("facetFilters");
        if (list != null) for (Map<String, Object> f : list) {
            if (f == null) continue;
            List<Object> options = cast(f.get("options"));
            out.computeIfAbsent(String.valueOf(f.get("name")), k -> new ArrayList<>())
                    .addAll(options == null ? List.of() : options.stream().filter(Objects::nonNull).map(Object::toString).toList());
        }
        return out;
    }

    private TypeRuntimeWiring.Builder query(TypeRuntimeWiring.Builder t) {
        return t
            .dataFetcher("mustForceUpdate", f(env -> compareVersions(s(env, "version"), store.seed.minVersion) < 0))
            .dataFetcher("headerNavigationLinks", f(env -> store.seed.universes.stream().map(u -> map("url", abs(u.url), "type", u.type,
                    "label", u.label, "target", u.target == null ? "_self" : u.target)).toList()))
            .dataFetcher("createTokenFromSessionId", f(env -> {
                Session s = store.session(s(env, "sessionId"));
                if (s == null) throw Store.fail("ERROR_UNAUTHORIZED", 401, "Session inconnue ou expirée");
                return auth(s);
            }))
            .dataFetcher("member", f(env -> member(member(env))))
            .dataFetcher("basket", f(env -> basket(member(env))))
            .dataFetcher("abTest", f(env -> {
                String name = s(env, "name"), device = s(env, "device");
                List<String> versions = store.seed.abTests.getOrDefault(name, List.of("A"));
                String v = store.abVersions.computeIfAbsent(name + "|" + device,
                        k -> versions.get(Math.floorMod(k.hashCode(), versions.size())));
                return map("name", name, "version", v);
            }))
            .dataFetcher("lastSeenProducts", f(env -> {
                Member m = member(env);
                return m.lastSeen.stream().limit(i(env, "limit", 10)).map(id -> product(store.groups.get(id))).toList();
            }))
            .dataFetcher("recommendedProducts", f(env -> {
                Product p = store.product(s(env, "productId"));
                Node root = store.saleOf(p).root();
                return store.productsUnder(root).stream().filter(o -> o != p && o.hasStock()).limit(9).map(this::product).toList();
            }))
            .dataFetcher("productById", f(env -> {
                Product p = store.product(s(env, "productId"));
                store.seen(viewer(env), p.groupId);
                return product(p);
            }))
            .dataFetcher("productNavigation", f(env -> {
                Product p = store.product(s(env, "productId"));
                List<Product> list = Store.filter(store.productsUnder(store.node(s(env, "saleId"))), filters(env), null);
                int at = list.indexOf(p);
                return map("nextProduct", at >= 0 && at + 1 < list.size() ? map("product", product(list.get(at + 1))) : null,
                        "previousProduct", at > 0 ? map("product", product(list.get(at - 1))) : null);
            }))
            .dataFetcher("saleById", f(env -> sale(store.node(s(env, "id")))))
            .dataFetcher("productsBySaleId", f(env -> products(env, store.productsUnder(store.node(s(env, "saleId"))))))
            .dataFetcher("productFacet", f(env -> Store.facets(store.productsUnder(store.node(s(env, "saleId"))), filters(env))))
            .dataFetcher("salesByUniverse", f(this::salesByUniverse))
            .dataFetcher("slider", f(env -> {
                String universe = s(env, "universe");
                LocalDate today = LocalDate.now();
                return store.seed.sliders.stream().filter(sl -> sl.universe.equals(universe))
                        .sorted(Comparator.comparingInt(sl -> sl.position))
                        .map(sl -> map("name", sl.name, "image", abs(sl.image), "position", String.valueOf(sl.position),
                                "dateStart", today.atTime(0, 0).format(Store.DATE_TIME), "dateEnd", today.plusDays(7).atTime(0, 0).format(Store.DATE_TIME),
                                "url", sl.url, "target", sl.target == null ? "_self" : sl.target, "alt", sl.name,
                                "googleAnalyticsTag", "slider-" + sl.position, "color", sl.color)).toList();
            }))
            .dataFetcher("searchProduct", f(env -> {
                String q = s(env, "search").trim();
                Map<String, Object> page = env.getArgument("pagination");
                if (!q.isEmpty() && (page == null || cursor(page.get("after"), 0) == 0)) store.searchCounts.merge(Store.norm(q), 1, Integer::sum);
                return products(env, store.search(q));
            }))
            .dataFetcher("searchProductFacet", f(env -> Store.facets(store.search(s(env, "search")), filters(env))))
            .dataFetcher("autoSuggest", f(env -> {
                String q = Store.norm(s(env, "search"));
                List<String> terms = store.searchCounts.entrySet().stream()
                        .sorted(Map.Entry.<String, Integer>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()))
                        .map(Map.Entry::getKey).collect(Collectors.toCollection(ArrayList::new));
                store.seed.products.forEach(p -> { if (!terms.contains(p.brand)) terms.add(p.brand); });
                return terms.stream().filter(x -> !x.isEmpty() && Store.norm(x).startsWith(q)).limit(i(env, "first", 5)).toList();
            }))
            .dataFetcher("searchHistory", f(env -> map("searchHistory", new ArrayList<>(member(env).searchHistory))));
    }

    private TypeRuntimeWiring.Builder mutation(TypeRuntimeWiring.Builder t) {
        return t
            .dataFetcher("registerMember", f(env -> {
                Map<String, Object> in = env.getArgument("member");
                Object country = in.get("countryId");
                Member m = store.register((String) in.get("civility"), (String) in.get("firstName"), (String) in.get("lastName"),
                        (String) in.get("email"), (String) in.get("password"), in.get("birthDate") == null ? null : in.get("birthDate").toString(),
                        country instanceof Number n ? n.intValue() : null, b(in, "partnerOffers"), null);
                String sponsor = s(env, "sponsorId");
                Member sp = sponsor == null ? null : store.members.get((int) Store.parseLong(sponsor));
                if (sp != null) m.partnerName = "Parrainage";
                return auth(store.openSession(m));
            }))
            .dataFetcher("createPasswordFromResetToken", f(env -> auth(store.openSession(
                    store.resetPassword(s(env, "memberId"), s(env, "token"), s(env, "newPassword"))))))
            .dataFetcher("updatePassword", f(env -> {
                Member m = member(env);
                if (!m.password.equals(Store.md5(s(env, "password")))) throw Store.fail("ERROR_BAD_REQUEST", 400, "Mot de passe actuel incorrect");
                if (s(env, "newPassword").length() < 6) throw Store.fail("ERROR_BAD_REQUEST", 400, "Le mot de passe doit faire au moins 6 caractères");
                m.password = Store.md5(s(env, "newPassword"));
                return true;
            }))
            .dataFetcher("closeAccount", f(env -> {
                Member m = member(env);
                if (Store.parseLong(s(env, "memberId")) != m.id) throw Store.fail("ERROR_FORBIDDEN", 403, "Ce compte n'est pas le vôtre");
                store.closeAccount(m);
                return true;
            }))
            .dataFetcher("registerUserRgpdBehaviour", f(env -> store.events.add("rgpd " + new TreeMap<>(env.getArguments()))))
            .dataFetcher("trackPageInformation", f(env -> {
                List<Map<String, Object>> infos = env.getArgument("infos");
                Member m = viewer(env);
                for (Map<String, Object> info : infos) {
                    if (info == null) continue;
                    if ("PRODUCT_GROUP_ID".equals(info.get("key"))) store.seen(m, (int) Store.parseLong(String.valueOf(info.get("value"))));
                }
                return store.events.add("page " + infos);
            }))
            .dataFetcher("addSearchHistory", f(env -> {
                Member m = member(env);
                store.addSearch(m, s(env, "search"));
                return map("searchHistory", new ArrayList<>(m.searchHistory));
            }))
            .dataFetcher("deleteSearchHistory", f(env -> {
                Member m = member(env);
                m.searchHistory.removeIf(x -> x.equalsIgnoreCase(s(env, "delete").trim()));
                return map("searchHistory", new ArrayList<>(m.searchHistory));
            }))
            .dataFetcher("addProductToBasket", f(env -> {
                Basket b = store.add(member(env), s(env, "productId"), i(env, "quantity", 0));
                return map("remainingTime", store.remaining(b), "productCount", store.productCount(b), "updatedAt", dateTime(b.updatedAt));
            }))
            .dataFetcher("setBasketProductQuantity", f(env -> {
                Member m = member(env);
                store.setQuantity(m, s(env, "basketProductId"), i(env, "quantity", -1));
                return basket(m);
            }))
            .dataFetcher("deleteBasketProduct", f(env -> {
                Member m = member(env);
                store.delete(m, s(env, "basketProductId"));
                return basket(m);
            }))
            .dataFetcher("addClubPrivilege", f(env -> {
                Member m = member(env);
                store.addVip(m);
                return basket(m);
            }))
            .dataFetcher("alertProductAvailability", f(env -> {
                Member m = member(env);
                Product p = store.product(s(env, "productId"));
                String[] alert = {String.valueOf(p.groupId), s(env, "productId"), s(env, "contactMethod")};
                if (m.alerts.stream().noneMatch(a -> Arrays.equals(a, alert))) m.alerts.add(alert);
                return true;
            }));
    }

    // ---- answers built from the store -------------------------------------------------------------------

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    String abs(String path) { return path == null || path.startsWith("http") ? path : base + path; }

    static String dateTime(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()).withNano(0).format(Store.DATE_TIME);
    }

    static int compareVersions(String a, String b) {
        String[] x = (a == null ? "0" : a).split("[^0-9]+"), y = b.split("[^0-9]+");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int c = Long.compare(k < x.length && !x[k].isEmpty() ? Long.parseLong(x[k]) : 0, k < y.length && !y[k].isEmpty() ? Long.parseLong(y[k]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private Map<String, Object> auth(Session s) {
        return map("jwt", store.issueToken(s), "sessionId", s.id, "member", member(store.members.get(s.memberId)));
    }

    Map<String, Object> member(Member m) {
        int orders = store.ordersOf(m).size();
        long birth = store.birthEpoch(m), last = store.lastOrderEpoch(m);
        Country c = store.country(m.countryIso);
        return map("id", String.valueOf(m.id), "email", m.email, "civility", m.civility, "gender", m.female() ? "female" : "male",
                "age", store.age(m), "birthDate", birth < 0 ? null : (int) birth, "phoneNumber", m.phone,
                "country", map("id", String.valueOf(c.iso), "name", c.name, "alpha2", c.alpha2),
                "isOptIn", m.daily ? "quotidien" : m.weekly ? "hebdo" : null, "lastOrderAtTimestamp", last == 0 ? null : (int) last,
                "status", m.status, "memberType", orders > 0 ? "CLIENT" : "PROSPECT", "dayCountFromRegister", store.daysFromRegister(m),
                "orderCount", orders, "isVip", m.vip, "inscriptionPartnerName", m.partnerName);
    }

    private static String day(Node sale, boolean max) {
        Node root = sale.root();
        return LocalDate.now().plusDays(max ? root.deliveryMaxDays : root.deliveryMinDays).toString();
    }

    Map<String, Object> product(Product p) {
        Node sale = store.saleOf(p), root = sale.root();
        List<Map<String, Object>> labels = new ArrayList<>();
        for (int k = 0; k < p.ecoLabels.size(); k++) labels.add(map("id", String.valueOf(k + 1), "title", p.ecoLabels.get(k), "description", p.ecoLabels.get(k)));
        return map("id", String.valueOf(p.primaryId()), "groupId", p.groupId, "title", p.title, "description", p.description,
                "technicalSpecification", p.specs, "sellPrice", p.sellPrice, "publicPrice", p.publicPrice, "appliedPrice", "GROUP",
                "publicPriceYear", String.valueOf(LocalDate.now().getYear()),
                "deliveryCondition", p.virtual ? "Envoi par e-mail" : "Livraison entre le " + day(sale, false) + " et le " + day(sale, true),
                "ecoParticipation", p.ecoParticipation == null ? "0" : p.ecoParticipation, "ecoResponsibleLabel", map("labels", labels, "hasEcoResponsibleLabel", !labels.isEmpty(),
                        "facetEcoResponsibleLabel", labels.isEmpty() ? null : "Éco-responsable"),
                "unsuitableForUnderaged", p.adult, "wineStorageCondition", p.wineStorage, "isTissue", p.gender != null,
                "isShowBrandLogo", root.showBrandName, "isVip", false, "hasStock", p.hasStock(),
                "brandDatas", map("id", String.valueOf(root.id), "name", p.brand, "sizeGuide", p.gender == null ? null : abs("/img/size-guide.png"),
                        "logo", abs("/img/sale-" + root.id + "-logo.png"), "showDatas", true, "description", p.brand),
                "brand", p.brand,
                "availableQuantity", p.sizes.stream().map(z -> map("sizeId", String.valueOf(z.productId),
                        "quantity", IntStream.rangeClosed(1, Math.min(z.stock, z.max)).boxed().toList())).toList(),
                "sizeDatas", IntStream.range(0, p.sizes.size()).mapToObj(k -> { Size z = p.sizes.get(k);
                    return map("productId", z.productId, "size", z.size, "standardSize", z.size, "sizePosition", String.valueOf(k + 1),
                            "stock", z.stock, "maxQuantity", z.max, "sellPrice", p.sellPrice, "publicPrice", p.publicPrice); }).toList(),
                "imagesDatas", p.images.stream().map(img -> map("urlListPage", abs(img), "url", abs(img))).toList(),
                "saleId", (int) p.saleId, "saleName", root.name, "saleImageUrl", abs("/img/sale-" + root.id + "-cover.jpg"),
                "saleEndDate", root.end.format(Store.DATE_TIME), "category", p.category, "gender", p.gender, "color", p.color,
                "priceRange", Store.priceRange(p), "discountRange", Store.discountRange(p), "rangeId", null,
                "sizeFamily", p.gender == null ? null : "Vêtements", "length", null,
                "dailySalesQuantity", String.valueOf(p.sold), "dailySalesAmount", String.valueOf(Store.round(p.sold * p.sellPrice)));
    }

    private List<Map<String, Object>> menu(Node n) {
        return n.categories.stream().map(c -> map("id", String.valueOf(c.id), "name", c.name, "menuChildren", menu(c))).toList();
    }

    Map<String, Object> sale(Node n) {
        Node root = n.root();
        return map("id", String.valueOf(n.id), "name", n.name, "root", map("id", String.valueOf(root.id), "name", root.name),
                "rootId", String.valueOf(root.id), "isShowBrandName", root.showBrandName, "menuChildren", menu(n),
                "coverUrl", abs("/img/sale-" + root.id + "-cover.jpg"), "logoUrl", abs("/img/sale-" + root.id + "-logo.png"),
                "startDateTime", root.start.format(Store.DATE_TIME), "endDateTime", root.end.format(Store.DATE_TIME),
                "productDeliveryDate", day(n, false), "minimumDeliveryDate", day(n, false), "maximumDeliveryDate", day(n, true));
    }

    static String b64(String s) { return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8)); }

    /** Reads a cursor: base64 of a decimal number; null or blank gives the fallback. */
    static int cursor(Object after, int fallback) {
        String c = after == null ? "" : after.toString().trim();
        if (c.isEmpty()) return fallback;
        try {
            return Integer.parseInt(new String(Base64.getMimeDecoder().decode(c), StandardCharsets.UTF_8).trim());
        } catch (RuntimeException e) {
            throw Store.fail("ERROR_BAD_REQUEST", 400, "Curseur invalide");
        }
    }

    /** A product list page: filtered, sorted, cut at base64(offset). */
    private Map<String, Object> products(DataFetchingEnvironment env, List<Product> all) {
        List<Product> list = Store.sort(Store.filter(all, filters(env), null), s(env, "sort"));
        Map<String, Object> page = env.getArgument("pagination");
        int from = Math.min(page == null ? 0 : cursor(page.get("after"), 0), list.size());
        int first = page != null && page.get("first") instanceof Number n ? n.intValue() : 100;
        int to = Math.min(list.size(), from + Math.max(first, 0));
        List<Map<String, Object>> edges = new ArrayList<>();
        for (int k = from; k < to; k++) edges.add(map("cursor", b64(String.valueOf(k + 1)), "node", product(list.get(k))));
        return map("totalCount", list.size(), "pageInfo", map("endCursor", b64(String.valueOf(to)), "hasNextPage", to < list.size()),
                "edges", edges);
    }

    private Object salesByUniverse(DataFetchingEnvironment env) {
        String universe = s(env, "universe"), date = s(env, "date");
        boolean newOnly = Boolean.TRUE.equals(env.getArgument("newSalesOnly"));
        Function<Node, Boolean> when;
        if (date != null && date.matches("\\d{4}-\\d{2}-\\d{2}")) {
            LocalDate day = LocalDate.parse(date);
            when = n -> newOnly ? n.start.toLocalDate().equals(day) : store.isOpen(n, day.atTime(12, 0));
        } else {
            LocalDateTime at = date == null || date.isBlank() ? LocalDateTime.now()
                    : LocalDateTime.ofInstant(Instant.ofEpochMilli(Store.parseLong(date)), ZoneId.systemDefault());
            when = n -> newOnly ? n.start.toLocalDate().equals(at.toLocalDate()) : store.isOpen(n, at);
        }
        List<Node> list = store.seed.sales.stream().filter(n -> "ACCUEIL".equals(universe) || "A_VENIR".equals(universe)
                || n.universes.contains(universe)).filter(when::apply).toList();
        Map<String, Object> pagination = env.getArgument("pagination");
        int size = pagination != null && pagination.get("first") instanceof Number n ? Math.max(1, n.intValue()) : 30;
        int pageNo = Math.max(1, pagination == null ? 1 : cursor(pagination.get("after"), 1));
        int from = Math.min(list.size(), (pageNo - 1) * size), to = Math.min(list.size(), from + size);
        List<Map<String, Object>> edges = new ArrayList<>();
        for (int k = from; k < to; k++) {
            Node n = list.get(k);
            edges.add(map("cursor", b64(String.valueOf(pageNo)), "node", map("id", String.valueOf(n.id), "name", n.name,
                    "hasWine", n.wine, "isUnder18", n.under18, "parentId", "0",
                    "coverUrl", abs("/img/sale-" + n.id + "-cover.jpg"), "logoUrl", abs("/img/sale-" + n.id + "-logo.png"),
                    "coverLogoUrl", abs("/img/sale-" + n.id + "-cover-logo.jpg"), "startDateTime", n.start.format(Store.DATE_TIME),
                    "endDateTime", n.end.format(Store.DATE_TIME), "vipStartDateTime", n.start.minusHours(12).format(Store.DATE_TIME),
                    "isLastingSale", n.lasting, "stickersDatas", n.stickers.stream().map(st -> map("id", String.valueOf(((Number) st.get("id")).intValue()),
                            "url", abs((String) st.get("url")), "position", ((Number) st.get("position")).intValue())).toList())));
        }
        return map("totalCount", list.size(), "pageInfo", map("endCursor", b64(String.valueOf(pageNo + 1)), "hasNextPage", to < list.size()),
                "edges", edges);
    }

    Map<String, Object> basket(Member m) {
        Basket b = store.basket(m);
        Map<Long, List<Line>> bySale = new LinkedHashMap<>();
        for (Line l : b.lines) bySale.computeIfAbsent(store.saleOf(store.byVariant.get(l.productId)).root().id, k -> new ArrayList<>()).add(l);
        double vat = 1 + store.seed.vatRate;
        List<Map<String, Object>> sales = new ArrayList<>();
        bySale.forEach((rootId, lines) -> {
            Node root = store.nodes.get(rootId);
            List<Map<String, Object>> items = lines.stream().map(l -> {
                Product p = store.byVariant.get(l.productId);
                Size z = store.variants.get(l.productId);
                return map("basketProductId", l.basketProductId, "productId", l.productId, "productCount", l.qty, "size", z.size,
                        "quantityMax", Math.min(z.max, l.qty + z.stock), "price", l.price, "totalPrice", Store.round(l.price * l.qty),
                        "priceNoVAT", Store.round(l.price * l.qty / vat), "product", product(p));
            }).toList();
            sales.add(map("basketProducts", items, "sale", map("id", String.valueOf(rootId), "name", root.name, "rootId", String.valueOf(rootId),
                    "parentId", "0", "minimumDeliveryDate", day(root, false), "maximumDeliveryDate", day(root, true))));
        });
        double total = store.totalPrice(m, b);
        Double shipping = store.shippingCost(b);
        List<Map<String, Object>> services = b.vipId == 0 ? List.of()
                : List.of(map("id", String.valueOf(b.vipId), "name", "Club privilège", "price", store.seed.vipPrice, "type", "VIP"));
        return map("id", String.valueOf(b.id), "basketSales", sales, "totalPrice", total, "productsPrice", store.productsPrice(b),
                "totalSaving", Store.round(b.lines.stream().mapToDouble(l -> (l.publicPrice - l.price) * l.qty).sum()),
                "totalVAT", Store.round(total - total / vat), "totalPricePlusShipping", shipping == null ? null : Store.round(total + shipping),
                "countSales", bySale.size(), "countBrands", (int) b.lines.stream().map(l -> store.byVariant.get(l.productId).brand).distinct().count(),
                "updatedAt", b.lines.isEmpty() ? "" : dateTime(b.updatedAt), "remainingTime", store.remaining(b),
                "productCount", store.productCount(b), "services", services,
                "bannerImages", m.vip || b.vipId != 0 ? List.of() : List.of(map("url", abs("/img/banner-club.jpg"), "type", "VIP", "action", "/club")));
    }
}
