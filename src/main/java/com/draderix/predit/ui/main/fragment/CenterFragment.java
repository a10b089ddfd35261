/*
 * Shows three material lists in one fragment and gates opening their items behind login and VIP
 * state. refresh sends three OfficeContract requests that differ only in materialQuantity and
 * scenesAbbreviation. returnOfficeList, returnOfficeMoreList and returnPhotoTextList refill
 * datasTop, datasCenter and datasBottom in place and notify the adapter built on that list. Item
 * clicks read the same lists by position and start PlayListActivity for the top and center lists
 * or WebDetailsActivity for the bottom list, unless the gate redirects to LoginActivity or
 * RechargeVipActivity. refresh runs from initView and again on every onStart.
 */
package com.draderix.predit.ui.main.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.draderix.predit.ui.main.activity.ChessPhotoTextActivity;
import com.draderix.predit.ui.main.activity.ContinuePrCenterActivity;
import com.draderix.predit.ui.main.activity.PlayListActivity;
import com.draderix.predit.ui.main.activity.WebDetailsActivity;
import com.draderix.predit.ui.main.adapter.CollegeCenterAdapter;
import com.draderix.predit.ui.main.adapter.CollegeCenterBottomAdapter;
import com.draderix.predit.ui.main.adapter.CollegeCenterHorizontalVideoAdapter;
import com.draderix.predit.ui.main.contract.OfficeContract;
import com.draderix.predit.ui.main.model.OfficeModel;
import com.draderix.predit.ui.main.presenter.OfficePresenter;
import com.draderix.predit.ui.mine.activity.LoginActivity;
import com.draderix.predit.ui.mine.activity.RechargeVipActivity;
import com.jaydenxiao.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Uses OfficePresenter and OfficeModel as the BaseFragment type arguments and implements
 * OfficeContract.View so the presenter can call back into it.
 */
public class CenterFragment extends BaseFragment<OfficePresenter, OfficeModel> implements OfficeContract.View {

    public static final String TAG = "CenterFragment";
    /**
     * The three RecyclerViews are assigned by CenterFragment_ViewBinding from the layout, so they
     * are null before binding and after unbind.
     */
    @BindView(R.id.rv_fragment_center_top)
    RecyclerView rvTop;
    @BindView(R.id.rv_fragment_center_center)
    RecyclerView rvCenter;
    @BindView(R.id.rv_fragment_center_bottom)
    RecyclerView rvBottom;
    /**
     * Each list is handed to its adapter at construction and is never reassigned; the return
     * callbacks clear and refill it so the adapter sees the new rows.
     */
    private List<OfficeDataBean> datasTop = new ArrayList<>();
    private List<OfficeDataBean> datasCenter = new ArrayList<>();
    private List<OfficeDataBean> datasBottom = new ArrayList<>();
    private CollegeCenterAdapter mAdapterTop;
    private CollegeCenterHorizontalVideoAdapter mAdapterCenter;
    private CollegeCenterBottomAdapter mAdapterBottom;

    /**
     * fragment_pk must contain the three RecyclerViews and both more buttons, because the binding
     * looks up all five as required views.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_pk;
    }

    @Override
    public void initPresenter() {
        // Binds this fragment as the view and mModel as the model on the presenter, matching the
        // BasePresenter<View, Model> type arguments.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // The adapters are created before refresh, so a response to these requests finds its
        // adapter already in place.
        initTopAdapter();
        initCenterAdapter();
        initBottomAdapter();

        refresh();
    }

    /**
     * Sends three independent list requests; each response fills only its own list, so the order
     * in which they complete does not matter.
     */
    private void refresh() {
        HashMap<String, Object> map = new HashMap<>();
        // All three requests share appCode pr and differ in materialQuantity, which is sent as a
        // string, and in scenesAbbreviation.
        map.put("appCode", "pr");
        map.put("materialQuantity", "2");
        map.put("scenesAbbreviation", "dashen");
        // dashen here is the same value the top grid's click handler passes as the type extra;
        // likewise, shizhan below matches the center list.
        mPresenter.getOfficeList(map);

        HashMap<String, Object> map2 = new HashMap<>();
        map2.put("appCode", "pr");
        map2.put("materialQuantity", "4");
        map2.put("scenesAbbreviation", "shizhan");
        mPresenter.getOfficeMoreList(map2);

        HashMap<String, Object> map3 = new HashMap<>();
        map3.put("appCode", "pr");
        map3.put("materialQuantity", "5");
        map3.put("scenesAbbreviation", "cnxh");
        // The bottom list's clicks pass no type extra; they open WebDetailsActivity with a url
        // instead.
        mPresenter.getPhotoTextList(map3);
    }

