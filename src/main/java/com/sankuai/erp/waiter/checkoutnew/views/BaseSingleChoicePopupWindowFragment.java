/*
 * Defines an abstract single-choice list popup in which a subclass supplies the items, title and
 * cancel text, and decides what selecting a row and pressing cancel do. onCreateView inflates the
 * layout and binds the three views. onWindowViewCreated must run after it: it fills the title and
 * cancel text and builds an ItemAdapter, which takes its list from getItems() at that moment. A
 * row tap goes through onItemClick to selectItem and then, when shouldDismissOnSelect agrees, to
 * dismissPopup. The title's close button only dismisses, while the cancel text calls onConfirm and
 * then dismisses. Most methods first offer the call to PatchProxy and run their own body only when
 * it is declined.
 */
package com.sankuai.erp.waiter.checkoutnew.views;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.checkoutnew.bean.CheckoutItem;
import com.sankuai.erp.waiter.dish.menu.view.BaseMenuPopupWindowFragment;
import com.sankuai.erp.waiter.dish.menu.view.widget.DishTitleLayout;

import core.utils.ClickThrottle;

import java.util.List;

/**
 * T is the row type; each row is drawn from its title, subtitle, remark, checked and checkable
 * values.
 */
public abstract class BaseSingleChoicePopupWindowFragment<T extends CheckoutItem> extends BaseMenuPopupWindowFragment
        implements View.OnClickListener, AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "SingleChoicePopupWindow";
    /**
     * These three views are filled by ButterKnife.bind in onCreateView and stay null until then,
     * so onWindowViewCreated depends on that call having run first.
     */
    @BindView(R.id.list_view)
    public ListView mListView;
    @BindView(R.id.title_layout)
    public DishTitleLayout mTitleLayout;
    @BindView(R.id.tv_cancel)
    public TextView mTvCancel;
    /**
     * Created in onWindowViewCreated and null until then; refresh() tolerates that.
     */
    private ItemAdapter adapter;

    public BaseSingleChoicePopupWindowFragment() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "9cc5d5234564d28ca6a2f70d73ef5c8f", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9cc5d5234564d28ca6a2f70d73ef5c8f", new Class[0], Void.TYPE);
        }
    }

    /**
     * Read once, when ItemAdapter is constructed; a null result shows zero rows.
     */
    public abstract List<T> getItems();

    /**
     * Runs when the cancel text is clicked, just before the popup is dismissed.
     */
    public abstract void onConfirm();

    /**
     * Receives the position of an enabled row that passed the rapid-click check; dismissal, if
     * any, follows after it returns.
     */
    public abstract void selectItem(int position);

    public abstract String getTitle();

    public abstract String getCancelText();

    @Override
    public View onCreateView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{container, inflater, savedInstanceState}, this, changeQuickRedirect, false, "36176d818dd06865cd99b8cc97f98d49", new Class[]{ViewGroup.class, LayoutInflater.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{container, inflater, savedInstanceState}, this, changeQuickRedirect, false, "36176d818dd06865cd99b8cc97f98d49", new Class[]{ViewGroup.class, LayoutInflater.class, Bundle.class}, View.class);
        }
        // Inflated with a null parent, so the root's own layout_* attributes are not resolved
        // against container, which goes unused here.
        View rootView = inflater.inflate(R.layout.w_popup_window_single_choice, null);
        // Binding must come before the return, because onWindowViewCreated dereferences
        // mTitleLayout, mTvCancel and mListView, and it also wires the cancel text to onClick().
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onWindowViewCreated() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5adc981ccf965d858474e4f7831fe984", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5adc981ccf965d858474e4f7831fe984", new Class[0], Void.TYPE);
            return;
        }
        mTitleLayout.setTitle(getTitle());
        // The fragment is the close listener, so the title's close button lands in onClick(View),
        // which dismisses without calling onConfirm.
        mTitleLayout.setOnCloseClickListener(this);
        mTvCancel.setText(getCancelText());
        // The adapter takes the list reference now, so a subclass's later changes show only if
        // they are made to that same list object followed by refresh().
        adapter = new ItemAdapter();
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
    }

    /**
     * Redraws the rows from the adapter's list. Does nothing before onWindowViewCreated has run.
     */
    public void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "629652f67c2e8e59d68867977667d1da", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "629652f67c2e8e59d68867977667d1da", new Class[0], Void.TYPE);
        } else if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "fe4951a84e0e5bf20b86ecbb11f389ad", new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "fe4951a84e0e5bf20b86ecbb11f389ad", new Class[]{View.class, Bundle.class}, Void.TYPE);
        } else {
            super.onViewCreated(view, savedInstanceState);
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "bf07414e30f60cb839023fabc6237ae6", new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "bf07414e30f60cb839023fabc6237ae6", new Class[]{View.class}, Void.TYPE);
        } else {
            dismissPopup();
        }
    }

    /**
     * Bound to the cancel text; unlike the close button, it runs the subclass's onConfirm before
     * dismissing.
     */
    @OnClick({R.id.tv_cancel})
    public void onClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dd717e4b8ba33a673b76899935214d1e", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dd717e4b8ba33a673b76899935214d1e", new Class[0], Void.TYPE);
            return;
        }
        onConfirm();
        dismissPopup();
    }

    // Whether the popup closes after an item has been picked.
    public boolean shouldDismissOnSelect(int position) {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "5619eb6f7f663edca0aa8354aeb36dce", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "5619eb6f7f663edca0aa8354aeb36dce", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
        } else if (view.isEnabled() && parent.isEnabled()) {
            // When ClickThrottle.isRapidClick() returns true, the tap is dropped entirely: there
            // is no selection and no dismissal.
            if (!ClickThrottle.isRapidClick()) {
                selectItem(position);
                if (shouldDismissOnSelect(position)) {
                    dismissPopup();
                }
            }
        } else {
            Log.d(TAG, "isEnabled false; onItemClick: " + parent.isEnabled() + " view: " + view.isEnabled());
        }
    }

    /**
     * Declared as an inner class so it can call the fragment's getItems() and share its T.
     */
    class ItemAdapter extends BaseAdapter {
        public static ChangeQuickRedirect patchRedirect;
        private List<T> items;

        public ItemAdapter() {
            if (PatchProxy.isSupportConstructor(new Object[]{BaseSingleChoicePopupWindowFragment.this}, this, patchRedirect, false, "fecb8e5cf15736a610f344309d5e9a51", new Class[]{BaseSingleChoicePopupWindowFragment.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{BaseSingleChoicePopupWindowFragment.this}, this, patchRedirect, false, "fecb8e5cf15736a610f344309d5e9a51", new Class[]{BaseSingleChoicePopupWindowFragment.class}, Void.TYPE);
                return;
            }
            this.items = BaseSingleChoicePopupWindowFragment.this.getItems();
        }

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "63d9d5eadb1869803bddf84c176bd659", new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "63d9d5eadb1869803bddf84c176bd659", new Class[0], Integer.TYPE)).intValue();
            }
            // A null list counts as empty, so the ListView shows no rows.
            return this.items != null ? this.items.size() : 0;
        }

        public T getItemAt(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false, "1690ede969766c133fb37c7077cf1049", new Class[]{Integer.TYPE}, CheckoutItem.class)) {
                return (T) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect, false, "1690ede969766c133fb37c7077cf1049", new Class[]{Integer.TYPE}, CheckoutItem.class);
            }
            // There is no null or bounds check: the ListView asks only for positions 0 to
            // getCount()-1, which is none when the list is null.
            return this.items.get(position);
        }

        @Override
        public Object getItem(int position) {
            return getItemAt(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is the position itself, so the id passed to onItemClick equals position.
            return (long) position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, patchRedirect, false, "73aedad6037b1619a4af1b2992746218", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, patchRedirect, false, "73aedad6037b1619a4af1b2992746218", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            ViewHolder holder;
            // Recycled rows keep their ViewHolder in the view tag, so inflating and binding happen
            // once per row view rather than per call.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.w_item_single_choice, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            T item = getItemAt(position);
            holder.mTvName.setText(item.getTitle());
            // An empty or null subtitle sets the description to GONE, so the row collapses to the
            // title line alone.
            if (!TextUtils.isEmpty(item.getSubtitle())) {
                holder.mTvDesc.setVisibility(View.VISIBLE);
                holder.mTvDesc.setText(item.getSubtitle());
            } else {
                holder.mTvDesc.setVisibility(View.GONE);
            }
            // INVISIBLE rather than GONE keeps the space reserved, so checking a row does not
            // shift its layout; the icon and remark show only for checked items.
            holder.mIvIcon.setVisibility(item.isChecked() ? View.VISIBLE : View.INVISIBLE);
            holder.mTvNum.setVisibility(item.isChecked() ? View.VISIBLE : View.INVISIBLE);
            // A remark such as "x" shows as "- x"; otherwise the text is reset to "" so a recycled
            // row does not keep an old remark.
            if (!TextUtils.isEmpty(item.getRemark())) {
                holder.mTvNum.setText(String.format("- %s", item.getRemark()));
            } else {
                holder.mTvNum.setText("");
            }
            // This enabled flag is what onItemClick tests on the tapped view, so non-checkable
            // items cannot be selected.
            convertView.setEnabled(item.isCheckable());
            holder.mTvName.setEnabled(item.isCheckable());
            return convertView;
        }
    }

    /**
     * Holds one row's views, bound by ButterKnife in the constructor and stored in the row's tag
     * by getView.
     */
    static class ViewHolder {
        @BindView(R.id.tv_name)
        public TextView mTvName;
        @BindView(R.id.tv_desc)
        public TextView mTvDesc;
        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;
        @BindView(R.id.tv_num)
        public TextView mTvNum;

        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
