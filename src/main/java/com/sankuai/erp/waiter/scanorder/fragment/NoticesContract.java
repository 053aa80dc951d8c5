/*
 * Groups the view, presenter and model interfaces of the notice list. The model fetches by offset
 * and reports to the presenter's on callbacks, and the presenter turns those into show calls on
 * the view.
 */
package com.sankuai.erp.waiter.scanorder.fragment;

import com.sankuai.erp.platform.component.net.base.ApiResponse;

public class NoticesContract {
    public interface NoticesViewContract {
        void showNotices(ApiResponse result);

        void showMoreNotices(ApiResponse result);

        void showEmpty();
    }

    public interface NoticesPresenterContract {
        void loadFirstPage();

        void loadPage(int pageNumber);

        void onNoticesLoaded(ApiResponse result);

        void onMoreNoticesLoaded(ApiResponse result);

        void onDestroy();

        void onEmpty();
    }

    public interface NoticesModelContract {
        /**
         * In NoticesModel, an offset of 0 marks a first page and is answered through
         * onNoticesLoaded; any other offset is answered through onMoreNoticesLoaded.
         */
        void fetchNotices(long offset, int limit, int orderByType, int orderType, int poiId);

        void unsubscribe();
    }
}
