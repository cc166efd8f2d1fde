/*
 * Shows the detail screen for one gear item. getInstance saves the passed Gear to sRealmController
 * when both exist, and puts only its slug and a cart count into the arguments. onViewLoad reads
 * the gear back by that slug, builds a GearDetailPresenter, then inflates and wires the views. The
 * presenter fills the screen through DetailViewContract callbacks such as showGearDetails and
 * showGearReviews, and every button, pager swipe, retry tap and rating tap is forwarded to it. A
 * Handler-driven Runnable rewrites the deal countdown text every 30 seconds until the deal has
 * ended or the fragment detaches.
 */
package com.obdatec.app.z.mike.controllers.gear;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.adapters.GearImagePagerAdapter;
import com.obdatec.app.log.create.LogCreateActivity;
import com.obdatec.app.z.mike.controllers.SMTFragment;
import com.obdatec.app.z.mike.data.apis.requests.GearAPI;
import com.obdatec.app.z.mike.data.models.gear.Gear;
import com.obdatec.app.z.mike.data.models.gear.GearReview;
import com.obdatec.app.z.mike.data.models.gear.GearTimerHandler;
import com.obdatec.app.z.mike.data.utils.controllers.sRealmController;
import com.obdatec.app.z.mike.presenters.gear.DetailViewContract;
import com.obdatec.app.z.mike.presenters.gear.GearDetailPresenter;
import com.obdatec.app.z.mike.views.button.AppFontButton;
import com.obdatec.app.z.mike.views.progress.DotsProgressBar;
import com.obdatec.app.z.mike.views.textview.AppFontTextView;
import com.obdatec.app.z.mike.views.textview.ProBadgeView;
import com.obdatec.app.z.mike.views.toolbar.SMTToolbar;
import com.obdatec.app.z.mike.views.view.SMTRatingView;
import com.obdatec.app.z.mike.views.viewAdapter.GearReviewViewHolderAdapter;
import com.obdatec.app.z.mike.views.viewAdapter.GearVariantAdapter;

import java.util.ArrayList;
import java.util.List;

public class GearDetailFragment extends SMTFragment implements DetailViewContract, GearTimerHandler {

    private static final String TAG = GearDetailFragment.class.getSimpleName();
    /**
     * Argument key for the gear slug, which onViewLoad uses as the lookup key into
     * sRealmController.
     */
    private static final String SLUG_KEY = "SLUG_KEY";
    private static final String CART_COUNT_KEY = "CART_COUNT_KEY";

    private SMTToolbar toolbar;
    private AppFontTextView dealCountdown;
    private AppFontTextView title;
    private AppFontTextView price;
    private AppFontTextView strikePrice;
    private AppFontTextView madeBy;
    private AppFontTextView soldBy;
    private AppFontTextView about;
    private SMTRatingView averageRating;
    private ScrollView gearDetailScrollView;
    private AppFontTextView numberOfReviews;
    private ViewPager viewPager;
    private DotsProgressBar gearImageProgress;
    private AppFontButton primaryActionButton;
    private AppFontButton secondaryActionButton;
    private AppFontButton ternaryActionButton;
    private GearReviewViewHolderAdapter reviewsAdapter;
    private View noReviewsView;
    private View writeReview;
    private AppCompatSpinner variantSpinner;
    private GearDetailPresenter presenter;
    private Gear gear;
    private ProBadgeView saleBadge;
    /**
     * Star bitmap decoded once in configureViews and reused each time showGearDetails draws the
     * average rating.
     */
    private Bitmap ratingStar;

    /**
     * Created in onViewLoad. startTimer and stopTimer do nothing while this is still null, so no
     * countdown can start before the view has loaded.
     */
    private Handler mHandler;


    public GearDetailFragment() {

    }

