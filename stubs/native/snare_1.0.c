/*
 * Stand-in for the crash SDK's native library libsnare (the maker's, not in the tree), written from what
 * JNIExceptionCatcher needs, not from its algorithm: initSnare keeps the catcher and, on an abort (SIGABRT) in
 * native code, hands onNativeCrashed a short tombstone (signal, pid, tid, thread name) before the earlier handler
 * runs. Only SIGABRT is caught: the JVM itself relies on SIGSEGV, SIGBUS and the like.
 */
#include <jni.h>
#include <signal.h>
#include <stdio.h>
#include <string.h>
#include <unistd.h>
#include <sys/prctl.h>
#include <sys/syscall.h>

static JavaVM *vm;
static jobject catcher;
static struct sigaction previous;

static void onSignal(int sig, siginfo_t *info, void *uc) {
    JNIEnv *env;
    char name[17] = "", tombstone[160];
    prctl(PR_GET_NAME, name);
    snprintf(tombstone, sizeof tombstone, "signal %d (%s), pid %d, tid %ld, name %s", sig, strsignal(sig), getpid(),
             (long) syscall(SYS_gettid), name);
    if (catcher != NULL && (*vm)->AttachCurrentThread(vm, (void **) &env, NULL) == JNI_OK) {
        jclass k = (*env)->GetObjectClass(env, catcher);
        jmethodID m = (*env)->GetMethodID(env, k, "onNativeCrashed", "(Ljava/lang/String;Ljava/lang/String;I)I");
        (*env)->CallIntMethod(env, catcher, m, (*env)->NewStringUTF(env, tombstone), (*env)->NewStringUTF(env, name),
                              getpid() == syscall(SYS_gettid) ? 1 : 2);
    }
    sigaction(SIGABRT, &previous, NULL);
    if (previous.sa_flags & SA_SIGINFO && previous.sa_sigaction != NULL) previous.sa_sigaction(sig, info, uc);
    else raise(sig);
}

JNIEXPORT void JNICALL Java_com_meituan_snare_core_JNIExceptionCatcher_initSnare(JNIEnv *env, jobject self) {
    struct sigaction sa;
    if (catcher != NULL) return;
    (*env)->GetJavaVM(env, &vm);
    catcher = (*env)->NewGlobalRef(env, self);
    memset(&sa, 0, sizeof sa);
    sa.sa_sigaction = onSignal;
    sa.sa_flags = SA_SIGINFO | SA_ONSTACK;
    sigemptyset(&sa.sa_mask);
    sigaction(SIGABRT, &sa, &previous);
}
