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
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.utils.ToastUtils;

import java.util.HashMap;

/**
 * Shown when the account's login name, name or contact holds words the service rejects: the user
 * replaces each flagged one, then the login goes on with the user.
 */
public class SensetiveModifyFragment extends SimpleDialogFragment<Object, User>
        implements SenseModifyContract.SenseModifyView {

    private SenseModifyContract.SenseModifyPresenter presenter;
    private User user;
    private EditText loginInput;
    private EditText nameInput;
    private EditText contactInput;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.epassport_sensitive_modify, container, false);
        user = getArguments() == null ? null : (User) getArguments().getSerializable("user");
        loginInput = (EditText) view.findViewById(R.id.sensitive_login);
        nameInput = (EditText) view.findViewById(R.id.sensitive_name);
        contactInput = (EditText) view.findViewById(R.id.sensitive_contact);
        loginInput.setVisibility(user != null && user.getLoginSensitive() == 1 ? View.VISIBLE : View.GONE);
        nameInput.setVisibility(user != null && user.getNameSensitive() == 1 ? View.VISIBLE : View.GONE);
        contactInput.setVisibility(user != null && user.getContactSensitive() == 1 ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.sensitive_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        presenter = new SenseModifyPresenterImpl(this);
        return view;
    }

    private void commit() {
        HashMap<String, String> data = new HashMap<>();
        if (!putShown(data, "login", loginInput) | !putShown(data, "name", nameInput)
                | !putShown(data, "contact", contactInput)) {
            ToastUtils.show(getActivity(), getString(R.string.biz_sensitive_input_needed));
            return;
        }
        presenter.modify(data);
    }

    /**
     * Puts a shown field's text under key; false when a shown field is empty.
     */
    private boolean putShown(HashMap<String, String> data, String key, EditText input) {
        if (input.getVisibility() != View.VISIBLE) {
            return true;
        }
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        data.put(key, text);
        return true;
    }

    @Override
    public void showLoading2() {
        showLoading();
    }

    @Override
    public void dismissLoading2() {
        dismissLoading();
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(getActivity(), message);
    }

    @Override
    public void onSuccess() {
        if (user != null) {
            if (loginInput.getVisibility() == View.VISIBLE) {
                user.setLogin(loginInput.getText().toString().trim());
                user.setLoginSensitive(0);
            }
            if (nameInput.getVisibility() == View.VISIBLE) {
                user.setName(nameInput.getText().toString().trim());
                user.setNameSensitive(0);
            }
            if (contactInput.getVisibility() == View.VISIBLE) {
                user.setContact(contactInput.getText().toString().trim());
                user.setContactSensitive(0);
            }
        }
        if (listener != null) {
            listener.onChanged(user);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public boolean isAlive() {
        return isAdded() && !isDetached();
    }

    @Override
    public void onPostSuccess(Object result) {
        onSuccess();
    }

    @Override
    public void onPostFailure(EpassportException error) {
        showError(error.getShowMessage());
    }

    @Override
    public int mode() {
        return LoginFlags.buildDefaultFlags();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detach();
        }
    }
}
