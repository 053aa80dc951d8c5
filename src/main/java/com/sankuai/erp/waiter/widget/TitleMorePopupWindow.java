/*
 * A drop-down menu popup whose rows are string resources picked by a type code at construction:
 * buildMenuItems fills the item list, then initView inflates a ListView and binds an inner adapter
 * over that same list. toggle opens the popup under an anchor view or closes it if it is already
 * open. Clicking a row that was not marked disabled through setDisabledPositions closes the popup
 * and hands that row's string resource id to the listener. Disabled positions live in the adapter
 * and affect only how rows look and whether clicks count; the set of items is fixed once built.
 */
package com.sankuai.erp.waiter.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.BaseApplication;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.DisplayUtils;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.base.FeatureSwitch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TitleMorePopupWindow extends PopupWindow implements AdapterView.OnItemClickListener {
    /**
     * Type codes for the constructor; any other value builds an empty menu.
     */
    public static final int TYPE_ORDER_ACTIONS = 100;
    public static final int TYPE_TABLE_ACTIONS = 101;
    /**
     * Passed as the x of showAtLocation; with END gravity it is measured in from the right edge of
     * the window.
     */
    public static final int xOffset = 12;
    public static final int yOffset = -10;
    private static final String TAG = "TitleMorePopupWindow";
    public static ChangeQuickRedirect patchRedirect;
    private MenuAdapter adapter;
    private ListView listView;
    private OnItemSelectListener listener;
    /**
     * The same list instance is handed to the adapter, so a clicked position indexes directly into
     * it.
     */
    private List<MenuItem> menuItems;

    public TitleMorePopupWindow(int type) {
        if (PatchProxy.isSupportConstructor(new Object[]{new Integer(type)}, this, patchRedirect, false, "2b37292d6bdef0d5d8e8f852e972260c", new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, patchRedirect, false, "2b37292d6bdef0d5d8e8f852e972260c", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Order matters: initView gives the adapter this list, so the items must be built first.
        buildMenuItems(type);
        initView();
    }

    private void buildMenuItems(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, patchRedirect, false, "c825537495f44c5c34f29482da87161b", new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, patchRedirect, false, "c825537495f44c5c34f29482da87161b", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Creates the list on first use and otherwise empties it, so items never pile up across
        // calls.
        if (this.menuItems == null) {
            this.menuItems = new ArrayList<>();
        } else {
            this.menuItems.clear();
        }
        switch (type) {
            case TYPE_ORDER_ACTIONS:
                this.menuItems.add(new MenuItem(R.string.w_clear_all));
                this.menuItems.add(new MenuItem(R.string.w_serve_later));
                return;
            // The merge-table row is added only when the feature switch reports merge table as not
            // enabled, which shifts later rows. Example: with that row present the menu has five
            // items and change-table sits at position 3; without it there are four and
            // change-table is at position 2. Callers of setDisabledPositions must use the
            // positions of the menu actually built.
            case TYPE_TABLE_ACTIONS:
                this.menuItems.add(new MenuItem(R.string.w_order_more_urge_dish));
                // The true flag shows a divider under this row.
                this.menuItems.add(new MenuItem(R.string.transfer_dish, true));
                if (!FeatureSwitch.getInstance().isMergeTableEnabled()) {
                    this.menuItems.add(new MenuItem(R.string.merge_table));
                }
                this.menuItems.add(new MenuItem(R.string.change_table, true));
                this.menuItems.add(new MenuItem(R.string.w_order_more_merge_order));
                return;
            default:
                return;
        }
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "69321c01f5e4ac5cecb846aa8dfb691e", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "69321c01f5e4ac5cecb846aa8dfb691e", new Class[0], Void.TYPE);
            return;
        }
        // The layout's root view is the ListView itself, hence the cast; it is inflated from the
        // application context with no parent.
        View inflate = LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.w_popwindow_more, (ViewGroup) null);
        this.listView = (ListView) inflate;
        this.adapter = new MenuAdapter(this.menuItems);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(this);
        setContentView(inflate);
        // Fixed width of 90 dp converted to pixels; height wraps the rows.
        setWidth(DisplayUtils.dp2px(BaseApplication.getInstance(), 90.0f));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set alongside focusable and outside-touchable, so a touch
        // outside the popup closes it.
        setBackgroundDrawable(new ColorDrawable(BaseApplication.getInstance().getResources().getColor(R.color.platform_transparent)));
        setFocusable(true);
        setOutsideTouchable(true);
        // Applies the size and flag changes made above to the popup.
        update();
    }

    /**
     * Positions are indexes into the menu items and replace any earlier set rather than adding to
     * it; calling with no arguments gives an empty list, so every row is enabled again.
     */
    public void setDisabledPositions(Integer... positions) {
        if (PatchProxy.isSupport(new Object[]{positions}, this, patchRedirect, false, "705f3804c793060a626b3fd09a433d16", new Class[]{Integer[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{positions}, this, patchRedirect, false, "705f3804c793060a626b3fd09a433d16", new Class[]{Integer[].class}, Void.TYPE);
        } else if (this.adapter != null) {
            this.adapter.setDisabled(Arrays.asList(positions));
        }
    }

    private void showAt(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "100f4bb3882d5f7799fba1b76ecbdc30", new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "100f4bb3882d5f7799fba1b76ecbdc30", new Class[]{View.class}, Void.TYPE);
            return;
        }
        int width = view.getWidth();
        int dimensionPixelOffset = (BaseApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.view_size_90) - width) * -1;
        int[] location = new int[2];
        // y is the anchor's bottom edge on screen, moved up 10 px. Example: an anchor whose top is
        // at 50 px with height 96 px gives y = 50 + 96 - 10 = 136.
        view.getLocationOnScreen(location);
        int height = location[1] + view.getHeight() + -10;
        ErpLog.debug("PopupWindow", "y=" + height);
        // The anchor's context must be an Activity for this cast; the popup is placed against the
        // decor view with TOP|END gravity, so y counts from the top of the window and x from its
        // right edge.
        showAtLocation(((Activity) view.getContext()).getWindow().getDecorView(), Gravity.TOP | Gravity.END, xOffset, height);
    }

    public void toggle(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "2e8d3795277c101b11c215f779677e1c", new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "2e8d3795277c101b11c215f779677e1c", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Any exception from showing or dismissing, such as the Activity cast failing, is only
        // logged, and the popup state is left as it was.
        try {
            if (!isShowing()) {
                showAt(view);
            } else {
                dismiss();
            }
        } catch (Exception e) {
            ErpLog.trace(TAG, e.toString());
        }
    }

    public void setListener(OnItemSelectListener onItemSelectListener) {
        this.listener = onItemSelectListener;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, patchRedirect, false, "20d06d2dada344a8e1e9aae65406abab", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, patchRedirect, false, "20d06d2dada344a8e1e9aae65406abab", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
        } else if (this.adapter == null || this.adapter.isPositionEnabled(position)) {
            dismiss();
            if (this.listener != null) {
                this.listener.onItemSelected(this.menuItems.get(position).textRes);
            }
        }
    }

    private class MenuAdapter extends BaseAdapter {
        public static ChangeQuickRedirect patchRedirect;
        /**
         * Null until setDisabled is called, meaning no position is disabled.
         */
        private List<Integer> disabledPositions;
        /**
         * Shares the outer window's list rather than a copy.
         */
        private List<MenuItem> menuItems;

        public MenuAdapter(List<MenuItem> list) {
            if (PatchProxy.isSupportConstructor(new Object[]{TitleMorePopupWindow.this, list}, this, patchRedirect, false, "5cd681cba703e9228e70ce58939392a0", new Class[]{TitleMorePopupWindow.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TitleMorePopupWindow.this, list}, this, patchRedirect, false, "5cd681cba703e9228e70ce58939392a0", new Class[]{TitleMorePopupWindow.class, List.class}, Void.TYPE);
                return;
            }
            this.menuItems = list;
        }

        public void setDisabled(List<Integer> list) {
            if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "e3e2d460b43d774ac4d3e0313220a27e", new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "e3e2d460b43d774ac4d3e0313220a27e", new Class[]{List.class}, Void.TYPE);
                return;
            }
            // Stores the given list as is; the outer window passes a list built from its varargs.
            this.disabledPositions = list;
            // Makes the list view rebind its rows, so the new enabled states show at once.
            notifyDataSetChanged();
        }

        public boolean isPositionEnabled(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false, "74b49ecc928c5da88f374b8693e089cf", new Class[]{Integer.TYPE}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect, false, "74b49ecc928c5da88f374b8693e089cf", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
            }
            // Boxes the position so contains compares Integer values; a null list means nothing is
            // disabled.
            if (this.disabledPositions == null || !this.disabledPositions.contains(Integer.valueOf(position))) {
                return true;
            }
            return false;
        }

        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6d5efb6187b8aab11d871b5d43658955", new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6d5efb6187b8aab11d871b5d43658955", new Class[0], Integer.TYPE)).intValue();
            }
            if (this.menuItems != null) {
                return this.menuItems.size();
            }
            return 0;
        }

        public MenuItem getMenuItem(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false, "f9dbb1cdf7e8711dcf48aa2c0dedf862", new Class[]{Integer.TYPE}, MenuItem.class)) {
                return (MenuItem) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect, false, "f9dbb1cdf7e8711dcf48aa2c0dedf862", new Class[]{Integer.TYPE}, MenuItem.class);
            }
            return this.menuItems.get(position);
        }

        public Object getItem(int position) {
            return getMenuItem(position);
        }

        public long getItemId(int position) {
            return (long) position;
        }

        public View getView(int position, View view, ViewGroup viewGroup) {
            MenuItemHolder menuItemHolder;
            MenuItem menuItem;
            if (PatchProxy.isSupport(new Object[]{new Integer(position), view, viewGroup}, this, patchRedirect, false, "ba801659ebda60aad2bc638e7526a02e", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), view, viewGroup}, this, patchRedirect, false, "ba801659ebda60aad2bc638e7526a02e", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            MenuItem item = getMenuItem(position);
            // Same rule as isPositionEnabled, worked out here for the row being bound.
            boolean enabled = this.disabledPositions == null || !this.disabledPositions.contains(Integer.valueOf(position));
            // A new holder inflates a row and sets itself as the root's tag; a recycled view gives
            // its holder back through getTag.
            if (view == null) {
                MenuItemHolder createdHolder = new MenuItemHolder(viewGroup.getContext());
                view = createdHolder.root;
                menuItemHolder = createdHolder;
                menuItem = item;
            } else {
                menuItemHolder = (MenuItemHolder) view.getTag();
                menuItem = item;
            }
            // bind sets the text, the enabled state and the divider every time, so a recycled row
            // never keeps the state of a previous position.
            menuItemHolder.bind(menuItem, enabled);
            return view;
        }

        private class MenuItemHolder {
            public static ChangeQuickRedirect patchRedirect;
            public TextView label;
            public View root;
            public View divider;

            public MenuItemHolder(Context context) {
                if (PatchProxy.isSupportConstructor(new Object[]{TitleMorePopupWindow.this, context}, this, patchRedirect, false, "163daba3fcef080a9038a29ece31fef1", new Class[]{TitleMorePopupWindow.class, Context.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{TitleMorePopupWindow.this, context}, this, patchRedirect, false, "163daba3fcef080a9038a29ece31fef1", new Class[]{TitleMorePopupWindow.class, Context.class}, Void.TYPE);
                    return;
                }
                // The holder stores itself as the tag so getView can get it back from a recycled
                // row.
                this.root = View.inflate(context, R.layout.w_more_popup_item, null);
                this.label = (TextView) this.root.findViewById(R.id.tv_menu_txt);
                this.divider = this.root.findViewById(R.id.divider);
                this.root.setTag(this);
            }

            public void bind(MenuItem menuItem, boolean enabled) {
                if (PatchProxy.isSupport(new Object[]{menuItem, new Byte(enabled ? (byte) 1 : 0)}, this, patchRedirect, false, "c24063b888ac32649f3488b89428221b", new Class[]{MenuItem.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{menuItem, new Byte(enabled ? (byte) 1 : 0)}, this, patchRedirect, false, "c24063b888ac32649f3488b89428221b", new Class[]{MenuItem.class, Boolean.TYPE}, Void.TYPE);
                    return;
                }
                // Enabling the label changes only how the row looks; clicks on disabled rows are
                // filtered in onItemClick.
                this.label.setEnabled(enabled);
                this.label.setText(menuItem.textRes);
                this.divider.setVisibility(menuItem.showDivider ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Receives the string resource id of the chosen item, the same id used for its label.
     */
    public interface OnItemSelectListener {
        void onItemSelected(int textResId);
    }

    /**
     * One menu row: its label's string resource id and whether a divider is drawn under it; rows
     * built with the one-argument constructor have no divider.
     */
    private class MenuItem {
        public boolean showDivider;
        public int textRes;

        MenuItem(@StringRes int textResId) {
            this(textResId, false);
        }

        MenuItem(@StringRes int textResId, boolean withDivider) {
            this.textRes = textResId;
            this.showDivider = withDivider;
        }
    }
}
