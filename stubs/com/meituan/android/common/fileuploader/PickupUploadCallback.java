// Stand-in for the maker's optional file-uploader module (com.meituan.android.common.fileuploader), which cannot be
// had: only the callback type the log SDK hands it. The module's PickupUploader is looked up by reflection and is
// absent, so the log SDK's pickup upload reports "not found" and keeps the files.
package com.meituan.android.common.fileuploader;

import java.net.URL;

public interface PickupUploadCallback {
    void onSuccess(URL url);

    void onFailed(Throwable t);
}
