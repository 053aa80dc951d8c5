/*
 * Wraps one operation log entry for display, reading order and payment figures from the log's
 * order and that order's pay object each time a getter is called. Only the campaign text is built
 * up front: the constructor turns the order's campaigns into HTML and parses it once into a
 * Spanned. The payment type key and value come in separately and are returned as given.
 */
package com.sankuai.erp.domain.bean.vo;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.sankuai.erp.domain.bean.operation.OPCampaign;
import com.sankuai.erp.domain.bean.operation.OPOperationLog;
import com.sankuai.erp.domain.bean.operation.OPOrder;
import com.sankuai.erp.domain.bean.operation.OPPay;
import com.sankuai.erp.domain.support.CommonUtils;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class AntiOrderDetailVO {

    private String payType;
    private String payValue;
    private OPOperationLog mOperationLog;
    private OPOrder mOPOrder;
    private OPPay mOPPay;
    private Spanned campaigns;

    /**
     * The log, its order and that order's pay object are dereferenced here or in getters, so none
     * may be null. computeCampaigns runs last because it reads mOPOrder.
     */
    public AntiOrderDetailVO(String payType, String payValue, OPOperationLog operationLog) {
        mOperationLog = operationLog;
        mOPOrder = operationLog.getOrder();
        mOPPay = mOPOrder.getPay();
        this.payType = payType;
        this.payValue = payValue;

        computeCampaigns();
    }

    /**
     * Builds one line per campaign: a reduce amount of 1250 becomes "-￥12.5", followed by four
     * non-breaking spaces and the info text when present. Lines are joined by <br/>, info texts
     * are greyed, and the result is parsed by Html.fromHtml.
     */
    private void computeCampaigns() {
        List<OPCampaign> campaigns = mOPOrder.getCampaigns();
        if (CommonUtils.isAnyEmpty(campaigns)) {
            // campaigns stays null here, so getCampaigns returns null rather than an empty
            // Spanned.
            return;
        }
        StringBuilder sb = new StringBuilder();
        OPCampaign opCampaign;
        for (int i = 0; i < campaigns.size(); i++) {
            opCampaign = campaigns.get(i);
            sb.append(getPrice￥WithPrefix(opCampaign.getReduceAmount().intValue()));
            if (!TextUtils.isEmpty(opCampaign.getCampaignInfo())) {
                sb.append("&nbsp;&nbsp;&nbsp;&nbsp;").append(opCampaign.getCampaignInfo());
            }
            if (i < campaigns.size() - 1) {
                sb.append("<br/>");
            }
        }

        // This pass runs only after the whole string is built, because insertColorTag searches
        // across all lines. Markup characters in the info text are interpreted by Html.fromHtml.
        for (OPCampaign campaign : campaigns) {
            String campaingInfo = campaign.getCampaignInfo();
            if (!TextUtils.isEmpty(campaingInfo)) {
                insertColorTag(sb, campaingInfo, 0);
            }
        }

        this.campaigns = Html.fromHtml(sb.toString());
    }

    public String getPayTypeKey() {
        return payType;
    }

    public String getPayTypeValue() {
        return payValue;
    }

    public String getReason() {
        return mOperationLog.getReason();
    }

    public long getAntiTime() {
        return mOperationLog.getOperateTime();
    }

    public Integer getBusinessType() {
        return mOPOrder.getBusinessType();
    }

    public int getOrderStatus() {
        return mOPOrder.getStatus();
    }

    public Long getAmount() {
        return mOPOrder.getAmount();
    }

    public Integer getDiscountPrice() {
        return mOPPay.getDishReduce();
    }

    public Integer getReceivable() {
        return mOPPay.getReceivable();
    }

    public Integer getPayed() {
        return mOPPay.getPayed();
    }

    public Integer getOddment() {
        return mOPPay.getOddment();
    }

    public Integer getAutoOddment() {
        return mOPPay.getAutoOddment();
    }

    public Integer getChargeOddment() {
        return mOPPay.getChangeOddment();
    }

    public Spanned getCampaigns() {
        return campaigns;
    }

    public String getOperator() {
        return mOperationLog.getOperatorName();
    }

    /**
     * Calls every getter, so it needs the same non-null order and pay objects that they do.
     */
    @Override
    public String toString() {
        return "AntiOrderDetailVO{" +
                "  amount=" + getAmount() +
                ", antiTime=" + getAntiTime() +
                ", autoOddment=" + getAutoOddment() +
                ", businessType=" + getBusinessType() +
                ", chargeOddment=" + getChargeOddment() +
                ", receivable=" + getReceivable() +
                ", payed=" + getPayed() +
                ", orderStatus=" + getOrderStatus() +
                ", discountPrice=" + getDiscountPrice() +
                ", oddment=" + getOddment() +
                ", reason=" + getReason() +
                ", payTypeKey='" + getPayTypeKey() + '\'' +
                ", payTypeValue='" + getPayTypeValue() + '\'' +
                ", campaigns=" + getCampaigns() +
                ", operator=" + getOperator() +
                '}';
    }

    /**
     * Wraps every occurrence of srcText after startIndex in a grey font tag,
     * skipping text that is already wrapped.
     */
    private void insertColorTag(StringBuilder sb, String srcText, int startIndex) {
        // If any occurrence at or after startIndex is already followed by </font>, the call stops.
        // So an info text repeated by a later campaign leaves the string unchanged.
        if (sb.indexOf(srcText + "</font>", startIndex) > 0) {
            return;
        }
        int index = sb.indexOf(srcText, startIndex);
        // A match at index 0 is not wrapped. The closing tag goes in first, so index still marks
        // the start of the text when the opening tag is inserted.
        if (index > 0) {
            sb.insert(index + srcText.length(), "</font>");
            sb.insert(index, "<font color=\"#9B9B9B\">");

            // 7 is the length of "</font>", so the next search starts just past the occurrence
            // that was wrapped.
            insertColorTag(sb, srcText, sb.indexOf(srcText + "</font>", startIndex) + srcText.length() + 7);
        }
    }

    /**
     * The sign is inverted for display: a positive amount is a reduction shown with "-", a
     * negative one gets "+", and zero gets none. For example, -300 yields "+￥3".
     */
    private String getPrice￥WithPrefix(int price) {
        String prefix = "";
        if (price == 0) {
            prefix = "";
        } else if (price > 0) {
            prefix = "-";
        } else {
            prefix = "+";
        }
        price = Math.abs(price);
        return prefix + getPrice￥(price);
    }

    private String getPrice￥(Integer price) {
        return String.format(Locale.CHINA, "￥%s", price == null ? "0" : getPrice(price));
    }

    /**
     * Converts hundredths to units with at most two decimals and no grouping, so 100050 gives
     * "1000.5". The decimal separator follows the default locale.
     */
    private String getPrice(int price) {
        final NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setGroupingUsed(false);
        return numberFormat.format(price / 100.0d);
    }
}
