package tv.vlive.model.gpop;

import androidx.annotation.Keep;

@Keep
public class AbpStep {
    /**
     * Defaults apply when a step omits a field: 1500000 bps video, 128000 bps audio, 30 fps.
     */
    public int videoBitrate = 1500000;
    public int audioBitrate = 128000;
    public int videoFPS = 30;
}
