/*
 * Builds the home screen: an auto-playing image banner and two two-column grids of study
 * materials, the top one for the "chushi" scene and the bottom one for "jingdian". Setup asks the
 * presenter for membership info and both material lists, and the replies come back through the
 * return* callbacks, which refill the lists the two CollegeAdapter instances already hold. Tapping
 * a grid item opens PlayListActivity, LoginActivity or RechargeVipActivity, chosen from the item
 * position, the login token and the VIP flags in MyApplication. When ads are enabled and the user
 * isn't VIP, a full-screen video ad is loaded and shown once cached.
 */
package com.draderix.predit.ui.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draderix.predit.R;
import com.draderix.predit.bean.BaseDataListBean;
import com.draderix.predit.bean.BaseWordListBean;
import com.draderix.predit.bean.OfficeDataBean;
import com.draderix.predit.global.MyApplication;
import com.draderix.predit.global.TTAdManagerHolder;
import com.draderix.predit.ui.main.activity.PlayListActivity;
import com.draderix.predit.ui.main.activity.VideoStudyActivity;
import com.draderix.predit.ui.main.adapter.CollegeAdapter;
import com.draderix.predit.ui.main.contract.OfficeContract;
import com.draderix.predit.ui.main.model.OfficeModel;
import com.draderix.predit.ui.main.presenter.OfficePresenter;
import com.draderix.predit.ui.mine.activity.LoginActivity;
import com.draderix.predit.ui.mine.activity.RechargeVipActivity;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainFragment extends BaseFragment<OfficePresenter, OfficeModel> implements OfficeContract.View {
    /**
     * Log tag used by the ad callbacks below.
     */
    public static final String TAG = MainFragment.class.getSimpleName();
    /**
     * These three views are filled in by MainFragment_ViewBinding. They stay null until its
     * constructor runs and are set back to null by unbind.
     */
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.rv_fragment_word)
    RecyclerView rvWord;
    @BindView(R.id.rv_fragment_first)
    RecyclerView rvFirst;

    /**
     * Backing list for the top grid. mAdapter is given this same instance, so returnOfficeList
     * refills it in place with clear and addAll rather than assigning a new list, and the click
     * handler reads it by adapter position.
     */
    private List<OfficeDataBean> datas = new ArrayList<>();
    /**
     * Backing list for the bottom grid, shared with mAdapterBottom under the same in-place refill
     * rule as datas.
     */
    private List<OfficeDataBean> datasBottom = new ArrayList<>();
    private CollegeAdapter mAdapter;
    private CollegeAdapter mAdapterBottom;
    /**
     * Each entry packs three tab-separated fields: a drawable name written as text, a title and a
     * page address.
     */
    private List<String> dataBannerList = new ArrayList<>();
    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .dontAnimate()
            .centerCrop()
            .fitCenter();
    @Override
    public void initPresenter() {
        // Registers this fragment as the view and mModel as the data source, so presenter results
        // arrive through the return* methods below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_main;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 with an OK result shows a toast; every other result is ignored.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                ToastUitl.showShort("麻烦请选择正确的PR工程文件");
            } else {
                ToastUitl.showShort("用户未选择文件退出");
            }
        }
    }

    @Override
    protected void initView() {
        // The banner, both grids and their adapters are built before any request is sent, so
        // mAdapter and mAdapterBottom already exist when returnOfficeList and
        // returnOfficeListBottom fire.
        initBannerData();
        HashMap<String,Object> userInformationMap = new HashMap<>();
        // An empty token is sent as it is. Only a "200" reply to this request changes the VIP
        // flag, in returnUserInformationInfo.
        userInformationMap.put("app_sso_token",MyApplication.access_token);
        mPresenter.getUserInformationInfo(userInformationMap);
        // Top-grid request: quantity "4", material type "02", scene "chushi". The reply arrives in
        // returnOfficeList.
        HashMap<String,Object> officeMap = new HashMap<>();
        officeMap.put("appCode","pr");
        officeMap.put("materialQuantity","4");
        officeMap.put("materialType","02");
        officeMap.put("scenesAbbreviation","chushi");
        mPresenter.getOfficeList(officeMap);
        // Bottom-grid request: quantity "6", scene "jingdian" and no materialType key. The reply
        // arrives in returnOfficeListBottom.
        HashMap<String,Object> officeMapBottom = new HashMap<>();
        officeMapBottom.put("appCode","pr");
        officeMapBottom.put("materialQuantity","6");
        officeMapBottom.put("scenesAbbreviation","jingdian");
        mPresenter.getOfficeListBottom(officeMapBottom);

        // The VIP flag read here is whatever MyApplication holds right now, which may predate the
        // reply to the membership request just sent.
        if (MyApplication.getAdOpen()) {
            if (!MyApplication.getVip()){
                loadDialogAd();
            }
        }
    }

    private void initRefreshLayout() {

    }

    /**
     * Repeats the three requests from initView without rebuilding the banner, grids or adapters,
     * so it must only run after initView has built them.
     */
    private void refresh() {
        HashMap<String,Object> userInformationMap = new HashMap<>();
        userInformationMap.put("app_sso_token",MyApplication.access_token);
        mPresenter.getUserInformationInfo(userInformationMap);
        HashMap<String,Object> officeMap = new HashMap<>();
        officeMap.put("appCode","pr");
        officeMap.put("materialQuantity","4");
        officeMap.put("materialType","02");
        officeMap.put("scenesAbbreviation","chushi");
        mPresenter.getOfficeList(officeMap);
        HashMap<String,Object> officeMapBottom = new HashMap<>();
        officeMapBottom.put("appCode","pr");
        officeMapBottom.put("materialQuantity","6");
        officeMapBottom.put("scenesAbbreviation","jingdian");
        mPresenter.getOfficeListBottom(officeMapBottom);
    }

    /**
     * Sets up the banner from three local drawables, then builds both grids with their adapters
     * and their position-based click rules.
     */
    private void initBannerData(){
        List<Integer> list_path = new ArrayList<>();
        list_path.add(R.drawable.icon_banner_word_one);
        list_path.add(R.drawable.icon_banner_word_two);
        list_path.add(R.drawable.icon_banner_word_three);

        // The banner passes each entry of list_path, a drawable resource id, to this loader. Glide
        // is bound to the application context, so the load is not tied to this fragment's
        // lifecycle.
        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context.getApplicationContext()).load(path).into(imageView);
            }
        });

        // Pages advance every 3000 ms. setImages must come before start, which builds the pages
        // from those images.
        mBanner.setDelayTime(3000);
        mBanner.isAutoPlay(true);
        mBanner.setIndicatorGravity(6);
        mBanner.setImages(list_path).start();

        dataBannerList.add("R.drawable.icon_banner_ppt_one" + "\t"+"Word高效办公 怎么少得了这几技巧"+"\t"+
                "http://203.0.113.10/statichtml/wordhtml/Word高效办公 怎么少得了这几技巧！_Word联盟.html");
        dataBannerList.add("R.drawable.icon_banner_ppt_two" + "\t"+"办公必备技巧 Word打印技巧大全"+"\t"+
                "http://203.0.113.10/statichtml/wordhtml/办公必备技巧 Word打印技巧大全_Word联盟.html");
        dataBannerList.add("R.drawable.icon_banner_ppt_three" + "\t"+"用Word排版出高大上商务汇报封面模板"+"\t"+
                "http://203.0.113.10/statichtml/wordhtml/简单几步，教你用Word排版出高大上商务汇报封面模板_Word联盟.html");

        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });

        // Both grids use two columns with vertical scrolling and nested scrolling turned off, so
        // each grid lays out all of its rows and leaves scrolling to the layout around it.
        rvWord.setHasFixedSize(true);
        rvWord.setNestedScrollingEnabled(false);
        rvWord.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // datas is still empty at this point, so the top grid starts blank until returnOfficeList
        // fills it.
        mAdapter = new CollegeAdapter(R.layout.item_word, datas,getActivity());
        rvWord.setAdapter(mAdapter);

        rvFirst.setHasFixedSize(true);
        rvFirst.setNestedScrollingEnabled(false);
        rvFirst.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The bottom grid uses the item_home_bottom_video row layout and likewise starts empty
        // until returnOfficeListBottom fills datasBottom.
        mAdapterBottom = new CollegeAdapter(R.layout.item_home_bottom_video, datasBottom,getActivity());
        rvFirst.setAdapter(mAdapterBottom);
        // The first item is free; the others need a logged-in VIP when VIP purchase is enabled
        mAdapterBottom.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == 0){
                    // "total_user" and "collect_count" both carry getMaterialClickVolume(), and
                    // "play_url" carries the material content.
                    Intent intent = new Intent(getActivity(), PlayListActivity.class);
                    intent.putExtra("type","jingdian");
                    intent.putExtra("title",datasBottom.get(position).getMaterialName());
                    intent.putExtra("total_user",datasBottom.get(position).getMaterialClickVolume());
                    intent.putExtra("image_url",datasBottom.get(position).getMaterialCover());
                    intent.putExtra("collect_count",datasBottom.get(position).getMaterialClickVolume());
                    intent.putExtra("play_url",datasBottom.get(position).getMaterialContent());
                    startActivity(intent);
                }else {
                    // Example: tapping position 2 with a token and VIP plays the item. With an
                    // empty token it opens LoginActivity. With a token but no VIP it opens
                    // RechargeVipActivity when getOpenVip() is true, and plays the item when it is
                    // false.
                    if (!MyApplication.access_token.equals("")&&MyApplication.getVip()){
                        Intent intent = new Intent(getActivity(), PlayListActivity.class);
                        intent.putExtra("type","jingdian");
                        intent.putExtra("title",datasBottom.get(position).getMaterialName());
                        intent.putExtra("total_user",datasBottom.get(position).getMaterialClickVolume());
                        intent.putExtra("image_url",datasBottom.get(position).getMaterialCover());
                        intent.putExtra("collect_count",datasBottom.get(position).getMaterialClickVolume());
                        intent.putExtra("play_url",datasBottom.get(position).getMaterialContent());
                        startActivity(intent);
                    }else {
                        if (MyApplication.access_token.equals("")){
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }else {
                            // This branch is reached only with a non-empty token and no VIP, so
                            // getOpenVip() alone decides between the recharge screen and playing
                            // the item.
                            if (!MyApplication.getVip() && MyApplication.getOpenVip()){
                                startActivity(new Intent(getActivity(), RechargeVipActivity.class));
                            }else {
                                Intent intent = new Intent(getActivity(), PlayListActivity.class);
                                intent.putExtra("type","jingdian");
                                intent.putExtra("title",datasBottom.get(position).getMaterialName());
                                intent.putExtra("total_user",datasBottom.get(position).getMaterialClickVolume());
                                intent.putExtra("image_url",datasBottom.get(position).getMaterialCover());
                                intent.putExtra("collect_count",datasBottom.get(position).getMaterialClickVolume());
                                intent.putExtra("play_url",datasBottom.get(position).getMaterialContent());
                                startActivity(intent);
                            }
                        }
                    }
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same gating as the bottom grid, but over datas, with type "chushi".
                if (position == 0){
                    Intent intent = new Intent(getActivity(), PlayListActivity.class);
                    intent.putExtra("type","chushi");
                    intent.putExtra("title",datas.get(position).getMaterialName());
                    intent.putExtra("total_user",datas.get(position).getMaterialClickVolume());
                    intent.putExtra("image_url",datas.get(position).getMaterialCover());
                    intent.putExtra("collect_count",datas.get(position).getMaterialClickVolume());
                    intent.putExtra("play_url",datas.get(position).getMaterialContent());
                    startActivity(intent);
                }else {
                    // Token and VIP both present: the item plays with the same extras as position
                    // 0.
                    if (!MyApplication.access_token.equals("")&&MyApplication.getVip()){
                        Intent intent = new Intent(getActivity(), PlayListActivity.class);
                        intent.putExtra("type","chushi");
                        intent.putExtra("title",datas.get(position).getMaterialName());
                        intent.putExtra("total_user",datas.get(position).getMaterialClickVolume());
                        intent.putExtra("image_url",datas.get(position).getMaterialCover());
                        intent.putExtra("collect_count",datas.get(position).getMaterialClickVolume());
                        intent.putExtra("play_url",datas.get(position).getMaterialContent());
                        startActivity(intent);
                    }else {
                        if (MyApplication.access_token.equals("")){
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }else {
                            // As in the bottom grid, only a logged-in user without VIP gets here,
                            // so getOpenVip() decides.
                            if (!MyApplication.getVip()&&MyApplication.getOpenVip()){
                                startActivity(new Intent(getActivity(), RechargeVipActivity.class));
                            }else {
                                Intent intent = new Intent(getActivity(), PlayListActivity.class);
                                intent.putExtra("type","chushi");
                                intent.putExtra("title",datas.get(position).getMaterialName());
                                intent.putExtra("total_user",datas.get(position).getMaterialClickVolume());
                                intent.putExtra("image_url",datas.get(position).getMaterialCover());
                                intent.putExtra("collect_count",datas.get(position).getMaterialClickVolume());
                                intent.putExtra("play_url",datas.get(position).getMaterialContent());
                                startActivity(intent);
                            }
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
    public void showErrorTip(String msg) {
        // Presenter errors only show a short toast, and both grids keep whatever they showed
        // before.
        ToastUitl.showShort(msg);
    }

    @Override
    public void returnOfficeList(BaseWordListBean bean) {
        // Any code other than "200" leaves datas and the grid untouched. A success replaces the
        // whole list instead of appending to it, so repeated refreshes do not duplicate items.
        if (bean.getCode().equals("200")){
            datas.clear();
            datas.addAll(bean.getData());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void returnOfficeListBottom(BaseWordListBean bean) {
        // Same replace-on-"200" rule, applied to the bottom grid.
        if (bean.getCode().equals("200")){
            datasBottom.clear();
            datasBottom.addAll(bean.getData());
            mAdapterBottom.notifyDataSetChanged();
        }
    }

    @Override
    public void returnUserInformationInfo(BaseDataListBean bean) {
        // Only a "200" reply touches MyApplication.isVip: memberFlag 1 sets it to 1 and any other
        // value sets it to 0, while a failed reply keeps the previous value.
        if (bean.getCode().equals("200")){
            if (bean.getData().getMemberFlag() == 1){
                MyApplication.isVip = 1;
            }else {
                MyApplication.isVip = 0;
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again re-runs refresh, which depends on initView having already built
        // the adapters.
        if (hidden == false) {
            refresh();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Asks for membership again each time the fragment starts, so returnUserInformationInfo
        // can update the VIP flag after the user comes back from login or recharge.
        HashMap<String,Object> userInformationMap = new HashMap<>();
        userInformationMap.put("app_sso_token",MyApplication.access_token);
        mPresenter.getUserInformationInfo(userInformationMap);
    }

    /**
     * Left empty: this screen acts only on the office-list, bottom-list and user-info replies.
     */
    @Override
    public void returnImageList(BaseWordListBean bean) {

    }

    @Override
    public void returnOfficeMoreList(BaseWordListBean bean) {

    }

    @Override
    public void returnOfficeBottomList(BaseWordListBean bean) {

    }

    @Override
    public void returnPhotoTextList(BaseWordListBean bean) {

    }

    @Override
    public void returnOfficeCenterList(BaseWordListBean bean) {

    }

    /**
     * Opens the full "chushi" video list, the same scene as the top grid, without any login or VIP
     * check.
     */
    @OnClick(R.id.ll_fragment_first_study)
    public void clickFirstStudy(){
        Intent intent = new Intent(getActivity(), VideoStudyActivity.class);
        intent.putExtra("type","chushi");
        startActivity(intent);
    }

    /**
     * Opens the full "jingdian" video list, the bottom grid's scene, also without any login or VIP
     * check.
     */
    @OnClick(R.id.ll_fragment_old_study)
    public void clickOldStudy(){
        Intent intent = new Intent(getActivity(), VideoStudyActivity.class);
        intent.putExtra("type","jingdian");
        startActivity(intent);
    }


    /**
     * Ad state: mttFullVideoAd holds the loaded ad until it is shown and is then cleared.
     * mIsLoaded turns true once the video is cached, and mHasShowDownloadActive records whether
     * download progress has been seen.
     */
    private TTAdNative mTTAdNative;
    private boolean mIsLoaded;
    private boolean mHasShowDownloadActive = false;
    private TTFullScreenVideoAd mttFullVideoAd;

    // Loads a full-screen video ad and shows it as soon as the video is cached
    private void loadDialogAd(){
        // Called only from initView after the ad and VIP checks. It creates the loader against the
        // host activity and asks for a vertical slot with deep-link support and a 500x500 express
        // size.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(getActivity());
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                .setExpressViewAcceptedSize(500,500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        // Loading is asynchronous. onFullScreenVideoAdLoad stores the ad and registers listeners,
        // and onFullScreenVideoCached shows it; if no ad has been stored by then, the null check
        // skips showing. onError only logs, so a failed load shows nothing.
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("",code+"    "+message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.e(TAG, "Callback --> onFullScreenVideoAdLoad");
                mttFullVideoAd = ad;
                // The ad has been received but its video is not cached yet.
                mIsLoaded = false;
                // These interaction callbacks only log show, bar click, close, completion and
                // skip; none of them changes fragment state.
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "Callback --> FullVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "Callback --> FullVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "Callback --> FullVideoAd close");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "Callback --> FullVideoAd complete");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d(TAG, "Callback --> FullVideoAd skipped");
                    }
                });
                // Applies to ads that offer an app download. It only logs progress and toggles
                // mHasShowDownloadActive: false when idle, true at the first active progress.
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
                Log.e(TAG, "Callback --> onFullScreenVideoCached");
                mIsLoaded = true;
                // The ad is shown against the current activity in the GAME_GIFT_BONUS scene, and
                // then the reference is dropped, so a repeated cached callback finds null and
                // cannot show it a second time.
                if (mttFullVideoAd != null && mIsLoaded) {
                    mttFullVideoAd.showFullScreenVideoAd(getActivity(), TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    mttFullVideoAd = null;
                }
            }
        });
    }

}
