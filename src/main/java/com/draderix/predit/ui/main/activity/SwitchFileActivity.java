/*
 * Builds three FileCardFragment pages, one per media type, and hangs them on a ViewPager that is
 * driven by a sliding tab strip. Every page receives the same "act" extra, which is forwarded from
 * this activity's intent.
 */
package com.draderix.predit.ui.main.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.draderix.predit.R;
import com.draderix.predit.ui.main.fragment.FileCardFragment;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.base.BaseFragmentAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import reforce.bigman.com.customtablayout.CustomSlidingTablayout;

/**
 * The file picker: pages of FileCardFragment for all files, videos and photos. The intent's "act"
 * picks the editor that a chosen video opens.
 */
public class SwitchFileActivity extends BaseActivity {
    /**
     * Order must match the tab titles passed to the adapter below: index 0 is all, 1 is video, 2
     * is photo.
     */
    private static final String[] TYPES = {"all", "video", "photo"};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_word;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        List<Fragment> fragments = new ArrayList<>();
        for (String type : TYPES) {
            FileCardFragment fragment = new FileCardFragment();
            Bundle args = new Bundle();
            args.putString("type", type);
            // May be null when the intent has no "act"; each page receives the same value whatever
            // its type.
            args.putString("act", getIntent().getStringExtra("act"));
            fragment.setArguments(args);
            fragments.add(fragment);
        }
        ViewPager viewPager = findViewById(R.id.viewPager);
        // A limit of 3 keeps every page alive, so switching tabs does not rebuild a page's list.
        viewPager.setOffscreenPageLimit(TYPES.length);
        viewPager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragments,
                Arrays.asList("全部", "视频", "照片")));
        CustomSlidingTablayout tabs = findViewById(R.id.tabs_fragment_alarm);
        // Bind after setAdapter so the strip can read the page titles and count.
        tabs.setViewPager(viewPager);
    }
}
