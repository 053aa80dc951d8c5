/*
 * Single labelled row made of a title and a content text. The constructor reads both texts and
 * their left margins from XML attributes, then initView inflates the row layout and applies them.
 * setTitle and setContent later replace either text, keeping the stored field and its TextView in
 * step.
 */
package com.sankuai.erp.waiter.vip.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;

public class VipInfoItemView extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;
    private String titleText;
    private String contentText;
    private TextView titleView;
    private TextView contentView;
    /**
     * Left margins in pixels, read from XML; 0 when the attribute is absent or no attrs were
     * given.
     */
    private int titleMargin;
    private int contentMargin;

    public VipInfoItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupportConstructor(new Object[]{context, attrs}, this, patchRedirect, false, "08fd361add2d11e1b45b13a6013782e0", new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "08fd361add2d11e1b45b13a6013782e0", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        if (attrs != null) {
            // Values are read by position in the VipInfoItemView styleable: 0 title text, 1 title
            // margin, 2 content margin, 3 content text, so these indices must follow that array's
            // order.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VipInfoItemView);
            // getDimension gives pixels as a float; the cast truncates, e.g. 12.75 becomes 12.
            titleMargin = (int) ta.getDimension(1, 0);
            contentMargin = (int) ta.getDimension(2, 0);
            titleText = ta.getString(0);
            contentText = ta.getString(3);
            // The TypedArray is recycled as soon as the four values are copied out.
            ta.recycle();
        }
        // Called whether or not attrs was given; without attrs both texts are null and both
        // margins 0.
        initView(context);
    }

    private void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "9bb1711673d1c1eac287eea7dc4f64bf", new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "9bb1711673d1c1eac287eea7dc4f64bf", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.w_layout_vip_item, this);
        titleView = (TextView) findViewById(R.id.tv_vip_item_title);
        contentView = (TextView) findViewById(R.id.tv_vip_item_content);
        titleView.setText(titleText);
        contentView.setText(contentText);
        // The casts require both text views to sit directly in a RelativeLayout in the inflated
        // layout, otherwise a ClassCastException is thrown.
        RelativeLayout.LayoutParams titleLp = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        // Only leftMargin is overwritten; other params from the layout file are kept.
        titleLp.leftMargin = titleMargin;
        titleView.setLayoutParams(titleLp);
        RelativeLayout.LayoutParams contentLp = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
        contentLp.leftMargin = contentMargin;
        contentView.setLayoutParams(contentLp);
    }

    public void setTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, patchRedirect, false, "86929227278e44cca081f6a4b440c95f", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, patchRedirect, false, "86929227278e44cca081f6a4b440c95f", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The field is updated too so it matches what titleView shows.
        this.titleText = title;
        titleView.setText(titleText);
    }

    public void setContent(String content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, patchRedirect, false, "3326d50cce9a597b5b059b196fd83297", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{content}, this, patchRedirect, false, "3326d50cce9a597b5b059b196fd83297", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.contentText = content;
        contentView.setText(contentText);
    }
}
