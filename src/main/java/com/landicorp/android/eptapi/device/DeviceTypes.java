/*
 * Holds the device type name strings and builds the list of those names minus a set the caller
 * wants excluded.
 */
package com.landicorp.android.eptapi.device;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 设备类型接口。用于保存设备类型的常量。
 * 
 *
 */
public class DeviceTypes {

	/**
	 * 磁卡读卡器类型
	 */
	public static final String MAG_TYPE = "MAG";
	
	/**
	 * 打印机类型
	 */
	public static final String PRT_TYPE = "PRT";
	
	/**
	 * 非接通道0类型
	 */
	public static final String RF0_TYPE = "RF0";
	
	/**
	 * 非接通道1类型
	 */
	public static final String RF1_TYPE = "RF1";
	
	/**
	 * IC 卡通道0类型
	 */
	public static final String ICC0_TYPE = "ICC0";
	
	/**
	 * IC 卡通道1类型
	 */
	public static final String ICC1_TYPE = "ICC1";
	
	/**
	 * SAM1 卡类型
	 */
	public static final String SAM1_TYPE = "SAM1";
	
	/**
	 * SAM2 卡类型
	 */
	public static final String SAM2_TYPE = "SAM2";
	
	/**
	 * SAM3 卡类型
	 */
	public static final String SAM3_TYPE = "SAM3";
	
	/**
	 * SAM4 卡类型
	 */
	public static final String SAM4_TYPE = "SAM4";
	
	public static final String CBX_TYPE = "CBX";
	
	public static final String ISCR_TYPE = "ISCR";
	
	/**
	 * 身份证读卡器类型
	 */
	public static final String IDC_TYPE = "IDC";
	
	/**
	 * The result of withoutDevices keeps this order; the array holds 13 names.
	 */
	private static final String[] DEVICE_NAMES = {
		MAG_TYPE, PRT_TYPE,
		RF0_TYPE, RF1_TYPE,
		ICC0_TYPE, ICC1_TYPE,
		SAM1_TYPE, SAM2_TYPE, SAM3_TYPE, SAM4_TYPE,
		CBX_TYPE, ISCR_TYPE, IDC_TYPE,
	};
	
	/**
	 * 根据不包含的设备集，获取设备类型集合
	 * @param devicesNotIn 不包含的设备集
	 * @return 设备类型集合
	 */
	public static String[] withoutDevices(String[] devicesNotIn) {
		// With no exclusions, the array itself is returned rather than a copy, so writing into it
		// changes what later calls return.
		if (devicesNotIn == null || devicesNotIn.length == 0) {
			return DEVICE_NAMES;
		}
		ArrayList<String> list = new ArrayList<String>();
		list.addAll(Arrays.asList(DEVICE_NAMES));
		for (String device : devicesNotIn) {
			// remove(Object) drops the first equal entry and ignores names not in the list.
			// Example: excluding {"PRT", "XYZ"} yields the other 12 names in their original order.
			list.remove(device);
		}
		String[] names = new String[list.size()];
		list.toArray(names);
		return names;
	}
}
