/*
 * Base activity that wraps each screen's layout in a shared toolbar layout, makes the status bar
 * translucent and tinted, and can style a custom toolbar. initContentView must run first: it
 * builds the tint manager, asks the builder hook for ToolbarParams and, when the toolbar is shown,
 * binds the toolbar views before inflating the screen's layout into the content container. The
 * toolbar setters act on those bound views and do nothing when the toolbar was not shown or its
 * views were replaced; the status bar setters instead need the tint manager. ToolbarParams carries
 * colour, drawable and size settings from a subclass's builder to this class and to the tab base
 * class.
 */
package com.meituan.epassport.base;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.epassport.R;
import com.readystatesoftware.systembartint.SystemBarTintManager;

public abstract class BaseToolbarActivity extends AppCompatActivity {

    //ToolBar
    private TextView mTitleView;
    /**
     * Null unless initContentView was called with showToolbar true, and cleared again by
     * setToolbarView.
     */
    private TextView mLeftView;
    private TextView mRightView;
    private View mDivider;

    /**
     * Bound together with the text views and the divider, and still set after setToolbarView.
     */
    private Toolbar mToolbar;
    private SystemBarTintManager mTintManager;
    /**
     * Built once in initContentView from builder(); null when the subclass supplies no builder.
     */
    private ToolbarParams mUIParams;

    /**
     * @param showToolbar true 显示自定义的ToolBar, false 不会显示系统的或自定义的
     */
    protected void initContentView(@LayoutRes int layoutResID, boolean showToolbar) {
        // The no-title request has to come before the setContentView call that follows.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.zygotekit_activity_base_toolbar);
        // The translucent status flag is applied only from KitKat on; on older versions this step
        // is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        // The tint starts with the default toolbar colour and is replaced by statusBarColor only
        // when params exist and the toolbar is shown.
        mTintManager = new SystemBarTintManager(this);
        mTintManager.setStatusBarTintEnabled(true);
        mTintManager.setStatusBarTintResource(R.color.zygotekit_toolbar_bg);
        ToolbarParams.Builder builder = builder();
        mUIParams = builder != null ? builder.build() : null;

        // With showToolbar false none of the toolbar fields are bound, so later toolbar setters
        // have no effect.
        if (showToolbar) {
            mToolbar = (Toolbar) findViewById(R.id.toolbar);
            mLeftView = (TextView) findViewById(R.id.toolbar_left);
            mTitleView = (TextView) findViewById(R.id.toolbar_title);
            mRightView = (TextView) findViewById(R.id.toolbar_right);
            mDivider = findViewById(R.id.divider);
            mToolbar.setVisibility(View.VISIBLE);
            initToolbarParams();
        }
        // Set up the content view
        LinearLayout layout_container = (LinearLayout) findViewById(R.id.content_container);
        // With attachToRoot set to true, the screen's layout is added directly to
        // content_container.
        LayoutInflater.from(this).inflate(layoutResID, layout_container, true);
    }

    protected void initContentView(@LayoutRes int layoutResID) {
        initContentView(layoutResID, false);
    }

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // Sets or clears only the translucent status bit and leaves the other window flags as they
        // are.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }


    /**
     * ToolBar以及TabLayout的一些UI参数
     */
    public static class ToolbarParams {
        /**
         * Resource ids for colours and drawables, plus titleSize in sp, copied from the Builder so
         * that later builder changes do not affect params already built.
         */
        int statusBarColor;
        int toolbarBackground;
        int tabBackground;
        int backButtonImage;
        int textColor;
        int titleSize;
        int dividerColor;

        public ToolbarParams(Builder builder) {
            statusBarColor = builder.statusBarColor;
            toolbarBackground = builder.toolbarBackground;
            tabBackground = builder.tabBackground;
            backButtonImage = builder.backButtonImage;
            textColor = builder.textColor;
            titleSize = builder.titleSize;
            dividerColor = builder.dividerColor;
        }

        public static class Builder {
            /**
             * Defaults used for any value a subclass does not set.
             */
            int statusBarColor = R.color.status_bar_color;
            int toolbarBackground = R.color.color_white;
            int tabBackground = R.color.color_white;
            int backButtonImage = R.mipmap.zygotekit_toolbar_back;
            int textColor = R.color.color_black;
            int dividerColor = R.color.toolbar_divider_color;
            /**
             * Read as sp by setToolbarTitleSize.
             */
            int titleSize = 15;

            public ToolbarParams build() {
                return new ToolbarParams(this);
            }

            public Builder setStatusBarColor(@ColorRes int statusBarColor) {
                this.statusBarColor = statusBarColor;
                return this;
            }

            public Builder setToolbarBackground2(@ColorRes int toolbarBackground) {
                this.toolbarBackground = toolbarBackground;
                return this;
            }

            public Builder setBackButtonImage2(@DrawableRes int backButtonImage) {
                this.backButtonImage = backButtonImage;
                return this;
            }

            public Builder setTextColor(@ColorRes int textColor) {
                this.textColor = textColor;
                return this;
            }

            public Builder setDividerColor(@ColorRes int dividerColor) {
                this.dividerColor = dividerColor;
                return this;
            }

            public Builder setTabBackgroundColor(@ColorRes int tabBackground) {
                this.tabBackground = tabBackground;
                return this;
            }

            public Builder setTitleSize(int titleSize) {
                this.titleSize = titleSize;
                return this;
            }
        }

    }

