package com.obdatec.app.welcome;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obdatec.app.AppTest;
import com.obdatec.app.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Base of the tests that go through the welcome flow: drives its steps through their views.
 */
public abstract class WelcomeTest extends AppTest {

    protected WelcomeActivity welcome;
    protected ActivityController<WelcomeActivity> welcomeController;

    /** Opens the welcome screen and presses the email or the Facebook button. */
    protected void launch(boolean facebook) {
        welcomeController = Robolectric.buildActivity(WelcomeActivity.class).setup();
        welcome = welcomeController.get();
        welcome.findViewById(facebook ? R.id.signInFacebookButton : R.id.signInEmailButton).performClick();
        if (!facebook) waitForStep(1);
    }

    protected Fragment step() {
        return welcome.getSupportFragmentManager().findFragmentById(R.id.welcome_container);
    }

    protected View view(int id) {
        return step().getView().findViewById(id);
    }

    protected void waitForStep(int type) {
        waitUntil(() -> step() instanceof WelcomeView && ((WelcomeView) step()).getWelcomeViewType() == type
                && step().isResumed());
    }

    protected void type(int fieldId, String text) {
        ((EditText) view(fieldId)).setText(text);
    }

    /** The step's next button; on the last page the password step renames it to log in. */
    protected View next() {
        View next = view(R.id.next_button);
        return next != null ? next : view(R.id.login_button);
    }

    /** Types into the step's field, presses next and waits for the step of that type. */
    protected void enter(int fieldId, String text, int nextStep) {
        type(fieldId, text);
        next().performClick();
        waitForStep(nextStep);
    }

    protected void showsError(String text) {
        TextView error = (TextView) view(R.id.input_explanation_error);
        waitUntil(() -> error.getVisibility() == View.VISIBLE && text.contentEquals(error.getText()));
    }

    /** Signs in with email and password from the welcome screen; returns the screen it opens. */
    protected Intent signInWithEmail(String email, String password) {
        launch(false);
        enter(R.id.input_value, email, 2);
        type(R.id.password_edit_text, password);
        next().performClick();
        return nextStarted(welcome);
    }
}
