/*
 * Carries the outcome of checking a dc order back to the caller. It holds the order id, a status
 * code, a failure flag, a tips message, and a list of DcOrderResponseTO.DishItem entries, which
 * the annotation describes as dishes that cannot be ordered. Each field is filled through its
 * setter, and the Swagger annotations feed generated API documentation. equals, hashCode and
 * toString all use all five fields.
 */
package com.sankuai.sjst.ls.vo.dc;

import com.sankuai.sjst.ls.to.order.DcOrderResponseTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel
public class DcOrderCheckResponseVO {

    @ApiModelProperty(value = "点餐订单ID")
    private String dcOrderId;

    @ApiModelProperty(value = "状态码")
    private Integer code;

    /**
     * Primitive, so an unset response reads as not failed, whereas code, being an Integer, stays
     * null.
     */
    @ApiModelProperty(value = "点餐是否失败")
    private boolean failure;

    @ApiModelProperty(value = "提示信息")
    private String tips;

    /**
     * equals and hashCode compare this list element by element, which relies on DishItem's own
     * equals and hashCode.
     */
    @ApiModelProperty(value = "不能下单的菜品集合")
    private List<DcOrderResponseTO.DishItem> dishes;

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setDcOrderId(String dcOrderId) {
        this.dcOrderId = dcOrderId;
    }

    /**
     * Keeps the caller's list reference without copying it.
     */
    public void setDishes(List<DcOrderResponseTO.DishItem> dishes) {
        this.dishes = dishes;
    }

    public void setFailure(boolean failure) {
        this.failure = failure;
    }

    protected boolean canEqual(Object other) {
        return other instanceof DcOrderCheckResponseVO;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * Compares dcOrderId, code, failure, tips and dishes in that order and returns false at the
     * first difference. Two null values count as equal, and Integer codes compare by value, so two
     * separately boxed 500 codes match.
     */
    public boolean equals(Object o) {
        boolean result = true;
        if (o != this) {
            if (!(o instanceof DcOrderCheckResponseVO)) {
                result = false;
            } else {
                DcOrderCheckResponseVO other = (DcOrderCheckResponseVO)o;
                if (!other.canEqual(this)) {
                    result = false;
                } else {
                    Object this$dcOrderId = this.getDcOrderId();
                    Object other$dcOrderId = other.getDcOrderId();
                    if (this$dcOrderId == null) {
                        if (other$dcOrderId != null) {
                            result = false;
                            return result;
                        }
                    } else if (!this$dcOrderId.equals(other$dcOrderId)) {
                        result = false;
                        return result;
                    }

                    Object this$code = this.getCode();
                    Object other$code = other.getCode();
                    if (this$code == null) {
                        if (other$code != null) {
                            result = false;
                            return result;
                        }
                    } else if (!this$code.equals(other$code)) {
                        result = false;
                        return result;
                    }

                    if (this.isFailure() != other.isFailure()) {
                        result = false;
                    } else {
                        label52: {
                            Object this$tips = this.getTips();
                            Object other$tips = other.getTips();
                            if (this$tips == null) {
                                if (other$tips == null) {
                                    break label52;
                                }
                            } else if (this$tips.equals(other$tips)) {
                                break label52;
                            }

                            result = false;
                            return result;
                        }

                        Object this$dishes = this.getDishes();
                        Object other$dishes = other.getDishes();
                        if (this$dishes == null) {
                            if (other$dishes != null) {
                                result = false;
                            }
                        } else if (!this$dishes.equals(other$dishes)) {
                            result = false;
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Folds in the same five fields, using 43 for null and 79 or 97 for the boolean. With every
     * field unset, the steps give 102, 6061, 357696, 21104107 and finally 1245142356.
     */
    public int hashCode() {
        byte result = 1;
        Object $dcOrderId = this.getDcOrderId();
        int result1 = result * 59 + ($dcOrderId == null ? 43 : $dcOrderId.hashCode());
        Object $code = this.getCode();
        result1 = result1 * 59 + ($code == null ? 43 : $code.hashCode());
        result1 = result1 * 59 + (this.isFailure() ? 79 : 97);
        Object $tips = this.getTips();
        result1 = result1 * 59 + ($tips == null ? 43 : $tips.hashCode());
        Object $dishes = this.getDishes();
        result1 = result1 * 59 + ($dishes == null ? 43 : $dishes.hashCode());
        return result1;
    }

    public String toString() {
        return "DcOrderCheckResponseVO(dcOrderId=" + this.getDcOrderId() + ", code=" + this.getCode() + ", failure=" + this.isFailure() + ", tips=" + this.getTips() + ", dishes=" + this.getDishes() + ")";
    }

    public String getDcOrderId() {
        return this.dcOrderId;
    }

    public Integer getCode() {
        return this.code;
    }

    public boolean isFailure() {
        return this.failure;
    }

    public String getTips() {
        return this.tips;
    }

    public List<DcOrderResponseTO.DishItem> getDishes() {
        return this.dishes;
    }
}
