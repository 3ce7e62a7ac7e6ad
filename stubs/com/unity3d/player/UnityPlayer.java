// Stand-in for Unity's UnityPlayer, which Unity supplies at run time. UnitySendMessage only logs
// the game object, the method and the message, where Unity would call the method on the object.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        // Unity queues the call for its own main thread, whereas this stub logs it at once on the
        // caller's thread.
        Log.i("UnityPlayer", gameObject + "." + methodName + "(" + message + ")");
    }
}
