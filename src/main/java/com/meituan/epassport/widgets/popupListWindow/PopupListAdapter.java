/*
 * Backs a popup list of text rows, each with a selection check mark, from a list of PopupItem.
 * getView inflates the row layout once per recycled view, caches the title and check views in a
 * ViewHolder, and shows the check only for selected items. buildItems turns plain strings into
 * PopupItem objects and can mark the first one as selected.
 */
package com.meituan.epassport.widgets.popupListWindow;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.epassport.R;
import com.meituan.epassport.theme.ThemeConfig;

import java.util.ArrayList;
import java.util.List;

public class PopupListAdapter extends BaseAdapter {

    private List<PopupItem> items;
    private final Context context;
    @LayoutRes
    private int layoutResId;

    public PopupListAdapter(Context context, List<PopupItem> items) {
        this(context, items, R.layout.biz_popup_list_item);
    }

    /**
     * layoutResId must provide the biz_list_item_country_tv text view and the
     * biz_list_item_selected_iv image view, because getView looks both up.
     */
    public PopupListAdapter(Context context, List<PopupItem> items, @LayoutRes int layoutResId) {
        this.context = context;
        this.items = items;
        this.layoutResId = layoutResId;
    }

    /**
     * The list is replaced whenever the new list is non-null. A null list is ignored.
     */
    public void setItems(List<PopupItem> items) {
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    public List<PopupItem> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested from getView.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Only a fresh row is inflated and has its check icon themed; recycled rows reuse the
        // holder stored in their tag.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(this.layoutResId, viewGroup, false);
            holder.title = (TextView) view
                    .findViewById(R.id.biz_list_item_country_tv);
            holder.check = (ImageView) view.findViewById(R.id.biz_list_item_selected_iv);
            holder.check.setBackgroundResource(ThemeConfig.INSTANCE.getSelectedIconResource());

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Each bound row resets both its text and its check visibility, so a recycled view keeps
        // no state from its previous item.
        PopupListAdapter.PopupItem item = items.get(position);
        holder.title.setText(item.getText());
        holder.check.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);

        return view;
    }

    static class ViewHolder {
        TextView title;
        ImageView check;
    }

    public static class PopupItem {
        private String text;
        private boolean selected;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * Returns null, not an empty list, for null or empty input. Example: texts A and B with
     * markFirstSelected true give A selected and B unselected; with false, both keep the default
     * unselected state.
     */
    public static List<PopupItem> buildItems(List<String> texts, boolean markFirstSelected) {
        List<PopupItem> items = null;
        if (texts != null && texts.size() != 0) {
            items = new ArrayList<>();

            for (int i = 0; i < texts.size(); i++) {
                PopupItem item = new PopupItem();
                item.setText(texts.get(i));
                if (markFirstSelected) {
                    item.setSelected(i == 0);
                }
                items.add(item);
            }
        }

        return items;
    }
}
