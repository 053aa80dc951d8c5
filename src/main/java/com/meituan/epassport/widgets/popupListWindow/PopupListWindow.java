/*
 * Wraps a ListPopupWindow that shows PopupItem rows under an anchor view and reports show,
 * selection and dismissal to a PopupWindowListener. Calls must follow this order: setListener,
 * then showAt to build the adapter and popup, then show or showList to display it; updateItems and
 * showList both depend on showAt having run. A tap clears the previously selected item, updates
 * the tapped one, notifies the listener, refreshes the rows and dismisses the popup.
 */
package com.meituan.epassport.widgets.popupListWindow;

import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.meituan.epassport.utils.ViewUtils;

import java.util.List;

import rx.functions.Action1;

public class PopupListWindow {
    private FragmentActivity activity;
    private PopupListAdapter adapter;
    private PopupListWindow.PopupWindowListener listener;
    private ListPopupWindow listPopup;

    public PopupListWindow(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setListener(PopupListWindow.PopupWindowListener listener) {
        this.listener = listener;
    }

    public void showAt(View anchor, List<PopupListAdapter.PopupItem> items) {
        showAt(anchor, items, 0);
    }

    public void showAt(View anchor, List<PopupListAdapter.PopupItem> items, @LayoutRes int listItemlayout) {
        // The listener is required up front because the dismiss callback and the later show and
        // selection callbacks call it without null checks.
        if (listener == null) {
            throw new RuntimeException("you should initialize PopWindowListener first!");
        }

        // A layout id of 0 selects the adapter's default row layout.
        if (listItemlayout == 0) {
            adapter = new PopupListAdapter(activity, items);
        } else {
            adapter = new PopupListAdapter(activity, items, listItemlayout);
        }
        listPopup = new ListPopupWindow(activity);
        listPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        listPopup.setAdapter(adapter);
        listPopup.setAnchorView(anchor);
        listPopup.setModal(true);
        // ColorDrawable(0) is fully transparent, so only the row views draw anything.
        listPopup.setBackgroundDrawable(new ColorDrawable(0));
        listPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                listener.onDismiss2();
            }
        });
    }

    public void show() {
        showList(false);
    }

    public void showList(final boolean markFirstSelected) {
        if (listPopup == null || listPopup.isShowing()) return;

        // While the soft keyboard is up, this call only hides the keyboard and does not show the
        // popup; the caller must call again to display the list.
        if (ViewUtils.isKeyboardShown(activity)) {
            ViewUtils.hideKeyboardForView(listPopup.getAnchorView());
        } else {
            listPopup.show();
            listener.onShow();
            ListView lv = listPopup.getListView();
            if (lv != null) {
                RxAdapterView.itemClicks(lv).subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer itemPos) {
                        // Only the first selected item found is cleared, which covers the case
                        // where at most one item is selected.
                        for (PopupListAdapter.PopupItem item : adapter.getItems()) {
                            if (item.isSelected()) {
                                item.setSelected(false);
                                break;
                            }
                        }

                        PopupListAdapter.PopupItem item = (PopupListAdapter.PopupItem) adapter.getItem(itemPos);
                        // show passes false, so the tapped item becomes selected; with true, the
                        // tapped item ends up unselected.
                        item.setSelected(!markFirstSelected);

                        listener.onItemSelected(item);
                        adapter.notifyDataSetChanged();
                        listPopup.dismiss();
                    }
                });
            }
        }
    }

    public void updateItems(List<PopupListAdapter.PopupItem> items) {
        adapter.setItems(items);
    }

    public void hide() {
        if (listPopup != null && listPopup.isShowing()) {
            listPopup.dismiss();
        }
    }

    public interface PopupWindowListener {
        void onShow();

        void onItemSelected(PopupListAdapter.PopupItem popupItem);

        void onDismiss2();
    }
}
