/*
 * Drives the plug-in as a Unity script would. It starts the host activity, raises logging, then
 * builds, places and loads a banner and an interstitial, and prints where the banner sits. It
 * asserts nothing, so its result is the log echoed to standard out plus the printed line.
 */
package com.weltelin.admob;

import android.view.Gravity;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import com.weltelin.admob.catalog.EBannerAdType;
import com.weltelin.utils.Debug;

/**
 * The start: does what a Unity script does with the plug-in, on AdmobActivity started by
 * Robolectric, and prints where the banner stands. Run with mvn test -Dtest=UnityHostExample.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

	@Test
	public void run()
	{
		// Echoes every log line, the stub's Unity messages included, to the console.
		ShadowLog.stream = System.out;
		Robolectric.setupActivity(AdmobActivity.class);
		Debug.SetDebugLevel(Debug.DebugLevel.HIGH.getValue());

		BannerAdv banner = new BannerAdv("banner", EBannerAdType.BANNER, LinearLayout.HORIZONTAL, 1, 1);
		banner.SetAdUnitID("ca-app-pub-3940256099942544/6300978111");
		banner.SetPositions(Gravity.BOTTOM, Gravity.CENTER_HORIZONTAL);
		banner.Load();

		InterstitialAdv interstitial = new InterstitialAdv("interstitial");
		interstitial.SetAdUnitID("ca-app-pub-3940256099942544/1033173712");
		interstitial.Load();

		// Gravity is printed in hex, so BOTTOM (0x50) combined with CENTER_HORIZONTAL (0x01) shows
		// as 0x51.
		System.out.println("Banner layout: gravity=0x" + Integer.toHexString(banner.layout.getGravity())
				+ " in " + banner.layout.getParent()
				+ "; AdView unit id=" + banner.adView.getAdUnitId() + ", size=" + banner.adView.getAdSize());
	}
}
