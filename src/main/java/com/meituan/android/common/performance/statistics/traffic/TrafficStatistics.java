/*
 * Measures network traffic per page and per session as differences between current counter
 * readings and saved baselines. Two totals are read together: the uid byte total from
 * TrafficCounter, kept in the Rx fields, and the large-picture total from LargePictureReporter,
 * kept in the Tx fields; picture bytes are subtracted to get business traffic. Page state is
 * changed only on a Handler bound to DataCollector's looper, so startMonitoring, setPageName,
 * snapshotPage and stopMonitoring just post messages, and they do nothing when no looper was
 * available. As an EnvironmentInfo registered with DataCollector, poll returns session traffic
 * added since the last poll and moves the session baseline, while a page flush also saves session
 * totals to TrafficSessionStore.
 */
package com.meituan.android.common.performance.statistics.traffic;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.meituan.android.common.performance.serialize.DataCollector;
import com.meituan.android.common.performance.serialize.EnvironmentInfo;
import com.meituan.android.common.performance.serialize.TrafficSessionStore;
import com.meituan.android.common.performance.statistics.BaseStatistics;

import java.util.List;

public class TrafficStatistics extends BaseStatistics implements EnvironmentInfo {

    public static final String TYPE = "traffic";

    private static final int MSG_SAMPLE = 0;
    private static final int MSG_FLUSH_PAGE = 1;
    private static final int MSG_SNAPSHOT_PAGE = 2;
    private static final int MSG_SET_PAGE = 3;

    /**
     * Changed on the handler thread by MSG_SET_PAGE and read there when comparing snapshot
     * requests and building entities.
     */
    private volatile String pageName;

    private Handler handler;
    private TrafficCounter counter = new TrafficCounter();
    /**
     * Page baseline: both totals as read at the last MSG_SAMPLE.
     */
    private long pageStartRx;
    private long pageStartTx;
    /**
     * Both totals at the last matching snapshotPage for the current page; set back to 0 at each
     * sample.
     */
    private long pageSnapshotRx;
    private long pageSnapshotTx;
    /**
     * Session baseline: set in start and moved forward by every poll.
     */
    private long sessionStartRx;
    private long sessionStartTx;



    TrafficStatistics() {
    }

    @Override
    public boolean start() {
        super.start();

        cache.setType(TYPE);
        // The session baseline is read at once on the caller's thread, before any handler exists.
        setSessionSnapshot(counter.getTotalBytes(), LargePictureReporter.getInstance().getTraffic());
        DataCollector.getInstance().register(this);

        Looper looper = DataCollector.getInstance().getLooper();
        if (looper != null) {
            handler = new Handler(looper) {

                @Override
                public void handleMessage(Message msg) {
                    if (msg == null) {
                        return;
                    }

                    switch (msg.what) {
                        case MSG_SAMPLE:
                            // Begins a new page: both current totals become the page baseline and
                            // the snapshot values are cleared.
                            resetPageSnapshot(counter.getTotalBytes(), LargePictureReporter.getInstance().getTraffic());
                            break;
                        case MSG_FLUSH_PAGE:
                            // Page traffic is queued in the cache and session traffic is saved to
                            // disk, each measured from its own baseline at the same moment.
                            reportPageTraffic();
                            reportSessionTraffic();
                            break;
                        case MSG_SNAPSHOT_PAGE: {
                            // The snapshot applies only when it names the current page;
                            // TextUtils.equals treats two nulls as equal. Messages run in order,
                            // so a snapshot posted after startPage compares against the new name.
                            if (msg.obj instanceof CharSequence && TextUtils.equals((CharSequence)msg.obj, pageName)) {
                                pageSnapshotRx = counter.getTotalBytes();
                                pageSnapshotTx = LargePictureReporter.getInstance().getTraffic();
                            }
                            break;
                        }
                        case MSG_SET_PAGE:
                            if (msg.obj instanceof String){
                                pageName = (String)msg.obj;
                            }
                            break;
                        default:
                            break;
                    }
                }
            };

            // The first sample sets the page baseline. The session baseline is recorded earlier,
            // when start runs.
            handler.sendEmptyMessage(MSG_SAMPLE);
        }
        return true;
    }

    /**
     * Posted rather than assigned, so the name changes only after earlier queued messages, such as
     * the MSG_SAMPLE from startMonitoring, have run.
     */
    public void setPageName(String pageName) {
        if(handler != null) {
            Message message = Message.obtain();
            message.what = MSG_SET_PAGE;
            message.obj = pageName;
            handler.sendMessage(message);
        }
    }

    @Override
    public boolean startMonitoring() {
        if(handler != null) {
            handler.sendEmptyMessage(MSG_SAMPLE);
        }
        return true;
    }

    public boolean snapshotPage(String pageName) {
        if(handler != null) {
            Message message = Message.obtain();
            message.what = MSG_SNAPSHOT_PAGE;
            message.obj = pageName;
            handler.sendMessage(message);
        }
        return true;
    }

    @Override
    public boolean stopMonitoring() {
        if(handler != null) {
            handler.sendEmptyMessage(MSG_FLUSH_PAGE);
        }
        return true;
    }

