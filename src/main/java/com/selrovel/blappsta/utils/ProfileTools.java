/*
 * Two profile checks that choose dialog steps: coupling needs both the coupled flag and a
 * non-empty customer id, while account linking reads the profile's own flag.
 */
package com.selrovel.blappsta.utils;

import com.selrovel.androidutils.StringUtils;
import com.selrovel.blappsta_backend_sdk.data.models.Profile;

public class ProfileTools {
    /** The app is coupled to a customer once a code login returned a profile with a customer id. */
    public static boolean isCustomerCoupled(Profile profile) {
        return profile.isCoupled() && !StringUtils.isEmpty(profile.getCustomerID());
    }

    public static boolean isAccountLinked(Profile profile) {
        return profile.isAccountLinked();
    }
}
