/* 替身：vivo 广告 SDK 的错误信息。 */
package com.vivo.mobilead.model;

public class VivoAdError {
	private final String msg;

	public VivoAdError(String msg) {
		this.msg = msg;
	}

	public String getErrorMsg() {
		return msg;
	}
}
