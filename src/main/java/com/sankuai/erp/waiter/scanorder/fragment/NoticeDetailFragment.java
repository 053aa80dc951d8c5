/*
 * Shows a notice's detail page in a web view created in code. initView builds the presenter and a
 * ProgressWebView, adds the web view to rl_content_layout, and asks the presenter to load when the
 * arguments hold a Notice under "notice". The presenter answers through showResult, which signs
 * the URL with the stored poi id and loads it, or through showEmpty, which hides the web view and
 * shows an error page. That page is inflated once, and its retry area reloads through the
 * presenter. JavaScript is enabled from onResume until onStop, onStop posts a NoticeReadEvent once
 * a page has been loaded, and onDestroyView tears the web view down.
 */
package com.sankuai.erp.waiter.scanorder.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.util.StatisticsUtil;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.WaiterApplication;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.base.WaiterBaseFragment;
import com.sankuai.erp.waiter.scanorder.bean.Notice;
import com.sankuai.erp.waiter.scanorder.rxbus.RxBus;
import com.sankuai.erp.waiter.scanorder.rxbus.RxEvents;
import com.sankuai.erp.waiter.scanorder.utils.SignedUrlBuilder;
import com.sankuai.erp.waiter.scanorder.widget.ProgressWebView;
import com.sankuai.erp.waiter.statistics.PageCodes;
import com.sankuai.erp.waiter.widget.ToastUtils;

