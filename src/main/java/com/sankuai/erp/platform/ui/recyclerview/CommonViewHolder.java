/*
 * Caches the child views of one RecyclerView row by resource id and offers chainable setters that
 * fill those views with text, colours or images. Every setter goes through findView, which looks
 * in viewCache first and only falls back to itemView.findViewById on a miss, so repeated binds of
 * a recycled row skip the view-tree search. The image setters hand the found ImageView to
 * ImageLoader, created with the application instance, together with a URL or drawable id. Each
 * method first asks PatchProxy.isSupport with the static patchRedirect; when that answers true,
 * the call is forwarded to PatchProxy.accessDispatch and its result is returned in place of the
 * body below.
 */
package com.sankuai.erp.platform.ui.recyclerview;

import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.BaseApplication;
import com.sankuai.erp.platform.util.ImageLoader;

public class CommonViewHolder extends RecyclerView.ViewHolder {
    /**
     * Static hook read by every PatchProxy check in this class, so all holders share one value.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Maps a view id to the child found under itemView; findView fills it lazily and it lives as
     * long as this holder, which keeps lookups cheap across rebinds of a recycled row.
     */
    private SparseArray<View> viewCache;

    public CommonViewHolder(View itemView) {
        super(itemView);
        if (PatchProxy.isSupportConstructor(new Object[]{itemView}, this, patchRedirect, false, "9f37d31379d91cb7c2c5ea8baaa3a353", new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemView}, this, patchRedirect, false, "9f37d31379d91cb7c2c5ea8baaa3a353", new Class[]{View.class}, Void.TYPE);
        } else {
            this.viewCache = new SparseArray();
        }
    }

    /**
     * Returns the child with the given id, cast unchecked to whatever type the caller expects, so
     * a wrong type surfaces as a ClassCastException at the caller. A lookup that finds nothing
     * stores null, and since get then returns null again, the tree is searched again on every
     * later call for that id.
     */
    public <T extends View> T findView(@IdRes int resId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, this, patchRedirect, false, "7c98bb7a967793d5c74541eb7d58b412", new Class[]{Integer.TYPE}, View.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{new Integer(resId)}, this, patchRedirect, false, "7c98bb7a967793d5c74541eb7d58b412", new Class[]{Integer.TYPE}, View.class);
        }
        View view = this.viewCache.get(resId);
        if (view == null) {
            view = this.itemView.findViewById(resId);

            this.viewCache.put(resId, view);
        }

        return (T) view;
    }

    /**
     * Sets the text on a TextView and returns this so calls chain, for example holder.setText(a,
     * s).setTextColor(a, c); the id must belong to a TextView or the cast throws.
     */
    public CommonViewHolder setText(@IdRes int resId, String text) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId), text}, this, patchRedirect, false, "046e633a912ebb1331c90f22b12bc6f9", new Class[]{Integer.TYPE, String.class}, CommonViewHolder.class)) {
            return (CommonViewHolder) PatchProxy.accessDispatch(new Object[]{new Integer(resId), text}, this, patchRedirect, false, "046e633a912ebb1331c90f22b12bc6f9", new Class[]{Integer.TYPE, String.class}, CommonViewHolder.class);
        }
        TextView textView = (TextView) findView(resId);
        textView.setText(text);
        return this;
    }

    /**
     * Same as setText but takes a CharSequence, so spanned or styled text reaches the TextView
     * with its spans intact.
     */
    public CommonViewHolder setCharSequence(@IdRes int resId, CharSequence text) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId), text}, this, patchRedirect, false, "d7f36d47ead797f3ef363e93ae5417fe", new Class[]{Integer.TYPE, CharSequence.class}, CommonViewHolder.class)) {
            return (CommonViewHolder) PatchProxy.accessDispatch(new Object[]{new Integer(resId), text}, this, patchRedirect, false, "d7f36d47ead797f3ef363e93ae5417fe", new Class[]{Integer.TYPE, CharSequence.class}, CommonViewHolder.class);
        }
        TextView textView = (TextView) findView(resId);
        textView.setText(text);
        return this;
    }

    public CommonViewHolder setImageResource(@IdRes int resId, @DrawableRes int imageResID) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId), new Integer(imageResID)}, this, patchRedirect, false, "af9bf33ed63bb655a50f27fa401871ed", new Class[]{Integer.TYPE, Integer.TYPE}, CommonViewHolder.class)) {
            return (CommonViewHolder) PatchProxy.accessDispatch(new Object[]{new Integer(resId), new Integer(imageResID)}, this, patchRedirect, false, "af9bf33ed63bb655a50f27fa401871ed", new Class[]{Integer.TYPE, Integer.TYPE}, CommonViewHolder.class);
        }
        ImageView image = (ImageView) findView(resId);
        image.setImageResource(imageResID);
        return this;
    }

    /**
     * Hands the URL to an ImageLoader built for this ImageView and returns this straight away; how
     * and when the image arrives is left to ImageLoader.
     */
    public CommonViewHolder loadImage(@IdRes int resId, String imageUrl) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId), imageUrl}, this, patchRedirect, false, "86a105adc5478f308afd8baabf5d7271", new Class[]{Integer.TYPE, String.class}, CommonViewHolder.class)) {
            return (CommonViewHolder) PatchProxy.accessDispatch(new Object[]{new Integer(resId), imageUrl}, this, patchRedirect, false, "86a105adc5478f308afd8baabf5d7271", new Class[]{Integer.TYPE, String.class}, CommonViewHolder.class);
        }
        ImageView image = (ImageView) findView(resId);
        ImageLoader.create(BaseApplication.getInstance(), image)
                .loadUrl(imageUrl);
        return this;
    }

    /**
     * The size argument is passed on as the corner radius, not as a width or height.
     */
    public CommonViewHolder loadImageWithSize(@IdRes int resId, String imageUrl, int size) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId), imageUrl, new Integer(size)}, this, patchRedirect, false, "05a640a85ffd81298c1da9245e03cda9", new Class[]{Integer.TYPE, String.class, Integer.TYPE}, CommonViewHolder.class)) {
            return (CommonViewHolder) PatchProxy.accessDispatch(new Object[]{new Integer(resId), imageUrl, new Integer(size)}, this, patchRedirect, false, "05a640a85ffd81298c1da9245e03cda9", new Class[]{Integer.TYPE, String.class, Integer.TYPE}, CommonViewHolder.class);
        }
        ImageView image = (ImageView) findView(resId);
        ImageLoader.create(BaseApplication.getInstance(), image)
                .setCornerRadius(size)
                .loadUrl(imageUrl);
        return this;
    }

    /**
     * Loads a drawable resource instead of a URL, again passing size as the corner radius.
     */
    public CommonViewHolder loadImageWithResource(@IdRes int resId, @DrawableRes int imageResID, int size) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId), new Integer(imageResID), new Integer(size)}, this, patchRedirect, false, "643ce2708843b3123b474994319d6dcd", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, CommonViewHolder.class)) {
            return (CommonViewHolder) PatchProxy.accessDispatch(new Object[]{new Integer(resId), new Integer(imageResID), new Integer(size)}, this, patchRedirect, false, "643ce2708843b3123b474994319d6dcd", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, CommonViewHolder.class);
        }
        ImageView image = (ImageView) findView(resId);
        ImageLoader.create(BaseApplication.getInstance(), image)
                .setCornerRadius(size)
                .loadResId(imageResID);
        return this;
    }

    /**
     * placeHolder is a drawable id passed to ImageLoader along with the URL.
     */
    public CommonViewHolder loadImageWithPlaceholder(@IdRes int resId, String imageUrl, @DrawableRes int placeHolder) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId), imageUrl, new Integer(placeHolder)}, this, patchRedirect, false, "c94db9a5dc4246db51b3a2a1d6a25cb6", new Class[]{Integer.TYPE, String.class, Integer.TYPE}, CommonViewHolder.class)) {
            return (CommonViewHolder) PatchProxy.accessDispatch(new Object[]{new Integer(resId), imageUrl, new Integer(placeHolder)}, this, patchRedirect, false, "c94db9a5dc4246db51b3a2a1d6a25cb6", new Class[]{Integer.TYPE, String.class, Integer.TYPE}, CommonViewHolder.class);
        }
        ImageView image = (ImageView) findView(resId);
        ImageLoader.create(BaseApplication.getInstance(), image)
                .loadUrlWithPlaceholder(imageUrl, placeHolder);
        return this;
    }

    public CommonViewHolder setTextColor(@IdRes int resId, @ColorInt int color) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId), new Integer(color)}, this, patchRedirect, false, "094db0f31fee45a755241e5c7f15e888", new Class[]{Integer.TYPE, Integer.TYPE}, CommonViewHolder.class)) {
            return (CommonViewHolder) PatchProxy.accessDispatch(new Object[]{new Integer(resId), new Integer(color)}, this, patchRedirect, false, "094db0f31fee45a755241e5c7f15e888", new Class[]{Integer.TYPE, Integer.TYPE}, CommonViewHolder.class);
        }
        TextView textView = (TextView) findView(resId);
        textView.setTextColor(color);
        return this;
    }
}
