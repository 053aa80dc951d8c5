/*
 * A Toolbar whose title can be redirected to a TextView supplied by a provider. When a provider is
 * set, setTitle and getTitle use that TextView instead of the built-in title.
 */
package com.meituan.android.yoda.widget.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meituan.android.yoda.interfaces.FragmentProvider;

public class YodaToolbar extends Toolbar {
    /**
     * Optional. While null, the standard Toolbar title is used.
     */
    private FragmentProvider<TextView> titleProvider;

    public YodaToolbar(Context context) {
        super(context);
    }

    public YodaToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public YodaToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public YodaToolbar setTitleProvider(FragmentProvider<TextView> provider) {
        titleProvider = provider;

        return this;
    }

    @Override
    public void setTitle(CharSequence title) {
        // The TextView is fetched from the provider on every call rather than cached.
        if (titleProvider != null) {
            titleProvider.getFragment().setText(title.toString());
        } else {
            super.setTitle(title);
        }
    }

    @Override
    public CharSequence getTitle() {
        return titleProvider != null ? titleProvider.getFragment().getText() : super.getTitle();
    }
}
