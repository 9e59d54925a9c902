/* 替身：vivo 广告 SDK 的 ActivityBridge，项目只用它作字段类型。 */
package com.vivo.ad.video;

public class ActivityBridge {
}
