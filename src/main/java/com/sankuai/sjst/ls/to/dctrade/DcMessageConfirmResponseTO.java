/*
 * Pairs a message id with its result; Lombok generates the accessors.
 */
package com.sankuai.sjst.ls.to.dctrade;

import lombok.Data;

@Data
public class DcMessageConfirmResponseTO {
    Long messageId;
    Boolean result;
}
