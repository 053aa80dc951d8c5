/*
 * Feeds an order's rows to a RecyclerView, picking a holder for each row from the OrderItem type,
 * the collapsed flag and the selected position. setItems keeps the source list and copies it into
 * displayItems, which all binding reads. restoreItems refills that copy after filterByOperation
 * has pruned it. Once items are set, one extra footer row follows the data rows. Selection lives
 * in selectedItems, which is handed to each dish cell at bind time, and most state changes call
 * notifyDataSetChanged.
 */
package com.sankuai.erp.waiter.ordernew.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.erp.waiter.ordernew.OperationItem;
import com.sankuai.erp.waiter.ordernew.OrderItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import core.utils.CollectionUtils;

public class DishListAdapter extends RecyclerView.Adapter {

    public static final int TYPE_NONE = -1;

    public static final int TYPE_SIMPLE = 256;

    public static final int TYPE_OPERATION = 257;

    public static final int TYPE_ITEM = 258;

    public static final int TYPE_HEADER = 259;

    public static final int TYPE_FOOTER_MSG = 260;

    public static final int TYPE_FOOTER = 261;


    /**
     * List passed to setItems, kept so the display copy can be rebuilt after filtering.
     */
    private List<OrderItem> sourceItems;

    /**
     * Rows actually shown; filtering removes entries from this copy only, so sourceItems stays
     * whole.
     */
    private List<OrderItem> displayItems;

    /**
     * When true, every data row is typed as a simple dish cell, so no header, group, message or
     * operation cells appear.
     */
    private boolean collapsed;

    private DishListCellBaseHolder.DishSelectListener operationListener;

    /**
     * Position that shows the operation cell, or -1 for none; setItems resets it.
     */
    private int selectedPosition;

    /**
     * The same list object goes to every dish cell in bind, so cell selection and the totals below
     * read one list.
     */
    private List<OrderItem> selectedItems;

    public DishListAdapter() {
        selectedPosition = -1;
        selectedItems = new ArrayList<>();
    }


    public void setItems(List<OrderItem> items) {
        sourceItems = items;
        displayItems = new ArrayList<>();
        displayItems.addAll(items);
        selectedPosition = -1;
        selectedItems.clear();
        notifyDataSetChanged();
    }

    public void setOperationListener(DishListCellBaseHolder.DishSelectListener listener) {
        operationListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            return new DishItemHolder(parent.getContext());
        }

        if (viewType == TYPE_HEADER) {
            return new HeaderHolder(parent);
        }

        if (viewType == TYPE_FOOTER_MSG) {
            return new OrderMsgHolder(parent);
        }

        if (viewType == TYPE_FOOTER) {
            return new PlaceholderViewHolder(parent);
        }

