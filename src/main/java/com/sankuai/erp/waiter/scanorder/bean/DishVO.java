/*
 * Serializable holder of five dish fields; Lombok @Data generates accessors, equals, hashCode and
 * toString from them.
 */
package com.sankuai.erp.waiter.scanorder.bean;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

import java.io.Serializable;

import lombok.Data;

@NoProGuard
@Data
public class DishVO implements Serializable {
    private String name;
    private String dishType;
    private int totalPrice;
    private int count;
    private String comment;
}
