package tv.vlive.ui.live.model;

/**
 * Ordered from best to lowest; DecideEncoderQuality picks one from the bitrate.
 */
public enum EncoderQuality {
    FullHigh, High, Normal
}