public class NoticeDetailFragment extends WaiterBaseFragment implements NoticeDetailContract.NoticeDetailView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "NoticeDetailFragment";
    @BindView(R.id.rl_content_layout)
    public RelativeLayout mRelativeContentLayout;

    /**
     * Built with the application context in initView and added to the content layout;
     * onDestroyView removes and destroys it.
     */
    private ProgressWebView webView;
    private NoticeDetailPresenter presenter;
    /**
     * Inflated on first use by ensureErrorView and reused after that; it stays null until the
     * first failure.
     */
    private View errorView;
    private Notice notice;
    /**
     * Set to true once a signed URL has been handed to the web view and never set back to false.
     * It gates the read event in onStop.
     */
    private boolean loaded;

    public NoticeDetailFragment() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "26b54fcdcbcd324643c2a9b0262af69d", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "26b54fcdcbcd324643c2a9b0262af69d", new Class[0], Void.TYPE);
        }
    }

    /**
     * Static accessor that the retry listener in ensureErrorView uses to reach the presenter.
     */
    public static NoticeDetailPresenter getPresenter(NoticeDetailFragment fragment) {
        return fragment.presenter;
    }

    @Override 

    public int getLayoutId() {
        return R.layout.w_fragment_notice_detail;
    }

    @Override 

    public boolean isBackVisible() {
        return false;
    }

    @Override 

    public int getTitleResId() {
        return 0;
    }

    @Override 

    public boolean isTransparentToolbar() {
        // The toolbar is requested as transparent, although initView also hides it.
        return true;
    }

    @Override 

    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "8acc0eda5d65862c9fc4347b5d3c0fb6", new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "8acc0eda5d65862c9fc4347b5d3c0fb6", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Sends a statistics event under the messages page code on each creation.
        StatisticsUtil.sendMgeEvent(PageCodes.messagesPageCode, "NOTICE_DETAIL_FRAGMENT_ON_CREATE", "start");
    }

    @Override 

    public void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c90c69ea9d0b27f8cd07eb11962e8993", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c90c69ea9d0b27f8cd07eb11962e8993", new Class[0], Void.TYPE);
            return;
        }
        setToolbarVisible(false);
        presenter = new NoticeDetailPresenter(this);
        // The web view uses the application context, not the activity.
        webView = new ProgressWebView(WaiterApplication.getInstance());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The web view fills the content layout in both dimensions.
        mRelativeContentLayout.addView(webView, params);
        Bundle extral = getArguments();
        if (extral != null) {
            notice = (Notice) extral.getSerializable("notice");
            // A load is started only when a Notice is present. Otherwise nothing loads and no
            // error page is shown.
            if (notice != null) {
                presenter.load();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Defers to the base class's view creation unless a patch handles the call.
        return PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "80139ddbbf46401b2ade8867771c6954", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) ? (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "80139ddbbf46401b2ade8867771c6954", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) : super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override 

    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "09b45c41b616d588e689c22fa12d2b68", new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "09b45c41b616d588e689c22fa12d2b68", new Class[]{View.class, Bundle.class}, Void.TYPE);
        } else {
            super.onViewCreated(view, savedInstanceState);
        }
    }

    @Override

    public void showResult(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "8a7319cdbff46e798c586f65ecd8b4ee", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "8a7319cdbff46e798c586f65ecd8b4ee", new Class[]{String.class}, Void.TYPE);
            return;
        }
        dismissLoading();
        // The poi id is read from shared preferences under "key_poi_id" and falls back to 0 when
        // the key is not stored.
        int poiId = ComponentHolder.getComponent().getSharedPreferences().getInt("key_poi_id", 0);
        // The signed URL is built from the notice's redirect URL together with the URL the
        // presenter returned.
        String signedUrl = SignedUrlBuilder.buildSignedUrl(getActivity(), notice.getRedirectUrl(), url, poiId);
        // TextUtils.isEmpty is true for both null and "", so either result leads to the toast and
        // leaves loaded unchanged.
        if (!TextUtils.isEmpty(signedUrl)) {
            webView.loadUrl(signedUrl);
            loaded = true;
        } else {
            ToastUtils.showToast("公告详情获取失败");
        }
    }

    @Override 

    public void showEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "414d0e33c3fdc405808242d1a17cd823", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "414d0e33c3fdc405808242d1a17cd823", new Class[0], Void.TYPE);
            return;
        }
        dismissLoading();
        // Despite its name, initToolbar here swaps the web view for the error page.
        initToolbar();
    }

    @Override 

    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e4d1acebd6627e71448c09e197675e9", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e4d1acebd6627e71448c09e197675e9", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // JavaScript is turned on only while the fragment is resumed; onStop turns it off again.
        webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override 

    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b106ab60faccece04b4f55895a0a1b53", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b106ab60faccece04b4f55895a0a1b53", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        webView.getSettings().setJavaScriptEnabled(false);
        if (loaded) {
            // The read event is posted on every stop after a successful load, so a screen stopped
            // twice posts it twice.
            RxBus.getInstance().post(new RxEvents.NoticeReadEvent(notice.getMessageId()));
        }
    }

    public void initToolbar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4cdfd6203c7ab2b38a6e3865c9465c37", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4cdfd6203c7ab2b38a6e3865c9465c37", new Class[0], Void.TYPE);
            return;
        }
        webView.setVisibility(View.GONE);
        // The error view must exist before its visibility is set, so it is created on demand.
        ensureErrorView();
        errorView.setVisibility(View.VISIBLE);
    }

    private void ensureErrorView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d9999d35243e76d351763e5e41f52a20", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d9999d35243e76d351763e5e41f52a20", new Class[0], Void.TYPE);
        } else if (errorView == null) {
            // The layout is inflated with attachToRoot false to get layout params from the parent,
            // and the view is then added explicitly at the end of this block.
            errorView = LayoutInflater.from(getActivity()).inflate(R.layout.w_webview_error_page, mRelativeContentLayout, false);
            LinearLayout mLlRetryLayout = (LinearLayout) errorView.findViewById(R.id.ll_retry_layout);
            mLlRetryLayout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override

                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "4f41e4bd5977cd92ba658f208e78d3cd", new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "4f41e4bd5977cd92ba658f208e78d3cd", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // On retry, the web view is restored and the error page hidden first, then the
                    // loading indicator is shown, and only then is the presenter asked to load
                    // again.
                    NoticeDetailFragment.this.reportPageDuration();
                    NoticeDetailFragment.this.showLoading();
                    NoticeDetailFragment.getPresenter(NoticeDetailFragment.this).load();
                }
            });
            mRelativeContentLayout.addView(errorView);
        }
    }

    public void reportPageDuration() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cead49e0d368a23691d8a8a5bcd7c835", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cead49e0d368a23691d8a8a5bcd7c835", new Class[0], Void.TYPE);
        } else {
            // Reverses initToolbar. It relies on errorView already existing, which holds when it
            // runs from the retry listener that ensureErrorView installs.
            webView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
        }
    }

    @Override 

    public void finishActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9270f442de1dc36fc7f62af2f7c47415", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9270f442de1dc36fc7f62af2f7c47415", new Class[0], Void.TYPE);
            return;
        }
        // Closes the screen by sending a back press to the host activity.
        getActivity().onBackPressed();
    }

    @Override 

    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6310a7db137ee842e2f501b61898c68b", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6310a7db137ee842e2f501b61898c68b", new Class[0], Void.TYPE);
            return;
        }
        // The presenter is destroyed before the web view is torn down.
        presenter.onDestroy();
        if (webView != null) {
            if (mRelativeContentLayout != null) {
                // The web view is detached from its parent before loading is stopped and its state
                // cleared.
                mRelativeContentLayout.removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.setVisibility(View.GONE);
            // Any Throwable from release or destroy is ignored, so super.onDestroyView still runs.
            try {
                webView.release();
                webView.destroy();
            } catch (Throwable t) {
            }
        }
        super.onDestroyView();
    }

    @Override 

    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c0417ec884c4ed6129c79751c1f3b7cc", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c0417ec884c4ed6129c79751c1f3b7cc", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
    }
}
