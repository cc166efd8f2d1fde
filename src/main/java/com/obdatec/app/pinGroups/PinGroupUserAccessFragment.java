/*
 * Shows a pin group's access list in a recycler view under a toolbar with a back icon. onCreate
 * reads the pin group ID, the serialized AccessUser list and the is_admin flag from the parent
 * activity's intent. onViewLoad then inflates the layout, binds the toolbar and creates a
 * PinGroupUserAccessAdapter with this fragment as its listener. When the adapter reports a
 * successful access change, the host activity's result is set to RESULT_OK.
 */
package com.obdatec.app.pinGroups;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obdatec.app.R;
import com.obdatec.app.z.mike.controllers.SMTFragment;
import com.obdatec.app.z.mike.views.recyclerview.SMTRecyclerView;
import com.obdatec.app.z.mike.views.toolbar.SMTToolbar;

import java.util.ArrayList;

public class PinGroupUserAccessFragment extends SMTFragment implements SMTToolbar.OnToolbarListener, UserAccessUpdateListener {

    private PinGroupUserAccessActivity mActivity;
    private String mPinGroupId;
    public static final String PIN_GROUP_USERS = "pin_group_users";
    public static final String PIN_GROUP_ID = "pin_group_id";
    private boolean isAdmin;
    private PinGroupUserAccessAdapter mAdapter;

    private SMTToolbar mToolbar;

    private ArrayList<AccessUser> mUsers = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPinGroupId = getParentActivity().getIntent().getStringExtra(PIN_GROUP_ID);
        // Replaces the empty default list with the serialized extra, which must be an ArrayList of
        // AccessUser for the cast to hold.
        mUsers = (ArrayList<AccessUser>) getParentActivity().getIntent().getSerializableExtra(PIN_GROUP_USERS);
        isAdmin = getParentActivity().getIntent().getBooleanExtra("is_admin", false);
    }

    @Override
    public void onViewLoad() {
        super.onViewLoad();

        setContentView(R.layout.pin_group_access_fragment);
        bindToolbar();
        setUpRecyclerView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The typed reference is kept only when the host is PinGroupUserAccessActivity; otherwise
        // mActivity stays null and onAccessUpdated does nothing.
        if (context instanceof PinGroupUserAccessActivity) {
            mActivity = (PinGroupUserAccessActivity) context;
        }
    }

    private void bindToolbar() {
        mToolbar = (SMTToolbar) findViewById(getContentView(), R.id.toolbar);
        mToolbar.setLeftIcon(R.drawable.ic_back_inverse, this);
        mToolbar.setTitle("User Access");
    }


    private void setUpRecyclerView() {
        SMTRecyclerView accessRecyclerView = (SMTRecyclerView) findViewById(getContentView(), R.id.recycler_view);
        accessRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // The adapter gets this fragment as its listener, which routes successful access changes
        // to onAccessUpdated.
        mAdapter = new PinGroupUserAccessAdapter(getContext(), mUsers, mPinGroupId, isAdmin, this);
        accessRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRightToolbarItemClick() {

    }

    @Override
    public void onLeftToolbarItemClick() {
        // The back icon finishes the whole host activity, not just this fragment.
        getParentActivity().finish();
    }

    @Override
    public void onAccessUpdated() {
        // RESULT_OK tells a screen that started this activity for a result that access changed.
        if (mActivity != null)
            mActivity.setResult(Activity.RESULT_OK);
    }
}
