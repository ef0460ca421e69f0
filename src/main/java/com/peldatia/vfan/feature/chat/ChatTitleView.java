package com.peldatia.vfan.feature.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.peldatia.vfan.entity.Channel;
import com.peldatia.vfan.feature.channel.ChannelTabType;
import com.peldatia.vfan.helper.RedirectHelper;
import com.naver.vapp.R;

import tv.vlive.ui.fanship.FanshipColor;

/**
 * Title bar for chat screens; colors switch between plus and normal styling, and the home button
 * opens the channel's HOME tab.
 */
public class ChatTitleView extends LinearLayout {

    private String title;

    /**
     * Stays -1 until setChannelSeq is called, and the home button passes whatever value is here at
     * click time.
     */
    private int channelSeq = -1;

    private ViewGroup totalLayout;

    private ConstraintLayout titleLayout;

    private TextView chatLabel;

    private TextView titleTextView;

    private ImageView channelButton;

    private ImageView closeButton;

    private View dot;

    private View barrier;

    private Channel channel;

    public ChatTitleView(Context context) {
        this(context, null);
    }

    public ChatTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.vfan_view_chat_title, this);
        totalLayout = (LinearLayout) findViewById(R.id.chat_total_layout);
        barrier = findViewById(R.id.barrier);
        titleLayout = findViewById(R.id.chat_title_layout);
        chatLabel = findViewById(R.id.chat);
        titleTextView = findViewById(R.id.title_text_view);
        channelButton = findViewById(R.id.channel_button);
        closeButton = findViewById(R.id.close_button);
        dot = findViewById(R.id.dot);
        // channelSeq is read when clicked, not when the listener is set, so later setChannelSeq
        // calls take effect.
        channelButton.setOnClickListener(v -> {
            RedirectHelper.startChannelActivity(ChatTitleView.this.getContext(), channelSeq, ChannelTabType.HOME);
        });
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    /**
     * Every colored part must be switched here together, or a mix of plus and normal styling
     * remains visible.
     */
    public void setChannelPlus(boolean channelPlus) {
        titleLayout.setBackgroundColor(FanshipColor.getBgColor1(getContext(), channelPlus));
        chatLabel.setTextColor(FanshipColor.getTextColor2(getContext(), channelPlus));
        dot.setBackgroundResource(channelPlus ? R.drawable.dot_3fffffff : R.drawable.dot_3f000000);
        titleTextView.setTextColor(FanshipColor.getTextColor1(getContext(), channelPlus));
        channelButton.setImageResource(channelPlus ? R.drawable.chat_home_white : R.drawable.chat_home_navy);
        closeButton.setImageResource(channelPlus ? R.drawable.nbar_close_white : R.drawable.close_n);
        barrier.setBackground(channelPlus ? ContextCompat.getDrawable(getContext(),R.color.white_opa05) : ContextCompat.getDrawable(getContext(),R.color.black_opa05));
        totalLayout.setBackgroundColor(FanshipColor.getBgColor1(getContext(), channelPlus));
    }

    public void setChannelSeq(int channelSeq) {
        this.channelSeq = channelSeq;
    }

    public void setCloseButtonClickListener(OnClickListener closeButtonClickListener) {
        closeButton.setOnClickListener(closeButtonClickListener);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setNavigationButtonVisible(int visible) {
        channelButton.setVisibility(visible);
    }

    public void setTitle(String title) {
        this.title = title;
        titleTextView.setText(title);
    }
}
