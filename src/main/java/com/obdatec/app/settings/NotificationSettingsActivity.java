/*
 * Loads the user's notification groups, draws one row per group with optional push and email
 * switches, and saves after every switch change. State is kept in two places: the
 * NotificationSettingItem list behind the rows, and the option list in the sNotificationSettings
 * holder, which saveSettings posts whole. loadSettings copies the server values into the holder's
 * options, and each switch updates both its item and the matching option before saving. showView
 * keeps exactly one of the loading, error and content views visible.
 */
package com.obdatec.app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.obdatec.app.R;
import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.data.apis.requests.NotificationSettingsAPI;
import com.obdatec.app.z.mike.data.models.ModelResponse;
import com.obdatec.app.z.mike.data.models.user.NotificationOption;
import com.obdatec.app.z.mike.data.models.user.NotificationSettingItem;
import com.obdatec.app.z.mike.data.models.user.sNotificationSettings;
import com.obdatec.app.z.mike.views.toolbar.SMTToolbar;

import java.util.List;

/**
 * Lists the notification groups with a push and an email switch each. Every change is sent at
 * once, with the options of all groups.
 */
public class NotificationSettingsActivity extends AppCompatActivity {

    private final NotificationSettingsAPI notificationSettingsAPI = new NotificationSettingsAPI();
    /**
     * Holder obtained from getInstance; its option list is what saveSettings sends.
     */
    private final sNotificationSettings notificationSettings = sNotificationSettings.getInstance();

    private LinearLayout settingsList;
    private View contentView;
    private View loadingView;
    private View errorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_settings);
        bindToolbar();

        contentView = findViewById(R.id.notification_settings_content);
        settingsList = findViewById(R.id.notification_settings_list);
        loadingView = findViewById(R.id.notification_settings_loading);
        errorView = findViewById(R.id.notification_settings_error);
        ((TextView) errorView.findViewById(R.id.error_message)).setText(R.string.notification_settings_load_error);
        errorView.findViewById(R.id.retry_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSettings();
            }
        });

        loadSettings();
    }

    private void bindToolbar() {
        SMTToolbar toolbar = findViewById(R.id.notification_settings_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIconAsBackIcon();
        toolbar.setTitle(R.string.notification_settings_title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void loadSettings() {
        // Every load, including a retry, starts from the loading view.
        showView(loadingView);
        notificationSettingsAPI.getUserNotificationSettings(new SMTAPI.APICallback<List<NotificationSettingItem>>() {
            @Override
            public void onSuccess(List<NotificationSettingItem> items) {
                // A null list counts as an error. An empty list still reaches showSettings and
                // shows empty content.
                if (items == null) {
                    showView(errorView);
                    return;
                }
                // Each item builds its own option before the holder sets up its options, so
                // getOption has an item option to fall back on.
                notificationSettings.setNotificationSettings(items);
                for (NotificationSettingItem item : items) {
                    item.setNotificationOption();
                }
                notificationSettings.setNotificationOptions();
                // The holder keeps the options of its first load, so they are brought up to date.
                for (NotificationSettingItem item : items) {
                    // Looks up the holder's option for this group, adding the item's own option
                    // when the holder has none.
                    NotificationOption option = getOption(item);
                    option.setEmailOn(item.isEmailOn());
                    option.setPushOn(item.isPushOn());
                }
                showSettings(items);
            }

            @Override
            public void onFailure(Throwable t) {
                showView(errorView);
            }
        });
    }

    private void showSettings(List<NotificationSettingItem> items) {
        // Cleared so that loading again after a retry does not stack rows.
        settingsList.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (final NotificationSettingItem item : items) {
            View row = inflater.inflate(R.layout.notification_setting_item, settingsList, false);
            ((TextView) row.findViewById(R.id.notification_setting_title)).setText(item.getTitle());
            ((TextView) row.findViewById(R.id.notification_setting_description)).setText(item.getDescription());

            SwitchCompat pushSwitch = row.findViewById(R.id.notification_setting_push_switch);
            pushSwitch.setVisibility(item.isPushOption() ? View.VISIBLE : View.GONE);
            // setChecked runs before the listener is attached, so filling in the row never
            // triggers a save.
            pushSwitch.setChecked(item.isPushOn());
            pushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.setPushOn(isChecked);
                    // Both the row's item and the holder's option change, because only the
                    // holder's options are posted.
                    getOption(item).setPushOn(isChecked);
                    // Each toggle posts the options of all groups, so two quick toggles send two
                    // full requests.
                    saveSettings();
                }
            });

            SwitchCompat emailSwitch = row.findViewById(R.id.notification_setting_email_switch);
            emailSwitch.setVisibility(item.isEmailOption() ? View.VISIBLE : View.GONE);
            emailSwitch.setChecked(item.isEmailOn());
            emailSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.setEmailOn(isChecked);
                    getOption(item).setEmailOn(isChecked);
                    saveSettings();
                }
            });

            settingsList.addView(row);
        }
        showView(contentView);
    }

    /**
     * The option sent for the item's group; a group the holder does not know yet gets the item's.
     */
    private NotificationOption getOption(NotificationSettingItem item) {
        // Groups are matched as strings: group type 3 becomes "3" and is compared with each
        // option's id. Null entries in the holder's list are skipped.
        String groupId = Integer.toString(item.getNotificationGroupTypeID());
        for (NotificationOption option : notificationSettings.getNotificationOptions()) {
            if (option != null && groupId.equals(option.getNotificationGroupTypeId())) {
                return option;
            }
        }
        // The item's option is appended to the holder, so later lookups for the same group find it
        // in the loop instead of adding it again.
        notificationSettings.getNotificationOptions().add(item.getNotificationOption());
        return item.getNotificationOption();
    }

    private void saveSettings() {
        notificationSettingsAPI.postUserNotificationSettings(notificationSettings, new SMTAPI.APICallback<ModelResponse>() {
            @Override
            public void onSuccess(ModelResponse response) {
            }

            @Override
            public void onFailure(Throwable t) {
                // A failed save only shows a toast. The switch, item and option keep the new value
                // until a later save or reload.
                Toast.makeText(NotificationSettingsActivity.this, R.string.notification_settings_save_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showView(View view) {
        // Exactly one of the three views is visible; passing any other view hides all three.
        contentView.setVisibility(view == contentView ? View.VISIBLE : View.GONE);
        loadingView.setVisibility(view == loadingView ? View.VISIBLE : View.GONE);
        errorView.setVisibility(view == errorView ? View.VISIBLE : View.GONE);
    }
}
