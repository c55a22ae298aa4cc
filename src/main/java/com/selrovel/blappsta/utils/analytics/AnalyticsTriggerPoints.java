/*
 * trackEvent logs these events by constant name, so renaming one changes the record.
 */
package com.selrovel.blappsta.utils.analytics;

public enum AnalyticsTriggerPoints {
    COUPLE_CUSTOMER_SCAN_INVALID
}
