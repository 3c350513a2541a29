/*
 * Contract for recording user actions on events, ads and screens, so callers depend on these
 * methods rather than on a particular analytics service.
 */
package com.quadenex.plugin.common.analytics;

import android.app.Activity;

public interface AnalyticsTracker {
    /**
     * Takes the ad ID first, while logAdShown takes the title first. Swapping them silently logs
     * each value under the other key.
     */
    void logAdClick(String adId, String adTitle);

    void logEventShare(String eventCode, String eventName, String shareButtonLocation);

    void logContactClick(String eventCode, String eventName, String contactName);

    void logScreenView(String eventCode, String eventName, String currentTab);

    void logCalendarAction(String eventCode, String eventName, String date);

    void logEventUpload();

    void logEventClick(String eventCode, String eventName);

    void logEventSearch();

    void logRegistrationClick(String eventCode, String eventName, String ticketUrl);

    void logPosterClick(String eventCode, String eventName, String posterUrl);

    /**
     * Unlike the log methods, this names the screen currently shown for the given activity rather
     * than recording a discrete action.
     */
    void setScreen(Activity activity, String screenName);

    void logEventUpdate();

    void logTicketClick(String eventCode, String eventName, String ticketUrl);

    void logEventFavourite(String eventCode, String eventName);

    void logDialogAction(String eventCode, String eventName, String action, String actionName);

    void logBoxOfficeClick(String eventCode, String eventName, String boxOfficeName);

    void logMapClick(String eventCode, String eventName, String venueName);

    void logAdShown(String adTitle, String adId);
}
