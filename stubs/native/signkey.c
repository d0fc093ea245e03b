/*
 * Stand-in for the native library "signkey" that com.cyvotix.common.util.NativeSignKey loads.
 * The real library and its keys exist nowhere here and are not guessed: each native method
 * returns the Java system property of its name (signkey.signKey, signkey.certificateConfig,
 * signkey.md5SaltKey), the same setting the backend stand-in reads; null when it is unset.
 * The argument is not used.
 */
#include <jni.h>

/* Returns System.getProperty(name), or null. */
static jstring read_property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    if (system == NULL) {
        return NULL;
    }
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;)Ljava/lang/String;");
    if (getProperty == NULL) {
        return NULL;
    }
    jstring key = (*env)->NewStringUTF(env, name);
    if (key == NULL) {
        return NULL;
    }
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, key);
    (*env)->DeleteLocalRef(env, key);
    (*env)->DeleteLocalRef(env, system);
    return value;
}

JNIEXPORT jstring JNICALL
Java_com_cyvotix_common_util_NativeSignKey_getSignKey(JNIEnv *env, jclass clazz, jstring key) {
    return read_property(env, "signkey.signKey");
}

JNIEXPORT jstring JNICALL
Java_com_cyvotix_common_util_NativeSignKey_getCertificateConfig(JNIEnv *env, jclass clazz, jstring key) {
    return read_property(env, "signkey.certificateConfig");
}

JNIEXPORT jstring JNICALL
Java_com_cyvotix_common_util_NativeSignKey_getMd5SaltKey(JNIEnv *env, jclass clazz, jstring key) {
    return read_property(env, "signkey.md5SaltKey");
}
