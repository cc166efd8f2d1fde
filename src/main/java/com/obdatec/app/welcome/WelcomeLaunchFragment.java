/*
 * Shows the first welcome screen: a swipeable pager of four captioned images with a matching row
 * of four indicator buttons, plus buttons to sign in by email or by Facebook. The host activity
 * serves both as the WelcomeView.OnInteractionListener, cast in onAttach, and as a
 * WelcomeActivity, cast in onCreateView, where this fragment registers itself as the activity's
 * main fragment. Page selection keeps one indicator activated at a time. Email sign-in only
 * updates the listener, while Facebook sign-in also hands control to the activity. A loading view
 * can cover the content and is hidden once the view is built.
 */
package com.obdatec.app.welcome;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obdatec.app.R;
import com.obdatec.app.ObdaTecApplication;

import java.util.ArrayList;
import java.util.List;

public class WelcomeLaunchFragment extends Fragment {
    private static final String TAG = WelcomeLaunchFragment.class.getSimpleName();

    public WelcomeView.OnInteractionListener listener;
    private WelcomeActivity mActivity;

    private ViewPager imageViewPager;
    private RelativeLayout loadingView;

    public static WelcomeLaunchFragment newInstance() {
        WelcomeLaunchFragment fragment = new WelcomeLaunchFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast throws ClassCastException if the host does not implement the listener, so the
        // problem shows at attach time rather than on the first button press.
        listener = (WelcomeView.OnInteractionListener) context;
    }

    private List<ImageButton> getButtons(View view) {
        // The list order is the indicator order, so index i marks pager page i.
        List<ImageButton> imageViewPagerIndicators = new ArrayList<>(4);

        imageViewPagerIndicators.add((ImageButton) view.findViewById(R.id.vpIndicator1));
        imageViewPagerIndicators.add((ImageButton) view.findViewById(R.id.vpIndicator2));
        imageViewPagerIndicators.add((ImageButton) view.findViewById(R.id.vpIndicator3));
        imageViewPagerIndicators.add((ImageButton) view.findViewById(R.id.vpIndicator4));

        return imageViewPagerIndicators;
    }

    /**
     * Builds four caption and image pairs in page order. ObdaTecApplication.isHunting() picks the
     * hunting or fishing image for each page, and the captions are the same in both cases.
     */
    private List<Pair<String, Bitmap>> getLaunchItems() {
        List<Pair<String, Bitmap>> launchItems = new ArrayList<>(4);

        // Images are decoded from raw resources as streams
        Bitmap image1 = BitmapFactory.decodeStream(getResources().openRawResource(ObdaTecApplication.isHunting() ? R.raw.welcome_prediction_hunting : R.raw.welcome_prediction_fishing));
        Bitmap image2 = BitmapFactory.decodeStream(getResources().openRawResource(ObdaTecApplication.isHunting() ? R.raw.welcome_ownership_hunting : R.raw.welcome_ownership_fishing));
        Bitmap image3 = BitmapFactory.decodeStream(getResources().openRawResource(ObdaTecApplication.isHunting() ? R.raw.welcome_navigation_hunting : R.raw.welcome_navigation_fishing));
        Bitmap image4 = BitmapFactory.decodeStream(getResources().openRawResource(ObdaTecApplication.isHunting() ? R.raw.welcome_social_hunting : R.raw.welcome_social_fishing));

        launchItems.add(Pair.create(getString(R.string.welcome_background_text_1), image1));
        launchItems.add(Pair.create(getString(R.string.welcome_background_text_2), image2));
        launchItems.add(Pair.create(getString(R.string.welcome_background_text_3), image3));
        launchItems.add(Pair.create(getString(R.string.welcome_background_text_4), image4));

        return launchItems;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_welcome_launch, container, false);
        // The cast ties this fragment to WelcomeActivity, and the activity gets a reference to it
        // as mainFragment.
        mActivity = (WelcomeActivity)getActivity();
        mActivity.mainFragment = this;
        loadingView = (RelativeLayout) view.findViewById(R.id.loading_view);

        //ViewPager image setup
        imageViewPager = (ViewPager) view.findViewById(R.id.launch_container);
        // Both lists have four entries in the same order, which the page listener relies on.
        List<Pair<String, Bitmap>> launchItems = getLaunchItems();
        List<ImageButton> indicators = getButtons(view);

        //set the default image info (the indicator)
        indicators.get(0).setActivated(true);

        ImagePagerAdapter adapter = new ImagePagerAdapter(getContext(), launchItems);
        imageViewPager.setAdapter(adapter);
        imageViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Starts at 0 to match the indicator activated above for the pager's first page.
            int lastIndicatorPosition = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Turns the old indicator off before turning the new one on, so if both are the
                // same, it ends up activated.
                indicators.get(lastIndicatorPosition).setActivated(false);
                indicators.get(position).setActivated(true);

                // Afterwards lastIndicatorPosition names the activated indicator. For example,
                // swiping from page 0 to 2 deactivates 0, activates 2 and stores 2.
                if (lastIndicatorPosition != position) {
                    lastIndicatorPosition = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        Button signInEmailButton = (Button) view.findViewById(R.id.signInEmailButton);
        Button signInFacebookButton = (Button) view.findViewById(R.id.signInFacebookButton);

        signInEmailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signInWithEmail();
            }
        });

        signInFacebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets the Facebook flag on the listener before the activity starts its sign-in.
                listener.setIsFacebookUser(true);
                mActivity.signInWithFacebook();
            }
        });

        // Pixel sizes are resolved from dimension resources for the current screen density.
        int keyline1 = getResources().getDimensionPixelSize(R.dimen.keyline_1);
        int action_button_width = getResources().getDimensionPixelSize(R.dimen.action_button_width);
        int action_button_height = getResources().getDimensionPixelSize(R.dimen.action_button_height);

        // Adjust the drawable for facebook button:
        signInFacebookButton.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.action_button_image_padding));
        // Only the left padding becomes keyline_1; the top, right and bottom padding keep their
        // current values.
        signInFacebookButton.setPadding(keyline1, signInFacebookButton.getPaddingTop(), signInFacebookButton.getPaddingRight(), signInFacebookButton.getPaddingBottom());
        signInFacebookButton.setHeight(action_button_height);
        signInFacebookButton.setWidth(action_button_width);

        // Hides the loading view, so the content shows as soon as the view is created.
        showContentView();
        return view;
    }

    /**
     * Initiates the sign in with email process using listener
     * @see WelcomeView.OnInteractionListener
     */
    public void signInWithEmail() {
        // Clears the Facebook flag, which the Facebook button sets to true, then asks the listener
        // for page 1.
        listener.setIsFacebookUser(false);
        listener.setNextPage(1);
    }

    /**
     * GONE takes the loading view out of the layout entirely instead of leaving an empty space.
     */
    public void showContentView() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * loadingView is only assigned in onCreateView, so this must be called after the view exists.
     */
    public void showLoadingView() {
        loadingView.setVisibility(View.VISIBLE);
    }

}
