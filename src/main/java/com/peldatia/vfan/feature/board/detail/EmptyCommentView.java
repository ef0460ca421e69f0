package com.peldatia.vfan.feature.board.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.utils.DimenCalculator;

public class EmptyCommentView extends RelativeLayout {
    private TextView textView;
    private int minHeight = -1;
    private boolean needsHeightFix = true;

    public EmptyCommentView(Context context) {
        super(context);
        initView();
    }

    public EmptyCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EmptyCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.vfan_view_post_view_empty_comment, this, true);
        textView = view.findViewById(R.id.text_view);
        minHeight = DimenCalculator.dpToPxCached(100.0F);
    }

    /**
     * On the first layout only, the height is set so the view fills the RecyclerView below its own
     * top, at least 100dp. It is applied in a posted call, and that first pass skips
     * super.onLayout.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (needsHeightFix) {
            ViewParent parent = getParent();
            // Walks up to the nearest RecyclerView ancestor. The walk stops at the root, or when a
            // parent is its own parent.
            while (parent != null) {
                if (parent instanceof RecyclerView || parent == parent.getParent()) {
                    break;
                }
                parent = parent.getParent();
            }

            final int height;
            if (parent != null && parent instanceof RecyclerView) {
                int top = this.getTop();
                // When top is zero or less there is no offset to measure from, so the minimum
                // height is used.
                if (top > 0) {
                    RecyclerView recyclerView = (RecyclerView) parent;
                    height = Math.max(minHeight, recyclerView.getHeight() - top);
                } else {
                    height = minHeight;
                }
            } else {
                height = minHeight;
            }
            this.post(() -> {
                ViewGroup.LayoutParams params = getLayoutParams();
                params.height = height;
                setLayoutParams(params);
                EmptyCommentView.this.forceLayout();
            });
            needsHeightFix = false;
        } else {
            super.onLayout(changed, l, t, r, b);
        }
    }

    public void setEmpty(String text) {
        textView.setText(text);
    }
}
