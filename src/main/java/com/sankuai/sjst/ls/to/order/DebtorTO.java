/*
 * Holds one credit-account debtor's data, such as identity, company or individual type, limit
 * settings and current debt amount, as a Swagger-documented Lombok @Data bean with generated
 * accessors, equals, hashCode and toString and no other logic.
 */
package com.sankuai.sjst.ls.to.order;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel
@Data
public class DebtorTO {

    private Long id;

    private Integer tenantId;

    @ApiModelProperty(value = "挂账id")
    private Integer individualId;

    @ApiModelProperty(value = "挂帐个人姓名")
    private String name;

    @ApiModelProperty(value = "联系方式,一般是电话")
    private String contact;

    private Integer poiId;

    @ApiModelProperty(value = "远端挂帐主体id")
    private Long remoteId;

    @ApiModelProperty(value = "类型 公司or个人  1公司 2个人")
    private Integer type;

    @ApiModelProperty(value = "公司名称")
    private String companyName;

    private Integer limitType;

    private Long limitAmount;

    @ApiModelProperty(value = "挂账金额")
    private Long debtAmount;

    private Integer companyStatus;

    private Integer individualDeleted;

    /**
     * Lombok derives getDebtorOpeartor and setDebtorOpeartor from this exact field name, so
     * renaming it changes the accessors callers use.
     */
    @ApiModelProperty(value = "操作人(兼容拼写)")
    private String debtorOpeartor;


}
