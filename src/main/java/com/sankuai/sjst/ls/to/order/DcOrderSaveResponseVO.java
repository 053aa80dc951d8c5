/*
 * Holds the result of saving an order: the order ID, localId and a set of validation errors, next
 * to the deprecated code, failure, tips and dishes fields. The nested error VO is built from a
 * DcOrderValidationError by copying its code and parameters and formatting them into a display
 * message.
 */
package com.sankuai.sjst.ls.to.order;

import com.sankuai.sjst.ls.to.dctrade.DcOrderValidationError;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * 点餐保存结果返回实体
 */
@Data
@ApiModel
public class DcOrderSaveResponseVO {

    @ApiModelProperty(value = "点餐订单ID")
    private String dcOrderId;

    @ApiModelProperty(value = "localId")
    private String localId;

    @ApiModelProperty(value = "状态码")
    @Deprecated
    private Integer code;

    @ApiModelProperty(value = "点餐是否失败")
    @Deprecated
    private boolean failure;

    @ApiModelProperty(value = "提示信息")
    @Deprecated
    private String tips;

    @ApiModelProperty(value = "失败的dishes")
    @Deprecated
    private List<DcOrderDishTO> dishes;

    @ApiModelProperty(value = "校验失败项")
    private Set<DcOrderValidationErrorVO> errors;

    /**
     * DcOrderValidationError相对于VO的不同：
     * 1. 增加了message的展示
     */
    @Data
    public static class DcOrderValidationErrorVO {

        private String code;

        private String message;

        private Object[] parameters;

        public DcOrderValidationErrorVO() {
        }

        public DcOrderValidationErrorVO(DcOrderValidationError e1) {
            code = e1.getCode();
            parameters = e1.getParameters();
            // MessageFormat fills the {n} placeholders from parameters, so a message "dish {0} is
            // sold out" with parameters ["rice"] becomes "dish rice is sold out".
            message = MessageFormat.format(e1.getMessage(), e1.getParameters());
        }
    }
}
