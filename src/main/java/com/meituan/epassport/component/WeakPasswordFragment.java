package com.meituan.epassport.component;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.meituan.epassport.EpassportException;
import com.meituan.epassport.R;
import com.meituan.epassport.core.basis.SimpleDialogFragment;
import com.meituan.epassport.core.controller.extra.LoginFlags;
import com.meituan.epassport.injector.InjectManager;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.network.model.IntResult;
import com.meituan.epassport.utils.AccountPreferences;
import com.meituan.epassport.utils.ToastUtils;

/**
 * Shown when the password used to sign in is weak: the user sets a new one, or skips. Either way
 * the signed-in user is handed back to the login.
 */
public class WeakPasswordFragment extends SimpleDialogFragment<BizApiResponse<IntResult>, User> {

    private ChangePasswordPresenter presenter;
    private EditText oldPasswordInput;
    private EditText newPasswordInput;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.epassport_weak_password, container, false);
        oldPasswordInput = (EditText) view.findViewById(R.id.weak_old_password);
        newPasswordInput = (EditText) view.findViewById(R.id.weak_new_password);
        view.findViewById(R.id.weak_back).setOnClickListener(WeakPasswordClickListener.create(this));
        view.findViewById(R.id.weak_commit).setOnClickListener(WeakPasswordAccessClickListener.create(this));
        presenter = new ChangePasswordPresenter(this);
        InjectManager.getInstance(getActivity().getApplicationContext()).inject(presenter);
        return view;
    }

    /**
     * Skips the change: the login goes on with the user as signed in.
     */
    void onBackClick(View view) {
        finishWithUser();
    }

    /**
     * Sends the new password.
     */
    void onAccountAccess(View view) {
        String oldPassword = oldPasswordInput.getText().toString();
        String newPassword = newPasswordInput.getText().toString();
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword)) {
            ToastUtils.show(getActivity(), getString(R.string.biz_please_input_password));
            return;
        }
        presenter.changePassword(oldPassword, newPassword);
    }

    @Override
    public void onPostSuccess(BizApiResponse<IntResult> result) {
        if (result != null && result.getData() != null && result.getData().getResult() == 1) {
            AccountPreferences.saveWeakPasswordFlag(getActivity(), 0);
            finishWithUser();
        } else {
            ToastUtils.show(getActivity(), result == null ? null : result.getErrorMsg(getString(R.string.biz_change_password_failed)));
        }
    }

    @Override
    public void onPostFailure(EpassportException error) {
        ToastUtils.show(getActivity(), error.getShowMessage());
    }

    @Override
    public int mode() {
        return LoginFlags.buildDefaultFlags();
    }

    private void finishWithUser() {
        User user = AccountPreferences.getUser(getActivity());
        if (listener != null) {
            listener.onChanged(user);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
