/*
 * Debt record for an order payment. It is either copied from an LSPayTO by the one-argument
 * constructor or filled field by field through setters after the empty constructor. The type is
 * kept as a display name, not as the raw debtor type.
 */
package com.sankuai.erp.domain.bean.vo;

import com.sankuai.erp.domain.bean.to.action.LSDebtor;
import com.sankuai.erp.domain.bean.to.action.LSPayTO;
import com.sankuai.erp.platform.component.net.base.NoProGuard;

@NoProGuard
public class OrderDebtorVO {
    private int debtAmount;//欠账金额
    private String debtType;//欠账类型名称
    private String debtCompanyName;//欠账类型为单位挂账时的单位名称
    private String debtIndividualName;//欠账类型为个人挂账时，个人名称
    private String contact;//个人或单位联系人
    private String debtorOpeartor;//欠款操作人姓名

    /**
     * lsPayTO and its debtor must both be non-null. The payment's paid amount becomes the debt
     * amount, and DebtorEnum.getNameByType converts the debtor's type into a name. Company name,
     * personal name and contact are all copied, whichever kind of debt this is.
     */
    public OrderDebtorVO(LSPayTO lsPayTO) {
        debtAmount = lsPayTO.getPayed();
        LSDebtor lsDType = lsPayTO.getDebtor();
        debtType = DebtorEnum.getNameByType(lsDType.getType());
        debtCompanyName = lsDType.getCompanyName();
        debtIndividualName = lsDType.getName();
        contact = lsDType.getContact();
        // The payment's author name is stored as the operator.
        debtorOpeartor = lsPayTO.getAuthorName();
    }

    /**
     * Leaves debtAmount at 0 and every string field null until the setters run.
     */
    public OrderDebtorVO() {
    }

    public int getDebtAmount() {
        return debtAmount;
    }

    public void setDebtAmount(int debtAmount) {
        this.debtAmount = debtAmount;
    }

    public String getDebtType() {
        return debtType;
    }

    public void setDebtType(String debtType) {
        this.debtType = debtType;
    }

    public String getDebtCompanyName() {
        return debtCompanyName;
    }

    public void setDebtCompanyName(String debtCompanyName) {
        this.debtCompanyName = debtCompanyName;
    }

    public String getDebtIndividualName() {
        return debtIndividualName;
    }

    public void setDebtIndividualName(String debtIndividualName) {
        this.debtIndividualName = debtIndividualName;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getDebtorOpeartor() {
        return debtorOpeartor;
    }

    public void setDebtorOpeartor(String debtorOpeartor) {
        this.debtorOpeartor = debtorOpeartor;
    }

}
