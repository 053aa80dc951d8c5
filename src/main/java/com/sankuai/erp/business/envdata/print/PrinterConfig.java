/*
 * Mutable holder that pairs a list of printer plan results with a setting status. The getters
 * return the stored references as they are, so callers share the same list.
 */
package com.sankuai.erp.business.envdata.print;

import com.sankuai.erp.business.envdata.EnvDataTO;

import java.util.List;

public class PrinterConfig {
    private List<PrinterPlansResultsTO> printers;
    private EnvDataTO.SettingStatus status;

    public List<PrinterPlansResultsTO> getPrinters() {
        return printers;
    }

    public void setPrinters(List<PrinterPlansResultsTO> printers) {
        this.printers = printers;
    }

    public EnvDataTO.SettingStatus getStatus() {
        return status;
    }

    public void setStatus(EnvDataTO.SettingStatus status) {
        this.status = status;
    }
}
