/*
 * Provides a cell that shows text in a TextView, which is vertically centered and filled with the
 * configured cell background color. The TextView is created once while the base class is
 * constructed. setText writes into it, and getTextView exposes it for any other styling.
 */
package com.sankuai.erp.platform.ui.tableview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SimpleTextCell extends BaseTableCell {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set from getCellView during base construction; it has no initializer, so it keeps that value
     * once this class's constructor runs.
     */
    private TextView textView;

    /**
     * Each constructor calls the matching base constructor directly, and the base class chains
     * them, so the cell view is still built only once.
     */
    public SimpleTextCell(Context context) {
        super(context);
        if (PatchProxy.isSupportConstructor(new Object[]{context}, this, changeQuickRedirect, false,
                "87aeb9580540312d1c52e57427696a35", new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,
                    "87aeb9580540312d1c52e57427696a35", new Class[]{Context.class}, void.class);
        }
    }

    public SimpleTextCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupportConstructor(new Object[]{context, attrs}, this, changeQuickRedirect, false,
                "8582bb7dd2b067516a8809aecc4c5d64", new Class[]{Context.class, AttributeSet.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false,
                    "8582bb7dd2b067516a8809aecc4c5d64", new Class[]{Context.class, AttributeSet.class}, void.class);
        }
    }

    public SimpleTextCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupportConstructor(new Object[]{context, attrs, new Integer(defStyleAttr)}, this,
                changeQuickRedirect, false, "c2f1d35e9f117af45e91a3e6468e584e",
                new Class[]{Context.class, AttributeSet.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this,
                    changeQuickRedirect, false, "c2f1d35e9f117af45e91a3e6468e584e",
                    new Class[]{Context.class, AttributeSet.class, int.class}, void.class);
        }
    }

    @Override
    public View getCellView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "4141ac434d1b6665d9a71b22927c49e7", new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "4141ac434d1b6665d9a71b22927c49e7", new Class[0], View.class);
        }
        // Called from the base constructor; a later call would replace textView with a new
        // TextView that is not added to the cell, and setText would then write to that unseen
        // view.
        textView = new TextView(getContext());
        // Fills the cell in both directions; the base padding keeps a 1-pixel divider border
        // around it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // The resource id from the config is resolved to a color here; this background covers the
        // cell's divider-colored background except in the padding.
        textView.setBackground(new ColorDrawable(ActivityCompat.getColor(getContext(), TableConfigHolder.config.getCellBgColor())));
        textView.setLayoutParams(params);
        return textView;
    }

    public void setText(CharSequence text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false,
                "60992703250f625214b4aa7239c8f88a", new Class[]{CharSequence.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false,
                    "60992703250f625214b4aa7239c8f88a", new Class[]{CharSequence.class}, void.class);
            return;
        }
        // Null or empty text is ignored and the previous text stays, so clearing the text must go
        // through getTextView().setText.
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
    }

    public TextView getTextView() {
        return textView;
    }

}
