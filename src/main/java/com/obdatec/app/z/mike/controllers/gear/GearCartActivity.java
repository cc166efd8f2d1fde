/*
 * Hosts the cart checkout in a web view that a presenter drives through the contract methods
 * below. onCreate first wires the views and toolbar, then builds the presenter with a gear API and
 * a cart API and asks it for the first load. The presenter answers by switching among the loading,
 * error and web views, or by handing over a checkout URL. showCart stores that URL's host, and the
 * web client reads it to keep same-host navigation in the view and send other links out. The page
 * reports back through a script bridge whose calls are decoded from JSON and moved to the UI
 * thread before reaching the presenter.
 */
package com.obdatec.app.z.mike.controllers.gear;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.obdatec.app.R;
import com.obdatec.app.z.mike.data.apis.requests.CartAPI;
import com.obdatec.app.z.mike.data.apis.requests.GearAPI;
import com.obdatec.app.z.mike.presenters.gear.GearCartPresenter;
import com.obdatec.app.z.mike.views.toolbar.SMTToolbar;

import java.util.Arrays;
import java.util.List;

/**
 * The user's cart: the presenter loads it and turns it into a checkout page, shown here in a web
 * view.
 */
public class GearCartActivity extends Activity implements GearCartPresenter.CartViewContract {

    /**
     * Created only after configureViews, because the contract methods it calls back into read the
     * view fields set there.
     */
    private GearCartPresenter presenter;

    private WebView webView;
    private View loadingView;
    private View errorView;
    /**
     * Host of the last URL given to showCart, and null before that; the web client compares each
     * navigated URL's host with it.
     */
    private String checkoutHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureViews();
        configureAppBar();

        presenter = new GearCartPresenter(this, new GearAPI(), new CartAPI());
        presenter.onViewInitialLoad();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureViews() {
        setContentView(R.layout.activity_gear_cart);

        webView = findViewById(R.id.gear_cart_web_view);
        // The checkout page is built with scripts. Only its own links stay in this view; others
        // open in the browser, so no other page can call the bridge.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the web view load the URL itself. With a cart URL on host
                // h, the same URL plus "&step=2" is still on h and stays here. A URL on any other
                // host, or one whose host parses as null, fails the equals and goes out as a view
                // intent.
                if (checkoutHost.equals(Uri.parse(url).getHost())) {
                    return false;
                }
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
        });
        // The page reaches this object under this name, and the tests look it up by the same name.
        webView.addJavascriptInterface(new CheckoutBridge(), "ObdaCheckout");

        loadingView = findViewById(R.id.gear_cart_loading);
        errorView = findViewById(R.id.gear_cart_error);
        ((TextView) errorView.findViewById(R.id.error_message)).setText(R.string.gear_cart_error);
        errorView.findViewById(R.id.retry_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onRetry();
            }
        });
    }

    private void configureAppBar() {
        final SMTToolbar toolbar = findViewById(R.id.gear_cart_toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white_smt));
        toolbar.setTintColor(R.color.darker_text);
        toolbar.hideElevation();
        toolbar.setTitle(R.string.gear_cart_title);
        // Only the left back icon is set, so the right-item callback has nothing to do.
        toolbar.setLeftIcon(R.drawable.ic_back_inverse, new SMTToolbar.OnToolbarListener() {
            @Override
            public void onLeftToolbarItemClick() {
                GearCartActivity.this.finish();
            }

            @Override
            public void onRightToolbarItemClick() {
            }
        });
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, GearCartActivity.class);
    }

    @Override
    public void showLoadingView() {
        showView(loadingView);
    }

    @Override
    public void showErrorView() {
        showView(errorView);
    }

    @Override
    public void showContentView() {
        showView(webView);
    }

    @Override
    public void showCart(String cartUrl) {
        // The host is stored before the load starts, so the client's check during this load
        // already compares against the new cart's host.
        checkoutHost = Uri.parse(cartUrl).getHost();
        webView.loadUrl(cartUrl);
        showContentView();
    }

    @Override
    public void showErrorMessage(int messageId) {
        Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show();
    }

    private void showView(View view) {
        // A view is shown only when it is the one passed. showView(errorView) hides the web and
        // loading views and shows the error view, so exactly one of the three is visible after
        // each call.
        webView.setVisibility(view == webView ? View.VISIBLE : View.GONE);
        loadingView.setVisibility(view == loadingView ? View.VISIBLE : View.GONE);
        errorView.setVisibility(view == errorView ? View.VISIBLE : View.GONE);
    }

    /**
     * The checkout page's calls, each with a JSON list of product URLs: those it still sells once
     * loaded, and those bought. They come on a background thread.
     */
    private class CheckoutBridge {

        @JavascriptInterface
        public void onCartLoaded(final String productUrls) {
            // Posts the presenter call to the main thread, where the activity's other presenter
            // calls run.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    presenter.deleteMissingItems(urls(productUrls));
                }
            });
        }

        @JavascriptInterface
        public void onPurchased(final String productUrls) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    presenter.finalizeCart(urls(productUrls));
                }
            });
        }

        private List<String> urls(String json) {
            // Turns a JSON string array such as ["a","b"] into a fixed-size list backed by the
            // parsed array.
            return Arrays.asList(new Gson().fromJson(json, String[].class));
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page's own history, so a multi-step checkout steps back one page;
        // the activity closes only when there is no history left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
