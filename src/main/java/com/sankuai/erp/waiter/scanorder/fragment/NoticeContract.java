/*
 * Declares three callback interfaces for notice screens: an action view for progress and results,
 * a notice view for loading, display and error states, and a presenter that loads and
 * unsubscribes.
 */
package com.sankuai.erp.waiter.scanorder.fragment;

public class NoticeContract {
    public interface MessageActionView {
        void showProgress();

        void showResult(String msg);
    }

    public interface NoticeView {
        void showLoading();

        void hideLoading();

        void showNotice(String displayUrl);

        void showError();
    }

    public interface NoticePresenter {
        void loadNotice();

        void unsubscribe();
    }
}
