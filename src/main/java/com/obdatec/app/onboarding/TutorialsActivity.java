/*
 * Loads every onboarding card for the tab named in the launching intent and lets the user page
 * through them. The screen has a ViewPager, a page counter, and a Next button that closes the
 * screen on the last card. One of three panels shows at a time: loading, error with retry, or
 * content. loadScreens switches between them, and a successful load stores the list that the pager
 * listener, the counter and the button all read afterwards.
 */
package com.obdatec.app.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.obdatec.app.R;
import com.obdatec.app.z.mike.controllers.SMTActivity;
import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.views.toolbar.SMTToolbar;

import java.util.List;

/**
 * Pages through every onboarding card of one tab, named by the "tab_source" extra ("logs", "gear",
 * "forecast", "map" or "me").
 */
public class TutorialsActivity extends AppCompatActivity {

    private final OnboardingAPI onboardingAPI = new OnboardingAPI();

    private String source;
    /**
     * Null until the first successful load. The content panel, and with it the pager and button,
     * only becomes visible after this is set.
     */
    private List<OnboardingScreen> screens;

    private View contentView;
    private View loadingView;
    private View errorView;
    private TextView errorText;
    private ViewPager pager;
    private TextView pageText;
    private Button nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorials);
        // A missing extra leaves source null, and it is passed to the request unchanged.
        source = getIntent().getStringExtra(SMTActivity.TAB_SOURCE);
        bindToolbar();
        bindViews();
        // Views must be bound first, because loadScreens shows the loading panel straight away.
        loadScreens();
    }

    private void bindToolbar() {
        SMTToolbar toolbar = findViewById(R.id.tutorials_activity_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIconAsBackIcon();
        toolbar.setTitle(R.string.tutorials);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void bindViews() {
        contentView = findViewById(R.id.tutorials_content);
        loadingView = findViewById(R.id.tutorials_loading);
        errorView = findViewById(R.id.tutorials_error);
        errorText = errorView.findViewById(R.id.error_message);
        // Retry reruns the whole load, which puts the loading panel back first.
        errorView.findViewById(R.id.retry_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadScreens();
            }
        });

        pager = findViewById(R.id.tutorials_pager);
        pageText = findViewById(R.id.tutorials_page_text);
        nextButton = findViewById(R.id.tutorials_next_button);

        // Keeps the counter and the button label in step when the user swipes, not only when Next
        // is pressed.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPagePosition(position);
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With three cards, Next on page 1 gives 2 and the pager moves. On page 2 it gives
                // 3, which is not below the size of 3, so the screen closes.
                int next = pager.getCurrentItem() + 1;
                if (next < screens.size()) {
                    pager.setCurrentItem(next);
                } else {
                    finish();
                }
            }
        });
    }

    private void loadScreens() {
        showView(loadingView);
        onboardingAPI.getTabOnboardingScreens(new SMTAPI.APICallback<List<OnboardingScreen>>() {
            @Override
            public void onSuccess(List<OnboardingScreen> returnedScreens) {
                // A null or empty list shows the empty message instead of the network error, and
                // screens keeps its earlier value.
                if (returnedScreens == null || returnedScreens.isEmpty()) {
                    errorText.setText(R.string.tutorials_empty);
                    showView(errorView);
                    return;
                }
                screens = returnedScreens;
                // Each load gets a fresh adapter. showPagePosition(0) sets the first page's
                // counter and button directly.
                pager.setAdapter(new TutorialPagerAdapter(screens));
                showPagePosition(0);
                showView(contentView);
            }

            @Override
            public void onFailure(Throwable t) {
                errorText.setText(R.string.tutorials_error);
                showView(errorView);
            }
        }, source);
    }

    /**
     * The last card's button closes the screen and carries that card's own label.
     */
    private void showPagePosition(int position) {
        // Positions are zero-based, so position 0 of 4 cards shows as 1 and 4.
        pageText.setText(getString(R.string.page_count, position + 1, screens.size()));
        // With four cards, positions 0 to 2 read Next. Position 3 uses that card's button_text, or
        // the done string when it is null or empty.
        boolean isLast = position == screens.size() - 1;
        String buttonText = screens.get(position).getButtonText();
        if (!isLast) {
            nextButton.setText(R.string.next);
        } else if (buttonText != null && !buttonText.isEmpty()) {
            nextButton.setText(buttonText);
        } else {
            nextButton.setText(R.string.tutorials_done);
        }
    }

    /**
     * After each call exactly one of the three panels is visible.
     */
    private void showView(View view) {
        contentView.setVisibility(view == contentView ? View.VISIBLE : View.GONE);
        loadingView.setVisibility(view == loadingView ? View.VISIBLE : View.GONE);
        errorView.setVisibility(view == errorView ? View.VISIBLE : View.GONE);
    }

    /**
     * Static, so it holds only the card list and no reference to the activity. It creates one page
     * view per card on demand.
     */
    private static class TutorialPagerAdapter extends PagerAdapter {
        private final List<OnboardingScreen> screens;

        TutorialPagerAdapter(List<OnboardingScreen> screens) {
            this.screens = screens;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching, because instantiateItem must add the view to the
            // container itself below.
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.tutorial_page_item, container, false);
            OnboardingScreen screen = screens.get(position);

            ((TextView) view.findViewById(R.id.tutorial_page_title)).setText(screen.getTitle());
            ((TextView) view.findViewById(R.id.tutorial_page_body)).setText(screen.getBody());
            ImageView image = view.findViewById(R.id.tutorial_page_image);
            // Loads the image asynchronously and shows the placeholder until it arrives.
            Glide.with(container.getContext()).load(screen.getImageUrl())
                    .placeholder(R.drawable.image_loading_placeholder)
                    .into(image);

            container.addView(view);
            // The view itself serves as the page key: isViewFromObject compares by identity and
            // destroyItem removes it.
            return view;
        }

        @Override
        public int getCount() {
            return screens.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
