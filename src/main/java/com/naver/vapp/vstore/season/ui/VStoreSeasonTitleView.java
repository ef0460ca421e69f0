package com.naver.vapp.vstore.season.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.base.util.ImageUtil;
import com.naver.vapp.vstore.common.ui.InflatedLayoutView;

/**
 * Season title bar with an icon, a title and store and share buttons. Clicks go to a
 * TitleListener.
 */
public class VStoreSeasonTitleView extends InflatedLayoutView {
    private LinearLayout titleLayout;
    private ImageView iconImageView;
    private ImageView frameImageView;
    private ImageView storeImageView;
    private ImageView shareImageView;
    private TextView titleTextView;
    private TitleListener titleListener;

    public interface TitleListener {
        void onTitleClicked();
        void onShareClicked();
        void onStoreClicked();
    }

    public VStoreSeasonTitleView(Context context) {
        super(context);
    }

    public VStoreSeasonTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VStoreSeasonTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.vstore_season_title_view;
    }

    @Override
    protected void bindViews() {
        super.bindViews();

        this.titleLayout = (LinearLayout) rootView.findViewById(R.id.title_layout);
        this.storeImageView = (ImageView) rootView.findViewById(R.id.store_image_view);
        this.shareImageView = (ImageView) rootView.findViewById(R.id.share_image_view);
        this.iconImageView = (ImageView) rootView.findViewById(R.id.icon_image_view);
        this.frameImageView = (ImageView) rootView.findViewById(R.id.frame_image_view);
        this.titleTextView = (TextView) rootView.findViewById(R.id.title_text_view);

        // The frame stays hidden until an icon is set, so an empty frame is never drawn.
        this.frameImageView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void setupListeners() {
        super.setupListeners();

        // A no-op default means clicks before setListener do nothing instead of throwing. Passing
        // null to setListener would make clicks throw NullPointerException.
        this.titleListener = new NoOpTitleListener();

        this.titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleListener.onTitleClicked();
            }
        });

        this.storeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleListener.onStoreClicked();
            }
        });

        this.shareImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleListener.onShareClicked();
            }
        });
    }

    public void hideStoreImage() {
        // INVISIBLE keeps the button's space, so the title layout does not move.
        this.storeImageView.setVisibility(View.INVISIBLE);
    }

    public void setListener(TitleListener titleListener) {
        this.titleListener = titleListener;
    }

    public void setIconImageUrl(String iconImageUrl) {
        // The same no-image drawable is used for both placeholder arguments.
        ImageUtil.loadImage(iconImageUrl, this.iconImageView, R.drawable.starhome_starinfo_noimg, R.drawable.starhome_starinfo_noimg, ImageUtil.ImageType.MEDIUM_SQUARE);
        // The frame is shown once an icon load is requested, whether or not the load succeeds.
        this.frameImageView.setVisibility(View.VISIBLE);
    }

    public void setTitleText(String titleText) {
        this.titleTextView.setText(titleText);
    }

    /**
     * Default listener that ignores every click.
     */
    private class NoOpTitleListener implements TitleListener {
        @Override
        public void onTitleClicked() {
        }

        @Override
        public void onShareClicked() {
        }

        @Override
        public void onStoreClicked() {
        }
    }
}
