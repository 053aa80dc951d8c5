/*
 * Persists crash and ANR payloads either on the calling thread or on its own single background
 * thread. Each crash item goes to CrashStore when it is already reported and to CrashDao
 * otherwise, while each ANR item goes to AnrDao.
 */
package com.meituan.android.common.performance.serialize;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;

import com.meituan.android.common.performance.report.ReportPayload;
import com.meituan.android.common.performance.statistics.anr.AnrEntity;
import com.meituan.android.common.performance.statistics.crash.CrashEntity;

public class CrashSerializer {

    private static final String TAG = "CrashSerializeManager";

    private ExecutorService executor = Executors.newSingleThreadExecutor();

    CrashSerializer() {

    }

    public void serialize(final ReportPayload crash, final ReportPayload anr, boolean sync) {
        // With sync true the writes finish before this returns; otherwise they are queued and run
        // one at a time in submission order.
        if (sync) {
            serializeSync(crash, anr);
        } else {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    serializeSync(crash, anr);
                }
            });
        }
    }

    private void serializeSync(ReportPayload crash, ReportPayload anr) {
        if (crash != null) {
            for (int i = 0; i < crash.items.length(); i++) {
                try {
                    // Items are cast back to entity objects, so the payload's array must hold the
                    // entities themselves rather than their JSON form; a JSONException on one item
                    // skips just that item.
                    CrashEntity crashEntity = (CrashEntity) crash.items.get(i);
                    if (crashEntity.isReported()) {
                        CrashStore.saveCrash(crashEntity);
                    } else {
                        CrashDao.saveCrash(crashEntity);
                    }
                } catch (JSONException e) {
                }
            }
        }

        if (anr != null) {
            for (int i = 0; i < anr.items.length(); i++) {
                try {
                    AnrEntity anrEntity = (AnrEntity) anr.items.get(i);
                    AnrDao.saveAnr(anrEntity);
                } catch (JSONException e) {

                }
            }
        }
    }
}
