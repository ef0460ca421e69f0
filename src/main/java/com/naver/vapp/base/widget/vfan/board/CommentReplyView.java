package com.naver.vapp.base.widget.vfan.board;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.shared.util.StringUtility;

/**
 * Clickable reply indicator showing a reply icon and the formatted reply count.
 */
public class CommentReplyView extends RelativeLayout {

    private TextView replyCountView;
    private ImageView replyIcon;
    private Drawable defaultIcon;

    private OnReplyClickListener replyClickListener;

    /**
     * Only the inflation constructor exists, so this view is created from layout XML.
     */
    public CommentReplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.xd, this);

        replyCountView = (TextView) findViewById(R.id.HL);
        replyIcon = (ImageView) findViewById(R.id.IL);

        setClickable(true);
        // Clicks anywhere on the layout are forwarded; a null listener makes clicks a no-op.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (replyClickListener != null) {
                    replyClickListener.onClick(v);
                }
            }
        });
    }

    public void setCelebComment(boolean isCelebComment) {
        replyIcon.setImageResource(isCelebComment ? R.drawable.Pa : R.drawable.cK);
    }

    public void setOnReplyClickListener(OnReplyClickListener listener) {
        replyClickListener = listener;
    }

    public void setReplyCount(int replyCount) {
        replyCountView.setText(StringUtility.formatNumber(replyCount));
        // The count is made visible on every call, including a count of zero.
        replyCountView.setVisibility(View.VISIBLE);
    }

    public interface OnReplyClickListener {
        void onClick(View v);
    }

}
