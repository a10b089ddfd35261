/*
 * Plays one material. The first one comes from the intent extras, and each tap on a list item goes
 * through open, which checks login and VIP before calling play. play swaps the video, writes a
 * fresh history row and refreshes the collect icon, and toggleCollect adds or removes the
 * collected row for the same title. Four presenter requests fill the scene list, the suggestion
 * grid, the scene header and the member flag, and each answer lands in its own return method. rows
 * and toggleCollect read playing, so play must run before either of them.
 */
package com.draderix.predit.ui.main.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.draderix.predit.R;
import com.draderix.predit.bean.BaseDataListBean;
import com.draderix.predit.bean.BaseTextBean;
import com.draderix.predit.bean.BaseWordListBean;
import com.draderix.predit.bean.OfficeDataBean;
import com.draderix.predit.database.greenDao.db.BaseTextBeanDao;
import com.draderix.predit.global.MyApplication;
import com.draderix.predit.ui.main.adapter.CollegeAdapter;
import com.draderix.predit.ui.main.adapter.HomeHotVideoAdapter;
import com.draderix.predit.ui.main.contract.OfficeMoreContract;
import com.draderix.predit.ui.main.model.OfficeMoreModel;
import com.draderix.predit.ui.main.presenter.OfficeMorePresenter;
import com.draderix.predit.ui.mine.activity.LoginActivity;
import com.draderix.predit.ui.mine.activity.RechargeVipActivity;
import com.jaydenxiao.common.base.BaseActivity;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Plays a material of a scene ("type"), lists the scene's other materials and a few suggestions,
 * shows the scene's details, records the play in the history and toggles it as collected.
 */
public class PlayListActivity extends BaseActivity<OfficeMorePresenter, OfficeMoreModel> implements OfficeMoreContract.View {
    /**
     * PlayListActivity_ViewBinding assigns these fields, which is why they are package-private.
     * They are null after unbind.
     */
    RecyclerView rvRectangle;
    RecyclerView rvList;
    TextView tvTitleName;
    TextView tvUser;
    TextView tvTitle;
    TextView tvDesc;
    TextView tvCollect;
    ImageView ivCollect;
    NiceVideoPlayer mNiceVideoPlayer;

    /**
     * The adapters hold these lists, so answers clear and refill them in place instead of
     * replacing them.
     */
    private final List<OfficeDataBean> datas = new ArrayList<>();
    private final List<OfficeDataBean> datasBottom = new ArrayList<>();
    private CollegeAdapter mAdapter;
    private CollegeAdapter mAdapterBottom;
    private BaseTextBeanDao dao;
    private String type;
    /**
     * The bean now playing. rows and toggleCollect match database rows by its title.
     */
    private BaseTextBean playing;

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_list;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Casts the Application to MyApplication, so the app must run under that class or this
        // line throws.
        dao = ((MyApplication) getApplication()).getDaoSession().getBaseTextBeanDao();
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        // The starting material is played and recorded at once, and the time of 0 is replaced
        // inside play.
        play(new BaseTextBean(null, intent.getStringExtra("title"), intent.getStringExtra("total_user"),
                intent.getStringExtra("image_url"), intent.getStringExtra("collect_count"),
                intent.getStringExtra("play_url"), type, BaseTextBean.KIND_HISTORY, 0));
        ivCollect.setOnClickListener(v -> toggleCollect());

        rvList.setLayoutManager(new LinearLayoutManager(this));
        // mAdapter is declared as CollegeAdapter but holds a HomeHotVideoAdapter, which compiles
        // only because HomeHotVideoAdapter is a CollegeAdapter.
        mAdapter = new HomeHotVideoAdapter(R.layout.item_home_hot_video, datas, this);
        mAdapter.setOnItemClickListener((adapter, view, position) -> open(datas, position));
        rvList.setAdapter(mAdapter);
        rvRectangle.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapterBottom = new CollegeAdapter(R.layout.item_word, datasBottom, this);
        mAdapterBottom.setOnItemClickListener((adapter, view, position) -> open(datasBottom, position));
        rvRectangle.setAdapter(mAdapterBottom);

