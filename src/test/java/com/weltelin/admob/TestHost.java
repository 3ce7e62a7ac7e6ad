/*
 * Static helpers shared by the tests. They keep no state of their own, so Unity messages pile up
 * in ShadowLog until a test clears it.
 */
package com.weltelin.admob;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import com.google.android.gms.ads.InterstitialAd;

/**
 * What the tests need of the host: the started activity, and what reached Unity, read from the
 * log that the UnityPlayer stand-in writes.
 */
final class TestHost {

	static AdmobActivity start()
	{
		// setupActivity runs create, start and resume, so MainActivity is already set when this
		// returns.
		return Robolectric.setupActivity(AdmobActivity.class);
	}

	static List<String> unityMessages()
	{
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer"))
			messages.add(item.msg);
		return messages;
	}

	static InterstitialAd interstitialAd(InterstitialAdv adv) throws Exception
	{
		// The private field is looked up by name, so renaming it in InterstitialAdv makes this
		// throw NoSuchFieldException.
		Field field = InterstitialAdv.class.getDeclaredField("m_interstitial");
		field.setAccessible(true);
		return (InterstitialAd) field.get(adv);
	}
}