    /**
     * The Gear object is not put in the Bundle. It is saved to sRealmController, and only when
     * both the controller and the gear are non-null. Only the slug is passed on, so onViewLoad
     * must find the gear under that same slug.
     */
    public static SMTFragment getInstance(Gear gear, String gearSlug, int shoppingCartCount) {
        final SMTFragment fragment = new GearDetailFragment();
        final Bundle arguments = new Bundle();

        sRealmController realmController = sRealmController.getInstance();
        if (realmController != null && gear != null) realmController.saveGearItem(gear);
        arguments.putString(SLUG_KEY, gearSlug);
        arguments.putInt(CART_COUNT_KEY, shoppingCartCount);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onViewLoad() {
        super.onViewLoad();

        // The handler must exist before this fragment is registered as the timer handler, since
        // startTimer skips all work while mHandler is null.
        mHandler = new Handler();
        setDetailGearTimerHandler(this);

        // getArguments() is non-null only when the fragment was built through getInstance, which
        // always sets arguments.
        String gearSlug = getArguments().getString(SLUG_KEY, "");
        gear = sRealmController.getInstance().getGear(gearSlug);

        presenter = new GearDetailPresenter(this, getResources(), gear,
                gearSlug, new GearAPI());
        // configureViews must run first: it calls setContentView and setErrorView, and
        // configureAppBar and configureListeners look up views inside those layouts.
        configureViews();
        configureAppBar();
        configureListeners();
    }

    @Override
    public void onViewShown() {
        super.onViewShown();
        // The navigation drawer is disabled each time this screen becomes visible.
        getParentActivity().disableDrawer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is asked to load on every resume, but only when the network check passes.
        // Returning from GearReviewActivity therefore reloads the gear and its reviews.
        if (verifyNetworkAvailable()) {
            presenter.onViewLoaded();
        }
        MainActivity.getMainActivity().isSwitchingTabs = false;
    }

    private void configureAppBar() {
        toolbar = findViewById(R.id.gear_detail_toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white_smt));
        toolbar.setTintColor(R.color.darker_text);
        toolbar.hideElevation();
        // A single listener serves both toolbar icons: the left one pops this fragment, and the
        // right one asks the presenter to share.
        SMTToolbar.OnToolbarListener toolbarListener = new SMTToolbar.OnToolbarListener() {
            @Override
            public void onLeftToolbarItemClick() {
                GearDetailFragment.this.pop();
            }

            @Override
            public void onRightToolbarItemClick() {
                GearDetailFragment.this.presenter.onShareSelected();
            }
        };
        toolbar.setLeftIcon(R.drawable.ic_back_inverse, toolbarListener);
        toolbar.setRightIcon(R.drawable.ic_share, toolbarListener);
    }

