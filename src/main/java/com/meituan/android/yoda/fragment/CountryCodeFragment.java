/*
 * Lets the user pick a phone-number region from a grouped country list and reports the choice to
 * the host activity. Once the view exists it asks ModelManager for the groups and flattens them
 * into one CountryData. CountryData holds a single country list plus a map from each group's first
 * position to its title. That same object feeds the adapter, the SectionDecoration that draws
 * group headers, and the SlideBarView index, whose titles scroll the list. A row tap sends the
 * name and number to the activity's messengers and then pops this fragment, while onStart and
 * onStop swap the action bar title in and out.
 */
package com.meituan.android.yoda.fragment;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.yoda.R;
import com.meituan.android.yoda.bean.CountryGroup;
import com.meituan.android.yoda.callbacks.MessengerHost;
import com.meituan.android.yoda.config.ui.UiConfigManager;
import com.meituan.android.yoda.interfaces.Callback2;
import com.meituan.android.yoda.interfaces.CountryCodeListener;
import com.meituan.android.yoda.model.ModelManager;
import com.meituan.android.yoda.util.FragmentStackManager;
import com.meituan.android.yoda.util.ViewUtils;
import com.meituan.android.yoda.util.YodaUtils;
import com.meituan.android.yoda.widget.view.SlideBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CountryCodeFragment extends BaseFragment {

    private CountryAdapter adapter;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private SlideBarView slideBarView;
    private SectionDecoration decoration;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yoda_fragment_countrycode, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // initViews must run first, because applying the loaded data uses recyclerView, decoration
        // and slideBarView.
        loadCountryList();
    }

    private void initViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.yoda_countrycode_recyclerView);
        decoration = new SectionDecoration();
        recyclerView.addItemDecoration(decoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        slideBarView = (SlideBarView) view.findViewById(R.id.yoda_countrycode_slideBarView);
    }

    @Override
    protected void onVisibleChanged(boolean visibleForUser) {
        // When shown, the keyboard is hidden; when hidden, the list is scrolled back to the top so
        // it opens at the first group next time.
        if (visibleForUser) {
            ViewUtils.hideKeyboard(recyclerView);
        } else {
            // Guards against a visibility change that arrives before initViews has created the
            // layout manager.
            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        }
    }

    private void loadCountryList() {
        ModelManager.getInstance().requestCountryList(list -> handleCountryList(list));
    }

    void handleCountryList(List list) {
        // A null or empty result leaves the screen unchanged: no adapter is created and the slide
        // bar gets no titles.
        if (list == null || list.size() <= 0) {
            return;
        }
        // Building the data and updating the views go through runOnUiThread because they touch
        // views.
        runOnUiThread(() -> onCountryListLoaded(list));
    }

    void onCountryListLoaded(List countryGroups) {
        CountryData data = CountryData.fromGroups(countryGroups);
        applyCountryData(data);
    }

    private void applyCountryData(CountryData data) {
        if (data == null) {
            return;
        }
        // The adapter is created only on the first load; later loads reuse it and just replace its
        // data.
        ensureAdapter();
        // The decoration gets the data before adapter.setData triggers a relayout, so the first
        // layout after the change already knows which rows start a group.
        decoration.setData(data);
        List<String> titleList = new ArrayList<>();
        // ArrayMap orders entries by key hash, and an Integer's hash is its value, so the titles
        // come out in list order.
        titleList.addAll(data.titles.values());
        slideBarView.setData(titleList);
        // The listener captures this load's CountryData, so the bar scrolls using the positions of
        // the data it was built from.
        slideBarView.setOnTitleSelectedListener(title -> scrollToCountry(data, title));
        adapter.setData(data);
    }

    /**
     * Linear scan for the first entry whose title matches; with titles {0:"A", 3:"B"}, picking "B"
     * puts row 3 at the top with offset 0. An unknown title scrolls nowhere.
     */
    void scrollToCountry(final CountryData countryData, String title) {
        Set<Map.Entry<Integer, String>> entrySet = countryData.titles.entrySet();
        for (Map.Entry<Integer, String> entry : entrySet) {
            if (title.equals(entry.getValue())) {
                layoutManager.scrollToPositionWithOffset(entry.getKey(), 0);
                break;
            }
        }
    }

    private void ensureAdapter() {
        if (adapter == null) {
            adapter = new CountryAdapter(item -> onCountrySelected(item));
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Listeners are notified before the back press pops this fragment, while getActivity still
     * returns the host.
     */
    void onCountrySelected(String[] item) {
        notifyCountryCode(item);
        FragmentStackManager.getInstance().handleBackPressed(getActivity());
    }

    private void notifyCountryCode(String[] item) {
        // If the activity is not a MessengerHost, nobody is told, but onCountrySelected still pops
        // the fragment.
        if (getActivity() instanceof MessengerHost) {
            for (CountryCodeListener messenger : ((MessengerHost) getActivity()).getMessengers()) {
                messenger.setCountryCode(item);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with restoreTitle in onStop, so the custom title shows only while this fragment
        // is started.
        showTitle();
    }

    @Override
    public void onResume() {
        super.onResume();
        ViewUtils.hideKeyboard(recyclerView);
    }

    @Override
    public void onStop() {
        super.onStop();
        restoreTitle();
    }

    private void showTitle() {
        if (getActivity() instanceof AppCompatActivity) {
            ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (supportActionBar != null) {
                // Sets this screen's fixed title string.
                supportActionBar.setTitle("\u9009\u62e9\u624b\u673a\u53f7\u5f52\u5c5e\u5730");
            }
        }
    }

    private void restoreTitle() {
        if (getActivity() instanceof AppCompatActivity) {
            ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (supportActionBar != null) {
                // Puts back the title from the UI configuration rather than whatever was shown
                // before.
                supportActionBar.setTitle(UiConfigManager.getConfig().getTitleText());
            }
        }
    }

    @Override
    int getRequestCode() {
        return 2147483643;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    String getFragmentId() {
        return null;
    }

    @Override
    void releaseViews() {
    }

    /**
     * Looks up the name and number views once per inflated row so binding only sets text.
     */
    private static class CountryViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView zhNameView;
        TextView belongNumView;

        CountryViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            zhNameView = (TextView) itemView.findViewById(R.id.yoda_phonebelong_zhName);
            belongNumView = (TextView) itemView.findViewById(R.id.yoda_phonebelong_belongNum);
        }
    }

    static class CountryAdapter extends RecyclerView.Adapter<CountryViewHolder> {

        /**
         * False from a tap until that tap's delayed callback has run; taps in between are ignored.
         */
        private boolean enabled = true;
        private CountryData data = null;
        private Callback2<String[]> callback;

        CountryAdapter(Callback2<String[]> callback) {
            super();
            this.callback = callback;
        }

        /**
         * Replaces the whole data set, so every visible row is rebound.
         */
        public void setData(CountryData data) {
            this.data = data;
            notifyDataSetChanged();
        }

        @Override
        public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CountryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.yoda_item_countrycode, parent, false));
        }

        @Override
        public void onBindViewHolder(CountryViewHolder holder, int position) {
            if (data == null) {
                return;
            }
            // Positions index the flattened list built by CountryData.fromGroups, across all
            // groups.
            final CountryGroup.CountryCode item = data.countryCodes.get(position);
            holder.zhNameView.setText(item.getZhName());
            holder.belongNumView.setText(item.getBelongNum());
            // The listener is reset on every bind so a recycled row reports its current country,
            // not the one it showed before.
            holder.itemView.setOnClickListener(v -> onItemClick(item, v));
        }

        void onItemClick(final CountryGroup.CountryCode item, View v) {
            //防止连续点击导致Fragment出栈
            if (!enabled) {
                return;
            }
            enabled = false;
            Runnable countryCodeRunnable = () -> notifyCallback(item);
            // The Handler binds to the looper of the tapping thread, the main thread, so the
            // callback runs there 200 ms later.
            new Handler().postDelayed(countryCodeRunnable, 200);
        }

        void notifyCallback(CountryGroup.CountryCode item) {
            if (callback != null) {
                // Receivers get a two-element array: name first, number second.
                callback.onCallback(new String[]{item.getZhName(), item.getBelongNum()});
            }
            // Re-enabled after the callback even when none is set, so the list accepts taps again.
            enabled = true;
        }

        @Override
        public int getItemCount() {
            return data == null ? 0 : data.countryCodes.size();
        }
    }

    static class CountryData {

        List<CountryGroup.CountryCode> countryCodes = new ArrayList<>();

        // position of the first country of each group -> group title
        ArrayMap<Integer, String> titles = new ArrayMap<>();

        private CountryData() {
        }

        static CountryData fromGroups(List<CountryGroup> groups) {
            CountryData data = new CountryData();
            for (CountryGroup group : groups) {
                // The key is taken before addAll, so it is the index of the group's first country;
                // groups A with 3 countries and B with 2 give {0:"A", 3:"B"} and 5 rows. An empty
                // group shares its key with the next group, whose put replaces its title.
                data.titles.put(data.countryCodes.size(), group.getTitle());
                data.countryCodes.addAll(group.getCountries());
            }

            return data;
        }
    }

    private class SectionDecoration extends RecyclerView.ItemDecoration {

        private CountryData data;

        private float dividerHeight;
        private float headerHeight;
        private float letterMargin;

        private Paint paint;
        private TextPaint textPaint;

        private Rect rect = new Rect();

        SectionDecoration() {
            // Sizes are converted from dp and sp once, here, rather than on every layout or draw.
            dividerHeight = YodaUtils.dpToPx(0.5f);
            headerHeight = YodaUtils.dpToPx(27f);
            letterMargin = YodaUtils.dpToPx(12f);
            paint = new Paint();
            paint.setColor(Color.parseColor("#F1F1F1"));
            paint.setAntiAlias(true);

            textPaint = new TextPaint();
            textPaint.setColor(Color.parseColor("#999999"));
            textPaint.setAntiAlias(true);
            textPaint.setTextSize(YodaUtils.spToPx(12f));
        }

        public void setData(CountryData data) {
            this.data = data;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            //为view设置分割线
            if (data == null) {
                return;
            }

            // Each row reserves space above it: header height if it starts a group, otherwise
            // divider height. Adding 0.5 before the int cast rounds to the nearest pixel.
            int position = parent.getChildAdapterPosition(view);
            // getChildAdapterPosition returns NO_POSITION (-1) for rows being removed; no title is
            // stored there, so such rows get the divider.
            String title = data.titles.get(position);
            if (TextUtils.isEmpty(title)) {
                outRect.set(0, (int) (dividerHeight + 0.5), 0, 0);
            } else {
                outRect.set(0, (int) (headerHeight + 0.5), 0, 0);
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);

            if (data == null) {
                return;
            }

            int childCount = parent.getChildCount();

            for (int i = 0; i < childCount; i++) {
                View view = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                float cl = parent.getLeft();
                float cr = parent.getRight();
                // ct is the top edge of the child, margin included; the header or divider is drawn
                // in the space above it that getItemOffsets reserved.
                float ct = view.getTop() - params.topMargin;
                int position = parent.getChildAdapterPosition(view);
                String title = data.titles.get(position);
                if (TextUtils.isEmpty(title)) {
                    c.drawRect(cl, ct - dividerHeight, cr, ct, paint);
                } else {
                    c.drawRect(cl, ct - headerHeight, cr, ct, paint);
                    // The baseline sits half the leftover space above the child top, the leftover
                    // being header height minus measured text height, which centres the text in
                    // the header band.
                    c.drawText(title, cl + letterMargin, ct - (headerHeight -
                            ViewUtils.getTextHeight(textPaint, title, rect)) / 2, textPaint);
                }
            }
        }
    }
}
