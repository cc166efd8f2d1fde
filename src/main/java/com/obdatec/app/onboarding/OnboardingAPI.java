/*
 * Fetches onboarding cards through the SMTAPI call helper and turns the response's data payload
 * into OnboardingScreen objects with Gson. Each method wraps the caller's APICallback. Network
 * failures pass straight through, and an exception thrown inside the success handler is caught and
 * sent to onFailure, so a parse error reaches the caller as a failure rather than escaping.
 */
package com.obdatec.app.onboarding;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.data.models.ModelResponse;

import java.util.List;

/**
 * Onboarding cards per tab. A card the server has nothing for (or the user has already seen) comes
 * back as no "screen", which is reported as a failure so callers never get a null card.
 */
public class OnboardingAPI extends SMTAPI {

    /**
     * testMode asks the server for the card even when it was already shown.
     */
    public void getOnboardingScreen(final APICallback<OnboardingScreen> callback, String source, boolean testMode) {
        call(getCalls().getOnboardingScreen(source, testMode), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                try {
                    Gson gson = new Gson();
                    // The payload is parsed into a JSON object first, so that a single key can be
                    // picked out of it.
                    JsonObject jsonObject = gson.fromJson(response.getData(), JsonObject.class);
                    OnboardingScreen screen = gson.fromJson(jsonObject.get("screen"), OnboardingScreen.class);
                    // A missing or JSON-null "screen" key gives a null card, and that becomes a
                    // failure naming the source. For example, source "map" yields "No onboarding
                    // screen for map".
                    if (screen == null) {
                        callback.onFailure(new IllegalStateException("No onboarding screen for " + source));
                        return;
                    }
                    callback.onSuccess(screen);
                } catch (Throwable t) {
                    callback.onFailure(t);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    /**
     * Every card of a tab, in order, for the tutorials screen.
     */
    public void getTabOnboardingScreens(final APICallback<List<OnboardingScreen>> callback, String source) {
        call(getCalls().getTabOnboardingScreens(source), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                try {
                    Gson gson = new Gson();
                    JsonObject jsonObject = gson.fromJson(response.getData(), JsonObject.class);
                    // The TypeToken keeps the generic List type, so Gson builds OnboardingScreen
                    // elements. A missing "screens" key gives null rather than an empty list.
                    List<OnboardingScreen> screens = gson.fromJson(jsonObject.get("screens"),
                            new TypeToken<List<OnboardingScreen>>() {}.getType());
                    callback.onSuccess(screens);
                } catch (Throwable t) {
                    callback.onFailure(t);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                callback.onFailure(t);
            }
        });
    }
}
