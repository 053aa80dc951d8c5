/*
 * One row of the order list, holding a dish, a dish group or an OrderDetail node, tagged with a
 * TYPE_ constant.
 */
package com.sankuai.erp.waiter.ordernew;

public class OrderItem {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_DISH = 1;
    public static final int TYPE_COMBO = 2;
    public static final int TYPE_SET = 3;

    public OrderDetail node;
    public OrderDetail.Dish dish;
    public OrderDetail.DishGroup group;
    public int type = TYPE_DISH;

    public OrderItem(int itemType, OrderDetail node) {
        this.type = itemType;
        this.node = node;
    }

    public OrderItem(OrderDetail.Dish dish) {
        this.dish = dish;
        this.type = TYPE_DISH;
    }

    public OrderItem(OrderDetail.DishGroup group) {
        this.group = group;
        this.type = TYPE_COMBO;
    }

    @Override
    public int hashCode() {
        // All items of one type share a hash code, so hashed lookups fall through to equals, which
        // compares dish numbers.
        return type;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null) {
            if (obj == this) {
                return true;
            }

            if (obj.getClass() == this.getClass()) {
                OrderItem other = (OrderItem) obj;

                // Two distinct items are equal only when both hold a dish and the dish numbers
                // match; an item built from a group or a node is equal only to itself.
                return other.dish != null && this.dish != null
                        && other.dish.getDishNo().equals(this.dish.getDishNo());
            }
        }

        return false;
    }
}
