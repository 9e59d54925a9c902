/* 替身：Unity 引擎的 UnityPlayer，这里没有游戏，只是一个纯色视图，并记录发给 Unity 的消息。 */
package com.unity3d.player;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
	public static Activity currentActivity;

	public UnityPlayer(Activity activity) {
		super(activity);
		currentActivity = activity;
		setBackgroundColor(Color.BLACK);
	}

	public static void UnitySendMessage(String object, String method, String arg) {
		// Only logs; Unity calls the named GameObject's method.
		Log.i("Unity", object + "." + method + "(" + arg + ")");
	}
}
