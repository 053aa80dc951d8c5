/*
 * Gathers cell-tower and Wi-Fi readings into one flat list of alternating parameter names and
 * values. Non-CDMA phones add their valid neighboring cells, and CDMA phones add their serving
 * base station. Every scanned access point that has a BSSID is appended after that.
 */
package com.sankuai.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.telephony.CellLocation;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;

import java.util.ArrayList;
import java.util.List;

public class LocationInfoUtils {
	/**
	 * The annotation only silences the lint check; the telephony and Wi-Fi calls below still need
	 * location permissions at runtime.
	 */
	@SuppressLint("MissingPermission")
	public static ArrayList<String> collectLocationInfo(Context context) {

		// Collect cdma or gsm info
		final TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		final CellLocation cellLocation = telephonyManager.getCellLocation();
		final ArrayList<String> requestParams = new ArrayList<>();
		String MCC = "";
		String MNC = "";
		final String networkOperator = telephonyManager.getNetworkOperator();
		// The operator string is the 3-digit country code followed by the network code. For 310260
		// this gives MCC 310 and MNC 26, and shorter strings leave both empty.
		if (networkOperator != null && networkOperator.length() >= 5) {
			MCC = networkOperator.substring(0, 3);
			MNC = networkOperator.substring(3, 5);
		}

		// 非CDMA手机，尝试拿到gsm数据的相关位置参数
		if (telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
			final List<NeighboringCellInfo> neighboringCellInfos = getValidNeighboringCells(telephonyManager);
			final int cellCount = neighboringCellInfos.size();
			// The GSM block is written only when at least one valid neighbor remains, and its area
			// code comes from the first neighbor alone.
			if (cellCount > 0) {
				requestParams.add("loc.mobileCountryCode");
				requestParams.add(MCC);
				requestParams.add("loc.mobileNetworkCode");
				requestParams.add(MNC);
				requestParams.add("loc.radioType");
				requestParams.add("gsm");
				final int cellLac = CellInfoUtils.getLac(neighboringCellInfos.get(0));
				requestParams.add("loc.locationAreaCode");
				requestParams.add(String.valueOf(cellLac));
				// Each neighbor adds four entries: its cell id and its signal strength.
				for (int i = 0; i < cellCount; i++) {
					requestParams.add("loc.cell");
					requestParams.add(String.valueOf(neighboringCellInfos.get(i).getCid()));
					requestParams.add("loc.celllevel");
					requestParams.add(String.valueOf(neighboringCellInfos.get(i).getRssi()));
				}
			}
		} else {
			// 取出cdma相关信息
			if (cellLocation != null && (cellLocation instanceof CdmaCellLocation)) {
				// In the CDMA block, the network-code slot carries the system id and the area-code
				// slot carries the network id.
				final CdmaCellLocation cdma = (CdmaCellLocation) cellLocation;
				requestParams.add("loc.mobileCountryCode");
				requestParams.add(MCC);
				requestParams.add("loc.mobileNetworkCode");
				requestParams.add(String.valueOf(cdma.getSystemId()));
				requestParams.add("loc.radioType");
				requestParams.add("cdma");
				requestParams.add("loc.locationAreaCode");
				requestParams.add(String.valueOf(cdma.getNetworkId()));
				requestParams.add("loc.cell");
				requestParams.add(String.valueOf(cdma.getBaseStationId()));
			}
		}

		// 收集wifi信息
        final WifiManager wifiService = (WifiManager) context
                .getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // These are the results of the last scan and may be null.
        final List<ScanResult> wifiScans = wifiService.getScanResults();

		if (wifiScans != null) {
			final int wifiScansCount = wifiScans.size();
			ScanResult wifiScan;
			for (int i = 0; i < wifiScansCount; i++) {
				wifiScan = wifiScans.get(i);
				// Access points without a BSSID are skipped; level is the signal strength in dBm.
				if (wifiScan.BSSID != null) {
					requestParams.add("loc.mac");
					requestParams.add(wifiScan.BSSID);
					requestParams.add("loc.maclevel");
					requestParams.add(String.valueOf(wifiScan.level));
				}
			}
		}
		return requestParams;
	}

	/**
	 * Removes cells with cid 65535 in place and returns the same list the telephony manager gave,
	 * or an empty list when it gave none.
	 */
	public static List<NeighboringCellInfo> getValidNeighboringCells(
			TelephonyManager telephonyManager) {
		final List<NeighboringCellInfo> neighboringCellInfos = telephonyManager
				.getNeighboringCellInfo();
		if (neighboringCellInfos == null) {
			return new ArrayList<>();
		}
		int len = neighboringCellInfos.size();
		for (int i = 0; i < len; i++) {
			final int tmpCid = neighboringCellInfos.get(i).getCid();
			// 65535 为无效的cid
			if (tmpCid == 65535) {
				// Stepping i and len back makes sure the element that slid into slot i is still
				// checked: [65535, 65535, 7] ends as [7].
				neighboringCellInfos.remove(i);
				i--;
				len--;
			}
		}
		return neighboringCellInfos;
	}
}
