/*
 * Four callbacks and showErrorTip all feed one counter, and MainActivity opens only when that
 * counter reaches four. The counter does not care which request answered or failed, so the order
 * of answers has no effect. Successful answers write into static fields of MyApplication before
 * that point. Whether an advert arrived decides how long the launch is delayed.
 */
package com.draderix.predit.ui.main.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.draderix.predit.R;
import com.draderix.predit.bean.BaseDataListBean;
import com.draderix.predit.global.MyApplication;
import com.draderix.predit.ui.main.contract.SplashContract;
import com.draderix.predit.ui.main.model.SplashModel;
import com.draderix.predit.ui.main.presenter.SplashPresenter;
import com.jaydenxiao.common.base.BaseActivity;

import java.util.HashMap;

/**
 * Sends the four splash requests, keeps their answers in MyApplication, shows the advert image if
 * the server gives one, then opens MainActivity.
 */
public class SplashActivity extends BaseActivity<SplashPresenter, SplashModel> implements SplashContract.View {
    /** How long a given advert image stays on screen. */
    private static final long ADVERT_MILLIS = 2000;
    /**
     * Target for the advert image, and also the view whose handler posts the delayed launch.
     */
    private ImageView ivAdvert;
    /**
     * Count of finished requests, whether they succeeded or failed; launch happens on the fourth.
     */
    private int answered;
    /**
     * Read only when the fourth answer lands, so an advert that arrives after that does not
     * lengthen the wait.
     */
    private boolean hasAdvert;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ivAdvert = findViewById(R.id.iv_splash_advert);
        // One map carrying "appCode" is shared by three requests; the user request needs a token
        // instead, so it gets its own map.
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", "pr");
        mPresenter.getSettingCommonInfo(map);
        mPresenter.getSplashAdvertInfo(map);
        mPresenter.getPayStatusInfo(map);
        HashMap<String, Object> userMap = new HashMap<>();
        userMap.put("app_sso_token", MyApplication.access_token);
        mPresenter.getUserInformationInfo(userMap);
    }

    /** Opens MainActivity once all four requests have answered or failed. */
    private void answered() {
        // Pre-increment means the launch fires exactly once, when the count passes from 3 to 4; a
        // fifth callback would make it 5 and launch nothing more.
        if (++answered == 4) {
            // Example: an advert arrived, so the launch waits 2000 ms; with no advert the delay is
            // 0 and the launch is only posted to the next turn of the main loop.
            ivAdvert.postDelayed(() -> {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }, hasAdvert ? ADVERT_MILLIS : 0);
        }
    }

    @Override
    public void returnCommonData(BaseDataListBean bean) {
        // On any code other than "200" the global keeps its previous value, but the answer still
        // counts toward the four.
        if (bean.getCode().equals("200")) {
            MyApplication.adOpen = bean.getData().getAdOpen();
        }
        answered();
    }

    @Override
    public void returnSplashAdvertData(BaseDataListBean bean) {
        // A null or empty URL leaves hasAdvert false, so the splash does not wait for an image
        // that was never requested.
        if (bean.getCode().equals("200") && !TextUtils.isEmpty(bean.getData().getImageUrl())) {
            hasAdvert = true;
            Glide.with(this).load(bean.getData().getImageUrl()).into(ivAdvert);
        }
        answered();
    }

    @Override
    public void returnPayStatusInfo(BaseDataListBean bean) {
        if (bean.getCode().equals("200")) {
            MyApplication.openVip = bean.getData().getPayStatus();
        }
        answered();
    }

    @Override
    public void returnUserInformationInfo(BaseDataListBean bean) {
        if (bean.getCode().equals("200")) {
            // Flag 1 gives 1, and every other value (0, 2, -1) gives 0.
            MyApplication.isVip = bean.getData().getMemberFlag() == 1 ? 1 : 0;
        }
        answered();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // A failure counts as an answer, so one failed request cannot leave the splash waiting
        // forever.
        answered();
    }
}
