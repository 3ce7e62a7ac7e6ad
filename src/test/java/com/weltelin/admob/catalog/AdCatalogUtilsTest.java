/*
 * Checks two helpers. The first is that an ad request built in test mode marks this device as a
 * test device. The second is that extra-large screens are detected from the screen-size qualifier.
 * The first test fixes ANDROID_ID and derives from it the id the SDK compares against. It stores
 * that id in AdmobActivity's static fields, then compares requests with test mode on and off.
 */
package com.weltelin.admob.catalog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.provider.Settings;

import com.weltelin.admob.AdmobActivity;

@RunWith(RobolectricTestRunner.class)
public class AdCatalogUtilsTest {

    @Test
    public void testModeRequestsForTheTestDevice() throws Exception {
        AdmobActivity activity = Robolectric.setupActivity(AdmobActivity.class);
        // without an ANDROID_ID the SDK treats every request as a test device's
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "5d1c3a2b9e8f7a60");
        byte[] md5 = MessageDigest.getInstance("MD5").digest("5d1c3a2b9e8f7a60".getBytes("UTF-8"));

        // The SDK names a device by the uppercase hex MD5 of its ANDROID_ID. Signum 1 keeps the
        // number positive, and %032X pads it with leading zeros to 32 digits.
        AdmobActivity.testDeviceId = String.format("%032X", new BigInteger(1, md5));
        AdmobActivity.isTestMode = true;
        assertTrue(AdCatalogUtils.createAdRequest().isTestDevice(activity));
        // The flag is static, so it is reset here to leave later tests unaffected.
        AdmobActivity.isTestMode = false;
        assertFalse(AdCatalogUtils.createAdRequest().isTestDevice(activity));
    }

    @Test
    public void extraLargeScreenByQualifier() {
        RuntimeEnvironment.setQualifiers("xlarge");
        assertTrue(AdCatalogUtils.isExtraLargeScreen(RuntimeEnvironment.getApplication()));
        RuntimeEnvironment.setQualifiers("normal");
        assertFalse(AdCatalogUtils.isExtraLargeScreen(RuntimeEnvironment.getApplication()));
    }
}
