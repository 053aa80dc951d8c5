/*
 * Links a MessageView2 to a MessageDetailModel. It creates the model with itself as the callback,
 * forwards load, confirm and unsubscribe calls to the model, and passes the model's results back
 * to the view. buildDishList turns an order's dishes into DishVO rows for display.
 */
package com.sankuai.erp.waiter.scanorder.fragment;

import com.sankuai.erp.waiter.scanorder.bean.BuffetMessage;
import com.sankuai.erp.waiter.scanorder.bean.DcDish;
import com.sankuai.erp.waiter.scanorder.bean.DcOrder;
import com.sankuai.erp.waiter.scanorder.bean.DishVO;
import com.sankuai.erp.waiter.scanorder.bean.MessageConfirm;
import com.sankuai.erp.waiter.scanorder.constant.DishKindEnum;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailPresenter implements MessageContract.MessagePresenter {

    private MessageContract.MessageCallback model;
    private MessageContract.MessageView2 view;

    public MessageDetailPresenter(MessageContract.MessageView2 view) {
        this.view = view;
        // The model is built here, so the presenter can send requests as soon as it is
        // constructed.
        model = new MessageDetailModel(this);
    }


    @Override
    public void loadMessageDetail(long msgId) {
        model.loadMessageDetail(msgId);
    }

    @Override
    public void showMessage(BuffetMessage message) {
        view.showMessage(message);
    }

    @Override
    public void confirmMessage(long msgId, int status, String comment) {
        model.confirmMessage(msgId, status, comment);
    }

    /**
     * Returns one DishVO per dish, in order; null dishes give an empty list, and order itself must
     * not be null.
     */
    @Override
    public List<DishVO> buildDishList(DcOrder order) {
        List<DcDish> dishList = order.getDishes();
        List<DishVO> dishes = new ArrayList<>();
        //单点菜的数量是sku的选购数量，特殊菜的数量是组合数量
        //单点菜的总价是sku实际单价*数量；特殊菜是组合单价*组合数量
        //特殊菜的comment是显示明细，前面为name，后面是规格属性例如A套餐*1微辣
        if (dishList != null) {
            for (int i = 0; i < dishList.size(); i++) {
                DcDish dcDish = dishList.get(i);
                DishVO dishVO = new DishVO();
                List<DcDish.Sku> skuList = dcDish.getSkues();
                if (skuList != null) {
                    // For a single dish the loop overwrites the fields on each pass, so the last
                    // sku decides them; a sku with count 2 and actual price 150 gives count 2 and
                    // total 300.
                    if (dcDish.getKind() == DishKindEnum.Single.getValue()) {
                        //单品
                        for (DcDish.Sku sku : skuList) {
                            dishVO.setName(sku.getSpuName());
                            dishVO.setCount(sku.getCount());
                            int price = sku.getActualPrice();
                            dishVO.setTotalPrice(sku.getCount() * price);
                        }
                    } else {
                        //特殊菜，也就是有sku的组合菜
                        dishVO.setName(dcDish.getSpuName());//名称就是spu名称
                        dishVO.setCount(dcDish.getComboCount());
                        int count = dcDish.getComboCount();
                        // Example: comboPrice 2000 and comboCount 3 give a total of 6000.
                        dishVO.setTotalPrice(dcDish.getComboPrice() * count);
                        StringBuilder skuName = new StringBuilder();
                        for (DcDish.Sku sku : skuList) {
                            // Each sku adds its name, "*", its count, its specs and a full-width
                            // semicolon, so the comment also ends with a semicolon.
                            skuName.append(sku.getSkuName() + "*" + sku.getCount() + sku.getSpecs() + "；");
                        }
                        dishVO.setComment(skuName.toString());
                    }
                }
                // The DishVO is added even when skues is null, leaving a blank row with no fields
                // set.
                dishes.add(dishVO);
            }
        }
        return dishes;
    }

    @Override
    public void showConfirm(MessageConfirm confirm) {
        view.showConfirm(confirm);
    }

    @Override
    public void hideLoading() {
        view.hideLoading();
    }

    @Override
    public void unsubscribe() {
        model.unsubscribe();
    }
}
