/*
 * Lets the user type a network printer's IP address on an on-screen numeric keypad, pick a 58 or
 * 80 paper width, and register the printer through a remote request. Each keypad tap goes to
 * mOnKeyboardItemClickListener. It edits the shared mKeyboardValue buffer at the caret, then calls
 * updateIpTextView to copy the buffer into the text field and toggle the confirm key's highlight.
 * Confirming checks the address and paper width, then calls addPrinter. addPrinter shows a loading
 * dialog and enqueues the request; on success it dispatches a SwitchStateMessage and closes the
 * screen. Some failures open a retry dialog that repeats the same call.
 */
package com.sankuai.erp.waiter.printer.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sankuai.erp.module.printer.R;
import com.sankuai.erp.platform.ui.recyclerview.decoration.DrawableDividerDecoration;
import com.sankuai.erp.waiter.printer.api.helper.ApiCallback;
import com.sankuai.erp.waiter.printer.api.helper.RetrofitHelper;
import com.sankuai.erp.waiter.printer.api.impl.PrinterAddApi;
import com.sankuai.erp.waiter.printer.bean.parameter.PrinterAddParameter;
import com.sankuai.erp.waiter.printer.bean.result.DefaultResult;
import com.sankuai.erp.waiter.printer.message.SwitchStateMessage;
import com.sankuai.erp.waiter.printer.ui.adapter.KeyboardAdapter;
import com.sankuai.erp.waiter.printer.ui.view.LoadingDialog;
import com.sankuai.erp.waiter.printer.ui.view.PrinterToastHelper;
import com.sankuai.erp.waiter.printer.ui.view.RetryDialog;
import com.sankuai.erp.waiter.printer.util.PrinterUtils;
import com.sankuai.message.lib.MessageBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增打印机Activity
 *
 */
public class PrinterAddActivity extends BasePrinterActivity implements View.OnClickListener, View.OnTouchListener {

