/*
 * Pairs a view and a presenter for the navigation screen: the view shows the staff member's
 * avatar, name and role plus a loading state, and the presenter receives lifecycle and refresh
 * calls.
 */
package com.sankuai.erp.waiter.navigate;

import android.graphics.Bitmap;

import com.sankuai.erp.platform.Presenter;
import com.sankuai.erp.platform.PresenterAttachable;
import com.sankuai.erp.waiter.base.LoadingView;

public interface NavigateContract {

    interface NavigateView extends PresenterAttachable<NavigatePresenter>, LoadingView {

        void showStaffAvatar(Bitmap avatar);

        void showStaffName(String name);

        void showStaffRoleName(String roleName);
    }

    interface NavigatePresenter extends Presenter {

        void onStart();

        void onStop();

        void onRefresh();

        void onDestroy();
    }

}
