/*
 * Maps each analytics name used by the tracker to the exact string sent to Firebase, either an
 * event name or a bundle parameter key.
 */
package com.quadenex.plugin.common.analytics;

public enum AnalyticsTags {

    EVENT_CLICK("event_click"),
    ACTION_VALUE("actionValue"),
    BOX_OFFICE_CLICK("boxOffice_click"),
    BOX_OFFICE_NAME("boxOfficeName"),
    CONTACT_NAME("contactName"),
    CONTACT_CLICK("event_contactAction"),
    CURRENT_TAB("currentTab"),
    DIALOG_ACTION("dialogAction"),
    DIALOG_ACTION_CLICK("dialogAction_click"),
    EVENT_CODE("eventCode"),
    EVENT_NAME("eventName"),
    MAP_CLICK("map_click"),
    SCREEN_VIEW("screenView"),
    SCREEN_NAME("screenName"),
    SEARCH_CLICK("search_click"),
    TICKET_URL("ticketUrl"),
    TICKET_URL_CLICK("eventTicketUrl_click"),
    REGISTRATION_URL_CLICK("eventRegistrationUrl_click"),
    VENUE_NAME("venueName"),
    SHARE_EVENT("event_shared"),
    EVENT_SEARCH("event_searched"),
    EVENT_FAVOURITE("event_favourited"),
    SHARE_BUTTON_LOCATION("shareButtonLocation"),
    EVENT_CALENDAR_ACTION("event_calendarAction"),
    UPLOAD_EVENT_ACTION("event_uploadAction"),
    UPDATE_EVENT_ACTION("event_upateAction"),
    DATE("date"),
    POSTER_URL("posterUrl"),
    EVENT_POSTER_CLICK("eventPoster_click"),
    AD_TITLE("adTitle"),
    AD_URL_CLICK("adUrl_click"),
    AD_ID("adId"),
    AD_SHOWN("adShown");

    private String value;

    AnalyticsTags(String value) {
        this.value = value;
    }

    /**
     * This returns the stored string. toString and name return the constant name instead, such as
     * "EVENT_CODE" rather than "eventCode", so the logged key depends on which one the caller
     * uses.
     */
    public String getValue() {
        return value;
    }
}
