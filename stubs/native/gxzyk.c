/* 替身：闭源 libgxzyk.so 的简单替代，只实现 NativeBridge 的 native 方法 a、b。 */
#include <jni.h>
#include <stdlib.h>

/* 非空 key 返回 1，空 key 返回 0 */
JNIEXPORT jint JNICALL Java_com_obrerio_gxzz_vivo_NativeBridge_a(JNIEnv *env, jclass cls, jstring key)
{
	return key != NULL && (*env)->GetStringLength(env, key) > 0;
}

/* 锁定码：取自系统属性 gxzyk.lockcode，未设置时为 0 */
JNIEXPORT jint JNICALL Java_com_obrerio_gxzz_vivo_NativeBridge_b(JNIEnv *env, jclass cls)
{
	jclass sys = (*env)->FindClass(env, "java/lang/System");
	jmethodID get = (*env)->GetStaticMethodID(env, sys, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
	jstring value = (*env)->CallStaticObjectMethod(env, sys, get, (*env)->NewStringUTF(env, "gxzyk.lockcode"));
	if (value == NULL) {
		return 0;
	}
	const char *text = (*env)->GetStringUTFChars(env, value, NULL);
	jint code = atoi(text);
	(*env)->ReleaseStringUTFChars(env, value, text);
	return code;
}
