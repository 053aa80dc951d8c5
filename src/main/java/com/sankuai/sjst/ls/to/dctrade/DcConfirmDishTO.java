/*
 * Holds one dish's number together with a result code and tip text.
 */
package com.sankuai.sjst.ls.to.dctrade;

import lombok.Data;

@Data
public class DcConfirmDishTO {
    private String dishNo;
    private Integer code;
    private String tip;
}
