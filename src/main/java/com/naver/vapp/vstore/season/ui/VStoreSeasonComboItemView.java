package com.naver.vapp.vstore.season.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.vstore.common.combo.SeasonComboItem;
import com.naver.vapp.vstore.common.model.common.VStoreOtherSeasonModel;
import com.naver.vapp.vstore.common.ui.InflatedLayoutView;

import java.util.Locale;

/**
 * One season entry in the season combo. It reports taps through SeasonComboItem.SelectionListener
 * and size changes through OnSizeChangedListener.
 */
public class VStoreSeasonComboItemView extends InflatedLayoutView {
    private ImageView pressedImageView;
    private ImageView dropdownImageView;
    private TextView seasonTextView;
    private TextView numberTextView;

    private VStoreOtherSeasonModel otherSeason;
    private SeasonComboItem.SelectionListener selectionListener;
    private OnSizeChangedListener sizeChangedListener;

    public VStoreSeasonComboItemView(Context context) {
        super(context);
    }

    public VStoreSeasonComboItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VStoreSeasonComboItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.vstore_season_combo_item_view;
    }

    @Override
    protected void bindViews() {
        super.bindViews();

        this.seasonTextView = (TextView) rootView.findViewById(R.id.season_text_view);
        this.numberTextView = (TextView) rootView.findViewById(R.id.number_text_view);
        this.dropdownImageView = (ImageView) rootView.findViewById(R.id.dropdown_image_view);
        this.pressedImageView = (ImageView) rootView.findViewById(R.id.pressed_image_view);
    }

    @Override
    protected void setupListeners() {
        super.setupListeners();

        // The tap target is the pressed overlay image. The selected state is read from
        // seasonTextView, which setSeasonSelected keeps in step with numberTextView.
        this.pressedImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectionListener != null) {
                    // 이미 선택된 시즌이면 null 전달.
                    selectionListener.onSelected(seasonTextView.isSelected() ? null : otherSeason);
                }
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (this.sizeChangedListener != null) {
            // Only the new size is forwarded. Without a listener, size changes are not reported.
            this.sizeChangedListener.onSizeChanged2(w, h);
        }
    }

    public void setListener(SeasonComboItem.SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setOnSizeChangedListener(OnSizeChangedListener sizeChangedListener) {
        this.sizeChangedListener = sizeChangedListener;
    }

    /**
     * otherSeason must be non-null, because seasonNumber is read right away. bindViews must
     * already have run.
     */
    public void setOtherSeason(VStoreOtherSeasonModel otherSeason) {
        this.otherSeason = otherSeason;

        final Locale locale = getResources().getConfiguration().locale;
        // The "%s" format only copies the season resource text, using the configured locale.
        this.seasonTextView.setText(String.format(locale, "%s", getResources().getText(R.string.season)));
        this.numberTextView.setText(String.valueOf(otherSeason.seasonNumber));
    }

    public void setSeasonSelected(boolean selected) {
        this.seasonTextView.setSelected(selected);
        this.numberTextView.setSelected(selected);

        if (selected == true) {
            this.dropdownImageView.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the item's width the same whether or not it is
            // selected, so the row does not shift.
            this.dropdownImageView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Receives only the new width and height in pixels.
     */
    public interface OnSizeChangedListener {
        void onSizeChanged2(int w, int h);
    }
}
