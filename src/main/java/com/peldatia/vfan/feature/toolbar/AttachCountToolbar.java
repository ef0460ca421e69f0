package com.peldatia.vfan.feature.toolbar;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;

/**
 * Toolbar whose right action shows a count badge. All view fields stay null until inflateContent
 * runs, and most setters dereference them without a check.
 */
public class AttachCountToolbar extends VfanBaseToolbar {

    Context context;

    View contentView;

    TextView titleView;
    TextView subtitleView;
    TextView rightActionTextView;
    TextView leftActionTextView;

    ImageView rightActionImageView;
    ImageView leftActionImageView;
    TextView rightActionCountView;

    View rightActionLayout;

    int titleColor = 0;

    int unusedCount = 0;

    public AttachCountToolbar(final Context context) {
        super(context);
        this.context = context;
    }

    public AttachCountToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public AttachCountToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void inflateContent(LayoutInflater inflater, ToolbarType type) {
        // MATCH_PARENT on both axes lets the content fill the toolbar, so onMeasure can pad the
        // title container to centre it.
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);

        // Inflated with a null parent, so the root's own layout params are dropped and the ones
        // built above are applied instead.
        contentView = inflater.inflate(R.layout.vfan_view_toolbar_attach_count_content, null);
        contentView.setLayoutParams(params);

        titleView = (TextView) contentView.findViewById(R.id.title_text_view);
        subtitleView = (TextView) contentView.findViewById(R.id.sub_title_text_view);
        rightActionTextView = (TextView) contentView.findViewById(R.id.right_action_text_view);
        leftActionTextView = (TextView) contentView.findViewById(R.id.left_action_text_view);

        rightActionImageView = (ImageView) contentView.findViewById(R.id.right_action_image_view);
        leftActionImageView = (ImageView) contentView.findViewById(R.id.left_action_image_view);
        rightActionCountView = (TextView) contentView.findViewById(R.id.right_action_count_view);
        rightActionLayout = contentView.findViewById(R.id.right_action_linear_layout);
        // Removes the toolbar's default content inset so the left action sits flush with the edge.
        setContentInsetsAbsolute(0, 0); // 기본 마진 제거
        addView(contentView);

