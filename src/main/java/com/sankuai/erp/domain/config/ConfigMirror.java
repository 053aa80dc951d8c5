/*
 * Describes one row of the ConfigMirror table for ORMLite: a content string keyed by type, with
 * the tenant, POI and modification time it belongs to. Lombok's @Data generates the accessors,
 * equals, hashCode and toString.
 */
package com.sankuai.erp.domain.config;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import lombok.Data;

@Data
@DatabaseTable(tableName = "ConfigMirror")
public class ConfigMirror {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * TYPE alone is the primary key, so createOrUpdate treats two objects with the same type as
     * one row even when their tenant or POI differ.
     */
    @DatabaseField(columnName = Properties.COLUMN_TYPE, id = true)
    private Long type;

    @DatabaseField(columnName = Properties.COLUMN_CONTENT)
    private String content;

    @DatabaseField(columnName = Properties.COLUMN_POI_ID)
    private Integer poiId;

    @DatabaseField(columnName = Properties.COLUMN_TENANT_ID)
    private Integer tenantId;

    @DatabaseField(columnName = Properties.COLUMN_MODIFY_TIME)
    private Long modifyTime;

    public ConfigMirror() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "50f687a7cd9caac6f0b401e4f34c233f", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "50f687a7cd9caac6f0b401e4f34c233f", new Class[0], Void.TYPE);
        }
    }

    /**
     * These column names are shared by the annotations above and the DAO's where clauses, so a
     * rename here changes both.
     */
    public static class Properties {
        public static final String COLUMN_TYPE = "TYPE";
        public static final String COLUMN_CONTENT = "CONTENT";
        public static final String COLUMN_POI_ID = "POI_ID";
        public static final String COLUMN_TENANT_ID = "TENANT_ID";
        public static final String COLUMN_MODIFY_TIME = "MODIFY_TIME";
    }
}
