/*
 * Hands out and takes back order dish, campaign and pay transfer objects through three static
 * pools, so callers reuse instances instead of building new ones. Each pool subclass supplies
 * fresh objects with the no-argument constructor and clears them through the object's own reset
 * method. The pools are static and shared by every caller in the process, so each acquire should
 * be matched by a release of the same type.
 */
package com.sankuai.sjst.ls.to.order.pool;

import com.sankuai.sjst.ls.common.util.ObjectPool;
import com.sankuai.sjst.ls.to.order.OrderCampaignTO;
import com.sankuai.sjst.ls.to.order.OrderDishTO;
import com.sankuai.sjst.ls.to.order.OrderPayTO;

/**
 * 订单相关TO的工具: 使用对象池来避免重复创建对象
 */
public class OrderPoolUtils {

    /**
     * The constructor argument differs per pool: 200 for dishes, 100 for campaigns and 50 for
     * payments.
     */
    private static final ObjectPool<OrderDishTO> DISHTO_POOL = new ObjectPool<OrderDishTO>(200) {
        @Override
        protected OrderDishTO create() {
            return new OrderDishTO();
        }

        @Override
        protected void reset(OrderDishTO o) {
            o.reset();
        }
    };

    private static final ObjectPool<OrderCampaignTO> CAMPAIGNTO_POOL = new ObjectPool<OrderCampaignTO>(100) {
        @Override
        protected OrderCampaignTO create() {
            return new OrderCampaignTO();
        }

        @Override
        protected void reset(OrderCampaignTO o) {
            o.reset();
        }
    };

    private static final ObjectPool<OrderPayTO> PAYTO_POOL = new ObjectPool<OrderPayTO>(50) {
        @Override
        protected OrderPayTO create() {
            return new OrderPayTO();
        }

        @Override
        protected void reset(OrderPayTO o) {
            o.reset();
        }
    };

    public static OrderDishTO acquireDishTo() {
        return DISHTO_POOL.acquire();
    }

    public static OrderCampaignTO acquireCampaignTO() {
        return CAMPAIGNTO_POOL.acquire();
    }

    public static OrderPayTO acquirePayTO() {
        return PAYTO_POOL.acquire();
    }

    /**
     * Hand back only objects obtained from acquireDishTo, and stop using them afterwards, because
     * a later acquire may return the same instance.
     */
    public static void releaseDishTo(OrderDishTO orderDishTO) {
        DISHTO_POOL.release(orderDishTO);
    }

    public static void releaseCampaignTO(OrderCampaignTO orderCampaignTO) {
        CAMPAIGNTO_POOL.release(orderCampaignTO);
    }

    public static void releasePayTO(OrderPayTO orderPayTO) {
        PAYTO_POOL.release(orderPayTO);
    }
}
