package com.naver.vapp.base.util;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.naver.support.gpop.Gpop;
import com.naver.support.gpop.generated.GpopValue;
import com.naver.vapp.base.ImageTransform;
import com.naver.vapp.base.VGlide;
import com.naver.vapp.model.vfan.comment.ChatPhoto;
import com.naver.vapp.model.vfan.comment.ChatPhotoKt;
import com.naver.vapp.model.conninfo.utils.GpopValueUtil;
import com.naver.vapp.shared.extension.ResourcesExtentionsKt;
import com.naver.vapp.shared.util.DeviceInfoUtil;
import com.naver.vapp.shared.util.DimenCalculator;
import com.naver.vapp.shared.util.DimensionUtils;

import io.reactivex.Observable;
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

import kotlin.Pair;

public class ImageUtil {
	final static public Set<String>	TRUSTED_HOSTS	= new HashSet<String>(Arrays.asList("beta.images.example",
			"beta.secure-images.example", "images.example", "core-images.example", "thumbs.example"));

	public static enum ImageType {

		SMALL_SQUARE, MEDIUM_SQUARE, LARGE_SQUARE, FULL, HALF, BIG, BANNER, AUTO_DETECT_SMALL, AUTO_DETECT_MEDIUM,

		BANNER_SMALL, PREMIUM_BG_IMAGE, SERIES_BANNER_FULL, STICKER_TAB, STICKER_TAB_BW, COMMENT_STICKER,

		// sticker
		STICKER_SMALL, STICKER_LARGE,

		//vstore
		VSTORE_HOME_BANNER, VSTORE_PACKAGE_WIDE, VSTORE_ACHIVE_BANNER, VSTORE_PACKAGE_LIST, VSTORE_SINGLE_LIST, VSTORE_CHPLUS,

		//light stick
		LIGHT_STICK_SMALL, LIGHT_STICK_MEDIUM, LIGHT_STICK_LARGE, LIGHT_STICK_SQUARE,

		// related video thumbnail, related article thumbnail
		RELATED_VIDEO, RELATED_ARTICLE,

		F640_320,
		F640_376,

		NO_PHOTOINFRA;

		public static final Map<String, ImageType>	map	= new HashMap<String, ImageType>();

		public static ImageType lookup(@NonNull String name) {
			// The map is filled lazily on first lookup and without locking. It is public and
			// mutable, so entries added by others survive the isEmpty check.
			if (map.isEmpty()) {
				for (ImageType iter : ImageType.values()) {
					map.put(iter.name(), iter);
				}
			}
			// Names match case-insensitively against the enum names, using Locale.US so a device
			// locale cannot change the uppercasing. An unknown name returns null.
			return map.get(name.toUpperCase(Locale.US));
		}
	}

	/**
	 * Caches resolved quality strings for the life of the process. A null result is never stored,
	 * so types with no quality are queried again each time.
	 */
	private static final Map<ImageType, String> qualityCache = new HashMap<>();

	private final static String TYPE_QUERY = "?type=";

	private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		// An image already within the requested size in both sides keeps sample size 1, so it is
		// never upscaled here.
		if (height > reqHeight || width > reqWidth) {
			final int halfHeight = height / 2;
			final int halfWidth = width / 2;

			// Halving stops at the largest power of two for which both halved sides stay above the
			// requested size, so neither decoded side falls below the request. Example: 4000x3000
			// asked for 1000x1000 gives 1, then 2; at 4, 1500/4 = 375 is not above 1000, so the
			// result is 2.
			while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}

	public static BitmapFactory.Options getSampledBitmapOptions(Resources res, int resId, int reqWidth, int reqHeight) {
		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// Only the bounds are read here, so no pixels are allocated. The caller must set
		// inJustDecodeBounds back to false before decoding with these options.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(res, resId, options);

		// Calculate inSampleSize
		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

		return options;
	}

