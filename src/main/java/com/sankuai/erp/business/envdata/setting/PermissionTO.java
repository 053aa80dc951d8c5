package com.sankuai.erp.business.envdata.setting;

import java.util.List;

/**
 * One operation a role may perform, with its value conditions.
 */
public class PermissionTO {
    private String operation;
    private List<PermissionDecorateTO> decorates;

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public List<PermissionDecorateTO> getDecorates() {
        return decorates;
    }

    public void setDecorates(List<PermissionDecorateTO> decorates) {
        this.decorates = decorates;
    }
}
