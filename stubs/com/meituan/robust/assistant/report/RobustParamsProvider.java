// Stand-in for the hot-fix SDK's parameter provider: what the patch service would be asked with.
package com.meituan.robust.assistant.report;

import android.content.Context;

public interface RobustParamsProvider {
    String getVersionName(Context context);

    String getChannel(Context context);

    String getUUID(Context context);

    long getUserID(Context context);
}
