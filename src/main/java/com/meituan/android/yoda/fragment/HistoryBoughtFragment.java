package com.meituan.android.yoda.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.yoda.R;
import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.interfaces.Callback2;
import com.meituan.android.yoda.interfaces.DescriptionCallback;
import com.meituan.android.yoda.interfaces.ResponseCallback;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.widget.view.BaseButton;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Purchase-history step (type 69): the prompt lists recent purchases ({"hint", "selectcnt",
 * "items": [{"id", "desc"}]}); the user ticks exactly selectcnt of them and sends their ids as a
 * JSON array under "history". Error 121042 offers a retry.
 */
public class HistoryBoughtFragment extends BaseFragment {

    private TextView tipView;
    private LinearLayout listView;
    private BaseButton nextButton;
    private int selectCount;
    private final List<HistoryBoughtItem> items = new ArrayList<>();
    private final ArrayList<String> selectedIds = new ArrayList<>();
    private final Callback2 listCallback = HistoryBoughtListCallback.create(this);
    private InfoErrorDialogFragment errorDialog;
    private final HistoryBoughtItemClickHandler itemClickHandler = this::onItemClick;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yoda_fragment_historybought, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tipView = (TextView) view.findViewById(R.id.yoda_bought_tip);
        listView = (LinearLayout) view.findViewById(R.id.yoda_bought_list);
        view.findViewById(R.id.yoda_bought_refresh).setOnClickListener(HistoryBoughtRefreshClickListener.create(this));
        nextButton = (BaseButton) view.findViewById(R.id.yoda_bought_verify_next);
        setBid(nextButton, "b_2zo66yoa");
        nextButton.setOnClickListener(v -> submitSelection());
        setButtonEnabled(nextButton, false);
        initChooseOtherType(view, R.id.yoda_bought_choose_other_type, "b_eidl1in8", null);
        setReloadAction(HistoryBoughtReloadRunnable.create(this));
    }

    final void onRefreshClicked(View view) {
        reload();
    }

    final void onRetryClicked(View view) {
        if (errorDialog != null) {
            errorDialog.dismissAllowingStateLoss();
            errorDialog = null;
        }
        reload();
    }

    final void reload() {
        requestInfo(null, new ResponseCallback<YodaResult>() {
            @Override
            public void onSuccess(String requestCode, @NonNull YodaResult result) {
                hideProgress();
                Purchases purchases = null;
                try {
                    Object prompt = result.data == null ? null : result.data.get("prompt");
                    purchases = prompt == null ? null : new Gson().fromJson(prompt instanceof String ? (String) prompt : new Gson().toJson(prompt), Purchases.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (purchases == null || purchases.items == null) {
                    handleError(requestCode, result.error != null ? result.error : com.meituan.android.yoda.util.YodaUtils.createDataParseError(), true);
                    return;
                }
                showPurchases(purchases);
            }

            @Override
            public void onError(String requestCode, @NonNull Error error) {
                hideProgress();
                if (error.code == 121042) {
                    errorDialog = InfoErrorDialogFragment.newInstance(getString(R.string.yoda_error_net), getString(android.R.string.cancel),
                            null, getString(R.string.yoda_retry), HistoryBoughtRetryClickListener.create(HistoryBoughtFragment.this));
                    getChildFragmentManager().beginTransaction().add(errorDialog, InfoErrorDialogFragment.class.getSimpleName()).commitAllowingStateLoss();
                } else {
                    handleError(requestCode, error, false);
                }
            }
        });
    }

    private void showPurchases(Purchases purchases) {
        selectCount = purchases.selectcnt;
        tipView.setText(purchases.hint);
        items.clear();
        items.addAll(purchases.items);
        listView.removeAllViews();
        for (HistoryBoughtItem item : items) {
            CheckBox row = new CheckBox(listView.getContext());
            row.setText(item.desc);
            row.setOnClickListener(HistoryBoughtItemClickListener.create(itemClickHandler, item, new HistoryBoughtAction(row)));
            listView.addView(row);
        }
        selectedIds.clear();
        setButtonEnabled(nextButton, false);
        listView.post(HistoryBoughtResumeRunnable.create(this));
    }

    private void onItemClick(HistoryBoughtItem item, HistoryBoughtAction action, View view) {
        if (!item.selected && selectedIds.size() >= selectCount) {
            action.show(false);
            return;
        }
        item.selected = !item.selected;
        action.show(item.selected);
        if (item.selected) {
            selectedIds.add(item.id);
        } else {
            selectedIds.remove(item.id);
        }
        listCallback.onCallback(new ArrayList<>(selectedIds));
    }

    final void updateSelectedList(ArrayList selected) {
        setButtonEnabled(nextButton, selected.size() == selectCount && selectCount > 0);
    }

    /**
     * A fresh list starts at its top.
     */
    final void adjustListHeight() {
        if (listView != null && listView.getParent() instanceof ScrollView) {
            ((ScrollView) listView.getParent()).scrollTo(0, 0);
        }
    }

    private void submitSelection() {
        showProgress();
        setButtonEnabled(nextButton, false);
        HashMap<String, String> map = new HashMap<>();
        map.put("history", new JSONArray(selectedIds).toString());
        verify(map, new DescriptionCallback() {
            @Override
            public void onStart(String requestCode, int step, Bundle args) {
                hideProgress();
                if (callback != null) {
                    callback.onStart(requestCode, step, args);
                }
                setButtonEnabled(nextButton, true);
            }

            @Override
            public void onNextMethod(String requestCode, int next, Bundle args) {
                hideProgress();
                if (callback != null) {
                    callback.onNextMethod(requestCode, next, args);
                }
                setButtonEnabled(nextButton, true);
            }

            @Override
            public void handleResponseCode(String requestCode, String responseCode) {
                hideProgress();
                if (callback != null) {
                    callback.handleResponseCode(requestCode, responseCode);
                }
            }

            @Override
            public void handleCancel(String requestCode) {
                hideProgress();
                setButtonEnabled(nextButton, true);
            }

            @Override
            public void handleError(String requestCode, Error error) {
                hideProgress();
                if (!HistoryBoughtFragment.this.handleError(requestCode, error, true)) {
                    reload();
                }
            }
        });
    }

    @Override
    int getRequestCode() {
        return 69;
    }

    @Override
    String getFragmentId() {
        return getClass().getSimpleName();
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    void releaseViews() {
        if (listView != null) {
            listView.removeAllViews();
        }
    }

    static final class Purchases {
        String hint;
        int selectcnt;
        List<HistoryBoughtItem> items;
    }

    static final class HistoryBoughtItem {
        String id;
        String desc;
        transient boolean selected;
    }

    /**
     * Shows the ticked state on the row of an item.
     */
    static final class HistoryBoughtAction {
        private final CheckBox row;

        HistoryBoughtAction(CheckBox row) {
            this.row = row;
        }

        void show(boolean selected) {
            row.setChecked(selected);
        }
    }

    interface HistoryBoughtItemClickHandler {
        void onItemClick(HistoryBoughtItem item, HistoryBoughtAction action, View view);
    }
}
