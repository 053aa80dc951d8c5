package com.sankuai.erp.platform;

/**
 * LoaderManager 容器
 */

public interface LoaderOwner {

}
