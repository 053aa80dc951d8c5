/*
 * One traffic report for a page or for a whole session, written as a timer-type JSON payload with
 * byte counts under "metrics" and the page name under "tags".
 */
package com.meituan.android.common.performance.statistics.traffic;

import com.meituan.android.common.performance.statistics.JsonPayload;
import com.meituan.android.common.performance.utils.Logger;

import org.json.JSONObject;

public class TrafficEntity extends JsonPayload {

    private static final String TAG = "TrafficEntity";

    private String pageName;

    /**
     * Filled by TrafficStatistics with app traffic from page start to the page snapshot, minus
     * large-picture bytes in that span; it is negative when no snapshot was taken.
     */
    private long businessFlagTraffic;

    private long businessTraffic;

    private long imgFlagTraffic;

    private long imgTraffic;


    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getPageName() {
        return pageName;
    }

    public long getBusinessFlagTraffic() {
        return businessFlagTraffic;
    }


    public void setBusinessFlagTraffic(long businessFlagTraffic) {
        this.businessFlagTraffic = businessFlagTraffic;
    }

    public void setBusinessTraffic(long businessTraffic) {
        this.businessTraffic = businessTraffic;
    }

    public long getBusinessTraffic() {
        return businessTraffic;
    }

    public void setImgTraffic(long imgTraffic) {
        this.imgTraffic = imgTraffic;
    }

    public long getImgTraffic() {
        return imgTraffic;
    }

    public void setImgFlagTraffic(long imgFlagTraffic) {
        this.imgFlagTraffic = imgFlagTraffic;
    }

    public long getImgFlagTraffic() {
        return imgFlagTraffic;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "timer");

            JSONObject metrics = new JSONObject();
            // The flag and picture metrics are written only when positive, so negative or zero
            // values leave their keys out; business traffic is always written.
            if (businessFlagTraffic > 0) {
                metrics.put("mobile.business.flagTraffic", businessFlagTraffic);
            }
            if (imgFlagTraffic > 0) {
                metrics.put("mobile.img.flagTraffic", imgFlagTraffic);
            }
            metrics.put("mobile.business.traffic", businessTraffic);
            if (imgTraffic > 0) {
                metrics.put("mobile.img.traffic", imgTraffic);
            }

            JSONObject tags = new JSONObject();
            // On Android's org.json, a null page name removes the key, so the tag is left out.
            tags.put("pageName", getPageName());

            jsonObject.put("metrics", metrics );
            jsonObject.put("tags", tags );
        }catch (Throwable e){
            Logger.error(TAG, e.toString());
        }

        return jsonObject;
    }
}
