/*
 * Loads the native library and exposes its two native methods. getLockCode loads the library on
 * each call and returns b's result, or -1 when loading fails.
 */
package com.obrerio.gxzz.vivo;

import android.util.Log;

public class NativeBridge {

    private static final String LIBRARY_NAME = "gxzyk";

    /**
     * 加载so库
     */
    public static final boolean loadLibrary() {
        try {
            System.loadLibrary(LIBRARY_NAME);
            Log.e("====>", "re:" + LIBRARY_NAME);
            return true;
        } catch (Exception | UnsatisfiedLinkError e) {
            e.printStackTrace();
            Log.e("====>", "re:" + "false" + LIBRARY_NAME);
            // Returning false instead of rethrowing lets getLockCode fall back to -1.
            return false;
        }
    }

    /**
     * 测试方法
     */
   public static void test(){
        // Native methods are called only after a successful load, because unlinked native calls
        // throw UnsatisfiedLinkError.
        if (loadLibrary()) {
           Log.e("====>", "re:" + a("efcQhJAWBf8qdBm9C"));
           Log.e("====>", "re2:" + b());
        }
    }


    /**
     * 锁定码，由so库的b给出；so库加载失败时为-1，不展示广告
     */
    public static int getLockCode() {
        // Repeated loads are cheap: System.loadLibrary ignores later calls for a library that is
        // already loaded.
        return loadLibrary() ? b() : -1;
    }

    /**
     * 由so库实现
     */
    public static native int a(String params);

    public static native int b();
}
