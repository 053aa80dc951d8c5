package com.sankuai.erp.platform;

import android.support.annotation.NonNull;

/**
 * MVP模式中可关联Presenter的View接口
 *
 * @param <T> presenter的类型
 */


public interface PresenterAttachable<T extends Presenter> {

    /**
     * 设置Presenter对象
     *
     * @param presenter 关联的Presenter对象
     */
    void setPresenter(@NonNull T presenter);


}