        // Must run after the findViewById calls, because setColor writes to the text views.
        setColor(type);
    }

    /**
     * 좌측 -> 이미지
     */
    public void setLeftActionImage(int drawableResId, View.OnClickListener listener) {
        // The null check covers only the image view; leftActionTextView is assumed to exist
        // whenever it does.
        if (leftActionImageView != null) {
            leftActionImageView.setVisibility(View.VISIBLE);
            leftActionTextView.setVisibility(View.GONE);
            leftActionImageView.setImageResource(drawableResId);
            // A null listener keeps any listener set earlier; it does not clear it.
            if (listener != null) {
                leftActionImageView.setOnClickListener(listener);
            }
        }
    }


    /**
     * 좌측 - > 텍스트
     */
    public void setLeftActionText(int labelResId, View.OnClickListener listener) {
        if (leftActionTextView != null) {
            leftActionTextView.setText(labelResId);
            leftActionTextView.setVisibility(View.VISIBLE);
            leftActionImageView.setVisibility(View.GONE);

            if (listener != null) {
                leftActionTextView.setOnClickListener(listener);
            }
        }
    }

    /**
     * 우측 -> 이미지
     */
    public void setRightActionImage(int drawableResId, View.OnClickListener listener) {
        if (rightActionImageView != null) {
            rightActionImageView.setVisibility(View.VISIBLE);
            rightActionTextView.setVisibility(View.GONE);
            rightActionImageView.setImageResource(drawableResId);
            if (listener != null) {
                rightActionImageView.setOnClickListener(listener);
            }
        }
    }


    /**
     * 우측 -> 텍스트
     */
    public void setRightActionText(int labelResId, View.OnClickListener listener) {
        if (rightActionTextView != null) {
            rightActionTextView.setText(labelResId);
            rightActionTextView.setVisibility(View.VISIBLE);
            rightActionImageView.setVisibility(View.GONE);

            if (listener != null) {
                // The listener goes on the whole right action layout, not the text view, so the
                // count badge is clickable too.
                rightActionLayout.setOnClickListener(listener);
            }
        }
    }

    /**
     * 좌우 액션 영역 중 넓은 쪽의 폭으로 타이틀 양옆 패딩을 맞춰 가운데 정렬
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Child widths are only valid after super has measured them. Padding set here applies on
        // the next layout pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // These lookups have no null check, so the toolbar must not be measured before
        // inflateContent adds the content.
        final View rightActionContainer = findViewById(R.id.right_action_container);
        int measuredWidth = rightActionContainer.getMeasuredWidth();

        final View leftActionContainer = findViewById(R.id.left_action_container);
        int measuredWidth2 = leftActionContainer.getMeasuredWidth();

        View titleView = findViewById(R.id.title_container);

        // Symmetric padding from the wider side. Example: right 120px and left 48px gives 120px on
        // both sides, which keeps the title centred.
        if (measuredWidth > measuredWidth2) {
            titleView.setPadding(measuredWidth, 0, measuredWidth, 0);
        } else {
            titleView.setPadding(measuredWidth2, 0, measuredWidth2, 0);
        }
    }

    public void setColor(ToolbarType type) {
        // Only CHANNEL and CHANNEL_PLUS change anything; other types keep the layout's own
        // colours.
        if(type.equals(ToolbarType.CHANNEL)) {
            leftActionTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.vfan_common_channel_unvalid_text_color));
            rightActionTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.vfan_common_channel_unvalid_text_color));
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.vfan_normal_channel_point_color));
            titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.vfan_normal_channel_title_color));
            subtitleView.setTextColor(ContextCompat.getColor(getContext(), R.color.vfan_normal_channel_sub_title_color));
            subtitleView.setAlpha(0.6f);
        } else if (type.equals(ToolbarType.CHANNEL_PLUS)) {
            leftActionTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.vfan_common_channel_unvalid_text_color));
            rightActionTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.vfan_common_channel_unvalid_text_color));
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.vfan_plus_channel_point_color));
            titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.vfan_plus_channel_title_color));
            subtitleView.setTextColor(ContextCompat.getColor(getContext(), R.color.vfan_plus_channel_sub_title_color));
            subtitleView.setAlpha(0.6f);
        }
    }

    public void setLeftActionTextColor(int color) {
        leftActionTextView.setTextColor(color);
    }

    public void setRightActionCountTextColor(int color) {
        rightActionCountView.setTextColor(color);
    }

    /**
     * A count of zero or less hides the badge and disables the right action; any positive count
     * enables it.
     */
    public void setRightActionCountTextView(int count) {
        if (count > 0) {
            setRightActionTextViewEnabled(true);
            rightActionCountView.setVisibility(View.VISIBLE);
            rightActionCountView.setText(String.valueOf(count));
        } else {
            setRightActionTextViewEnabled(false);
            rightActionCountView.setVisibility(View.GONE);
        }
    }

    public void setRightActionCountTextViewBackground(int resId) {
        rightActionCountView.setBackgroundResource(resId);
    }

    public void setRightActionTextViewEnabled(boolean enabled) {
        // Uses the application context's resources rather than this view's context, so the theme
        // of the view's context does not apply.
        int rightActionTextViewColor = VApplication.getContext().getResources().getColor(
                R.color.vfan_common_channel_unvalid_text_color);
        int activeColor = enabled ? VApplication.getContext().getResources().getColor(
                R.color.color_00c5d4) : rightActionTextViewColor;

        // Alpha stays at 1.0 in both states; the disabled state is shown only by colour and the
        // enabled flag.
        setRightActionState(enabled, 1.0f, activeColor);

    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        if (subtitleView != null) {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(subtitle);
        }
    }

    @Override
    public void setSubtitle(int resId) {
        if (subtitleView != null) {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(resId);
        }
    }

    @Override
    boolean hasBackButton() {
        return true;
    }

    @Override
    public void setTitle(int resId) {
        setTitleOnClick(resId, (View.OnClickListener) null);
    }

    @Override
    public void setTitle(CharSequence title) {
        setTitleOnClick(title, (View.OnClickListener) null);
    }

    @Override
    public void setTitleTextColor(int color) {
        titleView.setTextColor(color);

        if (subtitleView != null) {
            subtitleView.setTextColor(color);
            subtitleView.setAlpha(0.6f);
        }

        // Chooses the badge background by whether the title colour equals WT. titleColor is stored
        // in both branches.
        if (color == getResources().getColor(R.color.WT)) {
            titleColor = color;
            rightActionCountView.setBackgroundResource(R.drawable.vfan_ico_count);
        } else {
            titleColor = color;
            rightActionCountView.setBackgroundResource(R.drawable.vfan_ico_sub1_bubble);
        }

    }

    @Override
    public void setTitleOnClick(int resId, OnClickListener onClickListener) {
        if (titleView != null) {
            titleView.setText(resId);

            if (onClickListener != null) {
                // The listener is set on the title container so the whole centred area responds.
                // The lookup relies on inflated content.
                View titleContainer = findViewById(R.id.title_container);
                titleContainer.setOnClickListener(onClickListener);
            }
        }
    }

    @Override
    public void setTitleOnClick(CharSequence title, OnClickListener onClickListener) {
        if (titleView != null) {
            titleView.setText(title);

            if (onClickListener != null) {
                View titleContainer = findViewById(R.id.title_container);
                titleContainer.setOnClickListener(onClickListener);
            }
        }
    }

    public void setRightActionState(boolean enabled, float alpha, @ColorInt int color) {
        if (rightActionLayout != null) {
            rightActionLayout.setEnabled(enabled);
        }

        if (rightActionTextView != null) {
            rightActionTextView.setEnabled(enabled);
            rightActionTextView.setAlpha(alpha);
            rightActionTextView.setTextColor(color);
        }
    }

    /**
     * 우측 -> 텍스트
     */
    public void setRightActionLabel(String label, OnClickListener onClickListener) {
        if (rightActionTextView != null) {
            rightActionTextView.setText(label);
            rightActionTextView.setVisibility(View.VISIBLE);
            rightActionImageView.setVisibility(View.GONE);
            if (onClickListener != null) {
                rightActionLayout.setOnClickListener(onClickListener);
            }
        }

    }

    /**
     * Unlike setRightActionCountTextView, enablement comes from the caller and does not depend on
     * count.
     */
    public void setRightActionCount(int count, boolean actionContentToggle) {
        if (count > 0) {
            setRightActionTextViewEnabled(actionContentToggle);
            rightActionCountView.setVisibility(View.VISIBLE);
            rightActionCountView.setText(String.valueOf(count));
        } else {
            setRightActionTextViewEnabled(actionContentToggle);
            rightActionCountView.setVisibility(View.GONE);
        }
    }

    /**
     * textViewCount is not read. The label is replaced only when toolbarCount is zero or less, and
     * the action is enabled in both cases.
     */
    public void updateRightAction(int toolbarCount, int textViewCount,
            int textViewResourceId) {
        if (toolbarCount > 0) {
            setRightActionTextViewEnabled(true);
            rightActionCountView.setVisibility(View.VISIBLE);
            rightActionCountView.setText(String.valueOf(toolbarCount));
        } else {
            setRightActionTextViewEnabled(true);
            rightActionCountView.setVisibility(View.GONE);
            rightActionTextView.setText(textViewResourceId);
        }
    }

    /**
     * 우측 -> 이미지
     */
    public void setRightActionTint(int color, PorterDuff.Mode mode) {
        if (rightActionImageView != null) {
            rightActionImageView.setColorFilter(color, mode);
        }
    }
}
