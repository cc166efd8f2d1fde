package com.obdatec.app.tracking;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source retention means the compiler drops this annotation, so it only lets lint flag arguments
 * that aren't one of the listed constants. Nothing is checked at runtime, so any String still
 * compiles and is sent.
 */
@Retention(RetentionPolicy.SOURCE)
@StringDef({
        // Some constants appear twice in this list, which is harmless. VIEW_PRODUCT is declared
        // below but not listed, so lint will flag it when it is passed as an @AnalyticsEvents
        // argument.
        AnalyticsEvents.ACTIVITYLOG_FEED_VIEW, // Event: Dashboard items viewed.
        AnalyticsEvents.ACTIVITYLOG_LIKE_CREATE, // Event: Dashboard items like.
        AnalyticsEvents.ACTIVITYLOG_COMMENT_CREATE, // Event: Dashboard comment created.
        AnalyticsEvents.ACTIVITYLOG_DELETE, // Event: Dashboard items delete.
        AnalyticsEvents.ACTIVITYLOG_COMMENT_DELETE, // Event: Dashboard comment delete.
        AnalyticsEvents.ACTIVITYLOG_LIKE_DELETE, // Event: Dashboard items unlike.

        AnalyticsEvents.PROPERTY_REQUEST, // Event: Property is requested.
        AnalyticsEvents.PROPERTY_PREVIEW, // Event: Property is previewed (BTA QuickClick).
        AnalyticsEvents.PROPERTY_ADDED_TO_FAVORITES, // Event: Property is added to favorite.
        AnalyticsEvents.PROPERTY_VIEW_FAVORITES, // Event: Favorite Property is viewed.
        AnalyticsEvents.PROPERTY_DETAIL_VIEW, // Event: Property detail viewed.

        AnalyticsEvents.GEAR_VIEW, // Event: Gear item viewed.

        AnalyticsEvents.USER_REGISTER, // Event: User account register successful.
        AnalyticsEvents.USER_FOLLOW_CREATE, // Event: After user has follows another user. Creates a follow relationship
        AnalyticsEvents.USER_FOLLOW_DELETE, // Event: After user has unfollowed another user. Deletes a follow relationship.

        AnalyticsEvents.PRO_VIEW, // Event: Pro screen viewed.
        AnalyticsEvents.PRO_INITIATE, // Event: Pro Purchase intiated.
        AnalyticsEvents.PRO_PURCHASE, // Event: Pro Purchase successful.
        AnalyticsEvents.PRO_PURCHASE_FAIL,// Event: Pro Purchase unsuccessful.

        AnalyticsEvents.ACTIVITYLOG_CREATE, // Event: Activity log dashboard item is created.
        AnalyticsEvents.ACTIVITYLOG_FEED_VIEW, // Event: Dashbord items viewed.
        AnalyticsEvents.ACTIVITYLOG_CREATE_DETAIL_VIEW, // Event: Detail screen for dashbord item is viewed.
        AnalyticsEvents.ACTIVITYLOG_MEDIA_VIEW, // Event: Media content of dashbord item is viewed. Screen loads after viewing ACTIVITYLOG_CREATE_DETAIL_VIEW.
        AnalyticsEvents.ACTIVITYLOG_CREATE_MEDIA_VIEW, // Event: Media drawing screen loads for activity log. From here, a `Media` can be modified 1-4 times.

        AnalyticsEvents.LOCATION_SEARCH_VIEW, // Event: Location search view is viewed.
        AnalyticsEvents.SPECIES_SEARCH_VIEW, // Event: Species search view is viewed.

        AnalyticsEvents.REMOVE_FROM_WISH_LIST, // Event: User removes a Gear item from his wish list. After viewing a Gear membership user may de-select a Gear item. De-selecting ADD_TO_WISH_LIST triggers this event.
        AnalyticsEvents.ADD_TO_WISH_LIST, // Event: User adds a Gear item to his wish list. After viewing a Gear membership user may select a Gear item. Selecting this triggers ADD_TO_WISH_LIST.
        AnalyticsEvents.VIEW_WISH_LIST, // Event: The users own Gear items are viewed.
        AnalyticsEvents.ADD_TO_CART, // Event: User adds a Gear item to his cart. After viewing a Gear membership user may select a Gear item. Selecting this triggers ADD_TO_CART..
        AnalyticsEvents.REMOVE_FROM_CART, // Event: User removes a Gear item to his cart. After viewing a Gear membership user may selects a Gear item. De-selecting this triggers ADD_TO_CART.
        AnalyticsEvents.INITIATE_PURCHASE, // Event: User initiates a purchase.
        AnalyticsEvents.PURCHASE_CART_ITEM, // Event: User completes a purchase.
        AnalyticsEvents.VIEW_CATEGORY, // Event: User views a specific Gear category membership.
        AnalyticsEvents.VIEW_SHOPPING_CART, // Event: User views his Gear cart allowing for item removal and purchase.
        AnalyticsEvents.ADD_TO_MY_GEAR, // Event: User adds a Gear item(s) to his gear loadout.
        AnalyticsEvents.VIEW_MY_GEAR, // Event: User views his Gear loadout page allowing for removal of Gear.

        AnalyticsEvents.FORECAST_DAILY_VIEW, // Event: Specific day forecast drawer is opened.
        AnalyticsEvents.FORECAST_CREATE,// Event: A new forecast is created.

        AnalyticsEvents.GEAR_SHOP_VIEW, // Event: Gear shop home view was loaded

        AnalyticsEvents.ACTIVITYLOG_COMMENT_DELETE, // Event: Comment is deleted.
        AnalyticsEvents.ACTIVITYLOG_COMMENT_CREATE, // Event: Comment is created.
        AnalyticsEvents.ACTIVITYLOG_LIKE_DELETE, // Event: Like is deleted.
        AnalyticsEvents.ACTIVITYLOG_LIKE_CREATE, // Event: Like is created.
        AnalyticsEvents.ACTIVITYLOG_DELETE, // Event: Activity Log item is deleted.

        AnalyticsEvents.PASSWORD_RESET_CREATE, // Event: When password reset link is requested from email.
        AnalyticsEvents.PASSWORD_RESET_VIEW, // Event: When password reset link is viewed from email.

        AnalyticsEvents.LOGOUT, // Event: Triggered either on login launch if token expires or user presses Account -> Logout from settings./Event: When user logs out of app and all user data is cleared.

        AnalyticsEvents.MAP_VIEW, // Event: When the map screen is viewed
        AnalyticsEvents.RATING_REQUESTED, // Event: When a user is asked for an app rating during runtime.

        AnalyticsEvents.FORECAST_DAY_SELECT, // Event: When a specific day forecast drawer is left.

        AnalyticsEvents.MAP_LAYER_VIEW, // Event: The list of Map Layer items are viewed.
        AnalyticsEvents.MAP_FOLLOW_SELECT, // Event: The user follows another user.
        AnalyticsEvents.MAP_BASE_LAYER_SELECT, // Event: A new base layer is selected from the layer view fragment.
        AnalyticsEvents.MAP_OVERLAY_LAYER_SELECT, // Event: A new overlay is selected from the layer view fragment.
})
public @interface AnalyticsEvents {
    // These values are the event names the analytics services receive. Renaming a value starts a
    // new series in those reports rather than continuing the old one, so change the value only
    // when that is intended.
    String ACTIVITYLOG_FEED_VIEW = "activitylog_feed_view";
    String ACTIVITYLOG_LIKE_CREATE = "activitylog_like_create";
    String ACTIVITYLOG_COMMENT_CREATE = "activitylog_comment_create";
    String ACTIVITYLOG_DELETE = "activitylog_delete";
    String ACTIVITYLOG_COMMENT_DELETE = "activitylog_comment_delete";
    String ACTIVITYLOG_LIKE_DELETE = "activitylog_like_delete";

