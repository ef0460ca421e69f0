package com.naver.vapp.base.util.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.naver.vapp.shared.vfan.Logger;
import com.naver.vapp.ui.post.common.model.ThumbnailType;
import com.naver.vapp.ui.post.util.ThumbnailUrlHelper;

public class UrlImageLoader {
    private static final Logger logger = Logger.forTag("UrlImageLoader");

    /**
     * The nested holder class is initialised on first access, so the shared instance is created
     * lazily and only once.
     */
    public static class Singleton {
        private static final UrlImageLoader instance = new UrlImageLoader();

        private Singleton() {
        }

        public static UrlImageLoader getInstance() {
            return instance;
        }
    }

    public static UrlImageLoader getInstance() {
        return Singleton.getInstance();
    }

    public void loadImage(Context context, String url, ThumbnailType thumbnailType, int placeHolderId,
                          ImageView imageView) {
        // Any IllegalArgumentException from building or starting the request is swallowed, so the
        // view keeps whatever it showed before.
        try {
            // The thumbnail type is appended to the URL before loading, so the same source URL
            // with different types is requested as different images.
            String thumbUrl = ThumbnailUrlHelper.appendThumbnailType(url, thumbnailType);
            Glide.with(context)
                    .load(thumbUrl)
                    .apply(new RequestOptions().placeholder(placeHolderId).centerCrop())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);
        } catch (IllegalArgumentException ex) {
        }
    }

    /**
     * With loadAnimate false the request goes through asDrawable() and has no transition; otherwise it
     * cross-fades like loadImage.
     */
    public void loadImageAnimated(Context context, String url, ThumbnailType thumbnailType, int placeHolderId,
                                  ImageView imageView, boolean loadAnimate) {
        try {
            if (loadAnimate) {
                Glide.with(context)
                        .load(ThumbnailUrlHelper.appendThumbnailType(url, thumbnailType))
                        .apply(new RequestOptions().placeholder(placeHolderId).centerCrop())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imageView);
            } else {
                Glide.with(context)
                        .asDrawable()
                        .load(ThumbnailUrlHelper.appendThumbnailType(url, thumbnailType))
                        .apply(new RequestOptions().placeholder(placeHolderId).centerCrop())
                        .into(imageView);
            }
        } catch (IllegalArgumentException ex) {
        }
    }

    /**
     * In the non-animated branch only the rounded-corner transformation is applied, with no
     * placeholder set.
     */
    public void loadRoundedImage(Context context, String url, ThumbnailType thumbnailType, int placeHolderId,
                                  ImageView imageView, boolean loadAnimate, int
                                          cornerRadius) {
        try {
            if (loadAnimate) {
                Glide.with(context)
                        .load(ThumbnailUrlHelper.appendThumbnailType(url, thumbnailType))
                        .apply(new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(cornerRadius))).placeholder(placeHolderId))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imageView);
            } else {
                Glide.with(context)
                        .asDrawable()
                        .load(ThumbnailUrlHelper.appendThumbnailType(url, thumbnailType))
                        .apply(new RequestOptions().transform(new RoundedCorners(cornerRadius)))
                        .into(imageView);
            }
        } catch (IllegalArgumentException ex) {
        }
    }

    /**
     * Same as loadImage but with no placeholder, so the view shows nothing until the image
     * arrives.
     */
    public void loadImageSimple(Context context, String url, ThumbnailType thumbnailType,
                                ImageView imageView) {
        try {
            Glide.with(context)
                    .load(ThumbnailUrlHelper.appendThumbnailType(url, thumbnailType))
                    .apply(new RequestOptions().centerCrop())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);
        } catch (IllegalArgumentException ex) {
        }
    }

    /**
     * The caller's transformation is applied as given, with no placeholder.
     */
    public void loadTransformedImage(Context context, String url, ThumbnailType thumbnailType,
                                     Transformation transformation, ImageView imageView) {
        try {
            Glide.with(context)
                    .load(ThumbnailUrlHelper.appendThumbnailType(url, thumbnailType))
                    .apply(new RequestOptions().transform(transformation))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);
        } catch (IllegalArgumentException ex) {
        }
    }
}
