/*
 * Shows a list of items of type T between a list of header views and a list of footer views in one
 * RecyclerView; adapter positions run over the headers first, then the items, then the footers.
 * getItemViewType maps a position to TYPE_HEADER, TYPE_CONTENT or TYPE_FOOTER. onCreateViewHolder
 * builds a CommonViewHolder from layoutResId for content and an empty FrameLayout holder for the
 * other types; onBindViewHolder either moves the header or footer view into that FrameLayout or
 * hands the item to the subclass's bindItem. Clicks and long clicks on item rows go to an optional
 * ItemClickListener with the item index rather than the adapter position. Header and footer
 * changes notify RecyclerView themselves, while the single-item list methods leave notification to
 * the caller.
 */
package com.sankuai.erp.platform.ui.recyclerview;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.ui.recyclerview.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class HeaderFooterRecyclerAdapter<T> extends RecyclerView.Adapter {
    /**
     * Static hook read by every PatchProxy check in this class and shared by all instances.
     */
    public static ChangeQuickRedirect patchRedirect;

    public static final int TYPE_CONTENT = 0;
    public static final int TYPE_HEADER = 1;
    /**
     * Integer.MIN_VALUE keeps the footer type apart from 0 and 1, though onCreateViewHolder sends
     * every non-zero type to a container holder anyway.
     */
    public static final int TYPE_FOOTER = Integer.MIN_VALUE;

    /**
     * Views shown at the top in insertion order; their count is the offset between adapter
     * positions and item indices.
     */
    public List<View> headerViews;
    public List<View> footerViews;
    private ItemClickListener<T> itemClickListener;

    private int layoutResId;
    /**
     * The list given to the second constructor is stored as is, not copied, so changes made to it
     * from outside alter what the adapter shows without any notification.
     */
    private List<T> items;

    private boolean emptyViewEnabled;

    /**
     * Holder whose itemView must be a FrameLayout, or the cast in the constructor throws. Header
     * and footer views are moved into container on each bind, so one recycled holder can show
     * different headers over time.
     */
    public static class ContainerViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout container;

        public ContainerViewHolder(View itemView) {
            super(itemView);
            container = (FrameLayout) itemView;
        }
    }

    /**
     * Starts with empty header, footer and item lists and no click listener.
     */
    public HeaderFooterRecyclerAdapter(@LayoutRes int layoutResId) {
        if (PatchProxy.isSupportConstructor(new Object[]{layoutResId}, this, patchRedirect, false, "817c4e94960936b83747c2a616e9e1f6", new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{layoutResId}, this, patchRedirect, false, "817c4e94960936b83747c2a616e9e1f6", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.headerViews = new ArrayList();
        this.footerViews = new ArrayList();
        this.itemClickListener = null;
        this.items = new ArrayList();
        this.layoutResId = layoutResId;
    }

    /**
     * A null items argument is replaced with an empty ArrayList, so items is never null for the
     * later calls.
     */
    public HeaderFooterRecyclerAdapter(@LayoutRes int layoutResId, @Nullable List<T> items) {
        if (PatchProxy.isSupportConstructor(new Object[]{layoutResId, items}, this, patchRedirect, false, "e73793356da347abc3d0d4232b665328", new Class[]{Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{layoutResId, items}, this, patchRedirect, false, "e73793356da347abc3d0d4232b665328", new Class[]{Integer.TYPE, List.class}, Void.TYPE);
            return;
        }
        this.headerViews = new ArrayList();
        this.footerViews = new ArrayList();
        this.itemClickListener = null;
        if (items == null) {
            this.items = new ArrayList();
        } else {
            this.items = items;
        }
        this.layoutResId = layoutResId;
    }

    /**
     * Passing null stops click forwarding; long clicks on item rows are still consumed.
     */
    public void setOnItemClickListener(ItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, "812ec781c68daeab49b7ed71ff588c10", new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, "812ec781c68daeab49b7ed71ff588c10", new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        } else {
            View itemView;
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            // Only TYPE_CONTENT inflates the row layout; header, footer and any other type get a
            // fresh full-width, wrap-height FrameLayout that attachView fills during bind.
            switch (viewType) {
                case TYPE_CONTENT: {
                    itemView = layoutInflater.inflate(this.layoutResId, parent, false);
                    return new CommonViewHolder(itemView);
                }
                case TYPE_HEADER:
                case TYPE_FOOTER:
                default: {
                    FrameLayout container = new FrameLayout(parent.getContext());
                    container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    return new ContainerViewHolder(container);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, "f084469a5b4ac55cbea475ccd64287c0", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, "f084469a5b4ac55cbea475ccd64287c0", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else if (position < headerViews.size()) {
            // Positions below the header count are headers, and the holder is a
            // ContainerViewHolder because getItemViewType returned TYPE_HEADER for the same
            // position.
            View headerContainer = headerViews.get(position);
            attachView((ContainerViewHolder) holder, headerContainer);
        } else if (position >= headerViews.size() + items.size()) {
            // The footer index subtracts both items and headers: with 2 headers and 3 items,
            // position 5 gives footer 0.
            View footerContainer = footerViews.get(position - items.size() - headerViews.size());
            attachView((ContainerViewHolder) holder, footerContainer);
        } else {
            // Listeners are set again on every content bind, replacing the ones a recycled row
            // carried before.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "d8c97e0917af6a2fd5043eefbd71089b", new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "d8c97e0917af6a2fd5043eefbd71089b", new Class[]{View.class}, Void.TYPE);
                    } else if (itemClickListener != null) {
                        // Reads the holder's position at click time rather than the bound
                        // position, so a row that moved since binding reports its current index.
                        // getAdapterPosition gives -1 while an update is pending, and the range
                        // check then drops the click, as it does for a position outside the items.
                        int itemPosition = holder.getAdapterPosition() - headerViews.size();
                        if (itemPosition >= 0 && itemPosition < items.size()) {
                            itemClickListener.onItemClick(v, itemPosition, items.get(itemPosition));
                        }
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public boolean onLongClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "5a7480c8d590c90c88522e7b1f5f39a1", new Class[]{View.class}, Boolean.TYPE)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "5a7480c8d590c90c88522e7b1f5f39a1", new Class[]{View.class}, Boolean.TYPE)).booleanValue();
                    }
                    if (itemClickListener != null) {
                        int itemPosition = holder.getAdapterPosition() - headerViews.size();
                        if (itemPosition >= 0 && itemPosition < items.size()) {
                            itemClickListener.onLongItemClick(v, itemPosition, items.get(itemPosition));
                        }
                    }
                    // The long click is always consumed
                    return true;
                }
            });

            // Converts the adapter position to an item index: position 3 with 2 headers binds
            // items.get(1) and passes index 1.
            int itemPosition = position - headerViews.size();
            bindItem((CommonViewHolder) holder, items.get(itemPosition), itemPosition);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Header when position is below the header count, footer when it is at or past headers
        // plus items, content otherwise. With 2 headers, 3 items and 1 footer, positions 0 and 1
        // give 1, positions 2 to 4 give 0, and position 5 gives Integer.MIN_VALUE.
        return PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false, "bf6f5d16f2e9868d9fab6a8cc507cd23", new Class[]{Integer.TYPE}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect, false, "bf6f5d16f2e9868d9fab6a8cc507cd23", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue() : (position >= headerViews.size() || position >= headerViews.size() + items.size()) ? position >= headerViews.size() + items.size() ? Integer.MIN_VALUE : 0 : 1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (PatchProxy.isSupport(new Object[]{recyclerView}, this, patchRedirect, false, "2315b9809cd1a41ebbe21fcc1a240a1f", new Class[]{RecyclerView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{recyclerView}, this, patchRedirect, false, "2315b9809cd1a41ebbe21fcc1a240a1f", new Class[]{RecyclerView.class}, Void.TYPE);
            return;
        }
        super.onAttachedToRecyclerView(recyclerView);
        // The span lookup is installed only if a GridLayoutManager is already set when the adapter
        // attaches; a layout manager set afterwards gets none.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;

            // Header and footer rows take the whole row of the grid
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public int getSpanSize(int position) {
                    // With a span count of 3, each content item takes 1 of the 3 cells, while a
                    // header or footer takes all 3.
                    return PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false, "9250feb380e678272af4019b0a146414", new Class[]{Integer.TYPE}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect, false, "9250feb380e678272af4019b0a146414", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue() : getItemViewType(position) == TYPE_CONTENT ? 1 : gridLayoutManager.getSpanCount();
                }
            });
        }
    }

    /**
     * A View can have only one parent, so the view is first detached from its old container, often
     * another recycled holder, and the container is emptied so it never shows two views. A null
     * view leaves the container as it was.
     */
    private void attachView(ContainerViewHolder holder, View view) {
        if (PatchProxy.isSupport(new Object[]{holder, view}, this, patchRedirect, false, "f29f4c9305741d29744d5696d5a420b4", new Class[]{ContainerViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, view}, this, patchRedirect, false, "f29f4c9305741d29744d5696d5a420b4", new Class[]{ContainerViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();

            if (parent != null) {
                parent.removeView(view);
            }

            holder.container.removeAllViews();
            holder.container.addView(view);
        }
    }

    public void addHeader(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "9180fca5e0600c850d19a43ad637bc4b", new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "9180fca5e0600c850d19a43ad637bc4b", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Duplicate headers are ignored; a new header goes last among the headers, so its position
        // is the new header count minus one.
        if (!headerViews.contains(view)) {
            this.headerViews.add(view);
            notifyItemInserted(headerViews.size() - 1);
        }
    }

    public void removeHeader(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "d429de0fb8f355b66949dd110b96e800", new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "d429de0fb8f355b66949dd110b96e800", new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (headerViews.contains(view)) {
            // The index is read before the view leaves the list, since indexOf would give -1
            // afterwards.
            notifyItemRemoved(headerViews.indexOf(view));
            headerViews.remove(view);
        }
    }

    public void setFooter(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "166792f2452c1b65dd2a7d1c31661f3f", new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "166792f2452c1b65dd2a7d1c31661f3f", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Keeps at most one footer: any earlier footer is dropped and the new one is reported as
        // inserted at the last position, for example 5 with 2 headers and 3 items.
        footerViews.clear();
        footerViews.add(view);
        notifyItemInserted(headerViews.size() + items.size() + footerViews.size() - 1);
    }

    public void removeFooter(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "8a06d1af7e40e25e1aa938aa1de73637", new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "8a06d1af7e40e25e1aa938aa1de73637", new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (footerViews.contains(view)) {
            // The footer's position is the header count plus the item count plus its index among
            // the footers.
            notifyItemRemoved(headerViews.size() + items.size() + footerViews.indexOf(view));
            footerViews.remove(view);
        }
    }

    /**
     * Returns the live backing list; changes made through it are not notified.
     */
    public List<T> getItems() {
        return this.items;
    }

    public int addAll(List<T> newItems) {
        if (PatchProxy.isSupport(new Object[]{newItems}, this, patchRedirect, false, "83ea53d0a639394266b88cb9273872a7", new Class[]{List.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{newItems}, this, patchRedirect, false, "83ea53d0a639394266b88cb9273872a7", new Class[]{List.class}, Integer.TYPE)).intValue();
        }
        // A null list changes nothing and returns 0; otherwise the whole list is redrawn and the
        // new item count is returned, for example 3 items plus 2 new ones gives 5.
        if (newItems == null) {
            return 0;
        }
        items.addAll(newItems);
        notifyDataSetChanged();

        return items.size();
    }

    /**
     * Adds to the end without notifying RecyclerView; the caller must send the matching notify
     * call, keeping in mind that adapter positions are item indices plus the header count.
     */
    public void addItem(T item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, patchRedirect, false, "4bcb2c51eaacd8e5d8a8cf1c832d7c7c", new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, patchRedirect, false, "4bcb2c51eaacd8e5d8a8cf1c832d7c7c", new Class[]{Object.class}, Void.TYPE);
        } else {
            this.items.add(item);
        }
    }

    /**
     * index counts items only, not headers; no notification is sent.
     */
    public void insertItem(int index, T item) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index), item}, this, patchRedirect, false, "115f292f5b03d770189b479162b42248", new Class[]{Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index), item}, this, patchRedirect, false, "115f292f5b03d770189b479162b42248", new Class[]{Integer.TYPE, Object.class}, Void.TYPE);
        } else {
            this.items.add(index, item);
        }
    }

    /**
     * Appends without notifying, unlike addAll, which redraws the whole list.
     */
    public void appendItems(List<T> newItems) {
        if (PatchProxy.isSupport(new Object[]{newItems}, this, patchRedirect, false, "9d05699712db0fc2fcf1efb033c7aac5", new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{newItems}, this, patchRedirect, false, "9d05699712db0fc2fcf1efb033c7aac5", new Class[]{List.class}, Void.TYPE);
        } else {
            items.addAll(newItems);
        }
    }

    /**
     * index counts items only, not headers; no notification is sent.
     */
    public void insertItems(int index, List<T> newItems) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index), newItems}, this, patchRedirect, false, "eb006d0f3527ff49e4b9ec8766c71c3b", new Class[]{Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index), newItems}, this, patchRedirect, false, "eb006d0f3527ff49e4b9ec8766c71c3b", new Class[]{Integer.TYPE, List.class}, Void.TYPE);
        } else {
            items.addAll(index, newItems);
        }
    }

    /**
     * index counts items only; an index outside the items throws from List.remove, and no
     * notification is sent.
     */
    public void removeItem(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, patchRedirect, false, "012dee213e46614180217afbcc42f902", new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, patchRedirect, false, "012dee213e46614180217afbcc42f902", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            items.remove(index);
        }
    }

    /**
     * Empties the items but keeps headers and footers; no notification is sent.
     */
    public void clearItems() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "08c086ca2f87266bb936d27a38021e9d", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "08c086ca2f87266bb936d27a38021e9d", new Class[0], Void.TYPE);
        } else {
            this.items.clear();
        }
    }

    @Override
    public int getItemCount() {
        // The total is headers plus items plus footers, matching the position ranges used by
        // getItemViewType.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6cabb52d5a62ad3a9df639e016959b57", new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6cabb52d5a62ad3a9df639e016959b57", new Class[0], Integer.TYPE)).intValue() : headerViews.size() + items.size() + footerViews.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the adapter position as the id, so an id belongs to a slot rather than an item and
        // changes when items shift.
        return position;
    }

    public boolean getEmptyViewEnabled() {
        return this.emptyViewEnabled;
    }

    public void setEmptyViewEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "b5c4eb023580de9c79582cddfc144ba4", new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "b5c4eb023580de9c79582cddfc144ba4", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (this.emptyViewEnabled != enabled) {
            this.emptyViewEnabled = enabled;
            notifyDataSetChanged();
        }
    }

    /**
     * Called for each content row with the item and its index in items, not its adapter position.
     */
    public abstract void bindItem(CommonViewHolder holder, T item, int position);
}
