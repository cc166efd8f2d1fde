/*
 * Shows one web page in a WebView and hides a progress bar once the page has finished loading. The
 * host passes the URL through setURL before the view is built. onSaveInstanceState stores that URL
 * so that a recreated fragment, whose field starts out null, can read it back from the saved
 * bundle in onCreateView.
 */
package com.obdatec.app.profile;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.obdatec.app.R;

/**
 * Last step of the licences flow: the selected regulation's web page. The URL must be set before
 * the view is created.
 */
public class LicensesWebViewFragment extends Fragment {

    /**
     * Bundle key under which the URL is saved and restored.
     */
    private static final String STATE_URL = "url";

    private String url;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_URL, url);
    }

    public void setURL(String url) {
        this.url = url;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_licenses_web_view, viewGroup, false);
        final ProgressBar progressBar = view.findViewById(R.id.licenses_web_view_progress_bar);
        WebView webView = view.findViewById(R.id.licenses_web_view);
        // State agency pages are built with scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every finished page, including later navigations inside the WebView;
                // hiding a bar that is already gone changes nothing.
                progressBar.setVisibility(View.GONE);
            }
        });
        // A URL set on the field wins over the saved one. When there is neither, nothing is loaded
        // and onPageFinished never runs, so the bar is never hidden.
        if (url == null && bundle != null) url = bundle.getString(STATE_URL);
        if (url != null) webView.loadUrl(url);
        return view;
    }
}
