/*
 * Runs the launch screen: it applies the welcome theme and layout, stops the device scanner and
 * drops a duplicate launcher start. It then makes sure the storage, phone-state and camera
 * permissions are granted before checking free storage and the Android version. When every check
 * passes it waits one second, hands over to ScanPosActivity and finishes itself. A failed storage
 * or version check, or a refusal that can still be asked again, shows a non-cancelable dialog
 * whose only button finishes the activity. A refusal with no rationale left shows only a toast and
 * carries on. Every method except onDestroy first asks PatchProxy whether a patch handles the call
 * and, if so, dispatches to it and skips its own body.
 */
package com.sankuai.erp.waiter.splash;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.ArrayUtils;
import com.sankuai.erp.platform.util.StorageUtils;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.metrics.MetricsAbsFragmentActivity;
import com.sankuai.erp.waiter.net.interceptor.TokenExpiredInterceptor;
import com.sankuai.erp.waiter.scanbind.ScanPosActivity;
import com.sankuai.erp.waiter.util.StartupMetrics;
import com.sankuai.erp.waiter.widget.ToastUtils;

import sankuai.erp.actions.scan.ScanEventMarker;
import sankuai.erp.actions.scan.DeviceScanner;

public class WelComeActivity extends MetricsAbsFragmentActivity implements ScanEventMarker {

    /**
     * Request code for the single combined request of all three permissions;
     * onRequestPermissionsResult ignores results carrying any other code.
     */
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 12;

    private static final String TAG = WelComeActivity.class.getSimpleName();

    /**
     * Free-space threshold used by initCheck: 1024 * 1024 * 20 = 20,971,520 bytes (20 MiB).
     */
    private static final long MIN_WARNING_SIZE = 1024 * 1024 * 20;

    /**
     * Holds the delayed hand-off posted by initApplication, so that onDestroy can cancel it.
     */
    private final Handler mHandler = new Handler();

