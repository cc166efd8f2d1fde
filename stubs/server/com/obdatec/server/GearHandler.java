// Part of the stand-in for the app's server: the gear shop (gear/*, user/cart) over the catalogue
// seeded from seed/gear.json, and the cart service's checkout (prepare_checkout and its page).
package com.obdatec.server;

import static com.obdatec.server.Server.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class GearHandler {

    /** Every seed picture is served as this one pixel. */
    static final byte[] PIXEL = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    private static final String[][] PRICE_RANGES = {{"0-25", "Under $25"}, {"25-100", "$25 to $100"},
            {"100-500", "$100 to $500"}, {"500-", "$500 and up"}};
    private static final String[][] SORTS = {{"relevance", "Relevance"}, {"price_asc", "Price: Low to High"},
            {"price_desc", "Price: High to Low"}, {"rating", "Top Rated"}};

    private final Server s;
    private JsonObject seed;
    private final Map<Integer, JsonObject> merchants = new HashMap<>();
    private final Map<Integer, JsonObject> categories = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> gear = new LinkedHashMap<>();
    private final Map<Integer, String> dealEnds = new HashMap<>();
    private final List<JsonObject> reviews = new ArrayList<>();
    /** Per user id: wish list and owned gear, newest first; cart items by gear id; search terms, newest first. */
    private final Map<String, List<Integer>> favorites = new HashMap<>();
    private final Map<String, List<Integer>> backpacks = new HashMap<>();
    private final Map<String, Map<Integer, JsonObject>> carts = new HashMap<>();
    private final Map<String, List<String>> searches = new HashMap<>();
    private final List<JsonObject> purchases = new ArrayList<>();
    /** Per checkout id, the product URLs the checkout can sell. */
    private final Map<String, List<String>> checkouts = new HashMap<>();

    GearHandler(Server s) {
        this.s = s;
        reset();
        s.api("gear/category", this::category);
        s.api("gear/search", this::search);
        s.api("gear/search/history", this::history);
        s.api("gear/detail", this::detail);
        s.api("gear/review", this::review);
        s.api("gear/favorite", r -> userGear(r, favorites));
        s.api("gear/backpack", r -> userGear(r, backpacks));
        s.api("gear/purchase", this::purchase);
        s.api("user/cart", this::cart);
        s.route("prepare_checkout", this::prepareCheckout);
        s.route("checkout", this::checkoutPage);
        s.profileParts.add((user, viewer, json) -> {
            JsonArray owned = new JsonArray();
            for (int id : ownedGearIds(user.id)) owned.add(json(gear.get(id), viewer));
            json.addProperty("gear_count", owned.size());
            json.add("recent_gear", owned);
        });
    }

    // region For tests

    /** Puts the catalogue and every user's lists back as seeded. */
    public void reset() {
        synchronized (s) {
            seed = Server.seed("gear.json", JsonObject.class);
            merchants.clear();
            categories.clear();
            gear.clear();
            reviews.clear();
            favorites.clear();
            backpacks.clear();
            carts.clear();
            searches.clear();
            purchases.clear();
            checkouts.clear();
            for (JsonElement e : seed.getAsJsonArray("merchants")) merchants.put(id(e, "merchant_id"), e.getAsJsonObject());
            for (JsonElement e : seed.getAsJsonArray("categories")) {
                categories.put(id(e, "category_id"), e.getAsJsonObject());
                if (e.getAsJsonObject().has("header")) s.media.put("gear/" + string(e.getAsJsonObject(), "header") + ".png", PIXEL);
            }
            LocalDateTime now = LocalDateTime.now();
            for (JsonElement e : seed.getAsJsonArray("gear")) {
                JsonObject g = e.getAsJsonObject();
                gear.put(id(g, "gear_id"), g);
                for (JsonElement image : g.getAsJsonArray("images")) s.media.put("gear/" + image.getAsString() + ".png", PIXEL);
                if (g.has("ends_in_hours")) {
                    dealEnds.put(id(g, "gear_id"), now.plusHours(g.get("ends_in_hours").getAsLong())
                            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
                }
            }
            for (JsonElement e : seed.getAsJsonArray("reviews")) reviews.add(e.getAsJsonObject());
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("favorites").entrySet()) favorites.put(e.getKey(), ids(e.getValue()));
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("backpacks").entrySet()) backpacks.put(e.getKey(), ids(e.getValue()));
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("carts").entrySet()) {
                for (JsonElement item : e.getValue().getAsJsonArray()) {
                    JsonObject g = gear.get(id(item, "gear_id"));
                    cart(e.getKey()).put(id(g, "gear_id"), cartItem(g, id(item, "merchant_gear_variant_id")));
                }
            }
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("searches").entrySet()) {
                List<String> terms = searches.computeIfAbsent(e.getKey(), k -> new ArrayList<>());
                for (JsonElement t : e.getValue().getAsJsonArray()) terms.add(t.getAsString());
            }
        }
    }

    /** The user's cart: each gear id with the option chosen (0 for none). */
    public Map<Integer, Integer> cartOptions(String userId) {
        synchronized (s) {
            Map<Integer, Integer> options = new LinkedHashMap<>();
            for (JsonObject item : cart(userId).values()) options.put(id(item, "gear_id"), id(item, "merchant_gear_variant_id"));
            return options;
        }
    }

    public List<Integer> purchasedGearIds(String userId) {
        synchronized (s) {
            List<Integer> ids = new ArrayList<>();
            for (JsonObject p : purchases) if (p.get("user_id").getAsString().equals(userId)) ids.add(id(p, "gear_id"));
            return ids;
        }
    }

    public List<Integer> favoriteGearIds(String userId) {
        synchronized (s) {
            return new ArrayList<>(list(favorites, userId));
        }
    }

    public List<Integer> ownedGearIds(String userId) {
        synchronized (s) {
            return new ArrayList<>(list(backpacks, userId));
        }
    }

    /** The ids of the users who reviewed the gear, newest first. */
    public List<String> reviewers(int gearId) {
        synchronized (s) {
            List<String> ids = new ArrayList<>();
            for (JsonObject v : reviewsOf(gear.get(gearId))) ids.add(string(v, "user_id"));
            return ids;
        }
    }

    public List<String> searchTerms(String userId) {
        synchronized (s) {
            return new ArrayList<>(searches.getOrDefault(userId, new ArrayList<>()));
        }
    }

    /** The product URLs the checkout page at this URL reports to the app as it loads. */
    public List<String> checkoutProducts(String pageUrl) {
        synchronized (s) {
            return checkouts.get(pageUrl.substring(pageUrl.indexOf("id=") + 3));
        }
    }

    // endregion

    /**
     * GET gear/category: with a parent_category_id, the category tree below it (0 is the top);
     * without one, the shop's rows when is_featured, else the top categories. include_gear adds
     * up to ten of each category's gear.
     */
    private Object category(Request r) {
        String viewer = r.viewer();
        boolean includeGear = "true".equals(r.param("include_gear"));
        List<JsonObject> found = new ArrayList<>();
        if (r.param("parent_category_id") == null && "true".equals(r.param("is_featured"))) {
            for (JsonElement id : seed.getAsJsonArray("shop")) found.add(categories.get(id.getAsInt()));
        } else {
            int parent = r.number("parent_category_id", 0);
            for (JsonObject c : categories.values()) if (id(c, "parent_category_id") == parent) found.add(c);
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : found) list.add(categoryJson(c, includeGear, viewer));
        JsonObject data = new JsonObject();
        data.add("categories", list);
        return data;
    }

    /**
     * GET gear/search: gear whose text holds every word of query, in category_id or below it,
     * narrowed by the filters (brand and price, values joined by "|"), sorted by sort_by, paged by
     * offset and limit. The filters offered come from the matches before filtering.
     */
    private Object search(Request r) {
        String query = r.param("query") == null ? "" : r.param("query").trim().toLowerCase();
        String category = r.param("category_id");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : gear.values()) {
            if (category != null && !inCategory(g, Integer.parseInt(category))) continue;
            if (!Arrays.stream(query.split("\\s+")).allMatch(word -> text(g).contains(word))) continue;
            found.add(g);
        }
        JsonArray filters = filters(found);
        Set<String> brands = values(r.param("brand"));
        Set<String> prices = values(r.param("price"));
        found.removeIf(g -> !brands.isEmpty() && !brands.contains(string(g, "brand_name"))
                || !prices.isEmpty() && prices.stream().noneMatch(range -> inRange(g, range)));
        Comparator<JsonObject> order;
        switch (String.valueOf(r.param("sort_by"))) {
            case "price_asc": order = Comparator.comparingDouble(this::price); break;
            case "price_desc": order = Comparator.comparingDouble(g -> -price(g)); break;
            case "rating": order = Comparator.comparingDouble(g -> -rating(g)); break;
            default: order = Comparator.comparing(g -> !query.isEmpty() && !string(g, "title").toLowerCase().contains(query));
        }
        found.sort(order);
        JsonObject data = page(found, r, r.viewer());
        data.add("filters", filters);
        return data;
    }

    /** GET gear/search/history?query: the viewer's own terms holding it, then other users'; POST saves a term. */
    private Object history(Request r) {
        if (r.method.equals("POST")) {
            String term = r.required("query").trim();
            List<String> terms = searches.computeIfAbsent(r.userId(), k -> new ArrayList<>());
            terms.remove(term);
            terms.add(0, term);
            return new JsonObject();
        }
        String viewer = r.viewer();
        String query = r.param("query") == null ? "" : r.param("query").trim().toLowerCase();
        Set<String> terms = new java.util.LinkedHashSet<>(searches.getOrDefault(viewer, new ArrayList<>()));
        for (List<String> others : searches.values()) terms.addAll(others);
        JsonArray list = new JsonArray();
        for (String term : terms) {
            if (!term.toLowerCase().contains(query) || list.size() == 10) continue;
            JsonObject item = new JsonObject();
            item.addProperty("term", term);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("searches", list);
        return data;
    }

    /** GET gear/detail?slug: the one item, or none for an unknown slug. */
    private Object detail(Request r) {
        String viewer = r.viewer();
        JsonObject g = bySlug(r.required("slug"));
        JsonArray items = new JsonArray();
        if (g != null) items.add(json(g, viewer));
        JsonObject data = new JsonObject();
        data.add("gear_items", items);
        return data;
    }

    /**
     * GET gear/review?slug: the item's reviews, newest first. POST gear_id, review and rating: the
     * user's review replaces any earlier one. Ratings, as the app keeps them, run from 0 to 1 (a
     * fifth a star); a review needs one above 0.
     */
    private Object review(Request r) {
        JsonObject data = new JsonObject();
        if (r.method.equals("POST")) {
            String userId = r.userId();
            JsonObject g = gearOf(r);
            float rating = Float.parseFloat(r.required("rating"));
            if (rating <= 0 || rating > 1) throw new Server.Status(400, "A rating is required");
            reviews.removeIf(v -> id(v, "gear_id") == id(g, "gear_id") && string(v, "user_id").equals(userId));
            JsonObject v = new JsonObject();
            v.addProperty("gear_id", id(g, "gear_id"));
            v.addProperty("user_id", userId);
            v.addProperty("rating", rating);
            v.addProperty("review", r.param("review") == null ? "" : r.param("review").trim());
            v.addProperty("created_ts", String.valueOf(System.currentTimeMillis() / 1000));
            reviews.add(v);
            data.add("review", reviewJson(v, userId));
            return data;
        }
        String viewer = r.viewer();
        JsonObject g = bySlug(r.required("slug"));
        if (g == null) throw new Server.Status(404, "No such gear");
        JsonArray list = new JsonArray();
        for (JsonObject v : reviewsOf(g)) list.add(reviewJson(v, viewer));
        data.add("reviews", list);
        return data;
    }

    /** gear/favorite and gear/backpack: GET a user's list (target_user_id, else the viewer's), paged; POST and DELETE gear_id. */
    private Object userGear(Request r, Map<String, List<Integer>> lists) {
        switch (r.method) {
            case "GET": {
                String owner = r.param("target_user_id") != null ? r.param("target_user_id") : r.userId();
                List<JsonObject> found = new ArrayList<>();
                for (int id : list(lists, owner)) found.add(gear.get(id));
                return page(found, r, r.viewer());
            }
            case "POST": {
                int id = id(gearOf(r), "gear_id");
                List<Integer> list = list(lists, r.userId());
                list.remove((Integer) id);
                list.add(0, id);
                return new JsonObject();
            }
            case "DELETE":
                if (!list(lists, r.userId()).remove((Integer) id(gearOf(r), "gear_id"))) throw new Server.Status(404, "Not in the list");
                return new JsonObject();
            default:
                throw new Server.Status(405, "Method not allowed");
        }
    }

    /** POST gear/purchase (gear_id, merchant_id): records that the user bought it, which takes it out of the cart. */
    private Object purchase(Request r) {
        if (!r.method.equals("POST")) throw new Server.Status(405, "Method not allowed");
        String userId = r.userId();
        JsonObject g = gearOf(r);
        JsonObject p = new JsonObject();
        p.addProperty("user_id", userId);
        p.addProperty("gear_id", id(g, "gear_id"));
        p.addProperty("merchant_id", r.required("merchant_id"));
        p.addProperty("created_ts", String.valueOf(System.currentTimeMillis() / 1000));
        purchases.add(p);
        cart(userId).remove(id(g, "gear_id"));
        JsonObject data = new JsonObject();
        data.add("purchase", p);
        return data;
    }

    /**
     * user/cart: GET the items; POST gear_id, merchant_id and merchant_gear_variant_id (one of the
     * item's variants, or 0 for none chosen, which the checkout then asks for); DELETE gear_id.
     */
    private Object cart(Request r) {
        String userId = r.userId();
        JsonObject data = new JsonObject();
        switch (r.method) {
            case "GET":
                data.add("cart_items", Server.gson.toJsonTree(cart(userId).values()));
                return data;
            case "POST": {
                JsonObject g = gearOf(r);
                if (!g.has("merchant_id") || id(g, "merchant_id") != r.number("merchant_id", 0)) throw new Server.Status(400, "Not sold by this merchant");
                int variant = r.number("merchant_gear_variant_id", 0);
                if (variant != 0 && variant(g, variant) == null) throw new Server.Status(400, "No such option");
                JsonObject item = cart(userId).get(id(g, "gear_id"));
                if (item == null || id(item, "merchant_gear_variant_id") != variant) {
                    item = cartItem(g, variant);
                    cart(userId).put(id(g, "gear_id"), item);
                } else {
                    item.addProperty("quantity", id(item, "quantity") + 1);
                }
                data.add("cart_item", item);
                return data;
            }
            case "DELETE":
                if (cart(userId).remove(r.number("gear_id", 0)) == null) throw new Server.Status(404, "Not in the cart");
                return data;
            default:
                throw new Server.Status(405, "Method not allowed");
        }
    }

    /** The cart service's POST prepare_checkout ({"products": [cart items]}): the page that checks out the products still for sale. */
    private Object prepareCheckout(Request r) {
        JsonObject body = Server.gson.fromJson(new String(r.body, StandardCharsets.UTF_8), JsonObject.class);
        if (body == null || !body.has("products")) return Server.Reply.json(400, new JsonObject());
        List<String> urls = new ArrayList<>();
        for (JsonElement e : body.getAsJsonArray("products")) {
            JsonObject g = gear.get(id(e, "gear_id"));
            JsonObject variant = g == null ? null : variant(g, id(e, "merchant_gear_variant_id"));
            boolean forSale = g != null && g.has("merchant_id") && (variant == null || !variant.has("sold_out"));
            if (forSale) urls.add(string(e.getAsJsonObject(), "url"));
        }
        String id = Server.newToken();
        checkouts.put(id, urls);
        JsonObject answer = new JsonObject();
        answer.addProperty("url", s.baseUrl + "checkout?id=" + id);
        return Server.Reply.json(200, answer);
    }

    /** The checkout page: it tells the app which products it has, and which were bought. */
    private Object checkoutPage(Request r) {
        List<String> urls = checkouts.get(r.required("id"));
        if (urls == null) throw new Server.Status(404, "No such checkout");
        String list = Server.gson.toJson(urls);
        String html = "<!DOCTYPE html><html><head><title>Checkout</title></head><body><h1>Checkout</h1>"
                + "<p>" + urls.size() + " product(s)</p><button onclick='buy()'>Place order</button><script>"
                + "var products = JSON.stringify(" + list + ");"
                + "if (window.ObdaCheckout) ObdaCheckout.onCartLoaded(products);"
                + "function buy() { if (window.ObdaCheckout) ObdaCheckout.onPurchased(products); document.body.innerHTML = '<h1>Thank you</h1>'; }"
                + "</script></body></html>";
        return new Server.Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // region JSON the app reads

    private JsonObject json(JsonObject g, String viewer) {
        int id = id(g, "gear_id");
        JsonObject o = new JsonObject();
        for (String key : new String[]{"gear_id", "slug", "title", "brand_name", "description"}) o.add(key, g.get(key));
        o.addProperty("image_url", image(g.getAsJsonArray("images").get(0).getAsString()));
        o.addProperty("rating_count", reviewsOf(g).size());
        o.addProperty("rating_avg", rating(g));
        o.addProperty("is_favorite", viewer != null && list(favorites, viewer).contains(id));
        o.addProperty("is_owned", viewer != null && list(backpacks, viewer).contains(id));
        o.addProperty("is_in_cart", viewer != null && cart(viewer).containsKey(id));
        JsonArray offers = new JsonArray();
        if (g.has("merchant_id")) {
            JsonObject offer = new JsonObject();
            offer.add("merchant", merchants.get(id(g, "merchant_id")));
            offer.addProperty("url", productUrl(g));
            offer.addProperty("affiliate_url", productUrl(g) + "?ref=obdatec");
            offer.add("price", g.get("price"));
            offer.add("original_price", g.get("original_price"));
            offer.addProperty("monetary_unit", "USD");
            offer.addProperty("free_shipping", g.has("free_shipping"));
            offer.addProperty("ends_at", dealEnds.get(id));
            JsonArray media = new JsonArray();
            for (JsonElement image : g.getAsJsonArray("images")) {
                JsonObject m = new JsonObject();
                m.addProperty("gear_media_id", id + "-" + media.size());
                m.addProperty("media_type", "image");
                m.addProperty("media_url", image(image.getAsString()));
                media.add(m);
            }
            offer.add("gear_media", media);
            JsonArray variants = new JsonArray();
            for (JsonElement e : g.has("variants") ? g.getAsJsonArray("variants") : new JsonArray()) {
                JsonObject v = e.getAsJsonObject();
                JsonObject option = new JsonObject();
                option.add("merchant_gear_variant_id", v.get("id"));
                option.add("option", v.get("option"));
                option.add("text", v.get("text"));
                option.add("value", v.get("text"));
                JsonArray options = new JsonArray();
                options.add(option);
                JsonObject variant = new JsonObject();
                variant.add("merchant_gear_variant_id", v.get("id"));
                variant.addProperty("url", productUrl(g) + "?variant=" + v.get("id"));
                variant.addProperty("price", g.get("price").getAsString());
                variant.addProperty("original_price", g.get("original_price").getAsString());
                variant.add("gear_variant_options", options);
                variants.add(variant);
            }
            offer.add("gear_variants", variants);
            offers.add(offer);
        }
        o.add("gear_merchants", offers);
        return o;
    }

    /** The catalogue's item as the viewer sees it, or null for an unknown id; for the logs that tag it. */
    JsonObject json(int gearId, String viewer) {
        JsonObject g = gear.get(gearId);
        return g == null ? null : json(g, viewer);
    }

    private JsonObject categoryJson(JsonObject c, boolean includeGear, String viewer) {
        int id = id(c, "category_id");
        JsonObject o = new JsonObject();
        o.addProperty("category_id", id);
        o.add("title", c.get("title"));
        o.addProperty("display_type", string(c, "display_type"));
        o.addProperty("header_url", c.has("header") ? image(string(c, "header")) : null);
        JsonArray children = new JsonArray();
        for (JsonObject child : categories.values()) {
            if (id(child, "parent_category_id") == id) children.add(categoryJson(child, includeGear, viewer));
        }
        o.add("child_categories", children);
        if (includeGear) {
            JsonArray items = new JsonArray();
            for (JsonObject g : gear.values()) if (items.size() < 10 && inCategory(g, id)) items.add(json(g, viewer));
            o.add("gear", items);
        }
        return o;
    }

    private JsonObject reviewJson(JsonObject v, String viewer) {
        JsonObject o = new JsonObject();
        o.add("user", s.accounts.get(string(v, "user_id")).json(s, viewer));
        o.add("review", v.get("review"));
        o.add("rating", v.get("rating"));
        o.addProperty("created_ts", v.has("created_ts") ? string(v, "created_ts") : "0");
        return o;
    }

    /** The filters the app offers for these matches: sort order, their brands and price ranges. */
    private JsonArray filters(List<JsonObject> found) {
        Set<String> brands = new TreeSet<>();
        for (JsonObject g : found) brands.add(string(g, "brand_name"));
        List<String[]> brandValues = new ArrayList<>();
        for (String brand : brands) brandValues.add(new String[]{brand, brand});
        JsonArray filters = new JsonArray();
        filters.add(filter("Sort By", "sort_by", "radio", Arrays.asList(SORTS)));
        filters.add(filter("Brand", "brand", "checkbox", brandValues));
        filters.add(filter("Price", "price", "checkbox", Arrays.asList(PRICE_RANGES)));
        return filters;
    }

    private static JsonObject filter(String name, String variable, String type, List<String[]> values) {
        JsonObject f = new JsonObject();
        f.addProperty("name", name);
        f.addProperty("variable", variable);
        f.addProperty("type", type);
        JsonArray list = new JsonArray();
        for (String[] v : values) {
            JsonObject value = new JsonObject();
            value.addProperty("value", v[0]);
            value.addProperty("text", v[1]);
            list.add(value);
        }
        f.add("values", list);
        return f;
    }

    private JsonObject page(List<JsonObject> found, Request r, String viewer) {
        JsonArray items = new JsonArray();
        for (JsonObject g : r.page(found, 20)) items.add(json(g, viewer));
        JsonObject data = new JsonObject();
        data.add("gear_items", items);
        data.addProperty("total_results", found.size());
        return data;
    }

    private JsonObject cartItem(JsonObject g, int variant) {
        JsonObject item = new JsonObject();
        item.addProperty("gear_id", id(g, "gear_id"));
        item.addProperty("merchant_id", id(g, "merchant_id"));
        item.addProperty("merchant_gear_variant_id", variant);
        item.addProperty("url", productUrl(g) + "?smt_product_id=" + id(g, "gear_id") + "&smt_merchant_id=" + id(g, "merchant_id"));
        item.addProperty("quantity", 1);
        return item;
    }

    // endregion

    private String productUrl(JsonObject g) {
        return string(merchants.get(id(g, "merchant_id")), "url") + "/products/" + string(g, "slug");
    }

    private String image(String name) {
        return s.baseUrl + "media/gear/" + name + ".png";
    }

    private JsonObject gearOf(Request r) {
        JsonObject g = gear.get(Integer.parseInt(r.required("gear_id")));
        if (g == null) throw new Server.Status(404, "No such gear");
        return g;
    }

    private JsonObject bySlug(String slug) {
        for (JsonObject g : gear.values()) if (string(g, "slug").equals(slug)) return g;
        return null;
    }

    private static JsonObject variant(JsonObject g, int id) {
        if (!g.has("variants")) return null;
        for (JsonElement v : g.getAsJsonArray("variants")) if (id(v, "id") == id) return v.getAsJsonObject();
        return null;
    }

    private boolean inCategory(JsonObject g, int category) {
        for (JsonElement e : g.getAsJsonArray("category_ids")) {
            for (int c = e.getAsInt(); categories.containsKey(c); c = id(categories.get(c), "parent_category_id")) {
                if (c == category) return true;
            }
        }
        return false;
    }

    /** What a query is matched against: title, brand, description and category titles, lower case. */
    private String text(JsonObject g) {
        StringBuilder text = new StringBuilder();
        for (String key : new String[]{"title", "brand_name", "description"}) text.append(string(g, key)).append(' ');
        for (JsonElement c : g.getAsJsonArray("category_ids")) text.append(string(categories.get(c.getAsInt()), "title")).append(' ');
        return text.toString().toLowerCase();
    }

    private double price(JsonObject g) {
        return g.has("price") ? g.get("price").getAsDouble() : Double.MAX_VALUE;
    }

    private boolean inRange(JsonObject g, String range) {
        String[] bounds = range.split("-", -1);
        return g.has("price") && price(g) >= Double.parseDouble(bounds[0])
                && (bounds[1].isEmpty() || price(g) < Double.parseDouble(bounds[1]));
    }

    private List<JsonObject> reviewsOf(JsonObject g) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject v : reviews) if (id(v, "gear_id") == id(g, "gear_id")) found.add(0, v);
        return found;
    }

    private float rating(JsonObject g) {
        List<JsonObject> found = reviewsOf(g);
        float sum = 0;
        for (JsonObject v : found) sum += v.get("rating").getAsFloat();
        return found.isEmpty() ? 0 : sum / found.size();
    }

    private Map<Integer, JsonObject> cart(String userId) {
        return carts.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    private static List<Integer> list(Map<String, List<Integer>> lists, String userId) {
        return lists.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    private static Set<String> values(String joined) {
        return joined == null || joined.isEmpty() ? new HashSet<>() : new HashSet<>(Arrays.asList(joined.split("\\|")));
    }

    private static List<Integer> ids(JsonElement array) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : array.getAsJsonArray()) ids.add(e.getAsInt());
        return ids;
    }

    private static int id(JsonElement o, String name) {
        return o.getAsJsonObject().get(name).getAsInt();
    }
}
