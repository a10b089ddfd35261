/*
 * Gates every editing tool on the main screen behind login and membership checks, then opens the
 * file picker for the chosen tool. Each click handler reads the shared static state in
 * MyApplication. An empty access_token sends the user to LoginActivity. A logged-in non-member
 * goes to RechargeVipActivity when getOpenVip() is true. Every other case calls requestSDcard with
 * a tool key, which asks for external storage write permission and, once it is granted, starts
 * SwitchFileActivity with that key in the act extra. ClipFragment_ViewBinding wires the tiles to
 * these handlers by name.
 */
package com.draderix.predit.ui.main.fragment;

import android.Manifest;
import android.content.Intent;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.draderix.predit.R;
import com.draderix.predit.global.MyApplication;
import com.draderix.predit.ui.main.activity.SwitchFileActivity;
import com.draderix.predit.ui.mine.activity.LoginActivity;
import com.draderix.predit.ui.mine.activity.RechargeVipActivity;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.ToastUitl;

public class ClipFragment extends BaseFragment {

    public static final String TAG = "ClipFragment";

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_clip;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {

    }

    /**
     * 简单裁切
     */
    @OnClick({R.id.rl_activity_main_start})
    public void clickFile() {
        // The token is tested before the membership flags, so a logged-out user always lands on
        // login and never on recharge. Example: token set, getVip() false and getOpenVip() false
        // skips both screens and reaches the picker, so with the open-vip flag off a logged-in
        // non-member can still use the tool.
        if (!MyApplication.access_token.equals("") && MyApplication.getVip()) {
            // Key "clip" is one of the act strings FileCardFragment maps to an editor; there it
            // opens VideoClipActivity.
            requestSDcard("clip", SwitchFileActivity.class);
        } else {
            if (MyApplication.access_token.equals("")) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                // Reached only when the token is non-empty and the first getVip() call returned
                // false.
                if (!MyApplication.getVip() && MyApplication.getOpenVip()) {
                    startActivity(new Intent(getActivity(), RechargeVipActivity.class));
                } else {
                    requestSDcard("clip", SwitchFileActivity.class);
                }
            }
        }

    }

    /**
     * 提取音频
     */
    @OnClick({R.id.rl_activity_take_music})
    public void clickTakeMusic() {
        if (!MyApplication.access_token.equals("") && MyApplication.getVip()) {
            // This handler repeats the same gate and differs only in its key; "voice" makes
            // FileCardFragment open TakeVoiceActivity.
            requestSDcard("voice", SwitchFileActivity.class);
        } else {
            if (MyApplication.access_token.equals("")) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                if (!MyApplication.getVip() && MyApplication.getOpenVip()) {
                    startActivity(new Intent(getActivity(), RechargeVipActivity.class));
                } else {
                    requestSDcard("voice", SwitchFileActivity.class);
                }
            }
        }
    }


    /**
     * Bound to two views, the main tile and a top shortcut, so both run this handler with key
     * "compress".
     */
    @OnClick({R.id.rl_activity_video_compress, R.id.rl_activity_video_compress_top})
    public void clickVideoCompress() {
        if (!MyApplication.access_token.equals("") && MyApplication.getVip()) {
            requestSDcard("compress", SwitchFileActivity.class);
        } else {
            if (MyApplication.access_token.equals("")) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                if (!MyApplication.getVip() && MyApplication.getOpenVip()) {
                    startActivity(new Intent(getActivity(), RechargeVipActivity.class));
                } else {
                    requestSDcard("compress", SwitchFileActivity.class);
                }
            }
        }
    }


    /**
     * Also bound to a main tile and a top shortcut; key "speed" leads to VideoSpeedActivity once a
     * file is picked.
     */
    @OnClick({R.id.rl_activity_video_speed, R.id.rl_activity_video_speed_top})
    public void clickVideoSpeed() {
        if (!MyApplication.access_token.equals("") && MyApplication.getVip()) {
            requestSDcard("speed", SwitchFileActivity.class);
        } else {
            if (MyApplication.access_token.equals("")) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                if (!MyApplication.getVip() && MyApplication.getOpenVip()) {
                    startActivity(new Intent(getActivity(), RechargeVipActivity.class));
                } else {
                    requestSDcard("speed", SwitchFileActivity.class);
                }
            }
        }
    }


    @OnClick({R.id.rl_activity_video_gif})
    public void clickVideoGif() {
        if (!MyApplication.access_token.equals("") && MyApplication.getVip()) {
            requestSDcard("gif", SwitchFileActivity.class);
        } else {
            if (MyApplication.access_token.equals("")) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                if (!MyApplication.getVip() && MyApplication.getOpenVip()) {
                    startActivity(new Intent(getActivity(), RechargeVipActivity.class));
                } else {
                    requestSDcard("gif", SwitchFileActivity.class);
                }
            }
        }
    }


    @OnClick({R.id.rl_activity_video_rotate})
    public void clickVideoRotate() {
        if (!MyApplication.access_token.equals("") && MyApplication.getVip()) {
            requestSDcard("rotate", SwitchFileActivity.class);
        } else {
            if (MyApplication.access_token.equals("")) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                if (!MyApplication.getVip() && MyApplication.getOpenVip()) {
                    startActivity(new Intent(getActivity(), RechargeVipActivity.class));
                } else {
                    requestSDcard("rotate", SwitchFileActivity.class);
                }
            }
        }
    }


    @OnClick({R.id.rl_activity_video_color})
    public void clickVideoColor() {
        if (!MyApplication.access_token.equals("") && MyApplication.getVip()) {
            // The color tile sends key "effect", not "color"; FileCardFragment matches that exact
            // string to open VideoEffectActivity.
            requestSDcard("effect", SwitchFileActivity.class);
        } else {
            if (MyApplication.access_token.equals("")) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                if (!MyApplication.getVip() && MyApplication.getOpenVip()) {
                    startActivity(new Intent(getActivity(), RechargeVipActivity.class));
                } else {
                    requestSDcard("effect", SwitchFileActivity.class);
                }
            }
        }
    }


    /**
     * Requests WRITE_EXTERNAL_STORAGE through PermissionsUtil and starts the given activity only
     * from the granted callback, so the picker never opens without the permission. act is
     * forwarded unchanged as the "act" extra.
     */
    private void requestSDcard(String act, Class activity) {
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
                // getActivity() is evaluated when the callback fires, not when the request is
                // made.
                Intent intent = new Intent(getActivity(), activity);
                intent.putExtra("act", act);
                startActivity(intent);
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {
                // On denial the user gets a short toast and stays on this screen; nothing else is
                // started.
                ToastUitl.showShort("no  permission");
            }
        };
        PermissionsUtil.requestPermission(getActivity().getApplication(), permissionListener,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                false, null);
    }

}
