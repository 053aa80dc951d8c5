/*
 * Times a caller-supplied Task by the wall clock and logs the elapsed milliseconds at debug level
 * under the tag "PTR|DB". The task runs on the calling thread, and the log line is written only
 * after run returns normally.
 */
package com.sankuai.erp.printlib.print.Util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;

import java.text.MessageFormat;

public class ExecutionTimer {

    public static ChangeQuickRedirect redirector;

    public interface Task {
        void run();
    }

    public ExecutionTimer() {
        if (!PatchProxy.isSupportConstructor(new Object[0], this, redirector, false, "13d38d1920fe6452c61b26882696df83", new Class[0], Void.TYPE)) {
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, redirector, false, "13d38d1920fe6452c61b26882696df83", new Class[0], Void.TYPE);
    }

    /**
     * label becomes part of a MessageFormat pattern, so it must not contain braces or single quotes.
     * If task throws, nothing is logged and the exception propagates.
     */
    public void runWithTiming(String label, Task task) {
        if (!PatchProxy.isSupport(new Object[]{label, task}, this, redirector, false, "490586c5c2918ec254f37b863f24662c", new Class[]{String.class, Task.class}, Void.TYPE)) {
            // System.currentTimeMillis follows the wall clock, so a clock change during the task
            // can skew the reported time or even make it negative.
            long currentTimeMillis = System.currentTimeMillis();
            task.run();
            // label is concatenated in front of the pattern, and MessageFormat formats the Long
            // with the default locale, so 1234 ms may be logged as "1,234".
            ErpLog.debug("PTR|DB", MessageFormat.format(label + "->执行时间:{0}毫秒", Long.valueOf(System.currentTimeMillis() - currentTimeMillis)));
            return;
        }
        PatchProxy.accessDispatch(new Object[]{label, task}, this, redirector, false, "490586c5c2918ec254f37b863f24662c", new Class[]{String.class, Task.class}, Void.TYPE);
    }
}
