/*
 * Drives an on-screen keyboard in a RecyclerView, built from a list of KeyboardItem objects.
 * getItemViewType sorts each item into one of four layouts: plain key, close key, delete key or
 * confirm key. onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it and
 * tags the row view with its item. A tap comes back to this adapter's onClick, which reads the
 * item from the tag and passes it to the listener set with setOnItemClickListener. No rows appear
 * until setItems supplies a list, because a null list counts as zero rows.
 */
package com.sankuai.erp.waiter.printer.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.module.printer.R;

import java.util.List;

public class KeyboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    // Robust hot-patch hook; when a patch is loaded, calls are dispatched to it
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These are layout kinds returned by getItemViewType, and their numbers differ from
     * KeyboardItem's type codes. Item types are mapped onto these four, so number and blank items
     * share the TYPE_KEY layout.
     */
    private static final int TYPE_KEY = 0;
    private static final int TYPE_CLOSE = 1;
    private static final int TYPE_DELETE = 2;
    private static final int TYPE_OTHER = 3;

    private Context context;
    private LayoutInflater inflater;
    /**
     * Holds the caller's own list object. It is null until setItems is called, and getItemCount
     * treats that as an empty keyboard.
     */
    private List<KeyboardItem> items;
    private KeyboardItemClickListener itemClickListener;

    public KeyboardAdapter(Context context) {
        // Each method first asks PatchProxy whether a loaded patch takes this call; if so, the
        // patch runs instead and the body below is skipped.
        if (PatchProxy.isSupportConstructor(new Object[]{context}, this, changeQuickRedirect, false,
                "8c8c76b9fe826392feac1df90ef353d5", new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,
                    "8c8c76b9fe826392feac1df90ef353d5", new Class[]{Context.class}, void.class);
        } else {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }
    }

    public void setItems(List<KeyboardItem> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false,
                "5f192675d7cc1f7c6cf0c887222a273a", new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false,
                    "5f192675d7cc1f7c6cf0c887222a273a", new Class[]{List.class}, void.class);
        } else {
            this.items = items;
            // Rebinds every row, since the new list may differ in length and in the item types
            // that pick each layout.
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(KeyboardItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false,
                "4aa40ea68e03af8d13d49a9b6dfd7b27", new Class[]{ViewGroup.class, int.class},
                RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)},
                    this, changeQuickRedirect, false, "4aa40ea68e03af8d13d49a9b6dfd7b27",
                    new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        }
        if (viewType == TYPE_KEY) {
            View view = inflater.inflate(R.layout.p_printer_add_keyboard_item, parent, false);
            return new KeyboardViewHolder(view);
        } else if (viewType == TYPE_CLOSE) {
            View view = inflater.inflate(R.layout.p_printer_add_keyboard_1_close_item, parent, false);
            return new KeyboardViewHolder(view);
        } else if (viewType == TYPE_DELETE) {
            View view = inflater.inflate(R.layout.p_printer_add_keyboard_1_delete_item, parent, false);
            return new KeyboardViewHolder(view);
        } else {
            // Only TYPE_OTHER reaches this branch, because getItemViewType returns no other value;
            // it is the confirm key's layout.
            View view = inflater.inflate(R.layout.p_printer_add_keyboard_2_item, parent, false);
            return new KeyboardViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false,
                "bf218799d41e57b8ffb73a5762dd4a75", new Class[]{RecyclerView.ViewHolder.class, int.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false,
                    "bf218799d41e57b8ffb73a5762dd4a75", new Class[]{RecyclerView.ViewHolder.class, int.class},
                    void.class);
            return;
        }
        KeyboardViewHolder keyboardHolder = (KeyboardViewHolder) holder;
        KeyboardItem item = items.get(position);
        // Holders are recycled, so the tag is rewritten on every bind; onClick reads it to learn
        // which item the tapped view now shows.
        keyboardHolder.rootView.setTag(R.id.item_data, item);
        // Blank items share the TYPE_KEY layout with number keys, so a recycled holder may still
        // have this adapter as its listener. Clearing it makes blank cells ignore taps.
        if (item.type == KeyboardItem.TYPE_BLANK) {
            keyboardHolder.rootView.setOnClickListener(null);
        } else {
            keyboardHolder.rootView.setOnClickListener(this);
        }

        // The delete layout shows an icon instead of text, so its label is left untouched; every
        // other layout gets the item's label.
        if (getItemViewType(position) == TYPE_DELETE) {
            keyboardHolder.icon.setImageResource(R.drawable.icon_printer_keyboard_delete);
        } else {
            keyboardHolder.label.setText(item.label);
        }
        // Only confirm items get a background colour: red when highlighted, grey otherwise.
        // Confirm items have their own view type, so this colour is never carried over into a
        // recycled number key.
        if (item.type == KeyboardItem.TYPE_CONFIRM) {
            if (item.highlighted) {
                keyboardHolder.rootView.setBackgroundColor(context.getResources().getColor(R.color.red_ff70));
            } else {
                keyboardHolder.rootView.setBackgroundColor(context.getResources().getColor(R.color.gray_bb));
            }
        }
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "e4d737841b88bbc65aca1d8056e4e24c", new Class[0], int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "e4d737841b88bbc65aca1d8056e4e24c", new Class[0], int.class);
        }
        // A null list counts as empty, so RecyclerView calls neither the bind method nor
        // getItemViewType before setItems.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false,
                "5ef83e92367185bb473797febd69779d", new Class[]{int.class}, int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this,
                    changeQuickRedirect, false, "5ef83e92367185bb473797febd69779d", new Class[]{int.class},
                    int.class);
        }
        // Example: an item with type 4 (TYPE_CONFIRM) gives TYPE_OTHER and the keyboard_2 layout,
        // while types 0 and 1 fall through to TYPE_KEY.
        KeyboardItem item = items.get(position);
        if (item.type == KeyboardItem.TYPE_CONFIRM) {
            return TYPE_OTHER;
        } else if (item.type == KeyboardItem.TYPE_CLOSE_KEY) {
            return TYPE_CLOSE;
        } else if (item.type == KeyboardItem.TYPE_DELETE_KEY) {
            return TYPE_DELETE;
        }
        return TYPE_KEY;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false,
                "4630d71e8a5fed1ba2869623d98c64bc", new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false,
                    "4630d71e8a5fed1ba2869623d98c64bc", new Class[]{View.class}, void.class);
            return;
        }
        // The tag was set in onBindViewHolder, so it is the item currently shown; blank keys never
        // reach here because their click listener is cleared.
        KeyboardItem tag = (KeyboardItem) view.getTag(R.id.item_data);
        // With no listener set, taps are dropped.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(tag);
        }
    }

    private static class KeyboardViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView label;
        public ImageView icon;

        /**
         * findViewById returns null for an id the layout lacks. onBindViewHolder uses icon only
         * for delete keys and label only for the other keys.
         */
        public KeyboardViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            label = (TextView) itemView.findViewById(R.id.keyboard_item);
            icon = (ImageView) itemView.findViewById(R.id.keyboard_icon);
        }
    }

    public interface KeyboardItemClickListener {
        void onItemClick(KeyboardItem item);
    }

    /**
     * Plain data for one key. type holds one of the TYPE_ constants below, and highlighted matters
     * only for TYPE_CONFIRM.
     */
    public static class KeyboardItem {
        public static final int TYPE_BLANK = 0;
        public static final int TYPE_NUMBER = 1;
        public static final int TYPE_CLOSE_KEY = 2;
        public static final int TYPE_DELETE_KEY = 3;
        public static final int TYPE_CONFIRM = 4;

        public int type;
        public String label;
        public boolean highlighted;
    }

}
