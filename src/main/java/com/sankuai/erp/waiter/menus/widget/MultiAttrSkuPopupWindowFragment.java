/*
 * Shows a popup where a waiter chooses a spec of a dish, its attributes, a comment and a count,
 * then either adds a new dish to the order or updates an existing order line. setMenuManager must
 * run before any refresh, because refreshView, selectMenu and the spec adapter read stock, ordered
 * counts and minimum sell counts from menuManager.orderManager. setOrderItem switches to edit mode
 * and then goes through setMenu; refreshView runs once views exist and selects a spec through
 * selectMenu, which sets count, minCount and the keypad's limits. Count changes from the keypad go
 * through setCount, and selectMenu also ends in updateCountViews, which keeps price and confirm
 * state in step. The spec adapter's select and deselect callbacks call selectMenu again, and the
 * confirm listener commits the edited line or calls addDish before dismissing.
 */
package com.sankuai.erp.waiter.menus.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.erp.platform.component.log.PlatformLog;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.menus.BaseMenuPopupWindowFragment;
import com.sankuai.erp.waiter.menus.ComboData;
import com.sankuai.erp.waiter.menus.ComboModel;
import com.sankuai.erp.waiter.menus.ComboTitles;
import com.sankuai.erp.waiter.menus.MenuCountListener;
import com.sankuai.erp.waiter.menus.MenuModel;
import com.sankuai.erp.waiter.menus.views.DishCountRegulateLayout;
import com.sankuai.erp.waiter.menus.views.DishTitleLayout;
import com.sankuai.erp.waiter.widget.NumberPeekLayout;

import core.utils.Logger;
import core.utils.NumberUtils;
import core.utils.TextUtils2;
import core.views.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 规格弹出框
 */
