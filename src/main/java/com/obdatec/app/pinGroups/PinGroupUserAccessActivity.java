/*
 * Hosts either the add-user fragment or the user access fragment in user_frame_layout. The choice
 * comes from the UserAccessView value that the launching intent passes under USER_ACCESS_VIEW.
 * PinGroupUserAccessFragment reads its pin group ID, user list and is_admin flag from this
 * activity's intent, so callers put those extras here.
 */
package com.obdatec.app.pinGroups;

import android.os.Bundle;

import com.obdatec.app.R;
import com.obdatec.app.z.mike.controllers.SMTActivity;

import java.io.Serializable;

public class PinGroupUserAccessActivity extends SMTActivity {

    /**
     * These values travel as a serializable intent extra under USER_ACCESS_VIEW and choose the
     * hosted fragment.
     */
    enum UserAccessView implements Serializable{ADD_USER_FRAGMENT, USER_ACCESS_FRAGMENT}

    public UserAccessView userAccessView;
    private boolean isAdmin;
    public static String USER_ACCESS_VIEW = "user_access_view";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_group_add_user);

        if (getIntent().getSerializableExtra(USER_ACCESS_VIEW) != null)
            userAccessView = (UserAccessView) getIntent().getSerializableExtra(USER_ACCESS_VIEW);

        // The flag defaults to false when the intent omits is_admin.
        isAdmin = getIntent().getBooleanExtra("is_admin", false);
        // After a recreation with saved state the restored fragment is kept.
        if (savedInstanceState == null) switch (userAccessView) {
            case ADD_USER_FRAGMENT:
                getSupportFragmentManager().beginTransaction().add(R.id.user_frame_layout, new PinGroupAddUserFragment()).commit();
                break;
            case USER_ACCESS_FRAGMENT:
                getSupportFragmentManager().beginTransaction().add(R.id.user_frame_layout, new PinGroupUserAccessFragment()).commit();
                break;
        }
    }

}
