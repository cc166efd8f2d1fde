/*
 * Builds signed purchase data and fresh accounts for tests. One RSA key pair, made once per class
 * load, signs purchase JSON, and playKey exposes its public half so that a verifier holding it
 * accepts genuine signatures and rejects forged ones. purchaseData and sign are used together,
 * because the signature covers the exact UTF-8 bytes of the string, which must reach the verifier
 * unchanged. newAccount posts a sign-up form to the configured server and returns a random email,
 * so each test can buy on an account no other test touches.
 */
package com.obdatec.app;

import com.obdatec.app.api.ServerSetting;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.Signature;
import java.util.Base64;
import java.util.UUID;

/**
 * For the Pro tests: a key pair of the tests' own standing in for the app's Play key (the server's
 * stand-in gets the public half), purchases as Play would sign them, and fresh accounts, so that a
 * purchase leaves the seed accounts as they are.
 */
public final class PlayPurchases {

    /**
     * Created once, when the class loads. Every genuine signature and playKey share this pair for
     * the whole run.
     */
    private static final KeyPair KEYS = newKeys();

    private PlayPurchases() {
    }

    /**
     * Turns checked provider errors into an unchecked one, so that both the static field and sign
     * can call this method.
     */
    private static KeyPair newKeys() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static PublicKey playKey() {
        return KEYS.getPublic();
    }

    /** Play's purchase data for a subscription of this app to the product. */
    public static String purchaseData(String productId) {
        // Each call gets a distinct orderId and purchaseToken from random UUIDs and uses the
        // current time as purchaseTime. productId is inserted as it is, so it must not contain
        // quotes or backslashes.
        return "{\"orderId\":\"GPA.3311-" + UUID.randomUUID() + "\",\"packageName\":\"com.obdatec.app\","
                + "\"productId\":\"" + productId + "\",\"purchaseTime\":" + System.currentTimeMillis()
                + ",\"purchaseState\":0,\"purchaseToken\":\"" + UUID.randomUUID() + "\",\"autoRenewing\":true}";
    }

    /** The signature Play gives the data; signed with another key when forged. */
    public static String sign(String data, boolean forged) {
        try {
            Signature signer = Signature.getInstance("SHA1withRSA");
            // A forged signature comes from a newly generated private key. It is well-formed
            // Base64, but it does not verify against playKey.
            signer.initSign(forged ? newKeys().getPrivate() : KEYS.getPrivate());
            signer.update(data.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(signer.sign());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs up a new account on the server's stand-in, as the app's sign-up does; returns its email. */
    public static String newAccount() throws Exception {
        // Eight characters of a random UUID keep each address unique, so accounts from separate
        // tests never clash.
        String email = "member-" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        HttpURLConnection c = (HttpURLConnection) new URL(ServerSetting.url("https://api.example/v3/user")).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("email=" + email + "&pass=secret123").getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails the setup at once. disconnect is only reached on
        // success.
        if (c.getResponseCode() != 200) throw new IllegalStateException("sign-up: " + c.getResponseCode());
        c.disconnect();
        return email;
    }
}
