package com.meituan.epassport.modules.reset.password;

import android.content.Intent;
import android.os.Bundle;

import com.meituan.epassport.R;
import com.meituan.epassport.base.BaseActivity;
import com.meituan.epassport.component.WeakPasswordFragment;
import com.meituan.epassport.core.basis.SimpleDialogFragment;
import com.meituan.epassport.modules.login.model.User;

/**
 * The older login screens' "change your weak password" step: shows the SDK's weak-password form
 * and, once the password is changed (or the change skipped), returns RESULT_OK to the screen that
 * started it, with the "from_weak_pw" extra it was started with.
 */
public class ChangePwdActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.biz_activity_change_pwd, true);
        setToolbarTitle(R.string.biz_rewrite_password);
        WeakPasswordFragment fragment = (WeakPasswordFragment) getSupportFragmentManager()
                .findFragmentById(R.id.change_pwd_container);
        boolean isNew = fragment == null;
        if (isNew) {
            fragment = new WeakPasswordFragment();
        }
        {
            fragment.setListener(new SimpleDialogFragment.ChangeListener<User>() {
                @Override
                public void onChanged(User user) {
                    Intent data = new Intent();
                    data.putExtra("from_weak_pw", getIntent().getBooleanExtra("from_weak_pw", false));
                    setResult(RESULT_OK, data);
                    finish();
                }
            });
        }
        if (isNew) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.change_pwd_container, fragment)
                    .commit();
        }
    }
}
