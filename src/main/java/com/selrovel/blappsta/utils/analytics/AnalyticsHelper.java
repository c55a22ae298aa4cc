/*
 * Formats screen and event records as single strings for AnalyticsService, for example event
 * COUPLE_CUSTOMER_SCAN_INVALID.
 */
package com.selrovel.blappsta.utils.analytics;

import analyticsservice.AnalyticsService;

public class AnalyticsHelper {
    public void trackScreen(String name, String tag) {
        AnalyticsService.log("screen " + name + " (" + tag + ")");
    }

    public void trackEvent(AnalyticsTriggerPoints triggerPoint) {
        AnalyticsService.log("event " + triggerPoint.name());
    }
}
