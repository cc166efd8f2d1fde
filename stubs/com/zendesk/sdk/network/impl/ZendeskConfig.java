// Stand-in for the Zendesk SDK's ZendeskConfig (com.zendesk:sdk): Zendesk Support is a remote
// service; this keeps the help-centre address and identity that SupportActivity shows.
package com.zendesk.sdk.network.impl;

import android.content.Context;

import com.zendesk.sdk.model.access.AnonymousIdentity;

public enum ZendeskConfig {
    INSTANCE;

    private String mZendeskUrl;
    private AnonymousIdentity mIdentity;

    public void init(Context context, String zendeskUrl, String applicationId, String oauthClientId) {
        // Keeps the URL only, while the SDK also uses both ids to reach the account.
        mZendeskUrl = zendeskUrl;
    }

    public boolean isInitialized() {
        return mZendeskUrl != null;
    }

    public String getZendeskUrl() {
        return mZendeskUrl;
    }

    public void setIdentity(AnonymousIdentity identity) {
        mIdentity = identity;
    }

    public AnonymousIdentity getIdentity() {
        return mIdentity;
    }
}
