/*
 * Shows a two-column grid of video materials and opens PlayListActivity for the item the user
 * taps. initView reads an optional "type" extra, builds the adapter and then calls refresh, which
 * asks the presenter for the list and for the user's account information. Results come back
 * through returnOfficeMoreList, which refills the shared list, and through
 * returnUserInformationInfo, which updates MyApplication.isVip. A tap on the first item always
 * plays; taps on later items are gated by login and VIP state.
 */
package com.draderix.predit.ui.main.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draderix.predit.R;
import com.draderix.predit.bean.BaseDataListBean;
import com.draderix.predit.bean.BaseWordListBean;
import com.draderix.predit.bean.OfficeDataBean;
import com.draderix.predit.global.MyApplication;
import com.draderix.predit.ui.main.adapter.CollegeAdapter;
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

public class VideoStudyActivity extends BaseActivity<OfficePresenter, OfficeModel> implements OfficeContract.View {


    @BindView(R.id.rv_activity_video_study)
    RecyclerView rvChess;


    /**
     * Handed to the adapter at creation and changed only in place by returnOfficeMoreList, so the
     * adapter and the click handler read the same items by position.
     */
    private List<OfficeDataBean> datas = new ArrayList<>();
    private CollegeAdapter mAdapter;
    private String type;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);

        // type may be absent. In that case refresh and the click handler both fall back to the
        // "jingdian" scene.
        type = getIntent().getStringExtra("type");

        // Must come before refresh, since returnOfficeMoreList calls
        // mAdapter.notifyDataSetChanged.
        initAdapter();
        refresh();

    }

    private void initAdapter() {
        rvChess.setLayoutManager(new GridLayoutManager(this, 2));

        mAdapter = new CollegeAdapter(R.layout.item_home_hot_video, datas, this);
        rvChess.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The first item is free: it opens PlayListActivity with no login or VIP check.
                if (position == 0) {
                    Intent intent = new Intent(VideoStudyActivity.this, PlayListActivity.class);
                    if (type != null) {
                        intent.putExtra("type", type);
                    } else
                        intent.putExtra("type", "jingdian");
                    intent.putExtra("title", datas.get(position).getMaterialName());
                    // getMaterialClickVolume is sent twice, as both "total_user" and
                    // "collect_count".
                    intent.putExtra("total_user", datas.get(position).getMaterialClickVolume());
                    intent.putExtra("image_url", datas.get(position).getMaterialCover());
                    intent.putExtra("collect_count", datas.get(position).getMaterialClickVolume());
                    intent.putExtra("play_url", datas.get(position).getMaterialContent());
                    startActivity(intent);

                } else {

                    // A non-empty token together with VIP status plays at once.
                    if (MyApplication.access_token.equals("") ==false && MyApplication.getVip()) {
                        Intent intent = new Intent(VideoStudyActivity.this, PlayListActivity.class);
                        if (type != null) {
                            intent.putExtra("type", type);
                        } else
                            intent.putExtra("type", "jingdian");
                        intent.putExtra("title", datas.get(position).getMaterialName());
                        intent.putExtra("total_user", datas.get(position).getMaterialClickVolume());
                        intent.putExtra("image_url", datas.get(position).getMaterialCover());
                        intent.putExtra("collect_count", datas.get(position).getMaterialClickVolume());
                        intent.putExtra("play_url", datas.get(position).getMaterialContent());
                        startActivity(intent);

                    } else if (MyApplication.access_token.equals("")) {
                        startActivity(new Intent(VideoStudyActivity.this, LoginActivity.class));
                    } else if (MyApplication.getVip() == false && MyApplication.getOpenVip()) {
                        startActivity(new Intent(VideoStudyActivity.this, RechargeVipActivity.class));
                    } else {
                        Intent intent = new Intent(VideoStudyActivity.this, PlayListActivity.class);
                        if (type != null) {
                            intent.putExtra("type", type);
                        } else
                            intent.putExtra("type", "jingdian");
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


    private void refresh() {
        // The scene sent is the type extra when present and "jingdian" otherwise, matching the
        // type that the click handler puts into each intent.
        if (type != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("appCode", "pr");
            map.put("materialType", "02");
            map.put("scenesAbbreviation", type);
            mPresenter.getOfficeMoreList(map);
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("appCode", "pr");
            map.put("materialType", "02");
            // Used when no type was passed; the click handler then sends the same scene as type.
            map.put("scenesAbbreviation", "jingdian");
            mPresenter.getOfficeMoreList(map);
        }

        // Sent whatever the type, so the VIP flag is refreshed each time the screen loads.
        HashMap<String, Object> map = new HashMap<>();
        map.put("app_sso_token", MyApplication.access_token);
        mPresenter.getUserInformationInfo(map);
    }

    @OnClick(R.id.iv_back)
    public void clickBack() {
        finish();
    }


    @Override
    public void showErrorTip(String msg) {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_video_study;
    }




    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void returnImageList(BaseWordListBean dataBean) {

    }

    @Override
    public void returnOfficeList(BaseWordListBean dataBean) {

    }

    @Override
    public void returnOfficeListBottom(BaseWordListBean dataBean) {

    }


    @Override
    public void returnOfficeCenterList(BaseWordListBean dataBean) {

    }

    @Override
    public void returnOfficeBottomList(BaseWordListBean dataBean) {

    }

    @Override
    public void returnPhotoTextList(BaseWordListBean dataBean) {

    }

    @Override
    public void returnOfficeMoreList(BaseWordListBean dataBean) {
        // Any code other than "200" leaves the current list and the adapter untouched.
        if (dataBean.getCode().equals("200")) {
            // Clearing first keeps a repeated response from appending duplicates.
            datas.clear();
            datas.addAll(dataBean.getData());
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void returnUserInformationInfo(BaseDataListBean dataBean) {
        if (dataBean.getCode().equals("200")) {
            // memberFlag 1 sets isVip to 1, and any other value sets it to 0; a response that is
            // not "200" leaves isVip unchanged.
            if (dataBean.getData().getMemberFlag() == 1) {
                MyApplication.isVip = 1;
            } else {
                MyApplication.isVip = 0;
            }
        }
    }

}
