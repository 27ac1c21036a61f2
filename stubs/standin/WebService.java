/*
 * The web service stand-in: a small HTTPS server on 127.0.0.1:1235 that answers, in the app's own
 * JVM, what the app sends to ApiEndpoints.getBaseUrl(). It keeps an in-memory store seeded from
 * stubs/standin/seed.json and computes every reply from the request and that store.
 *
 * Endpoints served (by ApiEndpoints getter): getSecretKeyFormat(), getConfig(),
 * getUserInsertTokenKey(), getUserUpdateTokenKey(), getRegisterByDDAU(), getLoginDDAU(),
 * getRegisterByFacebook(), getUserProfileByIdKey(), getUserNewFeed(), getInsertUserLike().
 *
 * Replies as the handlers read them: the key endpoint answers a fresh key as a quoted string;
 * others answer "\"" + Base64(AES(json)) + "\"" (ReplyCipher, the request's key, IV
 * AppInfoBuilder.buildInfo()), or {"<name>Result":"<Base64(AES(json))>"} for a POST with a JSON
 * body. A key this server did not hand out gets "Wrong Key!", a failure "$Exception$:" + message.
 *
 * Use: start() (idempotent), stop(), forgetKeys() to make every key held by the app stale, db()
 * for the live store. Files are found in the folder named by -Dstandin.stubs (default "stubs").
 * To add an endpoint: one route(...) line in routes() and one small method.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import ixlanex.gmc.util.ApiEndpoints;
import ixlanex.gmc.util.AppInfoBuilder;

public final class WebService {

    /** One endpoint: the reply object (sent as JSON) computed from the request and the store. */
    interface Endpoint {
        Object reply(Req r) throws Exception;
    }

    /** A request: query parameters (names case-insensitive), the JSON body if any, the raw body. */
    static final class Req {
        final Map<String, String> q;
        final JsonObject body;
        final byte[] raw;

        Req(Map<String, String> q, JsonObject body, byte[] raw) {
            this.q = q;
            this.body = body;
            this.raw = raw;
        }

        /** A parameter from the query, else from the JSON body; null when absent. */
        String s(String name) {
            String v = q.get(name);
            if (v == null && body != null && body.has(name) && body.get(name).isJsonPrimitive())
                v = body.get(name).getAsString();
            return v;
        }

        int i(String name) {
            try {
                return Integer.parseInt(s(name).trim());
            } catch (Exception e) {
                throw new IllegalArgumentException("Bad parameter " + name);
            }
        }

        boolean b(String name) {
            return "true".equalsIgnoreCase(s(name));
        }

        JsonObject o(String name) {
            if (body == null || !body.has(name) || !body.get(name).isJsonObject())
                throw new IllegalArgumentException("Bad parameter " + name);
            return body.getAsJsonObject(name);
        }
    }

    /** No HTML escaping: a reply's Base64 '=' must stay as it is inside the quotes. */
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final char[] PASSWORD = "changeit".toCharArray();
    static final Map<String, Endpoint> ROUTES = new HashMap<String, Endpoint>();
    private static final Set<String> KEYS = Collections.synchronizedSet(new HashSet<String>());
    private static HttpsServer server;
    private static JsonObject db;
    private static String keyRoute;

    private WebService() {
    }

    /** Starts the server and loads the seed; does nothing when it already runs. */
    public static synchronized void start() throws Exception {
        if (server != null)
            return;
        File dir = new File(System.getProperty("standin.stubs", "stubs"));
        InputStreamReader seed = new InputStreamReader(new FileInputStream(new File(dir, "standin/seed.json")), "UTF-8");
        try {
            db = JsonParser.parseReader(seed).getAsJsonObject();
        } finally {
            seed.close();
        }
        routes();
        KeyStore ks = KeyStore.getInstance("JKS");
        InputStream in = new FileInputStream(new File(dir, "service.jks"));
        try {
            ks.load(in, PASSWORD);
        } finally {
            in.close();
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        // Binds where the base address's host resolves (stubs/hosts: 127.0.0.1) and on its port.
        URI base = new URI(ApiEndpoints.getBaseUrl());
        HttpsServer s = HttpsServer.create(new InetSocketAddress(java.net.InetAddress.getByName(base.getHost()), base.getPort()), 0);
        s.setHttpsConfigurator(new HttpsConfigurator(ssl));
        s.createContext(base.getPath(), new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
        s.start();
        server = s;
        FacebookSite.start(ssl);
    }

    /** Stops the server; the next start() reloads the seed. */
    public static synchronized void stop() {
        if (server != null)
            server.stop(0);
        FacebookSite.stop();
        server = null;
    }

    /** Forgets every key handed out, so the app's next request gets "Wrong Key!". */
    public static void forgetKeys() {
        KEYS.clear();
    }

    /** The live store (collections of records named as in seed.json). */
    public static JsonObject db() {
        return db;
    }

    static void routes() {
        String f = ApiEndpoints.getSecretKeyFormat();
        keyRoute = name(f);
        route(ApiEndpoints.getConfig(), r -> all("Config"));
        route(ApiEndpoints.getUserInsertTokenKey(), WebService::insertToken);
        route(ApiEndpoints.getUserUpdateTokenKey(), WebService::updateToken);
        route(ApiEndpoints.getRegisterByDDAU(), WebService::register);
        route(ApiEndpoints.getLoginDDAU(), WebService::login);
        route(ApiEndpoints.getRegisterByFacebook(), WebService::facebook);
        route(ApiEndpoints.getUserProfileByIdKey(), WebService::profile);
        route(ApiEndpoints.getUserNewFeed(), WebService::newFeed);
        route(ApiEndpoints.getInsertUserLike(), WebService::like);
        // Each area adds its endpoints here.
        TalkRoutes.add();
        AccountRoutes.add();
        PlaceRoutes.add();
        NearbyRoutes.add();
        SearchRoutes.add(); // after NearbyRoutes: narrows its place search
        UserRoutes.add();
        MessageRoutes.add();
        AddPlaceRoutes.add();
    }

    static void route(String getter, Endpoint e) {
        ROUTES.put(name(getter), e);
    }

    /** The endpoint name: the getter's text up to its '?'. */
    private static String name(String getter) {
        int q = getter.indexOf('?');
        return q < 0 ? getter : getter.substring(0, q);
    }

    private static void serve(HttpExchange ex) throws IOException {
        String reply;
        // Its own lock, not the class's: stop() holds that while the server joins this thread.
        synchronized (ROUTES) {
            reply = answer(ex);
        }
        byte[] out = reply.getBytes("UTF-8");
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private static String answer(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getRawPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            byte[] raw = read(ex.getRequestBody());
            JsonObject body = raw.length > 0 && raw[0] == '{'
                    ? JsonParser.parseString(new String(raw, "UTF-8")).getAsJsonObject() : null;
            Req r = new Req(query(ex.getRequestURI().getRawQuery()), body, raw);
            Endpoint e = ROUTES.get(name);
            String key = r.s("Key");
            if (name.equals(keyRoute)) {
                key = UUID.randomUUID().toString().replace("-", "");
                KEYS.add(key);
                return GSON.toJson(key);
            }
            if (e == null)
                return fail("Unknown endpoint " + name);
            if (key == null || !KEYS.contains(key))
                return GSON.toJson("Wrong Key!");
            Object out = e.reply(r);
            // A text reply (a link) is encrypted as the text itself: its handler reads it so.
            String data = ReplyCipher.encrypt(out instanceof String ? (String) out : GSON.toJson(out), key, AppInfoBuilder.buildInfo());
            if (body == null)
                return GSON.toJson(data);
            JsonObject wrap = new JsonObject();
            wrap.addProperty(name + "Result", data);
            return wrap.toString();
        } catch (Exception x) {
            return fail(String.valueOf(x.getMessage()));
        }
    }

    private static String fail(String message) {
        return GSON.toJson("$Exception$:" + message);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; )
            out.write(buf, 0, n);
        return out.toByteArray();
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
        if (raw != null)
            for (String p : raw.split("&")) {
                int eq = p.indexOf('=');
                if (eq > 0)
                    q.put(decode(p.substring(0, eq)), decode(p.substring(eq + 1)));
            }
        return q;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    // ---- endpoints ----

    /** Body {deviceToken:{Token,PlatformID,...}, Key}: stores the token (once per text), Id = its id. */
    static Object insertToken(Req r) {
        JsonObject t = r.o("deviceToken");
        String token = s(t, "Token");
        if (token.length() == 0)
            throw new IllegalArgumentException("Bad parameter Token");
        for (JsonObject x : all("Tokens"))
            if (token.equals(s(x, "Token")))
                return result(true, i(x, "ID"), "");
        JsonObject x = t.deepCopy();
        x.addProperty("UserID", -1);
        return result(true, i(add("Tokens", x), "ID"), "");
    }

    /** DeviceTokenID, UserID, NewToken: ties the stored token to the user and renews its text. */
    static Object updateToken(Req r) {
        JsonObject x = find("Tokens", r.i("DeviceTokenID"));
        if (x == null)
            return result(false, 0, "Unknown device token");
        x.addProperty("UserID", r.i("UserID"));
        x.addProperty("Token", r.s("NewToken"));
        return result(true, i(x, "ID"), "");
    }

    /** Body {user: UserProfileDTO, Key}: a new account; user name and email must be new. */
    static Object register(Req r) {
        JsonObject u = r.o("user");
        String email = s(u, "Email"), userName = s(u, "UserName");
        if (email.length() == 0 || s(u, "Password").length() == 0)
            return result(false, 0, "Email and password are required");
        if (userByName(email) != null || userByName(userName) != null)
            return result(false, 0, "This account already exists");
        JsonObject x = u.deepCopy();
        x.addProperty("CreateDate", now());
        x.addProperty("JoinDate", now());
        return result(true, i(add("Users", x), "ID"), "");
    }

    /** Body {UserName, Password, Key}: UserName may be the user name or the email. */
    static Object login(Req r) {
        JsonObject u = userByName(r.s("UserName"));
        if (u == null || !s(u, "Password").equals(r.s("Password")))
            return result(false, 0, "Wrong user name or password");
        return result(true, i(u, "ID"), "");
    }

    /**
     * Body {user: UserInfoDTO, socialuser: {FacebookID,...}, lstFriendFacebookID, Key}: the user
     * with that Facebook id, made on first sign-in; users named in lstFriendFacebookID become friends.
     */
    static Object facebook(Req r) {
        String fb = s(r.o("socialuser"), "FacebookID");
        if (fb.length() == 0)
            throw new IllegalArgumentException("Bad parameter FacebookID");
        JsonObject u = first("Users", x -> fb.equals(s(x, "FacebookID")));
        if (u == null) {
            u = r.o("user").deepCopy();
            u.remove("ID");
            u.addProperty("FacebookID", fb);
            u.addProperty("CreateDate", now());
            u.addProperty("JoinDate", now());
            add("Users", u);
            for (String f : String.valueOf(r.s("lstFriendFacebookID")).split(",")) {
                JsonObject friend = first("Users", x -> f.trim().length() > 0 && f.trim().equals(s(x, "FacebookID")));
                if (friend != null) {
                    JsonObject link = new JsonObject();
                    link.addProperty("UserID", i(u, "ID"));
                    link.addProperty("FriendID", i(friend, "ID"));
                    link.addProperty("IsAccept", true);
                    link.addProperty("RelationshipTypeID", 1);
                    link.addProperty("IsFaceBookFriend", true);
                    link.addProperty("CreateDate", now());
                    add("Friends", link);
                }
            }
        }
        return result(true, i(u, "ID"), "");
    }

    /** userID, CurrentUserID: UserProfileDTO with counts and the friendship between the two. */
    static Object profile(Req r) {
        int id = r.i("userID"), viewer = r.i("CurrentUserID");
        JsonObject u = find("Users", id);
        if (u == null)
            throw new IllegalArgumentException("No user " + id);
        JsonObject p = u.deepCopy();
        p.remove("Password");
        p.addProperty("ReviewTotal", count("Reviews", x -> i(x, "UserID") == id));
        p.addProperty("TipTotal", count("Tips", x -> i(x, "UserID") == id));
        p.addProperty("CheckinTotal", count("Checkins", x -> i(x, "UserID") == id));
        p.addProperty("CommentTotal", count("Comments", x -> i(x, "UserID") == id));
        p.addProperty("NotificationTotal", count("Notifications", x -> i(x, "ToUserID") == id && !b(x, "IsRead")));
        p.addProperty("MessageTotal", count("Users", y -> first("Messages", m -> i(m, "FromUserID") == i(y, "ID") && i(m, "ToUserID") == id && !b(m, "IsRead") && !b(m, "ToDeleted")) != null));
        p.addProperty("TalkTotal", count("Talks", x -> i(x, "UserID") == id));
        p.addProperty("LikeTotal", count("Likes", x -> i(x, "UserID") == id && b(x, "Funny")));
        p.addProperty("FriendTotal", friends(id));
        JsonObject link = first("Friends", x -> i(x, "UserID") == id && i(x, "FriendID") == viewer
                || i(x, "UserID") == viewer && i(x, "FriendID") == id);
        if (link == null) {
            link = new JsonObject();
            link.addProperty("UserID", viewer);
            link.addProperty("FriendID", id);
        }
        p.add("UserFriend", link);
        return p;
    }

    /** Body {item: UserLikeDTO, Key}: sets the user's like/useful/spam flags on an object. */
    static Object like(Req r) {
        JsonObject l = r.o("item");
        int type = i(l, "ObjectTypeID"), id = i(l, "ObjectID"), user = i(l, "UserID");
        if (find("Users", user) == null)
            return result(false, 0, "Sign in first");
        JsonObject x = first("Likes", y -> i(y, "ObjectTypeID") == type && i(y, "ObjectID") == id && i(y, "UserID") == user);
        if (x == null)
            x = add("Likes", new JsonObject());
        for (String f : new String[] {"ObjectTypeID", "ObjectID", "UserID", "Funny", "Useful", "Spam", "Cool"})
            x.add(f, l.has(f) ? l.get(f) : GSON.toJsonTree(false));
        x.addProperty("CreateDate", now());
        return result(true, i(x, "ID"), "");
    }

    /**
     * PageIndex (from 0), PageSize, UserID, CurrentUserID, ProvinceID, isOnlyGetUser: FNewFeedDTO.
     * Items are made from the store's reviews, tips, check-ins, shares, talks, friendships and
     * new members, newest first; with isOnlyGetUser only those of UserID, else every one, with a
     * section of new places, reviews, tutorials, tips and news after every third item. A known
     * ProvinceID keeps only what lies in that province.
     */
    static Object newFeed(Req r) {
        int page = r.i("PageIndex"), size = r.i("PageSize"), owner = r.i("UserID"), viewer = r.i("CurrentUserID");
        if (page < 0 || size <= 0)
            throw new IllegalArgumentException("Bad parameter PageSize");
        int province = find("Provinces", r.i("ProvinceID")) == null ? 0 : r.i("ProvinceID");
        boolean onlyUser = r.b("isOnlyGetUser");
        List<JsonObject> acts = new ArrayList<JsonObject>();
        for (JsonObject x : all("Reviews"))
            acts.add(NearbyRoutes.commented(item(5, user(x), 1, place(x), "wrote a review of", x, viewer, obj(3, x, viewer)), 3, x));
        for (JsonObject x : all("Tips"))
            acts.add(item(1, user(x), 1, place(x), "left a tip at", x, viewer, obj(6, x, viewer)));
        for (JsonObject x : all("Checkins"))
            acts.add(item(41, user(x), 1, find("Places", i(x, "PlaceID")), "checked in at", x, viewer));
        for (JsonObject x : all("Talks"))
            acts.add(item(52, user(x), 13, x, "opened a talk", x, viewer, obj(13, x, viewer),
                    obj(0, find("TalkCategories", i(x, "CategoryTopicID")), viewer)));
        for (JsonObject x : all("Friends"))
            if (b(x, "IsAccept"))
                acts.add(item(31, user(x), 2, find("Users", i(x, "FriendID")), "is now friends with", x, viewer));
        for (JsonObject x : all("Users")) {
            JsonObject it = item(56, x, 2, x, "joined", x, viewer);
            it.addProperty("_t", ms(s(x, "JoinDate")));
            it.addProperty("CreateDate", new SimpleDateFormat("dd/MM/yyyy").format(new Date(ms(s(x, "JoinDate")))));
            acts.add(it);
        }
        for (JsonObject x : all("Shares"))
            acts.add(share(x, viewer));
        List<JsonObject> feed = new ArrayList<JsonObject>();
        for (JsonObject it : acts)
            if (it != null && (onlyUser ? i(it, "AvatarObjectID") == owner : province == 0 || i(it, "_p") == 0 || i(it, "_p") == province))
                feed.add(it);
        Collections.sort(feed, (a, b) -> Long.compare(b.get("_t").getAsLong(), a.get("_t").getAsLong()));
        List<JsonObject> sections = new ArrayList<JsonObject>();
        if (!onlyUser) {
            int[] orders = {1, 3, 5, 7, 9}, types = {1, 3, 8, 6, 12};
            String[] from = {"Places", "Reviews", "Tutorials", "Tips", "News"};
            for (int k = 0; k < orders.length; k++) {
                List<JsonObject> rows = all(from[k]);
                Collections.reverse(rows);
                JsonArray list = new JsonArray();
                for (JsonObject x : rows)
                    if (list.size() < 6 && (province == 0 || types[k] == 8 || types[k] == 12 || provinceOf(types[k], x) == province))
                        list.add(obj(types[k], x, viewer));
                if (list.size() > 0) {
                    JsonObject info = new JsonObject(), row = new JsonObject();
                    info.add("ListObject", list);
                    row.addProperty("AvatarObjectID", -1);
                    row.addProperty("NewsFeedOrder", orders[k]);
                    row.addProperty("ExtraMobileInfo", info.toString());
                    sections.add(row);
                }
            }
        }
        List<JsonObject> all = new ArrayList<JsonObject>();
        for (int k = 0; k < feed.size(); k++) {
            all.add(feed.get(k));
            if (k % 3 == 2 && !sections.isEmpty())
                all.add(sections.remove(0));
        }
        all.addAll(sections);
        JsonArray items = new JsonArray();
        for (int k = page * size; k < Math.min(all.size(), (page + 1) * size); k++) {
            JsonObject it = all.get(k);
            it.addProperty("ID", k + 1);
            it.remove("_t");
            it.remove("_p");
            items.add(it);
        }
        JsonObject out = new JsonObject();
        out.addProperty("countAllResult", all.size());
        out.add("lstItem", items);
        return out;
    }

    /** A share (43): Title "$sharer$ shared $object"; the list holds sharer, author and place. */
    static JsonObject share(JsonObject x, int viewer) {
        int type = i(x, "ObjectTypeID");
        String coll = type == 1 ? "Places" : type == 3 ? "Reviews" : type == 6 ? "Tips" : type == 8 ? "Tutorials" : type == 12 ? "News" : null;
        JsonObject target = coll == null ? null : find(coll, i(x, "ObjectID"));
        if (target == null)
            return null;
        JsonObject sharer = user(x), it;
        if (type == 3 || type == 6)
            it = item(43, sharer, type, target, "shared", x, viewer, obj(2, sharer, viewer), obj(2, user(target), viewer),
                    obj(1, place(target), viewer));
        else
            it = item(43, sharer, type, target, "shared", x, viewer, obj(2, sharer, viewer));
        it.addProperty("Title", "$" + s(sharer, "Name") + "$ shared $" + s(obj(type, target, viewer), "Name"));
        it.addProperty("Text", s(x, "Text"));
        it.addProperty("_p", provinceOf(type, target));
        return it;
    }

    /** A NewFeedDTO: actor as avatar object, main object of mainType, list objects, date of src. */
    static JsonObject item(int action, JsonObject actor, int mainType, JsonObject main, String message,
            JsonObject src, int viewer, JsonObject... list) {
        if (actor == null || main == null)
            return null;
        JsonObject it = new JsonObject(), info = new JsonObject();
        JsonArray objects = new JsonArray();
        for (JsonObject o : list)
            objects.add(o);
        info.addProperty("ActionMessage", message);
        info.add("AvatarObjectInfo", obj(2, actor, viewer));
        info.add("MainObjectInfo", obj(mainType, main, viewer));
        info.add("ListObjectInfo", objects);
        it.addProperty("ActionTypeID", action);
        it.addProperty("AvatarObjectID", i(actor, "ID"));
        it.addProperty("AvatarObjectTypeID", 2);
        it.addProperty("AvatarImage", s(actor, "AvatarPhoto"));
        it.addProperty("MainObjectID", i(main, "ID"));
        it.addProperty("MainObjectTypeID", mainType);
        it.addProperty("CreateDate", s(src, "CreateDate"));
        it.addProperty("UpdateDate", s(src, "CreateDate"));
        it.addProperty("Text", s(src, "Text"));
        it.addProperty("ExtraMobileInfo", info.toString());
        it.addProperty("_t", ms(s(src, "CreateDate")));
        it.addProperty("_p", provinceOf(mainType, main));
        return it;
    }

    /**
     * A DTO_Object for a record of an object type (1 place, 2 user, 3 review, 6 tip, 8 tutorial,
     * 12 news, 13 talk, else a named item), its ExtraInfo the JSON the feed adapters parse.
     */
    static JsonObject obj(int type, JsonObject x, int viewer) {
        JsonObject o = new JsonObject(), e = new JsonObject();
        int id = i(x, "ID");
        o.addProperty("ObjectID", id);
        o.addProperty("ObjectTypeID", type);
        copy(x, e, "CreateDate", "Text", "Title");
        if (type == 1) {
            float rating = rating(id);
            o.addProperty("Name", s(x, "Name"));
            o.addProperty("PhotoLink", s(x, "PlacePhoto"));
            o.addProperty("AvgRating", rating);
            JsonObject d = find("Districts", i(x, "DistrictID")), p = find("Provinces", i(x, "ProvinceID"));
            e.addProperty("FullAddress", s(x, "Address") + (d == null ? "" : ", " + s(d, "Name")) + (p == null ? "" : ", " + s(p, "Name")));
            e.addProperty("FoodKind", s(x, "FoodKind"));
            e.addProperty("AvgRating", rating);
            e.addProperty("ReviewTotal", count("Reviews", y -> i(y, "ObjectTypeID") == 1 && i(y, "ObjectID") == id));
        } else if (type == 2) {
            o.addProperty("Name", s(x, "Name"));
            o.addProperty("PhotoLink", s(x, "AvatarPhoto"));
            e.addProperty("FriendTotal", friends(id));
            e.addProperty("ReviewTotal", count("Reviews", y -> i(y, "UserID") == id));
            e.addProperty("CommentTotal", count("Comments", y -> i(y, "UserID") == id));
        } else if (type == 3 || type == 6) {
            JsonObject place = place(x), like = userLike(type, id, viewer);
            o.addProperty("Name", s(x, type == 3 ? "Title" : "Text"));
            o.add("UserLike", like);
            e.add("UserLike", like);
            e.addProperty("JPlaceBasicInfo", place == null ? "" : "{\"ID\":" + i(place, "ID") + ",\"Name\":" + GSON.toJson(s(place, "Name")) + "}");
            int likes = count("Likes", y -> i(y, "ObjectTypeID") == type && i(y, "ObjectID") == id && b(y, "Funny"));
            int comments = count("Comments", y -> i(y, "ObjectTypeID") == type && i(y, "ObjectID") == id);
            if (type == 3) {
                copy(x, e, "AvgRating");
                copy(x, o, "AvgRating");
                e.addProperty("LikeTotal", likes);
                e.addProperty("CommentTotal", comments);
                e.addProperty("UseFulTotal", count("Likes", y -> i(y, "ObjectTypeID") == 3 && i(y, "ObjectID") == id && b(y, "Useful")));
                e.addProperty("SpamTotal", count("Likes", y -> i(y, "ObjectTypeID") == 3 && i(y, "ObjectID") == id && b(y, "Spam")));
            } else {
                copy(x, e, "ObjectID", "ObjectTypeID");
                e.addProperty("TotalLike", likes);
                e.addProperty("TotalComment", comments);
            }
        } else if (type == 8) {
            o.addProperty("Name", s(x, "Name"));
            o.addProperty("PhotoLink", s(x, "PhotoLink"));
            copy(x, e, "Difficulty", "FinishTime");
        } else if (type == 12) {
            o.addProperty("Name", s(x, "Title"));
            o.addProperty("PhotoLink", s(x, "NewsPhoto"));
            e.addProperty("CreateDate", new SimpleDateFormat("dd/MM/yyyy").format(new Date(ms(s(x, "CreateDate")))));
        } else if (type == 13) {
            o.addProperty("Name", s(x, "Content"));
            copy(x, e, "CategoryTopicID", "Content", "ProvinceID", "TotalView", "UserID");
            e.addProperty("TotalComment", count("Comments", y -> i(y, "ObjectTypeID") == 13 && i(y, "ObjectID") == id));
        } else {
            o.addProperty("Name", s(x, "Name"));
        }
        o.addProperty("ExtraInfo", e.toString());
        return o;
    }

    // ---- store helpers ----

    static JsonObject result(boolean ok, int id, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Result", ok);
        o.addProperty("Id", id);
        o.addProperty("Message", message);
        return o;
    }

    static List<JsonObject> all(String coll) {
        List<JsonObject> l = new ArrayList<JsonObject>();
        JsonArray a = db.getAsJsonArray(coll);
        if (a != null)
            for (JsonElement e : a)
                l.add(e.getAsJsonObject());
        return l;
    }

    static JsonObject first(String coll, Predicate<JsonObject> p) {
        for (JsonObject x : all(coll))
            if (p.test(x))
                return x;
        return null;
    }

    static JsonObject find(String coll, int id) {
        return first(coll, x -> i(x, "ID") == id);
    }

    static int count(String coll, Predicate<JsonObject> p) {
        int n = 0;
        for (JsonObject x : all(coll))
            if (p.test(x))
                n++;
        return n;
    }

    /** Adds a record under the next free ID. */
    static JsonObject add(String coll, JsonObject x) {
        if (!db.has(coll))
            db.add(coll, new JsonArray());
        int id = 0;
        for (JsonObject y : all(coll))
            id = Math.max(id, i(y, "ID"));
        x.addProperty("ID", id + 1);
        db.getAsJsonArray(coll).add(x);
        return x;
    }

    static JsonObject userByName(String name) {
        return name == null || name.length() == 0 ? null
                : first("Users", x -> name.equalsIgnoreCase(s(x, "UserName")) || name.equalsIgnoreCase(s(x, "Email")));
    }

    static JsonObject user(JsonObject x) {
        return find("Users", i(x, "UserID"));
    }

    /** The place a review or tip is about. */
    static JsonObject place(JsonObject x) {
        return i(x, "ObjectTypeID") == 1 ? find("Places", i(x, "ObjectID")) : null;
    }

    static int provinceOf(int type, JsonObject x) {
        JsonObject p = type == 1 ? x : type == 3 || type == 6 ? place(x) : null;
        return type == 13 ? i(x, "ProvinceID") : i(p, "ProvinceID");
    }

    static int friends(int id) {
        return count("Friends", x -> b(x, "IsAccept") && (i(x, "UserID") == id || i(x, "FriendID") == id));
    }

    static float rating(int place) {
        float sum = 0;
        int n = 0;
        for (JsonObject y : all("Reviews"))
            if (i(y, "ObjectTypeID") == 1 && i(y, "ObjectID") == place) {
                sum += y.get("AvgRating").getAsFloat();
                n++;
            }
        return n == 0 ? 0 : sum / n;
    }

    /** The viewer's like record on an object, or an unset one (the feed toggles it in place). */
    static JsonObject userLike(int type, int id, int viewer) {
        JsonObject l = first("Likes", y -> i(y, "ObjectTypeID") == type && i(y, "ObjectID") == id && i(y, "UserID") == viewer);
        if (l != null)
            return l.deepCopy();
        l = new JsonObject();
        l.addProperty("ObjectTypeID", type);
        l.addProperty("ObjectID", id);
        l.addProperty("UserID", viewer);
        return l;
    }

    static void copy(JsonObject from, JsonObject to, String... fields) {
        for (String f : fields)
            if (from.has(f))
                to.add(f, from.get(f));
    }

    static int i(JsonObject x, String f) {
        JsonElement e = x == null ? null : x.get(f);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static boolean b(JsonObject x, String f) {
        JsonElement e = x.get(f);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static String s(JsonObject x, String f) {
        JsonElement e = x == null ? null : x.get(f);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String now() {
        return "/Date(" + System.currentTimeMillis() + ")/";
    }

    /** The milliseconds in a /Date(ms)/ text; 0 when there are none. */
    static long ms(String date) {
        try {
            return Long.parseLong(date.substring(date.indexOf('(') + 1, date.indexOf(')')));
        } catch (Exception e) {
            return 0;
        }
    }
}