	public static boolean isGifUrl(String url) {
		String mime = URLConnection.guessContentTypeFromName(url);
		return "image/gif".equals(mime);
	}

	// true only for known image hosts whose url carries no type query yet
	public static boolean isTrustedHostUri(final Uri uri) {
		if (uri == null)
			return false;
		if (!TRUSTED_HOSTS.contains(uri.getHost()))
			return false;
		// A url that already names a type is treated as not eligible, so no second type query is
		// ever appended.
		if (uri.getQueryParameter("type")!=null) {
			return false;
		}
		return true;
	}

	public static boolean isTrustedHostUrl(final String url) {
		if (TextUtils.isEmpty(url)) {
			return false;
		}
		return isTrustedHostUri(Uri.parse(url));
	}

	public static void loadImageResource(ImageView imageView, @DrawableRes int resId, ImageTransform imageTransform,
										 String type) {
		RequestBuilder<Drawable> reqBuilder = Glide.with(imageView).load(resId);

		BaseRequestOptions requestOptions = new RequestOptions();

		if (imageTransform == ImageTransform.Circle) {
			requestOptions.circleCrop();
		} else if (imageTransform == ImageTransform.Round) {
			requestOptions.transform(new RoundedCornersTransformation(DimenCalculator.dpToPxCached(5), 0));
		} else if (imageTransform == ImageTransform.CenterCrop) {
			requestOptions.centerCrop();
		} else if (imageTransform == ImageTransform.RoundedCorner) {
			requestOptions.transform(new CenterCrop(), new RoundedCornersTransformation(DimenCalculator.dpToPxCached(6), 0, RoundedCornersTransformation.CornerType.ALL));
		}

		reqBuilder.transition(DrawableTransitionOptions.withCrossFade());
		reqBuilder.apply(requestOptions).into(imageView);
	}

	public static void loadRoundedImage(@NonNull ImageView imageView, @NonNull String url, @Nullable String type,
										@Nullable Drawable placeHolder, float radius) {
		BaseRequestOptions options = new RequestOptions();
		if (placeHolder != null) {
			options.placeholder(placeHolder);
		}
		options.transform(new RoundedCorners((int)radius));

		Glide.with(imageView)
			.load(buildImageUrlByName(imageView.getContext(), url, type))
			.apply(options)
			.into(imageView);
	}

