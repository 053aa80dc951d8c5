/*
 * Gson model holding a file download link and a QR-code download link.
 */
package com.sankuai.erp.waiter.bean;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

@NoProGuard
public class Update {
    public String downloadUrl;//文件的下载地址
    public String qrcodeUrl;//二维码下载地址

    @Override
    public String toString() {
        // Produces e.g. Update{downloadUrl='a', qrcodeUrl='b'}, and a null field prints as 'null'.
        return "Update{" +
                "downloadUrl='" + downloadUrl + '\'' +
                ", qrcodeUrl='" + qrcodeUrl + '\'' +
                '}';
    }
}
