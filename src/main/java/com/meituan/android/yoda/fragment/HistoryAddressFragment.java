/*
 * Shows a server-supplied list of locations and has the user pick exactly the number the server
 * asks for, then submits the chosen geohashes. requestGeolocation fetches a prompt through
 * requestInfo and parses its geolocation part with Gson. showGeolocation then refills the items
 * list, which the inner AddressAdapter shares by reference and renders. Taps in the adapter update
 * the adapter's own geohash list and pass it through callback to updateSelectedList, which enables
 * the next button only when the count matches. submitSelection sends the copied geohashes through
 * verify, and adjustListHeight, posted after each list change, fits the list into the space left
 * on screen.
 */
package com.meituan.android.yoda.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.yoda.R;
import com.meituan.android.yoda.bean.Geolocation;
import com.meituan.android.yoda.bean.Item;
import com.meituan.android.yoda.bean.Prompt;
import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.config.ui.UiConfigManager;
import com.meituan.android.yoda.interfaces.Callback2;
import com.meituan.android.yoda.interfaces.DescriptionCallback;
import com.meituan.android.yoda.interfaces.LoadingAnimation;
import com.meituan.android.yoda.interfaces.ResponseCallback;
import com.meituan.android.yoda.model.ViewModelProvider;
import com.meituan.android.yoda.model.report.ModelReporter;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.ViewUtils;
import com.meituan.android.yoda.util.YodaUtils;
import com.meituan.android.yoda.widget.drawable.SpinnerDrawable;
import com.meituan.android.yoda.widget.view.BaseButton;
import com.meituan.android.yoda.widget.view.RoundCheckBox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class HistoryAddressFragment extends BaseFragment {

    private View refreshView;
    private View refreshImageView;
    private RecyclerView addressRecyclerView; // 列表

    private AddressAdapter adapter;
    private TextView tipTextView = null; // 提示
    private BaseButton nextButton = null;
    private View chooseOtherTypeView;

    /**
     * The fragment's copy of the chosen geohashes. It is replaced only when a complete set arrives
     * from the adapter, and submitSelection reads it.
     */
    private ArrayList<String> selectedGeohashes = new ArrayList<>();
    /**
     * The adapter holds this same list object, so it is only cleared and refilled in place, never
     * reassigned; otherwise the adapter would keep rendering the old list.
     */
    private List<SelectableItem> items = new ArrayList<>();
    /**
     * Exact number of selections required, taken from the server's selectcnt; it is also handed to
     * the adapter as its selection limit.
     */
    private int selectCount = 0;

    private DialogFragment errorDialog = null;

    /**
     * Both clickable views share one listener, which tells them apart by view id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == refreshView.getId()) {
                ViewModelProvider.obtain(buildReportParams("b_dilbbmk6")).report();
                requestGeolocation();
            } else if (v.getId() == nextButton.getId()) {
                submitSelection();
            }
        }
    };

    /**
     * This field shadows the base class's callback of the same name, which is why the verify
     * handlers below reach the other one through HistoryAddressFragment.super.callback.
     */
    private Callback2<ArrayList<String>> callback = list -> updateSelectedList(list);

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yoda_fragment_historyaddress, container, false);
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        initViews(rootView);
        // The base class's reload action simply repeats the geolocation request.
        setReloadAction(() -> requestGeolocation());
    }

    private void initViews(View root) {

        tipTextView = (TextView) root.findViewById(R.id.yoda_address_tip);

        refreshView = root.findViewById(R.id.yoda_historyaddress_refresh);
        refreshImageView = refreshView.findViewById(R.id.yoda_historyaddress_refresh_img);
        // The spinner drawable doubles as the refresh icon; setRefreshEnabled animates it while a
        // request is in flight.
        refreshImageView.setBackground(new SpinnerDrawable().setColor(UiConfigManager.getConfig().getPrimaryColor()));

        if (!UiConfigManager.getConfig().isDefaultTheme()) {
            ((TextView) root.findViewById(R.id.yoda_historyaddress_refresh_textView)).setTextColor(UiConfigManager.getConfig().getPrimaryColor());
        }

        refreshView.setOnClickListener(clickListener);

        nextButton = (BaseButton) root.findViewById(R.id.yoda_address_verify_next);
        nextButton.setOnClickListener(clickListener);
        setBid(nextButton, "b_2zo66yoa");

        addressRecyclerView = (RecyclerView) root.findViewById(R.id.yoda_address_recyclerView);
        // Each row gets a 0.5dp divider; adjustListHeight counts two of these per row when it
        // estimates the list height.
        addressRecyclerView.addItemDecoration(new com.meituan.android.yoda.widget.tool.ListDivider(Color.parseColor("#DEDEDE"), YodaUtils.dpToPx(0.5f)));
        addressRecyclerView.setItemAnimator(new DefaultItemAnimator());
        addressRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        adapter = new AddressAdapter(items, callback);
        addressRecyclerView.setAdapter(adapter);

        chooseOtherTypeView = initChooseOtherType(root, R.id.yoda_address_choose_other_type, "b_eidl1in8", null);
    }

    /**
     * Disables refresh and starts the spinner until either callback re-enables it. On success the
     * list is rebuilt. On failure the list is emptied, so stale items never stay on screen beside
     * an error.
     */
    final void requestGeolocation() {
        setRefreshEnabled(false);

        requestInfo(null, new ResponseCallback<YodaResult>() {
            @Override
            public void onSuccess(String requestCode, @NonNull YodaResult result) {
                Geolocation geolocation = null;
                // parseGeolocation catches all of its own exceptions, including a missing prompt,
                // and returns null; that null ends up in the data-parse-error branch below.
                if (result.data != null) {
                    geolocation = parseGeolocation(result.data.get("prompt"));
                }
                // Re-enabled before branching so the spinner stops whether or not parsing worked.
                setRefreshEnabled(true);
                if (geolocation != null) {
                    showGeolocation(geolocation);
                } else {
                    clearItems();
                    handleError(requestCode, YodaUtils.createDataParseError(), true);
                }
            }

            @Override
            public void onError(String requestCode, @NonNull Error error) {
                clearItems();
                setRefreshEnabled(true);
                // Error code 121042 gets a retry or cancel dialog; every other error goes to the
                // base class's generic handler.
                if (error != null && error.code == 121042) {
                    showErrorDialog();
                } else {
                    handleError(requestCode, error, false);
                }
            }
        });
    }

    /**
     * Any dialog already added under the same tag is removed first, so repeated failures never
     * stack dialogs. commitAllowingStateLoss lets this run even after the activity state has been
     * saved.
     */
    private void showErrorDialog() {
        Fragment dialog = getChildFragmentManager().findFragmentByTag(InfoErrorDialogFragment.class.getSimpleName());
        if (dialog != null) {
            getChildFragmentManager().beginTransaction().remove(dialog).commitAllowingStateLoss();
        }
        // Kept in a field so that cancel and retry can dismiss exactly this instance.
        errorDialog = InfoErrorDialogFragment.newInstance(
                "获取验证信息错误，请点击重试刷新",
                "取消",
                v -> onCancelClicked(v),
                "重试",
                v -> onRetryClicked(v));
        getChildFragmentManager().beginTransaction().add(errorDialog, InfoErrorDialogFragment.class.getSimpleName()).commitAllowingStateLoss();
    }

    private void onCancelClicked(View v) {
        dismissErrorDialog();
    }

    /**
     * Retry closes the dialog before refetching, so a new failure can show a fresh dialog.
     */
    void onRetryClicked(View v) {
        dismissErrorDialog();
        requestGeolocation();
    }

    private void dismissErrorDialog() {
        if (errorDialog != null) {
            errorDialog.dismissAllowingStateLoss();
            errorDialog = null;
        }
    }

    /**
     * The selection limit and the adapter's selection are reset before the rows are replaced. When
     * the response has no items, the old rows stay, but the fragment's selection is still cleared
     * and next is disabled.
     */
    private void showGeolocation(@NonNull Geolocation geolocation) {
        this.selectCount = geolocation.selectcnt;
        adapter.setMaxSelect(selectCount);
        if (tipTextView != null) {
            tipTextView.setText(geolocation.hint);
        }
        if (geolocation.items != null) {
            items.clear();
            // Every row starts unselected, whatever was chosen in the previous list.
            items.addAll(toItemList(geolocation.items));
            adapter.clearSelection();
            refreshList();
            addressRecyclerView.getAdapter().notifyDataSetChanged();
            // Jumps back to the top so the first of the new rows is visible.
            addressRecyclerView.scrollToPosition(0);
        }
        selectedGeohashes.clear();
        setNextEnabled(false);
    }

    /**
     * Used on every failure path: it empties the shared list, drops the selection, disables next
     * and redraws.
     */
    private void clearItems() {
        items.clear();
        refreshList();
        selectedGeohashes.clear();
        setNextEnabled(false);
        addressRecyclerView.getAdapter().notifyDataSetChanged();
    }

    private List<SelectableItem> toItemList(List<Item> items) {
        List<SelectableItem> list = new ArrayList<>();
        for (Item item : items) {
            list.add(new SelectableItem(item, false));
        }
        return list;
    }

    /**
     * Does nothing with an empty selection. Otherwise it shows progress and disables next to block
     * double submission until a callback settles the outcome.
     */
    private void submitSelection() {
        if (selectedGeohashes.size() == 0) {
            return;
        }
        showProgress();
        setNextEnabled(false);
        HashMap<String, String> map = new HashMap<>();

        JSONArray array = new JSONArray();
        for (String geohash : selectedGeohashes) {
            array.put(geohash);
        }
        // The geohashes go out as one JSON array string, for example two picks "a" and "b" become
        // ["a","b"] under the key geolocation.
        map.put("geolocation", array.toString());
        verify(map, new DescriptionCallback() {
            @Override
            public void onNextMethod(String requestCode, int messageId, Bundle data) {
                hideProgress();
                // Results that move the flow on are forwarded to the base class's own callback,
                // then next is re-enabled in case the user comes back to this screen.
                if (HistoryAddressFragment.super.callback != null) {
                    HistoryAddressFragment.super.callback.onNextMethod(requestCode, messageId, data);
                }
                setNextEnabled(true);
            }

            @Override
            public void onStart(String requestCode, int messageId, Bundle data) {
                hideProgress();
                if (HistoryAddressFragment.super.callback != null) {
                    HistoryAddressFragment.super.callback.onStart(requestCode, messageId, data);
                }
                setNextEnabled(true);
            }

            @Override
            public void handleResponseCode(String requestCode, String description) {
                hideProgress();
                if (HistoryAddressFragment.super.callback != null) {
                    HistoryAddressFragment.super.callback.handleResponseCode(requestCode, description);
                }
            }

            @Override
            public void handleCancel(String requestCode) {
                hideProgress();
                setNextEnabled(true);
            }

            @Override
            public void handleError(String requestCode, Error error) {
                hideProgress();
                if (!HistoryAddressFragment.this.handleError(requestCode, error, true)) {
                    if (error != null && error.code == 121008) {
                        requestGeolocation();
                    }
                    setNextEnabled(true);
                }
            }
        });
    }

    private void setRefreshEnabled(boolean enable) {
        refreshView.setEnabled(enable);
        // The animation runs only while the refresh view is disabled, meaning a request is
        // pending.
        if (refreshImageView != null && refreshImageView.getBackground() != null && refreshImageView.getBackground() instanceof SpinnerDrawable) {
            ((SpinnerDrawable) refreshImageView.getBackground()).setAnimating(!enable);
        }
    }

    private void setNextEnabled(boolean enable) {
        setButtonEnabled(nextButton, enable);
    }

    /**
     * Receives the adapter's own list, so it copies the contents rather than keeping the
     * reference. With selectCount 3, two picks disable next and a third replaces the copy and
     * enables it.
     */
    void updateSelectedList(ArrayList<String> selectedGeohashes) {
        if (selectedGeohashes.size() == selectCount) {
            this.selectedGeohashes.clear();
            this.selectedGeohashes.addAll(selectedGeohashes);
            setNextEnabled(true);
        } else {
            setNextEnabled(false);
        }
    }

    /**
     * Deferred with post so the list has been laid out before its on-screen position is read.
     */
    private void refreshList() {
        if (addressRecyclerView != null) {
            addressRecyclerView.post(() -> adjustListHeight());
        }
    }

    /**
     * The available height is the screen height minus the list's top edge on screen, minus the
     * parent's bottom padding. From that it subtracts the 44dp next button with its margins and,
     * when visible, the alternative-method view with its margins. The list is fixed to that height
     * when its rows would not fit, so it scrolls instead of pushing the button off screen.
     */
    final void adjustListHeight() {
        if (isActivityFinishing()) {
            return;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int y = getLocationOnScreenY(addressRecyclerView);
        int height = metrics.heightPixels - y - ((ViewGroup) addressRecyclerView.getParent()).getPaddingBottom();

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) nextButton.getLayoutParams();
        height = height - ( lp.topMargin + YodaUtils.dpToPxCeil(44F) + lp.bottomMargin);
        if (chooseOtherTypeView != null && chooseOtherTypeView.getVisibility() == View.VISIBLE) {
            LinearLayout.LayoutParams chooseOtherTypeClp = (LinearLayout.LayoutParams) chooseOtherTypeView.getLayoutParams();
            // AT_MOST with the largest size a MeasureSpec can encode acts as an effectively
            // unbounded measure for both dimensions.
            int nMeasureSpec = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
            int nMeasureSpec2 = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
            chooseOtherTypeView.measure(nMeasureSpec, nMeasureSpec2);
            int measuredHeight = chooseOtherTypeView.getMeasuredHeight();
            // fixed fallback height when the view could not be measured
            if (measuredHeight <= 0) {
                measuredHeight = 173;
            }
            height = height - (chooseOtherTypeClp.topMargin + measuredHeight + chooseOtherTypeClp.bottomMargin);
        }

        LinearLayout.LayoutParams param;
        // Estimated list height per row is 45dp plus two 0.5dp dividers. If these convert to 90px
        // and 1px, five rows need 5*90 + 5*2*1 = 460px. Against 400px available, the list is fixed
        // at 400px; against 500px it wraps its content.
        if ((float) (items.size() * YodaUtils.dpToPxCeil(45F) + items.size() * 2 * YodaUtils.dpToPxCeil(0.5f)) >= height) {
            param = (LinearLayout.LayoutParams) addressRecyclerView.getLayoutParams();
            param.height = height;
        } else {
            param = (LinearLayout.LayoutParams) addressRecyclerView.getLayoutParams();
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        addressRecyclerView.setLayoutParams(param);
        ViewParent parent = addressRecyclerView.getParent();
        if (parent != null) {
            parent.requestLayout();
        }
    }

    private int getLocationOnScreenY(View view) {
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        return loc[1];
    }

    /**
     * Any failure is logged and reported with the raw prompt text, and null is returned, including
     * when prompt itself is null and toString throws.
     */
    private Geolocation parseGeolocation(Object prompt) {
        Geolocation geolocation = null;
        try {
            // Only the geolocation field of the parsed Prompt is kept.
            geolocation = new Gson().<Prompt>fromJson(prompt.toString(), new TypeToken<Prompt>() {}.getType()).geolocation;
        } catch (Exception e) {
            ModelReporter.getInstance().logError("历史地理位置info解析失败", this, String.valueOf(prompt));
            e.printStackTrace();
        }
        return geolocation;
    }

    @Override
    protected void onVisibleChanged(boolean hasFocus) {
        if (hasFocus) {
            // Hides any open soft keyboard whenever this page gains focus.
            ViewUtils.hideKeyboard(addressRecyclerView);
        }
    }

    @Override
    protected int getLayoutId() {
        return 1;
    }

    @Override
    int getRequestCode() {
        return 79;
    }

    @Override
    String getFragmentId() {
        return "c_6j631f5z";
    }

    /**
     * Stops the spinner animation and drops view references when the views are released.
     */
    @Override
    void releaseViews() {
        if (tipTextView != null) {
            tipTextView = null;
        }
        if (refreshImageView != null) {
            LoadingAnimation.DEFAULT.stopAnimation(refreshImageView.getBackground());
        }
        if (addressRecyclerView != null) {
            addressRecyclerView = null;
        }
        if (chooseOtherTypeView != null) {
            chooseOtherTypeView = null;
        }
    }


    static class AddressViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        RoundCheckBox checkBox;
        TextView descriptionView;

        public AddressViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            checkBox = (RoundCheckBox) itemView.findViewById(R.id.yoda_address_recyclerView_checkbox);
            descriptionView = (TextView) itemView.findViewById(R.id.yoda_address_description_textView);
        }
    }

    /**
     * One row's data plus its checked state; the state lives here rather than in the view holder,
     * so it survives view recycling.
     */
    static class SelectableItem {
        Item item = null;
        boolean selected = false;

        SelectableItem(Item item, boolean selected) {
            this.item = item;
            this.selected = selected;
        }
    }

    /**
     * Tracks the selection for the rows and reports the full geohash list through the callback
     * after every change. A limit of 1 behaves like radio buttons, and any larger limit behaves
     * like checkboxes capped at that count.
     */
    class AddressAdapter extends RecyclerView.Adapter<AddressViewHolder> {
        private ArrayList<String> selectedGeohashes = new ArrayList<>();
        private int maxSelect = 0;
        /**
         * Row index of the single selection in radio mode, with -1 for none. Multi-select mode
         * writes it but never reads it.
         */
        private int selectedPosition = -1;
        /**
         * Read once when the adapter is created, so a later theme change does not recolor it.
         */
        private int selectedColor = UiConfigManager.getConfig().getPrimaryColor();

        private List<SelectableItem> items;
        private Callback2<ArrayList<String>> callback;

        public AddressAdapter(List<SelectableItem> items, Callback2<ArrayList<String>> callback) {
            super();
            this.items = items;
            this.callback = callback;
        }

        @Override
        public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.yoda_item_historyaddress, parent, false);
            return new AddressViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final AddressViewHolder holder, int position) {
            final SelectableItem item = items.get(position);
            holder.descriptionView.setText(item.item.locationDesc);
            // Selected rows use the theme's primary color for the check box and the text;
            // unselected rows are black.
            holder.checkBox.setSelectedState(item.selected).setTintColor(item.selected ? selectedColor : Color.BLACK);
            holder.descriptionView.setTextColor(item.selected ? selectedColor : Color.BLACK);
            // The listener captures the row object and holder. The position is read from the
            // holder at click time, so it stays correct after the rows shift.
            holder.rootView.setOnClickListener(view -> onItemClick(item, holder, view));
        }

        /**
         * Every tap is reported before the selection logic runs.
         */
        void onItemClick(final SelectableItem item, final AddressViewHolder holder, final View view) {
            ViewModelProvider.obtain(buildReportParams("b_q40s661z")).report();
            if (item.selected) {
                // In radio mode, tapping the selected row does nothing, so one choice always
                // remains. In multi mode the tap unselects the row and removes its geohash.
                if (maxSelect != 1) {
                    clearSelectedPosition();
                    item.selected = false;
                    notifyItemChanged(holder.getAdapterPosition());
                    selectedGeohashes.remove(item.item.geohash);
                    callback.onCallback(selectedGeohashes);
                }
            } else {
                // Radio mode: with A selected at position 0, tapping B at position 2 unselects and
                // redraws position 0, records 2, and reports [B].
                if (maxSelect == 1) {
                    if (!isNoneSelected()) {
                        items.get(selectedPosition).selected = false;
                        notifyItemChanged(selectedPosition);
                    }
                    selectedPosition = holder.getAdapterPosition();
                    item.selected = true;
                    notifyItemChanged(holder.getAdapterPosition());
                    selectedGeohashes.clear();
                    selectedGeohashes.add(item.item.geohash);
                    callback.onCallback(selectedGeohashes);
                } else {
                    // Multi mode: taps beyond the limit are ignored. With limit 3 and [A,B,C]
                    // chosen, tapping D changes nothing until one is unselected. With a limit of
                    // 0, no row can be selected at all.
                    if (selectedGeohashes.size() < maxSelect) {
                        selectedPosition = holder.getAdapterPosition();
                        item.selected = true;
                        notifyItemChanged(holder.getAdapterPosition());
                        selectedGeohashes.add(item.item.geohash);
                        callback.onCallback(selectedGeohashes);
                    }
                }
            }
        }

        private void clearSelectedPosition() {
            selectedPosition = -1;
        }

        private boolean isNoneSelected() {
            return selectedPosition == -1;
        }

        // forget selections that belong to a previous item list
        void clearSelection() {
            selectedGeohashes.clear();
            clearSelectedPosition();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setMaxSelect(int selectCount) {
            this.maxSelect = selectCount;
        }
    }

}
