/*
 * Lists photo-text materials fetched for a fixed app and scene code and gates opening them.
 * refresh asks OfficePresenter for the list, returnPhotoTextList fills the shared datas list
 * behind CollegeCenterBottomAdapter, and the item click handler decides from MyApplication's
 * static access_token and VIP flags whether to open WebDetailsActivity, LoginActivity or
 * RechargeVipActivity. queryUser separately loads every stored BaseTextBean from the greenDAO
 * session into two lists.
 */
package com.draderix.predit.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draderix.predit.R;
import com.draderix.predit.bean.BaseDataListBean;
import com.draderix.predit.bean.BaseTextBean;
import com.draderix.predit.bean.BaseWordListBean;
import com.draderix.predit.bean.OfficeDataBean;
import com.draderix.predit.database.greenDao.db.DaoSession;
import com.draderix.predit.global.MyApplication;
import com.draderix.predit.ui.main.adapter.CollegeCenterBottomAdapter;
import com.draderix.predit.ui.main.contract.OfficeContract;
import com.draderix.predit.ui.main.fragment.HistoryFragment;
import com.draderix.predit.ui.main.model.OfficeModel;
import com.draderix.predit.ui.main.presenter.OfficePresenter;
import com.draderix.predit.ui.mine.activity.LoginActivity;
import com.draderix.predit.ui.mine.activity.RechargeVipActivity;
import com.draderix.predit.utils.StatusBarUtil;
import com.jaydenxiao.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChessPhotoTextActivity extends BaseActivity<OfficePresenter, OfficeModel> implements OfficeContract.View {

    public static final String TAG = HistoryFragment.class.getSimpleName();
    /**
     * Filled by queryUser with every BaseTextBean row; listRightCopy receives the same elements
     * right after.
     */
    List<BaseTextBean> listRight = new ArrayList<>();
    List<BaseTextBean> listRightCopy = new ArrayList<>();
    @BindView(R.id.rv_sort_right)
    RecyclerView rvSortRight;
    private Context mContext;
    private CollegeCenterBottomAdapter mAdapter;
    /**
     * Shared with the adapter, so contents refilled in returnPhotoTextList appear after
     * notifyDataSetChanged.
     */
    private List<OfficeDataBean> datas = new ArrayList<>();

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @OnClick(R.id.iv_back)
    public void clickBack() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chess_photo_text;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Request parameters are fixed, so every call asks for the same list; the result returns in
     * returnPhotoTextList.
     */
    private void refresh() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", "pr");
        map.put("scenesAbbreviation", "cnxh");
        mPresenter.getPhotoTextList(map);
    }

    /**
     * 查询本地数据库
     */
    public void queryUser() {
        // Both lists are cleared first so that repeated calls do not append duplicate rows.
        listRight.clear();
        listRightCopy.clear();
        final MyApplication application = (MyApplication) getApplication();
        // The DaoSession comes from the application object, so the cast assumes MyApplication is
        // the app's Application class.
        DaoSession daoSession = application.getDaoSession();
        listRight.addAll(daoSession.loadAll(BaseTextBean.class));
        listRightCopy.addAll(listRight);
    }


    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        mContext = this;
        rvSortRight.setLayoutManager(new LinearLayoutManager(this));
        // Not attached to the parent; the adapter shows it while datas has no rows.
        final View view = getLayoutInflater().inflate(R.layout.recycler_file_empty_layout_white, (ViewGroup) rvSortRight.getParent(), false);
        mAdapter = new CollegeCenterBottomAdapter(R.layout.item_word, datas, this);
        rvSortRight.setAdapter(mAdapter);
        mAdapter.setEmptyView(view);
        refresh();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The first row always opens, whatever the login or VIP state.
                if (i == 0) {
                    Intent intent = new Intent(ChessPhotoTextActivity.this, WebDetailsActivity.class);
                    intent.putExtra("url", datas.get(i).getMaterialPreview());
                    intent.putExtra("title", datas.get(i).getMaterialName());
                    startActivity(intent);
                } else {
                    // Signed-in VIP users open any row.
                    if (!MyApplication.access_token.equals("") && MyApplication.getVip()) {
                        Intent intent = new Intent(ChessPhotoTextActivity.this, WebDetailsActivity.class);
                        intent.putExtra("url", datas.get(i).getMaterialPreview());
                        intent.putExtra("title", datas.get(i).getMaterialName());
                        startActivity(intent);
                    } else {
                        // With an empty access_token, every row after the first leads to
                        // LoginActivity instead.
                        if (MyApplication.access_token.equals("")) {
                            startActivity(new Intent(ChessPhotoTextActivity.this, LoginActivity.class));
                        } else if (!MyApplication.getVip() && MyApplication.getOpenVip()) {
                            startActivity(new Intent(ChessPhotoTextActivity.this, RechargeVipActivity.class));
                        } else {
                            Intent intent = new Intent(ChessPhotoTextActivity.this, WebDetailsActivity.class);
                            intent.putExtra("url", datas.get(i).getMaterialPreview());
                            intent.putExtra("title", datas.get(i).getMaterialName());
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }


    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msgStr) {

    }

    @Override
    public void returnOfficeList(BaseWordListBean indexBeanList) {

    }

    @Override
    public void returnOfficeBottomList(BaseWordListBean bean) {

    }

    @Override
    public void returnOfficeCenterList(BaseWordListBean bean) {

    }

    @Override
    public void returnOfficeListBottom(BaseWordListBean bean) {

    }

    @Override
    public void returnOfficeMoreList(BaseWordListBean bean) {

    }

    @Override
    public void returnImageList(BaseWordListBean bean) {

    }

    @Override
    public void returnPhotoTextList(BaseWordListBean bean) {
        // Only a "200" code replaces the rows; other codes keep what is shown.
        if (bean.getCode().equals("200")) {
            datas.clear();
            datas.addAll(bean.getData());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void returnUserInformationInfo(BaseDataListBean bean) {

    }
}
