/*
 * Keeps operation logs in a local database table and sends them to the staff API, deleting rows
 * only after a successful response. recordOperationLog saves one new log and at once tries to send
 * it; uploadOperationLogs drains the table in batches of at most five. Both run on a background
 * thread and both send through uploadBatch, which logs and swallows network errors, so a failed
 * send simply leaves rows in the table for a later drain. createOperationLog, fetchPendingLogs and
 * uploadLogs are public pass-throughs to the private helpers.
 */
package com.sankuai.erp.waiter.log;

import android.support.annotation.WorkerThread;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.net.TokenInvalidException;
import com.sankuai.erp.platform.util.CollectionUtils;
import com.sankuai.erp.platform.util.DateUtils;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.dao.OperationLog;
import com.sankuai.erp.waiter.dao.OperationLogDao;
import com.sankuai.erp.waiter.util.AsyncExecutor;

import java.net.ProtocolException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;

/**
 * 操作记录日志上传
 *
 */

public class OperationLogUploader {

    public static ChangeQuickRedirect patchRedirect;

    private static final int PAGE_SIZE = 5;

    public OperationLogUploader() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "c98938b3d83be2ff407fe3495b43cf87", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c98938b3d83be2ff407fe3495b43cf87", new Class[0], Void.TYPE);
        }
    }

    /**
     * 上传其他错误日志
     */
    public static void uploadOperationLogs() {
        // When PatchProxy reports a redirect, the dispatched call replaces the body; most methods
        // in this class open with the same guard.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "f689beb933f8a4c35fefa9c1c63cbe5e", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "f689beb933f8a4c35fefa9c1c63cbe5e", new Class[0], Void.TYPE);
            return;
        }
        ErpLog.info("uploadOperationLog");
        // Moved off the calling thread because the loop below makes database queries and blocking
        // network calls.
        AsyncExecutor.runInBackground(new Runnable() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3367f85ed47ee3ce8cedb07bc693076f", new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3367f85ed47ee3ce8cedb07bc693076f", new Class[0], Void.TYPE);
                    return;
                }
                try {
                    final OperationLogDao operationLogDao = ComponentHolder.getComponent().getDaoSession().getOperationLogDao();
                    // The loop ends when no pending logs remain or when a batch is not removed
                    // by a successful upload. A failing batch waits for the next call.
                    while (true) {
                        List<OperationLog> operationLogs = OperationLogUploader.fetchPendingLogs(operationLogDao);
                        if (CollectionUtils.isEmpty(operationLogs)) {
                            return;
                        }
                        // The count is taken before the send because uploadLogs returns nothing; a
                        // drop in the count is the only sign that the batch was sent and deleted.
                        // Example: with 12 rows, a five-row batch sent and deleted leaves 7, so
                        // the loop reads the next batch; a failed send leaves 12 and the task
                        // ends.
                        long countBefore = operationLogDao.count();
                        OperationLogUploader.uploadLogs(operationLogs, operationLogDao);
                        if (operationLogDao.count() >= countBefore) {
                            return;
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Sends one batch with a blocking execute() call, so it must run off the main thread. Rows are
     * deleted only when the HTTP response is successful; a non-successful response or any
     * exception leaves them in place, and each exception is logged here and not rethrown, so
     * callers never see it.
     */
    @WorkerThread
    private static void uploadBatch(List<OperationLog> operationLogs, OperationLogDao loDao) {
        if (PatchProxy.isSupport(new Object[]{operationLogs, loDao}, null, patchRedirect, true, "6740062fe57cb4d34f6fae15e2623b5c", new Class[]{List.class, OperationLogDao.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{operationLogs, loDao}, null, patchRedirect, true, "6740062fe57cb4d34f6fae15e2623b5c", new Class[]{List.class, OperationLogDao.class}, Void.TYPE);
            return;
        }
        // An empty batch makes no request.
        if (CollectionUtils.isEmpty(operationLogs)) {
            return;
        }
        try {
            if (ComponentHolder.getComponent().getStaffApi().uploadOperationLog(operationLogs).execute().isSuccessful()) {
                ErpLog.info("uploadOperationLog success");
                OperationLogUploader.deleteLogs(operationLogs, loDao);
            }
        } catch (ProtocolException e) {
            ErpLog.error("协议异常", e);
        } catch (TokenInvalidException e) {
            ErpLog.error("网络时间获取异常", e);
        } catch (UnknownHostException e) {
            // 无网络时会抛出
            ErpLog.error("DNS解析异常或无网络", e);
        } catch (SSLHandshakeException e) {
            ErpLog.error("系统时间不同步", e);
        } catch (Exception e) {
            ErpLog.error("其他网络异常", e);
        }
    }

    /**
     * Saves one log and tries to send it at once, both on a background thread. The arguments go
     * positionally into createOperationLog, whose parameters are named logType and status, and end
     * up in the log's category and type fields. If the send fails, the saved row waits for
     * uploadOperationLogs.
     */
    public static void recordOperationLog(int category, int type, String data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(category), new Integer(type), data}, null, patchRedirect, true, "5744b7c1f508e4f9e2fc55cdcfd9d44f", new Class[]{Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(category), new Integer(type), data}, null, patchRedirect, true, "5744b7c1f508e4f9e2fc55cdcfd9d44f", new Class[]{Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        AsyncExecutor.runInBackground(new Runnable() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b19e1a7c5fb944ca795b14559f8df769", new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b19e1a7c5fb944ca795b14559f8df769", new Class[0], Void.TYPE);
                    return;
                }
                try {
                    final OperationLogDao operationLogDao = ComponentHolder.getComponent().getDaoSession().getOperationLogDao();
                    OperationLog log = OperationLogUploader.createOperationLog(category, type, data, operationLogDao);
                    List<OperationLog> operationLogList = new ArrayList<>();
                    operationLogList.add(log);
                    OperationLogUploader.uploadLogs(operationLogList, operationLogDao);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * 删除已经上传记录
     *
     * @param operationLogs 日志记录
     * @param dao           日志的dao
     */
    @WorkerThread
    public static void deleteLogs(List<OperationLog> operationLogs, OperationLogDao dao) {
        if (PatchProxy.isSupport(new Object[]{operationLogs, dao}, null, patchRedirect, true, "7e27dce83f498d4d8d7c1ba21db088a5", new Class[]{List.class, OperationLogDao.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{operationLogs, dao}, null, patchRedirect, true, "7e27dce83f498d4d8d7c1ba21db088a5", new Class[]{List.class, OperationLogDao.class}, Void.TYPE);
            return;
        }
        // deleteInTx removes all the given rows in one database transaction.
        dao.deleteInTx(operationLogs);
    }

    /**
     * 查询待上传的日志记录
     *
     * @param dao 日志的dao
     * @return 待上传的日志记录
     */
    @WorkerThread
    private static List<OperationLog> queryPendingLogs(OperationLogDao dao) {
        // Returns at most five rows, with no ordering set, so which rows come first is left to the
        // database; the drain loop sends them as one batch.
        return PatchProxy.isSupport(new Object[]{dao}, null, patchRedirect, true, "8a2dfba606103a8c93b90081f8a2c673", new Class[]{OperationLogDao.class}, List.class) ? (List) PatchProxy.accessDispatch(new Object[]{dao}, null, patchRedirect, true, "8a2dfba606103a8c93b90081f8a2c673", new Class[]{OperationLogDao.class}, List.class) : dao.queryBuilder().limit(5).list();
    }

    private static OperationLog buildOperationLog(int logType, int status, String data, OperationLogDao loDao) {
        if (PatchProxy.isSupport(new Object[]{new Integer(logType), new Integer(status), data, loDao}, null, patchRedirect, true, "785da198b2490682b1aca853d2024b54", new Class[]{Integer.TYPE, Integer.TYPE, String.class, OperationLogDao.class}, OperationLog.class)) {
            return (OperationLog) PatchProxy.accessDispatch(new Object[]{new Integer(logType), new Integer(status), data, loDao}, null, patchRedirect, true, "785da198b2490682b1aca853d2024b54", new Class[]{Integer.TYPE, Integer.TYPE, String.class, OperationLogDao.class}, OperationLog.class);
        }
        // Stamps the log with the time from DateUtils.currentServerTimeMillis and the logged-in
        // account id before saving. If any step throws, the exception is dropped and the partly
        // filled object is still returned.
        OperationLog operationLog = new OperationLog();
        try {
            operationLog.setCategory(logType);
            operationLog.setType(status);
            operationLog.setData(data);
            operationLog.setOperateTime(DateUtils.currentServerTimeMillis());
            operationLog.setOperatorId(ComponentHolder.getComponent().getAccount().getId());
            loDao.save(operationLog);
        } catch (Exception e) {

        }
        return operationLog;
    }

    /**
     * 创建操作日志并保存到数据库
     *
     * @param data      日志内容
     * @return 创建的操作日志
     */
    public static OperationLog createOperationLog(int logType, int status, String data, OperationLogDao operationLogDao) {
        // Forwards to the private builder, which also saves the row.
        return buildOperationLog(logType, status, data, operationLogDao);
    }

    /**
     * 查询待上传的日志记录
     *
     * @param dao 日志的dao
     * @return 待上传的日志记录
     */
    public static List<OperationLog> fetchPendingLogs(OperationLogDao dao) {
        // Used by the drain loop to read the next batch.
        return queryPendingLogs(dao);
    }

    /**
     * 上传日志记录，成功后删除
     *
     * @param operationLogs 日志记录
     * @param dao           日志的dao
     */
    public static void uploadLogs(List<OperationLog> operationLogs, OperationLogDao dao) {
        // Returns nothing, so callers learn of success only from the rows being gone from the
        // table.
        uploadBatch(operationLogs, dao);
    }
}
