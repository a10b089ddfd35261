/*
 * Shows a list of photo-text entries whose category comes from the "type" intent extra. initView
 * sets the title, normalises type, and calls refresh, which asks OfficePresenter for the list. The
 * result comes back through returnPhotoTextList, which refills the shared datas list shown by
 * PhotoTextAdapter. Tapping a row opens WebDetailsActivity with that entry's preview URL and name.
 */
package com.draderix.predit.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draderix.predit.R;
import com.draderix.predit.bean.BaseDataListBean;
import com.draderix.predit.bean.BaseWordListBean;
import com.draderix.predit.bean.OfficeDataBean;
import com.draderix.predit.ui.main.adapter.PhotoTextAdapter;
import com.draderix.predit.ui.main.contract.OfficeContract;
import com.draderix.predit.ui.main.model.OfficeModel;
import com.draderix.predit.ui.main.presenter.OfficePresenter;
import com.draderix.predit.utils.StatusBarUtil;
import com.jaydenxiao.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChessH5ListActivity extends BaseActivity<OfficePresenter, OfficeModel> implements OfficeContract.View {

    @BindView(R.id.tv_activity_chess_h5_list_title)
    TextView tvTitle;
    @BindView(R.id.rv_activity_chess_h5_list)
    RecyclerView rvSortRight;
    private Context mContext;
    private LinearLayoutManager mLinearLayoutManager;
    private PhotoTextAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, so changing its contents and notifying the
     * adapter is enough to redraw the rows.
     */
    private List<OfficeDataBean> datas = new ArrayList<>();
    /**
     * Holds only "1" or "2" after initView, and is sent as the request parameter.
     */
    private String type;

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
        return R.layout.activity_chess_h5_list;
    }


    /**
     * Sends type as the only request parameter; the answer arrives asynchronously in
     * returnPhotoTextList.
     */
    private void refresh() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        mPresenter.getPhotoTextList(map);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        rvSortRight.setLayoutManager(mLinearLayoutManager);
        // Inflated with the RecyclerView's parent only for layout parameters and not attached; the
        // adapter shows it while datas is empty.
        final View view = getLayoutInflater().inflate(R.layout.recycler_file_empty_layout_white, (ViewGroup) rvSortRight.getParent(), false);
        mAdapter = new PhotoTextAdapter(R.layout.item_word, datas, this);
        rvSortRight.setAdapter(mAdapter);
        mAdapter.setEmptyView(view);
        type = getIntent().getStringExtra("type");
        // Any value other than "2" falls into the second branch, so for example an extra of "5"
        // shows the second title and requests type "1".
        if (type.equals("2")) {
            tvTitle.setText("象棋技巧图文精解");
            type = "2";
        } else {
            tvTitle.setText("精选图文教程");
            type = "1";
        }
        // Must come after type is set, since refresh reads it.
        refresh();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override

            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

                Intent intent = new Intent(ChessH5ListActivity.this, WebDetailsActivity.class);
                // Position i indexes datas directly, because the adapter shows that same list in
                // order.
                intent.putExtra("url", datas.get(i).getMaterialPreview());
                intent.putExtra("title", datas.get(i).getMaterialName());
                startActivity(intent);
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
        // Only code "200" replaces the rows; any other code leaves the current list on screen
        // unchanged.
        if (bean.getCode().equals("200")) {
            // Clearing and refilling keeps the list object the adapter holds, instead of replacing
            // it.
            datas.clear();
            datas.addAll(bean.getData());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void returnUserInformationInfo(BaseDataListBean bean) {
    }
}
