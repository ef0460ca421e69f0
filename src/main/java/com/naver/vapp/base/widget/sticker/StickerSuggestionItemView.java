package com.naver.vapp.base.widget.sticker;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.naver.vapp.R;
import com.naver.vapp.base.util.ImageUtil;
import com.naver.vapp.model.store.ProductPricePolicy;
import com.naver.vapp.model.store.sticker.SuggestionSticker;

/**
 * Row cell for one suggested sticker pack. Child views are inflated lazily on the first
 * setSuggestionItem call, so the fields stay null until then.
 */
public class StickerSuggestionItemView extends LinearLayout {
    private SuggestionSticker sticker = null;
    private boolean enabled = false;
    private View clickView;
    private ImageView thumbnailView;
    private ImageView animationIcon;
    private View priceContainer;
    private TextView priceText;
    private TextView titleText;
    private TextView statusText;
    private com.naver.vapp.base.widget.sticker.StickerPane.StickerPaneListener stickerPaneListener;

    public StickerSuggestionItemView(Context context) {
        this(context, null);
    }

    public StickerSuggestionItemView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public StickerSuggestionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void inflateViews(Context context) {
        // Inflated with attachToRoot false and then added by hand, so the inflated root becomes
        // this view's only child; getChildCount() > 0 is later used as the "already inflated"
        // test.
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.N4, this, false);
        clickView = layout.findViewById(R.id.c7);
        thumbnailView = layout.findViewById(R.id.gu);
        animationIcon = layout.findViewById(R.id.ju);
        priceContainer = layout.findViewById(R.id.re);
        priceText = layout.findViewById(R.id.D30);
        titleText = layout.findViewById(R.id.E30);
        statusText = layout.findViewById(R.id.C30);

        // Landscape rows are shorter, so the title gets one line there and two in portrait. The
        // same rule is repeated in onConfigurationChanged.
        int orientation = getResources().getConfiguration().orientation;
        titleText.setMaxLines((orientation == Configuration.ORIENTATION_LANDSCAPE) ? 1 : 2);
        addView(layout);
    }

    /**
     * Requires sticker to be non-null and the views to be inflated. Calling it again replaces the
     * click listener instead of adding a second one.
     */
    private void bindSticker() {
        animationIcon.setVisibility(sticker.animationYn ? View.VISIBLE : View.GONE);

        clickView.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View v) {
                // When enabled is true, the click is refused with a toast and no pack is selected,
                // so "enabled" acts as a blocking flag here.
                if (enabled) {
                    Toast.makeText(getContext(), R.string.Y4, Toast.LENGTH_SHORT).show();
                    return;
                }
                int packSeq = sticker.packSeq;

                if (stickerPaneListener != null) {
                    stickerPaneListener.onStickerPackSelected(packSeq);
                }
            }
        });
        ImageUtil.loadImage(sticker.imageUrl, thumbnailView, R.drawable.Pv, R.drawable.Pv, ImageUtil.ImageType.STICKER_SMALL);
        titleText.setText(sticker.productTitle);

        // A price is only shown for non-promotion items that have at least one policy. Only the
        // first policy is used. A price of 0 shows the status text instead of "0", and promotions
        // or items with no policy show another status text.
        if (!sticker.promotionYn && sticker.pricePolicies != null && sticker.pricePolicies.size() > 0) {
            ProductPricePolicy pricePolicy = sticker.pricePolicies.get(0);
            if (pricePolicy.policyPrice == 0) {
                priceContainer.setVisibility(View.GONE);
                statusText.setVisibility(View.VISIBLE);
                statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.Jg));
                statusText.setText(R.string.Yn);
            } else {
                priceContainer.setVisibility(View.VISIBLE);
                // The price is truncated to int for display. For example, 1.9 shows as "1".
                priceText.setText(String.valueOf((int) pricePolicy.policyPrice));
                statusText.setVisibility(View.GONE);
            }
        } else {
            priceContainer.setVisibility(View.GONE);
            statusText.setVisibility(View.VISIBLE);
            statusText.setTextColor(getResources().getColor(R.color.zc));
            statusText.setText(R.string.G4);
        }
    }

    public void setItemEnabled(boolean isEnabled) {
        this.enabled = isEnabled;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Skipped before the first bind because titleText does not exist yet.
        if (getChildCount() > 0) {
            titleText.setMaxLines((newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) ? 1 : 2);
        }
    }

    public void setStickerPaneListener(com.naver.vapp.base.widget.sticker.StickerPane.StickerPaneListener listener) {
        stickerPaneListener = listener;
    }

    public void setSuggestionItem(SuggestionSticker itemSticker) {
        sticker = itemSticker;
        // Inflate only once; later calls just rebind the new sticker into the existing views.
        if (getChildCount() < 1) {
            inflateViews(getContext());
        }
        bindSticker();
    }
}
