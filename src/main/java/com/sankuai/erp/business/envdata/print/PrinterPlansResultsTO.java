/*
 * Holds one printing plan as plain data: how to reach the printer (ip, port, brand, width), lists
 * of area and dish ids, and bill templates keyed by Integer. It also holds a nested base-data
 * record and a list of per-bill template entries. Every member is a get/set pair over one field
 * with no checks, so a caller can fill the object field by field and read it back in any order.
 * The only logic in each class is the patch hook in its constructor. When no patch applies, every
 * field keeps its Java default of 0, false or null.
 */
package com.sankuai.erp.business.envdata.print;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

/**
 * 打印方式方案Model
 *
 */
public class PrinterPlansResultsTO {
    /**
     * Static hook passed to the PatchProxy calls in the constructor; it is public so it can be
     * assigned from outside the class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These counts are stored apart from billTemplates, areaIds and dishIds, and no setter keeps
     * them in step. A caller that replaces a collection must also set its size, or readers may see
     * a size of 3 beside a list of 2.
     */
    private int billTemplatesSize;
    private int areaIdsSize;
    private int dishIdsSize;
    private int width;
    private int cate;
    private int port;
    private int printType;
    private int isDish;
    private String ip;
    private int isCombine;
    private int num;
    private int isBuzze;
    private String brand;
    /**
     * The setters store the reference itself, so changes made through the map given to
     * setBillTemplates, or returned by getBillTemplates, show up in this object.
     */
    private Map<Integer, String> billTemplates;
    private List<Integer> areaIds;
    private List<Integer> dishIds;
    private int type;
    /**
     * Stays null until setBasedata is called, so readers must check it before calling getConfigId
     * or getName on it.
     */
    private PrinterPlansBaseDataTO basedata;
    private int areaType;
    private List<WaiterTemplateTO> waiterTemplateData;

    /**
     * Asks PatchProxy whether a replacement body is registered for this no-argument constructor,
     * and dispatches to it only if so. Both calls pass the same key, an empty argument array and a
     * void signature. Nothing else runs here.
     */
    public PrinterPlansResultsTO() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                "1c4516c4cfb043a6887b28aef9451736", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "1c4516c4cfb043a6887b28aef9451736", new Class[0], void.class);
        }
    }

    public int getCate() {
        return cate;
    }

    public void setCate(int cate) {
        this.cate = cate;
    }

    public int getPrintType() {
        return printType;
    }

    public void setPrintType(int printType) {
        this.printType = printType;
    }

    public int getIsDish() {
        return isDish;
    }

    public void setIsDish(int isDish) {
        this.isDish = isDish;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getIsCombine() {
        return isCombine;
    }

    public void setIsCombine(int isCombine) {
        this.isCombine = isCombine;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getDishIdsSize() {
        return dishIdsSize;
    }

    public void setDishIdsSize(int dishIdsSize) {
        this.dishIdsSize = dishIdsSize;
    }

    public int getIsBuzze() {
        return isBuzze;
    }

    public void setIsBuzze(int isBuzze) {
        this.isBuzze = isBuzze;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public PrinterPlansBaseDataTO getBasedata() {
        return basedata;
    }

    public void setBasedata(PrinterPlansBaseDataTO basedata) {
        this.basedata = basedata;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getBillTemplatesSize() {
        return billTemplatesSize;
    }

    public void setBillTemplatesSize(int billTemplatesSize) {
        this.billTemplatesSize = billTemplatesSize;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getAreaIdsSize() {
        return areaIdsSize;
    }

    public void setAreaIdsSize(int areaIdsSize) {
        this.areaIdsSize = areaIdsSize;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public Map<Integer, String> getBillTemplates() {
        return billTemplates;
    }

    public void setBillTemplates(Map<Integer, String> billTemplates) {
        this.billTemplates = billTemplates;
    }

    public List<Integer> getAreaIds() {
        return areaIds;
    }

    public void setAreaIds(List<Integer> areaIds) {
        this.areaIds = areaIds;
    }

    public List<Integer> getDishIds() {
        return dishIds;
    }

    public void setDishIds(List<Integer> dishIds) {
        this.dishIds = dishIds;
    }

    public int getAreaType() {
        return areaType;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }

    public List<WaiterTemplateTO> getWaiterTemplateData() {
        return waiterTemplateData;
    }

    public void setWaiterTemplateData(List<WaiterTemplateTO> waiterTemplateData) {
        this.waiterTemplateData = waiterTemplateData;
    }

    /**
     * Per-bill template entry whose fields are public, so code can read billId, width and
     * templateData directly or through the accessors; both paths reach the same storage.
     */
    public static class WaiterTemplateTO {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int billId;
        public int width;
        public String templateData;

        /**
         * Same patch hook as the outer constructor, under its own key; without a patch, billId and
         * width are 0 and templateData is null.
         */
        public WaiterTemplateTO() {
            if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                    "9f7a4b7b2af698c64bae868749a6d7a4", new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "9f7a4b7b2af698c64bae868749a6d7a4", new Class[0], void.class);
            }
        }

        public int getBillId() {
            return billId;
        }

        public void setBillId(int billId) {
            this.billId = billId;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public String getTemplateData() {
            return templateData;
        }

        public void setTemplateData(String templateData) {
            this.templateData = templateData;
        }
    }

    /**
     * Base data of a plan: a config id, a name and a chosen flag, all private, starting at 0, null
     * and false.
     */
    public static class PrinterPlansBaseDataTO {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int configId;
        private String name;
        private boolean isChoose;

        public PrinterPlansBaseDataTO() {
            if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                    "43c811bf5c931e96fba57f21f4b80b16", new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "43c811bf5c931e96fba57f21f4b80b16", new Class[0], void.class);
            }
        }

        public int getConfigId() {
            return configId;
        }

        public void setConfigId(int configId) {
            this.configId = configId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * JavaBeans naming reads isIsChoose and setIsChoose as a boolean property named isChoose,
         * which matches the field.
         */
        public boolean isIsChoose() {
            return isChoose;
        }

        public void setIsChoose(boolean isChoose) {
            this.isChoose = isChoose;
        }
    }
}
