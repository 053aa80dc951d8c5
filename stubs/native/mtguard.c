/*
 * Stand-in for the guard SDK's native library libmtguard (the maker's, not in the tree), written from what its
 * Java callers need, not from its algorithm: CandyJni's request signature is an HMAC-SHA256 of the bytes the Java
 * side passes, as lowercase hex, keyed by the key name (and the client key by "MTDP"); the root and runtime checks
 * look at this device (su binaries, a tracer) and report through the processors' setters; packData seals the
 * collected text (SHA-256 counter-mode keystream plus an HMAC tag); getHWProperty reads the CPU and machine name.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>
#include <sys/utsname.h>

typedef struct { uint32_t h[8]; uint64_t len; uint8_t buf[64]; size_t n; } sha256;

static const uint32_t K[64] = {
    0x428a2f98,0x71374491,0xb5c0fbcf,0xe9b5dba5,0x3956c25b,0x59f111f1,0x923f82a4,0xab1c5ed5,0xd807aa98,0x12835b01,
    0x243185be,0x550c7dc3,0x72be5d74,0x80deb1fe,0x9bdc06a7,0xc19bf174,0xe49b69c1,0xefbe4786,0x0fc19dc6,0x240ca1cc,
    0x2de92c6f,0x4a7484aa,0x5cb0a9dc,0x76f988da,0x983e5152,0xa831c66d,0xb00327c8,0xbf597fc7,0xc6e00bf3,0xd5a79147,
    0x06ca6351,0x14292967,0x27b70a85,0x2e1b2138,0x4d2c6dfc,0x53380d13,0x650a7354,0x766a0abb,0x81c2c92e,0x92722c85,
    0xa2bfe8a1,0xa81a664b,0xc24b8b70,0xc76c51a3,0xd192e819,0xd6990624,0xf40e3585,0x106aa070,0x19a4c116,0x1e376c08,
    0x2748774c,0x34b0bcb5,0x391c0cb3,0x4ed8aa4a,0x5b9cca4f,0x682e6ff3,0x748f82ee,0x78a5636f,0x84c87814,0x8cc70208,
    0x90befffa,0xa4506ceb,0xbef9a3f7,0xc67178f2};
#define ROR(x, n) (((x) >> (n)) | ((x) << (32 - (n))))

static void block(sha256 *s, const uint8_t *p) {
    uint32_t w[64], a[8];
    for (int i = 0; i < 16; i++) w[i] = (uint32_t) p[4 * i] << 24 | p[4 * i + 1] << 16 | p[4 * i + 2] << 8 | p[4 * i + 3];
    for (int i = 16; i < 64; i++)
        w[i] = w[i - 16] + (ROR(w[i - 15], 7) ^ ROR(w[i - 15], 18) ^ (w[i - 15] >> 3)) + w[i - 7]
               + (ROR(w[i - 2], 17) ^ ROR(w[i - 2], 19) ^ (w[i - 2] >> 10));
    memcpy(a, s->h, sizeof a);
    for (int i = 0; i < 64; i++) {
        uint32_t t1 = a[7] + (ROR(a[4], 6) ^ ROR(a[4], 11) ^ ROR(a[4], 25)) + ((a[4] & a[5]) ^ (~a[4] & a[6])) + K[i] + w[i];
        uint32_t t2 = (ROR(a[0], 2) ^ ROR(a[0], 13) ^ ROR(a[0], 22)) + ((a[0] & a[1]) ^ (a[0] & a[2]) ^ (a[1] & a[2]));
        memmove(a + 1, a, 7 * sizeof(uint32_t));
        a[4] += t1;
        a[0] = t1 + t2;
    }
    for (int i = 0; i < 8; i++) s->h[i] += a[i];
}

static void sha_init(sha256 *s) {
    static const uint32_t iv[8] = {0x6a09e667,0xbb67ae85,0x3c6ef372,0xa54ff53a,0x510e527f,0x9b05688c,0x1f83d9ab,0x5be0cd19};
    memcpy(s->h, iv, sizeof iv);
    s->len = 0;
    s->n = 0;
}

static void sha_add(sha256 *s, const uint8_t *p, size_t len) {
    s->len += len;
    while (len--) {
        s->buf[s->n++] = *p++;
        if (s->n == 64) { block(s, s->buf); s->n = 0; }
    }
}

static void sha_end(sha256 *s, uint8_t out[32]) {
    uint64_t bits = s->len * 8;
    uint8_t pad = 0x80, zero = 0, l[8];
    sha_add(s, &pad, 1);
    while (s->n != 56) sha_add(s, &zero, 1);
    for (int i = 0; i < 8; i++) l[i] = (uint8_t) (bits >> (56 - 8 * i));
    sha_add(s, l, 8);
    for (int i = 0; i < 32; i++) out[i] = (uint8_t) (s->h[i / 4] >> (24 - 8 * (i % 4)));
}

static void hmac(const uint8_t *key, size_t klen, const uint8_t *msg, size_t mlen, uint8_t out[32]) {
    uint8_t k[64] = {0}, pad[64];
    sha256 s;
    if (klen > 64) { sha_init(&s); sha_add(&s, key, klen); sha_end(&s, k); } else memcpy(k, key, klen);
    for (int i = 0; i < 64; i++) pad[i] = k[i] ^ 0x36;
    sha_init(&s); sha_add(&s, pad, 64); sha_add(&s, msg, mlen); sha_end(&s, out);
    for (int i = 0; i < 64; i++) pad[i] = k[i] ^ 0x5c;
    sha_init(&s); sha_add(&s, pad, 64); sha_add(&s, out, 32); sha_end(&s, out);
}

/* HMAC-SHA256 of data under key, as lowercase hex (the first hexBytes bytes of the digest); null for null data. */
static jstring sign(JNIEnv *env, jbyteArray data, const char *key, int hexBytes) {
    if (data == NULL) return NULL;
    jsize n = (*env)->GetArrayLength(env, data);
    jbyte *p = (*env)->GetByteArrayElements(env, data, NULL);
    uint8_t mac[32];
    char hex[65];
    hmac((const uint8_t *) key, strlen(key), (const uint8_t *) p, (size_t) n, mac);
    (*env)->ReleaseByteArrayElements(env, data, p, JNI_ABORT);
    for (int i = 0; i < hexBytes; i++) sprintf(hex + 2 * i, "%02x", mac[i]);
    return (*env)->NewStringUTF(env, hex);
}