        // The scene list request and the details request share this map.
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", "pr");
        map.put("scenesAbbreviation", type);
        mPresenter.getOfficeMoreList(map);
        mPresenter.getOfficeDetailsList(map);
        HashMap<String, Object> bottomMap = new HashMap<>();
        bottomMap.put("appCode", "pr");
        bottomMap.put("materialQuantity", "4");
        // Suggestions come from the fixed scene cnxh, four at a time, whatever the current type
        // is.
        bottomMap.put("scenesAbbreviation", "cnxh");
        mPresenter.getOfficeMoreBottomList(bottomMap);
        HashMap<String, Object> userMap = new HashMap<>();
        // The token is sent even while it is "" (logged out). The answer only updates
        // MyApplication.isVip.
        userMap.put("app_sso_token", MyApplication.access_token);
        mPresenter.getUserInformationInfo(userMap);
    }

    /** The same gate as the other lists: item 0 is free, the rest need a login and, while VIP purchase is open, VIP. */
    private void open(List<OfficeDataBean> list, int position) {
        // Position 0 is always free. At position 2, a logged-out user is sent to LoginActivity. A
        // logged-in user who is not VIP is sent to RechargeVipActivity while openVip is 1, and
        // with openVip 0 the material plays.
        if (position != 0 && MyApplication.access_token.equals("")) {
            startActivity(new Intent(this, LoginActivity.class));
        } else if (position != 0 && !MyApplication.getVip() && MyApplication.getOpenVip()) {
            startActivity(new Intent(this, RechargeVipActivity.class));
        } else {
            OfficeDataBean item = list.get(position);
            // The click volume fills both the user count and the collect count on screen.
            play(new BaseTextBean(null, item.getMaterialName(), item.getMaterialClickVolume(), item.getMaterialCover(),
                    item.getMaterialClickVolume(), item.getMaterialContent(), type, BaseTextBean.KIND_HISTORY, 0));
        }
    }

    /** Shows and plays the material, and records it as the newest history row. */
    private void play(BaseTextBean item) {
        playing = item;
        tvTitleName.setText(item.getTitle());
        tvUser.setText(item.getTotalUser());
        tvCollect.setText(item.getCollectCount());
        // The current video is released before setUp so the old stream does not keep playing.
        mNiceVideoPlayer.release();
        mNiceVideoPlayer.setUp(item.getPlayUrl(), null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(item.getTitle());
        Glide.with(this).load(item.getImageUrl()).into(controller.imageView());
        mNiceVideoPlayer.setController(controller);
        mNiceVideoPlayer.start();

        // Earlier history rows with this title are deleted first, so replaying a material moves it
        // to the newest row instead of adding a duplicate. rows reads playing, which was set
        // above.
        dao.deleteInTx(rows(BaseTextBean.KIND_HISTORY));
        item.setTime(System.currentTimeMillis());
        // insert writes the generated id back into item, so playing now has a key.
        dao.insert(item);
        // The icon shows whether a collected row with this title exists.
        ivCollect.setSelected(!rows(BaseTextBean.KIND_COLLECT).isEmpty());
    }

    private List<BaseTextBean> rows(int kind) {
        // Both conditions must hold. Matching is by title, so two materials with the same title
        // share their history and collected state.
        return dao.queryBuilder().where(BaseTextBeanDao.Properties.Kind.eq(kind),
                BaseTextBeanDao.Properties.Title.eq(playing.getTitle())).list();
    }

    private void toggleCollect() {
        List<BaseTextBean> collected = rows(BaseTextBean.KIND_COLLECT);
        if (collected.isEmpty()) {
            dao.insert(new BaseTextBean(null, playing.getTitle(), playing.getTotalUser(), playing.getImageUrl(),
                    playing.getCollectCount(), playing.getPlayUrl(), playing.getType(), BaseTextBean.KIND_COLLECT,
                    System.currentTimeMillis()));
        } else {
            dao.deleteInTx(collected);
        }
        // collected holds the state from before the toggle. An empty list means a row was just
        // added, so the icon turns selected.
        ivCollect.setSelected(collected.isEmpty());
    }

    public void back() {
        finish();
    }

    @Override
    public void returnOfficeMoreList(BaseWordListBean bean) {
        // Any other code leaves the list as it was.
        if (bean.getCode().equals("200")) {
            datas.clear();
            datas.addAll(bean.getData());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getOfficeMoreBottomList(BaseWordListBean bean) {
        if (bean.getCode().equals("200")) {
            datasBottom.clear();
            datasBottom.addAll(bean.getData());
            mAdapterBottom.notifyDataSetChanged();
        }
    }

    @Override
    public void returnOfficeDetailsList(BaseWordListBean bean) {
        // The header takes the first item's name and description. An empty list leaves the header
        // unchanged.
        if (bean.getCode().equals("200") && !bean.getData().isEmpty()) {
            tvTitle.setText(bean.getData().get(0).getMaterialName());
            tvDesc.setText(bean.getData().get(0).getMaterialDesc());
        }
    }

    @Override
    public void returnUserInformationInfo(BaseDataListBean bean) {
        if (bean.getCode().equals("200")) {
            // Only a "200" answer changes the shared flag, and open reads it for later taps.
            MyApplication.isVip = bean.getData().getMemberFlag() == 1 ? 1 : 0;
        }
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

    @Override
    protected void onDestroy() {
        // The player is released before the activity is destroyed, so playback stops with the
        // screen.
        mNiceVideoPlayer.release();
        super.onDestroy();
    }
}
