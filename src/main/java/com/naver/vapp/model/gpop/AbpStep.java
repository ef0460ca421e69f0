package com.naver.vapp.model.gpop;

import androidx.annotation.Keep;

/**
 * One adaptive-bitrate step; the defaults are 1,500,000 bps video, 128,000 bps audio and 30 fps
 * when a field is absent.
 */
@Keep
public class AbpStep {
    public int videoBitrate = 1500000;
    public int audioBitrate = 128000;
    public int videoFPS = 30;
}
