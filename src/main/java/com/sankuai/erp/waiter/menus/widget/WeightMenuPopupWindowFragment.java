/*
 * Shows a popup for ordering a dish sold by weight: choosing a spec, attributes and a comment,
 * entering a weight through a child number-input popup, then adding the dish or updating an
 * existing order line. setMenu or setOrderItem supplies the dish, and refreshView, which runs once
 * views exist, picks a spec through selectMenu; that sets minWeight and maxWeight from the order
 * manager's minimum and stock. The weight is held both in the weight field and in attrInfos, and
 * setWeightValue and setWeight are called together to keep those, the price, the input text and
 * the confirm button aligned. In edit mode setOrderItem backs up the order item's attribute info,
 * and onLazyLoad restores it unless confirm set mFirstVisible.
 */
package com.sankuai.erp.waiter.menus.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.sankuai.erp.waiter.menus.views.DishTitleLayout;
import com.sankuai.erp.waiter.util.StringResUtil;
import com.sankuai.erp.waiter.widget.WaiterNumberInputPopupWindowFragment;

import core.app.PopupWindowFragment;
import core.utils.NumberUtils;
import core.utils.TextUtils2;
import core.views.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 称重菜单
 */
public class WeightMenuPopupWindowFragment extends BaseMenuPopupWindowFragment
        implements View.OnClickListener, MenuCountListener, CommentPopupWindowFragment.CommentCallback, WaiterNumberInputPopupWindowFragment.NumberInputListener {
    @BindView
    public MenuCommentLayout mMenuCommentLayout;

    @BindView
    public FlowLayout mMultiSpecFlowLayout;
    @BindView
    public View mMultiSpecView;
    @BindView
    public AttrLayout mAttrLayout;

    @BindView
    public TextView mPriceTextView;
    @BindView
    public DishTitleLayout mTitleLayout;

    @BindView
    public TextView mWeightInputText;

    @BindView
    public View mConfirmView;

    @BindView
    public TextView mWeightUnitTextView;


    private View rootView;
    /**
     * Child popup for typing the weight, found or created under a fixed tag in initNumberInput and
     * dismissed in onStop.
     */
    private WaiterNumberInputPopupWindowFragment numberInputFragment;

    /**
     * Set by confirm and reset by refreshView; while false, onLazyLoad restores the backed-up
     * attribute info.
     */
    private boolean mFirstVisible = false;
    /**
     * Lowest weight accepted, taken from the order manager in selectMenu and refreshView.
     */
    private double minWeight = 0;

    private ComboData.WeightAttrInfo attrInfos = null;

    private ComboData.MenuDish orderItem = null;
    private ComboModel.MenuDish menuItem = null;
    /**
     * -1 until a weight is set; setWeight compares the new weight with this one to decide whether
     * to refresh.
     */
    private double weight = -1;

    private WeightCommentCallback commentCallback = null;

    private MenuModel menuManager = null;
    /**
     * Upper weight from stock; Integer.MAX_VALUE when stock is unlimited.
     */
    private double maxWeight = Integer.MAX_VALUE;

    @Override
    protected View onCreateView(final ViewGroup container, final LayoutInflater inflater, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.w_fragment_ordermenu_weight, container, false);
        ButterKnife.bind(this, rootView);

        // Set up with the child fragment manager here, so the input popup exists before the weight
        // text can be tapped.
        initNumberInput();
        mWeightInputText.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        attrInfos = null;
        menuItem = null;
        orderItem = null;
        weight = -1;
        minWeight = 0;
        selectedMultiSpecMenu = null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mConfirmView.setOnClickListener(this);
        mMenuCommentLayout.setOnAddCommentClickListener(this);
        // specMenus is passed by reference, so setMenu refills the list the adapter already holds.
        specFlowAdapter.setItems(specMenus);
        this.mMultiSpecFlowLayout.setAdapter(specFlowAdapter);
        mAttrLayout.setAdapter(attrListAdapter);
        mTitleLayout.setOnCloseClickListener(this);
        // Catches up on setMenu or setOrderItem calls made before the views existed, which skipped
        // refreshView.
        refreshView();
    }

    @Override
    protected void onLazyLoad() {
        if (!mFirstVisible)
            attrInfos.restore();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (numberInputFragment != null)
            numberInputFragment.dismiss();
    }

    @Override
    public void setMenuManager(MenuModel menuOrderList) {
        this.menuManager = menuOrderList;
    }

    public void setMenu(ComboModel.MenuDish menuItem) {
        this.menuItem = menuItem;
        specMenus.clear();
        // selectedMenu starts as the dish itself; for a multi-spec dish refreshView replaces it
        // with the first available spec.
        this.selectedMenu = menuItem;
        if (menuItem.isMultiSpec()) {
            selectedMultiSpecMenu = (ComboModel.MenuComboDish) menuItem;
            specMenus.addAll(selectedMultiSpecMenu.getSpecs());
        } else
            selectedMultiSpecMenu = null;
        if (rootView != null)
            refreshView();
    }

    public void setOrderItem(ComboData.MenuDish dish) {
        menuItem = (ComboModel.MenuDish) dish.getMenu();
        this.orderItem = dish;
        // Edit mode works on the order item's own attribute info; the backup taken here is what
        // onLazyLoad restores while confirm has not been pressed.
        attrInfos = orderItem.getAttrInfo(ComboData.WeightAttrInfo.class);
        attrInfos.backup();
        if (rootView != null)
            refreshView();
    }

    private void refreshView() {
        mFirstVisible = false;
        // An existing attrInfos means an order item is being edited; otherwise a fresh holder
        // carrying the dish's unit is made and the weight later starts at the minimum.
        boolean editMode = true;
        if (attrInfos == null) {
            attrInfos = new ComboData.WeightAttrInfo();
            attrInfos.unit = menuItem.getUnit();
            editMode = false;
        }
        mMenuCommentLayout.setComment(attrInfos.getComment());
        mTitleLayout.setTitle(menuItem.getName());

        mWeightUnitTextView.setText(menuItem.getWeightUnit());

        // Multi-spec: the first available spec is selected with its weight refreshed, and
        // deselecting is allowed only when more than one spec is available. Example: A and B
        // available, C sold out selects A, counts 2, so deselect is on.
        if (selectedMultiSpecMenu != null) {
            mMultiSpecView.setVisibility(View.VISIBLE);
            int selectedCount = 0;
            boolean hasSelect = false;
            for (ComboModel.MenuDish menuDish : specMenus) {
                if (!menuDish.isAvailable(menuManager.orderManager.getOrderedCount(menuDish))) {
                    continue;
                }
                if (!hasSelect) {
                    hasSelect = true;
                    selectMenu(menuDish, true);
                }
                selectedCount++;
            }
            if (selectedCount > 1) {
                specFlowAdapter.setDeselectable(true);
            } else {
                specFlowAdapter.setDeselectable(false);
            }
            this.specFlowAdapter.notifyDataSetChanged();
        } else {
            mMultiSpecView.setVisibility(View.GONE);
            // Single spec: the weight is reset to the minimum, or clipped to stock, only for a new
            // dish; an edit keeps its weight.
            selectMenu(menuItem, orderItem == null);
        }
        // The minimum is recomputed after spec selection: a new dish also stores it as its weight,
        // while an edit passes its current weight to getMinWeight.
        if (!editMode) {
            minWeight = this.menuManager.orderManager.getMinWeight(selectedMenu, 0.0);
            attrInfos.setWeight(minWeight);
        } else {
            minWeight = this.menuManager.orderManager.getMinWeight(selectedMenu, attrInfos.getWeight());
        }
        this.specFlowAdapter.selectItem(selectedMenu);

        // Both flags set forces the input text, price and confirm state to match attrInfos even
        // when the weight is unchanged.
        weight = attrInfos.getWeight();
        setWeightValue(weight);
        setWeight(weight, true, true);

        attrMap.clear();
        attrMap.putAll(menuItem.getAttrs());
        if (attrMap.size() == 0) {
            mAttrLayout.setVisibility(View.GONE);
        } else {
            mAttrLayout.setVisibility(View.VISIBLE);
        }
        attrListAdapter.setData(attrMap);
    }

    /**
     * Confirm is blocked while a multi-spec dish has no spec, the stored weight is not positive or
     * above maxWeight, or the working weight is below minWeight or not positive. Example:
     * minWeight 0.5 and weight 0.3 gives disabled; weight 0.8 with maxWeight 2 gives enabled.
     */
    private boolean canConfirm() {
        return !((selectedMultiSpecMenu != null && selectedMenu == null) // 多规格未选择
                || attrInfos.getWeight() <= 0 // 未设置重量
                || weight < minWeight // 未达到最小重量
                || (weight <= 0) || attrInfos.getWeight() > maxWeight); // 重量为0或超过最大重量
    }

    /**
     * 刷新界面
     *
     * @param refreshEdit 是否刷新编辑框
     */
    private void setWeight(double weight, boolean refreshEdit) {
        setWeight(weight, refreshEdit, false);
    }

    /**
     * @param forceRefresh 重量未变时也刷新确认按钮和编辑框
     */

    private void setWeight(double weight, boolean refreshEdit, boolean forceRefresh) {
        // Confirm state and input text update only on a real change unless forced; the price is
        // always redrawn.
        double old_weight = this.weight;
        this.weight = weight;
        if (old_weight != this.weight || forceRefresh) {
            mConfirmView.setEnabled(canConfirm());
            if (refreshEdit)
                mWeightInputText.setText(String.format("%s", weight));
        }
        mPriceTextView.setText(NumberUtils.formatPrice(getPrice()));
    }

    private int getPrice() {
        // Unit price times weight, truncated to int: 1999 × 1.5 = 2998.5 gives 2998.
        return selectedMenu == null ? 0 : (int) (selectedMenu.getPrice() * weight);
    }

    @Override
    public void onClick(View view) {

        // One listener serves the comment button, the weight text, the confirm view and the
        // title's close button; anything other than comment and weight text closes the popup,
        // saving first only for confirm.
        if (view == mMenuCommentLayout.mTvButton) {
            if (commentCallback != null) {
                commentCallback.onComment(this);
            }
        } else if (view == mWeightInputText) {
            if (selectedMenu != null)
                showNumberInput();
        } else {
            if (mConfirmView == view) {
                // Marks the edit as kept so onLazyLoad won't restore the backup. A new dish is
                // added with its weight carried in attrInfos; an edit only gets its total price
                // updated and committed, since attrInfos already holds the new weight.
                mFirstVisible = true;
                if (orderItem == null)
                    menuManager.orderManager.addWeightDish(selectedMenu, ComboTitles.buildComment(attrInfos), attrInfos, getPrice());
                else {
                    orderItem.setTotalPrice(getPrice());
                    orderItem.commit();
                }
            }
            dismiss();
        }
    }


    // 初始化重量输入框
    private void initNumberInput() {
        numberInputFragment = PopupWindowFragment.findOrCreate(getChildFragmentManager(), "TAG_NUMBER_INPUT_FRAGMENT", WaiterNumberInputPopupWindowFragment.class);
        numberInputFragment.setConfirmText(StringResUtil.getString(R.string.w_common_confirm));
        numberInputFragment.setNumberInputListener(this);
        numberInputFragment.setDismissOnConfirm(true);
        numberInputFragment.setInputType(6);
        // Starting bounds; updateNumberInput replaces them with the selected spec's limits before
        // each showing.
        numberInputFragment.setMaxValue(1000.0);
        numberInputFragment.setMinValue(0.01d);
    }


    private void showNumberInput() {
        updateNumberInput();
        numberInputFragment.show(getChildFragmentManager());
        numberInputFragment.setSelectAll(true);
    }


    /**
     * selectedMenu is read without a null check; onClick opens the input only when a spec is
     * selected.
     */
    private void updateNumberInput() {
        numberInputFragment.setTitle(this.selectedMenu.getName());
        numberInputFragment.setValue(weight);
        numberInputFragment.setMaxValue(maxWeight);
        // A minimum of 0 or less becomes 0.01, the same floor set in initNumberInput.
        numberInputFragment.setMinValue(minWeight <= 0 ? 0.01d : minWeight);
    }

    private void setWeightValue(double w) {
        attrInfos.setWeight(w);
    }

    @Override
    public void onNumberInput(double w, double n) {
        // The typed weight goes into attrInfos first, then setWeight refreshes text, price and
        // confirm state.
        setWeightValue(w);
        setWeight(w, true);
    }

    @Override
    public String getComment() {
        return attrInfos.getComment();
    }

    @Override
    public void onConfirm(String message) {
        // A comment can be confirmed after this popup has detached or before it has an attribute
        // holder; then it is only logged.
        if (isDetached() || attrInfos == null) {
            PlatformLog.e(TAG, "[onCommentCommit]\n isDetached or mWeightAttrInfos==" + attrInfos);
            return;
        }

        attrInfos.setComment(message);
        mMenuCommentLayout.setComment(message);
    }

    public void setCommentCallback(WeightCommentCallback callback) {
        this.commentCallback = callback;

    }

    /**
     * Implemented by the host to open a comment editor that reports back through the given
     * callback.
     */
    public interface WeightCommentCallback {
        void onComment(CommentPopupWindowFragment.CommentCallback callback);
    }

    private WeightAttrListAdapter attrListAdapter = new WeightAttrListAdapter();

    private Map<String, List<String>> attrMap = new HashMap<>();

    /**
     * Sets the spec and its weight limits. minWeight comes from the order manager, passing the
     * original weight when this spec is the one being edited. Stock of Integer.MIN_VALUE means
     * unlimited, so maxWeight becomes Integer.MAX_VALUE; otherwise stock is the maximum, plus the
     * weight the edited line already holds. Example: stock 2.0 and original weight 1.5 give a
     * maximum of 3.5.
     */
    private void selectMenu(ComboModel.MenuDish menuDish, boolean refreshWeight) {
        this.selectedMenu = menuDish;
        if (menuDish != null) {
            if (orderItem == null) {
                minWeight = this.menuManager.orderManager.getMinWeight(menuDish, 0.0);
            } else if (orderItem.getMenu() == menuDish) {
                minWeight = this.menuManager.orderManager.getMinWeight(menuDish, attrInfos.getOriginalWeight());
            } else {
                minWeight = this.menuManager.orderManager.getMinWeight(menuDish, 0.0);
            }
            //处理库存
            double stockNum = this.menuManager.orderManager.getStockWeight(selectedMenu);
            if (stockNum == Integer.MIN_VALUE) {
                maxWeight = Integer.MAX_VALUE;
            } else {
                maxWeight = stockNum;

                if (orderItem != null && orderItem.getMenu() == menuDish) {
                    maxWeight += attrInfos.getOriginalWeight();
                }
            }
            // With refreshWeight, a weight above a finite maximum is clipped to it; otherwise the
            // weight resets to minWeight. Example: maximum 3 and weight 5 gives 3; unlimited stock
            // and weight 5 gives minWeight.
            if (refreshWeight) {
                if (maxWeight != Integer.MAX_VALUE && maxWeight < weight) {
                    setWeightValue(maxWeight);
                    setWeight(maxWeight, true, true);
                } else {
                    weight = minWeight;
                    setWeightValue(weight);
                    setWeight(weight, true, true);
                }
            }
        } else {
            // No spec selected: only the price and confirm state refresh, and canConfirm keeps
            // confirm off for a multi-spec dish.
            if (refreshWeight)
                setWeight(weight, false, true);
            mConfirmView.setEnabled(canConfirm());
        }
    }

    /**
     * Shared by selectMenu, refreshView and the adapters; selectedMultiSpecMenu is null for a
     * single-spec dish.
     */
    private ComboModel.MenuComboDish selectedMultiSpecMenu;
    private List<ComboModel.MenuDish> specMenus = new ArrayList<>();

    private ComboModel.MenuDish selectedMenu = null;
    private WeightSpecFlowAdapter specFlowAdapter = new WeightSpecFlowAdapter();

    private class WeightAttrListAdapter extends AttrListAdapter {
        @Override
        protected Map<String, String> getSelectedAttrs() {
            // Reads attrInfos at call time, so the adapter follows whichever holder refreshView or
            // setOrderItem set.
            return attrInfos.getSelectedAttrs();
        }
    }

    private class WeightSpecFlowAdapter extends AttrFlowAdapter {
        @Override
        public Object getItemData(int position) {
            return getMenu(position);
        }

        /**
         * Label: weight unit and formatted price, then, when stock is positive, a "仅剩" note with
         * the amount left and the stock unit, or 份 when empty; zero stock adds a 售罄 note and
         * negative stock adds nothing.
         */
        @Override
        public String getItemName(int position) {
            ComboModel.MenuDish specMenu = specMenus.get(position);
            StringBuilder sb = new StringBuilder();
            sb.append(specMenu.getWeightUnit());
            sb.append(NumberUtils.formatPrice(specMenu.getPrice()));
            //处理库存
            double stockNum = menuManager.orderManager.getStockWeight(specMenu);
            if(stockNum > 0)
            {
                sb.append("(").append("仅剩").append(stockNum);
                if(TextUtils2.isEmpty(specMenu.getStockUnit())) {
                    sb.append("份");
                } else {
                    sb.append(specMenu.getStockUnit());
                }
                sb.append(")");
            }
            else if(stockNum == 0)
            {
                sb.append("(").append("售罄").append(")");
            }

            return sb.toString();
        }

        @Override
        protected boolean isItemEnabled(final int position) {
            ComboModel.MenuDish specMenu = specMenus.get(position);
            // Availability is judged by the ordered count, the same test refreshView uses.
            return specMenu.isAvailable(menuManager.orderManager.getOrderedCount(specMenu));
        }

        public ComboModel.MenuDish getMenu(int position) {
            return specMenus.get(position);
        }

        public void onSpecSelected(ComboModel.MenuDish specMenu, int position) {
            // Re-selecting the current spec is ignored so the weight and limits are not reset.
            if (selectedMenu != specMenu) {
                selectMenu(specMenu, true);
            }
        }

        public void onSpecDeselected(ComboModel.MenuDish specMenu, int position) {
            // Only deselecting the current spec clears the selection and disables confirm for a
            // multi-spec dish.
            if (selectedMenu == specMenu) {
                selectMenu(null, true);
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
}
