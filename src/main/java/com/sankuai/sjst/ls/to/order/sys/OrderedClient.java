package com.sankuai.sjst.ls.to.order.sys;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 下单的端信息，包含端类型，和版本号
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
public class OrderedClient {

    /**
     * 下单端的类型
     */
    private String clientType;

    /**
     * 下单端的版本号
     */
    private String clientVersion;


}
