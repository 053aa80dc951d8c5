package com.meituan.android.yoda.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.yoda.R;
import com.meituan.android.yoda.data.VerifyType;
import com.meituan.android.yoda.util.YodaUtils;

import java.util.ArrayList;

/**
 * "Choose another way" (type Integer.MAX_VALUE): one card per method group the request code
 * supports; a tap starts the first method of that group through the flow's callback.
 */
public class ConfirmListFragment extends BaseFragment {

    private TextView titleView;
    private LinearLayout listView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yoda_fragment_confirmlist, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = (TextView) view.findViewById(R.id.yoda_confirmlist_title);
        listView = (LinearLayout) view.findViewById(R.id.yoda_confirmlist_list);
        ConfirmListItem item = new ConfirmListItem();
        int shown = 0;
        if (dataBean != null) {
            for (ArrayList<Integer> types : dataBean.types) {
                if (types == null || types.isEmpty() || VerifyType.isSpecialType(types.get(0))) {
                    continue;
                }
                CardView cardView = new CardView(view.getContext());
                TextView textView = new TextView(view.getContext());
                int padding = YodaUtils.dpToPxCeil(16);
                textView.setPadding(padding, padding, padding, padding);
                cardView.addView(textView);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.bottomMargin = YodaUtils.dpToPxCeil(8);
                listView.addView(cardView, lp);
                cardView.setOnClickListener(ConfirmListClickListener.create(item, cardView, types));
                cardView.post(ConfirmListUpdateTask.create(item, types, cardView));
                shown++;
            }
        }
        if (shown == 0) {
            view.post(ConfirmListRunnable.create(this, getString(R.string.yoda_description_tip)));
        }
    }

    /**
     * Nothing to choose from: the title tells why.
     */
    final void handleResult(String text) {
        if (titleView != null) {
            titleView.setText(text);
        }
    }

    @Override
    int getRequestCode() {
        return Integer.MAX_VALUE;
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

    /**
     * Fills and answers the cards of the list.
     */
    final class ConfirmListItem {

        void refreshCard(ArrayList list, CardView cardView) {
            ((TextView) cardView.getChildAt(0)).setText(VerifyType.describeTypes(list));
        }

        void onCardClick(CardView cardView, ArrayList list, View view) {
            if (callback != null && !list.isEmpty()) {
                callback.onNextMethod(requestCode, (Integer) list.get(0), null);
            }
        }
    }
}
