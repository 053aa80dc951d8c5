/*
 * Shows a list of choices as a dialog pinned to the bottom of the screen, with an optional title
 * row on top and an optional cancel row at the bottom. A Builder collects the title, cancel text,
 * items, current selection, formatter, equality checker and listener, and build hands them to a
 * constructor that copies them into the dialog's fields. onCreate inflates the layout and attaches
 * an inner adapter that reads those fields directly. The adapter maps each list position to the
 * title, an item or the cancel text, and draws the selected item checked. Taps come back through
 * onItemClick, which reports the tapped row to the listener and, for items, may move the check
 * mark.
 */
package com.sankuai.erp.waiter.dish.menu.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;

import java.util.List;

/**
 * T is the item type. The title and cancel text take list rows of their own, so whenever a title
 * is present, list positions are one higher than item indexes.
 */
public class ActionSheetDialog<T> extends Dialog implements AdapterView.OnItemClickListener {
    /**
     * Each method and constructor below first calls PatchProxy.isSupport or isSupportConstructor
     * with this field. When that call answers true, accessDispatch runs in place of the body, and
     * none of the body's own steps happen.
     */
    public static ChangeQuickRedirect sPatchRedirect;
    private String title;
    private String cancelText;
    private List<T> items;
    private ListView listView;
    private TextFormatter<T> formatter;
    private ActionSheetListener<T> listener;
    private EqualityChecker<T> checker;
    /**
     * The item drawn checked. It starts as the builder's selection and is replaced only by
     * onItemClick.
     */
    private T selected;

    /**
     * Delegates to the one-argument constructor first so the dialog gets the action-sheet theme,
     * then copies each builder field as is. Nothing is checked here, so any of these fields may be
     * null.
     */
    public ActionSheetDialog(Builder<T> builder, Context context) {
        this(context);
        if (PatchProxy.isSupportConstructor(new Object[]{builder, context}, this, sPatchRedirect, false, "fd1435983479421a7025bbcc198eae10", new Class[]{Builder.class, Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{builder, context}, this, sPatchRedirect, false, "fd1435983479421a7025bbcc198eae10", new Class[]{Builder.class, Context.class}, void.class);
        } else {
            this.formatter = Builder.getFormatter(builder);
            this.title = Builder.getTitle(builder);
            this.cancelText = Builder.getCancelText(builder);
            this.items = Builder.getItems(builder);
            this.selected = Builder.getSelected(builder);
            this.listener = Builder.getListener(builder);
            this.checker = Builder.getChecker(builder);
        }
    }

    /**
     * Used on its own, this leaves title, cancel text and items null, so the adapter reports zero
     * rows.
     */
    public ActionSheetDialog(@NonNull Context context) {
        this(context, R.style.Theme_ActionSheetDialog);
        if (PatchProxy.isSupportConstructor(new Object[]{context}, this, sPatchRedirect, false, "66aa91e5e9b3809009d680880f4ed19b", new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, sPatchRedirect, false, "66aa91e5e9b3809009d680880f4ed19b", new Class[]{Context.class}, void.class);
        }
    }

    public ActionSheetDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        if (PatchProxy.isSupportConstructor(new Object[]{context, new Integer(themeResId)}, this, sPatchRedirect, false, "43dcd166b8ccd8d87c774274fbf38718", new Class[]{Context.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(themeResId)}, this, sPatchRedirect, false, "43dcd166b8ccd8d87c774274fbf38718", new Class[]{Context.class, int.class}, void.class);
        }
    }

