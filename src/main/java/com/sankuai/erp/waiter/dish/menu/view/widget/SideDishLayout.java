/*
 * Shows one line of side-dish text whose colour marks whether it is highlighted, inflated from
 * w_layout_side_dish. The one- and two-argument constructors chain into the three-argument one,
 * which inflates the layout and binds mTvSideDish; setText later writes both the text and its
 * colour. The class also declares a callback type that carries a DishOrderCounter and a
 * SideDishFragment.OnSelectionFinishedListener. Each constructor and setText ask PatchProxy first
 * and skip their own body when changeQuickRedirect handles the call.
 */
package com.sankuai.erp.waiter.dish.menu.view.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.dish.menu.data.DishOrderCounter;
import com.sankuai.erp.waiter.dish.menu.view.SideDishFragment;

/**
 * 侧菜布局
 */
public class SideDishLayout extends RelativeLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    public
    @BindView(R.id.tv_side_dish)
    TextView mTvSideDish;

    public SideDishLayout(@NonNull Context context) {
        // Delegation means inflation and binding finish in the three-argument constructor before
        // this redirect check runs.
        this(context, null);
        if (PatchProxy.isSupportConstructor(new Object[]{context}, this, changeQuickRedirect, false, "b85ea0c6a64ad5fb70e5da1d7e36e076", new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b85ea0c6a64ad5fb70e5da1d7e36e076", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public SideDishLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupportConstructor(new Object[]{context, attrs}, this, changeQuickRedirect, false, "a9bbe1f39f9da4e53788fcf1c100da77", new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "a9bbe1f39f9da4e53788fcf1c100da77", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public SideDishLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupportConstructor(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "ad63d4f41d5b6ad08c3dd0b73c30f774", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "ad63d4f41d5b6ad08c3dd0b73c30f774", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            // Returning skips inflate and bind, so mTvSideDish stays null.
            return;
        }
        inflate(context, R.layout.w_layout_side_dish, this);
        ButterKnife.bind(this, this);
    }

    /**
     * 侧菜文字初始化
     *
     * @param text      侧菜文字
     * @param highlight 是否高亮
     */
    public void setText(String text, boolean highlight) {
        // The boolean reaches the redirect boxed as a Byte of 1 or 0, while the declared parameter
        // type stays Boolean.TYPE.
        if (PatchProxy.isSupport(new Object[]{text, new Byte(highlight ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e4f104e5ba4b4c41b33884f775a6ed44", new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text, new Byte(highlight ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e4f104e5ba4b4c41b33884f775a6ed44", new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Empty or null text changes nothing, so the previous text and colour stay. Because of
        // this, highlighting cannot be switched by calling setText with an empty string.
        if (!TextUtils.isEmpty(text)) {
            mTvSideDish.setText(text);
            // highlight true picks R.color.w_orange and false picks R.color.w_text_primary. The
            // resource id is resolved to a colour int through this view's resources.
            int color = getResources().getColor(highlight ? R.color.w_orange : R.color.w_text_primary);
            mTvSideDish.setTextColor(color);
        }
    }

    /**
     * 侧菜弹框选取 监听器
     */
    public interface OnSideDishListener {

        /**
         * Implementers receive a DishOrderCounter and a
         * SideDishFragment.OnSelectionFinishedListener; this class never calls it.
         */
        void onSideDish(DishOrderCounter counter, SideDishFragment.OnSelectionFinishedListener listener);
    }
}
