/*
 * Shows one page in an in-app WebView under a toolbar whose back icon closes the screen. onCreate
 * sets up the toolbar and turns JavaScript on or off from the intent. It installs a client that
 * shows the progress bar while a page loads and copies the finished page's title to the toolbar,
 * then loads the URL if one was passed. The back key steps through the page history before it
 * leaves.
 */
package com.obdatec.app.common;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.obdatec.app.R;
import com.obdatec.app.z.mike.views.toolbar.SMTToolbar;

/**
 * Shows the web page in the "url_identifier" extra inside the app. JavaScript runs only when
 * "enable_javascript" is true.
 */
public class WebViewActivity extends AppCompatActivity {

    public static final String URL_EXTRA = "url_identifier";
    public static final String JAVASCRIPT_EXTRA = "enable_javascript";

    private WebView webView;
    private ProgressBar progressBar;
    private SMTToolbar toolbar;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        toolbar = findViewById(R.id.web_view_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIconAsBackIcon();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        progressBar = findViewById(R.id.web_view_progress_bar);
        webView = findViewById(R.id.web_view);
        // Read through isJavaScriptEnabled, which is protected, so a subclass can override it and
        // ignore the extra.
        webView.getSettings().setJavaScriptEnabled(isJavaScriptEnabled());
        // Links open in this view, not in another browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                // A page without a title keeps the toolbar's current title.
                if (view.getTitle() != null) toolbar.setTitle(view.getTitle());
            }
        });

        String url = getIntent().getStringExtra(URL_EXTRA);
        // With no URL extra, nothing is loaded.
        if (url != null) webView.loadUrl(url);
    }

    protected boolean isJavaScriptEnabled() {
        return getIntent().getBooleanExtra(JAVASCRIPT_EXTRA, false);
    }

    @Override
    public void onBackPressed() {
        // Each back press goes one page back in the view's history; only on its first page does
        // back close the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
