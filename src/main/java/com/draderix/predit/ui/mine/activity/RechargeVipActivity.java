/*
 * When the buy button is tapped, sends a pay-order request carrying the stored access token and
 * writes the returned trade status into the result text and a toast. Nothing here touches isVip; a
 * "paid" status changes only the text shown, and a failed request shows the error message in the
 * same text view.
 */
package com.draderix.predit.ui.mine.activity;

import android.widget.TextView;

import com.draderix.predit.R;
import com.draderix.predit.api.Api;
import com.draderix.predit.global.MyApplication;
import com.draderix.predit.utils.ToastUtil;
import com.jaydenxiao.common.base.BaseActivity;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Asks the billing service for VIP and shows its answer. Membership itself only ever comes from
 * the server's user info.
 */
public class RechargeVipActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_vip;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        TextView tvResult = findViewById(R.id.tv_recharge_result);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_recharge_buy).setOnClickListener(v -> {
            HashMap<String, Object> map = new HashMap<>();
            // The token is read when the button is tapped, not when the screen opens, so a sign-in
            // finished on another screen in the meantime is used.
            map.put("app_sso_token", MyApplication.access_token);
            Api.getDefault().payOrder(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                        // Any trade status other than exactly "paid", null included, reads as
                        // unpaid.
                        String result = "paid".equals(bean.getData().getTradeStatus()) ? "支付成功" : "未支付";
                        tvResult.setText(result);
                        ToastUtil.showShort(result);
                    }, e -> tvResult.setText(e.getMessage()));
        });
    }
}
