/*
 * libgccutils, the native part of jni.GcCutils: traits of the CPU that the library is built for.
 * Each returns 1 for true and 0 for false.
 */
#include <jni.h>

JNIEXPORT jint JNICALL Java_jni_GcCutils_nativeIs64Bits(JNIEnv *env, jclass cls) {
    return sizeof(void *) == 8 ? 1 : 0;
}

JNIEXPORT jint JNICALL Java_jni_GcCutils_nativeIsArm(JNIEnv *env, jclass cls) {
#if defined(__arm__) || defined(__aarch64__)
    return 1;
#else
    return 0;
#endif
}
