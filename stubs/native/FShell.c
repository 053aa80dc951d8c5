/*
 * Stand-in for the protection shell's native library libFShell (the maker's, not in the tree), written from what
 * mt.protect.Installer and SampleTest need, not from its algorithm: installFShell checks it is given a context and
 * keeps its package name; installClassN takes a class into the shell's table once (true when the class is taken,
 * false when it was already there) and refuses everything before installFShell.
 */
#include <jni.h>
#include <stddef.h>

#define MAX_CLASSES 256

static jobject package;
static jobject classes[MAX_CLASSES];
static int count;

static void fail(JNIEnv *env, const char *what) {
    (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalStateException"), what);
}

JNIEXPORT void JNICALL Java_mt_protect_Installer_installFShell(JNIEnv *env, jclass c, jobject ctx) {
    if (ctx == NULL) { fail(env, "no context"); return; }
    jmethodID m = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, ctx), "getPackageName", "()Ljava/lang/String;");
    jobject name = m == NULL ? NULL : (*env)->CallObjectMethod(env, ctx, m);
    if (name == NULL) { if (!(*env)->ExceptionCheck(env)) fail(env, "no package name"); return; }
    package = (*env)->NewGlobalRef(env, name);
}

JNIEXPORT jboolean JNICALL Java_mt_protect_Installer_installClassN(JNIEnv *env, jclass c, jclass target, jint flag) {
    if (package == NULL) { fail(env, "shell not installed"); return JNI_FALSE; }
    if (target == NULL || count == MAX_CLASSES) return JNI_FALSE;
    for (int i = 0; i < count; i++) if ((*env)->IsSameObject(env, classes[i], target)) return JNI_FALSE;
    classes[count++] = (*env)->NewGlobalRef(env, target);
    return JNI_TRUE;
}
