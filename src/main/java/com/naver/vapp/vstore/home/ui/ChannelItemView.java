/*
 * Shows one store in the home's channel row. The layout comes from getLayoutResourceId,
 * onBindViews looks up the icon, title and red dot, and bind fills them from a channel model and a
 * map of release times already seen, so bind needs onBindViews to have run first.
 */
package com.naver.vapp.vstore.home.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.base.util.ImageUtil;
import com.naver.vapp.vstore.common.model.channel.VStoreChannelListItemModel;
import com.naver.vapp.vstore.common.ui.InflatedLayoutView;

import java.util.Date;
import java.util.Map;

/**
 * One channel of the home's channel row: image, name, and a red dot while the store has a
 * release newer than the last one seen.
 */
public class ChannelItemView extends InflatedLayoutView {
    private ImageView iconImageView;
    private TextView titleTextView;
    private View redDotView;
    private VStoreChannelListItemModel model;

    public ChannelItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.vstore_home_channel_item_view;
    }

    @Override
    protected void onBindViews() {
        super.onBindViews();

        iconImageView = (ImageView) rootView.findViewById(R.id.icon_image_view);
        titleTextView = (TextView) rootView.findViewById(R.id.title_text_view);
        redDotView = rootView.findViewById(R.id.vstore_red_dot);
    }

    /**
     * readTimes maps a vstoreSeq to the latest release time already seen; null when signed out.
     */
    public void bind(VStoreChannelListItemModel model, Map readTimes) {
        this.model = model;

        titleTextView.setText(model.name);
        // Without an image URL the placeholder drawable is set directly instead of going through
        // ImageUtil.
        if (model.image != null) {
            ImageUtil.loadImage(model.image, iconImageView, R.drawable.starhome_starinfo_noimg, R.drawable.starhome_starinfo_noimg, ImageUtil.ImageType.MEDIUM_SQUARE);
        } else {
            iconImageView.setImageResource(R.drawable.starhome_starinfo_noimg);
        }

        // The map is raw, so its values are cast to Date; a missing entry and a null map both mean
        // nothing was seen.
        Date readTime = readTimes != null ? (Date) readTimes.get(model.vstoreSeq) : null;
        // The dot is hidden when no release time is known or the seen time is at or after it.
        // Example: seen 10:00 and latest 11:00 give a visible dot, while seen 11:00 hides it.
        if (model.latestReleaseTime == null
                || (readTime != null && readTime.getTime() >= model.latestReleaseTime.getTime())) {
            redDotView.setVisibility(View.GONE);
        } else {
            redDotView.setVisibility(View.VISIBLE);
        }
    }

    public VStoreChannelListItemModel getModel() {
        return model;
    }
}
