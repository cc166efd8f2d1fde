// Part of the stand-in for the app's server: the Pro family (pro/subscription, pro/receipt/google).
// The offer comes from seed/subscription.json. A Google Play receipt makes its sender Pro only once
// its signature verifies against the Play key a test has given (as the real server holds the app's
// key); without a key no receipt can be verified.
package com.obdatec.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.PublicKey;
import java.security.Signature;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class ProHandler {

    /** The app builds a receipt as {"data":<purchase JSON as Play signed it>,"signature":"<base 64>"}. */
    private static final Pattern RECEIPT = Pattern.compile("\\{\"data\":(.*),\"signature\":\"([^\"]*)\"}", Pattern.DOTALL);

    private final Server s;
    private final JsonObject seed = Server.seed("subscription.json", JsonObject.class);
    private final Set<String> acceptedProducts = new HashSet<>();
    /** Each purchase token's account, and each subscriber's product. */
    private final Map<String, String> tokenOwners = new HashMap<>();
    private final Map<String, String> products = new HashMap<>();
    PublicKey playKey;

    ProHandler(Server s) {
        this.s = s;
        for (JsonElement id : seed.getAsJsonArray("accepted_product_ids")) acceptedProducts.add(id.getAsString());
        s.api("pro/subscription", this::subscription);
        s.api("pro/receipt/google", this::receipt);
    }

    /** The user as its owner sees it, with the page that manages a subscription. */
    private JsonObject user(Account a) {
        JsonObject u = a.json(s, a.id);
        String product = products.get(a.id);
        u.addProperty("pro_manage_url", seed.get("manage_url").getAsString() + (product == null ? "" : "&sku=" + product));
        return u;
    }

    /** GET pro/subscription: the offer and the signed-in user. */
    private Object subscription(Request r) {
        if (!r.method.equals("GET")) throw new Server.Status(405, "Method not allowed");
        Account a = s.accounts.get(r.userId());
        JsonObject offer = seed.getAsJsonObject("offer").deepCopy();
        for (JsonElement f : offer.getAsJsonArray("features")) {
            JsonObject feature = f.getAsJsonObject();
            feature.addProperty("image_url", s.baseUrl + feature.get("image_url").getAsString());
        }
        JsonObject data = new JsonObject();
        data.add("user", user(a));
        data.add("subscription", offer);
        return data;
    }

    /** POST pro/receipt/google (receipt): a verified purchase of an accepted product makes the user Pro. */
    private Object receipt(Request r) {
        if (!r.method.equals("POST")) throw new Server.Status(405, "Method not allowed");
        Account a = s.accounts.get(r.userId());
        Matcher m = RECEIPT.matcher(r.required("receipt"));
        if (!m.matches()) throw new Server.Status(400, "Malformed receipt");
        if (playKey == null) throw new Server.Status(503, "Receipts cannot be verified now");
        if (!verifies(m.group(1), m.group(2))) throw new Server.Status(400, "Receipt signature does not verify");
        JsonObject purchase = Server.gson.fromJson(m.group(1), JsonObject.class);
        String product = purchase.get("productId").getAsString();
        String token = purchase.get("purchaseToken").getAsString();
        if (!"com.obdatec.app".equals(purchase.get("packageName").getAsString())
                || !acceptedProducts.contains(product)) {
            throw new Server.Status(400, "Not a subscription of this app");
        }
        if (purchase.has("purchaseState") && purchase.get("purchaseState").getAsInt() != 0) {
            throw new Server.Status(400, "Not purchased");
        }
        String owner = tokenOwners.putIfAbsent(token, a.id);
        if (owner != null && !owner.equals(a.id)) throw new Server.Status(409, "Receipt belongs to another user");
        a.isPro = true;
        products.put(a.id, product);
        JsonObject data = new JsonObject();
        data.add("user", user(a));
        return data;
    }

    /** Play signs the purchase JSON with SHA1withRSA. */
    private boolean verifies(String signedData, String signature) {
        try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(playKey);
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.getDecoder().decode(signature));
        } catch (Exception e) {
            return false;
        }
    }
}
