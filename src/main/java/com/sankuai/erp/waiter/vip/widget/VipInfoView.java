/*
 * Member information panel whose rows are filled from a VipReducePageVO. bindData builds six
 * values in a fixed order (name, phone, id, type, store balance, getVipIntegral) and writes them
 * by position into the children of container, which must be VipInfoItemView rows. The phone value,
 * at index 1, is shown grouped with spaces through formatPhone.
 */
package com.sankuai.erp.waiter.vip.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.vip.entity.VipReducePageVO;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VipInfoView extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;
    public static final String TAG = VipInfoView.class.getSimpleName();
    /**
     * Row holder from w_layout_vip_info; its children are matched to values by index.
     */
    private LinearLayout container;

    public VipInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupportConstructor(new Object[]{context, attrs}, this, patchRedirect, false, "feaeec44b85d0cd7145b8a7ef157715f", new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "feaeec44b85d0cd7145b8a7ef157715f", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        initView(context);
    }

    private void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "989793f8258d334ff954923518089678", new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "989793f8258d334ff954923518089678", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.w_layout_vip_info, this);
        container = (LinearLayout) findViewById(R.id.ll_container);
    }

    @UiThread
    public void bindData(@NonNull VipReducePageVO vipReducePageVO) {
        if (PatchProxy.isSupport(new Object[]{vipReducePageVO}, this, patchRedirect, false, "3ad8d0acbc55d3314efc4a957cd48078", new Class[]{VipReducePageVO.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{vipReducePageVO}, this, patchRedirect, false, "3ad8d0acbc55d3314efc4a957cd48078", new Class[]{VipReducePageVO.class}, Void.TYPE);
            return;
        }
        String[] infos = buildValues(vipReducePageVO);
        container.getChildCount();
        // Child i receives infos[i]; a container with more than six children would index past the
        // array and throw. Null or empty values leave that row's previous content untouched.
        for (int i = 0; i < container.getChildCount(); i++) {
            VipInfoItemView item = (VipInfoItemView) container.getChildAt(i);
            if (!TextUtils.isEmpty(infos[i])) {
                // Only index 1 is formatted, e.g. "13812345678" is shown as "138 1234 5678".
                if (i == 1) {
                    item.setContent(formatPhone(infos[i]));
                } else {
                    item.setContent(infos[i]);
                }
            }
        }
    }

    /**
     * 构建数据
     *
     * @param vo 页面数据
     * @return 数据列表
     */
    private String[] buildValues(VipReducePageVO vo) {
        // The array order must follow the container's row order, since bindData pairs them purely
        // by index.
        return PatchProxy.isSupport(new Object[]{vo}, this, patchRedirect, false, "ca045d91a867dd870660653fe7c92121", new Class[]{VipReducePageVO.class}, String[].class) ? (String[]) PatchProxy.accessDispatch(new Object[]{vo}, this, patchRedirect, false, "ca045d91a867dd870660653fe7c92121", new Class[]{VipReducePageVO.class}, String[].class) : new String[]{vo.getName(), vo.getPhoneNum(), vo.get_id(), vo.getVipType(), vo.getStoreBalance(), vo.getVipIntegral()};
    }

    /**
     * True only for 11-character strings matching the pattern: a leading 1, a second digit of 3,
     * 4, 5, 7 or 8, then nine digits; a null input throws at length().
     */
    private boolean isValidPhone(String input) {
        if (PatchProxy.isSupport(new Object[]{input}, this, patchRedirect, false, "ce4c6e06faebc4cbe1595481c9bd20c7", new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{input}, this, patchRedirect, false, "ce4c6e06faebc4cbe1595481c9bd20c7", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        boolean result = false;
        if (input.length() == 11) {
            // matches() already requires the whole string to match, so "13812345678" passes and
            // "12812345678" fails on its second digit.
            String rule = "^1(3|5|7|8|4)\\d{9}";
            Pattern pattern = Pattern.compile(rule);
            Matcher matcher = pattern.matcher(input);
            result = matcher.matches();
        }

        return result;
    }

    /**
     * Inserts a space after the third character, then at index 8 of the lengthened string, giving
     * groups of 3, 4 and the rest; input shorter than 7 characters throws
     * StringIndexOutOfBoundsException.
     */
    private String formatPhone(String input) {
        if (PatchProxy.isSupport(new Object[]{input}, this, patchRedirect, false, "4466fb2207ec8caa444a89a8df62d6f7", new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{input}, this, patchRedirect, false, "4466fb2207ec8caa444a89a8df62d6f7", new Class[]{String.class}, String.class);
        }
        StringBuilder phone = new StringBuilder(input);
        phone.insert(3, " ");
        phone.insert(8, " ");
        return phone.toString();
    }

}
