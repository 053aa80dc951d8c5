/*
 * Saves a list of dish ids through the saveWaiterTables API and reports the outcome with toasts.
 * buildParam returns the id list given at construction, and request hands it to requestSave.
 * onResult casts the Boolean payload and routes it to showSaveResult. That method shows a success
 * toast, or falls to showMessage for the failure toast. No TableInfo is held, because the
 * superclass receives null.
 */
package com.sankuai.erp.waiter.action.builder;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.base.ConnectableView;
import com.sankuai.erp.waiter.widget.ToastUtils;

import java.util.List;

/**
 * 暂存订单 Builder
 */
public abstract class SaveDishesBuilder extends BaseOrderAction {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Held by reference as passed in; the same list is sent on each request.
     */
    private List<Integer> dishIds;

    /**
     * 构造函数
     *
     * @param operator 操作者
     * @param dishIds  暂存的菜品ID列表
     */
    public SaveDishesBuilder(ConnectableView operator, List<Integer> dishIds) {
        // The table info is null, but nothing in this class calls getTableInfo, so its requests do
        // not depend on it.
        super(null, operator);
        if (PatchProxy.isSupportConstructor(new Object[]{operator, dishIds}, this, patchRedirect, false, "26e35680fd934726f5170c8d41ff9996", new Class[]{ConnectableView.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{operator, dishIds}, this, patchRedirect, false, "26e35680fd934726f5170c8d41ff9996", new Class[]{ConnectableView.class, List.class}, Void.TYPE);
            return;
        }
        this.dishIds = dishIds;
    }

    public List<Integer> getDishIds() {
        return this.dishIds;
    }

    public rx.Observable<ApiResponse<Boolean>> requestSave(List<Integer> dishIds) {
        return PatchProxy.isSupport(new Object[]{dishIds}, this, patchRedirect, false, "dc4ad9cad99a85237e5cb2f5cf4e84db", new Class[]{List.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{dishIds}, this, patchRedirect, false, "dc4ad9cad99a85237e5cb2f5cf4e84db", new Class[]{List.class}, rx.Observable.class) : getApiService().saveWaiterTables(dishIds);
    }

    @Override
    public int getActionType() {
        // Returns a literal id rather than an ActionType constant, and is not routed through
        // PatchProxy.
        return 701;
    }

    @Override
    public int getLoadingResId() {
        return R.string.save_loaing;
    }

    @Override
    public void onResult(Object result) {
        // A payload that is not a Boolean throws ClassCastException here; null is passed on.
        showSaveResult((Boolean) result);
    }

    public void showSaveResult(Boolean result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, patchRedirect, false, "f7218e3991a9ef60365ccf1fcf17a2e1", new Class[]{Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, patchRedirect, false, "f7218e3991a9ef60365ccf1fcf17a2e1", new Class[]{Boolean.class}, Void.TYPE);
        } else if (result != null && result) {
            ToastUtils.showSuccessToast(R.string.save_success);
        } else {
            showMessage(null);
        }
    }

    @Override
    public void showMessage(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, patchRedirect, false, "595f551523780aeb183123cc584a0e5f", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, patchRedirect, false, "595f551523780aeb183123cc584a0e5f", new Class[]{String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(message)) {
            ToastUtils.showFailToast(message);
        } else {
            ToastUtils.showFailToast(R.string.save_fail);
        }
    }

    @Override
    public Object buildParam() {
        return getDishIds();
    }

    @Override
    public rx.Observable request(Object param) {
        // Raw cast, so element types are not checked here.
        return requestSave((List) param);
    }

}
