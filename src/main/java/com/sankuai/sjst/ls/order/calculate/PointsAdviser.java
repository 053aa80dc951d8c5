/*
 * Suggests how many points to spend and how much price they take off, given a total price and a
 * points rule.
 */
package com.sankuai.sjst.ls.order.calculate;

import com.sankuai.sjst.ls.bo.crm.PointRule;
import lombok.Data;

/***
 * 积分换钱规则建议计算器
 */
public class PointsAdviser {


    /**
     * 计算应使用的积分和应减钱数建议
     *
     * @param totalPrice 菜品总价
     * @param rule       积分换钱规则
     * @return "points":积分数,"reduction":折扣金额
     */
    public static PointsAdvise calculatePointsAdvise(Integer totalPrice, PointRule rule) {
        // No rule, or a zero cash or use rate, returns the default advice with points and
        // reduction both 0.
        if (rule == null) {
            return new PointsAdvise();
        } else {
            int value = rule.cashRate;
            int num = rule.useRate;
            if (value == 0 || num == 0) {
                return new PointsAdvise();
            }
            // The long cast keeps the product inside range before dividing. Example: price 2000,
            // useRate 50, cashRate 10 give 1000, then 10, then 100 points; with amount 500 points
            // stay 100 and reduction is 100/10*100 = 1000.
            int max = (int) (totalPrice * (long) num / 100L) / 100 * value;
            PointsAdvise pointsAdvise = new PointsAdvise();
            int points = Math.min(max, rule.amount);
            pointsAdvise.setPoints(points);
            pointsAdvise.setReduction(points / value * 100);
            return pointsAdvise;
        }
    }

    @Data
    public static class PointsAdvise {
        /**
         * 积分
         */
        int points;
        /**
         * 减免额度
         */
        int reduction;

        @Override
        public String toString() {
            return "XiaomeiUtils.PointsAdvise(points=" + getPoints() + ", reduction=" + getReduction() + ")";
        }
    }
}
