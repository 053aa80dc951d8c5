/*
 * Shows a bottom-anchored popup listing InventoryItem entries, with close, cancel and confirm
 * buttons. Callers pass items through setItems and a listener through setListener before showing
 * it. createContentView hands the same items list to the adapter, so later setItems calls change
 * that list in place. Confirm dismisses the popup and then calls onConfirm on the listener, which
 * is held only weakly.
 */
package com.sankuai.erp.waiter.menus.confirm;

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

import com.sankuai.erp.waiter.R;

import core.app.PopupWindowFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 菜品不足的弹出窗
 */
public class InventoryPopupWindowFragment extends PopupWindowFragment implements View.OnClickListener, View.OnTouchListener {
    private LinearLayout inventoryContainer;
    private ListView inventoryList;
    private ImageView closeButton;
    private TextView confirmButton;
    private TextView cancelButton;

    /**
     * Built once and never reassigned, so the adapter and setItems always work on one list
     * instance.
     */
    private List<InventoryItem> items = new ArrayList<>();
    /**
     * Held as a WeakReference, so the popup does not keep its listener alive. If the listener has
     * been collected, a confirm click just dismisses.
     */
    private WeakReference<InventoryConfirmListener> listenerRef = null;

    /**
     * use to notify the confirm click
     *
     */
    public static interface InventoryConfirmListener {
        void onConfirm();
    }

    @Override
    protected View createContentView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        setAnimationStyle(android.R.style.Animation_InputMethod)
                .setGravity(Gravity.BOTTOM)
                .setBackgroundColor(getResources().getColor(R.color.WindowBackgroundColor));
        View contentView = inflater.inflate(R.layout.w_fragment_inventoryshortage_popwindow, null);
        // Consumes every touch on the content view so taps inside the popup are not passed to
        // views underneath.
        contentView.setOnTouchListener(this);
        inventoryContainer = (LinearLayout) contentView.findViewById(R.id.ll_inventory);
        inventoryContainer.setBackgroundResource(R.color.header_background_grey);
        closeButton = (ImageView) contentView.findViewById(R.id.tv_close);
        closeButton.setOnClickListener(this);
        inventoryList = (ListView) contentView.findViewById(R.id.lv_inventory);
        InventoryItemAdapter adapter = new InventoryItemAdapter(items);
        inventoryList.setAdapter(adapter);
        cancelButton = (TextView) contentView.findViewById(R.id.bt_cancel);
        cancelButton.setOnClickListener(this);
        confirmButton = (TextView) contentView.findViewById(R.id.bt_confirm);
        confirmButton.setOnClickListener(this);

        return contentView;
    }

    /**
     * Clears the list first, so null or an empty list leaves the popup with no rows.
     */
    public void setItems(List<InventoryItem> items) {
        this.items.clear();
        if (null != items) {
            this.items.addAll(items);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close: {
                dismiss();
                break;
            }
            case R.id.bt_cancel:{
                dismiss();
                break;
            }
            // Dismisses before notifying, so the listener runs after the popup has started
            // closing.
            case R.id.bt_confirm: {
                dismiss();
                notifyConfirmed();
                break;
            }
        }
    }

    private void notifyConfirmed() {
        if (null != listenerRef) {
            InventoryConfirmListener l = listenerRef.get();
            if (null != l) {
                l.onConfirm();
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * A null listener drops the reference. Passing the listener already held keeps the existing
     * reference. Any other listener gets a new WeakReference.
     */
    public void setListener(InventoryConfirmListener listener) {
        if (null == listener) {
            listenerRef = null;
        } else {
            if (null == listenerRef) {
                listenerRef = new WeakReference<>(listener);
            } else {
                // replace
                if (listenerRef.get() != listener) {
                    listenerRef = new WeakReference<>(listener);
                }
            }
        }
    }
}
