/*
 * Shows the printers known for this device and lets the user bind one, set its paper width to 58
 * or 80, delete it, print a test page, or open the add-printer screen. Each server operation
 * follows the same pattern: show the shared loading dialog, send the request through
 * RetrofitHelper, then in the callback dismiss the dialog and update the UI only while the
 * fragment is still added. Printers with an empty printerID are first registered as client
 * printers, and the bind or update then continues with the returned ids. Failures with code 100 or
 * -1 open a retry dialog that can rerun the same step, while other codes show an error toast. The
 * fragment also listens on the MessageBus for printer lists and switch-state changes, and it posts
 * every list it loads itself.
 */
package com.sankuai.erp.waiter.printer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.sankuai.erp.module.printer.R;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.ui.recyclerview.decoration.InsetDividerDecoration;
import com.sankuai.erp.platform.util.StatisticsUtil;
import com.sankuai.erp.printlib.core.PrintJob;
import com.sankuai.erp.printlib.core.PrinterInfo;
import com.sankuai.erp.printlib.print.PrintManager;
import com.sankuai.erp.waiter.printer.CurrentPrinter;
import com.sankuai.erp.waiter.printer.api.helper.ApiCallback;
import com.sankuai.erp.waiter.printer.api.helper.RetrofitHelper;
import com.sankuai.erp.waiter.printer.api.impl.PrintTestApi;
import com.sankuai.erp.waiter.printer.api.impl.PrinterBindApi;
import com.sankuai.erp.waiter.printer.api.impl.PrinterClientAddApi;
import com.sankuai.erp.waiter.printer.api.impl.PrinterDeleteApi;
import com.sankuai.erp.waiter.printer.api.impl.PrinterListApi;
import com.sankuai.erp.waiter.printer.api.impl.PrinterUpdateApi;
import com.sankuai.erp.waiter.printer.bean.parameter.PrintTestParameter;
import com.sankuai.erp.waiter.printer.bean.parameter.PrinterBindParameter;
import com.sankuai.erp.waiter.printer.bean.parameter.PrinterClientAddParameter;
import com.sankuai.erp.waiter.printer.bean.parameter.PrinterListParameter;
import com.sankuai.erp.waiter.printer.bean.parameter.PrinterUpdateParameter;
import com.sankuai.erp.waiter.printer.bean.result.DefaultResult;
import com.sankuai.erp.waiter.printer.bean.result.PrinterClientAddResult;
import com.sankuai.erp.waiter.printer.bean.result.PrinterInfoResult;
import com.sankuai.erp.waiter.printer.message.PrinterInfoListMessage;
import com.sankuai.erp.waiter.printer.message.SwitchStateMessage;
import com.sankuai.erp.waiter.printer.push.PrinterPusher;
import com.sankuai.erp.waiter.printer.ui.adapter.PrinterListAdapter;
import com.sankuai.erp.waiter.printer.ui.view.ConfirmDialog;
import com.sankuai.erp.waiter.printer.ui.view.LoadingDialog;
import com.sankuai.erp.waiter.printer.ui.view.PrinterToastHelper;
import com.sankuai.erp.waiter.printer.ui.view.RetryDialog;
import com.sankuai.erp.waiter.printer.util.PrinterUtils;
import com.sankuai.message.lib.MessageBus;
import com.sankuai.message.lib.MessageSubscriber;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Keeps three PrinterInfoResult slots that later steps read back: bindPrinter is the target for
 * test printing, selectedPrinter is reused by the bind retry, and configPrinter is reused by the
 * paper-width retry.
 */
public class PrinterSettingsFragment extends Fragment implements View.OnClickListener {

    // What to do once a client printer has been registered and has a printer id
    private static final int ACTION_BIND = 1;
    private static final int ACTION_UPDATE = 2;

    private PrinterListAdapter printerAdapter;
    private RecyclerView printerList;
    private View printTestView;

    private View emptyView;
    private View titleView;
    private View listContainer;

    /**
     * Set from the most recent list to the entry flagged isBind, or null when no entry is bound;
     * testPrint refuses to run while this is null.
     */
    private PrinterInfoResult bindPrinter;
    /**
     * Holds the last printer tapped for binding, so that bindRetryListener can resend the same
     * object.
     */
    private PrinterInfoResult selectedPrinter;
    /**
     * Holds only printerID, puid and the chosen width, so that updateRetryListener can resend the
     * same width change.
     */
    private PrinterInfoResult configPrinter;

