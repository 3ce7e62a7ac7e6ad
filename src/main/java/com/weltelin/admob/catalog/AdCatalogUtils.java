/*
 * Builds AdMob ad requests, registering a test device while AdmobActivity's static test flag is
 * set, and detects extra-large screens.
 */
package com.weltelin.admob.catalog;

import android.content.Context;
import android.content.res.Configuration;

import com.google.android.gms.ads.AdRequest;
import com.weltelin.admob.AdmobActivity;

public class AdCatalogUtils {
    private AdCatalogUtils() {
    }

    public static AdRequest createAdRequest() {
        // Reads the static flag on each call, so toggling it affects only later requests.
        return AdmobActivity.isTestMode ? new AdRequest.Builder().addTestDevice(
                AdmobActivity.testDeviceId).build() : new AdRequest.Builder().build();
    }

    public static boolean isExtraLargeScreen(Context context) {
        // The mask keeps only the size bits, so large-but-not-xlarge screens return false.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }
}
