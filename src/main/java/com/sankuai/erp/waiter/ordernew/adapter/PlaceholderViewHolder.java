/*
 * Holder for an empty spacer row in the list. Its view is a blank View that fills the parent's
 * width and is 97 dp tall, converted to pixels with the parent's context. It has no data to bind.
 */
package com.sankuai.erp.waiter.ordernew.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.util.DisplayUtils;

public class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect patchRedirect;

    public PlaceholderViewHolder(ViewGroup viewGroup) {
        // The view must exist before the superclass constructor runs, so it is built by a static
        // helper rather than in this body.
        super(createPlaceholderView(viewGroup));
        if (PatchProxy.isSupportConstructor(new Object[]{viewGroup}, this, patchRedirect, false, "e1e9c11be8d164426a67effd17e01174", new Class[]{ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewGroup}, this, patchRedirect, false, "e1e9c11be8d164426a67effd17e01174", new Class[]{ViewGroup.class}, Void.TYPE);
        }
    }

    /**
     * Static because it runs before the instance is constructed; it uses only the parent's
     * context.
     */
    private static View createPlaceholderView(ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{viewGroup}, null, patchRedirect, true, "6cc2bf088ae7506a82d51e6d7d76f4e1", new Class[]{ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{viewGroup}, null, patchRedirect, true, "6cc2bf088ae7506a82d51e6d7d76f4e1", new Class[]{ViewGroup.class}, View.class);
        }
        View view = new View(viewGroup.getContext());
        // The height is given in dp so the spacer keeps the same physical size across screen
        // densities.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(viewGroup.getContext(), 97.0f)));
        return view;
    }
}
