/*
 * Both lists read the same greenDAO table, and a row's kind decides which list it lands in. Each
 * list is an in-place buffer that serves as its adapter's data and as the source for clicks, so
 * loading clears and refills it instead of replacing it. Switching tabs, clearing, resuming and
 * being unhidden all go through load, which re-queries both kinds at once. Only one RecyclerView
 * is visible at a time. The history tab is chosen in initView.
 */
package com.draderix.predit.ui.main.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draderix.predit.R;
import com.draderix.predit.bean.BaseTextBean;
import com.draderix.predit.database.greenDao.db.BaseTextBeanDao;
import com.draderix.predit.global.MyApplication;
import com.draderix.predit.ui.main.activity.PlayListActivity;
import com.jaydenxiao.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The history tab: the materials played and the materials collected, newest first, from the
 * local table. A tap plays the row again.
 */
public class HistoryFragment extends BaseFragment {
    public static final String TAG = "HistoryFragment";
    RecyclerView rvSortRight;
    RecyclerView rvSortCollectRight;
    Button btnHistory;
    Button btnCollect;

    /**
     * These must stay the same list objects: the adapters render them and the click listener
     * indexes them by position.
     */
    private final List<BaseTextBean> histories = new ArrayList<>();
    private final List<BaseTextBean> collects = new ArrayList<>();
    private BaseQuickAdapter<BaseTextBean, BaseViewHolder> historyAdapter;
    private BaseQuickAdapter<BaseTextBean, BaseViewHolder> collectAdapter;
    private BaseTextBeanDao dao;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_history;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // Needs the fragment attached, because getActivity() is cast to reach the application's
        // DaoSession.
        dao = ((MyApplication) getActivity().getApplication()).getDaoSession().getBaseTextBeanDao();
        historyAdapter = adapter(rvSortRight, histories);
        collectAdapter = adapter(rvSortCollectRight, collects);
        // Opens on the history tab. This also runs the first load, after both adapters exist.
        clickHistory();
    }

    private BaseQuickAdapter<BaseTextBean, BaseViewHolder> adapter(RecyclerView recyclerView, List<BaseTextBean> rows) {
        // Both lists share the item_word row layout and show a title and cover image.
        BaseQuickAdapter<BaseTextBean, BaseViewHolder> adapter = new BaseQuickAdapter<BaseTextBean, BaseViewHolder>(R.layout.item_word, rows) {
            @Override
            protected void convert(BaseViewHolder helper, BaseTextBean item) {
                helper.setText(R.id.tv_item_name, item.getTitle());
                Glide.with(getActivity()).load(item.getImageUrl()).into((ImageView) helper.getView(R.id.iv_item_cover));
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            // Position indexes the same list the adapter draws from, so the row opened is the row
            // that was tapped.
            BaseTextBean row = rows.get(position);
            Intent intent = new Intent(getActivity(), PlayListActivity.class);
            // Copies the row's fields into the extras that PlayListActivity is started with.
            intent.putExtra("type", row.getType());
            intent.putExtra("title", row.getTitle());
            intent.putExtra("total_user", row.getTotalUser());
            intent.putExtra("image_url", row.getImageUrl());
            intent.putExtra("collect_count", row.getCollectCount());
            intent.putExtra("play_url", row.getPlayUrl());
            startActivity(intent);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    /** Reloads both lists from the table. */
    private void load() {
        load(BaseTextBean.KIND_HISTORY, histories, historyAdapter);
        load(BaseTextBean.KIND_COLLECT, collects, collectAdapter);
    }

    private void load(int kind, List<BaseTextBean> rows, BaseQuickAdapter<BaseTextBean, BaseViewHolder> adapter) {
        rows.clear();
        // Only rows of the given kind, ordered by Time from highest to lowest: stored times 3, 1,
        // 2 come back as 3, 2, 1.
        rows.addAll(dao.queryBuilder().where(BaseTextBeanDao.Properties.Kind.eq(kind))
                .orderDesc(BaseTextBeanDao.Properties.Time).list());
        // A full refresh, because the whole list may have changed.
        adapter.notifyDataSetChanged();
    }

    public void clickHistory() {
        show(true);
    }

    public void clickCollect() {
        show(false);
    }

    private void show(boolean history) {
        // Exactly one of the two lists is visible, and the button states match it.
        rvSortRight.setVisibility(history ? View.VISIBLE : View.GONE);
        rvSortCollectRight.setVisibility(history ? View.GONE : View.VISIBLE);
        btnHistory.setSelected(history);
        btnCollect.setSelected(!history);
        // Reloads both kinds, not only the visible one, so the hidden tab is fresh when it is
        // switched to.
        load();
    }

    /** Empties the collected list. */
    public void clickClean() {
        // Deletes collected rows only; history rows stay. The delete does not detach cached
        // entities from the session.
        dao.queryBuilder().where(BaseTextBeanDao.Properties.Kind.eq(BaseTextBean.KIND_COLLECT))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        // Re-queries at once so the emptied list shows immediately.
        load();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Covers show/hide switching: a hidden fragment that is shown again gets no onResume, so
        // it reloads here.
        if (!hidden) {
            load();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }
}
