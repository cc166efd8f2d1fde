/*
 * Robolectric tests that open the cart screen from the shop's cart button and then act as the
 * checkout page. They read the URL the web view loaded, call the activity's script bridge by
 * reflection, and check the fake server's cart and purchases. A second test passes URLs straight
 * to the web view client to check which links stay in the view and which go out.
 */
package com.obdatec.app.gear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.z.mike.controllers.gear.GearCartActivity;
import com.obdatec.app.z.mike.controllers.gear.GearShopFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

/**
 * D6: the cart, checked out on the cart service's page, which tells the app what it sells and
 * what was bought.
 */
public class GearCartActivityTest extends GearTest {

    /** Calls the app's bridge as the checkout page's script does. */
    private static void pageCalls(WebView web, String method, List<String> productUrls) throws Exception {
        // The shadow web view keeps the objects added with addJavascriptInterface, so the bridge
        // is fetched by the name the activity registers.
        Object bridge = shadowOf(web).getJavascriptInterface("ObdaCheckout");
        Method call = bridge.getClass().getMethod(method, String.class);
        // The bridge class is private to the activity, so invoking even its public methods from
        // here throws IllegalAccessException unless access is opened.
        call.setAccessible(true);
        // The list goes over as one JSON array string, the single String argument that each bridge
        // method takes.
        call.invoke(bridge, new Gson().toJson(productUrls));
    }

    @Test
    public void checkoutDropsWhatItNoLongerSellsAndRecordsThePurchase() throws Exception {
        String sam = signIn("sam.ortiz@example.com").getUserId();
        ActivityController<MainActivity> controller = startMainController(1);
        MainActivity main = controller.get();
        View shop = shown(main, GearShopFragment.class).getView();
        TextView cartButton = shop.findViewById(R.id.gear_shop_cart_button);
        // The shop counts two items in the cart before checkout starts.
        waitUntil(() -> cartButton.getText().toString().equals("Cart (2)"));
        cartButton.performClick();

        GearCartActivity cart = open(GearCartActivity.class, nextStarted(main));
        WebView web = cart.findViewById(R.id.gear_cart_web_view);
        waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(View.VISIBLE, web.getVisibility());
        // Of the two cart items, the page offers only product 5. The trailing "&" keeps an id such
        // as 50 from matching.
        List<String> products = server.gear.checkoutProducts(shadowOf(web).getLastLoadedUrl());
        assertEquals(1, products.size());
        assertTrue(products.get(0).contains("smt_product_id=5&"));

        pageCalls(web, "onCartLoaded", products);
        // After onCartLoaded the cart keeps only gear 5, mapped to 502, and the unsold item is
        // gone.
        waitUntil(() -> server.gear.cartOptions(sam).equals(Collections.singletonMap(5, 502)));
        pageCalls(web, "onPurchased", products);
        // onPurchased empties the cart and records gear 5 as bought.
        waitUntil(() -> server.gear.cartOptions(sam).isEmpty());
        assertEquals(Collections.singletonList(5), server.gear.purchasedGearIds(sam));

        // Pausing and resuming the main screen is what lets the shop's button show the emptied
        // cart.
        controller.pause().resume();
        waitUntil(() -> cartButton.getText().toString().equals("Cart (0)"));
    }

    @Test
    public void aLinkOffTheCheckoutPageOpensInTheBrowser() {
        signIn("sam.ortiz@example.com");
        MainActivity main = startMain(1);
        TextView cartButton = shown(main, GearShopFragment.class).getView().findViewById(R.id.gear_shop_cart_button);
        waitUntil(() -> cartButton.getText().toString().equals("Cart (2)"));
        cartButton.performClick();
        GearCartActivity cart = open(GearCartActivity.class, nextStarted(main));
        WebView web = cart.findViewById(R.id.gear_cart_web_view);
        waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);

        WebViewClient client = shadowOf(web).getWebViewClient();
        // This URL has the same host as the loaded cart URL, so the client returns false and the
        // view loads it.
        assertFalse(client.shouldOverrideUrlLoading(web, shadowOf(web).getLastLoadedUrl() + "&step=2"));
        String merchant = "https://merchant.example/products/5";
        // On another host the client returns true and starts a view intent carrying this exact
        // URL.
        assertTrue(client.shouldOverrideUrlLoading(web, merchant));
        Intent browser = shadowOf(cart).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(merchant, browser.getDataString());
    }
}
