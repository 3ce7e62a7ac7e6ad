/*
 * Exercises a banner end to end on a live activity: building it, loading it into the content view,
 * load callbacks, show and hide, repositioning and removal. Each test starts a fresh activity and
 * loads a leaderboard banner at bottom centre. It then fires the SDK listener by hand and inspects
 * the view tree, the animation running on the layout and the messages sent to Unity. Animations do
 * not advance on their own here, so finish drives each one to its end to trigger the listeners
 * BannerAdv attached.
 */
package com.weltelin.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.weltelin.admob.catalog.EBannerAdType;

@RunWith(RobolectricTestRunner.class)
public class BannerAdvTest {

	private AdmobActivity activity;

	@Before
	public void setUp()
	{
		activity = TestHost.start();
	}

	private BannerAdv loadBanner(int animationInType)
	{
		BannerAdv banner = new BannerAdv("banner", EBannerAdType.LEADERBOARD, LinearLayout.VERTICAL, animationInType, 1);
		banner.SetAdUnitID("unit-1");
		banner.SetPositions(Gravity.BOTTOM, Gravity.CENTER_HORIZONTAL);
		banner.Load();
		return banner;
	}

	/** Plays an animation to its end, as frames would, which calls the listener the code set. */
	private static void finish(Animation animation)
	{
		// The first call, at time 0, sets the start time. The second call lies far past the end,
		// so the animation completes and its end listener fires.
		animation.getTransformation(0, new Transformation());
		animation.getTransformation(100000, new Transformation());
	}

	@Test
	public void loadAddsFullScreenLayoutWithAdView()
	{
		BannerAdv banner = loadBanner(1);

		ViewGroup content = activity.findViewById(android.R.id.content);
		// The banner's layout is expected to be the last child added to the content view.
		LinearLayout layout = (LinearLayout) content.getChildAt(content.getChildCount() - 1);
		assertSame(banner.layout, layout);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, layout.getLayoutParams().width);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, layout.getLayoutParams().height);
		assertEquals(LinearLayout.VERTICAL, layout.getOrientation());
		// The layout's gravity is the vertical and horizontal values from SetPositions combined
		// with bitwise OR.
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, layout.getGravity());
		assertSame(banner.adView, layout.getChildAt(0));
		assertEquals("unit-1", banner.adView.getAdUnitId());
		assertEquals(AdSize.LEADERBOARD, banner.adView.getAdSize());
	}

	@Test
	public void loadedAdTellsUnityAndAnimates()
	{
		BannerAdv banner = loadBanner(1);
		AdListener listener = banner.adView.getAdListener();
		// Hiding the banner first makes the later VISIBLE check depend on the load callback.
		banner.Hide();

		listener.onAdLoaded();
		assertEquals(Collections.singletonList("AdmobManager.onAdLoaded(banner)"), TestHost.unityMessages());
		assertSame(banner.currAnimation_StartAd, banner.layout.getAnimation());
		finish(banner.currAnimation_StartAd);
		assertEquals(View.VISIBLE, banner.adView.getVisibility());

		// a refresh: out animation first, its end starts the in animation
		listener.onAdLoaded();
		assertSame(banner.currAnimation_EndAd, banner.layout.getAnimation());
		finish(banner.currAnimation_EndAd);
		assertSame(banner.currAnimation_StartAd, banner.layout.getAnimation());
	}

	@Test
	public void loadedAdWithoutInAnimationIsVisibleAtOnce()
	{
		BannerAdv banner = loadBanner(2);
		banner.Hide();

		banner.adView.getAdListener().onAdLoaded();
		// Here no animation is attached to the layout, yet the ad is shown all the same.
		assertNull(banner.layout.getAnimation());
		assertEquals(View.VISIBLE, banner.adView.getVisibility());
	}

	@Test
	public void showHideAndReposition()
	{
		BannerAdv banner = loadBanner(1);

		banner.Hide();
		assertEquals(View.GONE, banner.adView.getVisibility());
		banner.Show();
		assertEquals(View.VISIBLE, banner.adView.getVisibility());
		banner.Reposition(Gravity.TOP, Gravity.LEFT);
		assertEquals(Gravity.TOP | Gravity.LEFT, banner.layout.getGravity());
	}

	@Test
	public void removeEmptiesLayoutAndNextLoadStartsAgain()
	{
		BannerAdv banner = loadBanner(1);
		LinearLayout layout = banner.layout;
		AdListener listener = banner.adView.getAdListener();
		listener.onAdLoaded();

		// After removal, callbacks from the old listener no longer reach Unity, as the empty
		// message list below shows.
		banner.RemoveAdImmediately();
		assertEquals(0, layout.getChildCount());
		// Clears the onAdLoaded message logged before the removal.
		ShadowLog.clear();
		listener.onAdLoaded();
		assertTrue(TestHost.unityMessages().isEmpty());

		// Loading again installs a new listener, which behaves as on a first load: it sends a
		// message and plays the in animation, not the refresh path.
		banner.Load();
		banner.adView.getAdListener().onAdLoaded();
		assertEquals(Collections.singletonList("AdmobManager.onAdLoaded(banner)"), TestHost.unityMessages());
		assertSame(banner.currAnimation_StartAd, banner.layout.getAnimation());
	}
}
