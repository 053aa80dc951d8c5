package com.meituan.android.common.dfingerprint.collection.utils;

import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import java.util.List;

/**
 * Cell facts for the fingerprint; each answer is empty when the phone part, or permission to read
 * it, is missing.
 */
public class CellInfoUtils {
    private static TelephonyManager telephony(Context context) {
        return context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /** "lac,cid" of the serving GSM cell. */
    public static String getLocationString(Context context) {
        try {
            TelephonyManager tm = telephony(context);
            CellLocation location = tm == null ? null : tm.getCellLocation();
            if (location instanceof GsmCellLocation) {
                GsmCellLocation gsm = (GsmCellLocation) location;
                return gsm.getLac() + "," + gsm.getCid();
            }
        } catch (Exception ignored) {
            // no permission or no phone
        }
        return "";
    }

    /** The cells the phone sees, as a JSON array of their descriptions. */
    public static String getCellInfoJson(Context context) {
        try {
            TelephonyManager tm = telephony(context);
            List<CellInfo> cells = tm == null ? null : tm.getAllCellInfo();
            if (cells == null || cells.isEmpty()) {
                return "";
            }
            org.json.JSONArray array = new org.json.JSONArray();
            for (CellInfo cell : cells) {
                array.put(cell.toString());
            }
            return array.toString();
        } catch (Exception ignored) {
            return "";
        }
    }

    /** "lac,cid,rssi" of each neighbour cell, separated by ";". */
    public static String getNeighboringCellInfo(Context context) {
        StringBuilder sb = new StringBuilder();
        try {
            TelephonyManager tm = telephony(context);
            java.lang.reflect.Method m = tm == null ? null : tm.getClass().getMethod("getNeighboringCellInfo");
            @SuppressWarnings("unchecked")
            List<NeighboringCellInfo> cells = m == null ? null : (List<NeighboringCellInfo>) m.invoke(tm);
            if (cells != null) {
                for (NeighboringCellInfo cell : cells) {
                    if (sb.length() > 0) {
                        sb.append(';');
                    }
                    sb.append(cell.getLac()).append(',').append(cell.getCid()).append(',').append(cell.getRssi());
                }
            }
        } catch (Exception ignored) {
            // no permission, no phone, or the call is gone on this version
        }
        return sb.toString();
    }
}
