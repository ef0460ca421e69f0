package com.naver.vapp.utils;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.naver.support.gpop.Gpop;
import com.naver.support.gpop.generated.GpopValue;
import com.naver.support.util.DimensionUtils;
import com.naver.vapp.model.conninfo.utils.GpopValueUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import jp.wasabeef.glide.transformations.CropTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import com.naver.vapp.shared.V;
import tv.vlive.application.VGlide;
import com.naver.vapp.base.ImageTransform;

/**
 * Builds photo-infra image urls with a "?type=" quality param and loads them into views through
 * Glide with optional shape transforms.
 */
public class ImageUtil {
    private static final String TYPE_QUERY = "?type=";

    public enum ImageType {
        SMALL_SQUARE, MEDIUM_SQUARE, LARGE_SQUARE, FULL, HALF, BIG,
        BANNER, AUTO_DETECT_SMALL, AUTO_DETECT_MEDIUM,
        BANNER_SMALL, PREMIUM_BG_IMAGE,
        SERIES_BANNER_FULL,
        STICKER_TAB,
        STICKER_TAB_BW,
        COMMENT_STICKER,
        STICKER_SMALL,
        STICKER_LARGE,
        VSTORE_HOME_BANNER,
        VSTORE_PACKAGE_WIDE,
        VSTORE_ACHIVE_BANNER,
        VSTORE_PACKAGE_LIST,  //package 리스트
        VSTORE_SINGLE_LIST,  //single 리스트
        VSTORE_CHPLUS,  //스토어 채널플러스
        LIGHT_STICK_SMALL,
        LIGHT_STICK_MEDIUM,
        LIGHT_STICK_LARGE,
        LIGHT_STICK_SQUARE,
        RELATED_VIDEO,
        RELATED_ARTICLE,
        F640_320,
        F640_376,
        NO_PHOTOINFRA, //포토인프라 이외의 이미지
        ;

        static final Map<String, ImageType> TYPE_BY_NAME = new HashMap<>();

        /**
         * The lookup is case-insensitive; unknown names return null. The map is filled lazily on
         * first call and is not synchronized, so concurrent first calls may fill it twice with
         * identical entries.
         */
        public static ImageType findByName(@NonNull String name) {
            if (TYPE_BY_NAME.isEmpty()) {
                for (ImageType type : ImageType.values()) {
                    TYPE_BY_NAME.put(type.name(), type);
                }
            }
            return TYPE_BY_NAME.get(name.toUpperCase(Locale.US));
        }
    }

    /**
     * Hosts whose urls accept a "type" quality param; isPhinfImageUri only admits urls from these
     * hosts.
     */
    public static final Set<String> IMAGE_HOSTS = new HashSet<>(Arrays.asList("beta.v.phinf.naver.net", "v.phinf.naver.net",
            "thumb.vlive.tv"));

    /**
     * Quality string to be appended on request param
     */
    private static final Map<ImageType, String> qualityCache = new HashMap<>();

    /**
     * Returns if the string is url of image that belongs to one of {@link #IMAGE_HOSTS} and has no type param
     */
    public static boolean isImageUrl(String url) {
        // Empty or null url is never treated as an image url.
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        // True only for a listed host with no "type" query param, so a url that already carries a
        // type is left alone by callers.
        return isPhinfImageUri(Uri.parse(url));
    }

    public static Observable<Bitmap> loadBitmap(String url, ImageUtil.ImageType type) {
        return fetchBitmap(V.getContext(), ImageUtil.buildImageUrl(url, type));
    }

    /**
     * 설정된 type 값을 생략하고 args-type 을 적용한다
     */
    public static String applyImageType(String url, String typeArgs) {
        // Empty url or empty type leaves the url untouched.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(typeArgs)) {
            return url;
        }

        Uri uri = Uri.parse(url);
        // Urls from other hosts, or ones already holding a type, are returned unchanged, so a type
        // is never applied twice.
        if (!isPhinfImageUri(uri)) {
            return url;
        }

        ImageType newType = ImageType.findByName(typeArgs);
        // A name that matches no ImageType is passed through verbatim as the type param, e.g.
        // "f100_100" gives "...?type=f100_100".
        if (newType == null) {
            return uri.buildUpon().appendQueryParameter("type", typeArgs).build().toString();
        }

