/*
 * Stand-in for Facebook's Graph API and the app's web site, part of the web service stand-in: an
 * HTTPS server on port 443 where graph.facebook.com resolves (stubs/hosts; m.app-site.example
 * resolves there too), with WebService's SSL context. WebService.start()/stop() run it.
 *
 * graph.facebook.com: /v2.6/oauth/access_token (client_id, grant_type=client_credentials) answers
 * {"access_token": "<client_id>|<fresh>"}; /v2.6/<page>/feed (access_token, limit, offset) answers
 * the page's posts, newest first, made from the store's news, reviews and tips, with
 * paging.next while more remain; errors as {"error": {...}} with status 400.
 * m.app-site.example: /<kind>/<id> (a post's link) answers {"Id": id, "Type": object type}.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import javax.net.ssl.SSLContext;

final class FacebookSite {

    /** Post kinds: the link's path word, the store collection, the object type openDetail takes. */
    private static final String[] KINDS = {"news", "review", "tip"}, COLLS = {"News", "Reviews", "Tips"};
    private static final int[] TYPES = {12, 3, 6};
    private static final Set<String> TOKENS = Collections.synchronizedSet(new HashSet<String>());
    private static HttpsServer server;

    private FacebookSite() {
    }

    static void start(SSLContext ssl) throws IOException {
        TOKENS.clear();
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("graph.facebook.com"), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", FacebookSite::serve);
        server.start();
    }

    static void stop() {
        if (server != null)
            server.stop(0);
        server = null;
    }

    private static void serve(HttpExchange ex) throws IOException {
        JsonObject reply;
        synchronized (WebService.ROUTES) {
            reply = String.valueOf(ex.getRequestHeaders().getFirst("Host")).startsWith("graph.")
                    ? graph(ex.getRequestURI().getPath(), WebService.query(ex.getRequestURI().getRawQuery())) : site(ex.getRequestURI().getPath());
        }
        byte[] out = reply == null ? new byte[0] : reply.toString().getBytes("UTF-8");
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply == null ? 404 : reply.has("error") ? 400 : 200, out.length == 0 ? -1 : out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private static JsonObject graph(String path, Map<String, String> q) throws IOException {
        JsonObject out = new JsonObject();
        if (path.equals("/v2.6/oauth/access_token")) {
            // Unlike the Graph API, which also requires client_secret for a client-credentials
            // token, this stub neither asks for nor checks a secret; any client_id with the right
            // grant_type gets a token.
            if (q.get("client_id") == null || !"client_credentials".equals(q.get("grant_type")))
                return error("Missing client_id or grant_type", 101);
            String token = q.get("client_id") + "|" + UUID.randomUUID().toString().replace("-", "");
            TOKENS.add(token);
            out.addProperty("access_token", token);
            out.addProperty("token_type", "bearer");
            return out;
        }
        String[] parts = path.split("/");
        if (parts.length != 4 || !parts[3].equals("feed"))
            return error("Unknown path components: " + path, 2500);
        // Only tokens this stub has issued since its last start are accepted, because start()
        // clears TOKENS; the real Graph API also takes other valid tokens, such as user tokens or
        // the app_id|app_secret form.
        if (!TOKENS.contains(q.get("access_token")))
            return error("Invalid OAuth access token.", 190);
        String id = parts[2];
        JsonObject page = WebService.first("FacebookPages", x -> id.equals(WebService.s(x, "ID")));
        if (page == null)
            return error("Some of the aliases you requested do not exist: " + id, 803);
        List<JsonObject> posts = new ArrayList<JsonObject>();
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        time.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Every post always carries from, attachments, likes and comments with their summary
        // counts, and any fields parameter is ignored; the Graph API since v2.4 returns only id,
        // message and created_time unless fields are requested.
        for (int k = 0; k < KINDS.length; k++)
            for (JsonObject x : WebService.all(COLLS[k])) {
                int oid = WebService.i(x, "ID"), type = TYPES[k];
                String title = WebService.s(x, "Title"), text = WebService.s(x, k == 0 ? "Content" : "Text");
                JsonObject p = new JsonObject(), from = new JsonObject(), a = new JsonObject(), as = new JsonObject();
                from.addProperty("name", WebService.s(page, "Name"));
                from.addProperty("id", id);
                p.add("from", from);
                p.addProperty("id", id + "_" + type + "0" + oid);
                p.addProperty("message", title.isEmpty() ? text : title);
                p.addProperty("link", "https://m.app-site.example/" + KINDS[k] + "/" + oid);
                p.addProperty("created_time", time.format(new Date(WebService.ms(WebService.s(x, "CreateDate")))));
                a.addProperty("url", p.get("link").getAsString());
                a.addProperty("title", title.isEmpty() ? text : title);
                a.addProperty("description", text);
                a.addProperty("type", "share");
                as.add("data", new JsonArray());
                as.getAsJsonArray("data").add(a);
                p.add("attachments", as);
                p.add("likes", summary(WebService.count("Likes", y -> WebService.i(y, "ObjectTypeID") == type
                        && WebService.i(y, "ObjectID") == oid && WebService.b(y, "Funny"))));
                p.add("comments", summary(WebService.count("Comments", y -> WebService.i(y, "ObjectTypeID") == type
                        && WebService.i(y, "ObjectID") == oid)));
                posts.add(p);
            }
        Collections.sort(posts, (a, b) -> b.get("created_time").getAsString().compareTo(a.get("created_time").getAsString()));
        int offset = q.containsKey("offset") ? Integer.parseInt(q.get("offset")) : 0;
        int limit = q.containsKey("limit") ? Integer.parseInt(q.get("limit")) : 25;
        JsonArray data = new JsonArray();
        for (int k = offset; k < Math.min(posts.size(), offset + limit); k++)
            data.add(posts.get(k));
        out.add("data", data);
        if (offset + limit < posts.size()) {
            q.put("offset", String.valueOf(offset + limit));
            StringBuilder next = new StringBuilder("https://graph.facebook.com" + path);
            for (Map.Entry<String, String> e : q.entrySet())
                next.append(next.indexOf("?") < 0 ? '?' : '&').append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            JsonObject paging = new JsonObject();
            paging.addProperty("next", next.toString());
            out.add("paging", paging);
        }
        return out;
    }

    /** A post's link: {"Id", "Type"} of the record; null (404) for none. */
    private static JsonObject site(String path) {
        String[] parts = path.split("/");
        for (int k = 0; k < KINDS.length && parts.length == 3; k++)
            if (parts[1].equals(KINDS[k]) && parts[2].matches("\\d+") && WebService.find(COLLS[k], Integer.parseInt(parts[2])) != null) {
                JsonObject out = new JsonObject();
                out.addProperty("Id", Integer.parseInt(parts[2]));
                out.addProperty("Type", TYPES[k]);
                return out;
            }
        return null;
    }

    private static JsonObject summary(int count) {
        JsonObject o = new JsonObject(), s = new JsonObject();
        s.addProperty("total_count", count);
        o.add("data", new JsonArray());
        o.add("summary", s);
        return o;
    }

    private static JsonObject error(String message, int code) {
        JsonObject o = new JsonObject(), e = new JsonObject();
        e.addProperty("message", message);
        e.addProperty("type", "OAuthException");
        e.addProperty("code", code);
        o.add("error", e);
        return o;
    }
}
