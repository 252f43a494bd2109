package io.belriza;

import java.util.HashSet;
import java.util.Set;

/**
 * A user event together with the predefined event details.
 */
public class UserEvent extends UserEventBuilderImpl {
    /**
     * Session tracking started.
     */
    public static final EventDetails SESSION_TRACKING_START = new EventDetails("session_tracking_start", "session", "tracking", "start");
    /**
     * Session tracking ended.
     */
    public static final EventDetails SESSION_TRACKING_END = new EventDetails("session_tracking_end", "session", "tracking", "end");
    /**
     * App is opened.
     */
    public static final EventDetails SESSION_APP_OPEN = new EventDetails("session_app_open", "session", "app", "open");
    /**
     * App is installed. This event happens only once.
     */
    public static final EventDetails SESSION_APP_INSTALL = new EventDetails("session_app_install", "session", "app", "install");
    /**
     * App is loaded at the start. Different with 'session:app:open' in that it happens only once per game launch.
     */
    public static final EventDetails SESSION_APP_LOAD = new EventDetails("session_app_load", "session", "app", "load");
    /**
     * App version has changed.
     */
    public static final EventDetails SESSION_APP_UPDATE = new EventDetails("session_app_update", "session", "app", "update");
    /**
     * Deeplink handled successfully.
     */
    public static final EventDetails SESSION_DEEPLINK_HANDLED = new EventDetails("session_deeplink_handled", "session", "deeplink", "handled");
    /**
     * Deeplink was not handled.
     */
    public static final EventDetails SESSION_DEEPLINK_NOT_HANDLED = new EventDetails("session_deeplink_notHandled", "session", "deeplink", "notHandled");
    /**
     * App tracking permission requested.
     */
    public static final EventDetails TRACKING_PERMISSION_REQUESTED = new EventDetails("tracking_permission_requested", "tracking", "permission", "requested");
    /**
     * App tracking permission authorized.
     */
    public static final EventDetails TRACKING_PERMISSION_AUTHORIZED = new EventDetails("tracking_permission_authorized", "tracking", "permission", "authorized");
    /**
     * App tracking permission denied.
     */
    public static final EventDetails TRACKING_PERMISSION_DENIED = new EventDetails("tracking_permission_denied", "tracking", "permission", "denied");
    /**
     * Parental restrictions on tracking enabled.
     */
    public static final EventDetails TRACKING_PERMISSION_RESTRICTED = new EventDetails("tracking_permission_restricted", "tracking", "permission", "restricted");
    /**
     * App tracking permission revoked.
     */
    public static final EventDetails TRACKING_PERMISSION_REVOKED = new EventDetails("tracking_permission_revoked", "tracking", "permission", "revoked");
    /**
     * The user sees a screen. It usually happens on the scene loading. Note: When the user returns to a scene from another scene, that is considered a new screen load.
     */
    public static final EventDetails USER_SCREEN_SHOW = new EventDetails("user_screen_show", "user", "screen", "show");
    /**
     * The user sees a push notification.
     */
    public static final EventDetails USER_NOTIFICATION_SHOW = new EventDetails("user_notification_show", "user", "notification", "show");
    /**
     * The user sees a modal screen or system popup.
     */
    public static final EventDetails USER_DIALOG_SHOW = new EventDetails("user_dialog_show", "user", "dialog", "show");
    /**
     * The user sees a button widget.
     */
    public static final EventDetails USER_BUTTON_SHOW = new EventDetails("user_button_show", "user", "button", "show");
    /**
     * The user sees a card widget.
     */
    public static final EventDetails USER_CARD_SHOW = new EventDetails("user_card_show", "user", "card", "show");
    /**
     * The user clicks on a specific button widget.
     */
    public static final EventDetails USER_BUTTON_CLICK = new EventDetails("user_button_click", "user", "button", "click");
    /**
     * The user clicks on push notification.
     */
    public static final EventDetails USER_NOTIFICATION_CLICK = new EventDetails("user_notification_click", "user", "notification", "click");
    /**
     * The user clicks on a specific card widget.
     */
    public static final EventDetails USER_CARD_CLICK = new EventDetails("user_card_click", "user", "card", "click");
    /**
     * The user issues a rating of the game.
     */
    public static final EventDetails USER_RATING_PROVIDE = new EventDetails("user_rating_provide", "user", "rating", "provide");
    /**
     * User's sentiment towards the app is positive.
     */
    public static final EventDetails USER_RATING_POSITIVE = new EventDetails("user_rating_positive", "user", "rating", "positive");
    /**
     * User's sentiment towards the app is neutral.
     */
    public static final EventDetails USER_RATING_NEUTRAL = new EventDetails("user_rating_neutral", "user", "rating", "neutral");
    /**
     * User's sentiment towards the app is negative.
     */
    public static final EventDetails USER_RATING_NEGATIVE = new EventDetails("user_rating_negative", "user", "rating", "negative");
    /**
     * The user enters the registration part of onboarding (clicked "Sign up" button). Any registration method (platform ID, email, phone number etc).
     */
    public static final EventDetails REGISTRATION_PROCESS_START = new EventDetails("registration_process_start", "registration", "process", "start");
    /**
     * The user has signed up in the app. Any registration method (platform ID, email, phone number etc).
     */
    public static final EventDetails REGISTRATION_PROCESS_FINISH = new EventDetails("registration_process_finish", "registration", "process", "finish");
    /**
     * The user failed to sign up in the app. Any reason (rejected TOS, decline to provide age/gender etc).
     */
    public static final EventDetails REGISTRATION_PROCESS_FAIL = new EventDetails("registration_process_fail", "registration", "process", "fail");
    /**
     * Terms of Agreement shown to the user.
     */
    public static final EventDetails REGISTRATION_TOS_SHOW = new EventDetails("registration_tos_show", "registration", "tos", "show");
    /**
     * User accepted TOS.
     */
    public static final EventDetails REGISTRATION_TOS_ACCEPT = new EventDetails("registration_tos_accept", "registration", "tos", "accept");
    /**
     * User declined TOS.
     */
    public static final EventDetails REGISTRATION_TOS_DECLINE = new EventDetails("registration_tos_decline", "registration", "tos", "decline");
    /**
     * App requests the user its age for age-gating.
     */
    public static final EventDetails REGISTRATION_AGE_REQUEST = new EventDetails("registration_age_request", "registration", "age", "request");
    /**
     * The user provided its age.
     */
    public static final EventDetails REGISTRATION_AGE_PROVIDE = new EventDetails("registration_age_provide", "registration", "age", "provide");
    /**
     * The user declined to provide its age.
     */
    public static final EventDetails REGISTRATION_AGE_DECLINE = new EventDetails("registration_age_decline", "registration", "age", "decline");
    /**
     * App requests the user its gender.
     */
    public static final EventDetails REGISTRATION_GENDER_REQUEST = new EventDetails("registration_gender_request", "registration", "gender", "request");
    /**
     * The user provided its gender.
     */
    public static final EventDetails REGISTRATION_GENDER_PROVIDE = new EventDetails("registration_gender_provide", "registration", "gender", "provide");
    /**
     * The user refused to provide gender.
     */
    public static final EventDetails REGISTRATION_GENDER_DECLINE = new EventDetails("registration_gender_decline", "registration", "gender", "decline");
    /**
     * Login method selection dialog is opened. The user is not logged in that method yet.
     */
    public static final EventDetails LOGIN_LOGINMETHOD_SELECT = new EventDetails("login_loginmethod_select", "login", "loginmethod", "select");
    /**
     * Starts logging the user in via a third-party provider including such procedures as a new sign-up.
     */
    public static final EventDetails LOGIN_PROVIDERAUTHORIZATION_START = new EventDetails("login_providerauthorization_start", "login", "providerauthorization", "start");
    /**
     * User successfully logged in via a third-party provider.
     */
    public static final EventDetails LOGIN_PROVIDERAUTHORIZATION_FINISH = new EventDetails("login_providerauthorization_finish", "login", "providerauthorization", "finish");
    /**
     * User failed login via a third-party provider.
     */
    public static final EventDetails LOGIN_PROVIDERAUTHORIZATION_FAIL = new EventDetails("login_providerauthorization_fail", "login", "providerauthorization", "fail");
    /**
     * User selected a loginMethod. Games may have one or multiple loginMethods for logging in.
     */
    public static final EventDetails LOGIN_PROCESS_START = new EventDetails("login_process_start", "login", "process", "start");
    /**
     * The user has logged in via any loginMethod.
     */
    public static final EventDetails LOGIN_PROCESS_FINISH = new EventDetails("login_process_finish", "login", "process", "finish");
    /**
     * The user failed to login via any loginMethod.
     */
    public static final EventDetails LOGIN_PROCESS_FAIL = new EventDetails("login_process_fail", "login", "process", "fail");
    /**
     * The system notifies player about the
     * fact that you need granting the permission to the app.
     */
    public static final EventDetails USAGE_PERMISSION_REQUIRED = new EventDetails("usage_permission_required", "usage", "permission", "required");
    /**
     * OS granted needed permission to the app.
     */
    public static final EventDetails USAGE_PERMISSION_GRANT = new EventDetails("usage_permission_grant", "usage", "permission", "grant");
    /**
     * Usage request dialog is shown to the user.
     */
    public static final EventDetails USAGE_REQUEST_SHOW = new EventDetails("usage_request_show", "usage", "request", "show");
    /**
     * Player accepted usage request.
     */
    public static final EventDetails USAGE_REQUEST_ACCEPT = new EventDetails("usage_request_accept", "usage", "request", "accept");
    /**
     * User declined to give usage request.
     */
    public static final EventDetails USAGE_REQUEST_DECLINE = new EventDetails("usage_request_decline", "usage", "request", "decline");
    /**
     * The verification process begins (phone number opt in page opens).
     */
    public static final EventDetails VERIFICATION_PROCESS_START = new EventDetails("verification_process_start", "verification", "process", "start");
    /**
     * The verification process was stopped before it successfully finished.
     */
    public static final EventDetails VERIFICATION_PROCESS_CANCEL = new EventDetails("verification_process_cancel", "verification", "process", "cancel");
    /**
     * Number verification completed successfully.
     */
    public static final EventDetails VERIFICATION_PROCESS_FINISH = new EventDetails("verification_process_finish", "verification", "process", "finish");
    /**
     * Number verification failed.
     */
    public static final EventDetails VERIFICATION_PROCESS_FAIL = new EventDetails("verification_process_fail", "verification", "process", "fail");
    /**
     * Number used for verification requested.
     */
    public static final EventDetails VERIFICATION_PROCESS_NUMBERREQUESTED = new EventDetails("verification_process_numberrequested", "verification", "process", "numberrequested");
    /**
     * Number used for verification is valid.
     */
    public static final EventDetails VERIFICATION_PROCESS_NUMBERVALID = new EventDetails("verification_process_numbervalid", "verification", "process", "numbervalid");
    /**
     * Code sent to the phone number requested.
     */
    public static final EventDetails VERIFICATION_PROCESS_CODEREQUESTED = new EventDetails("verification_process_coderequested", "verification", "process", "coderequested");
    /**
     * Code sent to the phone number is valid.
     */
    public static final EventDetails VERIFICATION_PROCESS_CODEVALID = new EventDetails("verification_process_codevalid", "verification", "process", "codevalid");
    /**
     * Ad is shown to the user successfully.
     */
    public static final EventDetails AD_INTERNAL_SUCCESS = new EventDetails("ad_internal_success", "ad", "internal", "success");
    /**
     * An offerwall is loaded.
     */
    public static final EventDetails AD_OFFERWALL_LOAD = new EventDetails("ad_offerwall_load", "ad", "offerwall", "load");
    /**
     * The user opens an offerwall.
     */
    public static final EventDetails AD_OFFERWALL_OPEN = new EventDetails("ad_offerwall_open", "ad", "offerwall", "open");
    /**
     * The user closes an offerwall.
     */
    public static final EventDetails AD_OFFERWALL_CLOSE = new EventDetails("ad_offerwall_close", "ad", "offerwall", "close");
    /**
     * The user clicks on an offerwall.
     */
    public static final EventDetails AD_OFFERWALL_CLICK = new EventDetails("ad_offerwall_click", "ad", "offerwall", "click");
    /**
     * The user sees an offerwall.
     */
    public static final EventDetails AD_OFFERWALL_SHOW = new EventDetails("ad_offerwall_show", "ad", "offerwall", "show");
    /**
     * The interstitial ad from the network is loaded.
     */
    public static final EventDetails AD_INTERSTITIAL_LOAD = new EventDetails("ad_interstitial_load", "ad", "interstitial", "load");
    /**
     * The interstitial ad from a network opens.
     */
    public static final EventDetails AD_INTERSTITIAL_OPEN = new EventDetails("ad_interstitial_open", "ad", "interstitial", "open");
    /**
     * The interstitial ad from a network closes.
     */
    public static final EventDetails AD_INTERSTITIAL_CLOSE = new EventDetails("ad_interstitial_close", "ad", "interstitial", "close");
    /**
     * The user clicks on an interstitial ad from a network.
     */
    public static final EventDetails AD_INTERSTITIAL_CLICK = new EventDetails("ad_interstitial_click", "ad", "interstitial", "click");
    /**
     * The interstitial ad from a network is shown to the player.
     */
    public static final EventDetails AD_INTERSTITIAL_SHOW = new EventDetails("ad_interstitial_show", "ad", "interstitial", "show");
    /**
     * The rewarded ad from a network is loaded.
     */
    public static final EventDetails AD_REWARDED_LOAD = new EventDetails("ad_rewarded_load", "ad", "rewarded", "load");
    /**
     * The rewarded ad from a network opens.
     */
    public static final EventDetails AD_REWARDED_OPEN = new EventDetails("ad_rewarded_open", "ad", "rewarded", "open");
    /**
     * The rewarded ad from a network closes.
     */
    public static final EventDetails AD_REWARDED_CLOSE = new EventDetails("ad_rewarded_close", "ad", "rewarded", "close");
    /**
     * The user clicks on a rewarded ad from a network.
     */
    public static final EventDetails AD_REWARDED_CLICK = new EventDetails("ad_rewarded_click", "ad", "rewarded", "click");
    /**
     * The rewarded ad from a network is shown to the player.
     */
    public static final EventDetails AD_REWARDED_SHOW = new EventDetails("ad_rewarded_show", "ad", "rewarded", "show");
    /**
     * The banner ad from a network is loaded.
     */
    public static final EventDetails AD_BANNER_LOAD = new EventDetails("ad_banner_load", "ad", "banner", "load");
    /**
     * The banner ad from a network opens.
     */
    public static final EventDetails AD_BANNER_OPEN = new EventDetails("ad_banner_open", "ad", "banner", "open");
    /**
     * The banner ad from a network closes.
     */
    public static final EventDetails AD_BANNER_CLOSE = new EventDetails("ad_banner_close", "ad", "banner", "close");
    /**
     * The user clicks on a banner ad from a network.
     */
    public static final EventDetails AD_BANNER_CLICK = new EventDetails("ad_banner_click", "ad", "banner", "click");
    /**
     * The banner ad from a network is shown to the player.
     */
    public static final EventDetails AD_BANNER_SHOW = new EventDetails("ad_banner_show", "ad", "banner", "show");
    /**
     * Start view of the new interstitial for user; Note that user can go back to the interstitial later at another screen. Including:
     * - video for reward or retry (clicked button from another ad scene)
     * - returning to page with interstitial (clicked button from another page)
     */
    public static final EventDetails AD_INTERSTITIAL_START = new EventDetails("ad_interstitial_start", "ad", "interstitial", "start");
    /**
     * Interstitial is closed now
     */
    public static final EventDetails AD_INTERSTITIAL_STOP = new EventDetails("ad_interstitial_stop", "ad", "interstitial", "stop");
    /**
     * Start view of the video for rewarding user; Note that user can go back to the reward later (see note to ad:interstitial:start above).
     */
    public static final EventDetails AD_REWARDED_START = new EventDetails("ad_rewarded_start", "ad", "rewarded", "start");
    /**
     * Video stops to play
     */
    public static final EventDetails AD_REWARDED_STOP = new EventDetails("ad_rewarded_stop", "ad", "rewarded", "stop");
    /**
     * The level (any progress step, e.g. room, mission, track) is started.
     */
    public static final EventDetails PROGRESSION_LEVEL_START = new EventDetails("progression_level_start", "progression", "level", "start");
    /**
     * The task (progression single token, e.g. quest) is started.
     */
    public static final EventDetails PROGRESSION_QUEST_START = new EventDetails("progression_quest_start", "progression", "quest", "start");
    /**
     * The level (any progress step, e.g. room, mission, track) is finished.
     */
    public static final EventDetails PROGRESSION_LEVEL_FINISH = new EventDetails("progression_level_finish", "progression", "level", "finish");
    /**
     * The level (any progress step, for example room, mission, track) is failed.
     */
    public static final EventDetails PROGRESSION_LEVEL_FAIL = new EventDetails("progression_level_fail", "progression", "level", "fail");
    /**
     * The task (progression single token, for example quest) is finished.
     */
    public static final EventDetails PROGRESSION_QUEST_FINISH = new EventDetails("progression_quest_finish", "progression", "quest", "finish");
    /**
     * The task (progression single token, for example quest) is failed.
     */
    public static final EventDetails PROGRESSION_QUEST_FAIL = new EventDetails("progression_quest_fail", "progression", "quest", "fail");
    /**
     * A virtual resource was sunk (spent).
     */
    public static final EventDetails PROGRESSION_RESOURCE_SINK = new EventDetails("progression_resource_sink", "progression", "resource", "sink");
    /**
     * A virtual resource was received.
     */
    public static final EventDetails PROGRESSION_RESOURCE_SOURCE = new EventDetails("progression_resource_source", "progression", "resource", "source");
    /**
     * The user selects a purchase option.
     */
    public static final EventDetails PURCHASE_OPTION_CLICK = new EventDetails("purchase_option_click", "purchase", "option", "click");
    /**
     * The purchase option is confirmed.
     */
    public static final EventDetails PURCHASE_OPTION_CONFIRM = new EventDetails("purchase_option_confirm", "purchase", "option", "confirm");
    /**
     * A successful product payment.
     */
    public static final EventDetails PURCHASE_PRODUCT_SUCCESS = new EventDetails("purchase_product_success", "purchase", "product", "success");
    /**
     * The subscription payment processed successfully.
     */
    public static final EventDetails PURCHASE_SUBSCRIPTION_SUCCESS = new EventDetails("purchase_subscription_success", "purchase", "subscription", "success");
    /**
     * A user selects a cash-out option.
     */
    public static final EventDetails PAYOUT_OPTION_CLICK = new EventDetails("payout_option_click", "payout", "option", "click");
    /**
     * Cash-out option confirmed.
     */
    public static final EventDetails PAYOUT_OPTION_CONFIRM = new EventDetails("payout_option_confirm", "payout", "option", "confirm");
    /**
     * Raw Set filled once in the static block below; it holds every predefined EventDetails
     * constant in this class. A new constant is missing from this set until it is also added
     * below.
     */
    public static final Set ALL_EVENTS = new HashSet<>();

