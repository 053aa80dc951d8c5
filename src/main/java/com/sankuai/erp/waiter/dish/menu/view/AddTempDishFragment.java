/*
 * A popup form for creating a temporary dish, or editing one already in the order cart. bindData
 * must run first, because onWindowViewCreated reads the spu, sku and cart item it sets. The window
 * setup then builds one shared number pad, fills the fields and loads kitchen printers. The user
 * edits the name and unit in text fields, the price and quantity through the number pad, the
 * printer through an action sheet and the comment through a comment popup. The fields dishName,
 * price (in cents), unit, quantity, selectedPrinter and comment hold the working values. The
 * confirm button validates them, and submit writes them into the dish objects and hands the dish
 * to DishCartCallback.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.sankuai.erp.business.envdata.dish.DishSkuTO;
import com.sankuai.erp.business.envdata.dish.DishSpuTO;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.MoneyUtils;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.dish.menu.data.DishGroup;
import com.sankuai.erp.waiter.dish.menu.data.DishMenuItem;
import com.sankuai.erp.waiter.dish.menu.data.MenuCartManager;
import com.sankuai.erp.waiter.dish.menu.data.MenuCateModel;
import com.sankuai.erp.waiter.dish.menu.data.PrinterItemData;
import com.sankuai.erp.waiter.dish.menu.view.widget.ActionSheetDialog;
import com.sankuai.erp.waiter.dish.menu.view.widget.EqualityChecker;
import com.sankuai.erp.waiter.printer.api.helper.ApiCallback;
import com.sankuai.erp.waiter.printer.api.helper.RetrofitHelper;
import com.sankuai.erp.waiter.printer.api.impl.PrinterListApi;
import com.sankuai.erp.waiter.printer.bean.result.PrinterInfoResult;
import com.sankuai.erp.waiter.printer.ui.view.PrinterToastHelper;
import com.sankuai.erp.waiter.printer.util.PrinterUtils;
import com.sankuai.erp.waiter.util.KeyboardUtil;
import com.sankuai.erp.waiter.util.ResourceUtils;
import com.sankuai.erp.waiter.util.SoftKeyboardWatcher;
import com.sankuai.erp.waiter.widget.DelayDismissDialog;
import com.sankuai.erp.waiter.widget.ToastUtils;
import com.sankuai.erp.waiter.widget.WaiterNumberInputPopupWindowFragment;

import core.app.PopupWindowFragment;
import core.utils.NumberUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The class is its own listener for the comment popup, the printer action sheet and soft keyboard
 * visibility, so those results come back through the override methods below.
 */
public class AddTempDishFragment extends PopupWindowFragment implements CommentPopupWindowFragment.CommentListener, ActionSheetDialog.ActionSheetListener<PrinterInfoResult>, SoftKeyboardWatcher.KeyboardListener {

    private static final String NUMBER_INPUT_TAG = "TAG_NUMBER_INPUT_FRAGMENT";
    private static final String ORDER_COMMENT_TAG = "order_comment_popup_window";

    /**
     * This minimum is set once in initNumberInput, but onInputPrice and onInputCount each reset
     * the minimum to 0 before showing the pad.
     */
    private static final double MIN_STEP = 0.01;

    /**
     * These bounds apply to the number pad, which shows the price in yuan, so 9999 here matches
     * 999900 in the cents held by the price field.
     */
    private static final int MAX_PRICE = 9999;
    private static final int PRICE_DIGITS = 7;

    /**
     * Upper bound and maximum typed length for the quantity entered on the shared number pad.
     */
    private static final int MAX_COUNT = 2000;
    private static final int COUNT_DIGITS = 7;

    @BindView(R.id.et_dish_name)
    public EditText mEtDishName;
    @BindView(R.id.tv_temp_dish_price_label)
    public TextView mTvDishPriceLabel;
    @BindView(R.id.tv_price)
    public TextView mTvPrice;