    /**
     * Passes straight to Dialog without the action-sheet theme, and sets none of the
     * builder-backed fields.
     */
    public ActionSheetDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        if (PatchProxy.isSupportConstructor(new Object[]{context, new Byte(cancelable ? (byte) 1 : (byte) 0), cancelListener}, this, sPatchRedirect, false, "1ad459fba57c683cdd408f55f858e5d1", new Class[]{Context.class, boolean.class, DialogInterface.OnCancelListener.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, new Byte(cancelable ? (byte) 1 : (byte) 0), cancelListener}, this, sPatchRedirect, false, "1ad459fba57c683cdd408f55f858e5d1", new Class[]{Context.class, boolean.class, DialogInterface.OnCancelListener.class}, void.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, sPatchRedirect, false, "6d42f7702ba97832930c6bae96c6f4f7", new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, sPatchRedirect, false, "6d42f7702ba97832930c6bae96c6f4f7", new Class[]{Bundle.class}, void.class);
        } else {
            super.onCreate(savedInstanceState);

            //去除标题栏
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Follows requestWindowFeature because the platform rejects window feature requests
            // once content has been set.
            setContentView(R.layout.w_action_sheet);

            listView = (ListView) findViewById(R.id.action_sheet_list);
            // The adapter takes no arguments and reads the dialog's fields whenever it is asked,
            // so those fields must already hold their values by this point.
            listView.setAdapter(new ActionSheetAdapter());
            listView.setOnItemClickListener(this);

            Window window = getWindow();
            if (window != null) {
                //改变window属性
                WindowManager.LayoutParams params = window.getAttributes();
                // Bottom gravity with match-parent width and wrap-content height stretches the
                // sheet across the bottom edge and makes it as tall as its rows.
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
                window.setWindowAnimations(R.style.ActionSheetWindowAnimation);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, sPatchRedirect, false, "5e28c209a251d496856117b7726a7232", new Class[]{AdapterView.class, View.class, int.class, long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, sPatchRedirect, false, "5e28c209a251d496856117b7726a7232", new Class[]{AdapterView.class, View.class, int.class, long.class}, void.class);
        } else {
            // The tapped row is looked up through the adapter so that the same position mapping
            // used for drawing decides what was hit.
            ActionSheetAdapter adapter = (ActionSheetAdapter) listView.getAdapter();
            Object selected = adapter.getItem(position);
            // The comparison is by reference. getItem returns the exact title and cancelText
            // objects held in the fields, so a row counts as cancel or title only when it is that
            // object.
            if (selected == cancelText) {
                //点击Cancel按钮
                if (listener != null) {
                    listener.onCancel();
                }
                // Cancel is the only branch that dismisses; taps on the title or on an item leave
                // the dialog open.
                dismiss();
            } else if (selected == title) {
                //点击标题
                if (listener != null) {
                    listener.onTitleClick(view);
                }
            } else {
                if (listener != null) {
                    // Unchecked cast: every row other than the title and cancel rows comes from
                    // items, so it is a T.
                    listener.onItemSelected(view, (T) selected);
                }

                // The check mark moves only when the dialog was built with a non-null selection
                // and a different object was tapped. With no initial selection, the stored
                // selection stays null and nothing is redrawn.
                if (this.selected != null && this.selected != selected) {
                    this.selected = (T) selected;
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Callbacks from onItemClick, made on the thread that delivers the list's clicks. The listener
     * is optional and each call is skipped when it is null.
     */
    public interface ActionSheetListener<T> {

        void onTitleClick(View v);

        void onItemSelected(View v, T item);

        void onCancel();
    }

    /**
     * Row layout: an optional title at position 0, then the items in list order, then an optional
     * cancel row last. Example: a title, three items and cancel text give five rows: row 0 is the
     * title, rows 1 to 3 are items 0 to 2, and row 4 is cancel.
     */
    private class ActionSheetAdapter extends BaseAdapter {
        public static ChangeQuickRedirect sPatchRedirect;

        /**
         * These values must stay within 0 to getViewTypeCount() - 1, as ListView requires of
         * getItemViewType.
         */
        private static final int TYPE_TITLE = 0;
        private static final int TYPE_ITEM = 1;
        private static final int TYPE_CANCEL = 2;

        public ActionSheetAdapter() {
            if (PatchProxy.isSupportConstructor(new Object[]{ActionSheetDialog.this}, this, sPatchRedirect, false, "73740a10183b2ecd6bb420e9dc83643b", new Class[]{ActionSheetDialog.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{ActionSheetDialog.this}, this, sPatchRedirect, false, "73740a10183b2ecd6bb420e9dc83643b", new Class[]{ActionSheetDialog.class}, void.class);
            }
        }

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, sPatchRedirect, false, "2372af96d78d5e3f46a92beddcabbe71", new Class[0], int.class)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, sPatchRedirect, false, "2372af96d78d5e3f46a92beddcabbe71", new Class[0], int.class);
            } else {
                // An empty string counts as absent here, the same TextUtils.isEmpty test that
                // getItem and getItemViewType use, so all three agree on which rows exist.
                int count = 0;
                if (!TextUtils.isEmpty(title)) {
                    //标题
                    count += 1;
                }
                if (!TextUtils.isEmpty(cancelText)) {
                    //取消
                    count += 1;
                }
                if (items != null) {
                    //数据
                    count += items.size();
                }
                return count;
            }
        }

        @Override
        public Object getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{position}, this, sPatchRedirect, false, "3337febb14d445b7c8364054b381e544", new Class[]{int.class}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{position}, this, sPatchRedirect, false, "3337febb14d445b7c8364054b381e544", new Class[]{int.class}, Object.class);
            } else {
                // With no title, items start at row 0. Example: cancel text and two items give a
                // count of 3; rows 0 and 1 return items 0 and 1, and row 2 returns cancelText.
                if (TextUtils.isEmpty(title)) {
                    //cancel不存在的情况
                    if (TextUtils.isEmpty(cancelText)) {
                        //标题或取消都不存在，返回数据
                        return getDataItem(position);
                    } else if (position == getCount() - 1) {
                        //最后一项，且title不存在代表当前项为cancel
                        return cancelText;
                    } else {
                        //非cancel项
                        return getDataItem(position);
                    }
                } else if (position == 0) {
                    //title存在时
                    return title;
                } else if (TextUtils.isEmpty(cancelText)) {
                    //cancel不存在时
                    return getDataItem(position - 1);
                } else {
                    //title和cancel都存在
                    if (position == getCount() - 1) {
                        return cancelText;
                    } else {
                        // With both title and cancel present, each middle row is shifted down by
                        // one for the title. Example: with five rows, row 3 returns item index 2.
                        return getDataItem(position - 1);
                    }
                }
            }
        }

        /**
         * Takes an item index, not a list position; callers have already removed the title offset.
         * getCount adds no item rows when items is null, so the null branch is not reached from a
         * real row.
         */
        private T getDataItem(int position) {
            if (PatchProxy.isSupport(new Object[]{position}, this, sPatchRedirect, false, "9f96493443b3be4346111b043dda89cf", new Class[]{int.class}, Object.class)) {
                return (T) PatchProxy.accessDispatch(new Object[]{position}, this, sPatchRedirect, false, "9f96493443b3be4346111b043dda89cf", new Class[]{int.class}, Object.class);
            } else {
                return items == null ? null : items.get(position);
            }
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids change whenever rows shift.
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // One type for each TYPE_ constant. This lets ListView recycle title, item and cancel
            // rows separately, so each getTag cast in getView gets back the kind of holder that
            // row type stored.
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            if (PatchProxy.isSupport(new Object[]{position}, this, sPatchRedirect, false, "07b7a25483c14ab47564d91dbe49456e", new Class[]{int.class}, Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[]{position}, this, sPatchRedirect, false, "07b7a25483c14ab47564d91dbe49456e", new Class[]{int.class}, Integer.TYPE);
            } else {
                // The title is tested first. A title with no items and no cancel makes row 0 both
                // first and last, and it is still drawn as the title.
                if (position == 0 && !TextUtils.isEmpty(title)) {
                    return TYPE_TITLE;
                } else if (position == getCount() - 1 && !TextUtils.isEmpty(cancelText)) {
                    return TYPE_CANCEL;
                } else {
                    return TYPE_ITEM;
                }
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{position, convertView, parent}, this, sPatchRedirect, false, "5d2c00afd409ada6d9916b7926b3b151", new Class[]{int.class, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{position, convertView, parent}, this, sPatchRedirect, false, "5d2c00afd409ada6d9916b7926b3b151", new Class[]{int.class, View.class, ViewGroup.class}, View.class);
            } else {
                int viewType = getItemViewType(position);
                if (viewType == TYPE_TITLE) {
                    TextViewHolder holder;
                    // View-holder pattern: look the child views up once when a row is inflated,
                    // then reuse them through the tag when ListView passes back a recycled row.
                    if (convertView == null) {
                        convertView = LayoutInflater.from(getContext()).inflate(R.layout.w_action_sheet_title, parent, false);
                        holder = new TextViewHolder();
                        holder.divider = convertView.findViewById(R.id.action_sheet_divider);
                        holder.label = (TextView) convertView.findViewById(R.id.action_sheet_title);
                        convertView.setTag(holder);
                    } else {
                        holder = (TextViewHolder) convertView.getTag();
                    }
                    holder.label.setText(title);
                    // Hides the title's divider when the title is the only row, or when it sits
                    // directly above the cancel row.
                    holder.divider.setVisibility(isCancelPosition(position) ? View.INVISIBLE : View.VISIBLE);
                } else if (viewType == TYPE_CANCEL) {
                    TextViewHolder holder;
                    if (convertView == null) {
                        convertView = LayoutInflater.from(getContext()).inflate(R.layout.w_action_sheet_cancel, parent, false);
                        holder = new TextViewHolder();
                        holder.divider = convertView.findViewById(R.id.action_sheet_divider);
                        holder.label = (TextView) convertView.findViewById(R.id.action_sheet_cancel);
                        convertView.setTag(holder);
                    } else {
                        holder = (TextViewHolder) convertView.getTag();
                    }
                    holder.label.setText(cancelText);
                } else if (viewType == TYPE_ITEM) {
                    CheckedViewHolder holder;
                    // Fetched before the holder is set up because both the label text and the
                    // checked state are worked out from it.
                    Object item = getItem(position);

                    if (convertView == null) {
                        convertView = LayoutInflater.from(getContext()).inflate(R.layout.w_action_sheet_item, parent, false);
                        holder = new CheckedViewHolder();
                        holder.divider = convertView.findViewById(R.id.action_sheet_divider);
                        holder.checkedLabel = (CheckedTextView) convertView.findViewById(R.id.action_sheet_item);
                        convertView.setTag(holder);
                    } else {
                        holder = (CheckedViewHolder) convertView.getTag();
                    }
                    String text;
                    // With no formatter, the row shows the item's toString; otherwise it shows the
                    // formatter's text.
                    if (formatter == null) {
                        text = getItem(position).toString();
                    } else {
                        text = formatter.format((T) item);
                    }
                    holder.checkedLabel.setText(text);
                    boolean checked;
                    if (checker == null) {
                        // Without a checker, equals against the stored selection decides; a null
                        // item is never checked.
                        checked = item != null && item.equals(ActionSheetDialog.this.selected);
                    } else {
                        checked = false;
                        if (item != null) {
                            // An exception thrown by the checker leaves the row unchecked instead
                            // of breaking the list drawing.
                            try {
                                checked = checker.isSame((T) item, ActionSheetDialog.this.selected);
                            } catch (Exception ignore) {
                            }
                        }
                    }
                    // Set explicitly in both cases because a recycled row keeps the checked state
                    // of the row it last showed.
                    if (checked) {
                        holder.checkedLabel.setChecked(true);
                    } else {
                        holder.checkedLabel.setChecked(false);
                    }
                    // Hides the divider under the last item when it sits directly above cancel, or
                    // when it is the final row.
                    holder.divider.setVisibility(isCancelPosition(position) ? View.INVISIBLE : View.VISIBLE);
                } else {
                    // Only reachable if getItemViewType returns a type that has no branch here.
                    throw new IllegalStateException("unknown viewType " + viewType);
                }

                return convertView;
            }
        }

        /**
         * True for the last row, or for the second-to-last row when a cancel row follows it.
         * Because && binds tighter than ||, the cancel test applies only to the second case.
         * Example: with five rows and cancel text, rows 3 and 4 give true; with no cancel text,
         * only row 4 does.
         */
        private boolean isCancelPosition(int position) {
            boolean isCancelPosition = false;
            if (PatchProxy.isSupport(new Object[]{position}, this, sPatchRedirect, false, "9d9ab7197161026b6d7dd8170ceb7ddc", new Class[]{int.class}, Boolean.TYPE)) {
                isCancelPosition = (Boolean) PatchProxy.accessDispatch(new Object[]{position}, this, sPatchRedirect, false, "9d9ab7197161026b6d7dd8170ceb7ddc", new Class[]{int.class}, Boolean.TYPE);
            } else if (position == getCount() - 1 || position == getCount() - 2 && !TextUtils.isEmpty(cancelText)) {
                isCancelPosition = true;
            }
            return isCancelPosition;
        }
    }

    private static class CheckedViewHolder {
        public CheckedTextView checkedLabel;
        public View divider;
    }

    private static class TextViewHolder {
        public View divider;
        public TextView label;
    }

    /**
     * When set, supplies the text for each item row in place of toString.
     */
    public interface TextFormatter<T> {
        String format(T object);
    }

    /**
     * A mutable collector of settings. Each setter returns this for chaining, and the last value
     * set wins. Each call to build makes a new dialog from the current values.
     */
    public static final class Builder<T> {
        public static ChangeQuickRedirect sPatchRedirect;
        private Context context;
        private String title;
        private List<T> items;
        private T selected;
        private TextFormatter<T> formatter;
        private ActionSheetListener<T> listener;

        private EqualityChecker<T> checker;

        private String cancelText;

        public Builder() {
            if (PatchProxy.isSupportConstructor(new Object[0], this, sPatchRedirect, false, "81da06e36fc78001a8ff9175cd4f4a3e", new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, sPatchRedirect, false, "81da06e36fc78001a8ff9175cd4f4a3e", new Class[0], void.class);
            }
        }

        /**
         * Only this constructor stores the context that build passes to the dialog.
         */
        public Builder(Context context) {
            if (PatchProxy.isSupportConstructor(new Object[]{context}, this, sPatchRedirect, false, "6d9ecef47aff3fd28c16c460371be59d", new Class[]{Context.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, sPatchRedirect, false, "6d9ecef47aff3fd28c16c460371be59d", new Class[]{Context.class}, void.class);
            } else {
                this.context = context;
            }
        }

        /**
         * This and the accessors that follow are static and let the dialog's constructor read the
         * builder's private fields.
         */
        private static <T> TextFormatter<T> getFormatter(Builder<T> builder) {
            return builder.formatter;
        }

        private static <T> String getTitle(Builder<T> builder) {
            return builder.title;
        }

        private static <T> String getCancelText(Builder<T> builder) {
            return builder.cancelText;
        }

        private static <T> List<T> getItems(Builder<T> builder) {
            return builder.items;
        }

        private static <T> T getSelected(Builder<T> builder) {
            return builder.selected;
        }

        private static <T> ActionSheetListener<T> getListener(Builder<T> builder) {
            return builder.listener;
        }

        private static <T> EqualityChecker<T> getChecker(Builder<T> builder) {
            return builder.checker;
        }

        /**
         * Keeps the caller's list reference rather than a copy.
         */
        public Builder<T> setItems(List<T> items) {
            this.items = items;

            return this;
        }

        /**
         * Compared against the items with equals or the checker. Leaving it null also means
         * onItemClick will not move the check mark later.
         */
        public Builder<T> setSelected(T selected) {
            this.selected = selected;

            return this;
        }

        public Builder<T> setFormatter(TextFormatter<T> formatter) {
            this.formatter = formatter;

            return this;
        }

        /**
         * A null or empty title leaves out the title row; setCancelText follows the same rule for
         * the cancel row.
         */
        public Builder<T> setTitle(String title) {
            this.title = title;

            return this;
        }

        public Builder<T> setCancelText(String cancelText) {
            this.cancelText = cancelText;

            return this;
        }

        public Builder<T> setListener(ActionSheetListener<T> listener) {
            this.listener = listener;

            return this;
        }

        /**
         * When set, decides which item is drawn checked in place of equals, and any exception it
         * throws counts as not equal.
         */
        public Builder<T> setChecker(EqualityChecker<T> checker) {
            this.checker = checker;

            return this;
        }

        public ActionSheetDialog<T> build() {
            if (PatchProxy.isSupport(new Object[0], this, sPatchRedirect, false, "5db55281b7f3d454148d90179e211ee5", new Class[0], ActionSheetDialog.class)) {
                return (ActionSheetDialog<T>) PatchProxy.accessDispatch(new Object[0], this, sPatchRedirect, false, "5db55281b7f3d454148d90179e211ee5", new Class[0], ActionSheetDialog.class);
            } else {
                // Each call makes a new dialog, and it reads whatever the fields hold at that
                // moment.
                return new ActionSheetDialog<>(this, context);
            }
        }
    }
}
