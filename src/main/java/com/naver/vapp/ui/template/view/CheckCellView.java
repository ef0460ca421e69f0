package com.naver.vapp.ui.template.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.naver.support.util.DimensionUtils;
import com.naver.vapp.R;
import com.naver.vapp.ui.template.model.CheckCellObject;

/**
 * Shows one selectable quality option: a title, an optional description, a recommended badge and
 * an on/off check image.
 */
public class CheckCellView extends RelativeLayout {

    private ViewHolder viewHolder;

    /**
     * These are static, so the resources passed to the custom constructor apply to every instance
     * created afterwards, not only this one.
     */
    static private int offDrawableRes = R.drawable.radio_off;
    static private int onDrawableRes = R.drawable.radio_on;

    /**
     * Assigns the static drawables after inflation, so the new resources take effect on the next
     * setObject call.
     */
    public CheckCellView(Context context, @DrawableRes int onRes, @DrawableRes int offRes) {
        this(context, null);

        offDrawableRes = offRes;
        onDrawableRes = onRes;
    }

    public CheckCellView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CheckCellView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView();
    }

    /**
     * Looks views up from this layout, so it must be built only after the layout has been
     * inflated.
     */
    private class ViewHolder {
        LinearLayout titleLayout;
        TextView titleView;
        TextView descView;
        TextView recommendView;
        ImageView checkImageView;

        ViewHolder() {
            titleLayout = (LinearLayout) findViewById(R.id.title_layout);
            titleView = (TextView) findViewById(R.id.title_text_view);
            descView = (TextView) findViewById(R.id.desc_text_view);
            recommendView = (TextView) findViewById(R.id.recommend_text_view);
            checkImageView = (ImageView) findViewById(R.id.check_image_view);
        }
    }

    private void initView() {
        inflate(getContext(), R.layout.template_cell_check_view, this);
        viewHolder = new ViewHolder();
    }

    /**
     * Any quality other than Normal, High or FullHigh falls back to the normal-quality strings.
     */
    public void setObject(CheckCellObject cellObject) {
        String title = "";
        String desc = "";

        switch (cellObject.encoderQuality) {
            case Normal:
                title = getContext().getString(R.string.nomal_quality_prefer);
                desc = getContext().getString(R.string.nomal_quality_guide);
                break;
            case High:
                title = getContext().getString(R.string.hd_quality_prefer);
                desc = getContext().getString(R.string.hd_quality_guide);
                break;
            case FullHigh:
                title = getContext().getString(R.string.full_hd_quality_prefer);
                desc = getContext().getString(R.string.full_hd_quality_guide);
                break;
            default:
                title = getContext().getString(R.string.nomal_quality_prefer);
                desc = getContext().getString(R.string.nomal_quality_guide);
                break;
        }

        viewHolder.titleView.setText(title);

        // In landscape the description is hidden and the title is centred vertically with equal
        // 14dp top and bottom padding; in portrait the title sits at the top and the description
        // shows below it.
        int orientation = getContext().getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The 58dp right padding keeps the text clear of the check image on that side.
            viewHolder.titleLayout.setPadding(dpToPx(18), dpToPx(14), dpToPx(58), dpToPx(14));
            viewHolder.titleLayout.setVerticalGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            viewHolder.descView.setVisibility(View.GONE);
        } else {
            viewHolder.titleLayout.setPadding(dpToPx(18), dpToPx(15), dpToPx(58), 0);
            viewHolder.titleLayout.setVerticalGravity(Gravity.START | Gravity.TOP);
            viewHolder.descView.setVisibility(View.VISIBLE);
            viewHolder.descView.setText(desc);
        }
        viewHolder.recommendView.setVisibility(cellObject.enabled ? View.VISIBLE : View.GONE);
        viewHolder.checkImageView.setImageResource((cellObject.checked) ? onDrawableRes : offDrawableRes);
    }

    private int dpToPx(int dp) {
        return DimensionUtils.dpToPx(getContext(), dp);
    }
}
