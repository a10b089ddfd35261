/*
 * Shows a web page whose title and address come from the "title" and "url" intent extras, with
 * JavaScript enabled. Both extras are optional. The back icon finishes the activity.
 */
package com.draderix.predit.ui.main.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draderix.predit.R;
import com.draderix.predit.utils.StatusBarUtil;
import com.jaydenxiao.common.base.BaseActivity;

public class WebDetailsActivity extends BaseActivity {


    @BindView(R.id.tv_activity_web_details_tile)
    TextView tvTitle;
    @BindView(R.id.web_activity_web_details)
    WebView webView;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);

        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");


        //重写了跳转，链接在当前WebView中打开，不会默认调起其他App
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // This url is the link that was tapped; it shadows the intent's url in initView.
                view.loadUrl(url);
                return true;
            }
        });
        //支持JS
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // A missing title leaves the header's layout text in place, and a missing url leaves the
        // WebView blank, with its client and settings still applied.
        if (title != null) {
            tvTitle.setText(title);
        }
        if (url != null) {
            webView.loadUrl(url);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_details;
    }


    @OnClick(R.id.iv_activity_login_back)
    public void clickBack() {
        finish();
    }


}
