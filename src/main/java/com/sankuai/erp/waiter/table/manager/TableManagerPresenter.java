/*
 * Drives the table-selection screen. start loads table data from the shared waiter cache and hands
 * it to the view. buildTableItems flattens that data into header and table rows, with the
 * preselected tables checked. updateSelection saves the chosen table ids through an action and
 * closes the screen on success. The constructor registers this presenter with its view, so the
 * view can call back into it as soon as both exist.
 */
package com.sankuai.erp.waiter.table.manager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.business.envdata.table.TableInfosTO;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.action.ActionManager;
import com.sankuai.erp.waiter.action.builder.SaveDishesBuilder;
import com.sankuai.erp.waiter.cache.WaiterDataCache;
import com.sankuai.erp.waiter.table.TableModel;
import com.sankuai.erp.waiter.widget.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import com.sankuai.erp.platform.util.CollectionUtils;

public class TableManagerPresenter implements TableManagerContract.Presenter {
    public static ChangeQuickRedirect redirect;
    private TableManagerContract.View2 view;
    private TableModel navigator;

    public TableManagerPresenter(TableManagerContract.View2 view, TableModel navigator) {
        if (PatchProxy.isSupportConstructor(new Object[]{view, navigator}, this, redirect, false, "642cdb9012a52114057d4c9697ac3dea", new Class[]{TableManagerContract.View2.class, TableModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, navigator}, this, redirect, false, "642cdb9012a52114057d4c9697ac3dea", new Class[]{TableManagerContract.View2.class, TableModel.class}, Void.TYPE);
            return;
        }
        this.navigator = navigator;
        this.view = view;
        // The view must be non-null here, since it is dereferenced right away to receive this
        // presenter.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "c39c3cefce509cb029088512393e7196", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "c39c3cefce509cb029088512393e7196", new Class[0], Void.TYPE);
            return;
        }
        List<TableInfosTO> infos = WaiterDataCache.getInstance().getTableInfos();
        // With no cached data, whether null or empty, the user sees a toast and the view is never
        // asked to show tables.
        if (CollectionUtils.isEmpty(infos)) {
            ErpLog.trace("TableManagerPresenter", "[start] tables empty");
            ToastUtils.showToast(R.string.tables_empty);
            return;
        }
        view.showTables(infos);
    }

    @Override
    public void updateSelection(List<Integer> selectedIds) {
        if (PatchProxy.isSupport(new Object[]{selectedIds}, this, redirect, false, "e6a819bea30c8709934c530d36cb2d7d", new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{selectedIds}, this, redirect, false, "e6a819bea30c8709934c530d36cb2d7d", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The save runs through ActionManager; the anonymous builder only adds closing the screen
        // after the builder's own result handling.
        ActionManager.start(new SaveDishesBuilder(view, selectedIds) {
            public static ChangeQuickRedirect redirect;

            @Override
            public void showSaveResult(Boolean result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, redirect, false, "6db754af1529ff6abe6ccdc29500474b", new Class[]{Boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, redirect, false, "6db754af1529ff6abe6ccdc29500474b", new Class[]{Boolean.class}, Void.TYPE);
                    return;
                }
                // The superclass handling runs first, before the screen may be closed below.
                super.showSaveResult(result);
                // A null result counts as failure and the view stays open; only an explicit true
                // finishes with a result.
                if (result != null && result) {
                    TableManagerPresenter.this.view.finishWithResult();
                }
            }
        });
    }

    @Override
    public ArrayList<TableItem> buildTableItems(List<TableInfosTO> infoTOs, ArrayList<Integer> ids) {
        if (PatchProxy.isSupport(new Object[]{infoTOs, ids}, this, redirect, false, "527af393f04ec9189015486b4266dd48", new Class[]{List.class, ArrayList.class}, ArrayList.class)) {
            return (ArrayList<TableItem>) PatchProxy.accessDispatch(new Object[]{infoTOs, ids}, this, redirect, false, "527af393f04ec9189015486b4266dd48", new Class[]{List.class, ArrayList.class}, ArrayList.class);
        }
        // Null input yields an empty list rather than null.
        ArrayList<TableItem> items = new ArrayList<>();
        if (infoTOs != null) {
            // With exactly one area the list covers every table, so that area is shown under a
            // fixed label instead of its own name; this renames the area object taken from the
            // input list.
            boolean isAllArea = infoTOs.size() == 1;
            for (TableInfosTO infoTO : infoTOs) {
                TableInfosTO.TableAreaTO tableArea = infoTO.getTableArea();
                if (isAllArea) {
                    tableArea.setName("全部");
                }
                TableItem areaItem = new TableItem(tableArea);
                List<TableInfosTO.TablesDetailsTO> tableDetails = infoTO.getTables();
                // An area with no tables adds nothing, not even a header.
                if (!CollectionUtils.isEmpty(tableDetails)) {
                    // Starts true and turns false at the first unselected table. The header is
                    // already in the list, but it is the same object updated after the loop, so
                    // the list sees the final value.
                    boolean areaAllSelected = true;
                    items.add(areaItem);
                    for (TableInfosTO.TablesDetailsTO detailsTO : tableDetails) {
                        TableItem table = new TableItem(tableArea, detailsTO);
                        // Example: an area with tables 1, 2 and 3 and ids [2] gives header, 1, 2
                        // (checked), 3, with the header's allSelected false; ids [1, 2, 3] checks
                        // all three and sets it true. A null or empty ids list checks nothing.
                        if (!CollectionUtils.isEmpty(ids) && ids.contains(detailsTO.getTableId())) {
                            table.setChecked(true);
                        } else {
                            areaAllSelected = false;
                        }
                        items.add(table);
                    }
                    areaItem.setAllSelected(areaAllSelected);
                }
            }
        }
        return items;
    }


}