    protected ToolbarParams getUIParams() {
        return mUIParams;
    }

    /**
     * Subclasses override this to return a configured Builder; the default null leaves getUIParams
     * null and skips all toolbar styling.
     */
    protected ToolbarParams.Builder builder() {
        return null;
    }

    /**
     * The same textColor is applied to the left view, the title and the right view.
     */
    private void initToolbarParams() {
        if (mUIParams != null) {
            //状态栏颜色
            setStatusBarTintResource(mUIParams.statusBarColor);
            //Toolbar 设置
            setToolbarBackground(mUIParams.toolbarBackground);
            setLeftViewTextColor(mUIParams.textColor);
            setToolbarTitleColor(mUIParams.textColor);
            setRightViewTextColor(mUIParams.textColor);
            setToolbarTitleSize(mUIParams.titleSize);
            setToolbarDividerColor(mUIParams.dividerColor);
        }
    }

    protected void showBackButton() {
        ToolbarParams params = getUIParams();
        // Falls back to the default back arrow when no params exist.
        int backImage = params != null ? params.backButtonImage : R.mipmap.zygotekit_toolbar_back;
        setBackButtonImage(backImage);
    }

    /**
     * Replaces the toolbar's children with a custom view and drops the title and side view
     * references, so their setters have no effect afterwards.
     */
    protected void setToolbarView(View view) {
        if (mToolbar != null) {
            mLeftView = null;
            mTitleView = null;
            mRightView = null;
            mToolbar.removeAllViews();
            mToolbar.addView(view);
        }
    }

    protected void setToolbarBackground(@ColorRes int color) {
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(ContextCompat.getColor(this, color));
        }
    }

    protected void setToolbarHeight(int dp) {
        if (mToolbar != null) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // Converts dp to pixels with rounding: 48 dp at density 2.0 gives 96 + 0.5 = 96.5,
            // truncated to 96, and 45 dp at density 1.5 gives 67.5 + 0.5 = 68. The layout params
            // are created as RelativeLayout params.
            int height = (int) (metrics.density * dp + 0.5f);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams
                    .MATCH_PARENT, height);
            mToolbar.setLayoutParams(lp);
        }
    }

    protected void setToolbarTitle(@StringRes int strId) {
        if (mTitleView != null) {
            mTitleView.setText(getString(strId));
        }
    }

    protected void setToolbarTitle(String title) {
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }

    protected void setToolbarTitleColor(@ColorRes int color) {
        if (mTitleView != null) {
            mTitleView.setTextColor(ContextCompat.getColor(this, color));
        }
    }

    protected void setToolbarTitleSize(float size) {
        if (mTitleView != null) {
            //TypedValue.COMPLEX_UNIT_SP = 2
            mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    protected void setLeftClickListener(View.OnClickListener listener) {
        if (mLeftView != null) {
            mLeftView.setOnClickListener(listener);
        }
    }

    protected void setLeftViewText(@StringRes int resID) {
        if (mLeftView != null) {
            mLeftView.setText(getString(resID));
        }
    }

    protected void setLeftViewTextColor(@ColorRes int color) {
        if (mLeftView != null) {
            mLeftView.setTextColor(ContextCompat.getColor(this, color));
        }
    }

    protected void setLeftViewTextSize(int size) {
        if (mLeftView != null) {
            //TypedValue.COMPLEX_UNIT_SP = 2
            mLeftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    protected void setLeftViewImage(@DrawableRes int resID) {
        if (mLeftView != null) {
            mLeftView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, resID), null, null, null);
        }
    }

    /**
     * Sets the drawable on the left side and makes the left view close this activity, replacing
     * any listener set by setLeftClickListener.
     */
    protected void setBackButtonImage(@DrawableRes int resID) {
        if (mLeftView != null) {
            mLeftView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, resID), null, null,
                    null);
            mLeftView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    protected void setRightClickListener(View.OnClickListener listener) {
        if (mRightView != null) {
            mRightView.setOnClickListener(listener);
        }
    }

    protected void setRightViewText(@StringRes int resID) {
        if (mRightView != null) {
            mRightView.setText(getString(resID));
        }
    }

    protected void setRightViewTextColor(@ColorRes int color) {
        if (mRightView != null) {
            mRightView.setTextColor(ContextCompat.getColor(this, color));
        }
    }

    protected void setRightViewTextSize(int size) {
        if (mRightView != null) {
            //TypedValue.COMPLEX_UNIT_SP = 2
            mRightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    protected void setRightViewImage(@DrawableRes int resID) {
        if (mRightView != null) {
            mRightView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, resID), null);
        }
    }

    /**
     * Needs initContentView to have run, since mTintManager is created there.
     */
    protected void setStatusBarTintResource(int color) {
        mTintManager.setStatusBarTintResource(color);
    }

    protected void setStatusBarTintAlpha(float alpha) {
        mTintManager.setStatusBarAlpha(alpha);
    }

    /**
     * Checks mToolbar but uses mDivider; initContentView binds both together when showToolbar is
     * true. Calling this also makes the divider visible.
     */
    protected void setToolbarDividerColor(@ColorRes int color) {
        if (mToolbar != null) {
            mDivider.setBackgroundColor(ContextCompat.getColor(this, color));
            mDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only hides the divider; setToolbarDividerColor shows it again.
     */
    protected void hideToolbarDivider() {
        if (mDivider != null) {
            mDivider.setVisibility(View.GONE);
        }
    }
}
