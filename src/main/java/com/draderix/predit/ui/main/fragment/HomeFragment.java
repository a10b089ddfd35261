/*
 * Builds a two-tab home screen: a sliding tab bar over a ViewPager whose pages are child
 * fragments. initView calls initTabTitle. That method fills the shared title and fragment lists,
 * then creates or refreshes one adapter and links it to the pager and the tab bar. The lists and
 * the adapter are fields, so they survive a view rebuild and are reused instead of recreated. Any
 * exception during setup is printed and swallowed, which leaves the pager without an adapter.
 */
package com.draderix.predit.ui.main.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.draderix.predit.R;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.base.BaseFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import reforce.bigman.com.customtablayout.CustomSlidingTablayout;

public class HomeFragment extends BaseFragment {
    /**
     * fragment的标识
     **/
    public static final String TAG = "HomeFragment";
    @BindView(R.id.tabs_fragment_alarm)
    CustomSlidingTablayout tbAlarm;//滑动的tab
    @BindView(R.id.viewPager)
    ViewPager mViewPager;//内容pager
    /**
     * Each title becomes one tab, in order. The number of titles sets how many pages are built.
     */
    private String[] arrTabTitle = {"创作", "教程"};
    /**
     * Runs parallel to arrTabTitle; here only its length is checked.
     */
    private String[] arrTabTitleKey = {"clip", "video"};

    /**
     * 适配器
     **/
    private BaseFragmentAdapter fragmentAdapter;
    List<String> channelNames = new ArrayList<>();//tab的名称列表
    List<Fragment> mNewsFragmentList = new ArrayList<>();//fragment的列表集合

    private String mStartActivity = "";

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        initTabTitle();
    }

    /**
     * 创建fragment的tab
     **/
    private void initTabTitle() {
        try {
            // The lists outlive the view: a recreated view gets the adapter and tabs again, and
            // the loop adds only the titles not yet listed, so no tab is duplicated.
            if (mViewPager.getAdapter() == null) {
                if (arrTabTitle.length != 0 && arrTabTitleKey.length != 0) {
                    // On the first view build, channelNames is empty, so i runs 0 and 1: index 0
                    // adds a ClipFragment and index 1 a MainFragment. On a rebuild, size is
                    // already 2, so nothing is added.
                    for (int i = channelNames.size(); i < arrTabTitle.length; i++) {
                        // Only the first tab gets a ClipFragment. Every later title gets a
                        // MainFragment.
                        if (i == 0) {
                            channelNames.add(arrTabTitle[i]);
                            mNewsFragmentList.add(createClipFragment());
                        } else {
                            channelNames.add(arrTabTitle[i]);
                            mNewsFragmentList.add(createMainFragment());
                        }
                    }
                    if (fragmentAdapter == null) {
                        fragmentAdapter = new BaseFragmentAdapter(getChildFragmentManager(), mNewsFragmentList, channelNames);
                    } else {
                        // The adapter is kept but is given the current child FragmentManager along
                        // with the existing lists.
                        fragmentAdapter.setFragments(getChildFragmentManager(), mNewsFragmentList, channelNames);
                    }
                    mViewPager.setAdapter(fragmentAdapter);
                    // The tab bar is linked only after the pager has its adapter, so it can read
                    // the page titles.
                    tbAlarm.setViewPager(mViewPager);
                    // Selecting index 1 and then 0 leaves the first tab selected after moving the
                    // selection away from it and back.
                    mViewPager.setCurrentItem(1);
                    mViewPager.setCurrentItem(0);
                    fragmentAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建Fragment
     */
    private MainFragment createMainFragment() {
        // Each page gets an empty argument Bundle, so it is created with no parameters.
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 创建Fragment
     */
    private ClipFragment createClipFragment() {
        ClipFragment fragment = new ClipFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        // This layout must contain the tabs_fragment_alarm and viewPager ids that the BindView
        // fields require.
        return R.layout.fragment_word;
    }

}
