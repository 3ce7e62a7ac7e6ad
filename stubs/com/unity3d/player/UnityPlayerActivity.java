// Stand-in for Unity's UnityPlayerActivity, the host's activity that Unity supplies at run time.
// Here it is a plain Activity, so that AdmobActivity can start under Robolectric.
package com.unity3d.player;

import android.app.Activity;

/**
 * The body is empty, unlike Unity's activity, which creates and shows the player view.
 */
public class UnityPlayerActivity extends Activity {
}
