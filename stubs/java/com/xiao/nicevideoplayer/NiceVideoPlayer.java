// Stand-in for the NiceVideoPlayer library's player view (audio/state only, no rendering), written from this app's callers (stubs/).
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {
    private String url;
    private Map<String, String> headers;
    private TxVideoPlayerController controller;
    private MediaPlayer player;
    private boolean playing;
    private float speed = 1f;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The player type is ignored, because this stub always uses the platform MediaPlayer. The
     * library picks IjkPlayer or MediaPlayer by this value.
     */
    public void setPlayerType(int playerType) {
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(TxVideoPlayerController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        if (controller != null) {
            addView(controller, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
    }

    public void start() {
        // The library's start() only acts from the idle state. This stub instead releases any
        // current player and starts again.
        release();
        if (url == null) {
            return;
        }
        final MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        try {
            if (headers != null && !headers.isEmpty()) {
                mediaPlayer.setDataSource(getContext(), Uri.parse(url), headers);
            } else {
                mediaPlayer.setDataSource(url);
            }
            mediaPlayer.setOnPreparedListener(mp -> {
                if (mp != player) {
                    return;
                }
                try {
                    mp.start();
                    playing = true;
                    applySpeed();
                } catch (RuntimeException e) {
                    release();
                }
            });
            mediaPlayer.setOnCompletionListener(mp -> playing = false);
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                release();
                return true;
            });
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            release();
        }
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        applySpeed();
    }

    public boolean isPlaying() {
        return playing;
    }

    public void release() {
        playing = false;
        if (player != null) {
            MediaPlayer old = player;
            player = null;
            try {
                old.release();
            } catch (RuntimeException ignored) {
            }
        }
    }

    private void applySpeed() {
        if (player == null || !playing || Build.VERSION.SDK_INT < 23) {
            return;
        }
        try {
            player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        } catch (RuntimeException ignored) {
        }
    }
}
