/*
 * Member data attached to an order, with accessors generated by Lombok @Data.
 */
package com.sankuai.sjst.ls.to.order;

import io.swagger.annotations.ApiModel;
import lombok.Data;

/**
 * 点餐会员信息
 **/
@ApiModel
@Data
public class DcVipTO {

    private long id;

    private long vipId;

    private String vipNo;

    private String name;

    private String mobile;

    private int memberType;
}
