/*
 * Shows a bottom-anchored, full-width list dialog whose rows, optional header and optional footer
 * are all configured through the nested ActionSheetBuilder. Callers chain builder setters and call
 * build(), which hands the builder to a private constructor. onCreate then reads that builder to
 * pick the list adapter, attach header and footer views, route item clicks to the
 * ItemClickListener and place the window at the bottom of the screen. Without a custom adapter,
 * ActionSheetAdapter renders the builder's ActionSheetItem list, each row showing its text and
 * reporting its id.
 */
package core.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import core.support.R;
import core.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ActionSheetDialog extends Dialog {
    /**
     * Configuration read by onCreate, addHeader, addFooter and the default adapter; stored here
     * only by the private constructor that build() uses.
     */
    private ActionSheetBuilder builder;

    /**
     * 创建一个 {@link ActionSheetDialog}对象 .
     *
     * @param context 上下文对象.
     */
    public ActionSheetDialog(@NonNull Context context) {
        this(context, R.style.Style_ActionSheetDialog);
    }

    /**
     * 创建一个ActionSheetDialog对象.
     *
     * @param context  上下文对象.
     * @param theme 自定义style.
     */
    public ActionSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    /**
     * 创建一个ActionSheetDialog对象.
     *
     * @param context        上下文对象.
     * @param cancelable     是否可取消.
     * @param cancelListener 取消时的回调.
     */
    protected ActionSheetDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Used by ActionSheetBuilder.build(); builder.context at build time becomes the dialog's
     * context, with the default action-sheet style applied through the one-argument constructor.
     */
    private ActionSheetDialog(ActionSheetBuilder builder) {
        this(builder.context);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.layout_action_sheet_dialog);
        ListView listView = (ListView) findViewById(R.id.list_view);
        // A custom adapter from setAdapter wins; otherwise rows come from builder.items.
        listView.setAdapter(builder.adapter == null ? new ActionSheetAdapter() : builder.adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (builder.itemClickListener != null) {
                    builder.itemClickListener.onItemClick2(ActionSheetDialog.this, position, id);
                }
                // Dismissal runs after the listener and only when setDismissOnItemClick(true) was
                // called; by default the dialog stays open after an item click.
                if (builder.dismissOnItemClick) {
                    dismiss();
                }
            }
        });
        addHeader(listView);
        addFooter(listView);

        Window window = getWindow();
        if (window != null) {
            // Anchors the dialog to the bottom edge, stretched to the window's width and only as
            // tall as its content, then applies the action-sheet enter and exit animation.
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;

            window.setAttributes(params);
            window.setWindowAnimations(R.style.ActionSheetWindowAnimation);
        }
    }

    /**
     * Adds at most one header, choosing in priority order a layout resource (any id above 0, since
     * 0 means unset), then a supplied view, then the default header showing the title, whose
     * layout root must be a TextView. With none of these, or with showHeader false, no header is
     * added. Whichever view is used gets headerListener as its click listener.
     */
    private void addHeader(ListView listView) {
        if (builder.showHeader) {
            if (builder.headerLayoutRes > 0) {
                View headerView = LayoutInflater.from(getContext()).inflate(builder.headerLayoutRes, listView, false);
                listView.addHeaderView(headerView);
                headerView.setOnClickListener(builder.headerListener);
            }
            else if (builder.headerView != null) {
                View headerView = builder.headerView;
                listView.addHeaderView(headerView);
                headerView.setOnClickListener(builder.headerListener);
            }
            else if (!TextUtils.isEmpty(builder.title)) {
                View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_action_sheet_header, listView, false);
                ((TextView) headerView).setText(builder.title);
                listView.addHeaderView(headerView);
                headerView.setOnClickListener(builder.headerListener);
            }
        }
    }

    /**
     * Mirrors addHeader for the footer: layout resource, then supplied view, then a default cancel
     * row showing cancelText. Because the builder constructor fills cancelText from
     * R.string.cancel, the default cancel row appears unless showFooter is false or cancelText is
     * set to null or empty.
     */
    private void addFooter(ListView listView) {
        if (builder.showFooter) {
            if (builder.footerLayoutRes > 0) {
                View footerView = LayoutInflater.from(getContext()).inflate(builder.footerLayoutRes, listView, false);
                listView.addFooterView(footerView);
                footerView.setOnClickListener(builder.cancelListener);
            }
            else if (builder.footerView != null) {
                listView.addFooterView(builder.footerView);
                builder.footerView.setOnClickListener(builder.cancelListener);
            }
            else if (!TextUtils.isEmpty(builder.cancelText)) {
                View footerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_action_sheet_cancel, listView, false);
                ((TextView) footerView).setText(builder.cancelText);

                listView.addFooterView(footerView);
                // With a caller listener the dialog is not dismissed automatically and the
                // listener decides; without one, tapping the cancel row just dismisses. Only this
                // default row gets the dismiss fallback, while layout and view footers receive
                // cancelListener as it is.
                if (builder.cancelListener != null) {
                    footerView.setOnClickListener(builder.cancelListener);
                }
                else {
                    footerView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });
                }
            }
        }
    }

    /**
     * Caches the row's TextView in the row's tag so recycled rows skip findViewById.
     */
    private class ViewHolder {
        private TextView textView;

        private ViewHolder(View view) {
            this.textView = (TextView) view.findViewById(R.id.text);
        }
    }

    private class ActionSheetAdapter extends BaseAdapter {

        @Override
        public Object getItem(int position) {
            return getItemText(position);
        }

        @Override
        public int getCount() {
            // Reads builder.items live, so the row count is whatever the list holds when the
            // ListView asks.
            return CollectionUtils.sizeOf(builder.items);
        }

        public String getItemText(int position) {
            return builder.items.get(position).text;
        }

        @Override
        public long getItemId(int position) {
            return builder.items.get(position).id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates a new row only when the ListView has none to recycle; otherwise reuses the
            // holder stored in the recycled row's tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_action_sheet_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.textView.setText(getItemText(position));

            return convertView;
        }
    }

    /**
     * Receives the dialog itself so the listener can dismiss it when dismissOnItemClick is off.
     */
    public interface ItemClickListener {
        void onItemClick2(ActionSheetDialog dialog, int position, long id);
    }

    /**
     * One row: display text plus the id reported to ItemClickListener and returned by getItemId.
     */
    private static class ActionSheetItem {
        String text;
        long id;

        public ActionSheetItem(String text, long id) {
            this.text = text;
            this.id = id;
        }
    }

    /**
     * ActionSheetDialog的构造者.
     */
    public static class ActionSheetBuilder {
        /**
         * Context the dialog is created with; setContext can replace it any time before build().
         */
        private Context context;
        private List<ActionSheetItem> items;
        /**
         * Both default to true, so header and footer appear whenever their content is available.
         */
        private boolean showHeader = true;
        private boolean showFooter = true;
        private String title;
        private String cancelText;
        private boolean dismissOnItemClick = false;
        private ItemClickListener itemClickListener;
        private View.OnClickListener cancelListener;
        private View.OnClickListener headerListener;
        private ListAdapter adapter;

        /**
         * 0, the int default, means no layout; see the > 0 checks in addHeader and addFooter.
         */
        private int headerLayoutRes;
        private View headerView;
        private int footerLayoutRes;
        private View footerView;

        public ActionSheetBuilder(Context context) {
            this.context = context;
            // Preloads the localized cancel label, which is why a cancel footer shows even if
            // setCancelText is never called.
            this.cancelText = context.getResources().getString(R.string.cancel);
        }

        public static ActionSheetBuilder create(Context context) {
            return new ActionSheetBuilder(context);
        }

        /**
         * 设置显示ActionSheetDialog时的上下文对象
         */
        public ActionSheetBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * 设置ActionSheetDialog需要显示的item描述文本列表
         */
        public ActionSheetBuilder setItems(List<ActionSheetItem> items) {
            // Stores the caller's list by reference, so later addItem calls append to that same
            // list.
            this.items = items;
            return this;
        }

        public ActionSheetBuilder addItem(String item) {
            if (items == null) {
                items = new ArrayList<ActionSheetItem>();
            }
            // The id is the list size before adding, so consecutive addItem calls give ids 0, 1,
            // 2; after addItemWithId("X", 1) on an empty list, addItem("Y") also gets id 1.
            items.add(new ActionSheetItem(item, items.size()));
            return this;
        }

        public ActionSheetBuilder addItemWithId(String item, long id) {
            if (items == null) {
                items = new ArrayList<ActionSheetItem>();
            }
            // Keeps the caller's id as given, with no check for duplicates.
            items.add(new ActionSheetItem(item, id));
            return this;
        }

        public ActionSheetBuilder addItemEntry(ActionSheetItem item) {
            if (items == null) {
                items = new ArrayList<ActionSheetItem>();
            }
            items.add(item);
            return this;
        }

        /**
         * 设置ActionSheetDialog显示的title
         */
        public ActionSheetBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * 设置ActionSheetDialog显示的取消文本
         */
        public ActionSheetBuilder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        /**
         * 设置ActionSheetDialog中ListView里的item点击事件监听
         */
        public ActionSheetBuilder setOnItemClickListener(ItemClickListener listener) {
            this.itemClickListener = listener;
            return this;
        }

        /**
         * 设置ActionSheetDialog中取消 Item 的点击事件监听
         */
        public ActionSheetBuilder setCancelListener(View.OnClickListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public ActionSheetBuilder setHeaderListener(View.OnClickListener listener) {
            this.headerListener = listener;
            return this;
        }

        /**
         * 设置ActionSheetDialog中item项的adapter
         */
        public ActionSheetBuilder setAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public ActionSheetBuilder setHeaderLayout(@LayoutRes int headerLayoutRes) {
            this.headerLayoutRes = headerLayoutRes;
            return this;
        }

        public ActionSheetBuilder setHeaderView(View view) {
            this.headerView = view;
            return this;
        }

        public ActionSheetBuilder setFooterLayout(@LayoutRes int footerLayoutRes) {
            this.footerLayoutRes = footerLayoutRes;
            return this;
        }

        public ActionSheetBuilder setFooterView(View view) {
            this.footerView = view;
            return this;
        }

        public ActionSheetBuilder setShowHeader(boolean showHeader) {
            this.showHeader = showHeader;
            return this;
        }

        public ActionSheetBuilder setShowFooter(boolean showFooter) {
            this.showFooter = showFooter;
            return this;
        }

        public ActionSheetBuilder setDismissOnItemClick(boolean dismissOnItemClick) {
            this.dismissOnItemClick = dismissOnItemClick;
            return this;
        }

        /**
         * 根据当前配置创建ActionSheetDialog对象
         */
        public ActionSheetDialog build() {
            // Each dialog keeps a reference to this builder and reads it in onCreate, so setter
            // calls made after build() but before the dialog is first shown still take effect.
            return new ActionSheetDialog(this);
        }
    }
}
