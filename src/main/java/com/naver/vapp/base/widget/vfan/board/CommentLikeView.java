package com.naver.vapp.base.widget.vfan.board;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.shared.util.StringUtility;

/**
 * Clickable like indicator whose selected state marks a liked comment and whose text shows the
 * formatted count.
 */
public class CommentLikeView extends RelativeLayout {

    public ImageView likeIcon;
    public TextView likeCountView;

    private int likeCount;
    private OnLikeClickListener clickListener;

    public CommentLikeView(Context context) {
        this(context, null);
    }

    public CommentLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.wd, this);

        likeIcon = (ImageView) findViewById(R.id.Mw);
        likeCountView = (TextView) findViewById(R.id.Lw);

        setClickable(true);
        // Clicks on the whole layout, not just the icon, go to the listener; with no listener set
        // a click does nothing.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    public void setCelebComment(boolean isCelebComment) {
        likeIcon.setImageResource(isCelebComment ? R.drawable.IK : R.drawable.JK);
    }

    public void setIsLiked(boolean isLiked) {
        // The liked look comes from the selected state, so the icon and text drawables are
        // expected to react to it.
        setSelected(isLiked);
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
        likeCountView.setText(StringUtility.formatNumber(likeCount));
    }

    public void setOnLikeClickListener(OnLikeClickListener listener) {
        clickListener = listener;
    }

    public interface OnLikeClickListener {
        void onClick(View v);
    }

}
