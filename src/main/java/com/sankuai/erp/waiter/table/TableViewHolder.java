package com.sankuai.erp.waiter.table;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.util.TimeUtils;

import java.util.ArrayList;
import java.util.Locale;

public class TableViewHolder extends RecyclerView.ViewHolder {
    /**
     * Returned by TableAdapter2.getItemViewType and used here to choose which views exist.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_HEADER = 1;

    private int viewType;
    private TextView itemNameView;
    private ImageView statusView;
    private TextView numberView;
    private TextView timeView;
    private ImageView promoteView;
    private TextView headerNameView;

    private final static int ICON_ORDER = R.mipmap.ic_table_order;
    private final static int ICON_CHECKOUT = R.mipmap.ic_table_checkout;
    private final static int ICON_CLEAR = R.mipmap.ic_table_clear;

    public TableViewHolder(View itemView, int viewType) {
        super(itemView);
        this.viewType = viewType;

        // Header holders have only headerNameView, and item holders leave it null.
        if (viewType == TYPE_HEADER) {
            headerNameView = (TextView) itemView.findViewById(R.id.tv_name);
        } else {
            itemNameView = (TextView) itemView.findViewById(R.id.tv_name);
            statusView = (ImageView) itemView.findViewById(R.id.iv_status);
            numberView = (TextView) itemView.findViewById(R.id.tv_number);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            promoteView = (ImageView) itemView.findViewById(R.id.iv_promote);
        }
    }

    public void bind(TableItem tableItem) {
        if (tableItem != null) {
            if (viewType == TYPE_ITEM) {
                boolean isShareTable = tableItem.isShareTable();
                if (isShareTable) {
                    // Holders are recycled, so both branches reset the background and promoteView,
                    // which a previous bind may have changed.
                    itemView.setBackgroundResource(R.drawable.w_table_virtual_bg_selector);

                    promoteView.setVisibility(View.VISIBLE);
                    promoteView.setBackgroundResource(R.mipmap.ic_table_share_prompt);

                    ArrayList<TableItem> tableItems = tableItem.getItems();

                    // 虚拟共享台显示状态计算，多个状态优先级：未结账 > 待点单 > 待清台
                    TableItem fakeTableItem = new TableItem(tableItems.get(0));

                    // Priority level reached so far: 3 for the codes setStatusIcon shows as
                    // checkout (200, 250, 400), 2 for the order code 100, and 1 for the clear
                    // codes (300, 500, 600). Only a strictly higher level replaces the status, so
                    // the first sub item at the top level wins. For example, 300, 100, 500 ends at
                    // 100. If no sub item matches, the status taken from the first sub item stays.
                    int statusLevel = 0;
                    for (TableItem item : tableItems) {
                        if (item.getOrderStatus() == 250 || item.getOrderStatus() == 200 || item.getOrderStatus() == 400) {
                            if (statusLevel < 3) {
                                fakeTableItem.setOrderStatus(item.getOrderStatus());
                                statusLevel = 3;
                            }
                        } else if (item.getOrderStatus() == 100) {
                            if (statusLevel < 2) {
                                fakeTableItem.setOrderStatus(item.getOrderStatus());
                                statusLevel = 2;
                            }
                        } else if (item.getOrderStatus() == 600 || item.getOrderStatus() == 500
                                || item.getOrderStatus() == 300) {
                            if (statusLevel < 1) {
                                fakeTableItem.setOrderStatus(item.getOrderStatus());
                                statusLevel = 1;
                            }
                        }
                    }

                    bindItem(fakeTableItem);
                } else {
                    promoteView.setVisibility(View.GONE);

                    itemView.setBackgroundResource(R.drawable.w_table_bg_selector);

                    bindItem(tableItem);
                }
            } else {
                // A header row shows only its area name.
                headerNameView.setText(tableItem.getAreaName());
            }

            itemView.setTag(tableItem);
        }
    }

    private void bindItem(TableItem tableItem) {
        // A non-zero virtual number adds it as a suffix to the name, for example "ABCD..-2".
        // Otherwise the name is only cut to 6 characters.
        boolean isVirtualTable = tableItem.getVirtualNum() != 0;
        String tableName = isVirtualTable ? TableNoFormatter.formatWithSuffix(tableItem.getName(), tableItem.getVirtualNum())
                                          : TableNoFormatter.abbreviate(tableItem.getName());
        itemNameView.setText(tableName);
        // Shown as customers over seats, for example "3/4".
        numberView.setText(String.format(Locale.getDefault(), "%d/%d", tableItem.getCustomersCount(), tableItem.getSeats()));

        // Status 2 shows the time elapsed since the table was opened. The other branch clears the
        // text left by a recycled holder, and both branches show the status icon.
        if (tableItem.getStatus() == 2) {
            timeView.setText(TimeUtils.formatElapsedTime(tableItem.getOpenTableTime()));
            statusView.setVisibility(View.VISIBLE);

            setStatusIcon(tableItem.getOrderStatus());
        } else {
            timeView.setText(null);
            statusView.setVisibility(View.VISIBLE);

            setStatusIcon(tableItem.getOrderStatus());
        }
    }

    /**
     * Several codes share an icon: 200, 250 and 400 show checkout, 300, 500 and 600 show clear,
     * and 100 shows order. Any other code clears the image, which removes the icon left by a
     * recycled holder.
     */
    private void setStatusIcon(int status) {
        switch (status) {
            case 200:
                statusView.setImageResource(ICON_CHECKOUT);
                statusView.setContentDescription("未结账");
                break;
            case 250:
                statusView.setImageResource(ICON_CHECKOUT);
                statusView.setContentDescription("未结账");
                break;
            case 300:
                statusView.setImageResource(ICON_CLEAR);
                statusView.setContentDescription("待清台");
                break;
            case 500:
                statusView.setImageResource(ICON_CLEAR);
                statusView.setContentDescription("待清台");
                break;
            case 600:
                statusView.setImageResource(ICON_CLEAR);
                statusView.setContentDescription("待清台");
                break;
            case 100:
                statusView.setImageResource(ICON_ORDER);
                statusView.setContentDescription("待点单");
                break;
            case 400:
                statusView.setImageResource(ICON_CHECKOUT);
                statusView.setContentDescription("未结账");
                break;
            default:
                statusView.setImageBitmap(null);
                statusView.setContentDescription("空闲");
                break;
        }
    } 

}