public class MultiAttrSkuPopupWindowFragment extends BaseMenuPopupWindowFragment
        implements View.OnClickListener, MenuCountListener, CommentPopupWindowFragment.CommentCallback,
        NumberPeekLayout.OnNumberChangeListener {

    private ConfirmClickListener confirmClickListener = new ConfirmClickListener();
    private CloseClickListener closeClickListener = new CloseClickListener();
    @BindView
    DishTitleLayout mDishTitleLayout;
    @BindView
    DishCountRegulateLayout mDishCountRegulateLayout;
    @BindView
    AttrLayout mAttrLayout;
    @BindView
    MenuCommentLayout mCommentLayout;

    /**
     * Keypad count control taken from mDishCountRegulateLayout in initViews; selectMenu and
     * updateCountViews use it, so they need initViews to have run.
     */
    private NumberPeekLayout numberPeekLayout;
    private SkuAttrListAdapter attrListAdapter = new SkuAttrListAdapter();
    /**
     * Attribute groups of the current dish, cleared and refilled on each refreshView and handed to
     * attrListAdapter.
     */
    private Map<String, List<String>> attrMap = new HashMap<>();


    @BindView
    FlowLayout mSpecFlowLayout;
    @BindView
    View mMultiSpecView;

    private SpecFlowAdapter specFlowAdapter = new SpecFlowAdapter();
    /**
     * Spec dishes of a multi-spec dish; this same list instance is given to specFlowAdapter, so it
     * is cleared and refilled in place rather than replaced.
     */
    private List<ComboModel.MenuDish> specMenus = new ArrayList<>();

    /**
     * selectedMultiSpecMenu is the multi-spec parent and stays null for a single-spec dish;
     * selectedMenu is the spec whose price and limits are used; currentMenu is the dish last
     * passed to setMenu.
     */
    private ComboModel.MenuComboDish selectedMultiSpecMenu;
    private ComboModel.MenuDish selectedMenu;
    private ComboModel.MenuDish currentMenu;
    private MenuModel menuManager = null;
    /**
     * count is the quantity being ordered; minCount is the lowest non-zero count the handlers
     * accept.
     */
    private int count = 0;
    private int minCount = 0;
    private View rootView;

    private CommentCallback commentCallback = null;

    private static final Logger LOG = new Logger(MultiAttrSkuPopupWindowFragment.class);

    /**
     * Holds chosen attributes and the comment: a fresh holder for a new dish, or the order item's
     * own attribute info when editing.
     */
    private ComboData.SkuAttrInfo skuAttrInfos = null;

    private ComboData.MenuDish orderItem = null;

    @Override
    protected View onCreateView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.w_fragment_mutliattr_sku, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    protected void initViews() {
        mDishTitleLayout.setOnCloseClickListener(closeClickListener);
        mDishCountRegulateLayout.setConfirmText(getString(R.string.confirm_dish));
        mDishCountRegulateLayout.setOnConfirmClickListener(confirmClickListener);
        numberPeekLayout = mDishCountRegulateLayout.getNumberPeekLayout();
        // Zero stays reachable on the keypad so a count can be cleared; the dish minimum goes in
        // through setInputMinCountOnly in selectMenu.
        this.numberPeekLayout.setMinCount(0);

        mAttrLayout.setAdapter(attrListAdapter);

        mSpecFlowLayout.setAdapter(specFlowAdapter);
        specFlowAdapter.setItems(specMenus);

        this.numberPeekLayout.setCallback(this);

        mCommentLayout.setOnAddCommentClickListener(this);

        // Catches up on a setMenu call that came before the views existed, when refreshView
        // returned early.
        refreshView();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the dish and order item references; menuManager, specMenus and the listeners keep
        // their values.
        currentMenu = null;
        selectedMenu = null;
        skuAttrInfos = null;
        selectedMultiSpecMenu = null;
        orderItem = null;
    }

    public void setOrderItem(final ComboData.MenuDish menuDish) {
        this.orderItem = menuDish;
        // orderItem is set before setMenu so the refreshView it triggers runs in edit mode.
        setMenu((ComboModel.MenuDish) this.orderItem.getMenu());
    }

    public void setMenu(ComboModel.MenuDish menuDish) {
        currentMenu = menuDish;
        // 单规格
        if (!menuDish.isMultiSpec()) {
            this.selectedMenu = menuDish;
        } else {
            // The cast to MenuComboDish gives access to the spec list; selectedMenu is not set
            // here but chosen later in refreshView.
            this.selectedMultiSpecMenu = (ComboModel.MenuComboDish) menuDish;
            specMenus.clear();
            specMenus.addAll(selectedMultiSpecMenu.getSpecs());
            specFlowAdapter.notifyDataSetChanged();
        }
        refreshView();
    }

    private void refreshView() {
        // setMenu can arrive before onCreateView, when the bound views are still null.
        if (currentMenu == null || rootView == null) {
            return;
        }
        mDishTitleLayout.setTitle(currentMenu.getName());

        // A new dish starts with empty attributes; an edit works on the order item's attribute
        // info, so comment and attribute changes land on it.
        if (this.orderItem == null) {
            skuAttrInfos = new ComboData.SkuAttrInfo();
        } else {
            skuAttrInfos = this.orderItem.getAttrInfo(ComboData.SkuAttrInfo.class);
        }

        attrMap.clear();
        attrMap.putAll(currentMenu.getAttrs());
        attrListAdapter.setData(attrMap);
        if (attrMap.size() == 0) {
            mAttrLayout.setVisibility(View.GONE);
        } else {
            mAttrLayout.setVisibility(View.VISIBLE);
        }


        // Multi-spec: in edit mode the edited spec is selected, otherwise the first available one.
        // selectedCount counts selectable specs, including the edited spec even when unavailable,
        // and deselecting is allowed only when it exceeds one. Example: specs A sold out, B and C
        // available, no order item selects B and counts 2, so deselect is on.
        if (selectedMultiSpecMenu != null) {
            mMultiSpecView.setVisibility(View.VISIBLE);
            if (this.orderItem != null) {
                selectMenu((ComboModel.MenuDish) this.orderItem.getMenu());
                specFlowAdapter.selectItem(selectedMenu);
            }

            int selectedCount = 0;
            boolean hasSelect = false;
            for (ComboModel.MenuDish menuDish : specMenus) {
                if (!menuDish.isAvailable(menuManager.orderManager.getOrderedCount(menuDish))) {
                    // 编辑中的规格即使不可售也计入
                    if (orderItem != null && menuDish == orderItem.getMenu()) {
                        selectedCount++;
                    }
                    continue;
                }

                selectedCount++;
                if (!hasSelect && orderItem == null) {
                    hasSelect = true;
                    selectMenu(menuDish);
                    specFlowAdapter.selectItem(selectedMenu);
                }
            }

            if (selectedCount > 1) {
                specFlowAdapter.setDeselectable(true);
            } else {
                specFlowAdapter.setDeselectable(false);
            }
        } else {
            specFlowAdapter.setDeselectable(false);
            selectMenu(currentMenu);
            specFlowAdapter.selectItem(selectedMenu);
            mMultiSpecView.setVisibility(View.GONE);
        }


        // The starting count comes from the order manager, given the selected spec and the
        // existing quantity (0 for a new dish); it becomes minCount, replacing the value
        // selectMenu set.
        int count = this.menuManager.orderManager.getInitialCount(selectedMenu, this.orderItem == null ? 0 : this.orderItem.getCount());

        minCount = count;
        if (orderItem == null) {
            setCount(minCount);

        } else {
            // An edit tells the order manager it is editing this spec and shows the order item's
            // count instead of the minimum.
            this.menuManager.orderManager.beginEdit(selectedMenu);
            setCount(orderItem.getCount());
        }
    }


    private void setCount(int count) {
        this.count = count;
        updateCountViews();
    }

    @Override
    public void setMenuManager(MenuModel menuOrderList) {
        this.menuManager = menuOrderList;
    }


    @Override
    public boolean onIncrease(View view, int count) {
        // A count below the minimum, such as 0, jumps straight to minCount; otherwise it steps by
        // one. The count argument is ignored in favour of this.count. Example: minCount 3, count 0
        // becomes 3, and count 3 becomes 4.
        if (this.count < this.minCount) {
            setCount(minCount);
        } else {
            setCount(this.count + 1);
        }
        return true;
    }

    @Override
    public boolean onDecrease(View view, int count) {
        // Stepping below minCount drops to 0 rather than to a count under the minimum. Example:
        // minCount 3 and count 3 gives 2, which is below 3, so 0; count 5 gives 4.
        count = this.count - 1;
        setCount(count < minCount ? 0 : count);
        return true;
    }

    //Edit Text 中数据变化时的回调
    @Override
    public void onCountChanged(View view, int count) {
        // A typed count between 0 and minCount is raised to minCount. Otherwise the loop steps
        // through onIncrease or onDecrease until this.count equals the typed value, so the same
        // minimum rules apply; for example minCount 2, count 2, typed 5 steps through 3, 4, 5.
        if (this.count == count) return;
        if (count > 0 && count < minCount) {
            setCount(minCount);
            return;
        }
        do {
            if (this.count - count < 0) {
                onIncrease(view, this.count);
            } else if (this.count - count > 0) {
                onDecrease(view, this.count);
            }
        } while (this.count != count);
    }

    @Override
    public void onClick(View view) {
        // The host receives this fragment as the CommentCallback that later gets getComment and
        // onConfirm.
        if (commentCallback != null) {
            commentCallback.onComment(this);
        }
    }

    @Override
    public String getComment() {
        // Empty string while no attribute holder exists yet, such as before the first refreshView.
        return skuAttrInfos == null ? "" : skuAttrInfos.getComment();
    }

    @Override
    public void onConfirm(String message) {
        // A comment can be confirmed after this popup has detached or before it has an attribute
        // holder; then there is nowhere to store it, so it is only logged.
        if (isDetached() || skuAttrInfos == null) {
            PlatformLog.e(TAG, "[onCommentCommit]\n isDetached or mSkuAttrInfos==" + skuAttrInfos);
            return;
        }

        skuAttrInfos.setComment(message);
        mCommentLayout.setComment(message);
    }

    public void setCommentCallback(CommentCallback callback) {
        this.commentCallback = callback;
    }

    /**
     * Implemented by the host to open a comment editor that reports back through the given
     * callback.
     */
    public interface CommentCallback {
        void onComment(CommentPopupWindowFragment.CommentCallback callback);
    }

    /**
     * Makes the given spec current and derives its limits: count and minCount start at its minimum
     * sell count, and the keypad maximum is its stock, or the order item's stock limit when this
     * spec is the one being edited. Negative stock means unlimited and is passed as
     * Integer.MIN_VALUE. A null spec only refreshes the views.
     */
    private void selectMenu(ComboModel.MenuDish menuDish) {
        this.selectedMenu = menuDish;
        LOG.debug("perform updateSelectMenuSkuInfo ");

        if (menuDish != null) {
            int stockNum = this.menuManager.orderManager.getStockCount(this.selectedMenu);
            this.count = this.menuManager.orderManager.getMinSellCount(this.selectedMenu);
            if (orderItem != null && orderItem.getMenu() == this.selectedMenu) {
                minCount = this.menuManager.orderManager.getMinSellCount(this.selectedMenu);
            } else {
                minCount = count;
            }
            //默认最小点份数
            this.numberPeekLayout.setInputMinCountOnly(minCount);
            LOG.debug("perform mMinSellCount =  " + minCount);
            //处理库存
            if (stockNum >= 0) {
                if (orderItem != null && orderItem.getMenu() == this.selectedMenu) {
                    int tmpStockNum = orderItem.getStockLimit();
                    if (tmpStockNum == Integer.MIN_VALUE) {
                        this.numberPeekLayout.setMaxCount(Integer.MIN_VALUE);
                    } else {
                        this.numberPeekLayout.setMaxCount(tmpStockNum);
                    }
                } else {
                    this.numberPeekLayout.setMaxCount(stockNum);
                }
            } else {
                LOG.debug("perform set NumberPeekLayout.COUNT_INFINITY   ");
                //处理无限库存
                this.numberPeekLayout.setMaxCount(Integer.MIN_VALUE);
            }
            //配置数字键盘的数字输入框参数
            this.numberPeekLayout.setNumberInputWindowParams(menuDish.getName());
        }
        updateCountViews();
    }

    private class SkuAttrListAdapter extends AttrListAdapter {
        @Override
        protected Map<String, String> getSelectedAttrs() {
            // Reads skuAttrInfos at call time, so the adapter follows the holder set by the latest
            // refreshView.
            return skuAttrInfos.getSelectedAttrs();
        }
    }

    private class SpecFlowAdapter extends AttrFlowAdapter {
        @Override
        public Object getItemData(int position) {
            return getMenu(position);
        }

        /**
         * Label is the spec name plus a stock note: with 5 left it adds a "仅剩5" note with the
         * unit, or 份 when the unit is empty; with 0 it adds a 售罄 note; negative stock adds
         * nothing.
         */
        @Override
        public String getItemName(int position) {
            ComboModel.MenuDish specMenu = specMenus.get(position);
            StringBuilder sb = new StringBuilder();
            sb.append(specMenu.getSpecName());
            int tempStockCount = menuManager.orderManager.getStockCount(specMenu);
            if(tempStockCount>0)
            {
                sb.append("(").append("仅剩").append(tempStockCount);
                if(TextUtils2.isEmpty(specMenu.getUnit())) {
                    sb.append("份");
                } else {
                    sb.append(specMenu.getUnit());
                }
                sb.append(")");
            }
            else if(tempStockCount == 0)
            {
               sb.append("(").append("售罄").append(")");
            }

            return sb.toString();
        }

        @Override
        protected boolean isItemEnabled(final int position) {
            ComboModel.MenuDish specMenu = specMenus.get(position);
            // Same availability test refreshView uses, based on the count already ordered for this
            // spec.
            return specMenu.isAvailable(menuManager.orderManager.getOrderedCount(specMenu));
        }

        public ComboModel.MenuDish getMenu(int position) {
            return specMenus.get(position);
        }

        public void onSpecSelected(ComboModel.MenuDish specMenu, int position) {
            // Re-selecting the current spec is ignored so count and limits are not reset.
            if (selectedMenu != specMenu) {
                selectMenu(specMenu);
            }
        }

        public void onSpecDeselected(ComboModel.MenuDish specMenu, int position) {
            // Only deselecting the current spec clears the selection, which leaves confirm
            // disabled in updateCountViews.
            if (selectedMenu == specMenu) {
                selectMenu(null);
            }
        }

        @Override
        public void onItemSelected(Object data, int position) {
            onSpecSelected((ComboModel.MenuDish) data, position);
        }

        @Override
        public void onItemDeselected(Object data, int position) {
            onSpecDeselected((ComboModel.MenuDish) data, position);
        }
    }


    private class CloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    }

    private class ConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // With no spec chosen nothing is saved, but the popup still closes. An edit writes the
            // count back and commits; a new dish is added with a comment built from its attributes
            // and the spec's price.
            if (selectedMenu != null) {
                // 编辑菜品直接设置数量
                if (orderItem != null) {
                    orderItem.setCount(count);
                    orderItem.commit();
                } else {
                    String comment = ComboTitles.buildComment(skuAttrInfos);
                    menuManager.orderManager.addDish(selectedMenu, comment, skuAttrInfos, count, selectedMenu.getPrice());
                }
            }
            dismiss();
        }
    }

    private void updateCountViews() {
        // skuAttrInfos is read without a null check, so refreshView must have set it first.
        mCommentLayout.setComment(skuAttrInfos.getComment());
        this.numberPeekLayout.setCount(count);

        if (selectedMenu != null) {
            // Price shown is unit price times count, e.g. 1200 × 3 = 3600 before formatting; 0
            // when no spec is selected.
            mDishCountRegulateLayout.setPriceStr(NumberUtils.formatPrice(selectedMenu.getPrice() * count));
        } else {
            mDishCountRegulateLayout.setPriceStr(NumberUtils.formatPrice(0));
        }

        // Confirm needs both a selected spec and a positive count.
        if (count > 0 && selectedMenu != null) {
            mDishCountRegulateLayout.setConfirmEnable(true);
        } else {
            mDishCountRegulateLayout.setConfirmEnable(false);
        }


    }
}
