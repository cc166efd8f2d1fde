/*
 * Reuses WebViewActivity for gear item pages, changing only its isJavaScriptEnabled hook, which is
 * overridden to return true.
 */
package com.obdatec.app.z.mike.controllers.gear;

import com.obdatec.app.common.WebViewActivity;

/**
 * The retailer's page for a gear item (extra "url_identifier"), where the user buys it. Shop
 * pages need JavaScript, so it is always on.
 */
public class GearWebViewActivity extends WebViewActivity {

    @Override
    protected boolean isJavaScriptEnabled() {
        return true;
    }
}
