package com.naver.vapp.ui.template.listview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.naver.vapp.R;
import com.naver.vapp.shared.util.DimensionUtils;
import com.naver.vapp.ui.template.listview.model.CheckCellObject;

/**
 * Row view showing a quality option's title, subtitle, recommended badge and selection check.
 */
public class CheckCellView extends RelativeLayout {

    private ViewHolder holder;

    public CheckCellView(Context context) {
        this(context, null);
    }

    public CheckCellView(Context context, AttributeSet attrs) {
        // Passing -1 as defStyleAttr means no default style attribute is resolved.
        this(context, attrs, -1);
    }

    public CheckCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView();
    }

    /**
     * Field initialisers run findViewById at construction, so a holder must be created only after
     * the layout is inflated.
     */
    public class ViewHolder {
        public TextView title = (TextView) findViewById(R.id.zY);
        public TextView subtitle = (TextView) findViewById(R.id.wg);
        public TextView badge = (TextView) findViewById(R.id.jL);
        public ImageView checkIcon = (ImageView) findViewById(R.id.vb);
    }

    private int toPixels(int dp) {
        return DimensionUtils.dpToPx(this.getContext(), dp);
    }

    private void initView() {
        inflate(this.getContext(), R.layout.Vc, this);
        // Must follow inflate, or every holder field would be null.
        this.holder = new ViewHolder();
    }

    public void setObject(CheckCellObject checkCellObject) {

        String status;
        String desc;

        switch (checkCellObject.quality) {
            // Any unlisted quality falls through to the Normal texts.
            default:
            case Normal:
                status = getContext().getString(R.string.vz);
                desc = getContext().getString(R.string.uz);
                break;
            case High:
                status = getContext().getString(R.string.Rn);
                desc = getContext().getString(R.string.Qn);
                break;
            case FullHigh:
                status = getContext().getString(R.string.lm);
                desc = getContext().getString(R.string.km);
                break;
        }

        this.holder.title.setText(status);
        this.holder.subtitle.setText(desc);

        // Every visual state is set on each call, so a recycled view keeps nothing from its
        // previous row.
        this.holder.badge.setVisibility(checkCellObject.recommended ? View.VISIBLE : View.GONE);
        this.holder.title.setTextColor(ContextCompat.getColor(holder.title.getContext(),
                (checkCellObject.selected ? R.color.Vj : R.color.V9)));
        this.holder.checkIcon.setVisibility(checkCellObject.selected ? View.VISIBLE : View.GONE);
    }
}
