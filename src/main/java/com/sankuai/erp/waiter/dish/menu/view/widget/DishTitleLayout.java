/*
 * Builds the title bar of a dish popup from w_layout_dish_title and lets callers set the title
 * text, the retain text and the close-button click handler. Every constructor funnels into the
 * three-argument one, which inflates the layout into this view and binds the three public view
 * fields with ButterKnife, so the setters depend on that path having run. Each constructor and
 * method first asks PatchProxy whether changeQuickRedirect takes over the call, and runs its own
 * body only when it does not.
 */
package com.sankuai.erp.waiter.dish.menu.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;

import core.utils.StringUtils;

/**
 * 菜品弹出标题布局view
 */
public class DishTitleLayout extends RelativeLayout {

    /**
     * Shared static redirect that PatchProxy checks in every constructor and method of this class;
     * while it reports no support, the normal bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    public
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    public
    @BindView(R.id.tv_retain)
    TextView mTvRetain;

    /**
     * Chains through the two-argument constructor to the three-argument one, so inflation and
     * binding have already happened before the redirect check here runs.
     */
    public DishTitleLayout(Context context) {
        this(context, null);
        if (PatchProxy.isSupportConstructor(new Object[]{context}, this, changeQuickRedirect, false, "838358b34a94909232c091073788cfc5", new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "838358b34a94909232c091073788cfc5", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public DishTitleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupportConstructor(new Object[]{context, attrs}, this, changeQuickRedirect, false, "be5c3c28cdaadf0e95eee2386e067b4d", new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "be5c3c28cdaadf0e95eee2386e067b4d", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public DishTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupportConstructor(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "d1373d76243fd2d23d262ad14025e257", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "d1373d76243fd2d23d262ad14025e257", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            // Returning here skips inflation and binding, which leaves the bound fields null for
            // the setters.
            return;
        }
        // Inflation must come before binding, because ButterKnife looks up the @BindView ids among
        // the children this call attaches.
        inflate(context, R.layout.w_layout_dish_title, this);
        ButterKnife.bind(this, this);
    }

    public void setTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "653e86362323b4f47cb692920714dad6", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "653e86362323b4f47cb692920714dad6", new Class[]{String.class}, Void.TYPE);
        } else {
            mTvTitleName.setText(title);
        }
    }

    public void setOnCloseClickListener(OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "d067ee9b78566c154e325c781bfa0869", new Class[]{OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "d067ee9b78566c154e325c781bfa0869", new Class[]{OnClickListener.class}, Void.TYPE);
        } else {
            mIvClose.setOnClickListener(listener);
        }
    }

    public void setRetain(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "4b7ddc1ebfbbd31726baf61192697cea", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "4b7ddc1ebfbbd31726baf61192697cea", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // An empty retain text hides the view instead of showing a blank label. For example,
        // setRetain("") collapses it with GONE, and any non-empty text makes it VISIBLE and
        // displays it.
        if (StringUtils.isEmpty((CharSequence) text)) {
            mTvRetain.setVisibility(GONE);
        } else {
            mTvRetain.setVisibility(VISIBLE);
            mTvRetain.setText(text);
        }
    }

}
