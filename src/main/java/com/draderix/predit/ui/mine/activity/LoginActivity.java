/*
 * Signs in with the typed account. A tap on the login button trims the field and, when it is not
 * blank, posts it to the login API on an IO thread. Back on the main thread it stores the returned
 * token in MyApplication and closes the screen, or toasts the server's message or the error. The
 * back icon closes the screen without signing in.
 */
package com.draderix.predit.ui.mine.activity;

import android.widget.EditText;

import com.draderix.predit.R;
import com.draderix.predit.api.Api;
import com.draderix.predit.global.MyApplication;
import com.draderix.predit.utils.ToastUtil;
import com.jaydenxiao.common.base.BaseActivity;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Signs the account in; the token the server hands out is kept in MyApplication.access_token.
 */
public class LoginActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        EditText etAccount = findViewById(R.id.et_login_account);
        findViewById(R.id.iv_activity_login_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_login).setOnClickListener(v -> login(etAccount.getText().toString().trim()));
    }

    private void login(String account) {
        // The caller has already trimmed, so an account of spaces only also stops here, with a
        // toast and no request sent.
        if (account.isEmpty()) {
            ToastUtil.showShort("请输入账号");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("account", account);
        Api.getDefault().login(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Only the string code "200" counts as success; any other code leaves
                    // access_token as it was and the screen open.
                    if (bean.getCode().equals("200")) {
                        MyApplication.access_token = bean.getData().getToken();
                        finish();
                    } else {
                        ToastUtil.showShort(bean.getMsg());
                    }
                }, e -> ToastUtil.showShort(e.getMessage()));
    }
}
