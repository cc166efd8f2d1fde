/*
 * A value object that Gson fills from onboarding JSON. It has no setters, so a card cannot change
 * once parsed, and being Serializable lets it be put into an Intent or a Bundle.
 */
package com.obdatec.app.onboarding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One onboarding card for a tab (source "logs", "me", "forecast", "map" or "gear"): a title, a
 * text, an image and the label of the button that closes it.
 */
public class OnboardingScreen implements Serializable {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("body")
    private String body;

    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    /**
     * May be absent or empty. TutorialsActivity then uses its own done label on the last page.
     */
    @Expose
    @SerializedName("button_text")
    private String buttonText;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getButtonText() {
        return buttonText;
    }
}
