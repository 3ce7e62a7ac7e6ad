/*
 * Checks that loading an interstitial creates the SDK ad with the given unit id, and that Show
 * before the ad has loaded only writes a notice. The debug level is set to HIGH so the notice is
 * written. No network answers here, so IsLoaded stays false.
 */
package com.weltelin.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import com.google.android.gms.ads.InterstitialAd;
import com.weltelin.utils.Constants;
import com.weltelin.utils.Debug;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdvTest {

	@Test
	public void loadCreatesAdAndShowWaitsForIt() throws Exception
	{
		TestHost.start();
		Debug.SetDebugLevel(Debug.DebugLevel.HIGH.getValue());
		InterstitialAdv interstitial = new InterstitialAdv("inter");
		interstitial.SetAdUnitID("unit-2");

		interstitial.Load();
		InterstitialAd ad = TestHost.interstitialAd(interstitial);
		assertEquals("unit-2", ad.getAdUnitId());
		assertFalse(interstitial.IsLoaded());

		ShadowLog.clear();
		interstitial.Show();
		assertEquals("InterstitialAdv::Show________ Interstitial Adv not yet loaded",
				ShadowLog.getLogsForTag(Constants.APP_TAG).get(0).msg);
	}
}
