package com.sankuai.common.utils;

import android.telephony.NeighboringCellInfo;

public class CellInfoUtils {
    /** The neighbour cell's location area code, or -1 when it is unknown. */
    public static int getLac(NeighboringCellInfo info) {
        return info == null ? -1 : info.getLac();
    }
}
