/*
 * Shows a bottom-anchored popup that lists out-of-stock dish specs and lets the user close, cancel
 * or confirm. The caller fills the list with setItems and registers a callback with
 * setConfirmListener, and onCreateView hands that same list to an InventoryAdapter for the
 * ListView. Close and cancel only dismiss the popup. Confirm logs a click event, dismisses the
 * popup and then calls the listener through a weak reference. Touches that reach the root view are
 * consumed.
 */
package com.sankuai.erp.waiter.dish.confirm;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.util.StatisticsUtil;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.dish.confirm.bean.DishSpecItem;
import com.sankuai.erp.waiter.statistics.PageCodes;

import core.app.PopupWindowFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class InventoryPopupWindowFragment extends PopupWindowFragment implements View.OnClickListener, View.OnTouchListener {
    /**
     * When this is set and PatchProxy reports support for a method, that method passes its
     * arguments to PatchProxy.accessDispatch and returns that result instead of running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView closeIcon;
    private ListView inventoryList;
    private TextView cancelButton;
    private TextView confirmButton;
    private LinearLayout inventoryLayout;

    //缺货菜单列表
    private List<DishSpecItem> items;
    //确认按钮回调监听
    private WeakReference<OnConfirmListener> listenerRef;

    public InventoryPopupWindowFragment() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "76df8ada03b7ffa82a7cdbcd757305d7", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "76df8ada03b7ffa82a7cdbcd757305d7", new Class[0], Void.TYPE);
            return;
        }
        listenerRef = null;
        // The list is created only here and then changed in place, so an adapter built in
        // onCreateView keeps reading the same instance that setItems refills.
        items = new ArrayList<>();
    }

    @Override
    public View onCreateView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{container, inflater, savedInstanceState}, this, changeQuickRedirect, false, "4add4fd4da3dd17bace1fb4331419779", new Class[]{ViewGroup.class, LayoutInflater.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{container, inflater, savedInstanceState}, this, changeQuickRedirect, false, "4add4fd4da3dd17bace1fb4331419779", new Class[]{ViewGroup.class, LayoutInflater.class, Bundle.class}, View.class);
        }
        // Makes the popup slide in with the input-method animation, anchors it to the bottom and
        // fills the window behind it with the background colour.
        setAnimationStyle(android.R.style.Animation_InputMethod).setGravity(Gravity.BOTTOM).setBackgroundColor(getResources().getColor(R.color.WindowBackgroundColor));

        // The layout is inflated with no parent, so it is the return value of this method that
        // attaches it.
        View view = inflater.inflate(R.layout.w_fragment_inventoryshortage_popwindow, null);
        // The root's touch listener always returns true, so touches on empty parts of the panel
        // stop here.
        view.setOnTouchListener(this);
        inventoryLayout = (LinearLayout) view.findViewById(R.id.ll_inventory);
        inventoryLayout.setBackgroundResource(R.color.header_background_grey);
        closeIcon = (ImageView) view.findViewById(R.id.tv_close);
        closeIcon.setOnClickListener(this);
        inventoryList = (ListView) view.findViewById(R.id.lv_inventory);
        // The adapter gets the items field itself rather than a copy, so items set before the view
        // is created appear in the list.
        InventoryAdapter adapter = new InventoryAdapter(items);
        inventoryList.setAdapter(adapter);
        cancelButton = (TextView) view.findViewById(R.id.bt_cancel);
        cancelButton.setOnClickListener(this);
        confirmButton = (TextView) view.findViewById(R.id.bt_confirm);
        confirmButton.setOnClickListener(this);
        return view;
    }

    public void setItems(List<DishSpecItem> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "29429fb36fd2a348c6b73b8656c46cfb", new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "29429fb36fd2a348c6b73b8656c46cfb", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Replaces the contents instead of appending, and a null list leaves it empty: after
        // setItems of three specs, setItems(null) gives zero items.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "dcafd18bbd654dee0ab5f3155e9f9f80", new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "dcafd18bbd654dee0ab5f3155e9f9f80", new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            // The close icon and the cancel button share this branch, so both dismiss the popup
            // without calling the listener.
            case R.id.tv_close:
            case R.id.bt_cancel:
                dismissPopup();
                break;
            case R.id.bt_confirm:
                // The click is logged under the order-menu page code before the popup closes.
                StatisticsUtil.sendMgeEvent(PageCodes.orderMenusPageCode, "b_usb787cv", "click");
                dismissPopup();
                // The popup is dismissed before the callback runs, so the listener only sees the
                // popup already closed.
                notifyConfirm();
                break;
            default:
                break;
        }
    }

    /**
     * 调用监听器回调
     */
    private void notifyConfirm() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a70f502e315cc7a20f23a2be0e395ea0", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a70f502e315cc7a20f23a2be0e395ea0", new Class[0], Void.TYPE);
            return;
        }
        // The reference is null when no listener was set or it was cleared. Because the listener
        // is held only weakly it may already be collected, and then the confirm tap does nothing
        // more.
        if (listenerRef != null) {
            OnConfirmListener listener = listenerRef.get();
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns true for every event, which marks each touch as handled.
        return true;
    }

    /**
     * 监听器设置
     */
    public void setConfirmListener(OnConfirmListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "4df25138abd5065262efc0de9924033b", new Class[]{OnConfirmListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "4df25138abd5065262efc0de9924033b", new Class[]{OnConfirmListener.class}, Void.TYPE);
            return;
        }
        // Passing null clears the callback. A new WeakReference is made only when none exists or
        // it points to a different object, so registering the same listener twice keeps the
        // existing reference.
        if (listener == null) {
            listenerRef = null;
        } else {
            if (listenerRef == null) {
                listenerRef = new WeakReference<>(listener);
            } else if (listenerRef.get() != listener) {
                listenerRef = new WeakReference<>(listener);
            }
        }
    }

    /**
     * 监听接口
     */
    public interface OnConfirmListener {
        /**
         * Called at most once per confirm tap, after the popup is dismissed.
         */
        void onConfirm();
    }
}
