/*
 * Checks that without the native library, loadLibrary returns false and a lock-code request still
 * completes without an exception, logging "-1" under the tag "lockNumber=".
 */
package com.obrerio.gxzz.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** 设备上没有 libgxzyk.so：由 pom.xml 的 missing-library 执行在没有 so 库路径的 JVM 中运行 */
@RunWith(RobolectricTestRunner.class)
public class MissingLibraryTest {

	@Test
	public void missingLibraryGivesNoLockCodeInsteadOfCrash() {
		assertFalse(NativeBridge.loadLibrary());
		PString.adkaiguankongzhi(4);
		assertEquals("-1", ShadowLog.getLogsForTag("lockNumber=").get(0).msg);
	}
}
