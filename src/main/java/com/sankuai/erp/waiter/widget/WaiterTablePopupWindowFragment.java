/*
 * Shows a centred, transparent popup that pages the items of a caller's BaseAdapter through a
 * ViewPager backed by a WaiterGridPagerAdapter, with an IndexView marking the current page. The
 * indicator is refreshed on resume and whenever the pager adapter reports a data change; on each
 * page selection its index is moved. It is hidden, while keeping its space, whenever there is at
 * most one page.
 */
package com.sankuai.erp.waiter.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sankuai.erp.waiter.R;

import core.app.PopupWindowFragment;
import core.views.IndexView;

public class WaiterTablePopupWindowFragment extends PopupWindowFragment implements ViewPager.OnPageChangeListener,
        WaiterGridPagerAdapter.OnDataChangedListener {
    private WaiterGridPagerAdapter pagerAdapter = new WaiterGridPagerAdapter(2, 2);

    private ViewPager viewPager = null;
    private IndexView indexView = null;

    public WaiterTablePopupWindowFragment() {
        // Registered in the constructor, so data changes that arrive before the views exist still
        // reach onDataChanged; there, updateIndex does nothing until both views are set.
        this.pagerAdapter.setOnDataChangedListener(this);
    }

    public final void setGridAdapter(BaseAdapter adapter) {
        pagerAdapter.setAdapter(adapter);
    }

    @Override
    public View onCreateView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        setGravity(Gravity.CENTER);
        setAnimationStyle(android.R.style.Animation_Toast);
        setBackgroundColor(Color.TRANSPARENT);

        View rootView = inflater.inflate(R.layout.w_fragment_table_popwindow,
                container, false);

        // The layout is inflated against container without attaching, so the root keeps the size
        // from its layout attributes, and that size becomes the popup's width and height.
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        setWidth(params.width);
        setHeight(params.height);

        viewPager = (ViewPager) rootView.findViewById(R.id.pager);
        viewPager.setOnPageChangeListener(this);
        viewPager.setAdapter(pagerAdapter);

        indexView = (IndexView) rootView.findViewById(R.id.index);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        updateIndex();
    }


    private void updateIndex() {
        if (indexView != null && viewPager != null) {
            // INVISIBLE rather than GONE keeps the indicator's space, so the layout does not shift
            // as the page count changes.
            if (pagerAdapter.getCount() <= 1) {
                indexView.setVisibility(View.INVISIBLE);
            } else {
                indexView.setVisibility(View.VISIBLE);
            }
            indexView.setCount(pagerAdapter.getCount());
            indexView.setIndex(viewPager.getCurrentItem());
        }
    }

    public void goToFirstPage() {
        if (viewPager != null) {
            // Does nothing before the view has been created.
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // No null check is needed here, since this listener is attached in onCreateView only after
        // indexView is looked up.
        indexView.setIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onDataChanged() {
        updateIndex();
    }

}
