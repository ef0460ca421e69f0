package com.naver.media.nplayer;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Exposes a View for a player. The action strings are the keys used to request this.
 */
@Deprecated
public interface ViewHolder {
    String ACTION_HAS_VIEW = "com.naver.media.nplayer.ACTION_HAS_VIEW";
    String ACTION_GET_VIEW = "com.naver.media.nplayer.ACTION_GET_VIEW";

    @Nullable
    View getView(@NonNull Context context, @Nullable View convertView);
}
