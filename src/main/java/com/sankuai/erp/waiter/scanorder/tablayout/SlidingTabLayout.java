package com.sankuai.erp.waiter.scanorder.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 与 ViewPager 联动的标签栏：每页一个标题，选中页高亮并带下划线，标题旁可显示未读数量角标
 */
public class SlidingTabLayout extends LinearLayout {
    private static final int COLOR_SELECTED = Color.rgb(0xff, 0x70, 0x49);
    private static final int COLOR_NORMAL = Color.rgb(0x66, 0x66, 0x66);

    private final List<TextView> titleViews = new ArrayList<>();
    private final List<TextView> countViews = new ArrayList<>();
    private final List<View> indicators = new ArrayList<>();
    private ViewPager viewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        removeAllViews();
        titleViews.clear();
        countViews.clear();
        indicators.clear();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            addTab(i, adapter.getPageTitle(i));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateSelection(position);
            }
        });
        updateSelection(pager.getCurrentItem());
    }

    private void addTab(final int position, CharSequence title) {
        Context context = getContext();
        LinearLayout tab = new LinearLayout(context);
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        TextView titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setText(title);
        TextView countView = new TextView(context);
        countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        countView.setTextColor(Color.WHITE);
        countView.setGravity(Gravity.CENTER);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(Color.rgb(0xf5, 0x3d, 0x3d));
        badge.setCornerRadius(dp(9));
        countView.setBackground(badge);
        countView.setMinWidth(dp(18));
        countView.setPadding(dp(4), 0, dp(4), 0);
        countView.setVisibility(GONE);
        row.addView(titleView);
        LayoutParams countParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(18));
        countParams.leftMargin = dp(4);
        row.addView(countView, countParams);
        tab.addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1f));
        View indicator = new View(context);
        indicator.setBackgroundColor(COLOR_SELECTED);
        tab.addView(indicator, new LayoutParams(dp(40), dp(2)));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager != null) {
                    viewPager.setCurrentItem(position);
                }
            }
        });
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        titleViews.add(titleView);
        countViews.add(countView);
        indicators.add(indicator);
    }

    private void updateSelection(int position) {
        for (int i = 0; i < titleViews.size(); i++) {
            titleViews.get(i).setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
            indicators.get(i).setVisibility(i == position ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * 标题视图，位置超出标签数时返回 null
     */
    public TextView getTitleView(int position) {
        return position >= 0 && position < titleViews.size() ? titleViews.get(position) : null;
    }

    /**
     * 在标签旁显示数量角标，0 及以下隐藏，超过 99 显示 99+
     */
    public void showMessageCount(int position, int count) {
        if (position < 0 || position >= countViews.size()) {
            return;
        }
        TextView countView = countViews.get(position);
        if (count <= 0) {
            countView.setVisibility(GONE);
        } else {
            countView.setText(count > 99 ? "99+" : String.valueOf(count));
            countView.setVisibility(VISIBLE);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