    private void configureViews() {
        setContentView(R.layout.fragment_gear_detail);
        setLoadingView(R.layout.loading_view);
        // The error view must be set here because configureListeners later looks up its retry
        // button.
        setErrorView(R.layout.error_state_with_retry, R.string.error_getting_gear);

        dealCountdown = findViewById(R.id.deal_countdown);
        price = findViewById(R.id.price);
        strikePrice = findViewById(R.id.strike_price);
        title = findViewById(R.id.title);
        averageRating = findViewById(R.id.average_rating_bar);
        madeBy = findViewById(R.id.made_by);
        soldBy = findViewById(R.id.sold_by);
        about = findViewById(R.id.about);
        // ORs in the strike-through flag so the view's existing paint flags are kept.
        strikePrice.setPaintFlags(strikePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        gearDetailScrollView = findViewById(R.id.gear_detail_view);
        gearImageProgress = findViewById(R.id.gear_image_progress);
        primaryActionButton = findViewById(R.id.primary_action_button);
        secondaryActionButton = findViewById(R.id.secondary_action_button);
        ternaryActionButton = findViewById(R.id.ternary_action_button);
        noReviewsView = findViewById(R.id.no_reviews);
        writeReview = findViewById(R.id.write_review);
        saleBadge = findViewById(R.id.sale_badge);
        ratingStar = BitmapFactory.decodeResource(getResources(), R.drawable.icon_star);
        averageRating.setNoRatingBasedColor();
        averageRating.setSize((int) getResources().getDimension(R.dimen.gear_average_rating_height));

        numberOfReviews = findViewById(R.id.number_of_reviews);
        viewPager = findViewById(R.id.gear_image_viewpager);
        // The pager and the reviews list start with empty lists, and showGearDetails and
        // showGearReviews then fill those same adapters in place.
        viewPager.setAdapter(new GearImagePagerAdapter(getContext(), new ArrayList<String>()));

        variantSpinner = findViewById(R.id.variant_spinner);

        final RecyclerView reviewsList = findViewById(R.id.gear_reviews);
        reviewsAdapter = new GearReviewViewHolderAdapter(new ArrayList<GearReview>());
        reviewsList.setLayoutManager(new LinearLayoutManager(getContext()));
        reviewsList.setAdapter(reviewsAdapter);

        // The scroll view becomes the main view that showContentView reveals at the end of
        // showGearDetails.
        setMainView(gearDetailScrollView);
    }

    private void configureListeners() {
        // The retry button is null-checked, so an error layout without one leaves retry unwired
        // instead of crashing.
        AppFontButton retryButton = getErrorView().findViewById(R.id.retry_button);
        if (retryButton != null)
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.onRetrySelected();
                }
            });

        if (viewPager != null)
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Of the three pager callbacks, only page selection is used; the new position
                    // is handed to the presenter.
                    presenter.onImagePagerChanged(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        primaryActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onPrimaryButtonSelected();
            }
        });

        secondaryActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onSecondaryButtonSelected();
            }
        });

        ternaryActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onTernaryButtonSelected();
            }
        });

        writeReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onWriteReviewSelected();
            }
        });

        averageRating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onAverageRatingSelected();
            }
        });
    }

    @Override
    public void showGearDetails(Gear gear) {
        this.gear = gear;
        // The countdown only appears when the merchant has an end time. With minutes left above -1
        // the timer starts, and its first tick runs at once and sets the text. Otherwise the ended
        // text is set once and no timer runs.
        if (gear.getGearMerchant() != null && gear.getGearMerchant().getEndsAt() != null) {
            if (gear.getGearMerchant().getMinutesUntilDealEnds() > -1) {
                dealCountdown.setVisibility(View.VISIBLE);
                startTimer();
            } else {
                dealCountdown.setVisibility(View.VISIBLE);
                dealCountdown.setText("Deal has ended");
            }
        }
        // The presenter decides whether the price and the strike price are visible. The text is
        // set either way.
        price.setVisibility(presenter.getPriceVisibility());
        price.setText(gear.getPrice(getContext()));

        strikePrice.setVisibility(presenter.getStrikePriceVisibility());
        strikePrice.setText(gear.getStrikePrice(getContext()));
        title.setText(gear.getTitle());
        madeBy.setText(gear.getBrand());
        soldBy.setText(gear.getSoldBy());
        about.setHtmlText(gear.getDescription());
        // Resets the image indicator to position 0 of the gear's image count.
        gearImageProgress.updateProgress(0, gear.getImageUrls().size());

        averageRating.setRating(ratingStar, gear.getAverageRating());
        numberOfReviews.setText(getString(R.string.gear_reviews, gear.getRatingCount()));

        if (viewPager.getAdapter() instanceof GearImagePagerAdapter) {
            GearImagePagerAdapter adapter = (GearImagePagerAdapter) viewPager.getAdapter();
            adapter.updateList(gear.getImageUrls());
        }

        updateVariantSpinner(gear);
        // The primary button gets white styling only when the gear has a non-empty URL; otherwise
        // it is hidden.
        if (gear != null && !gear.getUrl().equalsIgnoreCase(""))
            updateButton(primaryActionButton, presenter.getPrimaryButtonStringRes(),
                presenter.getPrimaryButtonDrawableRes(), R.color.white_smt);
        else primaryActionButton.setVisibility(View.GONE);

        // The secondary and ternary buttons are always restyled, tinted dark and light
        // respectively.
        updateButton(secondaryActionButton, presenter.getSecondaryButtonStringRes(),
                presenter.getSecondaryButtonDrawableRes(), R.color.darker_text);
        updateButton(ternaryActionButton, presenter.getTernaryButtonStringRes(),
                presenter.getTernaryButtonDrawableRes(), R.color.light_text);
        // This only ever turns the badge on; its starting visibility comes from the layout.
        if(gear.isDiscounted()){
            saleBadge.setText("On Sale");
            saleBadge.setVisibility(View.VISIBLE);
        }

        // Switches from the loading view to the main scroll view.
        showContentView();
    }

    @Override
    public void showFragment(Fragment fragment) {
        push(fragment);
    }

    @Override
    public void showGearReviews(List<GearReview> reviews) {
        reviewsAdapter.updateReviews(reviews);
        // An empty list shows the no-reviews placeholder; any review hides it again.
        if (reviews.size() < 1) noReviewsView.setVisibility(View.VISIBLE);
        else noReviewsView.setVisibility(View.GONE);
    }

    @Override
    public void showWriteReview(Gear gear) {
        // newIntent saves the gear to the store and passes only its slug.
        startActivity(GearReviewActivity.newIntent(gear, getContext()));
    }

    @Override
    public void showApiError(String error) {
        toast(error);
    }

    @Override
    public void updateImageProgress(int current, int total) {
        gearImageProgress.updateProgress(current, total);
    }

    private void updateVariantSpinner(Gear gear) {
        // The variant adapter is built only once: on the first call where the gear has at least
        // one display option. Later calls keep that adapter even if the options differ.
        if (gear.getVariantDisplayOptions().size() > 0 && variantSpinner.getAdapter() == null) {
            GearVariantAdapter variantAdapter = new GearVariantAdapter(getContext(),
                    new ArrayList<>(gear.getVariantDisplayOptions()), gear);
            variantSpinner.setAdapter(variantAdapter);
        }

        // The presenter decides from the current visibility whether to animate, and supplies the
        // target alpha and Y offset. The final visibility is applied only in onAnimationEnd, so
        // the spinner stays laid out while it fades and slides.
        if (presenter.changeVariantVisibility(variantSpinner.getVisibility())) {
            variantSpinner.animate()
                    .alpha(presenter.getVariantAlpha())
                    .translationY(presenter.getVariantY(variantSpinner))
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animator) {
                            super.onAnimationEnd(animator);
                            variantSpinner.setVisibility(presenter.getVariantVisibility());
                        }
                    });
        }
    }

    private void updateButton(AppFontButton button, @StringRes int stringRes, @DrawableRes int drawable,
                              @ColorRes int color) {
        // mutate() gives this button its own drawable state, so the tint does not spread to other
        // users of the same drawable resource.
        final Drawable drawableIcon = DrawableCompat.wrap(ResourcesCompat.getDrawable(
                getResources(), drawable, getContext().getTheme()).mutate());

        DrawableCompat.setTint(drawableIcon, ResourcesCompat.getColor(
                getResources(), color, getContext().getTheme()));
        button.setText(stringRes);
        // Places the tinted icon at the left of the button text, at its intrinsic size.
        button.setCompoundDrawablesWithIntrinsicBounds(drawableIcon, null, null, null);
    }

    @Override
    public void scrollToReviews() {
        // Focusing the write-review view inside the reviews section brings that section into view.
        // The view then scrolls a further three quarters of the visible height, for example 900 px
        // when the scroll view is 1200 px tall.
        gearDetailScrollView.requestChildFocus(findViewById(R.id.reviews_view), writeReview);
        gearDetailScrollView.scrollBy(0, (int) (gearDetailScrollView.getHeight() * 0.75));
    }

    @Override
    public int getSelectedVariant() {
        // Returns the adapter's value for the selected position, or 0 when no variant adapter was
        // ever set. The only adapter this class installs is a GearVariantAdapter, which makes the
        // cast hold.
        final int position = variantSpinner.getSelectedItemPosition();
        if (variantSpinner.getAdapter() != null) {
            final GearVariantAdapter adapter = (GearVariantAdapter) variantSpinner.getAdapter();
            return adapter.getValueForPosition(position);
        }
        return 0;
    }

    @Override
    public void createLog(Gear gear) {
        // Only the slug goes into the intent, so the gear is saved to the store first under that
        // slug.
        Intent intent = new Intent(getActivity(), LogCreateActivity.class);
        sRealmController realmController = sRealmController.getInstance();
        realmController.saveGearItem(gear);
        intent.putExtra("EXTRA_GEAR_ITEM", gear.getSlug());
        getActivity().startActivity(intent);
    }

    @Override
    public void showCartCount(int cartCount) {
    }

    /**
     * Each run posts the next run 30000 ms (30 s) later and then refreshes the text. The loop
     * stops only through removeCallbacks in stopRepeatingTask.
     */
    Runnable mStatusChecker = new Runnable() {
        @Override
        public void run() {
            // Schedule the next tick first so stopTimer() inside setDealCountdown() can cancel it
            mHandler.postDelayed(mStatusChecker, 30000);
            setDealCountdown();
        }
    };

    void startRepeatingTask() {
        // The first tick runs synchronously on the calling thread, so the countdown text is set
        // right away rather than after 30 seconds.
        mStatusChecker.run();
    }

    void stopRepeatingTask() {
        // Removes any pending posts of mStatusChecker from the handler.
        mHandler.removeCallbacks(mStatusChecker);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the ticks on detach so the handler no longer updates views of a detached fragment.
        stopRepeatingTask();
    }

    /**
     * Chooses the text by remaining time. For example, days 2 and hours 5 give "Deal ends in 2
     * days, 5 hours"; days 1 uses the singular "day". Days 0, hours 3 and minutes 25 give "3:25",
     * while minutes 7 give the zero-padded "3:07". Negative minutes with no days fall through to
     * the ended text, which also stops the timer.
     */
    private void setDealCountdown() {
        if (gear.getGearMerchant() != null && gear.getGearMerchant().getEndsAt() != null) {
            int daysLeft = gear.getGearMerchant().getDaysUntilDealEnds();
            int hoursLeft = gear.getGearMerchant().getHoursUntilDealEnds();
            int minutesLeft = gear.getGearMerchant().getMinutesUntilDealEnds();

            if (daysLeft > 1) {
                dealCountdown.setText("Deal ends in " + daysLeft + " days, " + hoursLeft + " hours");
            } else if (daysLeft == 1) {
                dealCountdown.setText("Deal ends in " + daysLeft + " day, " + hoursLeft + " hours");
            } else if (hoursLeft >= 0 && minutesLeft >= 10) {
                dealCountdown.setText("Deal ends in " + hoursLeft + ":" + minutesLeft);
            } else if (minutesLeft >= 0 && minutesLeft <= 9) {
                dealCountdown.setText("Deal ends in " + hoursLeft + ":0" + minutesLeft);
            } else {
                dealCountdown.setText("Deal has ended");
                stopTimer();
            }
        }
    }

    @Override
    public void startTimer() {
        // Does nothing if called before onViewLoad has created the handler.
        if (mHandler != null) {
            startRepeatingTask();
        }
    }

    @Override
    public void stopTimer() {
        // Does nothing if called before onViewLoad has created the handler.
        if (mHandler != null) {
            stopRepeatingTask();
        }
    }

}
