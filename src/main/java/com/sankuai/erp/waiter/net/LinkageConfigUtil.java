/*
 * Reads the bundled linkageconfig.json asset and derives a version from it. It also offers
 * helpers: a parser for colon-separated version text, a number-to-JSON converter, and a mismatch
 * dialog shown on the current activity. loadLinkageConfig pulls the asset through readAssetText
 * and parses it with GsonUtils, and getLinkageVersion builds on that. No state is kept between
 * calls, so every call rereads and reparses the asset. Each method first checks PatchProxy for a
 * registered patch.
 */
package com.sankuai.erp.waiter.net;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.domain.support.GsonUtils;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.WaiterApplication;
import com.sankuai.erp.waiter.util.ActivityTracker;
import com.sankuai.erp.waiter.util.NetStatusMonitor;
import com.sankuai.erp.waiter.util.ResourceUtils;
import com.sankuai.erp.waiter.util.WaiterDialogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class LinkageConfigUtil {
    public static ChangeQuickRedirect patchRedirect;
    private static final String LINKAGE_TAG = "LinkageConfigUtil";
    private static final String UPDATE_DIALOG_TAG = "tag_update_dialog";

    public LinkageConfigUtil() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "7b10045ae687dec69d20fb30afef5d46", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7b10045ae687dec69d20fb30afef5d46", new Class[0], Void.TYPE);
        }
    }

    /**
     * If the asset cannot be read, readAssetText returns whatever text it collected, possibly
     * empty, and that text is what gets parsed.
     */
    public static LinkedVersionConfig loadLinkageConfig() {
        LinkedVersionConfig linkageConfig = null;
        if (!PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "ea89bd5e391816682ce5782c97ad167a", new Class[0], LinkedVersionConfig.class)) {
            linkageConfig = GsonUtils.fromJson(readAssetText(WaiterApplication.getInstance(), "linkageconfig.json"), LinkedVersionConfig.class);
        } else {
            linkageConfig = (LinkedVersionConfig)PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "ea89bd5e391816682ce5782c97ad167a", new Class[0], LinkedVersionConfig.class);
        }
        return linkageConfig;
    }

    public static int getLinkageVersion() {
        int version = 0;
        if (!PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "237b2525ca24efa6584542887ddb7620", new Class[0], Integer.TYPE)) {
            // loadLinkageConfig runs twice here, so the asset is read and parsed twice. A null
            // config leaves the version at 0.
            if (loadLinkageConfig() != null) {
                version = loadLinkageConfig().getVersion();
            }
        } else {
            version = ((Integer)PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "237b2525ca24efa6584542887ddb7620", new Class[0], Integer.TYPE)).intValue();
        }
        return version;
    }

    /**
     * Shows the POS mismatch tip on the current activity; returns whether the dialog was shown.
     */
    public static boolean showPosMismatchDialog() {
        // Starts true and is cleared on each path where no dialog is requested: while
        // isPoiChangeDialogActive() reports true, when no activity is tracked, or when the
        // activity is not a FragmentActivity.
        boolean flag = true;
        if (!PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "9208dd2069d9b22cbfe86aa860e68c9e", new Class[0], Boolean.TYPE)) {
            if (!NetStatusMonitor.getInstance().isPoiChangeDialogActive()) {
                Activity activity = ActivityTracker.getInstance().getCurrentActivity();
                if (activity != null) {

                    // showDialogIfAbsent needs a support FragmentManager, so a plain Activity
                    // cannot host the dialog and the method returns false.
                    FragmentActivity curActivity = FragmentActivity.class.isInstance(activity) ? (FragmentActivity)activity : null;
                    if(curActivity == null) {
                        flag = false;
                    } else {
                        // flag stays true after this call whatever showDialogIfAbsent does. The
                        // listener only dismisses the dialog when clicked.
                        WaiterDialogUtil.showDialogIfAbsent(curActivity.getSupportFragmentManager(),
                                "安装提示", ResourceUtils.getString(R.string.w_waiter_not_match_pos_tip), "知道了",
                                new DialogInterface.OnClickListener() {
                                    public static ChangeQuickRedirect patchRedirect;

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, "99aad2d249f24fb6097e6540fb552190", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, "99aad2d249f24fb6097e6540fb552190", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                        } else {
                                            dialog.dismiss();
                                        }
                                    }
                                }, UPDATE_DIALOG_TAG);
                    }
                } else {
                    flag = false;
                }
            } else {
                flag = false;
            }
        } else {
            flag = ((Boolean) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "9208dd2069d9b22cbfe86aa860e68c9e", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return flag;
    }

    /**
     * Returns a long when the parsed double has no fractional part, otherwise the double. For
     * example, "3.0" and "1e3" become 3 and 1000, while "3.5" stays 3.5. NaN, infinities and
     * values like 1e19 stay doubles because longValue() gives 0 or saturates and the comparison
     * fails. Non-numeric text throws NumberFormatException and null throws NullPointerException;
     * neither is caught here.
     */
    public static JsonElement toJsonElement(String numberText) {
        if (PatchProxy.isSupport(new Object[]{numberText}, null, patchRedirect, true, "8ef519111b9c70c55801154928af635d", new Class[]{String.class}, JsonElement.class)) {
            return (JsonElement) PatchProxy.accessDispatch(new Object[]{numberText}, null, patchRedirect, true, "8ef519111b9c70c55801154928af635d", new Class[]{String.class}, JsonElement.class);
        }
        Double value = Double.valueOf(numberText);
        return value.doubleValue() == ((double) value.longValue()) ? new JsonPrimitive(value.longValue()) : new JsonPrimitive(value);
    }

    /**
     * Returns the integer after a single colon: "v:12" gives 12 and ":5" gives 5. No colon or more
     * than one ("12", "a:b:3"), empty or null text, and a trailing colon ("v:", since split drops
     * trailing empty pieces) all give 0.
     */
    public static int parseVersion(String versionText) {
        int version = 0;
        if (!PatchProxy.isSupport(new Object[]{versionText}, null, patchRedirect, true, "e004f6a8c75c01ef485d6c1c4799bc13", new Class[]{String.class}, Integer.TYPE)) {
            try {
                if (!TextUtils.isEmpty(versionText)) {
                    String[] arr = versionText.split(":");
                    if (arr.length == 2) {
                        return Integer.parseInt(arr[1]);
                    }
                }
            } catch (NumberFormatException e) {
                // A non-integer tail such as "v:1.2" or "v: 3" is logged here, and the method
                // falls through to return 0.
                ErpLog.error("LinkageConfigUtil", e);
            }
        } else {
            version = ((Integer) PatchProxy.accessDispatch(new Object[]{versionText}, null, patchRedirect, true, "e004f6a8c75c01ef485d6c1c4799bc13", new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        return version;
    }

    /**
     * Joins the asset's lines decoded as UTF-8 without line breaks, so a two-line file "a" and "b"
     * comes back as "ab". On an IOException, such as a missing asset, the stack trace is printed
     * and the text read so far is returned.
     */
    public static String readAssetText(Context context, String fileName)
    {
        if (PatchProxy.isSupport(new Object[]{context, fileName}, null, patchRedirect, true, "5f94a88f6e9176443f2e6c4f8a3ea8a9", new Class[]{Context.class, String.class}, String.class))
        {
            return (String)PatchProxy.accessDispatch(new Object[]{context, fileName}, null, patchRedirect, true, "5f94a88f6e9176443f2e6c4f8a3ea8a9", new Class[]{Context.class, String.class}, String.class);
        }
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = null;
        try
        {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            while (true)
            {
                String line = reader.readLine();
                if (line == null)
                    break;
                builder.append(line);
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            // reader stays null when opening the asset throws, so close() is attempted only on a
            // reader that was created.
            if (reader != null)
                try
                {
                    reader.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
        }
        return builder.toString();
    }
}
