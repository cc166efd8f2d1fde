/*
 * Binds one row of a feed to either a user's activity log or an advertisement, and handles the
 * taps on that row. The constructor looks up the child views once and attaches listeners that read
 * the activityLog, interactionListener and usernameClickedListener fields only when tapped, so
 * bind must run before any of those taps. bind refills the gear list behind the horizontal gear
 * adapter and then routes to either the log layout or the ad layout. Ad rows can show a banner
 * whose tap is routed by ad type to a handler that records the click through AdvertisementAPI and
 * then opens a screen, activity or link.
 */
package com.obdatec.app.log.feed.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.ObdaTecApplication;
import com.obdatec.app.adapters.AdViewPagerAdapter;
import com.obdatec.app.adapters.ViewPagerAdapter;
import com.obdatec.app.advertisements.Advertisement;
import com.obdatec.app.advertisements.AdvertisementAPI;
import com.obdatec.app.advertisements.VideoAdFragment;
import com.obdatec.app.common.AppFont;
import com.obdatec.app.common.DateUtils;
import com.obdatec.app.common.WebViewActivity;
import com.obdatec.app.log.create.detail.adapter.GearDetailViewHolder;
import com.obdatec.app.log.feed.LogSectionFragment;
import com.obdatec.app.log.feed.OnLogInteractionListener;
import com.obdatec.app.log.feed.OnUsernameClickedListener;
import com.obdatec.app.log.feed.view.LogCommentTextView;
import com.obdatec.app.models.Comment;
import com.obdatec.app.properties.PropertyDetailActivity;
import com.obdatec.app.z.mike.controllers.gear.GearDetailFragment;
import com.obdatec.app.z.mike.data.models.activitylog.ActivityLogModel;
import com.obdatec.app.z.mike.data.models.gear.Gear;
import com.obdatec.app.z.mike.data.models.user.UserModel;
import com.obdatec.app.z.mike.data.utils.lists.SMTViewHolder;
import com.obdatec.app.z.mike.views.imageview.SMTRoundImageView;
import com.obdatec.app.z.mike.views.textview.AppFontTextView;
import com.obdatec.app.z.mike.views.textview.ProBadgeView;
import com.obdatec.app.z.mike.views.viewHolders.GearFeaturedViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LogViewHolder extends SMTViewHolder {
    private static final String TAG = "LogViewHolder";
    private GestureDetector tapGestureDetector;

    private final View gearView;

    private TextView displayName;
    private SMTRoundImageView profileImage;
    private LinearLayout locationContainer;
    private TextView secondaryText;
    private TextView postTime;

    private ViewPager imageViewPager;
    private TextView viewpagerCount;
    private LinearLayout adCLickBanner;
    private AppFontTextView adCLickBannerTextView;

    private TextView likeCount;
    private TextView commentCount;
    private TextView speciesCount;
    private ImageView likeImage;
    private ImageView logLocationIcon;

    private LinearLayout noteContainer;
    /**
     * Handed to the gear adapter once in the constructor; bind clears and refills this same list
     * instance, and the bind paths then call notifyDataSetChanged on the adapter.
     */
    private List<Gear> gearItems = new ArrayList<>();
    private GearDetailViewHolder.GearTileViewHolderAdapter gearAdapter;

    private OnLogInteractionListener interactionListener;
    private OnUsernameClickedListener usernameClickedListener;
    private LogSectionFragment.PropertyAdClickHandler propertyAdClickHandler;
    /**
     * Created on the first ad banner tap that gets past its handler's checks, then reused for
     * later clicks on this holder.
     */
    private AdvertisementAPI advertisementAPI;

    /**
     * The entry from the latest bind. Listeners read this field when tapped rather than capturing
     * it, so a recycled holder acts on the entry it currently shows.
     */
    private ActivityLogModel activityLog;
    /**
     * Taken from the layout in the constructor; used for the banner colour and for the property
     * detail intent.
     */
    private Context context;
    private final ProBadgeView proBadge;

    LogViewHolder(final View layout, GearFeaturedViewHolder.ThumbnailClickHandler gearClickHandler) {
        super(layout);
        context = layout.getContext();
        postTime = layout.findViewById(R.id.elapsed_time);
        speciesCount = layout.findViewById(R.id.species_count);
        proBadge = layout.findViewById(R.id.log_feed_pro_badge);
        // interactionListener is only assigned in bind, so this tap depends on the holder having
        // been bound.
        proBadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interactionListener.openProSubscription();
            }
        });
        // Must be assigned before initGearUsed runs below, because that method pads this view and
        // looks up the gear recycler inside it.
        gearView = layout.findViewById(R.id.gear_layout);

        // Each init step only finds views and attaches listeners; no model data is read until
        // bind.
        initUserHeader();
        initImagePager();
        initComments();
        initLikes();
        initLogOptions();
        initGearUsed(gearClickHandler);
        initAdBanner();
    }

    private void initUserHeader() {
        View userHeader = itemView.findViewById(R.id.user_header);
        displayName = userHeader.findViewById(R.id.display_name);
        profileImage = userHeader.findViewById(R.id.user_profile_pic);
        locationContainer = userHeader.findViewById(R.id.location_container);
        secondaryText = userHeader.findViewById(R.id.secondary_text);
        logLocationIcon = userHeader.findViewById(R.id.log_location_icon);

        // Shared by the name and the picture. bindLogView later swaps the name's listener for one
        // tied to the bound user, so only the picture keeps this one after a log bind.
        View.OnClickListener openUserProfile = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                usernameClickedListener.viewUserProfile(activityLog.getUser().getUserId());
            }
        };

        displayName.setOnClickListener(openUserProfile);
        profileImage.setOnClickListener(openUserProfile);
    }

    private void initImagePager() {
        imageViewPager = itemView.findViewById(R.id.log_imagepager);
        viewpagerCount = itemView.findViewById(R.id.viewpager_count);

        imageViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Re-read on every callback so the counter follows whichever adapter the latest
                // bind installed.
                final int numPages = imageViewPager.getAdapter().getCount();

                // Shows a one-based page number with the total, e.g. the first of three photos
                // passes 1 and 3 to the page_count string.
                viewpagerCount.setText(itemView.getContext().getString(
                        R.string.page_count, position + 1, numPages));
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initAdBanner() {
        adCLickBanner = itemView.findViewById(R.id.add_click_banner);
        adCLickBannerTextView = itemView.findViewById(R.id.ad_click_banner_text_view);
    }

    private void initComments() {
        ImageView commentIcon = itemView.findViewById(R.id.comment_image);
        LinearLayout commentLayout = itemView.findViewById(R.id.comment_layout);
        noteContainer = itemView.findViewById(R.id.note_comment_layout);
        // Comment icon, comment row and note container all open the same comments screen for the
        // current adapter position.
        View.OnClickListener openComments = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interactionListener.openComments(getAdapterPosition());
            }
        };

        commentCount = itemView.findViewById(R.id.comment_count);
        commentIcon.setOnClickListener(openComments);
        commentLayout.setOnClickListener(openComments);
        noteContainer.setOnClickListener(openComments);
    }

    private void initLikes() {
        LinearLayout likeLayout = itemView.findViewById(R.id.like_layout);
        likeCount = itemView.findViewById(R.id.like_count);
        likeImage = itemView.findViewById(R.id.like_icon_image);

        // Optimistic toggle: the model is flipped and its count changed at once, then the server
        // call goes out, so a later rebind shows the same state without a reload.
        View.OnClickListener toggleStarLog = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is flipped before it is read, so isLiked is the new state; e.g. a log
                // with 4 likes not yet liked becomes liked with 5, and likeActivityLog is called.
                activityLog.setLikedByMe(!activityLog.isLikedByMe());
                boolean isLiked = activityLog.isLikedByMe();

                if(isLiked) {
                    activityLog.setLikeCount(activityLog.getLikeCount() + 1);
                    interactionListener.likeActivityLog(activityLog.getActivityLogId());
                }
                else {
                    activityLog.setLikeCount(activityLog.getLikeCount() - 1);
                    interactionListener.unlikeActivityLog(activityLog.getActivityLogId());
                }

                likeImage.setSelected(isLiked);

                // Same colours bindLikes uses, so a tap and a later rebind look alike.
                int colorID = isLiked ? R.color.primary : R.color.black_alpha_50;
                likeCount.setTextColor(ContextCompat.getColor(itemView.getContext(), colorID));
                likeCount.setText(String.format("%s", activityLog.getLikeCount()));
            }
        };

        likeLayout.setOnClickListener(toggleStarLog);
        likeImage.setOnClickListener(toggleStarLog);
    }

    private void initLogOptions() {
        final ImageButton modifyButton = itemView.findViewById(R.id.option_button);

        modifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The owner of the log sees Delete on the negative button, anyone else sees
                // Report; Share is the positive button and Cancel the neutral one.
                final boolean isCurrentUser = ObdaTecApplication
                        .isCurrentUser(activityLog.getUser().getUserId());

                final int negativeButtonTextID = isCurrentUser
                        ? R.string.log_delete_positive_text    //  Delete
                        : R.string.log_report_postive_text;    //  Report

                new MaterialDialog.Builder(view.getContext())
                    .title(R.string.log_options_title)
                    .negativeText(negativeButtonTextID)
                    .positiveText("Share")
                    .neutralText(R.string.cancel)
                    .typeface(AppFont.get(), AppFont.get())
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Uses the ownership value captured when the menu opened, so it
                            // matches the label that was shown.
                            if(isCurrentUser) showDeleteDialog();
                            else              showReportDialog();
                        }
                    })
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            shareActivityLogUrl();
                        }
                    })
                    .show();
            }
        });
    }

    private void initGearUsed(GearFeaturedViewHolder.ThumbnailClickHandler gearClickHandler) {
        // Remove the top padding
        gearView.setPadding(
            gearView.getPaddingLeft(),
            0,
            gearView.getPaddingRight(),
            gearView.getPaddingBottom()
        );

        // Setup the recycler view
        RecyclerView gearRecycler = gearView.findViewById(R.id.log_gear);
        // One adapter per holder over gearItems; later binds update it through the shared list
        // instead of creating a new adapter.
        gearAdapter = new GearDetailViewHolder.GearTileViewHolderAdapter(gearItems, false, gearClickHandler, false, itemView.getContext());
        gearRecycler.setAdapter(gearAdapter);
        // Gear tiles scroll sideways within the row.
        gearRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    //
    //  SHARE LOG
    //

    private void shareActivityLogUrl() {
        // Sends the log's URL as plain text through the system share chooser.
        Context context = itemView.getContext();
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, activityLog.getUrl());
        shareIntent.setType("text/plain");
        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share_log_to)));
    }

    //
    //  REPORT / DELETE LOG
    //

    private void showReportDialog() {
        // Report goes through a confirm dialog; the flag request is sent only when the positive
        // button is pressed.
        showDialog(R.string.log_report_title,
                R.string.log_report_content,
                R.string.log_report_postive_text,
                new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // The adapter position is read when the confirm button is pressed, not when the
                // dialog opened.
                interactionListener.flagLog(getAdapterPosition(), activityLog.getActivityLogId());
            }
        });
    }

    private void showDeleteDialog() {
        showDialog(R.string.log_delete_title,
                R.string.log_delete_content,
                R.string.log_delete_positive_text,
                new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Position and log id let the listener both remove the row and delete the log.
                interactionListener.deleteLog(getAdapterPosition(), activityLog.getActivityLogId());
                Log.d(TAG, "delete log pressed");
            }
        });
    }

    /**
     * Only the positive button gets a callback; the neutral Cancel button has none here.
     */
    private void showDialog(int titleId, int contentId, int positiveTextId, MaterialDialog.SingleButtonCallback callback) {
        new MaterialDialog.Builder(itemView.getContext())
            .title(titleId)
            .content(contentId)
            .neutralText(R.string.cancel)
            .positiveText(positiveTextId)
            .typeface(AppFont.get(), AppFont.get())
            .onPositive(callback)
            .show();
    }

    //
    //  BIND VIEWS
    //

    public void bind(ActivityLogModel log, OnLogInteractionListener listener, OnUsernameClickedListener
                     usernameClickedListener) {
        // Stores the entry and listeners first, since every bind step and every later tap reads
        // these fields.
        activityLog = log;
        interactionListener = listener;
        this.usernameClickedListener = usernameClickedListener;
        // log.getGear() must not be null: addAll here and the size() checks in both bind paths
        // call methods on it.
        gearItems.clear();
        gearItems.addAll(log.getGear());

        bindView(log);
    }

    private void bindView(ActivityLogModel log) {
        // A single holder serves both kinds of entry, so each path must reset every view the other
        // path may have changed.
        if(log.isAd()) {
            bindAdView(log);
        }
        else {
            bindLogView(log);
        }
    }

    private void bindLogView(final ActivityLogModel log) {
        final UserModel user = log.getUser();

        // Re-enabled because this holder may last have shown an ad, which turns these clicks off.
        displayName.setClickable(true);
        profileImage.setClickable(true);
        profileImage.setImageFromURL(user.getSmallImageUrl());
        displayName.setText(user.getUsernameWithAt());
        // Ties the name tap to this user directly; profileImage keeps the constructor listener,
        // which reads activityLog.
        displayName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                usernameClickedListener.viewUserProfile(user.getUserId());
            }
        });

        speciesCount.setText(String.format(Locale.getDefault(), "%s", log.getSpeciesSeenSum()));
        // Made visible again because the ad path sets it INVISIBLE.
        postTime.setText(DateUtils.getElapsedTime(postTime.getContext(), log.getCreatedTs()));
        postTime.setVisibility(View.VISIBLE);

        // A fresh adapter per bind so the pager starts from the first page of the new media.
        ViewPagerAdapter imagePagerAdapter = new ViewPagerAdapter(itemView.getContext());
        imageViewPager.setAdapter(imagePagerAdapter);
        imagePagerAdapter.setMedia(log.getMedia());
        imagePagerAdapter.notifyDataSetChanged();

        // The counter only shows for more than one page, e.g. three photos show it and a single
        // photo hides it.
        viewpagerCount.setVisibility((imagePagerAdapter.getCount() > 1) ? View.VISIBLE : View.GONE);

        proBadge.setVisibility(user);

        bindLocation();

        bindLikes();
        bindLogFooter();

        // When the log has gear, the adapter is told its list changed; otherwise the whole gear
        // section is hidden.
        final boolean hasGearToShow = log.getGear().size() > 0;

        if(hasGearToShow) {
            gearAdapter.notifyDataSetChanged();
            gearView.setVisibility(View.VISIBLE);
        }
        else {
            gearView.setVisibility(View.GONE);
        }


        // Plain logs never show the ad banner; hiding it clears one left over from an earlier ad
        // bind.
        adCLickBanner.setVisibility(View.GONE);
    }

    private void bindAdView(final ActivityLogModel log) {
        final UserModel user = log.getUser();
        profileImage.setImageFromURL(user.getSmallImageUrl());

        // With primary text, the ad shows it as the name and uses the location row for its
        // secondary text; without it, the username shows and the location row is hidden.
        if(log.getAd().getPrimaryText() != null) {
            displayName.setText(log.getAd().getPrimaryText());
            setSecondaryText(log);
        } else {
            displayName.setText(user.getUsernameWithAt());
            locationContainer.setVisibility(View.GONE);
        }
        // Turns off the profile taps so an ad row does not open a user profile.
        displayName.setClickable(false);
        profileImage.setClickable(false);

        // INVISIBLE rather than GONE keeps the header layout the same as on log rows.
        postTime.setVisibility(View.INVISIBLE);

        // Set up the ad image viewer
        AdViewPagerAdapter imagePagerAdapter = new AdViewPagerAdapter(itemView.getContext(), log);
        imageViewPager.setAdapter(imagePagerAdapter);
        imagePagerAdapter.setMedia(log.getMedia());
        imagePagerAdapter.notifyDataSetChanged();

        viewpagerCount.setVisibility((imagePagerAdapter.getCount() > 1) ? View.VISIBLE : View.GONE);

        proBadge.setVisibility(View.GONE);

        bindLikes();
        bindLogFooter();

        final boolean hasGearToShow = log.getGear().size() > 0;

        if(hasGearToShow) {
            gearAdapter.notifyDataSetChanged();
            gearView.setVisibility(View.VISIBLE);
        }
        else {
            gearView.setVisibility(View.GONE);
        }

        // ADBANNER: Show the banner
        if (log.isAd() && log.getAd().getType() != Advertisement.EXISTING_LOG) {
            manageAdBanner(log);
        } else {
            adCLickBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Sets text, colour and tap handler, then shows the banner; the switch keeps it visible for
     * the seven listed types and hides it for any other type.
     */
    private void manageAdBanner(ActivityLogModel log){
        //ADBANNER: Style the Banner
        setAdBannerText(adCLickBannerTextView, log.getAd());
        adCLickBanner.setBackgroundColor(ContextCompat.getColor(context, R.color.primary));
        setAdBannerClickListener(log);
        adCLickBanner.setVisibility(View.VISIBLE);
        switch (log.getAd().getType()) {
            case Advertisement.EXTERNAL_LINK:
            case Advertisement.DEEP_LINK:
            case Advertisement.VIDEO:
            case Advertisement.CHROME:
                break;
            case Advertisement.GEAR:
                adCLickBanner.setVisibility(View.VISIBLE);
                break;
            case Advertisement.PROPERTY:
                adCLickBanner.setVisibility(View.VISIBLE);
                break;
            case Advertisement.GEAR_ALT:
                adCLickBanner.setVisibility(View.VISIBLE);
                break;
                default:
                    adCLickBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Text from the ad takes priority; a null value falls back to a label chosen by ad type.
     */
    private void setAdBannerText(AppFontTextView adBannerTextView, Advertisement advertisement) {
        if (advertisement.getButtonText() != null) {
            adBannerTextView.setText(advertisement.getButtonText());
        } else {
            adBannerTextView.setText(getButtonTextStringResource(advertisement));
        }
    }

    /**
     * EXTERNAL_LINK reads visit site, both gear types read view gear item, PROPERTY reads view
     * property, and every other type, such as VIDEO or DEEP_LINK, falls back to learn more.
     */
    private int getButtonTextStringResource(final Advertisement advertisement) {
        int buttonTextResource;
        switch(advertisement.getType()) {
            case Advertisement.EXTERNAL_LINK:
                buttonTextResource = R.string.visit_site;
                break;
            case Advertisement.GEAR:
            case Advertisement.GEAR_ALT:
                buttonTextResource = R.string.view_gear_item;
                break;
            case Advertisement.PROPERTY:
                buttonTextResource = R.string.view_property;
                break;
            default:
                buttonTextResource = R.string.learn_more;
        }
        return buttonTextResource;
    }

    private void setSecondaryText(ActivityLogModel log){
        // Null and empty text are treated alike: both hide the icon and row and clear the text.
        if(log.getAd().getSecondaryText() != null && !log.getAd().getSecondaryText().isEmpty()){
            logLocationIcon.setVisibility(View.VISIBLE);
            locationContainer.setVisibility(View.VISIBLE);
            secondaryText.setText(log.getAd().getSecondaryText());
        }else{
            logLocationIcon.setVisibility(View.GONE);
            locationContainer.setVisibility(View.GONE);
            secondaryText.setText(null);
        }
    }

    /**
     * Captures the log passed in rather than the field; each ad bind sets a new listener, so the
     * capture matches the shown ad. Types with no case here do nothing on tap.
     */
    private void setAdBannerClickListener(final ActivityLogModel activityLog) {
        adCLickBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (activityLog.getAd().getType()) {
                    case Advertisement.EXTERNAL_LINK:
                        handleExternalAdClick(activityLog);
                        break;
                    case Advertisement.GEAR:
                        handleGearAdClick(activityLog);
                        break;
                    case Advertisement.DEEP_LINK:
                        handleDeeplinkAdClick(activityLog);
                        break;
                    case Advertisement.VIDEO:
                        handleVideoAdClick(activityLog);
                        break;
                    case Advertisement.PROPERTY:
                        handlePropertyAdClick(activityLog);
                        break;
                    case Advertisement.CHROME:
                        handleChomeLinkAdClick(activityLog);
                        break;
                    // Both gear ad types go through the same handler.
                    case Advertisement.GEAR_ALT:
                        handleGearAdClick(activityLog);
                        break;
                }
            }
        });
    }

    private void bindLocation() {
        // Without a fuzzy location the text is cleared, so a recycled row shows no earlier
        // location.
        if(activityLog.hasFuzzyLocation()) {
            logLocationIcon.setVisibility(View.VISIBLE);
            locationContainer.setVisibility(View.VISIBLE);
            secondaryText.setText(activityLog.getFuzzyLocation());
        }
        else {
            logLocationIcon.setVisibility(View.GONE);
            locationContainer.setVisibility(View.GONE);
            secondaryText.setText(null);
        }
    }

    private void bindLikes() {
        // Colour, count and icon state come from the model, so they match what the like toggle
        // last wrote to it.
        int colorId = activityLog.isLikedByMe() ? R.color.primary : R.color.black_alpha_50;
        likeCount.setTextColor(ContextCompat.getColor(itemView.getContext(), colorId));
        likeCount.setText(String.format(Locale.getDefault(), "%s", activityLog.getLikeCount()));
        likeImage.setSelected(activityLog.isLikedByMe());
    }

    private void bindLogFooter() {
        // Cleared first so repeated binds do not stack notes and comments from earlier entries.
        noteContainer.removeAllViews();

        // The note, when present, is added before the comments, so it sits at the top of the
        // container.
        bindNotes();
        bindComments();

        // The count comes from the model's comment count, not from the size of the comments list
        // shown here.
        commentCount.setText(String.format(Locale.getDefault(), "%s", activityLog.getCommentCount()));
    }

    private void bindNotes() {
        // A null note list adds no note view.
        if(activityLog.getNotes() == null) return;
        TextView noteTextView = LogCommentTextView.createNote(itemView.getContext(), activityLog);
        noteContainer.addView(noteTextView);
    }

    private void bindComments() {
        if(activityLog.getComments() == null) return;

        // Walks the list from the end, so the last comment is added first; e.g. comments a, b, c
        // are added as c, b, a.
        for(int i = activityLog.getComments().size() - 1; i >= 0; --i) {
            final Comment comment = activityLog.getComments().get(i);

            TextView commentTextView = LogCommentTextView.createComment(itemView.getContext(), comment);
            noteContainer.addView(commentTextView);
        }
    }

    // AD Handling
    private void handleGearAdClick(ActivityLogModel activityLog){
        // Returns before recording a click when the ad has no gear or no slug, so no click is
        // posted for an ad that cannot open.
        if ( activityLog.getAd().getGear() == null || activityLog.getAd().getGear().getSlug() == null) return ;

        if (advertisementAPI == null) advertisementAPI = new AdvertisementAPI();
        advertisementAPI.postClick(String.valueOf(activityLog.getAd().getId()));
        GearDetailFragment gearDetailFragment = (GearDetailFragment) GearDetailFragment.getInstance(activityLog.getAd().getGear(),
                activityLog.getAd().getGear().getSlug(), 0);
        // The gear detail screen is pushed onto the main activity's navigation stack.
        MainActivity.getMainActivity().getNavController().pushFragment(gearDetailFragment);
    }
    private void handleDeeplinkAdClick(ActivityLogModel activityLog){
        // This handler also checks for a missing ad; the endpoint is passed to the main activity
        // to run as a deep link after the click is recorded.
        if (activityLog.getAd() == null || activityLog.getAd().getEndpoint() == null ) return ;
        Log.i(TAG, "handleDeeplinkClick: " + activityLog.getAd().getEndpoint());

        if (advertisementAPI == null) {
            advertisementAPI = new AdvertisementAPI();
        }

        advertisementAPI.postClick(String.valueOf(activityLog.getAd().getId()));

        MainActivity.getMainActivity().performDeepLinkAction(activityLog.getAd().getEndpoint());
    }
    
    /**
     * The click is recorded, then a fragment for the ad's YouTube video id is pushed onto the main
     * navigation stack.
     */
    private void handleVideoAdClick(ActivityLogModel activityLog){
        if (advertisementAPI == null) advertisementAPI = new AdvertisementAPI();
        advertisementAPI.postClick(String.valueOf(activityLog.getAd().getId()));
        VideoAdFragment videoAdFragment = VideoAdFragment.newInstance(activityLog.getAd().getYoutubeVideoId());
        MainActivity.getMainActivity().getNavController().pushFragment(videoAdFragment);
    }
    
    private void handlePropertyAdClick(ActivityLogModel activityLog){
        // An ad without a property id is ignored and no click is recorded.
        if( activityLog.getAd().getPropertyId() == null ) return;
        if (advertisementAPI == null) advertisementAPI = new AdvertisementAPI();
        advertisementAPI.postClick(String.valueOf(activityLog.getAd().getId()));
        Intent propertyIntent = new Intent(context, PropertyDetailActivity.class);
        // The detail activity receives the property id together with log_feed as the view source.
        propertyIntent.putExtra("property_id", activityLog.getAd().getPropertyId());
        propertyIntent.putExtra("view_source", "log_feed");
        MainActivity.getMainActivity().startActivity(propertyIntent);
    }

    private void handleChomeLinkAdClick(ActivityLogModel activityLog){
        // A null or empty endpoint is ignored; otherwise the URL goes out in an ACTION_VIEW
        // intent, so the system picks the app that opens it.
        if( activityLog.getAd().getEndpoint() == null || activityLog.getAd().getEndpoint().equalsIgnoreCase("") ) return;
        if (advertisementAPI == null) advertisementAPI = new AdvertisementAPI();
        advertisementAPI.postClick(String.valueOf(activityLog.getAd().getId()));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(activityLog.getAd().getEndpoint()));
        MainActivity.getMainActivity().startActivity(intent);
    }

    private void handleExternalAdClick(ActivityLogModel activityLog){
        // A null or empty endpoint is ignored before any click is recorded.
        if( activityLog.getAd().getEndpoint() == null || activityLog.getAd().getEndpoint().equalsIgnoreCase("") ) return;
        if (advertisementAPI == null) advertisementAPI = new AdvertisementAPI();
        advertisementAPI.postClick(String.valueOf(activityLog.getAd().getId()));
        // Unlike the CHROME type, this opens the URL inside the app's WebViewActivity, passed
        // under the url_identifier key.
        Intent intent = new Intent(MainActivity.getMainActivity(), WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url_identifier", activityLog.getAd().getEndpoint());

        intent.putExtras(bundle);
        MainActivity.getMainActivity().startActivity(intent);
    }
}
