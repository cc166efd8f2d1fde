/*
 * Shows the confirmation page after a password-reset email is sent, with the address filled into
 * its message. newInstance stores the background color in the arguments, onCreateView builds a
 * transparent toolbar with a back arrow and an open-email button, and onViewCreated asks the
 * activity listener for user values, which come back through setEmail.
 */
package com.obdatec.app.welcome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.obdatec.app.R;
import com.obdatec.app.views.listener.OpenEmailClickListener;
import com.obdatec.app.views.toolbar.ObdaTecToolbar;

public class PasswordResetSentFragment extends WelcomeFragment {
    private final static String TAG = "PasswordResetSentFragment";

    private TextView passwordSentText;

    public static Fragment newInstance(int backgroundColor) {
        Fragment fragment = new PasswordResetSentFragment();
        Bundle args = new Bundle();
        // The key must match the one read in onCreateView.
        args.putInt("arg1", backgroundColor);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.send_password_reset_layout, container, false);

        // Without arguments the layout keeps its own background.
        if (getArguments() != null) {
            view.setBackgroundColor(getArguments().getInt("arg1"));
        }

        final ObdaTecToolbar toolbar = (ObdaTecToolbar) view.findViewById(R.id.toolbar);
        // Transparent and without elevation so the page background color shows through the
        // toolbar.
        toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        toolbar.hideElevation();
        toolbar.setNavigationIconAsBackIcon();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes through the activity's onBackPressed, so the page-type stack and
                // background color are restored there too.
                getActivity().onBackPressed();
            }
        });

        Button openEmailButton = (Button) view.findViewById(R.id.open_email_button);
        openEmailButton.setOnClickListener(new OpenEmailClickListener(getActivity()));

        // Kept as a field because setEmail writes into it, so setEmail must run after
        // onCreateView.
        passwordSentText = view.findViewById(R.id.password_sent_text);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // WelcomeActivity.requestUserValues pushes the stored values, email included, back into
        // this fragment when it is a WelcomeView.
        listener.requestUserValues(this);
    }

    @Override
    public void setEmail(String email) {
        // The email fills the placeholder in the password_reset_email_sent string.
        passwordSentText.setText(getString(R.string.password_reset_email_sent, email));
    }
}
