// Stand-in for the Zendesk SDK's SupportActivity (com.zendesk:sdk): the help centre is a remote
// service. This plain activity shows where help is found and who asks. It must be registered in
// the app's manifest.
package com.zendesk.sdk.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zendesk.sdk.model.access.AnonymousIdentity;
import com.zendesk.sdk.network.impl.ZendeskConfig;

public class SupportActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Help");

        // The SDK's activity loads help centre articles from the service; this one only lists the
        // configured URL and the contact identity as text.
        StringBuilder text = new StringBuilder("Help Center\n\n");
        if (ZendeskConfig.INSTANCE.isInitialized()) {
            text.append(ZendeskConfig.INSTANCE.getZendeskUrl()).append('\n');
        }
        AnonymousIdentity identity = ZendeskConfig.INSTANCE.getIdentity();
        if (identity != null) {
            text.append("\nContact: ").append(identity.getName())
                    .append("\n").append(identity.getEmail()).append('\n');
        }

        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        TextView textView = new TextView(this);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextIsSelectable(true);
        textView.setText(text);

        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(textView);
        setContentView(scrollView);
    }

    public static class Builder {

        public void show(Context context) {
            Intent intent = new Intent(context, SupportActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
