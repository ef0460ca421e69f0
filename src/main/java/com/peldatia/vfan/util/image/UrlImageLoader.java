package com.peldatia.vfan.util.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.peldatia.vfan.helper.image.ThumbnailType;
import com.peldatia.vfan.helper.image.ThumbnailUrlHelper;
import com.peldatia.vfan.util.Logger;

/**
 * Loads thumbnail variants of image URLs into views through Glide; IllegalArgumentException from
 * building the URL or starting the load is swallowed, and the view is left as it was.
 */
public class UrlImageLoader {
    private static final Logger logger = Logger.forTag("UrlImageLoader");

    public static UrlImageLoader getInstance() {
        return Singleton.INSTANCE;
    }

    /**
     * Holder class: INSTANCE is created on first getInstance call, and class initialization makes
     * that thread-safe.
     */
    private static class Singleton {
        private static final UrlImageLoader INSTANCE = new UrlImageLoader();
    }

    public void loadThumbnail(Context context, String originalUrl, ThumbnailType thumbnailType, ImageView imageView) {
        try {
            final String thumbnailUrl = ThumbnailUrlHelper.getThumbnailUrl(originalUrl, thumbnailType);
            Glide.with(context)
                    .load(thumbnailUrl)
                    .apply(new RequestOptions().centerCrop())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);

        } catch (IllegalArgumentException e) {
        }
    }

    public void loadThumbnailWithPlaceholder(Context context, String originalUrl, ThumbnailType thumbnailType, int placeholderRes, ImageView imageView) {
        try {
            final String thumbnailUrl = ThumbnailUrlHelper.getThumbnailUrl(originalUrl, thumbnailType);
            Glide.with(context)
                    .load(thumbnailUrl)
                    .apply(new RequestOptions().placeholder(placeholderRes).centerCrop())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);

        } catch (IllegalArgumentException e) {
        }
    }

    public void loadThumbnailWithFade(Context context, String originalUrl, ThumbnailType thumbnailType, int placeholderRes, ImageView imageView, boolean placeholder) {

        try {
            final String thumbnailUrl = ThumbnailUrlHelper.getThumbnailUrl(originalUrl, thumbnailType);

            // Cross-fade only when requested; otherwise load without a transition.
            if (placeholder) {
                Glide.with(context)
                        .load(thumbnailUrl)
                        .apply(new RequestOptions().placeholder(placeholderRes).centerCrop())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imageView);
            } else {
                Glide.with(context)
                        .asBitmap()
                        .load(thumbnailUrl)
                        .apply(new RequestOptions().placeholder(placeholderRes).centerCrop())
                        .into(imageView);
            }

        } catch (IllegalArgumentException e) {
        }
    }

    public void loadTransformedThumbnail(Context context, String originalUrl, ThumbnailType thumbnailType, Transformation transformation, ImageView imageView) {
        try {
            final String thumbnailUrl = ThumbnailUrlHelper.getThumbnailUrl(originalUrl, thumbnailType);
            Glide.with(context)
                    .load(thumbnailUrl)
                    .apply(new RequestOptions().transform(transformation))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);

        } catch (IllegalArgumentException e) {
        }
    }

}
