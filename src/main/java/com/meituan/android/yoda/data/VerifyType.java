/*
 * Keeps the set of verification type ids the client recognises, each with a display name, plus a
 * few reserved ids at the top of the int range that count as special. A private singleton Registry
 * fills its maps once in a static block. The public static methods only delegate to it: they
 * answer whether an id is known or special, and build a readable label for a list of ids.
 */
package com.meituan.android.yoda.data;

import android.support.v4.util.ArrayMap;

import java.util.List;
import java.util.Map;

/**
 *
 * **已知**的验证方式类型
 */
public final class VerifyType {

    public static final int IMAGE = 1;
    public static final int SMS = 4; //短信验证
    public static final int PASSWORD = 18; // 支付密码
    public static final int VOICE = 40; //语音验证
    public static final int PURCHASE_HISTORY = 0x45; // 历史消费  69
    public static final int SLIDER = 71; // 滑块类型验证
    public static final int LOCATION_HISTORY = 79;
    public static final int PHONE = 87; // 电话号码类型验证
    public static final int BIRTHDAY = 89; // 生日
    public static final int PAYMENT_CODE = 90; // 支付编号
    public static final int PAYMENT_CODE_ALT = 97; // 可替换PAYMENT_CODE
    public static final int NAME = 100; // 姓名

    /**
     * These count down from Integer.MAX_VALUE. Only RESERVED_MAX through RESERVED_MAX_4 are
     * registered, so RESERVED_MAX_5 is neither known nor special.
     */
    public static final int RESERVED_MAX = Integer.MAX_VALUE;
    public static final int RESERVED_MAX_1 = RESERVED_MAX - 1;
    public static final int RESERVED_MAX_2 = RESERVED_MAX_1 - 1;
    public static final int RESERVED_MAX_3 = RESERVED_MAX_2 - 1;
    public static final int RESERVED_MAX_4 = RESERVED_MAX_3 - 1;
    public static final int RESERVED_MAX_5 = RESERVED_MAX_4 - 1;

    public static boolean isKnownType(int type) {
         return Registry.getInstance().containsType(type);
    }

    public static String describeTypes(List<Integer> typeList) {
        return Registry.getInstance().describeTypes(typeList);
    }

    public static boolean isSpecialType(int type) {
        return Registry.getInstance().isSpecialType(type);
    }

    private static class Registry {
        private static final String EMPTY = "";
        private static ArrayMap<Integer, String> typeNames = new ArrayMap<>(); // 已知的类型及其描述
        private static Map<Integer, String> specialTypeNames = new ArrayMap<>(); // 特殊的类型

        /**
         * Created before the static block runs, but the constructor does no work, and the maps are
         * filled before any VerifyType method can reach it through getInstance.
         */
        private static Registry instance = new Registry();

        static {
            typeNames.put(IMAGE, "图片");
            typeNames.put(SMS, "短信");
            typeNames.put(PASSWORD, "支付密码");
            typeNames.put(VOICE, "语音");
            typeNames.put(SLIDER, "滑块");
            typeNames.put(LOCATION_HISTORY, "历史地理位置");
            typeNames.put(PHONE, "手机号");
            typeNames.put(BIRTHDAY, "生日");
            typeNames.put(PAYMENT_CODE, "支付编号");
            // Two ids share one name, so describeTypes gives the same text for either.
            typeNames.put(PAYMENT_CODE_ALT, "支付编号");
            typeNames.put(NAME, "姓名");
            typeNames.put(PURCHASE_HISTORY, "历史购买");

            specialTypeNames.put(RESERVED_MAX, EMPTY);
            specialTypeNames.put(RESERVED_MAX_1, EMPTY);
            specialTypeNames.put(RESERVED_MAX_2, EMPTY);
            specialTypeNames.put(RESERVED_MAX_3, EMPTY);
            specialTypeNames.put(RESERVED_MAX_4, EMPTY);

            // Copying the special ids in makes them pass isKnownType, so TypeChecker keeps items
            // holding them, while their empty names add nothing to a description.
            typeNames.putAll(specialTypeNames);
        }

        public static Registry getInstance() {
            return instance;
        }

        boolean containsType(int type) {
            boolean found = false;

            for (Map.Entry<Integer, String> entry : typeNames.entrySet()) {
                // getKey() is unboxed for the comparison with an int, so this compares values, not
                // Integer identity; the scan is linear over all entries.
                if (entry.getKey() == type) {
                    found = true;
                    break;
                }
            }

            return found;
        }

        String describeTypes(List<Integer> typeList) {
            String result;
            // Prefix, then names joined by '+'. [4,40] gives "验证短信+语音", an unknown id adds an
            // empty name ("验证短信+" for [4,3]), and an empty list gives just "验证".
            StringBuilder builder = new StringBuilder("验证");
            for (int i = 0; i < typeList.size(); i++) {
                if (i == 0) {
                    builder.append(getTypeName(typeList.get(i)));
                } else {
                    builder.append('+').append(getTypeName(typeList.get(i)));
                }
            }
            result = builder.toString();
            return result;
        }

        String getTypeName(int type) {
            // Stays empty for any id that is not registered.
            String name = EMPTY;

            for (Map.Entry<Integer, String> entry : typeNames.entrySet()) {
                if (entry.getKey() == type) {
                    name = entry.getValue();
                    break;
                }
            }

            return name;
        }

        boolean isSpecialType(int type) {

            boolean result = false;

            // Reads only the special map, so ordinary known types return false.
            for (Map.Entry<Integer, String> entry : specialTypeNames.entrySet()) {
                if (entry.getKey() == type) {
                    result = true;
                    break;
                }
            }

            return result;
        }
    }

}
