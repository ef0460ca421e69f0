package tv.vlive.ui.channelhome.tab.home;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.naver.support.zenrorex.UkeViewModel;
import com.naver.vapp.R;
import com.naver.vapp.model.v.common.ChannelModel;

import tv.vlive.ui.fanship.FanshipColor;

import static com.naver.vapp.model.v.common.ChannelModelKt.isChannelPlus;

/**
 * Section title row; optionally highlighted, with a divider and a click handler.
 */
public class HomeTabListTitle {

    public final ChannelModel channel;
    public final String title;
    public final boolean showDivider;
    public final boolean highlighted;
    public final View.OnClickListener clickListener;

    /**
     * Shorthand with the divider shown and no highlight.
     */
    public HomeTabListTitle(ChannelModel channelModel, String s, View.OnClickListener clickListener){
        this(channelModel, s, true, clickListener);
    }

    /**
     * No click listener; getClickListener then returns null.
     */
    public HomeTabListTitle(ChannelModel channel, String title, boolean showDivider){
        this(channel, title, showDivider, null);
    }

    public HomeTabListTitle(ChannelModel channel, String title, boolean showDivider, View.OnClickListener clickListener){
        this(channel, title, showDivider, clickListener, false);
    }

    public HomeTabListTitle(ChannelModel channel, String title, boolean showDivider, View.OnClickListener clickListener, boolean isHighlight){
        this.channel = channel;
        this.title = title;
        this.showDivider = showDivider;
        this.highlighted = isHighlight;
        this.clickListener = clickListener;
    }

    public static class ViewModel extends UkeViewModel<HomeTabListTitle>{

        /**
         * The highlight uses the plus or non-plus channel color; otherwise the background is
         * transparent.
         */
        public int getBackgroundColor(){
            if(model().highlighted){
                return ContextCompat.getColor(context(), isChannelPlus(model().channel) ? R.color.fanship_background_color : R.color.color_f1f1f4);
            }else{
                return Color.TRANSPARENT;
            }
        }

        public View.OnClickListener getClickListener(){
            return model().clickListener;
        }

        public String getTitle(){
            return model().title;
        }

        public int getTextColor(){
            return FanshipColor.getTextColor6(context(), isChannelPlus(model().channel));
        }

        public int getDividerVisibility(){
            return model().showDivider ? View.VISIBLE : View.GONE;
        }

        public int getSubTextColor(){
            return FanshipColor.getTextColor1(context(),isChannelPlus(model().channel));
        }

        public boolean isHighlighted(){
            return model().highlighted;
        }

    }
}