    /**
     * Static hook read by PatchProxy.isSupport on each guarded call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public WelComeActivity() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                "d0623ea3c386dc5a8399d70375cb33b8", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "d0623ea3c386dc5a8399d70375cb33b8", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // When PatchProxy.isSupport reports a patch for this method, accessDispatch runs it with
        // the same arguments and the return skips the body below; the other methods open with the
        // same guard.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                "a12c1ab1ef6a462eddcb9a51ccd55d3d", new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                    "a12c1ab1ef6a462eddcb9a51ccd55d3d", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        String customer = "BRAND_DEFAULT";
        // The theme is set before super.onCreate and setContentView so that the layout inflated
        // next picks it up.
        setTheme("BRAND_PARTNER".equals(customer) ? R.style.AppWelcome_lqk : R.style.AppWelcome);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_welcome);
        setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        DeviceScanner.getInstance().stopScan();
        // 防止某些场景出现二次启动情况
        if (!isTaskRoot()) {
            // The launcher category, a non-empty action and ACTION_MAIN must all hold before this
            // non-root instance finishes; any other intent reaching a non-root instance carries on
            // normally.
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && !TextUtils.isEmpty(action) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                // Returning here also skips the permission flow and the splashOnCreate metric
                // below.
                return;
            }
        }
        // The TokenExpiredInterceptor.TAG extra only adds an error log; startup continues exactly
        // as without it.
        if (getIntent().getBooleanExtra(TokenExpiredInterceptor.TAG, false)) {
            ErpLog.error("登录token失效，跳转至当前页面");
        }

        // If any one of the three permissions is missing, all three are requested together and
        // initCheck waits for onRequestPermissionsResult; otherwise the checks run at once.
        if (lackPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA},
                    WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
        } else {
            initCheck();
        }
        // Reached whether or not a permission request is still pending; onResume stops a separate
        // splashOnResume meter.
        StartupMetrics.stopSpeedMeter("splashOnCreate", false);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "8026806f850ec9a06e43e4f7ff1b4c54", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "8026806f850ec9a06e43e4f7ff1b4c54", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        StartupMetrics.stopSpeedMeter("splashOnResume", true);
    }

    @Override
    public void onDestroy() {
        // Drops the pending hand-off from initApplication, so a splash closed within the
        // one-second delay never starts ScanPosActivity or calls finish afterwards.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @SuppressLint("ObsoleteSdkInt")
    private void initCheck() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "1dd56ef553159843ca0fb1a68227f23e", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "1dd56ef553159843ca0fb1a68227f23e", new Class[0], Void.TYPE);
            return;
        }
        // Storage is checked before the OS version. For example, 15 MiB free (15,728,640 bytes) is
        // below 20,971,520, so the storage warning shows. initApplication never runs in that case,
        // because the dialog's only button finishes the activity.
        if (StorageUtils.getDataAvailableSize() < MIN_WARNING_SIZE) {
            showWarningDialog(R.string.check_external_not_enough, R.string.check_external_not_enough_tip);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            showWarningDialog(getString(R.string.version_incompatible), getString(R.string.version_incompatible_message, "4.2", Build.VERSION.RELEASE));
        } else {
            initApplication();
        }
    }

    private boolean lackPermission() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "14d895adc910774082a9334603be34ea", new Class[0], Boolean.TYPE)) {
            // The patch's Boolean result is unboxed and returned as this method's result.
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "14d895adc910774082a9334603be34ea", new Class[0], Boolean.TYPE);
        }
        // Becomes true as soon as any one of the three permissions is not granted; the || chain
        // stops checking at the first missing one.
        boolean isLack = false;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            isLack = true;
        }
        return isLack;
    }

    /**
     * 初始化Application
     */
    private void initApplication() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "3b1875b1af5bcd43fab95adfb5e3e4ac", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "3b1875b1af5bcd43fab95adfb5e3e4ac", new Class[0], Void.TYPE);
            return;
        }
        // Its return value is not used; the call is made before the delayed hand-off is scheduled.
        ComponentHolder.getComponent();
        // mHandler binds to the main looper because the activity is created on the UI thread.
        mHandler.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                        "57799441ebce431946986be76615dcdd", new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "57799441ebce431946986be76615dcdd", new Class[0], Void.TYPE);
                    return;
                }
                // Runs about 1000 ms after posting. Finishing right after startActivity removes
                // the splash from the back stack, so Back from the scan page does not return here.
                Intent intent = new Intent();
                intent.setClass(WelComeActivity.this, ScanPosActivity.class);
                startActivity(intent);
                finish();
            }
        }, 1000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // requestCode is boxed into an Integer so it fits the Object[] handed to PatchProxy.
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), permissions, grantResults}, this,
                changeQuickRedirect, false, "9f5b75d23b1bbe1c6af075f504870509",
                new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), permissions, grantResults}, this,
                    changeQuickRedirect, false, "9f5b75d23b1bbe1c6af075f504870509",
                    new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the combined request from onCreate is handled; other request codes reach the
        // superclass alone.
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            // PERMISSION_GRANTED is 0 on Android, so all-zero results mean every requested
            // permission was granted.
            if (ArrayUtils.isAllZero(grantResults)) {
                initCheck();
            } else {
                // Some permission was denied. If any of them can still be requested, the blocking
                // dialog ends the activity. Otherwise a toast warns and startup continues without
                // the denied permission.
                if (shouldRequestPermission()) {
                    showWarningDialog(R.string.platform_permission_alert, R.string.platform_permission_message);
                } else {
                    ToastUtils.showToast(R.string.platform_permission_warning);
                    initCheck();
                }
            }
        }
    }

    private void showWarningDialog(String title, String message) {
        if (PatchProxy.isSupport(new Object[]{title, message}, this, changeQuickRedirect, false,
                "a19c6efb590316f0d8fb007b6b18aaae", new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title, message}, this, changeQuickRedirect, false,
                    "a19c6efb590316f0d8fb007b6b18aaae", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable and with only a positive button, so the dialog can be left only by
        // finishing the activity; startup never resumes from it.
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.platform_permission_ok), new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false,
                        "9cd06c0c160ad348149be04c273aeae1", new Class[]{DialogInterface.class, Integer.TYPE},
                        Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect,
                            false, "9cd06c0c160ad348149be04c273aeae1",
                            new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Closes the splash; nothing else is started from this dialog.
                finish();
            }
        });
        builder.create().show();
    }

    private void showWarningDialog(@StringRes int titleRes, @StringRes int messageRes) {
        if (PatchProxy.isSupport(new Object[]{new Integer(titleRes), new Integer(messageRes)}, this,
                changeQuickRedirect, false, "73fec4f2f9eed4fb36a8059a0334e8c7",
                new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(titleRes), new Integer(messageRes)}, this,
                    changeQuickRedirect, false, "73fec4f2f9eed4fb36a8059a0334e8c7",
                    new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Resolves both string resources and defers to the String overload, so resource-based and
        // text-based warnings behave the same.
        showWarningDialog(getString(titleRes), getString(messageRes));
    }

    /**
     * 是否有权限被拒绝但仍可再次申请
     */
    private boolean shouldRequestPermission() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "4632688b93f536c2e9220c7cb735c073", new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "4632688b93f536c2e9220c7cb735c073", new Class[0], Boolean.TYPE);
        }
        // shouldShowRequestPermissionRationale is false for granted permissions and for ones
        // refused with the system's do-not-ask-again choice. This therefore returns true only
        // while at least one refused permission can still be asked for normally.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)
                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            return true;
        }
        return false;
    }
}
