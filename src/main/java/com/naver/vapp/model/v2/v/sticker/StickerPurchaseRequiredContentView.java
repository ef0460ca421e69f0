package com.naver.vapp.model.v2.v.sticker;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.ui.comment.StickerImageView;

public class StickerPurchaseRequiredContentView extends LinearLayout {

    private StickerImageView mStickerImage;
    private TextView mTitleText;

    public StickerPurchaseRequiredContentView(Context context) {
        super(context);

        // Inflating must come before the findViewById calls, which look only inside this layout.
        LayoutInflater.from(context).inflate(R.layout.view_sticker_purchase_required_content, this);

        TextView messageText = (TextView) findViewById(R.id.message_text);
        messageText.setText(R.string.buy_need);

        mStickerImage = (StickerImageView) findViewById(R.id.sticker_image);
        mTitleText = (TextView) findViewById(R.id.sub_message_text);
    }

    /**
     * pack must not be null; the image is loaded with its animation flag, and its title becomes
     * the sub message.
     */
    public void setStickerPack(StickerPack pack) {
        mStickerImage.setUrl(pack.representedImageUrl, pack.animationYn, false);
        mTitleText.setText(pack.packTitle);
    }
}
