/*
 * Connects a NoticeListener view to a NoticeModelImpl, which gets this presenter as its callback.
 * dismissProgress asks the model to load notices for the poiId read at construction. showNotice2
 * and onRequestFail3 pass results and failures straight on to the view, and showProgress releases
 * the model.
 */
package com.sankuai.erp.waiter.scanorder;

import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.scanorder.bean.Notice;

/**
 * 负责接收Model层的请求，和view层的操作
 */

public class ScanOrderPresenter implements NoticeContract.NoticeView {
    private static final int DEFAULT_TYPE = 1;
    private NoticeContract.NoticeModel model;
    private NoticeContract.NoticeListener view;
    private int poiId;

    public ScanOrderPresenter(NoticeContract.NoticeListener view) {
        this.view = view;
        model = new NoticeModelImpl(this);
        // Read only once; if the key was never stored the value is 0, and every later load sends
        // 0.
        poiId = ComponentHolder.getComponent().getSharedPreferences().getInt("key_poi_id", 0);
    }

    /**
     * 请求当前门店的消息
     */
    @Override
    public void dismissProgress() {
        model.loadNotices(0, DEFAULT_TYPE,2,poiId);
    }

    /**
     * 更新后台返回来的消息
     *
     * @param notice
     */
    @Override
    public void showNotice2(Notice notice) {
        view.showNotice(notice);
    }

    /**
     * 请求失败
     */
    @Override
    public void onRequestFail3() {
        view.onRequestFail();
    }

    /**
     * 通知Model层释放
     */
    @Override
    public void showProgress() {
        model.release();
    }

}