        // Both dish cell kinds wrap the same inflated layout and differ only in holder class.
        View view = DishListCellBaseHolder.createView(parent);
        switch (viewType) {
            case TYPE_SIMPLE:
                holder = new DishListCellSimpleHolder(view);
                break;

            case TYPE_OPERATION:
                holder = new DishListCellOperationHolder(view);
                break;

            default:
                break;
        }
        // The listener is set at creation, so a listener changed later reaches only holders
        // created after the change.
        if (holder != null) {
            ((DishListCellBaseHolder) holder).setDishSelectListener(operationListener);
        }
        return holder;
    }

    /**
     * A divider shows only when the next row is a dish cell. With two data rows, position 0 gets
     * NORMAL if row 1 is simple or operation, and position 1 gets NONE because row 2 is the
     * footer.
     */
    private DishListCellBaseHolder.DividerType getDividerType(int position) {
        if (position >= getItemCount() - 1) {
            return DishListCellBaseHolder.DividerType.NONE;
        }
        int type = getItemViewType(position + 1);
        if (type == TYPE_SIMPLE || type == TYPE_OPERATION) {
            return DishListCellBaseHolder.DividerType.NORMAL;
        }
        return DishListCellBaseHolder.DividerType.NONE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DishListCellBaseHolder) {
            DishListCellBaseHolder base = (DishListCellBaseHolder) holder;
            // Collapsed state and the shared selection list are pushed on every bind, since
            // RecyclerView reuses holders across rows.
            base.setCollapsed(collapsed);
            base.bind(displayItems.get(position), selectedItems);
            base.setDividerType(getDividerType(position));
        } else if (holder instanceof DishItemHolder) {
            DishItemHolder itemHolder = (DishItemHolder) holder;
            OrderItem item = displayItems.get(position);
            itemHolder.bind(item);
        } else if (holder instanceof OrderMsgHolder) {
            OrderMsgHolder orderMsgHolder = (OrderMsgHolder) holder;
            OrderItem item = displayItems.get(position);
            orderMsgHolder.bind(item);
        } else if (holder instanceof HeaderHolder) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            OrderItem item = displayItems.get(position);
            headerHolder.bind(item);
        }
    }

    @Override
    public int getItemCount() {
        if (displayItems != null) {
            // The extra row is the footer placeholder: three items give a count of four, with
            // position 3 as the footer.
            return displayItems.size() + 1;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Checked first because displayItems has no entry at the footer position.
        if (position == displayItems.size()) {
            return TYPE_FOOTER;
        }

        if (!collapsed) {
            OrderItem item = displayItems.get(position);
            if (item != null) {
                // Type 2 maps to a group row, 0 to the header and 3 to the order message; any
                // other type falls through to the dish cells.
                if (item.type == 2) {
                    return TYPE_ITEM;
                }
                if (item.type == 0) {
                    return TYPE_HEADER;
                }
                if (item.type == 3) {
                    return TYPE_FOOTER_MSG;
                }
            }
            // Only an expanded row can become the operation cell; a selectedPosition of -1 never
            // matches.
            if (position == selectedPosition) {
                return TYPE_OPERATION;
            }
        }
        return TYPE_SIMPLE;
    }

    public void setCollapsed(boolean flag) {
        collapsed = flag;
        // Expanding rebuilds displayItems from sourceItems and drops any filter; collapsing keeps
        // the current rows.
        if (!collapsed) {
            restoreItems();
        }
        notifyDataSetChanged();
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    private void restoreItems() {
        if (displayItems == null || sourceItems == null) {
            return;
        }
        displayItems.clear();
        displayItems.addAll(sourceItems);
    }

    public int getSelectedTotal() {
        int total = 0;
        // Sums dish counts, so two selections with counts 2 and 3 give 5; each selected item needs
        // a non-null dish.
        if (!CollectionUtils.isEmpty(selectedItems)) {
            for (OrderItem item : selectedItems) {
                total += item.dish.getCount();
            }
        }
        return total;
    }

    public int getSelectedSize() {
        int size = 0;
        if (!CollectionUtils.isEmpty(selectedItems)) {
            size = selectedItems.size();
        }
        return size;
    }

    public void selectAll(boolean selected) {
        selectedItems.clear();
        if (selected) {
            // Copies every current display row into the selection; passing false leaves it empty.
            for (OrderItem item : displayItems) {
                selectedItems.add(item);
            }
        }
        notifyDataSetChanged();
    }

    public void selectPosition(int position) {
        // Choosing the selected position again clears it, so calling with 4 twice ends at -1.
        if (position != selectedPosition) {
            selectedPosition = position;
        } else {
            selectedPosition = -1;
        }
        notifyDataSetChanged();
    }

    public void filterByOperation(OperationItem item) {
        // Starts from the full list so successive filters do not compound, and clears the
        // selection because rows may disappear.
        restoreItems();
        if (displayItems == null) {
            return;
        }
        selectedItems.clear();
        for (Iterator<OrderItem> iter = displayItems.iterator(); iter.hasNext(); ) {
            OrderItem d = iter.next();
            // keep only dish entries that the given operation may act on
            boolean keep = isFlagged(d) && !d.dish.hasFlag(16);
            // Only the transfer operation also drops dishes with flag 64; other operations keep
            // them.
            keep = keep && (item != OperationItem.TRANSFER_DISH || !d.dish.hasFlag(64));
            if (!keep) {
                iter.remove();
            }
        }
    }

    /**
     * Type 1 marks a plain dish row; null entries count as not flagged and are removed by the
     * filter.
     */
    private boolean isFlagged(OrderItem item) {
        return item != null && 1 == item.type;
    }

    /**
     * Returns the live list, not a copy, so callers see later selection changes.
     */
    public List<OrderItem> getSelectedItems() {
        return this.selectedItems;
    }
}