        // A known name is mapped to its quality string; if that type has none, the url comes back
        // without a type param.
        return ImageUtil.buildImageUrl(url, newType);
    }

    public static boolean isPhinfImageUri(Uri uri) {
        if (uri == null) {
            return false;
        }
        if (!IMAGE_HOSTS.contains(uri.getHost())) {
            return false;
        }

        // Any existing "type" param, even an empty one, makes the uri count as already typed.
        return uri.getQueryParameter("type") == null;
    }

    /**
     * 둥근 이미지를 로드한다
     */
    public static void loadRoundedImage(@NonNull final ImageView imageView, @NonNull String url, @Nullable String typeArgs, @Nullable Drawable defaultThumbnail, final float radiusPixels) {

        RequestOptions requestOptions = new RequestOptions();
        if (defaultThumbnail != null) {
            requestOptions.placeholder(defaultThumbnail);
        }
        // Pixel radius is truncated to int, so 4.8f becomes 4.
        requestOptions.transform(new RoundedCorners((int) radiusPixels));
        Glide.with(imageView).load(applyImageType(url, typeArgs)).apply(requestOptions).into(imageView);
    }

    /**
     * Maps each ImageType to its type string, mostly per-density values; AUTO_DETECT_*,
     * NO_PHOTOINFRA and unlisted types yield null so no param is added.
     */
    private static String lookupQualityParam(ImageType type) {
        if (type == null) {
            return null;
        }

        switch (type) {
            case FULL:
                return GpopValueUtil.getStringForDensity(GpopValue.optional_network_imgquality_and_full_thumb_quality);
            case HALF:
                return GpopValueUtil.getStringForDensity(GpopValue.optional_network_imgquality_and_half_thumb_quality);
            case BIG:
                return GpopValueUtil.getStringForDensity(GpopValue.optional_network_imgquality_and_big_thumb_quality);
            case LARGE_SQUARE:
                return GpopValueUtil.getStringForDensity(GpopValue.optional_network_imgquality_and_large_square_thumb_quality);
            case MEDIUM_SQUARE:
                return GpopValueUtil.getStringForDensity(GpopValue.optional_network_imgquality_and_medium_square_thumb_quality);
            case SMALL_SQUARE:
                return GpopValueUtil.getStringForDensity(GpopValue.optional_network_imgquality_and_small_square_thumb_quality);
            case BANNER:
                return GpopValueUtil.getStringForDensity(GpopValue.optional_network_imgquality_and_banner_quality);
            case BANNER_SMALL:
                return GpopValueUtil.getStringForDensity(GpopValue.optional_network_imgquality_and_banner_small_quality);
            case SERIES_BANNER_FULL:
                return GpopValueUtil.getStringForDensity(GpopValue.optional_network_imgquality_and_series_banner_full_quality);
            case PREMIUM_BG_IMAGE:
                return GpopValueUtil.getStringForDensity(GpopValue.optional_network_imgquality_and_premium_series_background_image_quality);
            // Sticker types use fixed type strings that do not vary with density.
            case COMMENT_STICKER:
                return "e96_80";
            case STICKER_TAB:
                return "e96_74";
            case STICKER_TAB_BW:
                return "e96_74_bw";
            case VSTORE_PACKAGE_WIDE:
                return GpopValueUtil.getStringForDensity(GpopValue.optional_network_imgquality_and_special_package_image_quality);
            case VSTORE_HOME_BANNER:
            case VSTORE_ACHIVE_BANNER:
                return GpopValueUtil.getStringForDensity(GpopValue.optional_network_imgquality_and_archive_banner_image_quality);
            case VSTORE_PACKAGE_LIST:
                return GpopValueUtil.getStringForDensity(GpopValue.optional_network_imgquality_and_package_list_image_quality);
            case VSTORE_SINGLE_LIST:
                return GpopValueUtil.getStringForDensity(GpopValue.optional_network_imgquality_and_episode_image_quality);
            case VSTORE_CHPLUS:
                return GpopValueUtil.getStringForDensity(GpopValue.optional_network_imgquality_and_store_ch_plus_image_quality);
            case STICKER_LARGE:
                return GpopValueUtil.getStringForDensity(GpopValue.optional_network_imgquality_and_sticker_thumbnail_image_quality);
            case STICKER_SMALL:
                return GpopValueUtil.getStringForDensity(GpopValue.optional_network_imgquality_and_sticker_image_quality);
            case LIGHT_STICK_SMALL:
                return GpopValueUtil.getStringForDensity(GpopValue.optional_network_imgquality_and_light_stick_small_thumb_quality);
            case LIGHT_STICK_MEDIUM:
                return GpopValueUtil.getStringForDensity(GpopValue.optional_network_imgquality_and_light_stick_mid_thumb_quality);
            case LIGHT_STICK_LARGE:
                return GpopValueUtil.getStringForDensity(GpopValue.optional_network_imgquality_and_light_stick_big_thumb_quality);
            case LIGHT_STICK_SQUARE:
                return GpopValueUtil.getStringForDensity(GpopValue.optional_network_imgquality_and_light_stick_square_quality);
            case RELATED_VIDEO:
                return GpopValueUtil.getStringForDensity(GpopValue.optional_network_imgquality_and_relative_video_thumbnail_image_quality);
            case RELATED_ARTICLE:
                return GpopValueUtil.getStringForDensity(GpopValue.optional_network_imgquality_and_relative_article_thumbnail_image_quality);
            case F640_376:
                return GpopValueUtil.getStringForDensity(GpopValue.optional_network_imgquality_and_f640_376);
            case F640_320:
                return GpopValueUtil.getStringForDensity(GpopValue.optional_network_imgquality_and_f640_320);
        }

        return null;
    }

    @SuppressLint("CheckResult")
    public static void loadImageWithTransform(final ImageView imageView, String url, String typeArgs, ImageTransform transform, final Drawable defaultThumbnail, boolean animate, final Consumer<Boolean> onResult) {
        // An empty url shows the default thumbnail, or clears the view, so a recycled view never
        // keeps an older image.
        if (TextUtils.isEmpty(url)) {
            if (defaultThumbnail != null) {
                imageView.setImageDrawable(defaultThumbnail);
            } else {
                imageView.setImageDrawable(null);
            }
            return;
        }

        RequestBuilder<Drawable> builder;
        // GIF urls skip typing and file conversion, since a type param would likely return a
        // static image; they load as given.
        if (!"image/gif".equals(URLConnection.guessContentTypeFromName(url))) {
            if (url.startsWith("/")) {
                url = "file://" + url;
            } else {
                url = applyImageType(url, typeArgs);
            }
        }
        builder = Glide.with(imageView).load(url);

        RequestOptions requestOptions = new RequestOptions();
        if (defaultThumbnail != null) {
            requestOptions.placeholder(defaultThumbnail);
        }
        if (transform == ImageTransform.Circle) {
            requestOptions.circleCrop();
        } else if (transform == ImageTransform.Round) {
            requestOptions.transform(new RoundedCornersTransformation(DimenCalculator.dpToPx(5.0f), 0));
        } else if (transform == ImageTransform.CenterCrop) {
            requestOptions.centerCrop();
        } else if (transform == ImageTransform.RoundedCorner) {
            requestOptions.transform(new CenterCrop(), new RoundedCorners(DimenCalculator.dpToPx(5.0f)));
        } else if (transform == ImageTransform.TopCropRoundedCorner) {
            // Decoding is capped at 360x309 dp before the crops below run.
            requestOptions.override(DimensionUtils.dpToPx(imageView.getContext(), 360f), DimensionUtils.dpToPx(imageView.getContext(), 309f));
            int width = imageView.getMeasuredWidth();
            int height = imageView.getMeasuredHeight();
            // Before layout the view reports 0 size, so a 124x166 dp fallback keeps the center
            // crop from getting a zero target.
            if (width <= 0 || height <= 0) {
                width = DimensionUtils.dpToPx(imageView.getContext(), 124f);
                height = DimensionUtils.dpToPx(imageView.getContext(), 166f);
            }
            // Order matters: take the top 360x156 dp strip first, then center-crop to the view
            // size, then round the corners.
            requestOptions.transform(
                    new CropTransformation(DimensionUtils.dpToPx(imageView.getContext(), 360f), DimensionUtils.dpToPx(imageView.getContext(), 156f), CropTransformation.CropType.TOP),
                    new CropTransformation(width, height, CropTransformation.CropType.CENTER),
                    new RoundedCorners(DimenCalculator.dpToPx(6.38f)));
        } else if (transform == ImageTransform.TopCrop) {
            // With an unmeasured view this crop receives 0x0 sizes; only use it after layout.
            requestOptions.transform(new CropTransformation(imageView.getMeasuredWidth(), imageView.getMeasuredHeight(), CropTransformation.CropType.TOP));
        }
        if (animate) {
            // The fade is done by animating view alpha from 0 to 1 over 1000 ms, starting now
            // rather than when the image arrives.
            requestOptions.dontAnimate();
            ObjectAnimator.ofFloat(imageView, "alpha", 0f, 1f).setDuration(1000).start();
        } else {
            builder.transition(DrawableTransitionOptions.withCrossFade());
        }
        builder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Callback exceptions are swallowed so they cannot break Glide's request handling.
                if (onResult != null) {
                    try {
                        onResult.accept(false);
                    } catch (Exception ignore) {
                    }
                }
                // Returning false lets Glide still apply its own error and placeholder handling.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (onResult != null) {
                    try {
                        onResult.accept(true);
                    } catch (Exception ignore) {
                    }
                }
                // Returning false lets Glide set the resource on the view as usual.
                return false;
            }
        }).apply(requestOptions).into(imageView);
    }

    public static void loadResourceImage(ImageView imageView, @DrawableRes int resourceId, ImageTransform transform, String typeArgs) {
        // typeArgs has no effect here; resources are not urls.
        RequestBuilder<Drawable> builder = Glide.with(imageView).load(resourceId);

        RequestOptions requestOptions = new RequestOptions();
        if (transform == ImageTransform.Circle) {
            requestOptions.circleCrop();
        } else if (transform == ImageTransform.Round) {
            requestOptions.transform(new RoundedCornersTransformation(DimenCalculator.dpToPx(5.0f), 0));
        } else if (transform == ImageTransform.CenterCrop) {
            requestOptions.centerCrop();
        } else if (transform == ImageTransform.RoundedCorner) {
            // This rounded variant uses a 6 dp radius, unlike the 5 dp one used for url images.
            requestOptions.transform(new CenterCrop(), new RoundedCornersTransformation(DimenCalculator.dpToPx(6.0f), 0, RoundedCornersTransformation.CornerType.ALL));
        }
        builder.transition(DrawableTransitionOptions.withCrossFade());
        builder.apply(requestOptions).into(imageView);
    }

    /**
     * <p>imageUrl 을 type 과 height 에 가깝도록 요청하도록 한다.</p>
     *
     * @param width  - target width
     * @param height - target height
     */
    public static void loadSizedImage(String imageUrl, final ImageView target, final int width, final int height,
                                      final ImageType type) {
        loadSizedImageAt(imageUrl, target, width, height, type, 0);
    }

    /**
     * animationAt is accepted but has no effect on the request.
     */
    public static void loadSizedImageAt(String imageUrl, final ImageView target, final int width, final int height,
                                        final ImageType type, final int animationAt) {
        if (target == null) {
            return;
        }

        // A null imageUrl throws here; only target is null-checked.
        String url = imageUrl.startsWith("/") ? "file://" + imageUrl : ImageUtil.buildImageUrl(imageUrl, type);

        try {
            RequestBuilder<Drawable> requestBuilder = Glide.with(target).load(url);
            // Glide rejects requests for a destroyed activity with IllegalArgumentException, which
            // is caught and ignored so the load is just dropped.
            requestBuilder.apply(new RequestOptions().priority(VGlide.getPriority(type)).override(width, height)).transition(DrawableTransitionOptions.withCrossFade()).into(target);
        } catch (IllegalArgumentException e) {
            // throws IllegalArgumentException when destroyed activity
        }
    }

    /**
     * Loads image, showing the placeholder resource when the url is empty
     *
     * @param placeholderRes - the placeholder shown when the url is empty
     * @param width          - target width
     * @param height         - target height
     */
    public static void loadSizedImageWithPlaceholder(String imageUrl, final ImageView target, int placeholderRes,
                                                     final int width, final int height, final ImageType type) {
        loadSizedImageWithResourcePlaceholder(imageUrl, target, placeholderRes, width, height, 0, type);
    }

    public static void loadSizedImageWithResourcePlaceholder(String imageUrl, final ImageView target,
                                                             int placeHolderResourceId, final int width,
                                                             final int height, final int animationAt, final ImageType type) {
        if (target == null) {
            return;
        }

        if (TextUtils.isEmpty(imageUrl)) {
            target.setImageResource(placeHolderResourceId);
            return;
        }

        final String imgUrl = ImageUtil.buildImageUrl(imageUrl, type);

        try {
            RequestBuilder<Drawable> requestBuilder = Glide.with(target).load(imgUrl);
            // Both override dimensions receive width, so the request is square and height has no
            // effect.
            requestBuilder.apply(new RequestOptions().priority(VGlide.getPriority(type)).circleCrop().override(width, width)).transition(DrawableTransitionOptions.withCrossFade()).into(target);
        } catch (IllegalArgumentException e) {
            //throws IllegalArgumentException when destroyed activity
        }
    }

    public static void loadImageWithDrawablePlaceholder(final String imageUrl, final ImageView target, final Drawable placeHolder, final int animationAt, final ImageUtil.ImageType type) {
        if (target == null) {
            return;
        }

        if (TextUtils.isEmpty(imageUrl)) {
            target.setImageDrawable(placeHolder);
            return;
        }

        final String imgUrl = ImageUtil.buildImageUrl(imageUrl, type);

        try {
            RequestBuilder<Drawable> requestBuilder = Glide.with(target).load(imgUrl);
            // placeHolder serves as both the loading and the error image.
            requestBuilder.apply(new RequestOptions().priority(VGlide.getPriority(type)).circleCrop().placeholder(placeHolder).error(placeHolder)).transition(DrawableTransitionOptions.withCrossFade()).into(target);
        } catch (IllegalArgumentException e) {
            //throws IllegalArgumentException when destroyed activity
        }
    }

    /**
     * Fetch the bitmap from url
     *
     * @param context context used to load the image
     * @param url     url of the image
     */
    public static Observable<Bitmap> fetchBitmap(final Context context, final String url) {
        // Emits one bitmap then completes, or emits an error; nothing is emitted once the
        // subscriber has disposed.
        return Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                try {
                    Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            if (emitter.isDisposed()) {
                                return;
                            }

                            // Called by Glide on load failure with the error drawable.
                            emitter.onError(new Exception("Resource not founds"));
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (emitter.isDisposed()) {
                                return;
                            }

                            emitter.onNext(resource);
                            emitter.onComplete();
                        }
                    });
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * <p>Produces new image url with the quality type param of {@link ImageType}.</p>
     * <p>AUTO_DETECT types only add a type param when the url is an image url without one.</p>
     *
     * @param baseUrl - url of image base
     *
     * @return image url with type param, the original url when there is no quality for the type, or null when url is empty
     *
     * @see ImageType
     */
    public static String buildImageUrl(String baseUrl, ImageType type) {
        // Empty base url returns null, not an empty string.
        if (TextUtils.isEmpty(baseUrl)) {
            return null;
        }

        String q = getQualityParam(type);

        // With no fixed quality, only the AUTO_DETECT types add a param, and only to a listed-host
        // url lacking a type; e.g. an AUTO_DETECT_SMALL url gets the small-square quality.
        if (TextUtils.isEmpty(q)) {
            if (type == ImageType.AUTO_DETECT_SMALL) {
                if (isImageUrl(baseUrl)) {
                    baseUrl += (TYPE_QUERY + GpopValueUtil.getStringForDensity(GpopValue.optional_network_imgquality_and_small_square_thumb_quality));
                }
            } else if (type == ImageType.AUTO_DETECT_MEDIUM) {
                if (isImageUrl(baseUrl)) {
                    baseUrl += (TYPE_QUERY + GpopValueUtil.getStringForDensity(GpopValue.optional_network_imgquality_and_large_square_thumb_quality));
                }
            }

            return baseUrl;
        }

        // The param is appended by string concatenation, so a base url that already has a query
        // string ends up with a second '?'.
        return baseUrl + TYPE_QUERY + q;
    }

    public static String getQualityParam(ImageType qt) {
        if (qt == null) {
            return null;
        }

        String q;
        // The cache is guarded by the class lock; lookup runs outside it, so two threads may
        // compute the same value, which is harmless since the put is idempotent.
        synchronized (ImageUtil.class) {
            q = qualityCache.get(qt);
        }
        if (q == null) {
            q = lookupQualityParam(qt);
            // Null results are not cached, so unmapped types redo the lookup on every call.
            if (q != null) {
                synchronized (ImageUtil.class) {
                    qualityCache.put(qt, q);
                }
            }
        }

        return q;
    }

    private static String selectGpopQuality(String qualityKeyPattern, String defaultKey) {
        final Gpop gpop = Gpop.get(V.getContext());

        String low = gpop.asString(qualityKeyPattern + ".low");
        String mid = gpop.asString((qualityKeyPattern + ".mid"));
        String high = gpop.asString((qualityKeyPattern + ".high"));
        return pickByDensity(low, mid, high, defaultKey);
    }

    /**
     * HDPI takes low, XHDPI mid, above XHDPI high; any other density, or a null value, falls back
     * to defaultKey.
     */
    private static String pickByDensity(String low, String mid, String high, String defaultKey) {
        String qval = null;
        switch (DeviceInfoUtil.getDisplayDensity(V.getContext())) {
            case HDPI:
                qval = low;
                break;
            case OVER_XHDPI:
                qval = high;
                break;
            case XHDPI:
                qval = mid;
                break;
        }

        return null != qval ? qval : defaultKey;
    }

    /**
     * Returns decode options with inSampleSize set for the requested size
     */
    public static BitmapFactory.Options decodeSampledOptions(Resources resources, int drawableId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass only reads the bounds into outWidth and outHeight; no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, drawableId, options);

        // inJustDecodeBounds remains true in the returned options, so the caller must clear it
        // before the real decode.
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        return options;
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Example: a 2000x1000 source with 500x250 requested gives halves 1000x500 and settles on
        // 2, leaving a 1000x500 decode still at least the requested size.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * For Bitmap image
     */
    @SuppressLint("CheckResult")
    public static void loadBitmapImage(final ImageView target, final String url, boolean fitCenter) {
        // 로컬 경로는 파일 URI 로 로드한다
        Uri uri;
        if (url.startsWith("/")) {
            uri = Uri.fromFile(new File(url));
        } else {
            uri = Uri.parse(url);
        }

        RequestBuilder<Bitmap> builder;

        builder = Glide.with(target).asBitmap().load(uri);
        if (fitCenter) {
            builder.apply(new RequestOptions().transform(new FitCenter()));
        }
        builder.transition(BitmapTransitionOptions.withCrossFade());
        builder.into(target);
    }

    /**
     * 입력으로 주어진 비트맵을 정방향으로 잘라서 반환한다.
     */
    public static Bitmap cropToSquare(@NonNull final Bitmap source) {
        if (source.getWidth() >= source.getHeight()) {
            // Takes a centered square with side equal to the shorter edge; e.g. 400x300 crops x
            // from 50, giving 300x300.
            return Bitmap.createBitmap(source, source.getWidth()/2 - source.getHeight()/2, 0, source.getHeight(), source.getHeight());
        } else {
            return Bitmap.createBitmap(source, 0, source.getHeight()/2 - source.getWidth()/2, source.getWidth(), source.getWidth());
        }
    }

    public static Observable<Bitmap> rotateBitmap(final Bitmap source, final int orientation, final int maxSize) {
        if (orientation != 0 && source != null) {
            Bitmap ret = null;
            Matrix matrix = new Matrix();
            matrix.setRotate(orientation, source.getWidth() / 2f, source.getHeight() / 2f);

            // Only quarter turns decide the swapped axes; e.g. 270 gives 3 and 450 gives 1.
            // Negative angles give negative values and take the non-swapped branch.
            final int rotateDegree = orientation / 90 % 4;
            if (rotateDegree == 1 || rotateDegree == 3) {
                // For 90 or 270 degrees the output width comes from the source height, scaled so
                // it is at most maxSize.
                int width = Math.min(maxSize, source.getHeight());
                int height = source.getWidth();
                if ((width == maxSize)) {
                    height = (int) (((double) source.getWidth() / source.getHeight()) * width);
                }
                float scale = (float) width / source.getHeight();
                matrix.postScale(scale, scale, width / 2, height / 2);
            } else {
                // 폭이 maxSize 를 넘지 않도록 크기를 맞춘다.
                int width = Math.min(maxSize, source.getWidth());
                int height = source.getHeight();
                if ((width == maxSize)) {
                    height = (int) (((double) source.getHeight() / source.getWidth()) * width);
                }
                float scale = (float) width / source.getWidth();
                matrix.postScale(scale, scale, width / 2, height / 2);
            }

            try {
                // OutOfMemoryError leaves ret null, so the source is emitted unrotated.
                ret = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
            } catch (OutOfMemoryError e) {
            }

            return Observable.just(ret != null ? ret : source);
        }

        // With no rotation the source is emitted as it is; with no source nothing is emitted.
        return source != null ? Observable.just(source) : Observable.empty();
    }

}
