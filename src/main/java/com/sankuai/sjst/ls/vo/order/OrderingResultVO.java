/*
 * Bundles two OrderDishTO lists and one SellingOffDishVO list; Lombok @Data generates accessors,
 * equals, hashCode and toString.
 */
package com.sankuai.sjst.ls.vo.order;

import com.sankuai.sjst.ls.to.order.OrderDishTO;
import com.sankuai.sjst.ls.vo.dish.SellingOffDishVO;
import lombok.Data;

import java.util.List;

@Data
public class OrderingResultVO {
    List<OrderDishTO> servingNowList;

    List<OrderDishTO> holdList;

    List<SellingOffDishVO> sellingOffVOList;
}
