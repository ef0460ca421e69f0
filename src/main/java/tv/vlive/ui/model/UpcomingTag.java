package tv.vlive.ui.model;

import tv.vlive.ui.fanship.FanshipColorTheme;

/**
 * The date header above a group of upcoming videos; its colours follow the channel+ theme.
 */
public class UpcomingTag {
    public final String text;
    public final FanshipColorTheme colorTheme;

    public UpcomingTag(String text, boolean isChannelPlus) {
        this.text = text;
        this.colorTheme = new FanshipColorTheme(isChannelPlus);
    }
}
