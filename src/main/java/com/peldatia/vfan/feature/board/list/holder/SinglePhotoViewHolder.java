package com.peldatia.vfan.feature.board.list.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.naver.vapp.R;
import com.peldatia.vfan.feature.board.list.slice.SinglePhotoSlice;

/**
 * The one photo of a feed post, with a GIF mark in the bottom-left corner for GIF urls.
 */
public class SinglePhotoViewHolder extends SingleMediaViewHolder<SinglePhotoSlice> {

    public SinglePhotoViewHolder(View view, Context context) {
        super(view, context, R.drawable.post_gif);
    }

    @Override
    public void bind(SinglePhotoSlice slice) {
        super.bind(slice);
        String url = slice.getPhoto() != null ? slice.getPhoto().getUrl() : null;
        show(url, !TextUtils.isEmpty(url) && url.contains("gif"));
    }
}
