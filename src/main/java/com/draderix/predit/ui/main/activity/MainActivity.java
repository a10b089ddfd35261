/*
 * Main activity. It builds or reattaches the three tab fragments, wires the tab views to showTab,
 * and then, through HomePresenter, reports its package and version name and asks for update info.
 * The update answer arrives in returnAppUpdateInfo, which reads the packageInfo set in initView.
 * fragments and tabs share the indexes 0 to 2 (home, center, history), and showTab relies on that.
 */
package com.draderix.predit.ui.main.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.draderix.predit.R;
import com.draderix.predit.bean.BaseDataListBean;
import com.draderix.predit.bean.BaseWordListBean;
import com.draderix.predit.ui.main.contract.HomeContract;
import com.draderix.predit.ui.main.fragment.CenterFragment;
import com.draderix.predit.ui.main.fragment.HistoryFragment;
import com.draderix.predit.ui.main.fragment.HomeFragment;
import com.draderix.predit.ui.main.model.HomeModel;
import com.draderix.predit.ui.main.presenter.HomePresenter;
import com.draderix.predit.utils.ToastUtil;
import com.jaydenxiao.common.base.BaseActivity;

import java.util.HashMap;

/**
 * Hosts the three tabs, shown and hidden with one FragmentTransaction each, and checks for a newer
 * version on start.
 */
public class MainActivity extends BaseActivity<HomePresenter, HomeModel> implements HomeContract.View {
    private final Fragment[] fragments = new Fragment[3];
    private TextView[] tabs;
    private PackageInfo packageInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        FragmentManager fm = getSupportFragmentManager();
        // After the activity is recreated, the fragment manager restores the old fragments.
        // Looking them up by tag reuses them instead of stacking new copies in the same container.
        fragments[0] = fm.findFragmentByTag(HomeFragment.TAG);
        fragments[1] = fm.findFragmentByTag(CenterFragment.TAG);
        fragments[2] = fm.findFragmentByTag(HistoryFragment.TAG);
        // Only home is checked, because this code adds the three fragments together in one
        // transaction.
        if (fragments[0] == null) {
            fragments[0] = new HomeFragment();
            fragments[1] = new CenterFragment();
            fragments[2] = new HistoryFragment();
            // commitNow adds all three at once, so the show and hide calls in showTab act on
            // fragments that are already attached.
            fm.beginTransaction()
                    .add(R.id.fl_main_content, fragments[0], HomeFragment.TAG)
                    .add(R.id.fl_main_content, fragments[1], CenterFragment.TAG)
                    .add(R.id.fl_main_content, fragments[2], HistoryFragment.TAG)
                    .commitNow();
        }
        tabs = new TextView[]{findViewById(R.id.tv_main_tab_home), findViewById(R.id.tv_main_tab_center),
                findViewById(R.id.tv_main_tab_history)};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            // The lambda captures index, a final copy, because it cannot capture the loop variable
            // i, which changes.
            tabs[i].setOnClickListener(v -> showTab(index));
        }
        // Starts on home and hides the other two. All three sit in the same container, so without
        // this they would be drawn over each other.
        showTab(0);

        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, neither request is sent and packageInfo stays null.
            return;
        }
        HashMap<String, Object> infoMap = new HashMap<>();
        infoMap.put("package", getPackageName());
        infoMap.put("version", packageInfo.versionName);
        mPresenter.putApplicationInfo(infoMap);
        HashMap<String, Object> updateMap = new HashMap<>();
        updateMap.put("package", getPackageName());
        // Sends the integer build number, the same value that returnAppUpdateInfo compares with
        // the server's versionCode.
        updateMap.put("versionCode", packageInfo.versionCode);
        mPresenter.getAppUpdateInfo(updateMap);
    }

    public void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
            // Marks only the chosen tab view as selected and clears the others.
            tabs[i].setSelected(i == index);
        }
        // commit is asynchronous, so the switch takes effect on a later pass of the main thread.
        transaction.commit();
    }

    @Override
    public void returnAppUpdateInfo(BaseDataListBean bean) {
        // Toasts only on code "200" and a strictly higher server code. With a local code of 5, a
        // server code of 6 shows the toast and 5 does not.
        if (bean.getCode().equals("200") && bean.getData().getVersionCode() > packageInfo.versionCode) {
            ToastUtil.showShort("发现新版本 " + bean.getData().getVersionName());
        }
    }

    @Override
    public void returnApplicationInfo(BaseWordListBean bean) {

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
}
