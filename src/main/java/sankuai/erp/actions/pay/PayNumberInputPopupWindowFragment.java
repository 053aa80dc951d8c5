/*
 * Shows a numeric price entry panel as a popup at the bottom of the screen, using the input-method
 * animation, and relays its outcomes to a PayListener. The theme, prefix and suffix texts and
 * background color can be set before the view exists; they are stored and handed to a
 * PayNumberInputLayout builder in onCreateView. Text changes made later are also pushed straight
 * to the built layout. The layout calls back through PayCallback: onError forwards a price change,
 * onFailure submits the price and closes the popup, and onSuccess just closes it.
 */
package sankuai.erp.actions.pay;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import core.app.PopupWindowFragment;

import sankuai.erp.actions.R;

public class PayNumberInputPopupWindowFragment extends PopupWindowFragment implements PayCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Receives price changes and the submitted price. It is cleared after the first onFailure, so
     * a closed popup stops reporting.
     */
    private PayListener listener;
    private String prePriceText;
    private String postPriceText;
    private PayNumberInputLayout inputLayout;
    /**
     * True until the popup first becomes visible, so that first showing skips the refresh that
     * later showings get.
     */
    private boolean firstDisplay;
    /**
     * Passed to the layout builder as its listener in onCreateView. Once it is non-null, setTheme
     * refuses to change it.
     */
    private PayNumberInputLayout.InputListener payTheme;
    /**
     * Integer.MIN_VALUE means no color was chosen, so getBackgroundColor falls back to the
     * popupwindow_background resource. A caller passing that exact value also gets the fallback.
     */
    private int backgroundColor;

    public PayNumberInputPopupWindowFragment() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "0e7faa53ffa3b9349467ceabec83aa83", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e7faa53ffa3b9349467ceabec83aa83", new Class[0], Void.TYPE);
            return;
        }
        payTheme = null;
        listener = null;
        backgroundColor = Integer.MIN_VALUE;
        this.firstDisplay = true;
    }

    public void setAutoOddmentPrice(int price, int receivablePrice) {
        if (PatchProxy.isSupport(new Object[]{price, receivablePrice}, this, changeQuickRedirect, false, "09b9cbcc4c25ab2df8497fbbcbea35a6", new Class[]{int.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{price, receivablePrice}, this, changeQuickRedirect, false, "09b9cbcc4c25ab2df8497fbbcbea35a6", new Class[]{int.class, int.class}, Void.TYPE);
            return;
        }
        // Before onCreateView there is no layout, and the values are dropped rather than stored,
        // so this only has an effect on a created view.
        if (inputLayout != null) {
            inputLayout.setAutoOddmentPriceReceivable(price, receivablePrice);
        }
    }

    @Override
    public View onCreateView(final ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{container, inflater, savedInstanceState}, this, changeQuickRedirect, false, "74059dee7f58ab6c7ba9f063ab8e102c", new Class[]{ViewGroup.class, LayoutInflater.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{container, inflater, savedInstanceState}, this, changeQuickRedirect, false, "74059dee7f58ab6c7ba9f063ab8e102c", new Class[]{ViewGroup.class, LayoutInflater.class, Bundle.class}, View.class);
        }
        // The popup style is applied each time the view is created, using the stored or default
        // background color.
        setAnimationStyle(android.R.style.Animation_InputMethod).setGravity(Gravity.BOTTOM).setBackgroundColor(getBackgroundColor());
        PayNumberInputLayout.Builder builder = new PayNumberInputLayout.Builder(getActivity());
        // The theme and texts must be set before this runs to reach the builder. Texts set later
        // still reach the layout through their setters, but a theme set later is only stored.
        builder.setListener(payTheme)
                .setPreTitle(prePriceText)
                .setPostTitle(postPriceText);
        inputLayout = builder.build();
        // The layout reports back through this fragment's PayCallback methods.
        inputLayout.setCallback(this);
        return inputLayout;
    }

    /**
     * 设置初始值
     */
    public void setInitPrice(final int price) {
        if (PatchProxy.isSupport(new Object[]{price}, this, changeQuickRedirect, false, "f35668576b2821d6cafde3813800e8da", new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{price}, this, changeQuickRedirect, false, "f35668576b2821d6cafde3813800e8da", new Class[]{int.class}, Void.TYPE);
            return;
        }
        // As with setAutoOddmentPrice, the call is ignored until the layout is built.
        if (inputLayout != null) {
            inputLayout.setInitPrice(price);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        onVisibilityChanged(true);
    }

    @Override
    public void onPopupHidden() {
        super.onPopupHidden();
        onVisibilityChanged(false);
    }

    public void onVisibilityChanged(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "fcbff11865996f22af1f15f75bdd7064", new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "fcbff11865996f22af1f15f75bdd7064", new Class[]{boolean.class}, Void.TYPE);
            return;
        }
        // onStart reports shown and onPopupHidden reports hidden; the hidden case changes nothing
        // here.
        if (visible) {
            // On the first showing the layout was just built from the current settings, so only
            // the flag is cleared. On every later showing the layout is asked to refresh.
            if (firstDisplay) {
                firstDisplay = false;
            } else if (inputLayout != null) {
                inputLayout.refresh();
            }
        }
    }

    private int getBackgroundColor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2cc256f627faa11b5e78e37469b1f03c", new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2cc256f627faa11b5e78e37469b1f03c", new Class[0], Integer.TYPE)).intValue();
        }
        return backgroundColor == Integer.MIN_VALUE ? getResources().getColor(R.color.popupwindow_background) : backgroundColor;
    }

    /**
     * 设置背景颜色
     */
    public final PayNumberInputPopupWindowFragment setBackgroundColor(final int color) {
        this.backgroundColor = color;
        // Stored as well as passed to the popup, so a later onCreateView reapplies this color
        // instead of the default.
        super.setBackgroundColor(color);
        return this;
    }

    /**
     * 设置主题
     */
    public final PayNumberInputPopupWindowFragment setTheme(PayNumberInputLayout.InputListener payTheme) {
        if (PatchProxy.isSupport(new Object[]{payTheme}, this, changeQuickRedirect, false, "5a8c386de31cc87e5197dc4318aabbe0", new Class[]{PayNumberInputLayout.InputListener.class}, PayNumberInputPopupWindowFragment.class)) {
            return (PayNumberInputPopupWindowFragment) PatchProxy.accessDispatch(new Object[]{payTheme}, this, changeQuickRedirect, false, "5a8c386de31cc87e5197dc4318aabbe0", new Class[]{PayNumberInputLayout.InputListener.class}, PayNumberInputPopupWindowFragment.class);
        }
        // Throws whenever a theme is already held, so any second call fails, including one passing
        // null.
        if (this.payTheme != null) {
            throw new RuntimeException("PayTheme can't been reset!");
        }
        this.payTheme = payTheme;
        return this;
    }

    public final PayNumberInputPopupWindowFragment setPrePriceText(final String prePriceText) {
        if (PatchProxy.isSupport(new Object[]{prePriceText}, this, changeQuickRedirect, false, "6bc4d33f3fc44c0255927c769e7b8892", new Class[]{String.class}, PayNumberInputPopupWindowFragment.class)) {
            return (PayNumberInputPopupWindowFragment) PatchProxy.accessDispatch(new Object[]{prePriceText}, this, changeQuickRedirect, false, "6bc4d33f3fc44c0255927c769e7b8892", new Class[]{String.class}, PayNumberInputPopupWindowFragment.class);
        }
        this.prePriceText = prePriceText;
        if (inputLayout != null) {
            // Stored for the next build and pushed to an existing layout, so this works before or
            // after the view is created.
            inputLayout.setPrePriceText(prePriceText);
        }
        return this;
    }

    public final PayNumberInputPopupWindowFragment setPostPriceText(final String postPriceText) {
        if (PatchProxy.isSupport(new Object[]{postPriceText}, this, changeQuickRedirect, false, "63bb85ae17bf3707dbe8887c7db79181", new Class[]{String.class}, PayNumberInputPopupWindowFragment.class)) {
            return (PayNumberInputPopupWindowFragment) PatchProxy.accessDispatch(new Object[]{postPriceText}, this, changeQuickRedirect, false, "63bb85ae17bf3707dbe8887c7db79181", new Class[]{String.class}, PayNumberInputPopupWindowFragment.class);
        }
        this.postPriceText = postPriceText;
        if (inputLayout != null) {
            inputLayout.setPostPriceText(postPriceText);
        }
        return this;
    }

    @Override
    public final void onError(final int price, final String err) {
        if (PatchProxy.isSupport(new Object[]{price, err}, this, changeQuickRedirect, false, "f5e0131bdfc63340fde46f367c253f14", new Class[]{int.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{price, err}, this, changeQuickRedirect, false, "f5e0131bdfc63340fde46f367c253f14", new Class[]{int.class, String.class}, Void.TYPE);
            return;
        }
        // Only reports the new price and message; the popup stays open.
        if (listener != null) {
            listener.onPayPriceChange(price, err);
        }
    }

    @Override
    public final void onFailure(final int price, final String err) {
        if (PatchProxy.isSupport(new Object[]{price, err}, this, changeQuickRedirect, false, "e9f84e81cc274780386bc215c7d239d3", new Class[]{int.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{price, err}, this, changeQuickRedirect, false, "e9f84e81cc274780386bc215c7d239d3", new Class[]{int.class, String.class}, Void.TYPE);
            return;
        }
        // Reports the price as submitted, closes the popup, then drops the listener. After one
        // onFailure(1000, "x"), a second call does nothing, and onError stops reporting too.
        if (listener != null) {
            listener.onPaySubmit(price, err);
            dismissPopup();
            listener = null;
        }
    }

    @Override
    public final void onSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6e191dc8bb3d5c66718876f006682333", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6e191dc8bb3d5c66718876f006682333", new Class[0], Void.TYPE);
            return;
        }
        // Closes without telling the listener, which is kept for any later callbacks.
        dismissPopup();
    }

    /**
     * Replaces any listener, including one cleared by onFailure, so a reused fragment must be
     * given its listener again.
     */
    public void setListener(PayListener listener) {
        this.listener = listener;
    }

    /**
     * 外部输入数字
     */
    public interface PayListener {
        void onPaySubmit(int price, String err);

        void onPayPriceChange(int newPrice, String err);
    }
}