    @BindView(R.id.et_dish_unit)
    public EditText mEtDishUnit;

    @BindView(R.id.ll_printer)
    public LinearLayout mViewPrinter;
    @BindView(R.id.tv_printer)
    public TextView mTvPrinter;

    @BindView(R.id.tv_comment_label)
    public TextView mTvCommentLabel;
    @BindView(R.id.tv_comment)
    public TextView mTvComment;

    @BindView(R.id.tv_total_price)
    public TextView mTvTotalPrice;

    @BindView(R.id.ll_number_peek)
    public LinearLayout mLLNumberPeek;
    @BindView(R.id.tv_number_peek)
    public TextView mTvNumberPeek;
    @BindView(R.id.tv_number_peek_unit)
    public TextView tvNumberPeekUnit;

    @BindView(R.id.tv_toolbar_title)
    public TextView mToolbarTitle;

    @BindView(R.id.tv_confirm)
    public TextView mTvConfirm;

    @BindView(R.id.tv_temp_dish_empty)
    public TextView mTvTempDishEmpty;

    /**
     * The cart is used for duplicate-name checks and for choosing a new temporary id. cartItem
     * stays null when a new dish is being added.
     */
    private MenuCartManager.Cart cart;
    private MenuCartManager.CartItem cartItem;

    private DishSpuTO spu;
    private DishSkuTO sku;
    /**
     * Carries the printer, comment and weighed amount for the cart item. It is taken from the
     * edited cart item, or created in submit when absent.
     */
    private PrinterItemData printerItemData;
    private DishMenuItem menuItem;

    private String dishName;
    /**
     * Unit price in integer cents; it is converted to and from yuan only at the number pad and in
     * the display strings.
     */
    private int price;
    private String unit;
    private PrinterInfoResult selectedPrinter;
    private List<PrinterInfoResult> printerList = new ArrayList<>();
    private String comment;
    /**
     * A quantity with a fractional part marks the dish as weighed in submit; whole numbers are
     * treated as a count of portions.
     */
    private BigDecimal quantity = new BigDecimal("1.0");
    private DishCartCallback callback;

    /**
     * The popups below are created on first use and then reused, so their listeners and settings
     * persist between openings.
     */
    private WaiterNumberInputPopupWindowFragment numberInputFragment;
    private WaiterNumberInputPopupWindowFragment.OnAmountConfirmListener priceListener;
    private WaiterNumberInputPopupWindowFragment.OnAmountConfirmListener countListener;
    private ActionSheetDialog<PrinterInfoResult> printerSheet;
    private CommentPopupWindowFragment commentFragment;
    private DelayDismissDialog delayDialog;

    /**
     * Kept current by onKeyboardChanged so that hideKeyboardIfVisible calls the keyboard toggle
     * only while the watcher reports the keyboard as shown.
     */
    private boolean keyboardVisible = false;
    private SoftKeyboardWatcher softKeyboardWatcher;

    public AddTempDishFragment() {
    }

    /**
     * With no cart item, fresh spu and sku objects are wrapped in a new DishMenuItem. Otherwise
     * the existing item's dish, spu, sku and printer data are reused, and submit mutates those
     * objects in place. The category model becomes the item's rule in both cases.
     */
    public void bindData(MenuCateModel cateModel, MenuCartManager.Cart cartParam, MenuCartManager.CartItem cartItemParam) {
        if (cartItemParam == null) {
            spu = new DishSpuTO();
            sku = new DishSkuTO();
            menuItem = new DishMenuItem(spu, sku);
            menuItem.sku = sku;
            menuItem.spu = spu;
            menuItem.config = new DishGroup(menuItem);
        } else {
            cartItem = cartItemParam;
            menuItem = cartItemParam.getDish().asType(DishMenuItem.class);
            sku = menuItem.sku;
            spu = menuItem.spu;
            // The cart item's attribute info is cast directly to PrinterItemData, so an edited
            // item must carry that type.
            printerItemData = (PrinterItemData) cartItemParam.getAttrInfos();
        }
        menuItem.rule = cateModel;
        cart = cartParam;
    }