	@SuppressLint("CheckResult")
	public static void loadImageWithListener(ImageView imageView,
											 String url,
											 String type,
											 ImageTransform transform,
											 Drawable placeHolder,
											 boolean dontAnimate,
											 final Consumer<Boolean> callback) {
		if (TextUtils.isEmpty(url)) {
			if (placeHolder != null) {
				imageView.setImageDrawable(placeHolder);
			} else {
				imageView.setImageDrawable(null);
			}
			return;
		} else if (!isGifUrl(url)) {
			if (url.startsWith("/")) {
				// from local storage
				url = "file://" + url;
			} else {
				url = buildImageUrlByName(imageView.getContext(), url, type);
			}
		}
		final Activity activity = ExtensionsKt.findActivity(imageView.getContext());
		// A request bound to a finishing activity is dropped. Glide.with would reject a destroyed
		// activity.
		if(activity == null || activity.isFinishing()){
			return;
		}
		RequestBuilder<Drawable> reqBuilder = Glide.with(imageView).load(url);

		BaseRequestOptions requestOptions = new RequestOptions();

		if (placeHolder != null) {
			requestOptions.placeholder(placeHolder);
		}

		if (transform == ImageTransform.Circle) {
			requestOptions.circleCrop();
		} else if (transform == ImageTransform.Round) {
			requestOptions.transform(new RoundedCornersTransformation(DimenCalculator.dpToPxCached(5), 0));
		} else if (transform == ImageTransform.CenterCrop) {
			requestOptions.centerCrop();
		} else if (transform == ImageTransform.RoundedCorner) {
			requestOptions.transform(new CenterCrop(), new RoundedCorners(DimenCalculator.dpToPxCached(5)));
		} else if (transform == ImageTransform.RoundedCorner_6) {
			requestOptions.transform(new CenterCrop(), new RoundedCorners(DimenCalculator.dpToPxCached(6)));
		} else if (transform == ImageTransform.RoundedCorner_8) {
			requestOptions.transform(new CenterCrop(), new RoundedCorners(DimenCalculator.dpToPxCached(8)));
		} else if (transform == ImageTransform.RoundedCorner_12) {
			requestOptions.transform(new CenterCrop(), new RoundedCorners(DimenCalculator.dpToPxCached(12)));
		} else if (transform == ImageTransform.TopCropRoundedCorner) {

			requestOptions.override(DimensionUtils.dpToPx(imageView.getContext(), 360),
					DimensionUtils.dpToPx(imageView.getContext(), 309));

			int width = imageView.getMeasuredWidth();
			int height = imageView.getMeasuredHeight();
			// Before layout the measured size is 0, so a fixed 124x166 dp box is used. The later
			// center crop must not receive zero sizes.
			if (width <= 0 || height <= 0) {
				width = DimensionUtils.dpToPx(imageView.getContext(), 124);
				height = DimensionUtils.dpToPx(imageView.getContext(), 166);
			}
			requestOptions.transform(new CropTransformation(
							DimensionUtils.dpToPx(imageView.getContext(), 360),
							DimensionUtils.dpToPx(imageView.getContext(), 156),
							CropTransformation.CropType.TOP),
					new CropTransformation(width, height, CropTransformation.CropType.CENTER),
					new RoundedCorners(DimenCalculator.dpToPxCached(6.38f)));
		} else if (transform == ImageTransform.TopCrop) {
			int width = imageView.getMeasuredWidth();
			int height = imageView.getMeasuredHeight();
			// TopCrop has no such fallback: an unmeasured view passes 0x0 to the crop.
			requestOptions.transform(new CropTransformation(width, height, CropTransformation.CropType.TOP));
		}

		if (dontAnimate) {
			requestOptions.dontAnimate();
			// With dontAnimate, the fade is done by the view alpha over 1000 ms, started at
			// request time rather than when the image arrives.
			ObjectAnimator.ofFloat(imageView, "alpha", 0, 1).setDuration(1000).start();
		} else {
			reqBuilder.transition(DrawableTransitionOptions.withCrossFade());
		}

		reqBuilder.listener(new RequestListener<Drawable>() {
			@Override
			public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
				if (callback != null) {
					try {
						callback.accept(Boolean.FALSE);
					} catch (Exception ignore) {
					}
				}

				// Returning false lets Glide still apply the error or placeholder handling and set
				// the resource on the target.
				return false;
			}

			@Override
			public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
				// The current drawable is cleared first; returning false then lets Glide set the
				// new resource. Exceptions from the callback are swallowed so they cannot break
				// the load.
				imageView.setImageDrawable(null);
				if (callback != null) {
					try {
						callback.accept(Boolean.TRUE);
					} catch (Exception e) {
					}
				}

				return false;
			}
		})
				.apply(requestOptions)
				.into(imageView);
	}

	public static void loadImageWithAnimation(final String url, final ImageView imageView,
	                                          final int placeHolderId, final int errorId,
	                                          final ImageType type, final int resourceId) {
		if (imageView == null) {
			return;
		}

		final String fullUrl;
		// url must be non-null here; unlike loadImageWithDrawable there is no empty check before
		// startsWith.
		if (url.startsWith("/")) {
			// local storage path
			fullUrl = "file://" + url;
		} else {
			fullUrl = buildImageUrl(imageView.getContext(), url, type);
		}
		try {
			Glide.with(imageView).load(fullUrl)
					.apply(new RequestOptions()
							.apply(VGlide.requestOptionFor(type))
							.placeholder(placeHolderId)
							.error(errorId))
					.transition(DrawableTransitionOptions.withCrossFade())
					.into(imageView);
		} catch (IllegalArgumentException ignore_) {
		}
	}

	public static void loadImage(String url, ImageView imageView, int placeHolderId, int errorId, ImageType type) {
		loadImageWithAnimation(url, imageView, placeHolderId, errorId, type, 0);
	}

	public static void loadImageWithDrawable(final String url, final ImageView imageView,
	                                         final Drawable placeHolder, final int radius, ImageType type) {
		if (imageView == null) {
			return;
		}

		if (TextUtils.isEmpty(url)) {
			imageView.setImageDrawable(placeHolder);
			return;
		}

		final String fullUrl;
		fullUrl = buildImageUrl(imageView.getContext(), url, type);
		try {
			Glide.with(imageView).load(fullUrl)
					.apply(new RequestOptions()
							.apply(VGlide.requestOptionFor(type))
							.circleCrop()
							.placeholder(placeHolder)
							.error(placeHolder))
					.transition(DrawableTransitionOptions.withCrossFade())
					.into(imageView);
		} catch (IllegalArgumentException ignore_) {
		}
	}

	public static Bitmap cropToSquare(@NonNull Bitmap source) {
		Bitmap bitmap;
		// Crops the centered square whose side is the shorter dimension. Example: 400x300 gives x
		// = 200 - 150 = 50, square 300.
		if (source.getWidth() >= source.getHeight()) {
			bitmap = Bitmap.createBitmap(
					source,
					source.getWidth() / 2 - source.getHeight() / 2,
					0,
					source.getHeight(),
					source.getHeight()
			);
		} else {
			bitmap = Bitmap.createBitmap(
					source,
					0,
					source.getHeight() / 2 - source.getWidth() / 2,
					source.getWidth(),
					source.getWidth()
			);
		}

		return bitmap;
	}

	public static Observable<Bitmap> downloadBitmap(Context context, final String imageUrl) {
		return Observable.create(emitter -> {
			try {
				Glide.with(context).asBitmap()
						.load(imageUrl)
						.into(new SimpleTarget<Bitmap>() {
							@Override
							public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
								// After disposal the result is dropped, so no event reaches a
								// subscriber that has gone.
								if (emitter.isDisposed()) {
									return;
								}
								emitter.onNext(resource);
								emitter.onComplete();
							}

							@Override
							public void onLoadFailed(@Nullable Drawable errorDrawable) {
								if (emitter.isDisposed()) {
									return;
								}
								// A failed load is reported as an error, not as an empty
								// completion.
								emitter.onError(new Exception("Resource not founds"));
							}
						});
			} catch (Exception e) {
				emitter.onError(e);
			}
		});
	}

	public static Observable<Bitmap> downloadBitmapForType(Context context, final String url,
														   ImageType type) {
		String fullUrl = buildImageUrl(context, url, type);
		return downloadBitmap(context, fullUrl);
	}


	public static Observable<Bitmap> rotateBitmap(Bitmap bitmap, int angle, int outputWidth) {
		Bitmap rotated = null;
		if (angle != 0 && bitmap != null) {
			Matrix matrix = new Matrix();
			matrix.setRotate(angle, bitmap.getWidth() / 2.0f,
					bitmap.getHeight() / 2.0f);

			// Angles are reduced to quarter turns: 90 and 270 give 1 and 3, so the output width is
			// taken from the source height because the image lies on its side after rotation. 450
			// gives 5 % 4 = 1 as well. Angles that are not multiples of 90 round down, e.g. 135
			// gives 1.
			final int scaleAngle = (angle / 90) % 4;
			if (scaleAngle == 1 || scaleAngle == 3) {
				int scaleWidth = Math.min(outputWidth, bitmap.getHeight());
				int scaleHeight = bitmap.getWidth(), width = bitmap.getWidth(), height = bitmap.getHeight();
				if (scaleWidth == outputWidth) {
					// Scaled height keeps the source aspect ratio for the side that ends up
					// horizontal. Example: a 400x300 source rotated 90 with outputWidth 200 gives
					// scaleWidth 200, scaleHeight 400/300*200 = 266.
					scaleHeight = (int) (((double) width / (double) height) * (double) scaleWidth);
				}
				// For quarter turns the scale uses the source height, because that side becomes
				// the width. Example: 200/300 = 0.666.
				float scale = (float) scaleWidth / (float) height;
				matrix.postScale(scale, scale, scaleWidth / 2, scaleHeight / 2);
			} else {
				int scaleWidth = Math.min(outputWidth, bitmap.getWidth());
				int scaleHeight = bitmap.getHeight(), width = bitmap.getWidth(), height = bitmap.getHeight();
				if (scaleWidth == outputWidth) {
					scaleHeight = (int) (((double) height / (double) width) * (double) scaleWidth);
				}
				float scale = (float) scaleWidth / (float) width;
				matrix.postScale(scale, scale, scaleWidth / 2, scaleHeight / 2);
			}

			try {
				rotated = Bitmap.createBitmap(bitmap, 0, 0,
						bitmap.getWidth(), bitmap.getHeight(), matrix,
						true);
			} catch (OutOfMemoryError ignored) {
				// On an out-of-memory failure the input bitmap is emitted unrotated. A zero angle
				// also emits the input bitmap, and a null bitmap completes without emitting.
				rotated = null;
			}
		}
		if (rotated == null) {
			return bitmap != null ? Observable.just(bitmap) : Observable.empty();
		}
		return Observable.just(rotated);
	}

	public static void loadChatPhoto(Context context, @NonNull ImageView imageView, ChatPhoto photo,
									 boolean isMine, boolean isLocalImage) {

		Pair<Integer, Integer> size = ChatPhotoKt.transformedChatSize(photo);

		ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
		// The view is sized from the photo's transformed dp size, and the request is overridden to
		// the same pixels, so the decoded image matches the box.
		layoutParams.width = ResourcesExtentionsKt.dpToPxInt(size.getFirst());
		layoutParams.height = ResourcesExtentionsKt.dpToPxInt(size.getSecond());
		imageView.setLayoutParams(layoutParams);

		RequestBuilder<Drawable> loader = Glide.with(context)
				.load(isLocalImage ? new File(photo.getUrl()) : buildImageUrlByName(context, photo.getUrl(), "e640"));

		loader
				.override(ResourcesExtentionsKt.dpToPxInt(size.getFirst()),
						ResourcesExtentionsKt.dpToPxInt(size.getSecond()))
				.transform(new CenterCrop(), new GranularRoundedCorners(
						ResourcesExtentionsKt.dpToPxInt(isMine ? 16 : 2),
						ResourcesExtentionsKt.dpToPxInt(!isMine ? 16 : 2),
						ResourcesExtentionsKt.dpToPxInt(16),
						ResourcesExtentionsKt.dpToPxInt(16)))
				.transition(DrawableTransitionOptions.withCrossFade())
				.into(imageView);
	}

	@SuppressLint("CheckResult")
	public static void loadBitmap(ImageView imageView,
									 String url,
									 boolean isFitCenter){
		Uri uri;
		if (url.startsWith("/")) {
			File file = new File(url);
			uri = Uri.fromFile(file);
		} else {
			uri = Uri.parse(url);
		}

		RequestBuilder<Bitmap> reqBuilder = Glide.with(imageView)
				.asBitmap()
				.load(uri);
		if(isFitCenter){
			reqBuilder.apply(new RequestOptions()
					.transform(new FitCenter()));
		}

		reqBuilder.transition(BitmapTransitionOptions.withCrossFade())
				.into(imageView);
	}

	public static String getImageQuality(Context context, ImageType type) {
		if (type == null) {
			return null;
		}

		String quality;
		// The lock covers only the map access. Two threads can both miss and query; the later put
		// simply overwrites with the same kind of value.
		synchronized (ImageUtil.class) {
			quality = qualityCache.get(type);
		}

		if (quality != null) {
			return quality;
		}

		quality = queryQualityForType(context, type);
		if (quality != null) {
			synchronized (ImageUtil.class) {
				qualityCache.put(type, quality);
			}
		}
		return quality;
	}

	private static String resolveGpopQuality(Context context, String gpopKey, String defaultQuality) {
		Gpop gpop = Gpop.get(context.getApplicationContext());
		String low = gpop.asString(gpopKey + ".low");
		String mid = gpop.asString(gpopKey + ".mid");
		String high = gpop.asString(gpopKey + ".high");
		return pickByDensity(context, low, mid, high, defaultQuality);
	}

	private static String pickByDensity(Context context, String low, String mid, String high, String defaultQuality) {
		String picked = null;
		switch (DeviceInfoUtil.getDisplayDensity(context.getApplicationContext())) {
			case HDPI:
				picked = low;
				break;

			case XHDPI:
				picked = mid;
				break;

			case OVER_XHDPI:
				// Only three density buckets map to a value; any other density returned by
				// DeviceInfoUtil, or a null bucket string, falls through to defaultQuality.
				picked = high;
				break;
		}

		if (picked != null) {
			return picked;
		}

		return defaultQuality;
	}

	private static String queryQualityForType(Context context, ImageType type) {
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

			case AUTO_DETECT_MEDIUM:
			case AUTO_DETECT_SMALL:
			default:
				return null;

		}
	}

	public static String buildImageUrl(final Context context, final String previous,
										final ImageType type) {
		if (TextUtils.isEmpty(previous)) {
			return null;
		}
		// Only known hosts without a type get rewritten; every other url is returned as is,
		// unchanged.
		if (!isTrustedHostUri(Uri.parse(previous))) {
			return previous;
		}

		String imgQuality = getImageQuality(context, type);

		// Empty quality leaves the url unchanged, except for the two AUTO_DETECT types. Those fall
		// back to the small-square or large-square config value.
		if(TextUtils.isEmpty(imgQuality)) {
			if (type == ImageType.AUTO_DETECT_SMALL) {
				// This repeats the host check above and always passes at this point.
				if (isTrustedHostUrl(previous)) {
					return previous + TYPE_QUERY +
							GpopValueUtil.getStringForDensity(GpopValue.optional_network_imgquality_and_small_square_thumb_quality);
				}
			} else if (type == ImageType.AUTO_DETECT_MEDIUM) {
				if (isTrustedHostUrl(previous)) {
					return previous + TYPE_QUERY +
							GpopValueUtil.getStringForDensity(GpopValue.optional_network_imgquality_and_large_square_thumb_quality);
				}
			}
		} else {
			// The query is appended as raw text. isTrustedHostUri already rejected urls with a
			// type parameter, but a url with another query string would get a second "?".
			return previous + TYPE_QUERY + imgQuality;
		}
		return previous;
	}

	public static String buildImageUrlByName(final Context context, final String previous,
	                                          final String type) {
		// An empty type leaves the url untouched. buildImageUrl is never reached with a null type
		// from here.
		if (TextUtils.isEmpty(previous) || TextUtils.isEmpty(type)) {
			return previous;
		}

		Uri uri = Uri.parse(previous);

		// urls of other hosts, or ones already carrying a type, are left untouched
		if (!isTrustedHostUri(uri)) {
			return previous;
		}

		ImageType imageType = ImageType.lookup(type);
		if (imageType == null) {
			// A type name that is not an ImageType is sent through to the server verbatim as the
			// type parameter, e.g. "e640" in loadChatPhoto.
			uri = uri.buildUpon().appendQueryParameter("type", type).build();
			return uri.toString();
		} else {
			return buildImageUrl(context, previous, imageType);
		}
	}
}