    String PROPERTY_REQUEST = "property_request";
    String PROPERTY_PREVIEW = "property_preview";
    // The value differs from the constant name ("property_add_favorite"). Go by the value when
    // searching reports.
    String PROPERTY_ADDED_TO_FAVORITES = "property_add_favorite";
    String PROPERTY_VIEW_FAVORITES = "property_view_favorites";
    // The detail-view event is sent as "property_view", not "property_detail_view".
    String PROPERTY_DETAIL_VIEW = "property_view";

    String GEAR_VIEW = "gear_view";

    String USER_REGISTER = "user_register";
    String USER_FOLLOW_CREATE = "user_follow_create";
    String USER_FOLLOW_DELETE = "user_follow_delete";

    // This is sent as "rating_dialog_show", so reports will show that name rather than
    // "rating_requested".
    String RATING_REQUESTED = "rating_dialog_show";

    String PRO_INITIATE = "pro_initiate";
    String PRO_VIEW = "pro_view";
    String PRO_PURCHASE = "pro_purchase";
    String PRO_PURCHASE_FAIL = "pro_purchase_fail";

    String ACTIVITYLOG_CREATE = "activitylog_create";
    String ACTIVITYLOG_CREATE_DETAIL_VIEW = "activitylog_create_detail_view";
    String ACTIVITYLOG_MEDIA_VIEW = "activitylog_media_view";
    String ACTIVITYLOG_CREATE_MEDIA_VIEW = "activitylog_create_media_view";

    String LOCATION_SEARCH_VIEW = "location_search_view";
    String SPECIES_SEARCH_VIEW = "species_search_view";

    String REMOVE_FROM_WISH_LIST = "remove_from_wish_list";
    String ADD_TO_WISH_LIST = "add_to_wish_list";
    String VIEW_WISH_LIST = "view_wish_list";

    String ADD_TO_CART = "add_to_cart";
    String REMOVE_FROM_CART = "remove_from_cart";

    String INITIATE_PURCHASE = "initiate_purchase";
    String PURCHASE_CART_ITEM = "purchase_cart_item";

    String VIEW_CATEGORY = "view_category";
    String VIEW_SHOPPING_CART = "view_shopping_cart";

    String ADD_TO_MY_GEAR = "add_to_my_gear";
    String VIEW_MY_GEAR = "view_my_gear";

    // Declared but missing from the @StringDef list above, so lint rejects it as an
    // @AnalyticsEvents argument until it is added there.
    String VIEW_PRODUCT = "view_product";

    String FORECAST_CREATE = "forecast_create";
    String FORECAST_DAILY_VIEW = "forecast_daily_view";

    // The value is "gear_page_viewed", which does not follow the "_view" pattern of the other
    // constants.
    String GEAR_SHOP_VIEW = "gear_page_viewed";

    String MAP_VIEW = "map_view";
    // The list above describes this event as leaving a day's forecast drawer, while the name says
    // "select". Go by the call sites.
    String FORECAST_DAY_SELECT = "forecast_day_select";
    String PASSWORD_RESET_CREATE = "password_reset_create";
    String PASSWORD_RESET_VIEW = "password_reset_view";
    String LOGOUT = "logout";

    String MAP_LAYER_VIEW = "map_layer_view";
    String MAP_FOLLOW_SELECT = "map_follow_select";
    String MAP_BASE_LAYER_SELECT = "map_base_layer_select";
    String MAP_OVERLAY_LAYER_SELECT = "map_overlay_layer_select";
}
