/*
 * Defines the contracts for the dish-confirm screen as three nested interfaces. ConfirmCallback, a
 * LoaderOwner, is told when the shown cart group changes and when items are submitted.
 * ConfirmPresenter sets the remark, updates items, loads data, submits, clears and toggles
 * editing. ConfirmView shows the group, items, order info, order result, progress and messages,
 * and can close. Both ConfirmPresenter and ConfirmView declare setEditable.
 */
package com.sankuai.erp.waiter.dish.confirm;

import com.sankuai.erp.platform.LoaderOwner;
import com.sankuai.erp.platform.Presenter;
import com.sankuai.erp.waiter.action.bean.OrderingResult;
import com.sankuai.erp.waiter.base.PresenterView;
import com.sankuai.erp.waiter.bean.table.TableInfo;
import com.sankuai.erp.waiter.dish.confirm.bean.DishSpecItem;
import com.sankuai.erp.waiter.dish.menu.data.DishSourceHolder;
import com.sankuai.erp.waiter.dish.menu.data.MenuCartManager;
import com.sankuai.erp.waiter.util.ResultCallback;

import java.util.List;

public class ConfirmContract {

    /**
     * The constructor is package-private, so the holder class can only be created inside this
     * package; the interfaces themselves are reached as nested types.
     */
    ConfirmContract() {
    }

    interface ConfirmCallback extends LoaderOwner {
        /**
         * Receives the newly current cart group together with the dish holders that belong to it.
         */
        void onGroupChanged(MenuCartManager.Cart group, List<DishSourceHolder> items);

        /**
         * Receives the chosen items together with the presenter, table, note, and whether they are
         * added to the table's order.
         */
        void onSubmit(List<DishSourceHolder> selectedItems, ConfirmPresenter presenter, TableInfo tableInfo, String note, boolean isAddingDish);
    }

    interface ConfirmPresenter extends PresenterView<ConfirmView> {
        void setRemark(String remark);

        void updateItems(List<DishSpecItem> items);

        MenuCartManager.Cart getCurrentGroup();

        /**
         * Takes a list of cart items and hands a list of cart items back through the
         * ResultCallback rather than returning it.
         */
        void showCampaignInvalidDialog(List<MenuCartManager.CartItem> items, ResultCallback<List<MenuCartManager.CartItem>> callback);

        boolean isFragmentGone();

        void submitOrder();

        void clearAll();

        void loadData();

        void setEditable(boolean editable);
    }

    interface ConfirmView extends Presenter {
        void showGroup(MenuCartManager.Cart group, List<DishSourceHolder> data);

        void showItems(List<DishSpecItem> dishes);

        /**
         * Takes the same items, table, remark and adding flag that onSubmit receives, without the
         * presenter.
         */
        void showOrderInfo(List<DishSourceHolder> dishes, TableInfo tableInfo, String remark, boolean isAddingDish);

        void showDishes(List<MenuCartManager.CartItem> adds, List<DishSpecItem> dishes);

        void showOrderResult(OrderingResult response);

        void showProgress();

        void hideProgress();

        void showMessage(String msg);

        void setEditable(boolean editable);

        void close();
    }
}
