package com.sankuai.erp.waiter.printer.bean;

/**
 * 打印片段，为同一打印请求中的内容
 */
public class PrintSegment {

    /**
     * 内容
     */
    public String content;

    /**
     * 内容类型
     */
    public int kind;

    /**
     * 文本大小
     */
    public int size;
}
