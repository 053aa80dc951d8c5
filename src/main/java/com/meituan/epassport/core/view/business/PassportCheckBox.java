/*
 * Image view that acts as a check box. The checked and unchecked background drawables come from
 * ThemeConfig and are resolved once at construction, and setChecked swaps between them. When both
 * themed backgrounds are plain colors, a check icon is drawn as the image while checked, because a
 * color alone shows no mark. The box starts unchecked.
 */
package com.meituan.epassport.core.view.business;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.Checkable;

import com.meituan.epassport.R;
import com.meituan.epassport.theme.ThemeConfig;

public class PassportCheckBox extends AppCompatImageView implements Checkable {

    @DrawableRes
    private int checkedBackgroundRes = 0;
    @DrawableRes
    private int uncheckedBackgroundRes = 0;

    private Drawable checkedBackground;
    private Drawable uncheckedBackground;

    private boolean checked;

    public PassportCheckBox(Context context) {
        this(context, null);
    }

    public PassportCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PassportCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBackgrounds();
    }

    public int getCheckedBackgroundRes() {
        return checkedBackgroundRes;
    }

    /**
     * Only stores the id; setChecked keeps using the drawables resolved in initBackgrounds.
     */
    public void setCheckedBackgroundRes(int checkedBackgroundRes) {
        this.checkedBackgroundRes = checkedBackgroundRes;
    }

    public int getUnCheckedBackgroundRes() {
        return uncheckedBackgroundRes;
    }

    public void setUnCheckedBackgroundRes(int uncheckedBackgroundRes) {
        this.uncheckedBackgroundRes = uncheckedBackgroundRes;
    }

    private void initBackgrounds() {
        uncheckedBackgroundRes = ThemeConfig.getCheckBoxUncheckedBackground();
        checkedBackgroundRes = ThemeConfig.getCheckBoxCheckedBackground();

        // A resource id of 0 means no themed drawable, which gives a null drawable here and no
        // background below.
        uncheckedBackground = uncheckedBackgroundRes == 0 ? null : ContextCompat.getDrawable(getContext(), uncheckedBackgroundRes);
        checkedBackground = checkedBackgroundRes == 0 ? null : ContextCompat.getDrawable(getContext(), checkedBackgroundRes);

        // This matches the initial checked value of false.
        setBackgroundResource(uncheckedBackgroundRes);
    }

    /**
     * Both must be ColorDrawable; if either is null or an image, the check icon is not added.
     */
    public boolean hasColorBackgrounds() {
        return uncheckedBackground instanceof ColorDrawable && checkedBackground instanceof ColorDrawable;
    }

    public void setCheckedBackground() {
        if (hasColorBackgrounds()) {
            setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.biz_ic_checked));
        }
        setBackgroundDrawable(checkedBackground);
    }

    public void setUncheckedBackground() {
        setBackgroundDrawable(uncheckedBackground);
        // Clears the check icon that setCheckedBackground may have set.
        setImageDrawable(null);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // The flag is stored before the visuals change, so isChecked is current even when a
        // drawable is null.
        this.checked = checked;
        if (checked) {
            setCheckedBackground();
        } else {
            setUncheckedBackground();
        }
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }
}
