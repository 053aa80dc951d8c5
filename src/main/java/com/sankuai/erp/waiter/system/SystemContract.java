/*
 * Defines the contract between the system message screen and its presenter: the view triggers
 * loadRequestActions and receives a RequestAction list in showSystemItems.
 */
package com.sankuai.erp.waiter.system;

import com.sankuai.erp.platform.Presenter;
import com.sankuai.erp.waiter.base.PresenterView;
import com.sankuai.erp.waiter.dao.RequestAction;

import java.util.List;

public interface SystemContract {

    interface SystemView extends PresenterView<SystemPresenter> {
        void showSystemItems(List<RequestAction> systemItems);

        boolean isViewDetached();
    }

    interface SystemPresenter extends Presenter {
        void loadRequestActions();
    }
}