static jstring signWithKey(JNIEnv *env, jbyteArray data, jstring key, int hexBytes) {
    const char *k = key == NULL ? "" : (*env)->GetStringUTFChars(env, key, NULL);
    jstring r = sign(env, data, k, hexBytes);
    if (key != NULL) (*env)->ReleaseStringUTFChars(env, key, k);
    return r;
}

JNIEXPORT jstring JNICALL Java_com_meituan_android_common_candy_CandyJni_CandyClientKey(JNIEnv *env, jclass c, jobject ctx, jbyteArray name, jstring mtdp) {
    return signWithKey(env, name, mtdp, 16);
}

JNIEXPORT jstring JNICALL Java_com_meituan_android_common_candy_CandyJni_getCandyData(JNIEnv *env, jclass c, jobject ctx, jbyteArray data) {
    return sign(env, data, "", 32);
}

JNIEXPORT jstring JNICALL Java_com_meituan_android_common_candy_CandyJni_getCandyDataWithKey(JNIEnv *env, jclass c, jobject ctx, jbyteArray data, jstring key) {
    return signWithKey(env, data, key, 32);
}

static void report(JNIEnv *env, const char *cls, const char *setter, int value) {
    jclass k = (*env)->FindClass(env, cls);
    jmethodID m = k == NULL ? NULL : (*env)->GetStaticMethodID(env, k, setter, "(I)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, k, m, value);
}

JNIEXPORT void JNICALL Java_com_meituan_android_common_rootdetection_RootDetectionJni_startRootDetection(JNIEnv *env, jclass c) {
    static const char *su[] = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su", "/vendor/bin/su"};
    int root = 0;
    for (size_t i = 0; i < sizeof su / sizeof *su; i++) root |= access(su[i], F_OK) == 0;
    report(env, "com/meituan/android/common/rootdetection/RootDetectionProcessor", "setIsRoot", root);
}

JNIEXPORT void JNICALL Java_com_meituan_android_common_runtimestatus_RuntimeDetectJni_startRuntimeDetection(JNIEnv *env, jclass c) {
    char line[256];
    int traced = 0;
    FILE *f = fopen("/proc/self/status", "r");
    while (f != NULL && fgets(line, sizeof line, f))
        if (strncmp(line, "TracerPid:", 10) == 0) traced = atoi(line + 10) != 0;
    if (f != NULL) fclose(f);
    report(env, "com/meituan/android/common/runtimestatus/RuntimeDetectProcessor", "setisSafe", traced);
}

/* "MG1" + 4-byte big-endian length + text XOR SHA-256(key || counter) keystream + HMAC-SHA256 tag of all before it. */
JNIEXPORT jbyteArray JNICALL Java_com_meituan_android_common_datacollection_DataCollectionJni_packData(JNIEnv *env, jclass c, jobject ctx, jbyteArray data, jint length) {
    static const uint8_t key[] = "mtguard-pack";
    if (data == NULL || length < 0 || length > (*env)->GetArrayLength(env, data)) return NULL;
    size_t total = 7 + (size_t) length + 32;
    uint8_t *out = malloc(total), ks[32];
    jbyte *p = (*env)->GetByteArrayElements(env, data, NULL);
    memcpy(out, "MG1", 3);
    for (int i = 0; i < 4; i++) out[3 + i] = (uint8_t) ((uint32_t) length >> (24 - 8 * i));
    for (jint i = 0; i < length; i++) {
        if (i % 32 == 0) {
            uint8_t ctr[4] = {(uint8_t) (i >> 29), (uint8_t) (i >> 21), (uint8_t) (i >> 13), (uint8_t) (i >> 5)};
            sha256 s;
            sha_init(&s); sha_add(&s, key, sizeof key - 1); sha_add(&s, ctr, 4); sha_end(&s, ks);
        }
        out[7 + i] = (uint8_t) p[i] ^ ks[i % 32];
    }
    (*env)->ReleaseByteArrayElements(env, data, p, JNI_ABORT);
    hmac(key, sizeof key - 1, out, 7 + (size_t) length, out + 7 + length);
    jbyteArray r = (*env)->NewByteArray(env, (jsize) total);
    (*env)->SetByteArrayRegion(env, r, 0, (jsize) total, (const jbyte *) out);
    free(out);
    return r;
}

/* 0: the CPU's name from /proc/cpuinfo; 1: the machine's hardware name; anything else: empty. */
JNIEXPORT jstring JNICALL Java_com_meituan_android_common_datacollection_DataCollectionJni_getHWProperty(JNIEnv *env, jclass c, jint which) {
    char line[256], value[256] = "";
    struct utsname u;
    if (which == 0) {
        FILE *f = fopen("/proc/cpuinfo", "r");
        while (f != NULL && value[0] == 0 && fgets(line, sizeof line, f)) {
            char *colon = strchr(line, ':');
            if (colon != NULL && (strncmp(line, "model name", 10) == 0 || strncmp(line, "Hardware", 8) == 0)) {
                snprintf(value, sizeof value, "%s", colon + 2);
                value[strcspn(value, "\n")] = 0;
            }
        }
        if (f != NULL) fclose(f);
    } else if (which == 1 && uname(&u) == 0) {
        snprintf(value, sizeof value, "%s", u.machine);
    }
    return (*env)->NewStringUTF(env, value);
}
