/*
 * Keeps seven process-wide boolean feature flags in static fields, set from a list of feature
 * names compared with the WaiterFeatureKeys constants. Names arrive through either loadFeatures
 * overload, or directly through applyFeatures. Each load first resets every flag to its default,
 * with memberCenter the only one that defaults to true, and then turns on each recognised name, so
 * a load replaces earlier state rather than adding to it. getInstance returns null until the first
 * applyFeatures call creates the instance, and the getters read the static fields, so all
 * instances report the same values.
 */
package com.sankuai.erp.waiter.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.util.CollectionUtils;
import com.sankuai.erp.platform.util.StringUtil;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class FeatureSwitch {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Created lazily in applyFeatures with double-checked locking; volatile so a thread that sees
     * it non-null also sees a fully constructed object.
     */
    private static volatile FeatureSwitch instance;
    /**
     * The flags are static, not per-instance, and are written without locking; getters on any
     * instance see the latest load.
     */
    private static boolean campaignDish = false;
    private static boolean fullReduce = false;
    private static boolean memberCenter = false;
    private static boolean oldCombo = false;
    private static boolean mergeTable = false;
    private static boolean tempDish = false;
    private static boolean chargeQuit = false;

    // member center is enabled by default
    static {
        // Unlike the other flags, which keep their false initialisers, memberCenter starts true,
        // and clearFlags sets it back to true on each load.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "2e96bf9117b82a4bd1eb6c4c73fa76e9", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "2e96bf9117b82a4bd1eb6c4c73fa76e9", new Class[0], Void.TYPE);
        } else {
            memberCenter = true;
        }
    }

    public static FeatureSwitch getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "1f70d6d7860656cce0c6f31d2c52fa93", new Class[0], FeatureSwitch.class)) {
            return (FeatureSwitch) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "1f70d6d7860656cce0c6f31d2c52fa93", new Class[0], FeatureSwitch.class);
        }
        // Returns null until applyFeatures has run once, whether it was called directly or through
        // loadFeatures or resetFeatures, so early callers must handle null.
        return instance;
    }

    public FeatureSwitch() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "a09294ed7167e530cc05efe41b9101d5", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a09294ed7167e530cc05efe41b9101d5", new Class[0], Void.TYPE);
        }
    }

    public static void loadFeatures(String[] features) {
        List<String> list;
        if (PatchProxy.isSupport(new Object[]{features}, null, patchRedirect, true, "bd3674bd6efab71f3d719ab22085e99e", new Class[]{String[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{features}, null, patchRedirect, true, "bd3674bd6efab71f3d719ab22085e99e", new Class[]{String[].class}, Void.TYPE);
            return;
        }
        // A null or zero-length array becomes a null list, which applyFeatures treats as empty, so
        // only the defaults are restored.
        if (features == null || features.length == 0) {
            list = null;
        } else {
            list = Arrays.asList(features);
        }
        applyFeatures(list);
    }

    /**
     * Creates the shared instance on first use, then resets to defaults and turns on any
     * listed features.
     */
    public static void applyFeatures(List<String> list) {
        if (PatchProxy.isSupport(new Object[]{list}, null, patchRedirect, true, "f852dc1cfb0517772001b356021aefae", new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, null, patchRedirect, true, "f852dc1cfb0517772001b356021aefae", new Class[]{List.class}, Void.TYPE);
            return;
        }
        if (instance == null) {
            synchronized (FeatureSwitch.class) {
                if (instance == null) {
                    instance = new FeatureSwitch();
                }
            }
        }
        // Both branches clear first, so a flag missing from the list reverts; loading "temp_dish"
        // and then "merge_table" leaves tempDish false and mergeTable true.
        if (CollectionUtils.isEmpty((Collection) list)) {
            clearFlags();
        } else {
            clearFlags();
            parseFeatureNames(list);
        }
    }

    public static void loadFeatures(String featureList) {
        if (PatchProxy.isSupport(new Object[]{featureList}, null, patchRedirect, true, "d4c48be642563f4630bf77da9667ac66", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{featureList}, null, patchRedirect, true, "d4c48be642563f4630bf77da9667ac66", new Class[]{String.class}, Void.TYPE);
        } else {
            // The string is split into names and sent through the array overload, so all inputs
            // share one path.
            loadFeatures(splitFeatures(featureList));
        }
    }

    public static void resetFeatures() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "f132565d4ecf060d1e8077abf19eb200", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "f132565d4ecf060d1e8077abf19eb200", new Class[0], Void.TYPE);
        } else {
            // Goes through loadFeatures(String), so a reset follows the same clear-then-parse path
            // as a normal load and leaves only the clearFlags defaults set.
            loadFeatures("");
        }
    }

    private static String[] splitFeatures(String featureList) {
        if (PatchProxy.isSupport(new Object[]{featureList}, null, patchRedirect, true, "1f2517bfbdb386606ffde04f8d42eebd", new Class[]{String.class}, String[].class)) {
            return (String[]) PatchProxy.accessDispatch(new Object[]{featureList}, null, patchRedirect, true, "1f2517bfbdb386606ffde04f8d42eebd", new Class[]{String.class}, String[].class);
        }
        // Only the whole string is trimmed, not each piece, so " merge_table, temp_dish" yields
        // "merge_table" and " temp_dish", and the second piece matches no key.
        return StringUtil.isEmpty((CharSequence) featureList) ? null : featureList.trim().split(",");
    }

    private static void clearFlags() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "078bdc6889df45aeb3772a3418041344", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "078bdc6889df45aeb3772a3418041344", new Class[0], Void.TYPE);
            return;
        }
        mergeTable = false;
        tempDish = false;
        campaignDish = false;
        oldCombo = false;
        // memberCenter is the single flag reset to true; the other six return to false.
        memberCenter = true;
        fullReduce = false;
        chargeQuit = false;
    }

    private static void parseFeatureNames(List<String> features) {
        if (PatchProxy.isSupport(new Object[]{features}, null, patchRedirect, true, "a93cbad3ecebaa05371d49b20877eb9b", new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{features}, null, patchRedirect, true, "a93cbad3ecebaa05371d49b20877eb9b", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Names are compared exactly and case-sensitively with equals; unknown names are skipped,
        // a repeated name just sets the same flag again, and a null element throws
        // NullPointerException.
        for (String feature : features) {
            if (feature.equals(WaiterFeatureKeys.campaignDishKey)) {
                campaignDish = true;
            } else if (feature.equals(WaiterFeatureKeys.fullReduceKey)) {
                fullReduce = true;
            } else if (feature.equals(WaiterFeatureKeys.memberCenterKey)) {
                memberCenter = true;
            } else if (feature.equals(WaiterFeatureKeys.oldComboKey)) {
                oldCombo = true;
            } else if (feature.equals(WaiterFeatureKeys.mergeTableKey)) {
                mergeTable = true;
            } else if (feature.equals(WaiterFeatureKeys.tempDishKey)) {
                tempDish = true;
            } else if (feature.equals(WaiterFeatureKeys.chargeQuitKey)) {
                chargeQuit = true;
            }
        }
    }

    /**
     * Each getter reads the shared static flag, so its value reflects the most recent load no
     * matter which instance is asked.
     */
    public boolean isMergeTableEnabled() {
        return mergeTable;
    }

    public boolean isTempDishEnabled() {
        return tempDish;
    }

    public boolean isCampaignDishEnabled() {
        return campaignDish;
    }

    public boolean isOldComboEnabled() {
        return oldCombo;
    }

    public boolean isMemberCenterEnabled() {
        return memberCenter;
    }

    public boolean isFullReduceEnabled() {
        return fullReduce;
    }

    public boolean isChargeQuitEnabled() {
        return chargeQuit;
    }
}