    /**
     * Example: page baseline 10,000 and 5,000, snapshot 30,000 and 15,000, current 60,000 and
     * 25,000. Total is 50,000 minus 20,000 picture bytes, giving 30,000. The flag value is 20,000
     * minus 10,000 picture bytes, giving 10,000. With no snapshot both flag values come out
     * negative and toJson leaves them out.
     */
    private void reportPageTraffic() {
        long currentRx = counter.getTotalBytes();
        // A total of -1 means TrafficStats cannot report, so nothing is queued.
        if (currentRx <= 0) {
            return;
        }
        long totalTraffic = currentRx - pageStartRx;
        long businessFlagTraffic = pageSnapshotRx - pageStartRx;
        long imgTraffic = LargePictureReporter.getInstance().getTraffic() - pageStartTx;
        long imgFlagTraffic = pageSnapshotTx - pageStartTx;
        if (imgTraffic > 0) {
            totalTraffic = totalTraffic - imgTraffic;
        }
        if (imgFlagTraffic > 0) {
            businessFlagTraffic = businessFlagTraffic - imgFlagTraffic;
        }
        // An entity is queued only when business traffic is positive.
        if (totalTraffic > 0) {
            TrafficEntity entity = new TrafficEntity();
            entity.setPageName(pageName);
            entity.setBusinessTraffic(totalTraffic);
            entity.setBusinessFlagTraffic(businessFlagTraffic);
            entity.setImgFlagTraffic(imgFlagTraffic);
            entity.setImgTraffic(imgTraffic);
            cache.add(entity);
        }
    }

    /**
     * 保存每次App运行过程中的traffic信息
     */
    private void reportSessionTraffic() {
        // Measured from the session baseline, which poll may have moved, so this is traffic since
        // the last poll or since start.
        long currentRx = counter.getTotalBytes();
        if (currentRx <= 0) {
            return;
        }
        long totalTraffic = currentRx - sessionStartRx;
        long imgTraffic = LargePictureReporter.getInstance().getTraffic() - sessionStartTx;
        if (imgTraffic > 0) {
            totalTraffic = totalTraffic - imgTraffic;
        }

        if (totalTraffic > 0) {
            TrafficEntity entity = new TrafficEntity();
            entity.setPageName("session");
            entity.setBusinessTraffic(totalTraffic);
            entity.setImgTraffic(imgTraffic);
            // Saved as the same JSON text that poll returns, so peekStored hands back the same
            // form.
            String diskTraffic = entity.toJson().toString();
            TrafficSessionStore.saveTraffic(diskTraffic);
        }
    }

    /*
     * 返回自上次调用以来新增的session traffic(JSON)，没有新增时返回null
     */
    @Override
    public String poll() {
        // Example: baseline 100,000 and 20,000, now 150,000 and 30,000. Added traffic is 50,000
        // minus 10,000 picture bytes, giving 40,000 business bytes.
        long totalTraffic = counter.getTotalBytes();
        long imgTraffic = LargePictureReporter.getInstance().getTraffic();
        long addedTraffic = totalTraffic - sessionStartRx;
        long addedImgTraffic = imgTraffic - sessionStartTx;
        // The baseline moves to the current readings before the result is checked, so bytes are
        // counted once even when null is returned.
        setSessionSnapshot(totalTraffic, imgTraffic);
        if (addedImgTraffic > 0) {
            addedTraffic = addedTraffic - addedImgTraffic;
        }
        if (addedTraffic > 0) {
            TrafficEntity entity = new TrafficEntity();
            entity.setPageName("session");
            entity.setBusinessTraffic(addedTraffic);
            entity.setImgTraffic(addedImgTraffic);
            return entity.toJson().toString();
        }
        return null;
    }

    /**
     * 记录每页面traffic的起始值
     *
     * @param businessFlag 业务traffic基数
     * @param imgFlag 大图traffic基数
     */
    private void resetPageSnapshot(long businessFlag, long imgFlag) {
        pageStartRx = businessFlag;
        // Zero snapshots mark "no snapshot yet" for reportPageTraffic.
        pageSnapshotRx = 0;
        pageStartTx = imgFlag;
        pageSnapshotTx = 0;
    }

    /**
     * 保存session traffic的起始值
     *
     * @param businessFlag 业务traffic基数
     * @param imgFlag 大图traffic基数
     */
    private void setSessionSnapshot(long businessFlag, long imgFlag) {
        sessionStartRx = businessFlag;
        sessionStartTx = imgFlag;
    }

    @Override
    public String getCategory() {
        return "tsd";
    }

    @Override
    public void clearStored() {
        TrafficSessionStore.clearTraffic();
    }

    @Override
    public String peekStored() {
        // Only the first stored entry is returned; null when the store is empty.
        List<String> data = TrafficSessionStore.loadTraffic();
        return data.size() > 0 ? data.get(0) : null;
    }

    @Override
    public boolean stop() {
        super.stop();
        // Unregisters after the base stop, so DataCollector no longer calls poll on this instance.
        DataCollector.getInstance().unregister(this);
        return true;
    }
}
