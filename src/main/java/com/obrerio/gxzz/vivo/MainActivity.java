/*
 * Fills the whole content area with a UnityPlayer built on this activity, and adds nothing else.
 */
package com.obrerio.gxzz.vivo;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

/**
 * 游戏页面：承载 Unity 播放器，并成为 UnityPlayer.currentActivity 供 PString 使用。
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new UnityPlayer(this));
	}
}
