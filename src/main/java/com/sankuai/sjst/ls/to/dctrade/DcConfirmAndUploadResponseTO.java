/*
 * Reports the confirm and upload outcomes as two separate Boolean flags, either of which may be
 * null.
 */
package com.sankuai.sjst.ls.to.dctrade;

import lombok.Data;

@Data
public class DcConfirmAndUploadResponseTO {
    private Boolean confirmSuccess;
    private Boolean uploadSuccess;
}
