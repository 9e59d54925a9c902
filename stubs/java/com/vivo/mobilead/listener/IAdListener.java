/* 替身：vivo 广告 SDK 的横幅、插屏广告回调。 */
package com.vivo.mobilead.listener;

import com.vivo.mobilead.model.VivoAdError;

public interface IAdListener {
	void onAdShow();

	void onAdReady();

	void onAdClick();

	void onAdClosed();

	void onAdFailed(VivoAdError vivoAdError);
}