    /**
     * All four operations share this one retry dialog, so each show*RetryDialog method resets its
     * title, message, button texts and listeners before showing it.
     */
    private RetryDialog retryDialog;
    /**
     * Shared by every request; onDestroy dismisses it in case a request is still pending.
     */
    private LoadingDialog loadingDialog;

    /**
     * Applies printer lists that arrive on the MessageBus; the isAdded check keeps it away from
     * views once the fragment is detached.
     */
    private MessageSubscriber<PrinterInfoListMessage> printerListListener = new MessageSubscriber<PrinterInfoListMessage>() {
        @Override
        public void onMessage(PrinterInfoListMessage message) {
            if (!isAdded()) {
                return;
            }
            if (message != null) {
                // Only messages whose count equals startPage are applied, and a null printers list
                // is ignored; the lists this fragment posts itself carry pageSize as their count.
                if (message.count == PrinterInfoListMessage.startPage && message.printers != null) {
                    findBindPrinter(message.printers);
                    showPrinterList(message.printers);
                }
            }
        }

        @Override
        public Class<PrinterInfoListMessage> getType() {
            return PrinterInfoListMessage.class;
        }
    };

    /**
     * A switch-state message with enabled set reloads the list quietly through refreshPrinters,
     * without showing the loading dialog.
     */
    private MessageSubscriber<SwitchStateMessage> printerRefreshListener = new MessageSubscriber<SwitchStateMessage>() {
        @Override
        public void onMessage(SwitchStateMessage message) {
            if (!isAdded()) {
                return;
            }
            if (message != null && message.enabled) {
                refreshPrinters();
            }
        }

        @Override
        public Class<SwitchStateMessage> getType() {
            return SwitchStateMessage.class;
        }
    };

