/*
 * Defines a greenDAO schema at version 1 with one SnackOrder entity. It then deletes any
 * SnackOrderDao.java already written under domain/src/main/java and has the greenDAO generator
 * write the sources for that schema into the same directory. The output path is relative, so where
 * the files land depends on the working directory the program is started from.
 */
package com.sankuai.erp.domain.client;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

import org.greenrobot.greendao.generator.Entity;
import org.greenrobot.greendao.generator.Property;
import org.greenrobot.greendao.generator.Schema;

/**
 * 用于生成GreenDao的Dao工具类
 * 生成之前会尝试删除旧的Dao文件
 */
public class DaoGenerator {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed with DAO_PACKAGE to the Schema, so it sets both the schema version and the package of
     * everything generated.
     */
    public static final int    SCHEMA_VERSION = 1;
    public static final String DAO_PACKAGE    = "com.sankuai.erp.domain.client.dao";

    public DaoGenerator() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "a44e141141ffb6310075f93375096d70", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a44e141141ffb6310075f93375096d70", new Class[0], Void.TYPE);
        }
    }

    public static void main(String[] args) throws Exception {
        if (PatchProxy.isSupport(new Object[]{args}, null, changeQuickRedirect, true, "b5f46c1393e5883cce8bcb382b02dc89", new Class[]{String[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{args}, null, changeQuickRedirect, true, "b5f46c1393e5883cce8bcb382b02dc89", new Class[]{String[].class}, Void.TYPE);
        } else {
            // 创建schema，参数分别为version和生成包路径
            Schema schema = new Schema(SCHEMA_VERSION, DAO_PACKAGE);

            // 注册实体
            Entity snackOrder = schema.addEntity("SnackOrder");
            // 为实体类增加属性
            Property idProperty = snackOrder.addIdProperty().getProperty();
            snackOrder.addStringProperty("orderId");
            snackOrder.addIntProperty("tenantId");
            snackOrder.addIntProperty("poiId");
            snackOrder.addIntProperty("businessType");
            snackOrder.addIntProperty("status");
            snackOrder.addStringProperty("content");
            snackOrder.addLongProperty("createdTime");
            snackOrder.addLongProperty("modifyTime");
            snackOrder.addIntProperty("creator");
            snackOrder.addIntProperty("versionCode");

            // 生成路径，不存在则创建
            File dir = new File("domain/src/main/java");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // With '/' as separator this resolves to
            // domain/src/main/java/com/sankuai/erp/domain/client/dao/SnackOrderDao.java. delete()
            // returns false when no such file exists, so a first run carries on unchanged.
            File daoFile = new File(dir, DAO_PACKAGE.replace('.', File.separatorChar) + File.separator + snackOrder.getClassName() + "Dao" + ".java");
            daoFile.delete();

            System.out.println("idProperty.getConstraints(): " + idProperty.getConstraints());
            // 开始生成代码
            new org.greenrobot.greendao.generator.DaoGenerator().generateAll(schema, dir.getPath());
        }
    }
}