    public void setCallback(DishCartCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes the soft keyboard when the popup stops, so it does not stay open over the screen
        // underneath.
        hideKeyboardIfVisible();
    }

    @Override
    public View onCreateView(final ViewGroup container, LayoutInflater inflater, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.w_fragment_add_temp_dish, container, false);
        ButterKnife.bind(this, view);

        // The toolbar's right-hand text view is not used by this form, so it is hidden.
        View viewRight = ButterKnife.findById(view, R.id.iv_toolbar_right_text);
        viewRight.setVisibility(View.GONE);

        mToolbarTitle.setText(R.string.w_order_add_temp_dish);

        // The watcher reports keyboard visibility changes to onKeyboardChanged.
        softKeyboardWatcher = new SoftKeyboardWatcher();
        softKeyboardWatcher.attachToView(view);
        softKeyboardWatcher.setListener(this);
        return view;
    }

    @OnClick(R.id.iv_toolbar_expand)
    public void onBackPress() {
        dismissPopup();
    }


    @Override
    public void onInitWindowParams() {
        super.onInitWindowParams();
        // The number pad is obtained at window-params time, before onWindowViewCreated, and the
        // price and count handlers depend on it being already set.
        initNumberInput();
    }

    @Override
    public void onWindowViewCreated() {
        super.onWindowViewCreated();

        // Starting values come from the sku and spu. For a new dish these are the freshly
        // constructed objects from bindData.
        dishName = spu.getName();
        price = sku.getPrice();
        unit = sku.getSpec();
        if (cartItem != null) {
            comment = cartItem.getComment();
            // A weighed item is stored in the cart with quantity 1 and its weight in
            // printerItemData's amount, so the weight is read back from there. For example, 1.5 kg
            // is restored as 1.5 rather than 1.
            if (printerItemData != null && spu.isCanWeigh()) {
                quantity = NumberUtils.toBigDecimal(printerItemData.getAmount());
            } else {
                quantity = NumberUtils.toBigDecimal(cartItem.getQuantity());
            }

            if (printerItemData != null) {
                selectedPrinter = printerItemData.getPrinterInfo();
            }
        }
        // The fields are filled before the text watchers below are attached, so these initial
        // setText calls do not trigger the watchers.
        initFields();

        // The loading dialog is only created when an activity is present, and loadPrinters uses
        // it.
        if (getActivity() != null) {
            delayDialog = new DelayDismissDialog(getActivity());
        }

        // API 24 and newer take the flag-based Html.fromHtml overload; older versions use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mTvDishPriceLabel.setText(Html.fromHtml(getString(R.string.temp_dish_price), Html.FROM_HTML_MODE_LEGACY));
            mTvCommentLabel.setText(Html.fromHtml(getString(R.string.temp_dish_remark), Html.FROM_HTML_MODE_LEGACY));
        } else {
            mTvDishPriceLabel.setText(Html.fromHtml(getString(R.string.temp_dish_price)));
            mTvCommentLabel.setText(Html.fromHtml(getString(R.string.temp_dish_remark)));
        }

        mEtDishName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps dishName current on every keystroke, because the quantity pad uses it as
                // its title.
                if (s != null) {
                    dishName = s.toString().trim();
                }
                refreshConfirmState();
            }
        });

        // The total is quantity times unit price in cents, shown in yuan. For example, 1.5 × 1200
        // cents is about 1800 cents.
        mTvTotalPrice.setText(MoneyUtils.integerCentsToYuanString(MoneyUtils.multiplyToInt(quantity, price)));
        // Places the cursor after the trimmed unit text.
        mEtDishUnit.setSelection(TextUtils.getTrimmedLength(mEtDishUnit.getText()));
        mEtDishUnit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The unit shown beside the quantity follows the unit field as it is typed.
                tvNumberPeekUnit.setText(s);
                refreshConfirmState();
            }
        });
        tvNumberPeekUnit.setText(mEtDishUnit.getText().toString().trim());
        mTvNumberPeek.setText(NumberUtils.formatDecimal(quantity.doubleValue()));

        // For a deleted menu item the printer row is hidden and no printers are loaded. The
        // printer restored from printerItemData, if any, is then the only one that can pass
        // validation.
        if (menuItem != null && menuItem.deleted) {
            mViewPrinter.setVisibility(View.GONE);
        } else {
            loadPrinters();
        }
    }

    /**
     * Empty values are left unset so the hints show. A price of 0 is not written either, so it
     * counts as missing in validateInput until the price pad is confirmed.
     */
    private void initFields() {
        mEtDishName.setText(dishName);
        if (!TextUtils.isEmpty(dishName)) {
            mEtDishName.setSelection(TextUtils.getTrimmedLength(dishName));
        }

        if (price > 0) {
            mTvPrice.setText(MoneyUtils.centsToDecimalString(price));
        }

        if (!TextUtils.isEmpty(unit)) {
            mEtDishUnit.setText(unit);
        }

        if (!TextUtils.isEmpty(comment)) {
            mTvComment.setText(comment);
        }

        mTvTotalPrice.setText(MoneyUtils.integerCentsToYuanString(MoneyUtils.multiplyToInt(quantity, price)));
        refreshConfirmState();
    }

    /**
     * Leaving the field commits the trimmed name. Gaining focus turns the hint back to gray after
     * highlightEmptyFields has turned it orange.
     */
    @OnFocusChange(R.id.et_dish_name)
    public void onDishNameFocusChange(boolean hasFocus) {
        if (!hasFocus) {
            dishName = mEtDishName.getText().toString().trim();
        } else {
            mEtDishName.setHintTextColor(ResourceUtils.getColor(R.color.gray_cc));
        }
        refreshConfirmState();
    }

    /**
     * The shared pad is reconfigured for price on each opening, because onInputCount changes the
     * same title, limits and listener. The initial value is in yuan; for example, 1250 cents opens
     * as 12.5.
     */
    @OnClick(R.id.ll_price)
    public void onInputPrice() {
        mTvPrice.setHintTextColor(ResourceUtils.getColor(R.color.gray_cc));

        numberInputFragment.setTitle("请输入单价");
        numberInputFragment.setInitialValue((double) price / 100);
        numberInputFragment.setMinValue(0);
        numberInputFragment.setMaxLength(PRICE_DIGITS);
        numberInputFragment.setMaxValue(MAX_PRICE);

        // The listener is built once, but it is set again on every opening, because the count
        // handler replaces it on the shared pad.
        if (priceListener == null) {
            priceListener = new WaiterNumberInputPopupWindowFragment.OnAmountConfirmListener() {
                @Override
                public void onConfirm(double price, double difference) {
                    // Converts the confirmed yuan value back to cents (for example, 12.5 becomes
                    // 1250), then refreshes the price, the total and the confirm state.
                    AddTempDishFragment.this.price = MoneyUtils.doubleToCents(price);
                    mTvPrice.setText(MoneyUtils.centsToDecimalString(AddTempDishFragment.this.price));
                    mTvTotalPrice.setText(MoneyUtils.integerCentsToYuanString(MoneyUtils.multiplyToInt(quantity, AddTempDishFragment.this.price)));
                    refreshConfirmState();
                }
            };
        }
        numberInputFragment.setListener(priceListener);

        showNumberInput();
    }

    // 初始化数字键盘
    private void initNumberInput() {
        numberInputFragment = PopupWindowFragment.obtain(getChildFragmentManager(), NUMBER_INPUT_TAG, WaiterNumberInputPopupWindowFragment.class);
        numberInputFragment.setCommitText(ResourceUtils.getText(R.string.w_common_confirm));
        numberInputFragment.setDecimalEnabled(true);
        numberInputFragment.setMinValue(MIN_STEP);
    }

    /**
     * Closes the soft keyboard before the pad opens. Fresh input is set after showPopup.
     */
    private void showNumberInput() {
        hideKeyboardIfVisible();
        numberInputFragment.showPopup(getChildFragmentManager());
        numberInputFragment.setFreshInput(true);
    }

    private void hideKeyboardIfVisible() {
        if (keyboardVisible) {
            KeyboardUtil.toggleKeyboard(mEtDishName);
        }
    }

    /**
     * Leaving the unit field commits the trimmed unit and copies it to the quantity label. Gaining
     * focus clears the orange warning hint.
     */
    @OnFocusChange(R.id.et_dish_unit)
    public void onDishUnitFocusChange(boolean hasFocus) {
        if (!hasFocus) {
            unit = mEtDishUnit.getText().toString().trim();
            tvNumberPeekUnit.setText(unit);
        } else {
            mEtDishUnit.setHintTextColor(ResourceUtils.getColor(R.color.gray_cc));
        }
        refreshConfirmState();
    }

    /**
     * Without Wi-Fi the method returns early, and printerList keeps its current contents. The
     * loading dialog is told to dismiss after 300 ms, and it is dismissed at once if the service
     * cannot be created.
     */
    private void loadPrinters() {
        if (!PrinterUtils.checkWifiAndShowToast(getContext())) {
            return;
        }

        delayDialog.setMessage(R.string.printer_list_get_loading);
        delayDialog.dismissAfter(300L);
        PrinterListApi listApi = RetrofitHelper.createService(PrinterListApi.class);
        if (listApi == null) {
            delayDialog.dismiss();
        } else {
            RetrofitHelper.enqueueRequest(listApi.getKitchenPrinters(), new ApiCallback<List<PrinterInfoResult>>() {
                @Override
                public void onSuccess(List<PrinterInfoResult> results) {
                    delayDialog.dismiss();
                    // The response can arrive after the popup is gone. The fragment's state is
                    // checked before any view is touched, but the dialog is dismissed first in
                    // every case.
                    if (AddTempDishFragment.this.isDetached() || !AddTempDishFragment.this.isAdded()) {
                        return;
                    }
                    // The list is refilled in place, so the printerList reference stays the same.
                    printerList.clear();
                    printerList.addAll(results);
                    refreshPrinterText();
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    delayDialog.dismiss();
                    if (AddTempDishFragment.this.isDetached() || !AddTempDishFragment.this.isAdded()) {
                        return;
                    }
                    String error = PrinterUtils.getErrorMessage(getActivity(), errorCode, msg, R.string.printer_list_error);
                    if (!TextUtils.isEmpty(error)) {
                        PrinterToastHelper.showError(error);
                    }
                    // On failure the printer text is still refreshed: with an empty list it shows
                    // that no printer is available, and the confirm state is recomputed.
                    refreshPrinterText();
                }
            });
        }
    }

    /**
     * When printers exist and none is chosen, the first one becomes the selection. A printer
     * restored from an edited item is kept as it is, even if it is absent from the loaded list.
     */
    private void refreshPrinterText() {
        if (printerList.size() != 0) {
            if (selectedPrinter == null) {
                selectedPrinter = printerList.get(0);
                mTvPrinter.setText(selectedPrinter.name);
            } else {
                mTvPrinter.setText(selectedPrinter.name);
            }
        } else {
            mTvPrinter.setText(R.string.w_temp_dish_no_printer_available);
        }
        refreshConfirmState();
    }

    @OnClick(R.id.ll_printer)
    public void onSelectPrinter() {
        // With no printers loaded, tapping the row does nothing.
        if (printerList.size() == 0) {
            return;
        }
        // The sheet is built on first use over printerList, with the current or first printer
        // preselected, and is reused afterwards.
        if (printerSheet == null) {
            printerSheet = new ActionSheetDialog.Builder<PrinterInfoResult>(getContext())
                    .setFormatter(new ActionSheetDialog.TextFormatter<PrinterInfoResult>() {
                        @Override
                        public String format(PrinterInfoResult printerItem) {
                            return printerItem.name;
                        }
                    })
                    .setItems(printerList)
                    .setSelected(selectedPrinter == null ? printerList.get(0) : selectedPrinter)
                    .setTitle(getString(R.string.temp_dish_printer_title))
                    .setListener(this)
                    .setChecker(new EqualityChecker<PrinterInfoResult>() {
                        // Two printers match only when both are non-null and have equal IDs, where
                        // the first ID is non-empty. Two printers without IDs therefore never
                        // match.
                        @Override
                        public boolean isSame(PrinterInfoResult oldPrinter, PrinterInfoResult newPrinter) {
                            if (oldPrinter != null && newPrinter != null
                                    && !TextUtils.isEmpty(oldPrinter.printerID)
                                    && !TextUtils.isEmpty(oldPrinter.printerID)
                                    && TextUtils.equals(oldPrinter.printerID, newPrinter.printerID)) {
                                return true;
                            } else {
                                return false;
                            }
                        }
                    })
                    .build();
        }
        printerSheet.show();
    }

    @Override
    public void onTitleClick(View selectedItem) {
        printerSheet.dismiss();
    }

    @Override
    public void onItemSelected(View selectedItem, PrinterInfoResult item) {
        // Closes the sheet and makes the chosen printer the selection used by validateInput and
        // submit.
        printerSheet.dismiss();
        mTvPrinter.setText(item.name);
        selectedPrinter = item;
    }

    @Override
    public void onCancel() {
        printerSheet.dismiss();
    }

    @OnClick(R.id.ll_comment)
    public void onInputComment() {
        // The comment popup is created once. It reads the existing text through getCurrentComment
        // and reports back through onCommentSubmit.
        if (commentFragment == null) {
            commentFragment = CommentPopupWindowFragment.obtain(getChildFragmentManager(), ORDER_COMMENT_TAG, CommentPopupWindowFragment.class);
            commentFragment.setCommentListener(this);
        }
        commentFragment.showPopup(getChildFragmentManager());
    }

    @Override
    public String getCurrentComment() {
        return comment;
    }

    @Override
    public void onCommentSubmit(String comment) {
        // Stores the submitted comment for submit and closes the popup.
        mTvComment.setText(comment);
        this.comment = comment;
        commentFragment.dismiss();
    }

    /**
     * Reuses the shared pad for quantity, titled with the current dish name. The minimum is 0, so
     * a quantity of 0 can be entered; it then disables confirm.
     */
    @OnClick(R.id.ll_number_peek)
    public void onInputCount() {
        numberInputFragment.setTitle(dishName);
        numberInputFragment.setInitialValue(quantity.doubleValue());
        numberInputFragment.setMaxLength(COUNT_DIGITS);
        numberInputFragment.setMaxValue(MAX_COUNT);
        numberInputFragment.setMinValue(0);
        if (countListener == null) {
            countListener = new WaiterNumberInputPopupWindowFragment.OnAmountConfirmListener() {
                @Override
                public void onConfirm(double amount, double difference) {
                    quantity = NumberUtils.toBigDecimal(amount);
                    mTvNumberPeek.setText(NumberUtils.formatDecimal(quantity.doubleValue()));
                    mTvTotalPrice.setText(MoneyUtils.integerCentsToYuanString(MoneyUtils.multiplyToInt(quantity, price)));
                    // compareTo is used because BigDecimal.equals also compares scale, so 0.0
                    // would not equal ZERO.
                    if (BigDecimal.ZERO.compareTo(quantity) == 0) {
                        mTvConfirm.setEnabled(false);
                    } else {
                        mTvConfirm.setEnabled(true);
                    }
                }
            };
        }
        numberInputFragment.setListener(countListener);
        showNumberInput();
    }

    @OnClick(R.id.tv_confirm)
    public void onConfirm() {
        if (validateInput()) {
            submit();
        }
    }

    /**
     * The checks run in order: name, duplicate name, price, unit, printer. Only the first failure
     * is reported. The three blank-field checks also mark every empty field.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(mEtDishName.getText().toString().trim())) {
            ToastUtils.showToast(R.string.w_temp_dish_input_dish_name);
            highlightEmptyFields();
            return false;
        }
        String newDishName = mEtDishName.getText().toString().trim();
        // A sku id of -2001 or 0 is treated as a new dish, which must not share a name with any
        // cart item. An edited dish is compared against every item except its own.
        if (sku.getId() == -2001 || sku.getId() == 0) {
            if (cart.containsName(newDishName)) {
                ToastUtils.showToast(R.string.w_temp_dish_name_duplicated);
                return false;
            }
        } else {
            if (cart.containsNameExcept(newDishName, cartItem)) {
                ToastUtils.showToast(R.string.w_temp_dish_name_duplicated);
                return false;
            }
        }
        if (TextUtils.isEmpty(mTvPrice.getText().toString().trim())) {
            ToastUtils.showToast(R.string.w_temp_dish_input_price);
            highlightEmptyFields();
            return false;
        }
        if (TextUtils.isEmpty(mEtDishUnit.getText().toString().trim())) {
            ToastUtils.showToast(R.string.w_temp_dish_input_dish_unit);
            highlightEmptyFields();
            return false;
        }
        if (selectedPrinter == null) {
            ToastUtils.showToast(R.string.w_temp_dish_input_select_printer);
            return false;
        }
        return true;
    }

    /**
     * Whitespace-only text is cleared so that the hint shows, in orange, for each empty field.
     */
    private void highlightEmptyFields() {
        if (TextUtils.isEmpty(mEtDishName.getText().toString().trim())) {
            mEtDishName.setText(null);
            mEtDishName.setHintTextColor(ResourceUtils.getColor(R.color.w_text_orange));
        }

        if (TextUtils.isEmpty(mTvPrice.getText().toString().trim())) {
            mTvPrice.setText(null);
            mTvPrice.setHintTextColor(ResourceUtils.getColor(R.color.w_text_orange));
        }

        if (TextUtils.isEmpty(mEtDishUnit.getText().toString().trim())) {
            mEtDishUnit.setText(null);
            mEtDishUnit.setHintTextColor(ResourceUtils.getColor(R.color.w_text_orange));
        }
    }

    /**
     * Submit is the only output of the form. A missing callback stops it with a toast and a log
     * entry.
     */
    private void submit() {
        final String toastText;

        if (callback == null) {
            ToastUtils.showToast(R.string.error_try_it_later);
            ErpLog.error("[Error] " + AddTempDishFragment.class.getName() + "not attached to Activity!");
            return;
        }
        // The fields are read again because a focus change may not have fired before confirm was
        // tapped.
        dishName = mEtDishName.getText().toString().trim();
        unit = mEtDishUnit.getText().toString().trim();

        if (sku.getId() == -2001 || sku.getId() == 0) {
            // A new temp dish gets the id one below the lowest temp dish id in the cart, so no
            // dish still there has it. With no temp dishes the id is -1; with -1 and -3 it is -4.
            sku.setId(cart.getLowestTempDishId() - 1);
            toastText = ResourceUtils.getString(R.string.w_temp_dish_add_to_menu_cart);
        } else {
            // When editing, the old cart entry is removed before the updated dish is added back
            // through the same callback.
            callback.onRemoveTempDishFromCart(cartItem);
            toastText = ResourceUtils.getString(R.string.w_temp_dish_edit);
        }
        menuItem.count = 1;
        menuItem.selected = true;
        spu.setName(dishName);
        spu.setUnit(unit);
        sku.setSpec(unit);
        sku.setPrice(price);
        // The member price is set equal to the entered price.
        sku.setMemberPrice(price);
        if (printerItemData == null) {
            printerItemData = new PrinterItemData();
        }
        printerItemData.setPrinterInfo(selectedPrinter);
        printerItemData.setComment(comment);
        menuItem.setSku(sku);

        // A fractional quantity makes the dish weighed. For example, 1.5 is greater than its int
        // value 1, so the cart gets quantity 1, amount 1.5 and the total price. A quantity of 3.0
        // equals 3, so the cart gets 3 portions at the unit price.
        if (quantity.compareTo(new BigDecimal(quantity.intValue())) > 0) {
            // 称重商品
            printerItemData.setAmount(quantity.doubleValue());
            spu.setCanWeigh(true);
            callback.onAddTempDishToCart(menuItem, comment, printerItemData, 1, MoneyUtils.multiplyToInt(quantity, price), mTvConfirm);
        } else {
            // 非称重商品
            printerItemData.setAmount(0);
            spu.setCanWeigh(false);
            callback.onAddTempDishToCart(menuItem, comment, printerItemData, quantity.intValue(), price, mTvConfirm);
        }
        // The success callback runs after the add, then the popup closes.
        callback.onSaveToCartSuccess(toastText);
        dismissPopup();
    }

    /**
     * The empty state applies only when name, price and unit are all blank. Any one filled field
     * enables confirm unless the quantity is 0, and validateInput then reports whatever is still
     * missing.
     */
    private void refreshConfirmState() {
        if (TextUtils.isEmpty(mEtDishName.getText().toString().trim())
                && TextUtils.isEmpty(mTvPrice.getText().toString().trim())
                && TextUtils.isEmpty(mEtDishUnit.getText().toString().trim())) {
            setEmptyState();
        } else {
            setFilledState();
            if (BigDecimal.ZERO.compareTo(quantity) == 0) {
                mTvConfirm.setEnabled(false);
            }
        }
    }

    /**
     * Shows the empty form: gray total, hidden quantity row and disabled confirm.
     */
    private void setEmptyState() {
        mTvTotalPrice.setTextColor(ResourceUtils.getColor(R.color.gray_99));
        mLLNumberPeek.setVisibility(View.INVISIBLE);
        mTvConfirm.setEnabled(false);
    }

    /**
     * Shows the quantity row and the orange total, and enables confirm; refreshConfirmState may
     * then disable it again for a zero quantity.
     */
    private void setFilledState() {
        mTvTotalPrice.setTextColor(ResourceUtils.getColor(R.color.w_text_orange));
        mLLNumberPeek.setVisibility(View.VISIBLE);
        mTvConfirm.setEnabled(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onKeyboardChanged(boolean keyboardVisible, int keyboardHeight) {
        this.keyboardVisible = keyboardVisible;
    }

    /**
     * Receives the result of submit. When an item is edited, onRemoveTempDishFromCart is called
     * first; onAddTempDishToCart and then onSaveToCartSuccess follow in every case.
     */
    public interface DishCartCallback {
        /**
         * 临时商品成功添加到购物车
         *
         * @param toastText 提示文案
         */
        void onSaveToCartSuccess(String toastText);

        /**
         * @param dish          临时菜spu/sku
         * @param comment       备注
         * @param amount        打印机及称重信息
         * @param quality       数量，如果不是称重菜，份数；如果是称重菜，为1
         * @param totalPrice    价格，非称重菜为单价，称重菜为总价
         * @param relatedTvMenu 确认按钮
         */
        void onAddTempDishToCart(DishMenuItem dish, String comment, PrinterItemData amount, int quality, int totalPrice, View relatedTvMenu);

        void onRemoveTempDishFromCart(MenuCartManager.CartItem cartItem);
    }

}
