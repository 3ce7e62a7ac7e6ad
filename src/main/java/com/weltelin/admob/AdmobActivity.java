/*
 * Hosts the plug-in inside Unity's activity and carries ad events back to Unity. onCreate stores
 * the running instance in a static field, so ad code elsewhere can reach the activity without
 * being handed a reference. Every static on... method sends one message to the same Unity game
 * object. The message is named after the event and carries the ad's identifier, so the Unity side
 * can tell which ad raised it. onCreate has to run before any ad is built, because MainActivity is
 * null until then.
 */
package com.weltelin.admob;

import android.os.Bundle;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

//|==========================================================|
//| CLASS - ADMOB ACTIVITY
//|==========================================================|
public class AdmobActivity extends UnityPlayerActivity {

	//-------------------------------------------------
	// Members of class
	//-------------------------------------------------
	/**
	 * The Unity game object that receives every ad event.
	 */
	private static final String UNITY_GAME_OBJECT = "AdmobManager";
	/**
	 * Set in onCreate. Ads are created on this activity and added to its content view.
	 */
	public static AdmobActivity MainActivity = null;
	/**
	 * Both set by the Unity side. While isTestMode is set, requests are made for testDeviceId.
	 */
	public static boolean isTestMode = false;
	public static String testDeviceId = "";


	//-------------------------------------------------
	// Methods
	//-------------------------------------------------
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The field is static and each new instance overwrites it, so after the activity is
		// recreated it points at the newest one.
		MainActivity = this;
	}


	//-------------------------------------------------
	//-- SIGNALS TO UNITY --
	//-------------------------------------------------
	public static void onAdClosed(final String identifier)
	{
		// Unity calls the method of this name on the game object, and the identifier is the whole
		// message.
		UnityPlayer.UnitySendMessage(UNITY_GAME_OBJECT, "onAdClosed", identifier);
	}

	/**
	 * The message is the identifier and the error code, separated by a comma.
	 */
	public static void onAdFailedToLoad(final String identifier, final int errorCode)
	{
		// For example, identifier "b1" with error code 3 is sent as "b1,3".
		UnityPlayer.UnitySendMessage(UNITY_GAME_OBJECT, "onAdFailedToLoad", identifier + "," + errorCode);
	}

	public static void onAdLeftApplication(final String identifier)
	{
		UnityPlayer.UnitySendMessage(UNITY_GAME_OBJECT, "onAdLeftApplication", identifier);
	}

	public static void onAdLoaded(final String identifier)
	{
		UnityPlayer.UnitySendMessage(UNITY_GAME_OBJECT, "onAdLoaded", identifier);
	}

	public static void onAdOpened(final String identifier)
	{
		UnityPlayer.UnitySendMessage(UNITY_GAME_OBJECT, "onAdOpened", identifier);
	}
}
