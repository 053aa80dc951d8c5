// Stand-in for the patch applier's deflate-compatibility check (the obfuscated class of a patch
// library that is not on Maven Central). The app's patch service cannot be had here, so no device
// counts as able to apply a patch, and updates always download the whole APK.
package com.google.archivepatcher.shared;

public class c {
    /** Whether this device can rebuild an APK from a patch: never here. */
    public boolean c() {
        return false;
    }
}
