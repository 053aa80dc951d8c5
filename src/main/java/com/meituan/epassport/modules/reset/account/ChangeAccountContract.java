package com.meituan.epassport.modules.reset.account;

import com.meituan.epassport.base.BaseView2;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.network.model.IntResult;

/**
 * Changing the login name of the signed-in account.
 */
public interface ChangeAccountContract {

    interface View2 extends BaseView2 {
        void changeSuccess();

        void changeFailed(BizApiResponse<IntResult> response);
    }

    interface Presenter {
        void changeAccount(String newAccount);

        void release();
    }
}
