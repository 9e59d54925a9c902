package com.obrerio.gxzz.vivo;

/**
 * 全局常量
 */
public class GlobalContants {
	// 是否已同意使用条款和隐私政策，存于 Preutils
	public static final String AGREE = "agree";
}