    /**
     * Application context, used for the adapter, the divider, the Wi-Fi check and error-text
     * lookup. The dialogs are built with the activity itself.
     */
    private Context mContext;
    private List<KeyboardAdapter.KeyboardItem> mKeyboardItemList = new ArrayList<>();
    /**
     * Kept as a field so updateIpTextView can flip its highlighted flag without searching the
     * list.
     */
    private KeyboardAdapter.KeyboardItem mSureKeyboardItem;
    /**
     * Holds the typed address. The EditText only mirrors it, and both the confirm key and the
     * retry button read the address from here.
     */
    private StringBuilder mKeyboardValue;
    private LoadingDialog mLoadingDialog;
    private KeyboardAdapter mAdapter;
    private View mTitleBack;
    private EditText mIpInfo;
    private RadioGroup mPaperConfig;
    private TextView mTitleInfo;
    private RecyclerView mKeyboardNumbers;
    private RetryDialog mPrinterRetryDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // initData must run before bindView, which hands mKeyboardItemList to the adapter.
        // initView must also run before bindView, which uses the views it looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_printer_add);
        initData();
        initView();
        bindView();
    }

    private void initData() {
        mContext = getApplicationContext();
        mKeyboardValue = new StringBuilder();
        // Items are added in display order. With the four-span vertical grid set in bindView they
        // form rows of four: 1 2 3 backspace / 4 5 6 close / 7 8 9 confirm / dot 0 blank.
        KeyboardAdapter.KeyboardItem keyboard_1 = new KeyboardAdapter.KeyboardItem();
        keyboard_1.type = 1;
        keyboard_1.label = "1";
        mKeyboardItemList.add(keyboard_1);

        KeyboardAdapter.KeyboardItem keyboard_2 = new KeyboardAdapter.KeyboardItem();
        keyboard_2.type = 1;
        keyboard_2.label = "2";
        mKeyboardItemList.add(keyboard_2);

        KeyboardAdapter.KeyboardItem keyboard_3 = new KeyboardAdapter.KeyboardItem();
        keyboard_3.type = 1;
        keyboard_3.label = "3";
        mKeyboardItemList.add(keyboard_3);

        // Type 3 carries no label; the click listener reads a label only for type 1 items.
        KeyboardAdapter.KeyboardItem keyboard_backspace = new KeyboardAdapter.KeyboardItem();
        keyboard_backspace.type = 3;
        mKeyboardItemList.add(keyboard_backspace);

        KeyboardAdapter.KeyboardItem keyboard_4 = new KeyboardAdapter.KeyboardItem();
        keyboard_4.type = 1;
        keyboard_4.label = "4";
        mKeyboardItemList.add(keyboard_4);

        KeyboardAdapter.KeyboardItem keyboard_5 = new KeyboardAdapter.KeyboardItem();
        keyboard_5.type = 1;
        keyboard_5.label = "5";
        mKeyboardItemList.add(keyboard_5);

        KeyboardAdapter.KeyboardItem keyboard_6 = new KeyboardAdapter.KeyboardItem();
        keyboard_6.type = 1;
        keyboard_6.label = "6";
        mKeyboardItemList.add(keyboard_6);
        KeyboardAdapter.KeyboardItem keyboard_cancel = new KeyboardAdapter.KeyboardItem();
        keyboard_cancel.type = 2;
        keyboard_cancel.label = getString(R.string.printer_add_dialog_item_close);
        mKeyboardItemList.add(keyboard_cancel);

        KeyboardAdapter.KeyboardItem keyboard_7 = new KeyboardAdapter.KeyboardItem();
        keyboard_7.type = 1;
        keyboard_7.label = "7";
        mKeyboardItemList.add(keyboard_7);

        KeyboardAdapter.KeyboardItem keyboard_8 = new KeyboardAdapter.KeyboardItem();
        keyboard_8.type = 1;
        keyboard_8.label = "8";
        mKeyboardItemList.add(keyboard_8);

        KeyboardAdapter.KeyboardItem keyboard_9 = new KeyboardAdapter.KeyboardItem();
        keyboard_9.type = 1;
        keyboard_9.label = "9";
        mKeyboardItemList.add(keyboard_9);

        mSureKeyboardItem = new KeyboardAdapter.KeyboardItem();
        mSureKeyboardItem.type = 4;
        mSureKeyboardItem.label = getString(R.string.printer_add_dialog_item_sure);
        mKeyboardItemList.add(mSureKeyboardItem);

        KeyboardAdapter.KeyboardItem keyboard_dot = new KeyboardAdapter.KeyboardItem();
        keyboard_dot.type = 1;
        keyboard_dot.label = ".";
        mKeyboardItemList.add(keyboard_dot);

        KeyboardAdapter.KeyboardItem keyboard_0 = new KeyboardAdapter.KeyboardItem();
        keyboard_0.type = 1;
        keyboard_0.label = "0";
        mKeyboardItemList.add(keyboard_0);

        // Type 0 fills the last cell of the grid. The click listener has no branch for it, so
        // tapping it changes nothing.
        KeyboardAdapter.KeyboardItem keyboard_place = new KeyboardAdapter.KeyboardItem();
        keyboard_place.type = 0;
        mKeyboardItemList.add(keyboard_place);
    }

    private void initView() {
        mTitleBack = findViewById(R.id.title_back);
        mTitleInfo = (TextView) findViewById(R.id.title_info);
        mPrinterRetryDialog = new RetryDialog(this);
        mLoadingDialog = new LoadingDialog(this);
        mIpInfo = (EditText) findViewById(R.id.ip_info);
        mPaperConfig = (RadioGroup) findViewById(R.id.printer_paper_config);
        mKeyboardNumbers = (RecyclerView) findViewById(R.id.keyboard_numbers);
    }

    private void bindView() {
        mTitleBack.setOnClickListener(this);
        mTitleInfo.setText(R.string.printer_add_title);
        // Text reaches the field only through the keypad grid, which writes into mKeyboardValue
        // and then copies it across.
        PrinterUtils.disableSoftInput(mIpInfo);
        mKeyboardNumbers.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        mKeyboardNumbers.addItemDecoration(new DrawableDividerDecoration(mContext, getResources().getDrawable(R.drawable.printer_keyboard_divider)));
        mAdapter = new KeyboardAdapter(mContext);
        mAdapter.setItems(mKeyboardItemList);
        mAdapter.setOnItemClickListener(mOnKeyboardItemClickListener);
        // Touching the field brings back the keypad after the close key has hidden it.
        mIpInfo.setOnTouchListener(this);
        mKeyboardNumbers.setHasFixedSize(true);
        mKeyboardNumbers.setAdapter(mAdapter);
    }

    private void showAddPrinterFailDialog() {
        mPrinterRetryDialog.setTitle(R.string.printer_add_retry_dialog_title);
        mPrinterRetryDialog.setMessage(R.string.printer_add_retry_dialog_message);
        // Button texts and listeners are paired by array index. The first button repeats the
        // request; the second posts PrinterUtils' init message.
        mPrinterRetryDialog.setButtonTexts(new int[]{R.string.printer_retry_dialog_retry, R.string.printer_retry_dialog_retry_input});
        mPrinterRetryDialog.setListeners(new View.OnClickListener[]{mRetryClickListener, mRetryDisconnectedClickListener});
        mPrinterRetryDialog.show();
    }

    private View.OnClickListener mRetryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Resends with the current buffer and paper choice. Any checked id other than the 58
            // button is sent as 80.
            addPrinter(mKeyboardValue.toString(), mPaperConfig.getCheckedRadioButtonId() == R.id.printer_paper_config_58 ?
                    58 : 80);
        }
    };

    private View.OnClickListener mRetryDisconnectedClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PrinterUtils.postInitMessage();
        }
    };

    private void updateIpTextView() {
        // The flag is changed, and the grid redrawn, only when it actually flips. Typing a second
        // character therefore triggers no extra notifyDataSetChanged.
        if (mKeyboardValue.length() == 0) {
            mIpInfo.setHint(R.string.printer_add_dialog_hint);
            if (mSureKeyboardItem.highlighted) {
                mSureKeyboardItem.highlighted = false;
                mAdapter.notifyDataSetChanged();
            }
        } else {
            mIpInfo.setHint("");
            if (!mSureKeyboardItem.highlighted) {
                mSureKeyboardItem.highlighted = true;
                mAdapter.notifyDataSetChanged();
            }
        }
        // Runs on every edit and replaces the field's text, so callers set the caret again
        // afterwards.
        mIpInfo.setText(mKeyboardValue);
    }

    private void addPrinter(String ip, int standard) {
        // If the Wi-Fi check fails, nothing further happens: no loading dialog and no request.
        if (PrinterUtils.checkWifiAndShowToast(mContext)) {
            mLoadingDialog.setMessage(R.string.printer_add_loading);
            mLoadingDialog.show();
            PrinterAddParameter parameter = new PrinterAddParameter();
            parameter.IP = ip;
            parameter.standard = standard;
            PrinterAddApi printerAddApi = RetrofitHelper.createService(PrinterAddApi.class);
            // When no service can be created, the loading dialog is closed and the call ends with
            // no message.
            if (printerAddApi == null) {
                mLoadingDialog.dismiss();
                return;
            }
            RetrofitHelper.enqueueRequest(printerAddApi.addNetworkPrinter(parameter), new ApiCallback<DefaultResult>() {
                @Override
                public void onSuccess(DefaultResult data) {
                    mLoadingDialog.dismiss();
                    // Only a result flagged successful announces the new printer and closes the
                    // screen. Otherwise the user stays here and can edit and confirm again.
                    if (data.isSuccess) {
                        PrinterToastHelper.showToast(R.string.printer_add_success);
                        dispatchAddPtinterStatus(true);
                        finish();
                    } else {
                        PrinterToastHelper.showToast(R.string.printer_add_error);
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    mLoadingDialog.dismiss();
                    // Codes 100 and -1 offer the retry dialog. Any other code is turned into text
                    // by PrinterUtils.getErrorMessage, with printer_add_error as the fallback, and
                    // an empty text shows no toast.
                    if (errorCode == 100 || errorCode == -1) {
                        showAddPrinterFailDialog();
                    } else {
                        String errorInfo = PrinterUtils.getErrorMessage(mContext, errorCode, errorMessage, R.string.printer_add_error);
                        if (!TextUtils.isEmpty(errorInfo)) {
                            PrinterToastHelper.showError(errorInfo);
                        }
                    }
                }
            });
        }
    }

    /**
     * 分发新增打印机状态Message
     *
     * @param enable 启用状态
     */
    private void dispatchAddPtinterStatus(boolean enable) {
        // Other screens receive the enabled state through MessageBus, not through a direct
        // reference to this activity.
        SwitchStateMessage switchStateMessage = new SwitchStateMessage();
        switchStateMessage.enabled = enable;
        MessageBus.dispatch(switchStateMessage);
    }

    private KeyboardAdapter.KeyboardItemClickListener mOnKeyboardItemClickListener = new KeyboardAdapter.KeyboardItemClickListener() {
        @Override
        public void onItemClick(KeyboardAdapter.KeyboardItem item) {
            // Example of a type 1 tap: buffer "192.168", caret 3, key "5". The label is inserted
            // at index 3, giving "1925.168", and the caret moves to min(3 + 1, 8) = 4, just after
            // the new digit.
            if (item.type == 1) {
                // 输入字符
                int cursor = mIpInfo.getSelectionStart();
                // getSelectionStart returns -1 when the field has no selection. The caret is
                // therefore clamped to 0..length before it is used as an index into the buffer.
                if (cursor < 0) {
                    cursor = 0;
                }
                if (cursor > mKeyboardValue.length()) {
                    cursor = mKeyboardValue.length();
                }
                mKeyboardValue.insert(cursor, item.label);
                updateIpTextView();
                //发生光标变化
                cursor = Math.min(cursor + item.label.length(), mIpInfo.getText().length());
                mIpInfo.setSelection(cursor);
            } else if (item.type == 3) {
                // 退格
                int cursor = mIpInfo.getSelectionStart();
                if (cursor < 0) {
                    cursor = 0;
                }
                if (cursor > mKeyboardValue.length()) {
                    cursor = mKeyboardValue.length();
                }
                // With the caret at 0 there is nothing to its left, so the buffer and field stay
                // as they are. Example: "10.0" with the caret at 2 deletes index 1, leaving "1.0"
                // with the caret at 1.
                if (cursor > 0) {
                    mKeyboardValue.deleteCharAt(cursor - 1);
                    updateIpTextView();
                    mIpInfo.setSelection(cursor - 1);
                }
            } else if (item.type == 2) {
                // 收起键盘
                mKeyboardNumbers.setVisibility(View.GONE);
            } else if (item.type == 4) {
                // 确认添加
                if (mKeyboardValue.length() == 0 || !PrinterUtils.isValidIpAddress(mKeyboardValue.toString())) {
                    // An empty buffer, or one PrinterUtils.isValidIpAddress rejects, is never
                    // sent. The check runs before the paper width is looked at.
                    PrinterToastHelper.showError(R.string.printer_add_ip_ignore);
                } else {
                    // -1 means no paper width button is checked, so the request waits until one is
                    // chosen.
                    if (mPaperConfig.getCheckedRadioButtonId() == -1) {
                        PrinterToastHelper.showError(R.string.printer_add_paper_width_ignore);
                    } else {
                        addPrinter(mKeyboardValue.toString(), mPaperConfig.getCheckedRadioButtonId() == R.id.printer_paper_config_58 ?
                                58 : 80);
                    }
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        // title_back is the only view registered with this listener.
        if (v.getId() == R.id.title_back) {
            finish();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mKeyboardNumbers.getVisibility() != View.VISIBLE) {
            mKeyboardNumbers.setVisibility(View.VISIBLE);
        }
        // Returning false lets the EditText still handle the touch, such as moving the caret. The
        // keypad listener then reads that position through getSelectionStart.
        return false;
    }
}
