/* 替身：vivo 广告 SDK 的插屏广告，加载即就绪，展示时回调 onAdShow。 */
package com.vivo.mobilead.interstitial;

import android.app.Activity;

import com.vivo.mobilead.listener.IAdListener;

public class VivoInterstitialAd {
	private final IAdListener listener;
	private boolean ready;

	public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
		this.listener = listener;
	}

	/**
	 * This stub reports ready at once and never fails, unlike the SDK, which must request an ad
	 * first.
	 */
	public void load() {
		ready = true;
		listener.onAdReady();
	}

	public void showAd() {
		if (ready) {
			listener.onAdShow();
		}
	}
}