    static {
        // The set is filled in declaration order, but HashSet keeps no order, so callers can only
        // test membership, not rely on iteration order. Duplicates would collapse only if
        // EventDetails defines equality that makes two entries equal.
        ALL_EVENTS.add(SESSION_TRACKING_START);
        ALL_EVENTS.add(SESSION_TRACKING_END);
        ALL_EVENTS.add(SESSION_APP_OPEN);
        ALL_EVENTS.add(SESSION_APP_INSTALL);
        ALL_EVENTS.add(SESSION_APP_LOAD);
        ALL_EVENTS.add(SESSION_APP_UPDATE);
        ALL_EVENTS.add(SESSION_DEEPLINK_HANDLED);
        ALL_EVENTS.add(SESSION_DEEPLINK_NOT_HANDLED);
        ALL_EVENTS.add(TRACKING_PERMISSION_REQUESTED);
        ALL_EVENTS.add(TRACKING_PERMISSION_AUTHORIZED);
        ALL_EVENTS.add(TRACKING_PERMISSION_DENIED);
        ALL_EVENTS.add(TRACKING_PERMISSION_RESTRICTED);
        ALL_EVENTS.add(TRACKING_PERMISSION_REVOKED);
        ALL_EVENTS.add(USER_SCREEN_SHOW);
        ALL_EVENTS.add(USER_NOTIFICATION_SHOW);
        ALL_EVENTS.add(USER_DIALOG_SHOW);
        ALL_EVENTS.add(USER_BUTTON_SHOW);
        ALL_EVENTS.add(USER_CARD_SHOW);
        ALL_EVENTS.add(USER_BUTTON_CLICK);
        ALL_EVENTS.add(USER_NOTIFICATION_CLICK);
        ALL_EVENTS.add(USER_CARD_CLICK);
        ALL_EVENTS.add(USER_RATING_PROVIDE);
        ALL_EVENTS.add(USER_RATING_POSITIVE);
        ALL_EVENTS.add(USER_RATING_NEUTRAL);
        ALL_EVENTS.add(USER_RATING_NEGATIVE);
        ALL_EVENTS.add(REGISTRATION_PROCESS_START);
        ALL_EVENTS.add(REGISTRATION_PROCESS_FINISH);
        ALL_EVENTS.add(REGISTRATION_PROCESS_FAIL);
        ALL_EVENTS.add(REGISTRATION_TOS_SHOW);
        ALL_EVENTS.add(REGISTRATION_TOS_ACCEPT);
        ALL_EVENTS.add(REGISTRATION_TOS_DECLINE);
        ALL_EVENTS.add(REGISTRATION_AGE_REQUEST);
        ALL_EVENTS.add(REGISTRATION_AGE_PROVIDE);
        ALL_EVENTS.add(REGISTRATION_AGE_DECLINE);
        ALL_EVENTS.add(REGISTRATION_GENDER_REQUEST);
        ALL_EVENTS.add(REGISTRATION_GENDER_PROVIDE);
        ALL_EVENTS.add(REGISTRATION_GENDER_DECLINE);
        ALL_EVENTS.add(LOGIN_LOGINMETHOD_SELECT);
        ALL_EVENTS.add(LOGIN_PROVIDERAUTHORIZATION_START);
        ALL_EVENTS.add(LOGIN_PROVIDERAUTHORIZATION_FINISH);
        ALL_EVENTS.add(LOGIN_PROVIDERAUTHORIZATION_FAIL);
        ALL_EVENTS.add(LOGIN_PROCESS_START);
        ALL_EVENTS.add(LOGIN_PROCESS_FINISH);
        ALL_EVENTS.add(LOGIN_PROCESS_FAIL);
        ALL_EVENTS.add(USAGE_PERMISSION_REQUIRED);
        ALL_EVENTS.add(USAGE_PERMISSION_GRANT);
        ALL_EVENTS.add(USAGE_REQUEST_SHOW);
        ALL_EVENTS.add(USAGE_REQUEST_ACCEPT);
        ALL_EVENTS.add(USAGE_REQUEST_DECLINE);
        ALL_EVENTS.add(VERIFICATION_PROCESS_START);
        ALL_EVENTS.add(VERIFICATION_PROCESS_CANCEL);
        ALL_EVENTS.add(VERIFICATION_PROCESS_FINISH);
        ALL_EVENTS.add(VERIFICATION_PROCESS_FAIL);
        ALL_EVENTS.add(VERIFICATION_PROCESS_NUMBERREQUESTED);
        ALL_EVENTS.add(VERIFICATION_PROCESS_NUMBERVALID);
        ALL_EVENTS.add(VERIFICATION_PROCESS_CODEREQUESTED);
        ALL_EVENTS.add(VERIFICATION_PROCESS_CODEVALID);
        ALL_EVENTS.add(AD_INTERNAL_SUCCESS);
        ALL_EVENTS.add(AD_OFFERWALL_LOAD);
        ALL_EVENTS.add(AD_OFFERWALL_OPEN);
        ALL_EVENTS.add(AD_OFFERWALL_CLOSE);
        ALL_EVENTS.add(AD_OFFERWALL_CLICK);
        ALL_EVENTS.add(AD_OFFERWALL_SHOW);
        ALL_EVENTS.add(AD_INTERSTITIAL_LOAD);
        ALL_EVENTS.add(AD_INTERSTITIAL_OPEN);
        ALL_EVENTS.add(AD_INTERSTITIAL_CLOSE);
        ALL_EVENTS.add(AD_INTERSTITIAL_CLICK);
        ALL_EVENTS.add(AD_INTERSTITIAL_SHOW);
        ALL_EVENTS.add(AD_REWARDED_LOAD);
        ALL_EVENTS.add(AD_REWARDED_OPEN);
        ALL_EVENTS.add(AD_REWARDED_CLOSE);
        ALL_EVENTS.add(AD_REWARDED_CLICK);
        ALL_EVENTS.add(AD_REWARDED_SHOW);
        ALL_EVENTS.add(AD_BANNER_LOAD);
        ALL_EVENTS.add(AD_BANNER_OPEN);
        ALL_EVENTS.add(AD_BANNER_CLOSE);
        ALL_EVENTS.add(AD_BANNER_CLICK);
        ALL_EVENTS.add(AD_BANNER_SHOW);
        ALL_EVENTS.add(AD_INTERSTITIAL_START);
        ALL_EVENTS.add(AD_INTERSTITIAL_STOP);
        ALL_EVENTS.add(AD_REWARDED_START);
        ALL_EVENTS.add(AD_REWARDED_STOP);
        ALL_EVENTS.add(PROGRESSION_LEVEL_START);
        ALL_EVENTS.add(PROGRESSION_QUEST_START);
        ALL_EVENTS.add(PROGRESSION_LEVEL_FINISH);
        ALL_EVENTS.add(PROGRESSION_LEVEL_FAIL);
        ALL_EVENTS.add(PROGRESSION_QUEST_FINISH);
        ALL_EVENTS.add(PROGRESSION_QUEST_FAIL);
        ALL_EVENTS.add(PROGRESSION_RESOURCE_SINK);
        ALL_EVENTS.add(PROGRESSION_RESOURCE_SOURCE);
        ALL_EVENTS.add(PURCHASE_OPTION_CLICK);
        ALL_EVENTS.add(PURCHASE_OPTION_CONFIRM);
        ALL_EVENTS.add(PURCHASE_PRODUCT_SUCCESS);
        ALL_EVENTS.add(PURCHASE_SUBSCRIPTION_SUCCESS);
        ALL_EVENTS.add(PAYOUT_OPTION_CLICK);
        ALL_EVENTS.add(PAYOUT_OPTION_CONFIRM);
    }

