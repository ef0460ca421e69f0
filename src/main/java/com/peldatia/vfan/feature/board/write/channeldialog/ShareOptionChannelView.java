package com.peldatia.vfan.feature.board.write.channeldialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.naver.support.util.ViewUtils;
import com.naver.vapp.R;
import com.naver.vapp.databinding.ViewShareOptionChannelBinding;

/**
 * A row showing a channel's name with an optional fanship label, category and divider.
 */
public class ShareOptionChannelView extends ConstraintLayout {
    private ViewShareOptionChannelBinding binding;

    public ShareOptionChannelView(@NonNull Context context) {
        super(context);
        inflateLayout();
    }

    public ShareOptionChannelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public ShareOptionChannelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    private void inflateLayout() {
        // Attaches the inflated layout directly to this view, so the binding is ready before
        // bind() is called.
        binding = ViewShareOptionChannelBinding.inflate(LayoutInflater.from(getContext()), this, true);

    }

    /**
     * Each visibility flag only shows or hides its view; the text is set either way. A hidden
     * category uses GONE and takes no space.
     */
    public void bind(String name, String fanship, boolean fanshipVisible, boolean categoryVisible, String category, boolean dividerVisible) {
        binding.nameTextView.setText(name);
        ViewUtils.setVisible(binding.fanshipTextView, fanshipVisible);
        binding.fanshipTextView.setText(fanship);
        binding.categoryTextView.setVisibility(categoryVisible ? View.VISIBLE : View.GONE);
        binding.categoryTextView.setText(category);

        ViewUtils.setVisible(binding.dividerView, dividerVisible);
    }

    /**
     * Summary row of the chosen share options: the channel name, the board title as its category,
     * and the Fanship label for a channel plus channel.
     */
    public void setOptionText(String channelName, String boardTitle, boolean plusChannel) {
        bind(channelName, getContext().getString(R.string.fanship), plusChannel, !TextUtils.isEmpty(boardTitle), boardTitle, false);
    }
}
