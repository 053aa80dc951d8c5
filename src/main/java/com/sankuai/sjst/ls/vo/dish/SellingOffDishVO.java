/*
 * Holds five boxed values describing a dish (name, num, comment, sellingOff and type), with
 * setters, getters and value-based equals, hashCode and toString over all of them. No field has a
 * default, so each stays null until set, and every comparison treats two nulls as equal.
 */
package com.sankuai.sjst.ls.vo.dish;

public class SellingOffDishVO {

    /**
     * All five fields are wrapper types, so any of them can be absent and any getter may return
     * null.
     */
    private String  name;
    private Integer num;
    private String  comment;
    /**
     * Compared through Double.equals, which matches bit patterns: 0.0 and -0.0 are unequal, while
     * two NaN values are equal.
     */
    private Double  sellingOff;
    private Integer type;

    public void setSellingOff(Double sellingOff) {
        this.sellingOff = sellingOff;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * equals calls this on the other object, so a subclass that narrows canEqual will not match a
     * plain instance in either direction.
     */
    protected boolean canEqual(Object other) {
        return other instanceof SellingOffDishVO;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Checks name, num, comment, sellingOff and type in that order and returns false at the first
     * difference. For example, matching names with num 2 against num 3 fail at the second step,
     * and comment is never examined.
     */
    public boolean equals(Object o) {
        boolean result = true;
        if (o != this) {
            if (!(o instanceof SellingOffDishVO)) {
                result = false;
            } else {
                SellingOffDishVO other = (SellingOffDishVO)o;
                if (!other.canEqual(this)) {
                    result = false;
                } else {
                    Object this$name = this.getName();
                    Object other$name = other.getName();
                    if (this$name == null) {
                        if (other$name != null) {
                            result = false;
                            return result;
                        }
                    } else if (!this$name.equals(other$name)) {
                        result = false;
                        return result;
                    }

                    label54: {
                        Object this$num = this.getNum();
                        Object other$num = other.getNum();
                        if (this$num == null) {
                            if (other$num == null) {
                                break label54;
                            }
                        } else if (this$num.equals(other$num)) {
                            break label54;
                        }

                        result = false;
                        return result;
                    }

                    Object this$comment = this.getComment();
                    Object other$comment = other.getComment();
                    if (this$comment == null) {
                        if (other$comment != null) {
                            result = false;
                            return result;
                        }
                    } else if (!this$comment.equals(other$comment)) {
                        result = false;
                        return result;
                    }

                    label40: {
                        Object this$sellingOff = this.getSellingOff();
                        Object other$sellingOff = other.getSellingOff();
                        if (this$sellingOff == null) {
                            if (other$sellingOff == null) {
                                break label40;
                            }
                        } else if (this$sellingOff.equals(other$sellingOff)) {
                            break label40;
                        }

                        result = false;
                        return result;
                    }

                    Object this$type = this.getType();
                    Object other$type = other.getType();
                    if (this$type == null) {
                        if (other$type != null) {
                            result = false;
                        }
                    } else if (!this$type.equals(other$type)) {
                        result = false;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Uses the same field order as equals, with 43 for each null and 59 as the multiplier. With
     * all fields null, the steps give 102, 6061, 357642, 21100921 and 1244954382.
     */
    public int hashCode() {
        byte result = 1;
        Object $name = this.getName();
        int result1 = result * 59 + ($name == null ? 43 : $name.hashCode());
        Object $num = this.getNum();
        result1 = result1 * 59 + ($num == null ? 43 : $num.hashCode());
        Object $comment = this.getComment();
        result1 = result1 * 59 + ($comment == null ? 43 : $comment.hashCode());
        Object $sellingOff = this.getSellingOff();
        result1 = result1 * 59 + ($sellingOff == null ? 43 : $sellingOff.hashCode());
        Object $type = this.getType();
        result1 = result1 * 59 + ($type == null ? 43 : $type.hashCode());
        return result1;
    }

    public String toString() {
        return "SellingOffDishVO(name=" + this.getName() + ", num=" + this.getNum() + ", comment=" + this.getComment() + ", sellingOff=" + this.getSellingOff() + ", type=" + this.getType() + ")";
    }

    public String getName() {
        return this.name;
    }

    public Integer getNum() {
        return this.num;
    }

    public String getComment() {
        return this.comment;
    }

    public Double getSellingOff() {
        return this.sellingOff;
    }

    public Integer getType() {
        return this.type;
    }
}
