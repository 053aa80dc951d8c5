/*
 * Defines the table operations, ids 1201 to 1204: open, close, transfer and merge. Keys are
 * qualified with the "Table" prefix.
 */
package com.sankuai.erp.domain.permission;

public enum  TablePermissionEnum {
    OPEN_TABLE(1201,"开台","OpenTable"),
    CLOSE_TABLE(1202,"关台","CloseTable"),
    TRANSFER_TABLE(1203,"转台","TransferTable"),
    MERGE_TABLE(1204,"拼桌","MergeTable"),
    ;

    private static final String PREFIX = "Table";

    private int id;

    private String description;

    private String name;


    private TablePermissionEnum(int id,String description,String name){
        this.id = id;
        this.description = description;
        this.name = name;
    }
    /**
     * Returns the id as text, so OPEN_TABLE gives "1201".
     */
    public String getId() {
        return String.valueOf(id);
    }

    public String getDescription() {
        return description;
    }

    /**
     * Qualifies the key, so MERGE_TABLE gives "Table.MergeTable".
     */
    public String getName() {
        return PREFIX+"."+name;
    }

}
