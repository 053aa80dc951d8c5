package com.sankuai.erp.waiter.bean.sellingoff;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

import java.util.List;

/**
 * 沽清功能
 * 描述：一类沽清（type 1 菜品 sku，type 2 套餐）及其条目
 */
@NoProGuard
public class SellingOffTO {

    private int type;

    private List<EntryTO> entries;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<EntryTO> getEntries() {
        return entries;
    }

    public void setEntries(List<EntryTO> entries) {
        this.entries = entries;
    }
}
