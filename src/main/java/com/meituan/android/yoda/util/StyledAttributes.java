/*
 * Obtains one TypedArray from a context for a styleable attribute array, optionally resolved
 * against an XML attribute set, a default style attribute and a default style resource, and
 * exposes typed getters over it. The expected order is create, any number of getter calls, then
 * recycle once; the wrapper holds the array until then. A getter whose read throws returns the
 * caller's default, or null for drawables and an empty string for strings.
 */
package com.meituan.android.yoda.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.AttrRes;
import android.support.annotation.StyleRes;
import android.support.annotation.StyleableRes;
import android.util.AttributeSet;

// Wraps the TypedArray getters and falls back to the default value when reading fails
public class StyledAttributes {

    /**
     * Obtained once in the constructor and released only by recycle; every getter reads from it.
     */
    private TypedArray typedArray;

    private StyledAttributes(Context context, AttributeSet attrs, @StyleableRes int[] attrsId, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        typedArray = context.obtainStyledAttributes(attrs, attrsId, defStyleAttr, defStyleRes);
    }

    /**
     * With a null attribute set and zero default style values, values come from the context's
     * theme alone, which is how theme attributes are read elsewhere.
     */
    public static StyledAttributes create(Context context, @StyleableRes int[] attrsId) {
        return new StyledAttributes(context, null, attrsId, 0, 0);
    }

    public static StyledAttributes create(Context context, AttributeSet attrs, @StyleableRes int[] attrsId) {
        return new StyledAttributes(context, attrs, attrsId, 0, 0);
    }

    public static StyledAttributes create(Context context, AttributeSet attrs, @StyleableRes int[] attrsId, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        return new StyledAttributes(context, attrs, attrsId, defStyleAttr, defStyleRes);
    }

    public int getColor(@StyleableRes int index, int defValue) {
        try {
            return typedArray.getColor(index, defValue);
        } catch (Exception e) {
            return defValue;
        }
    }

    public float getDimension(@StyleableRes int index, float defValue) {
        try {
            return typedArray.getDimension(index, defValue);
        } catch (Exception e) {
            return defValue;
        }
    }

    public int getDimensionPixelOffset(@StyleableRes int index, int defValue) {
        try {
            return typedArray.getDimensionPixelOffset(index, defValue);
        } catch (Exception e) {
            return defValue;
        }
    }

    /**
     * Returns null both when the attribute is undefined and when reading it fails.
     */
    public Drawable getDrawable(@StyleableRes int index) {
        try {
            return typedArray.getDrawable(index);
        } catch (Exception e) {
            return null;
        }
    }

    public int getInt(@StyleableRes int index, int defValue) {
        try {
            return typedArray.getInt(index, defValue);
        } catch (Exception e) {
            return defValue;
        }
    }

    public int getResourceId(@StyleableRes int index, int defValue) {
        try {
            return typedArray.getResourceId(index, defValue);
        } catch (Exception e) {
            return defValue;
        }
    }

    public boolean getBoolean(@StyleableRes int index, boolean defValue) {
        try {
            return typedArray.getBoolean(index, defValue);
        } catch (Exception e) {
            return defValue;
        }
    }

    /**
     * An attribute that is simply absent yields null from TypedArray, while a failed read yields
     * an empty string, so callers see two different empty results.
     */
    public String getString(@StyleableRes int index) {
        try {
            return typedArray.getString(index);
        } catch (Exception e) {
            return "";
        }
    }

    public void recycle() {
        typedArray.recycle();
    }
}
