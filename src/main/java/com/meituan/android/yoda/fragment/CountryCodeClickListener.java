/*
 * Turns a tap on one country-code row into a call to the adapter's onItemClick with that row's
 * CountryCode. Each listener keeps its own adapter and bean, so every row gets a separate instance
 * from create.
 */
package com.meituan.android.yoda.fragment;

import android.view.View;

import com.meituan.android.yoda.bean.CountryGroup;

public final class CountryCodeClickListener implements View.OnClickListener {
    private final CountryCodeFragment.CountryAdapter holder;
    private final CountryGroup.CountryCode bean;

    private CountryCodeClickListener(CountryCodeFragment.CountryAdapter holder, CountryGroup.CountryCode bean) {
        this.holder = holder;
        this.bean = bean;
    }

    public static View.OnClickListener create(CountryCodeFragment.CountryAdapter holder, CountryGroup.CountryCode bean) {
        return new CountryCodeClickListener(holder, bean);
    }

    private static View.OnClickListener createFor(CountryCodeFragment.CountryAdapter holder, CountryGroup.CountryCode bean) {
        return new CountryCodeClickListener(holder, bean);

    }


    @Override
    public void onClick(View view) {
        // The tapped view goes along with the bean, so the adapter gets both the chosen entry and
        // the view that was clicked.
        holder.onItemClick(bean, view);
    }
}
