/*
 * Interface that reports whether a filter is ready and whether it accepts a given print job.
 */
package com.sankuai.erp.printlib.core.print;

import com.sankuai.erp.printlib.core.PrintJob;

public interface PrintFilter {

    // 判断过滤器当前是否OK
    boolean isReady();

    // 判断任务是否合适
    boolean accepts(PrintJob job);
}
