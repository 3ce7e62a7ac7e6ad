/*
 * Checks that both kinds of ad pass SDK listener callbacks on to Unity, tagged with their own
 * identifier. Each test builds an ad and loads it, which installs its listener. It then fires the
 * listener's callbacks by hand and compares, in order, the messages logged by the UnityPlayer stub
 * with the Unity calls it expects. Finally it checks the type each ad reports.
 */
package com.weltelin.admob;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import android.view.Gravity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.weltelin.admob.catalog.EAdType;
import com.weltelin.admob.catalog.EBannerAdType;

@RunWith(RobolectricTestRunner.class)
public class AdEventsTest {

	@Before
	public void setUp()
	{
		// The activity must exist first, because MainActivity is set only in onCreate and the ads
		// are built on it.
		TestHost.start();
	}

	/** Answers as the network would, through the SDK listener the code set. */
	private static void assertEventsReachUnity(AdListener listener, String id)
	{
		// Drops earlier log entries, such as any written while loading, so only the four callbacks
		// below are compared.
		ShadowLog.clear();
		// Error code 3 travels after the identifier as ",3", so the message reads "b1,3".
		listener.onAdFailedToLoad(3);
		listener.onAdOpened();
		listener.onAdClosed();
		listener.onAdLeftApplication();
		assertEquals(Arrays.asList(
				"AdmobManager.onAdFailedToLoad(" + id + ",3)",
				"AdmobManager.onAdOpened(" + id + ")",
				"AdmobManager.onAdClosed(" + id + ")",
				"AdmobManager.onAdLeftApplication(" + id + ")"), TestHost.unityMessages());
	}

	@Test
	public void bannerEvents()
	{
		BannerAdv banner = new BannerAdv("b1", EBannerAdType.BANNER, LinearLayout.HORIZONTAL, 2, 2);
		banner.SetAdUnitID("unit-1");
		banner.SetPositions(Gravity.TOP, Gravity.LEFT);
		banner.Load();
		assertEventsReachUnity(banner.adView.getAdListener(), "b1");
		assertEquals(EAdType.BANNER, banner.getAdvType());
	}

	@Test
	public void interstitialEvents() throws Exception
	{
		InterstitialAdv interstitial = new InterstitialAdv("i1");
		interstitial.SetAdUnitID("unit-2");
		interstitial.Load();
		// The interstitial keeps its SDK object in a private field, which is read here by
		// reflection.
		assertEventsReachUnity(TestHost.interstitialAd(interstitial).getAdListener(), "i1");
		assertEquals(EAdType.INTERSTITIAL, interstitial.getAdvType());
	}
}
