/*
 * Wraps the table and message network services for the order screen. The constructor reads
 * TableApi and MessageApi from ComponentHolder's component when the repository is created. The
 * fetch methods enqueue Retrofit calls and report results through ApiCallback, while
 * loadNewMessages subscribes an Rx Subscriber through RequestHelper.
 */
package com.sankuai.erp.waiter.ordernew;

import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.bean.ordernew.OrderTO;
import com.sankuai.erp.waiter.bean.table.LocalServerTable;
import com.sankuai.erp.waiter.bean.table.TableInfo;
import com.sankuai.erp.waiter.bean.table.TableMetaTO;
import com.sankuai.erp.waiter.net.service.MessageApi;
import com.sankuai.erp.waiter.net.service.TableApi;
import com.sankuai.erp.waiter.printer.api.helper.ApiCallback;
import com.sankuai.erp.waiter.printer.api.helper.RetrofitHelper;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMessageStatusEnum;
import com.sankuai.erp.waiter.scanorder.net.RequestHelper;
import com.sankuai.erp.waiter.util.JsonUtils;

import java.util.List;

import rx.Subscriber;

public class OrderRepository {
    public TableApi orderService;
    public MessageApi messageService;

    public OrderRepository() {
        orderService = ComponentHolder.getComponent().getTableApi();
        messageService = ComponentHolder.getComponent().getMessageApi();
    }

    public void fetchTables(int areaId, ApiCallback<List<LocalServerTable>> callback) {
        RetrofitHelper.enqueueRequest(orderService.getLocalTables(areaId), callback);
    }

    public void fetchTableMeta(ApiCallback<TableMetaTO> callback) {
        // Both arguments of getTableMetadata are passed as null.
        RetrofitHelper.enqueueRequest(orderService.getTableMetadata(null, null), callback);
    }

    public void fetchOrder(String uuid, ApiCallback<OrderTO> callback) {
        RetrofitHelper.enqueueRequest(orderService.getCheckoutInfo(uuid), callback);
    }

    public void loadNewMessages(TableInfo tableInfo, Subscriber subscriber) {
        // With a null table no request is made and the subscriber is never called.
        if (tableInfo != null) {
            // The single table id is sent as a JSON array, together with the new-message status
            // and the fixed arguments 1 and 100.
            int[] tableIds = new int[]{tableInfo.getTableId()};

            RequestHelper.subscribeWith(messageService.getMessages(BuffetMessageStatusEnum.NEW_MESSAGE.getStatus(),
                    JsonUtils.toJson(tableIds), 1, 100), subscriber);
        }
    }
}
