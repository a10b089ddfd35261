package com.draderix.predit.ui.main.activity;

/**
 * Opens on the chosen "file" and plays it, like VideoClipActivity.
 */
public class VideoGifActivity extends VideoClipActivity {
}
