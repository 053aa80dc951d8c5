package com.sankuai.erp.waiter.scanorder;

import com.sankuai.erp.waiter.scanorder.bean.Notice;

/**
 * <p>
 * 公告、消息契约接口
 */

public class NoticeContract {

    /**
     * 消息view
     */
    public interface NoticeView {
        /**
         * 显示最新的公告
         *
         * @param notice 公告信息
         */
        void showNotice2(Notice notice);

        /**
         * 请求失败
         */
        void onRequestFail3();

        /**
         * 显示加载中提示(请求网络)
         */
        void showProgress();

        /**
         * 隐藏加载中提示(请求网络)
         */
        void dismissProgress();
    }

    /**
     * 消息presenter
     */
    public interface NoticeListener {
        /**
         * 显示最新的公告
         *
         * @param notice 公告信息
         */
        void showNotice(Notice notice);

        /**
         * 请求失败
         */
        void onRequestFail();
    }

    /**
     * 消息model
     */
    public interface NoticeModel {
        /**
         * 加载最新的一条系统公告
         *
         * @param brandId  品牌id
         * @param poiId    门店id
         * @param platform 平台
         * @param type     消息类型
         */
        void loadNotices(long brandId, int poiId, int platform, int type);

        /**
         * 释放
         */
        void release();
    }
}
