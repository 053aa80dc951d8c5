/*
 * Holds a table's id, name and virtual id with Lombok getters and setters; equals and hashCode are
 * not generated.
 */
package com.sankuai.erp.domain.bean.operation;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class OPTable {

    //桌台id
    private Integer tableId;

    //桌台名称
    private String tableName;

    //虚拟桌台id
    private Integer virtualId;

    @Override
    public String toString() {
        // Only the name is quoted, so a null name prints as 'null' inside quotes.
        return "OPTable{tableId=" + tableId + ", tableName='" + tableName + "', virtualId=" + virtualId + "}";
    }
}
