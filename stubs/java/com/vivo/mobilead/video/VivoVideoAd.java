/* 替身：vivo 广告 SDK 的激励视频广告，加载即完成，展示时回调 onVideoStart。 */
package com.vivo.mobilead.video;

import android.app.Activity;

import com.vivo.ad.video.VideoAdListener;

public class VivoVideoAd {
	private final VideoAdListener listener;
	private boolean loaded;

	public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
		this.listener = listener;
	}

	/**
	 * This stub loads at once and never fails, and showing an ad raises only onVideoStart.
	 */
	public void loadAd() {
		loaded = true;
		listener.onAdLoad();
	}

	public void showAd(Activity activity) {
		if (loaded) {
			listener.onVideoStart();
		}
	}
}