    /**
     * Each row carries its PrinterInfoResult in the item_data tag, and the id of the clicked view
     * decides the action.
     */
    private OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            PrinterInfoResult printerInfo = (PrinterInfoResult) v.getTag(R.id.item_data);
            int id = v.getId();
            if (id == R.id.printer_info) {
                // An entry of type 100 opens the add screen instead of starting a bind.
                if (printerInfo.type == 100) {
                    StatisticsUtil.sendMgeEvent("c_jkxjs7aq", "b_95qnag4e", "click");
                    startAddPrinter();
                } else {
                    // Stored before the bind starts, so the bind retry can repeat the request with
                    // this same object.
                    selectedPrinter = printerInfo;
                    bindPrinter(printerInfo);
                }
            } else if (id == R.id.delete_printer_layout) {
                StatisticsUtil.sendMgeEvent("cid_printer_page", "bid_click_printer_cell_delete", "click");
                // The delete request is sent only from the positive button; the message shows the
                // printer's puid.
                final ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
                confirmDialog.setMessage(getString(R.string.printer_update_delete_msg, printerInfo.puid));
                confirmDialog.setPositiveText(getString(R.string.confirm_delete));
                confirmDialog.setNegativeText(getString(R.string.error_click));
                confirmDialog.setPositiveListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatisticsUtil.sendMgeEvent("cid_printer_page", "bid_click_printer_cell_delete_confirm", "click");
                        deletePrinterRemote(printerInfo);
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.setNegativeListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatisticsUtil.sendMgeEvent("cid_printer_page", "bid_click_printer_delete_cancel", "click");
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.show();
            }
        }
    };

    /**
     * Builds a fresh PrinterInfoResult with just printerID, puid and the new width (58 or 80) from
     * the row printer in the group's tag. It keeps that object in configPrinter for the retry and
     * sends it through updatePrinter. A checked id other than those two buttons is ignored.
     */
    private RadioGroup.OnCheckedChangeListener paperConfigListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            PrinterInfoResult printerInfo = (PrinterInfoResult) group.getTag(R.id.item_data);
            if (checkedId == R.id.printer_paper_config_58) {
                PrinterInfoResult printer = new PrinterInfoResult();
                printer.printerID = printerInfo.printerID;
                printer.width = 58;
                printer.puid = printerInfo.puid;
                configPrinter = printer;
                updatePrinter(printer);
            } else if (checkedId == R.id.printer_paper_config_80) {
                PrinterInfoResult printer = new PrinterInfoResult();
                printer.printerID = printerInfo.printerID;
                printer.width = 80;
                printer.puid = printerInfo.puid;
                configPrinter = printer;
                updatePrinter(printer);
            }
        }
    };

    private OnClickListener testRetryListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            testPrint();
        }
    };

    /**
     * Retrying the list load shows the loading dialog again.
     */
    private OnClickListener listRetryListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            loadPrinters(true);
        }
    };

    /**
     * Does nothing when no printer has been selected yet.
     */
    private OnClickListener bindRetryListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (selectedPrinter != null) {
                bindPrinter(selectedPrinter);
            }
        }
    };

    private OnClickListener updateRetryListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (configPrinter != null) {
                updatePrinter(configPrinter);
            }
        }
    };

    /**
     * Second button of every retry dialog: it posts PrinterUtils' init message instead of
     * repeating the failed step.
     */
    private OnClickListener manualInputListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            PrinterUtils.postInitMessage();
        }
    };

    /**
     * The subscriptions cover the fragment's whole life, not just its view, and are removed again
     * in onDestroy.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MessageBus.register(printerRefreshListener);
        MessageBus.register(printerListListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        MessageBus.unregister(printerRefreshListener);
        MessageBus.unregister(printerListListener);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_printer_settings, container, false);

        bindViews(view);
        setupList();
        loadPrinters(true);

        return view;
    }

    private void bindViews(View view) {
        emptyView = view.findViewById(R.id.printer_empty_view);
        titleView = view.findViewById(R.id.printer_title);
        listContainer = view.findViewById(R.id.printer_list_ll);

        // Both dialogs are built on the hosting activity and recreated each time the view is
        // created.
        retryDialog = new RetryDialog(getActivity());
        loadingDialog = new LoadingDialog(getActivity());

        printerList = (RecyclerView) view.findViewById(R.id.printer_list);
        printTestView = view.findViewById(R.id.print_test);
    }

    /**
     * The test button and the empty view are both routed to this fragment's onClick.
     */
    private void setupList() {
        printTestView.setOnClickListener(this);
        emptyView.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        printerList.setLayoutManager(layoutManager);
        printerList.setItemAnimator(new DefaultItemAnimator());

        // Draws a divider of size 2 in w_gray_8 between rows.
        InsetDividerDecoration dividerDecoration = new InsetDividerDecoration.Builder(getContext())
                .setDividerColor(R.color.w_gray_8)
                .setDividerSize(2)
                .build();
        printerList.addItemDecoration(dividerDecoration);
        printerAdapter = new PrinterListAdapter(getContext());
        printerAdapter.setOnItemClickListener(itemClickListener);
        printerAdapter.setOnPaperCheckedChangeListener(paperConfigListener);
        printerList.setAdapter(printerAdapter);
    }

    /**
     * Built from retry text plus manual input; testRetryListener reruns testPrint.
     */
    private void showTestRetryDialog() {
        retryDialog.setTitle(R.string.printer_test_retry_dialog_title);
        retryDialog.setMessage(R.string.printer_test_retry_dialog_message);
        retryDialog.setButtonTexts(new int[]{R.string.printer_retry_dialog_retry, R.string.printer_retry_dialog_retry_input});
        retryDialog.setListeners(new OnClickListener[]{testRetryListener, manualInputListener});
        retryDialog.show();
    }

    /**
     * Its retry button reloads the list and shows the loading dialog.
     */
    private void showPrinterListRetryDialog() {
        retryDialog.setTitle(R.string.printer_list_retry_dialog_title);
        retryDialog.setMessage(R.string.printer_list_retry_dialog_message);
        retryDialog.setButtonTexts(new int[]{R.string.printer_retry_dialog_retry, R.string.printer_retry_dialog_retry_input});
        retryDialog.setListeners(new OnClickListener[]{listRetryListener, manualInputListener});
        retryDialog.show();
    }

    /**
     * Its retry button rebinds selectedPrinter.
     */
    private void showBindRetryDialog() {
        retryDialog.setTitle(R.string.printer_bind_retry_dialog_title);
        retryDialog.setMessage(R.string.printer_bind_retry_dialog_message);
        retryDialog.setButtonTexts(new int[]{R.string.printer_retry_dialog_retry, R.string.printer_retry_dialog_retry_input});
        retryDialog.setListeners(new OnClickListener[]{bindRetryListener, manualInputListener});
        retryDialog.show();
    }

    /**
     * Its retry button resends configPrinter.
     */
    private void showUpdateRetryDialog() {
        retryDialog.setTitle(R.string.printer_update_retry_dialog_title);
        retryDialog.setMessage(R.string.printer_update_retry_dialog_message);
        retryDialog.setButtonTexts(new int[]{R.string.printer_retry_dialog_retry, R.string.printer_retry_dialog_retry_input});
        retryDialog.setListeners(new OnClickListener[]{updateRetryListener, manualInputListener});
        retryDialog.show();
    }

    /**
     * Reload used after a successful bind, update or delete and on switch-state messages, without
     * the loading dialog.
     */
    private void refreshPrinters() {
        loadPrinters(false);
    }

    /**
     * Returns early when the Wi-Fi check fails; that check shows its own toast. The request asks
     * for the printers of the device named by CurrentPrinter.getPrinterName. A successful response
     * goes through PrinterUtils.refreshPrinterList, is handed to PrinterPusher, is scanned for the
     * bound printer, is shown, and is then broadcast on the MessageBus.
     */
    private void loadPrinters(boolean showLoading) {
        if (!PrinterUtils.checkWifiAndShowToast(getContext())) {
            return;
        }
        if (showLoading) {
            loadingDialog.setMessage(R.string.printer_list_get_loading);
            loadingDialog.show();
        }

        PrinterListParameter parameter = new PrinterListParameter();
        parameter.deviceID = CurrentPrinter.getPrinterName();

        PrinterListApi api = RetrofitHelper.createService(PrinterListApi.class);
        // createService may return null; in that case the request is dropped and the loading
        // dialog is closed.
        if (api == null) {
            loadingDialog.dismiss();
            return;
        }
        RetrofitHelper.enqueueRequest(api.queryPrinters(parameter), new ApiCallback<List<PrinterInfoResult>>() {
            @Override
            public void onSuccess(List<PrinterInfoResult> data) {
                // The dialog is dismissed before the isAdded check, so it closes even after the
                // fragment has been detached.
                loadingDialog.dismiss();
                if (isAdded()) {
                    List<PrinterInfoResult> printerList = PrinterUtils.refreshPrinterList(getContext(), data);
                    PrinterPusher.setPrinters(printerList);
                    findBindPrinter(printerList);
                    showPrinterList(printerList);
                    postPrinterList(printerList);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                loadingDialog.dismiss();
                if (isAdded()) {
                    // A failed load switches to the empty view, and tapping that view loads the
                    // list again.
                    showPrinterList(null);
                    // Codes 100 and -1 offer a retry dialog instead of an error toast
                    if (code == 100 || code == -1) {
                        showPrinterListRetryDialog();
                    } else {
                        String errorMessage = PrinterUtils.getErrorMessage(getActivity(), code, message, R.string.printer_list_error);
                        // getErrorMessage may return an empty text, and in that case no toast is
                        // shown.
                        if (!TextUtils.isEmpty(errorMessage)) {
                            PrinterToastHelper.showError(errorMessage);
                        }
                    }
                }
            }
        });
    }

    /**
     * Clears the field and then scans the whole list, so an entry flagged isBind later in the list
     * replaces an earlier one. For example, [A bound, B, C bound] leaves C.
     */
    private void findBindPrinter(List<PrinterInfoResult> printers) {
        bindPrinter = null;
        for (PrinterInfoResult printer : printers) {
            if (printer.isBind) {
                bindPrinter = printer;
            }
        }
    }

    /**
     * A null or empty list shows the empty view and hides the title, the list and the test button.
     * Any other list is sorted in place by mSort, so the caller's list is reordered too, and is
     * then handed to the adapter.
     */
    private void showPrinterList(final List<PrinterInfoResult> printers) {
        if (printers == null || printers.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
            listContainer.setVisibility(View.GONE);
            printTestView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            listContainer.setVisibility(View.VISIBLE);
            printTestView.setVisibility(View.VISIBLE);
            Collections.sort(printers, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    return compareBySort((PrinterInfoResult) o1, (PrinterInfoResult) o2);
                }

                public int compareBySort(PrinterInfoResult printer1, PrinterInfoResult printer2) {
                    // Ascending by mSort: with mSort 3 and 1 this returns 2, so the printer with 1
                    // comes first.
                    return printer1.mSort - printer2.mSort;
                }
            });
            printerAdapter.setPrinters(printers);
        }
    }

    /**
     * If the Wi-Fi check fails, the adapter is told to refresh its items, because the width the
     * user just tapped was never sent.
     */
    private void updatePrinter(final PrinterInfoResult printer) {
        if (!PrinterUtils.checkWifiAndShowToast(getContext())) {
            printerAdapter.refreshItems();
            return;
        }
        loadingDialog.setMessage(R.string.printer_update_loading);
        loadingDialog.show();

        // A printer with no server id is registered first, and addPrinterClient then continues
        // with updatePrinterRemote.
        if (TextUtils.isEmpty(printer.printerID)) {
            addPrinterClient(printer, ACTION_UPDATE);
        } else {
            updatePrinterRemote(printer);
        }
    }

    /**
     * Sends printerID with the width as standard. A success reported by the server reloads the
     * list, and a success response with isSuccess false shows a generic error. A transport failure
     * refreshes the adapter rows before it offers a retry or shows a toast.
     */
    private void updatePrinterRemote(final PrinterInfoResult printer) {
        PrinterUpdateApi api = RetrofitHelper.createService(PrinterUpdateApi.class);
        if (api == null) {
            loadingDialog.dismiss();
            return;
        }

        PrinterUpdateParameter parameter = new PrinterUpdateParameter();
        parameter.printerID = printer.printerID;
        parameter.standard = printer.width;

        RetrofitHelper.enqueueRequest(api.updatePrinterProperty(parameter), new ApiCallback<DefaultResult>() {
            @Override
            public void onSuccess(DefaultResult data) {
                loadingDialog.dismiss();
                if (isAdded()) {
                    if (data.isSuccess) {
                        PrinterToastHelper.showToast(R.string.printer_update_success);
                        refreshPrinters();
                    } else {
                        PrinterToastHelper.showError(R.string.printer_unknow_error);
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                loadingDialog.dismiss();
                if (isAdded()) {
                    printerAdapter.refreshItems();
                    if (code == 100 || code == -1) {
                        showUpdateRetryDialog();
                    } else {
                        String errorMessage = PrinterUtils.getErrorMessage(getActivity(), code, message, R.string.printer_update_error);
                        if (!TextUtils.isEmpty(errorMessage)) {
                            PrinterToastHelper.showError(errorMessage);
                        }
                    }
                }
            }
        });
    }

    /**
     * Static because it needs no fragment state; it announces the loaded list to other MessageBus
     * subscribers.
     */
    private static void postPrinterList(List<PrinterInfoResult> printers) {
        PrinterInfoListMessage message = new PrinterInfoListMessage();
        message.count = PrinterInfoListMessage.pageSize;
        message.printers = printers;
        MessageBus.dispatch(message);
    }

    /**
     * The print_test button starts a test print, and the empty view reloads the list.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.print_test) {
            StatisticsUtil.sendMgeEvent("c_jkxjs7aq", "b_zmdzg3vp", "click");
            testPrint();
        } else if (id == R.id.printer_empty_view) {
            loadPrinters(true);
        }
    }

    /**
     * Test-prints on bindPrinter. A type 2 printer is printed to by PrintManager on a new thread,
     * using puid as the address and the width as the device type. Any other type asks the server
     * to print a test page for CurrentPrinter's type and name.
     */
    private void testPrint() {
        final PrinterInfo printerInfo = new PrinterInfo();
        if (bindPrinter == null) {
            PrinterToastHelper.showError(R.string.printer_test_fail);
        } else if (bindPrinter.type == 2) {
            // Printer of type 2 is printed to directly from this device
            printerInfo.deviceAddress = bindPrinter.puid;
            printerInfo.deviceType = bindPrinter.width;
            // A width of 0 falls back to 58, so a printer with width 80 gets the 80 template and
            // one with width 0 gets the 58 template.
            if (printerInfo.deviceType == 0) {
                printerInfo.deviceType = 58;
            }
            final PrintJob job = new PrintJob();
            job.data = PrinterUtils.getSelfTestTemplate(printerInfo.deviceType);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (PrintManager.getInstance(getContext()).print(printerInfo, job)) {
                        PrinterToastHelper.showToast(R.string.printer_test_success);
                    } else {
                        if (isAdded()) {
                            // The retry dialog is posted back to the UI thread, because this code
                            // runs on the worker thread.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showTestRetryDialog();
                                }
                            });
                        }
                    }
                }
            }).start();
        } else {
            loadingDialog.setMessage(R.string.printer_test_loading);
            loadingDialog.show();

            PrintTestParameter parameter = new PrintTestParameter();
            parameter.bizAccID = CurrentPrinter.getPrinterType();
            parameter.deviceID = CurrentPrinter.getPrinterName();

            PrintTestApi api = RetrofitHelper.createService(PrintTestApi.class);
            if (api == null) {
                loadingDialog.dismiss();
                return;
            }
            RetrofitHelper.enqueueRequest(api.printTestPage(parameter), new ApiCallback<DefaultResult>() {
                @Override
                public void onSuccess(DefaultResult data) {
                    loadingDialog.dismiss();
                    if (isAdded()) {
                        if (data.isSuccess) {
                            PrinterToastHelper.showToast(R.string.printer_test_success);
                        } else {
                            PrinterToastHelper.showError(R.string.printer_unknow_error);
                        }
                    }
                }

                // For the server-side test, a failure only shows a toast; no retry dialog is
                // offered.
                @Override
                public void onFailure(int code, String message) {
                    loadingDialog.dismiss();
                    if (isAdded()) {
                        String errorMessage = PrinterUtils.getErrorMessage(getActivity(), code, message, R.string.printer_test_fail);
                        if (!TextUtils.isEmpty(errorMessage)) {
                            PrinterToastHelper.showError(errorMessage);
                        }
                    }
                }
            });
        }
    }

    /**
     * Opens PrinterAddActivity; this screen's list is not reloaded when that activity returns.
     */
    private void startAddPrinter() {
        Intent intent = new Intent(getContext(), PrinterAddActivity.class);
        startActivity(intent);
    }

    /**
     * Follows the same steps as updatePrinter: Wi-Fi check, loading dialog, and registration first
     * when printerID is empty.
     */
    private void bindPrinter(final PrinterInfoResult printer) {
        if (!PrinterUtils.checkWifiAndShowToast(getContext())) {
            return;
        }
        loadingDialog.setMessage(R.string.printer_bind_loading);
        loadingDialog.show();

        if (TextUtils.isEmpty(printer.printerID)) {
            addPrinterClient(printer, ACTION_BIND);
        } else {
            bindPrinterRemote(printer);
        }
    }

    /**
     * Registers the printer's puid for this device. On success, it writes the returned printerID
     * and deviceID into the object it was given, which is the same object held in selectedPrinter
     * or configPrinter, so a retry skips registration. It then continues with the bind or update
     * request while the loading dialog stays open.
     */
    private void addPrinterClient(final PrinterInfoResult printer, final int action) {
        PrinterClientAddParameter parameter = new PrinterClientAddParameter();
        parameter.deviceID = CurrentPrinter.getPrinterName();
        parameter.puid = printer.puid;

        PrinterClientAddApi api = RetrofitHelper.createService(PrinterClientAddApi.class);
        if (api == null) {
            loadingDialog.dismiss();
            return;
        }
        RetrofitHelper.enqueueRequest(api.registerClientPrinter(parameter), new ApiCallback<PrinterClientAddResult>() {
            @Override
            public void onSuccess(PrinterClientAddResult data) {
                // The dialog is not dismissed here, because the follow-up request dismisses it
                // when that request finishes.
                if (isAdded()) {
                    printer.printerID = data.printerID;
                    printer.deviceID = data.deviceID;
                    if (action == ACTION_BIND) {
                        bindPrinterRemote(printer);
                    } else if (action == ACTION_UPDATE) {
                        updatePrinterRemote(printer);
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                loadingDialog.dismiss();
                if (isAdded()) {
                    if (action == ACTION_BIND) {
                        if (code == 100 || code == -1) {
                            showBindRetryDialog();
                            return;
                        }
                    } else if (action == ACTION_UPDATE) {
                        if (code == 100 || code == -1) {
                            showUpdateRetryDialog();
                            return;
                        }
                    }
                    // Codes other than 100 and -1 use the bind error text for both actions.
                    String errorMessage = PrinterUtils.getErrorMessage(getActivity(), code, message, R.string.printer_bind_error);
                    if (!TextUtils.isEmpty(errorMessage)) {
                        PrinterToastHelper.showError(errorMessage);
                    }
                }
            }
        });
    }

    /**
     * Binds the target printerID to this device, passing the printer's own deviceID, taken from
     * the list or from registration, as bindDeviceID.
     */
    private void bindPrinterRemote(final PrinterInfoResult printer) {
        PrinterBindParameter parameter = new PrinterBindParameter();
        parameter.deviceID = CurrentPrinter.getPrinterName();
        parameter.printerID = printer.printerID;
        parameter.bindDeviceID = printer.deviceID;

        PrinterBindApi api = RetrofitHelper.createService(PrinterBindApi.class);
        if (api == null) {
            loadingDialog.dismiss();
            return;
        }
        RetrofitHelper.enqueueRequest(api.bindPrinter(parameter), new ApiCallback<DefaultResult>() {
            @Override
            public void onSuccess(DefaultResult data) {
                loadingDialog.dismiss();
                if (isAdded()) {
                    if (data.isSuccess) {
                        PrinterToastHelper.showToast(R.string.printer_bind_success);
                        refreshPrinters();
                    } else {
                        PrinterToastHelper.showError(R.string.printer_unknow_error);
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                loadingDialog.dismiss();
                if (isAdded()) {
                    if (code == 100 || code == -1) {
                        showBindRetryDialog();
                    } else {
                        String errorMessage = PrinterUtils.getErrorMessage(getActivity(), code, message, R.string.printer_bind_error);
                        if (!TextUtils.isEmpty(errorMessage)) {
                            PrinterToastHelper.showError(errorMessage);
                        }
                    }
                }
            }
        });
    }

    /**
     * Runs straight from the confirm dialog without a Wi-Fi check, and a null printer or null
     * service drops the request.
     */
    private void deletePrinterRemote(PrinterInfoResult printer) {
        PrinterDeleteApi api = RetrofitHelper.createService(PrinterDeleteApi.class);
        if (printer == null || api == null) {
            loadingDialog.dismiss();
            return;
        }
        loadingDialog.setMessage(R.string.printer_update_deleting);
        loadingDialog.show();
        // A final reference so the anonymous callback can read the printer.
        final PrinterInfoResult tmpPrinter = printer;
        RetrofitHelper.enqueueRequest(api.deletePrinter(printer.printerID), new ApiCallback<DefaultResult>() {
            @Override
            public void onSuccess(DefaultResult data) {
                ErpLog.trace("ApiCallback", "[deletePrinterNetwork] onUiSuccess - data:" + data);
                loadingDialog.dismiss();
                if (data.isSuccess) {
                    PrinterToastHelper.showToast(R.string.delete_success);
                    // Drops the deleted id from the adapter's selected ids before the list is
                    // reloaded.
                    printerAdapter.removeSelectedPrinterId(tmpPrinter.printerID);
                    refreshPrinters();
                } else {
                    // The server's errorMsg is appended after a fixed prefix.
                    PrinterToastHelper.showError("\u5220\u9664\u5931\u8d25: " + data.errorMsg);
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                ErpLog.error("ApiCallback", "[deletePrinterNetwork] onUiError - code:" + errorCode);
                loadingDialog.dismiss();
                // A transport failure shows the message text only when there is one, and no retry
                // dialog is offered.
                if (!TextUtils.isEmpty(message)) {
                    PrinterToastHelper.showError(message);
                }
            }
        });
    }
}
