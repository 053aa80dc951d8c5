package com.sankuai.erp.domain.dao;

/**
 * One DISH_SPU row, with the columns DishSpuDao reads and writes.
 */
public class DishSpu {
    private Long id;
    private Integer spuId;
    private Integer menuId;
    private Integer type;
    private String name;
    private String desc;
    private String img;
    private String code;
    private String no;
    private String unit;
    private Integer minCount;
    private String attrValue;
    private Integer spuExtend;
    private Integer showLimit;
    private Integer status;
    private Long createTime;
    private Long modifyTime;
    private Integer tenantId;
    private Integer poiId;
    private Boolean sideDish;
    private Boolean haveSideDish;

    public DishSpu() {
    }

    public DishSpu(Long id, Integer spuId, Integer menuId, Integer type, String name, String desc, String img, String code, String no, String unit, Integer minCount, String attrValue, Integer spuExtend, Integer showLimit, Integer status, Long createTime, Long modifyTime, Integer tenantId, Integer poiId, Boolean sideDish, Boolean haveSideDish) {
        this.id = id;
        this.spuId = spuId;
        this.menuId = menuId;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.img = img;
        this.code = code;
        this.no = no;
        this.unit = unit;
        this.minCount = minCount;
        this.attrValue = attrValue;
        this.spuExtend = spuExtend;
        this.showLimit = showLimit;
        this.status = status;
        this.createTime = createTime;
        this.modifyTime = modifyTime;
        this.tenantId = tenantId;
        this.poiId = poiId;
        this.sideDish = sideDish;
        this.haveSideDish = haveSideDish;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getSpuId() {
        return spuId;
    }

    public void setSpuId(Integer spuId) {
        this.spuId = spuId;
    }

    public Integer getMenuId() {
        return menuId;
    }

    public void setMenuId(Integer menuId) {
        this.menuId = menuId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Integer getMinCount() {
        return minCount;
    }

    public void setMinCount(Integer minCount) {
        this.minCount = minCount;
    }

    public String getAttrValue() {
        return attrValue;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }

    public Integer getSpuExtend() {
        return spuExtend;
    }

    public void setSpuExtend(Integer spuExtend) {
        this.spuExtend = spuExtend;
    }

    public Integer getShowLimit() {
        return showLimit;
    }

    public void setShowLimit(Integer showLimit) {
        this.showLimit = showLimit;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public Integer getPoiId() {
        return poiId;
    }

    public void setPoiId(Integer poiId) {
        this.poiId = poiId;
    }

    public Boolean getSideDish() {
        return sideDish;
    }

    public void setSideDish(Boolean sideDish) {
        this.sideDish = sideDish;
    }

    public Boolean getHaveSideDish() {
        return haveSideDish;
    }

    public void setHaveSideDish(Boolean haveSideDish) {
        this.haveSideDish = haveSideDish;
    }
}