    @OnClick(R.id.tv_activity_more1)
    public void clickMore() {
        // Opens ContinuePrCenterActivity with no extras and, unlike item clicks, with no login or
        // VIP check.
        Intent intent = new Intent(getActivity(), ContinuePrCenterActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_activity_more2)
    public void clickMoreBottom() {
        // Works like clickMore but opens ChessPhotoTextActivity; it is also ungated.
        Intent intent = new Intent(getActivity(), ChessPhotoTextActivity.class);
        startActivity(intent);
    }

    private void initTopAdapter() {
        // A fixed size tells RecyclerView that adapter changes do not alter its own dimensions, so
        // it can skip re-measuring itself on notifyDataSetChanged.
        rvTop.setHasFixedSize(true);
        // Nested scrolling is disabled and canScrollVertically returns false below, so this grid
        // never scrolls vertically on its own.
        rvTop.setNestedScrollingEnabled(false);
        // Two columns: items at positions 0 and 1 share the first row.
        rvTop.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The adapter receives datasTop itself, which is why returnOfficeList changes that list
        // instead of replacing it.
        mAdapterTop = new CollegeCenterAdapter(R.layout.item_word_center, datasTop, getActivity());
        rvTop.setAdapter(mAdapterTop);
        mAdapterTop.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // the first item is free; the rest need login and, if VIP is enabled, a VIP account
                if (i == 0) {
                    Intent intent = new Intent(getActivity(), PlayListActivity.class);
                    // The extras carry the material's name, its cover, its content as play_url and
                    // its click volume; total_user and collect_count both receive
                    // getMaterialClickVolume.
                    intent.putExtra("type", "dashen");
                    intent.putExtra("title", datasTop.get(i).getMaterialName());
                    intent.putExtra("total_user", datasTop.get(i).getMaterialClickVolume());
                    intent.putExtra("image_url", datasTop.get(i).getMaterialCover());
                    intent.putExtra("collect_count", datasTop.get(i).getMaterialClickVolume());
                    intent.putExtra("play_url", datasTop.get(i).getMaterialContent());
                    startActivity(intent);
                } else {
                    // Gate trace for i of 1 or more: a set token with VIP opens the player; an
                    // empty token opens LoginActivity; a set token, not VIP, with getOpenVip true
                    // opens RechargeVipActivity; a set token, not VIP, with getOpenVip false falls
                    // to the last branch and opens the player.
                    if (!MyApplication.access_token.equals("") && MyApplication.getVip()) {
                        Intent intent = new Intent(getActivity(), PlayListActivity.class);
                        intent.putExtra("type", "dashen");
                        intent.putExtra("title", datasTop.get(i).getMaterialName());
                        intent.putExtra("total_user", datasTop.get(i).getMaterialClickVolume());
                        intent.putExtra("image_url", datasTop.get(i).getMaterialCover());
                        intent.putExtra("collect_count", datasTop.get(i).getMaterialClickVolume());
                        intent.putExtra("play_url", datasTop.get(i).getMaterialContent());
                        startActivity(intent);
                    } else if (MyApplication.access_token.equals("")) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    } else if (!MyApplication.getVip()&&MyApplication.getOpenVip()) {
                        Intent intent = new Intent(getActivity(), RechargeVipActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), PlayListActivity.class);
                        intent.putExtra("type", "dashen");
                        intent.putExtra("title", datasTop.get(i).getMaterialName());
                        intent.putExtra("total_user", datasTop.get(i).getMaterialClickVolume());
                        intent.putExtra("image_url", datasTop.get(i).getMaterialCover());
                        intent.putExtra("collect_count", datasTop.get(i).getMaterialClickVolume());
                        intent.putExtra("play_url", datasTop.get(i).getMaterialContent());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    private void initCenterAdapter() {
        rvCenter.setHasFixedSize(true);
        rvCenter.setNestedScrollingEnabled(false);
        // A vertical LinearLayoutManager that, like the top grid, refuses vertical scrolling.
        rvCenter.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Built over datasCenter, which returnOfficeMoreList refills in place.
        mAdapterCenter = new CollegeCenterHorizontalVideoAdapter(R.layout.item_word_center_center, datasCenter, getActivity());
        rvCenter.setAdapter(mAdapterCenter);
        mAdapterCenter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Same gate as the top grid, with type shizhan and items read from datasCenter.
                if (i == 0) {
                    Intent intent = new Intent(getActivity(), PlayListActivity.class);
                    intent.putExtra("type", "shizhan");
                    intent.putExtra("title", datasCenter.get(i).getMaterialName());
                    intent.putExtra("total_user", datasCenter.get(i).getMaterialClickVolume());
                    intent.putExtra("image_url", datasCenter.get(i).getMaterialCover());
                    intent.putExtra("collect_count", datasCenter.get(i).getMaterialClickVolume());
                    intent.putExtra("play_url", datasCenter.get(i).getMaterialContent());
                    startActivity(intent);
                } else {
                    if (!MyApplication.access_token.equals("") && MyApplication.getVip()) {
                        Intent intent = new Intent(getActivity(), PlayListActivity.class);
                        intent.putExtra("type", "shizhan");
                        intent.putExtra("title", datasCenter.get(i).getMaterialName());
                        intent.putExtra("total_user", datasCenter.get(i).getMaterialClickVolume());
                        intent.putExtra("image_url", datasCenter.get(i).getMaterialCover());
                        intent.putExtra("collect_count", datasCenter.get(i).getMaterialClickVolume());
                        intent.putExtra("play_url", datasCenter.get(i).getMaterialContent());
                        startActivity(intent);
                    } else if (MyApplication.access_token.equals("")) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    } else if (!MyApplication.getVip()&&MyApplication.getOpenVip()) {
                        Intent intent = new Intent(getActivity(), RechargeVipActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), PlayListActivity.class);
                        intent.putExtra("type", "shizhan");
                        intent.putExtra("title", datasCenter.get(i).getMaterialName());
                        intent.putExtra("total_user", datasCenter.get(i).getMaterialClickVolume());
                        intent.putExtra("image_url", datasCenter.get(i).getMaterialCover());
                        intent.putExtra("collect_count", datasCenter.get(i).getMaterialClickVolume());
                        intent.putExtra("play_url", datasCenter.get(i).getMaterialContent());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Configured like the center list, but with CollegeCenterBottomAdapter over datasBottom.
     */
    private void initBottomAdapter() {
        rvBottom.setHasFixedSize(true);
        rvBottom.setNestedScrollingEnabled(false);
        rvBottom.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mAdapterBottom = new CollegeCenterBottomAdapter(R.layout.item_word_center_bottom, datasBottom, getActivity());
        rvBottom.setAdapter(mAdapterBottom);
        mAdapterBottom.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Same gate as the other lists, except that the opened screen is
                // WebDetailsActivity, given the material preview as url and the name as title,
                // with no type extra.
                if (i == 0) {
                    Intent intent = new Intent(getActivity(), WebDetailsActivity.class);
                    intent.putExtra("url", datasBottom.get(i).getMaterialPreview());
                    intent.putExtra("title", datasBottom.get(i).getMaterialName());
                    startActivity(intent);
                } else {
                    if (!MyApplication.access_token.equals("") && MyApplication.getVip()) {
                        Intent intent = new Intent(getActivity(), WebDetailsActivity.class);
                        intent.putExtra("url", datasBottom.get(i).getMaterialPreview());
                        intent.putExtra("title", datasBottom.get(i).getMaterialName());
                        startActivity(intent);
                    } else if (MyApplication.access_token.equals("")) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    } else if (!MyApplication.getVip()&&MyApplication.getOpenVip()) {
                        Intent intent = new Intent(getActivity(), RechargeVipActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), WebDetailsActivity.class);
                        intent.putExtra("url", datasBottom.get(i).getMaterialPreview());
                        intent.putExtra("title", datasBottom.get(i).getMaterialName());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * A response whose code is not the string 200 leaves the previous top items on screen
     * unchanged.
     */
    @Override
    public void returnOfficeList(BaseWordListBean bean) {
        if (bean.getCode().equals("200")) {
            datasTop.clear();
            // Clearing before addAll makes each successful response replace the list, so repeated
            // refreshes do not duplicate items.
            datasTop.addAll(bean.getData());
            // A full notify is used because the whole list may have changed in both size and
            // content.
            mAdapterTop.notifyDataSetChanged();
        }
    }

    /**
     * Same replace-and-notify pattern, applied to the center list.
     */
    @Override
    public void returnOfficeMoreList(BaseWordListBean bean) {
        if (bean.getCode().equals("200")) {
            datasCenter.clear();
            datasCenter.addAll(bean.getData());
            mAdapterCenter.notifyDataSetChanged();
        }
    }

    /**
     * Same pattern, applied to the bottom list.
     */
    @Override
    public void returnPhotoTextList(BaseWordListBean bean) {
        if (bean.getCode().equals("200")) {
            datasBottom.clear();
            datasBottom.addAll(bean.getData());
            mAdapterBottom.notifyDataSetChanged();
        }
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
    public void returnImageList(BaseWordListBean bean) {

    }

    @Override
    public void returnUserInformationInfo(BaseDataListBean bean) {

    }

    private void initDataBottom() {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Calls refresh on every start, including after returning from activities opened by the click
     * handlers; because the callbacks clear before adding, this does not duplicate rows.
     */
    @Override
    public void onStart() {
        super.onStart();
        refresh();
    }
}
