/*
 * Implements the tracker on Firebase Analytics: each log method fills a Bundle with parameters
 * keyed by AnalyticsTags strings and sends one event. The event name is normally the tag value
 * with "android_" in front. A single FirebaseAnalytics handle is obtained at construction and
 * reused by every call. Most methods take keys and names from getValue, but logScreenView and
 * logDialogAction use toString, which yields the enum constant names. logMapClick sends its event
 * without the prefix, so these events arrive under differently shaped names.
 */
package com.quadenex.plugin.common.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseAnalyticsTracker implements AnalyticsTracker {

    /**
     * Obtained once from the context passed to the constructor; every method below sends through
     * it.
     */
    private FirebaseAnalytics analytics;

    public FirebaseAnalyticsTracker(Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Marks events as coming from this platform, so "boxOffice_click" becomes
     * "android_boxOffice_click". The prefix adds eight characters toward Firebase's 40-character
     * event-name limit. The longest current result, "android_eventRegistrationUrl_click", is 34
     * characters.
     */
    private String prefixEventName(String name) {
        return "android_" + name;
    }

    @Override
    public void logAdClick(String adId, String adTitle) {
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsTags.AD_TITLE.getValue(), adTitle);
        bundle.putString(AnalyticsTags.AD_ID.getValue(), adId);


        analytics.logEvent(prefixEventName(AnalyticsTags.AD_URL_CLICK.getValue()), bundle);
    }

    @Override
    public void logEventShare(String eventCode, String eventName, String shareButtonLocation) {
        // The share location is stored as the caller passes it, with no checking here.
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsTags.EVENT_CODE.getValue(), eventCode);
        bundle.putString(AnalyticsTags.EVENT_NAME.getValue(), eventName);
        bundle.putString(AnalyticsTags.SHARE_BUTTON_LOCATION.getValue(), shareButtonLocation);

        analytics.logEvent(prefixEventName(AnalyticsTags.SHARE_EVENT.getValue()), bundle);
    }

    @Override
    public void logContactClick(String eventCode, String eventName, String contactName) {
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsTags.EVENT_CODE.getValue(), eventCode);
        bundle.putString(AnalyticsTags.EVENT_NAME.getValue(), eventName);
        bundle.putString(AnalyticsTags.CONTACT_NAME.getValue(), contactName);

        analytics.logEvent(prefixEventName(AnalyticsTags.CONTACT_CLICK.getValue()), bundle);
    }

    @Override
    public void logScreenView(String eventCode, String eventName, String currentTab) {
        // The screen name is fixed to "Event Details", so this records only that screen. Keys come
        // out as "SCREEN_NAME", "EVENT_CODE", "EVENT_NAME" and "CURRENT_TAB", and the event is
        // named "android_SCREEN_VIEW".
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsTags.SCREEN_NAME.toString(), "Event Details");
        bundle.putString(AnalyticsTags.EVENT_CODE.toString(), eventCode);
        bundle.putString(AnalyticsTags.EVENT_NAME.toString(), eventName);
        bundle.putString(AnalyticsTags.CURRENT_TAB.toString(), currentTab);

        analytics.logEvent(prefixEventName(AnalyticsTags.SCREEN_VIEW.toString()), bundle);
    }

    @Override
    public void logCalendarAction(String eventCode, String eventName, String date) {
        // The date is stored as whatever string the caller passes; no parsing or formatting
        // happens here.
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsTags.EVENT_CODE.getValue(), eventCode);
        bundle.putString(AnalyticsTags.EVENT_NAME.getValue(), eventName);
        bundle.putString(AnalyticsTags.DATE.getValue(), date);

        analytics.logEvent(prefixEventName(AnalyticsTags.EVENT_CALENDAR_ACTION.getValue()), bundle);
    }

    @Override
    public void logEventUpload() {
        // No parameters are attached, so the event is counted by name alone.
        Bundle bundle = new Bundle();

        analytics.logEvent(prefixEventName(AnalyticsTags.UPLOAD_EVENT_ACTION.getValue()), bundle);
    }

    @Override
    public void logEventClick(String eventCode, String eventName) {
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsTags.EVENT_CODE.getValue(), eventCode);
        bundle.putString(AnalyticsTags.EVENT_NAME.getValue(), eventName);

        analytics.logEvent(prefixEventName(AnalyticsTags.EVENT_CLICK.getValue()), bundle);
    }

    @Override
    public void logEventSearch() {
        Bundle bundle = new Bundle();

        analytics.logEvent(prefixEventName(AnalyticsTags.EVENT_SEARCH.getValue()), bundle);
    }

    /**
     * Sends the URL under the same "ticketUrl" key that logTicketClick uses. Only the event name,
     * "android_eventRegistrationUrl_click", tells the two apart.
     */
    @Override
    public void logRegistrationClick(String eventCode, String eventName, String ticketUrl) {
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsTags.EVENT_CODE.getValue(), eventCode);
        bundle.putString(AnalyticsTags.EVENT_NAME.getValue(), eventName);
        bundle.putString(AnalyticsTags.TICKET_URL.getValue(), ticketUrl);

        analytics.logEvent(prefixEventName(AnalyticsTags.REGISTRATION_URL_CLICK.getValue()), bundle);
    }

    @Override
    public void logPosterClick(String eventCode, String eventName, String posterUrl) {
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsTags.EVENT_CODE.getValue(), eventCode);
        bundle.putString(AnalyticsTags.EVENT_NAME.getValue(), eventName);
        bundle.putString(AnalyticsTags.POSTER_URL.getValue(), posterUrl);

        analytics.logEvent(prefixEventName(AnalyticsTags.EVENT_POSTER_CLICK.getValue()), bundle);
    }

    /**
     * Passing null as the class override lets Firebase fall back to the activity's class name for
     * the screen class.
     */
    @Override
    public void setScreen(Activity activity, String screenName) {
        analytics.setCurrentScreen(activity, screenName, null);
    }

    @Override
    public void logEventUpdate() {
        Bundle bundle = new Bundle();

        analytics.logEvent(prefixEventName(AnalyticsTags.UPDATE_EVENT_ACTION.getValue()), bundle);
    }

    @Override
    public void logTicketClick(String eventCode, String eventName, String ticketUrl) {
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsTags.EVENT_CODE.getValue(), eventCode);
        bundle.putString(AnalyticsTags.EVENT_NAME.getValue(), eventName);
        bundle.putString(AnalyticsTags.TICKET_URL.getValue(), ticketUrl);

        analytics.logEvent(prefixEventName(AnalyticsTags.TICKET_URL_CLICK.getValue()), bundle);
    }

    @Override
    public void logEventFavourite(String eventCode, String eventName) {
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsTags.EVENT_CODE.getValue(), eventCode);
        bundle.putString(AnalyticsTags.EVENT_NAME.getValue(), eventName);

        analytics.logEvent(prefixEventName(AnalyticsTags.EVENT_FAVOURITE.getValue()), bundle);
    }

    @Override
    public void logDialogAction(String eventCode, String eventName, String action, String actionName) {
        // Records which dialog action was chosen and its value. Because toString is used, the
        // event is logged as "android_DIALOG_ACTION_CLICK", with keys such as "DIALOG_ACTION" and
        // "ACTION_VALUE".
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsTags.EVENT_CODE.toString(), eventCode);
        bundle.putString(AnalyticsTags.EVENT_NAME.toString(), eventName);
        bundle.putString(AnalyticsTags.DIALOG_ACTION.toString(), action);
        bundle.putString(AnalyticsTags.ACTION_VALUE.toString(), actionName);

        analytics.logEvent(prefixEventName(AnalyticsTags.DIALOG_ACTION_CLICK.toString()), bundle);
    }

    @Override
    public void logBoxOfficeClick(String eventCode, String eventName, String boxOfficeName) {
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsTags.EVENT_CODE.getValue(), eventCode);
        bundle.putString(AnalyticsTags.EVENT_NAME.getValue(), eventName);
        bundle.putString(AnalyticsTags.BOX_OFFICE_NAME.getValue(), boxOfficeName);

        analytics.logEvent(prefixEventName(AnalyticsTags.BOX_OFFICE_CLICK.getValue()), bundle);
    }

    @Override
    public void logMapClick(String eventCode, String eventName, String venueName) {
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsTags.EVENT_CODE.getValue(), eventCode);
        bundle.putString(AnalyticsTags.EVENT_NAME.getValue(), eventName);
        bundle.putString(AnalyticsTags.VENUE_NAME.getValue(), venueName);

        // This event goes out as plain "map_click", without the "android_" prefix that the other
        // methods add.
        analytics.logEvent(AnalyticsTags.MAP_CLICK.getValue(), bundle);
    }

    @Override
    public void logAdShown(String adTitle, String adId) {
        // The parameter keys match logAdClick, so shown and clicked events for the same ad can be
        // matched on "adId".
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsTags.AD_TITLE.getValue(), adTitle);
        bundle.putString(AnalyticsTags.AD_ID.getValue(), adId);

        analytics.logEvent(prefixEventName(AnalyticsTags.AD_SHOWN.getValue()), bundle);
    }
}
