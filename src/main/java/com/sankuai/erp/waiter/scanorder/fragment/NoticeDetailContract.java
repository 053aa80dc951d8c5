package com.sankuai.erp.waiter.scanorder.fragment;

/**
 * 公告详情：页面、presenter 与 model 之间的契约
 */
public class NoticeDetailContract {

    public interface NoticeDetailView {
        /**
         * 拿到签名 token 后展示公告页面
         */
        void showResult(String token);

        /**
         * 获取失败，展示错误页
         */
        void showEmpty();
    }

    public interface ScanOrderPresenter {
        void load();

        void onResult(String token);

        void onEmpty();

        void onDestroy();
    }

    public interface ScanOrderModel {
        void load();

        void unsubscribe();
    }
}
