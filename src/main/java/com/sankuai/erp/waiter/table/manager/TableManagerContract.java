/*
 * Declares the presenter and view roles of the table selection screen: the presenter builds
 * TableItem rows from table data plus preselected ids and saves a selection, while the view shows
 * tables and messages and closes with the result.
 */
package com.sankuai.erp.waiter.table.manager;

import android.support.annotation.NonNull;

import com.sankuai.erp.business.envdata.table.TableInfosTO;
import com.sankuai.erp.waiter.base.PresenterView;

import java.util.ArrayList;
import java.util.List;

public interface TableManagerContract {

    interface Presenter extends com.sankuai.erp.platform.Presenter {

        public ArrayList<TableItem> buildTableItems(List<TableInfosTO> tos, ArrayList<Integer> tableIds);

        public void updateSelection(List<Integer> selectedIds);
    }

    interface View2 extends PresenterView<Presenter> {

        public void showTables(List<TableInfosTO> tos);

        public void showToast(@NonNull String message);

        public void finishWithResult();

    }
}
