/*
 * Shows a vertical list of "gaoji" scene materials, with at most six requested, and routes row
 * taps to the playlist, login or VIP recharge. initView sets a white status bar, attaches a
 * HomeHotVideoAdapter to the shared datas list and then calls refresh. refresh issues two
 * presenter requests, the material list and user information, whose answers come back through the
 * OfficeContract.View callbacks. returnOfficeMoreList is the callback that changes state,
 * replacing datas in place and notifying the adapter, so the adapter must be set up first.
 */
package com.draderix.predit.ui.main.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draderix.predit.R;
import com.draderix.predit.bean.BaseDataListBean;
import com.draderix.predit.bean.BaseWordListBean;
import com.draderix.predit.bean.OfficeDataBean;
import com.draderix.predit.global.MyApplication;
import com.draderix.predit.ui.main.adapter.HomeHotVideoAdapter;
import com.draderix.predit.ui.main.contract.OfficeContract;
import com.draderix.predit.ui.main.model.OfficeModel;
import com.draderix.predit.ui.main.presenter.OfficePresenter;
import com.draderix.predit.ui.mine.activity.LoginActivity;
import com.draderix.predit.ui.mine.activity.RechargeVipActivity;
import com.draderix.predit.utils.StatusBarUtil;
import com.jaydenxiao.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeOldChessActivity extends BaseActivity<OfficePresenter, OfficeModel> implements OfficeContract.View {

    @BindView(R.id.rv_activity_continue_chess)
    RecyclerView rvChess;

    private HomeHotVideoAdapter mAdapter; // 热门大视频

    /**
     * Shared by the adapter and the tap handler. It is cleared and refilled in place because the
     * adapter holds this exact list object.
     */
    private List<OfficeDataBean> datas = new ArrayList<>();

    @Override
    public void initPresenter() {
        // Lets the presenter call back into this activity and use the model for its requests.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);

        // Must come before refresh, because the response callback calls notifyDataSetChanged on
        // mAdapter.
        initAdapter();

        // 数据操作
        refresh();
    }

    private void initAdapter() {
        rvChess.setLayoutManager(new LinearLayoutManager(this));
        // The adapter begins with an empty list and only shows rows after a "200" response fills
        // datas.
        mAdapter = new HomeHotVideoAdapter(R.layout.item_home_hot_video, datas, this);
        rvChess.setAdapter(mAdapter);

        // 点击
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row 0 always opens without checks. For other rows: VIP with a token plays; no
                // token goes to LoginActivity; a token, no VIP and getOpenVip true goes to
                // RechargeVipActivity; a token, no VIP and getOpenVip false still plays.
                if (position == 0){
                    Intent intent = new Intent(HomeOldChessActivity.this, PlayListActivity.class);
                    intent.putExtra("type", "gaoji");
                    intent.putExtra("title", datas.get(position).getMaterialName());
                    intent.putExtra("total_user", datas.get(position).getMaterialClickVolume());
                    intent.putExtra("image_url", datas.get(position).getMaterialCover());
                    intent.putExtra("collect_count", datas.get(position).getMaterialClickVolume());
                    intent.putExtra("play_url", datas.get(position).getMaterialContent());
                    startActivity(intent);
                }else {
                    // Both login and VIP are required for this branch. A VIP flag without a token
                    // falls through to the login branch.
                    if (!MyApplication.access_token.equals("") && MyApplication.getVip()){
                        Intent intent = new Intent(HomeOldChessActivity.this, PlayListActivity.class);
                        intent.putExtra("type", "gaoji");
                        intent.putExtra("title", datas.get(position).getMaterialName());
                        intent.putExtra("total_user", datas.get(position).getMaterialClickVolume());
                        intent.putExtra("image_url", datas.get(position).getMaterialCover());
                        intent.putExtra("collect_count", datas.get(position).getMaterialClickVolume());
                        intent.putExtra("play_url", datas.get(position).getMaterialContent());
                        startActivity(intent);
                    }else if (MyApplication.access_token.equals("")){
                        Intent intent = new Intent(HomeOldChessActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }else if (!MyApplication.getVip() && MyApplication.getOpenVip()){
                        Intent intent = new Intent(HomeOldChessActivity.this, RechargeVipActivity.class);
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(HomeOldChessActivity.this, PlayListActivity.class);
                        intent.putExtra("type", "gaoji");
                        intent.putExtra("title", datas.get(position).getMaterialName());
                        intent.putExtra("total_user", datas.get(position).getMaterialClickVolume());
                        intent.putExtra("image_url", datas.get(position).getMaterialCover());
                        intent.putExtra("collect_count", datas.get(position).getMaterialClickVolume());
                        intent.putExtra("play_url", datas.get(position).getMaterialContent());
                        startActivity(intent);
                    }
                }
            }
        });

    }

    /**
     * Fires both requests without waiting. The list request limits the count with materialQuantity
     * and picks the set with scenesAbbreviation, which also becomes the "type" extra on tap.
     */
    private void refresh() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", "pr");
        map.put("materialQuantity", "6");
        map.put("scenesAbbreviation", "gaoji");
        mPresenter.getOfficeMoreList(map);

        HashMap<String, Object> map1 = new HashMap<>();
        // The token is sent as held in MyApplication, including when the user has not logged in.
        map1.put("app_sso_token",MyApplication.access_token);
        mPresenter.getUserInformationInfo(map1);
    }

    /**
     * Bound through the binding class's debounced listener on the back button.
     */
    @OnClick(R.id.iv_back)
    public void clickBack() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_old_chess;
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void returnOfficeList(BaseWordListBean baseWordListBean) {

    }

    @Override
    public void returnOfficeCenterList(BaseWordListBean baseWordListBean) {

    }

    @Override
    public void returnOfficeListBottom(BaseWordListBean baseWordListBean) {

    }

    @Override
    public void returnOfficeMoreList(BaseWordListBean baseWordListBean) {
        // Non-"200" responses are ignored, so the previous rows stay on screen and positions used
        // by the tap handler stay valid for them.
        if (baseWordListBean.getCode().equals("200")){
            datas.clear();
            datas.addAll(baseWordListBean.getData());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void returnOfficeBottomList(BaseWordListBean baseWordListBean) {

    }

    @Override
    public void returnPhotoTextList(BaseWordListBean baseWordListBean) {

    }

    @Override
    public void returnImageList(BaseWordListBean baseWordListBean) {

    }

    @Override
    public void returnUserInformationInfo(BaseDataListBean baseDataListBean) {

    }
}
