package com.sankuai.erp.domain.dao;

/**
 * One DISH_CATE row, with the columns DishCateDao reads and writes.
 */
public class DishCate {
    private Long id;
    private Integer catId;
    private Integer menuId;
    private Integer type;
    private String name;
    private Integer status;
    private Long createTime;
    private Long modifyTime;
    private Integer tenantId;
    private Integer poiId;

    public DishCate() {
    }

    public DishCate(Long id, Integer catId, Integer menuId, Integer type, String name, Integer status, Long createTime, Long modifyTime, Integer tenantId, Integer poiId) {
        this.id = id;
        this.catId = catId;
        this.menuId = menuId;
        this.type = type;
        this.name = name;
        this.status = status;
        this.createTime = createTime;
        this.modifyTime = modifyTime;
        this.tenantId = tenantId;
        this.poiId = poiId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getCatId() {
        return catId;
    }

    public void setCatId(Integer catId) {
        this.catId = catId;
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
}