    /**
     * Free-form event given only by name, with none of the predefined details.
     */
    public UserEvent(String eventName) {
        super(eventName);
    }

    /**
     * Event from predefined details alone; all optional fields are left to the superclass
     * defaults.
     */
    public UserEvent(EventDetails event) {
        super(event);
    }

    /**
     * Adds a numeric value with its unit, for example a duration or count.
     */
    public UserEvent(EventDetails event, double value, Unit unit) {
        super(event, value, unit);
    }

    /**
     * Adds a screen name to the predefined event.
     */
    public UserEvent(EventDetails event, String screenName) {
        super(event, screenName);
    }

    /**
     * Attaches money, as used by purchase events.
     */
    public UserEvent(EventDetails event, Money money) {
        super(event, money);
    }

    /**
     * Identifies the object the event is about by id and name.
     */
    public UserEvent(EventDetails event, String objectId, String objectName) {
        super(event, objectId, objectName);
    }

    /**
     * Also names the object the event came from, through its id.
     */
    public UserEvent(EventDetails event, String objectId, String objectName, String originObjectId) {
        super(event, objectId, objectName, originObjectId);
    }

    /**
     * Object id and name together with money.
     */
    public UserEvent(EventDetails event, String objectId, String objectName, Money money) {
        super(event, objectId, objectName, null, money);
    }

    /**
     * Fullest form: object, origin object, and a value with its unit.
     */
    public UserEvent(EventDetails event, String objectId, String objectName, String originObjectId, double value, Unit unit) {
        super(event, objectId, objectName, originObjectId, value, unit);
    }

}
