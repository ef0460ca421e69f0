package tv.vlive.ui.binding;

import com.naver.vapp.base.ImageTransform;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BulletSpan;
import android.text.style.ImageSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewKt;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.naver.vapp.base.widget.vfan.UrlImageView;
import com.peldatia.vfan.customview.span.NotLongClickableMovementMethod;
import com.peldatia.vfan.entity.board.Photo;
import com.peldatia.vfan.helper.image.ImageHelper;
import com.naver.vapp.ui.post.common.model.ThumbnailType;
import com.naver.support.text.style.CenteredImageSpan;
import com.naver.support.util.DimensionUtils;
import com.naver.vapp.R;
import com.naver.vapp.ui.comment.StickerImageView;
import com.naver.vapp.ui.common.model.ChemiLevel;
import com.naver.vapp.ui.custom.chart.ChemiChartView;
import com.naver.vapp.ui.widget.ChemiBeatView;
import com.naver.vapp.utils.ImageUtil;
import com.naver.vapp.utils.TimeUtils;

import java.text.NumberFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import tv.vlive.feature.playback.AntiSingletonCompat;
import tv.vlive.ui.widget.ChemiProgressView;
import tv.vlive.ui.widget.ProgressBarView;
import tv.vlive.ui.widget.ProgressView;
import tv.vlive.ui.widget.StackedBarGraphView;

/**
 * Static data-binding adapters: each method runs whenever the values of its bound XML attributes
 * change, and maps them onto view setters.
 */
public class Converter {
    @BindingAdapter("textResId")
    public static void bindTextResource(TextView view, @StringRes int resId) {
        view.setText(resId);
    }

    @BindingAdapter("textIntegerColor")
    public static void bindTextIntegerColor(TextView view, Integer color) {
        // A null color leaves the current text color unchanged.
        if (color != null) {
            view.setTextColor(color);
        }
    }

    @BindingAdapter("textColorInt")
    public static void bindTextColorInt(TextView view, @ColorInt int color) {
        // Zero is read as "no color" and keeps the current one, so fully transparent black can
        // never be set through this attribute.
        if (color == 0) return;
        view.setTextColor(color);
    }

    @BindingAdapter("textColor")
    public static void bindTextColor(TextView view, String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        view.setTextColor(Color.parseColor(color));
    }

    @BindingAdapter({"imageUrl", "imageType"})
    public static void loadImage(ImageView view, String imageUrl, String imageType) {
        loadImageWithTransformAndPlaceholder(view, imageUrl, imageType, null, null);
    }

    @BindingAdapter({"imageUrl", "imageType", "imageTransform", "imagePlaceHolder"})
    public static void loadImageWithTransformAndPlaceholder(ImageView view, String imageUrl, String imageType, ImageTransform transform, Drawable placeholder) {
        // Every imageUrl overload funnels through here with animation left on.
        loadImageWithoutAnimation(view, imageUrl, imageType, transform, placeholder, false);
    }

    // Optionally defers loading until the view has been laid out
    @BindingAdapter({"imageUrl", "imageAfterLayout", "imageType", "imageTransform", "imagePlaceHolder"})
    public static void loadImageAfterLayout(ImageView view, String imageUrl, boolean isImageAfterLayout, String imageType, ImageTransform transform, Drawable placeholder) {
        // Clearing first cancels any request still pending on this view, so an image from an
        // earlier binding cannot land over the new one.
        Glide.with(view).clear(view);

        if (isImageAfterLayout) {
            // doOnLayout runs at once if the view is already laid out, otherwise once after the
            // next layout; the lambda must return Unit.INSTANCE for Kotlin.
            ViewKt.doOnLayout(view, it -> {
                loadImageWithTransformAndPlaceholder(view, imageUrl, imageType, transform, placeholder);
                return Unit.INSTANCE;
            });
        } else {
            loadImageWithTransformAndPlaceholder(view, imageUrl, imageType, transform, placeholder);
        }
    }

    @BindingAdapter("imageUrl")
    public static void bindImage(ImageView view, String imageUrl) {
        // No image type: the url is loaded as given.
        loadImage(view, imageUrl, null);
    }

    @BindingAdapter({"imageUrl", "imageType", "imagePlaceHolder"})
    public static void loadImageWithPlaceholder(ImageView view, String imageUrl, String imageType, Drawable placeholder) {
        loadImageWithTransformAndPlaceholder(view, imageUrl, imageType, null, placeholder);
    }

    @BindingAdapter({"imageUrl", "imageType", "imageTransform"})
    public static void loadImageWithTransform(ImageView view, String imageUrl, String imageType, ImageTransform transform) {
        loadImageWithTransformAndPlaceholder(view, imageUrl, imageType, transform, null);
    }

    @BindingAdapter({"imageUrl", "imageType", "imageTransform", "imagePlaceHolder", "dontAnimate"})
    public static void loadImageWithoutAnimation(ImageView view, String imageUrl, String imageType, ImageTransform transform, Drawable placeholder, boolean dontAnimate) {
        ImageUtil.loadImageWithTransform(view, imageUrl, imageType, transform, placeholder, dontAnimate, null);
    }

    @BindingAdapter({"imageUrl", "imageType", "radius"})
    public static void loadImageWithRadius(ImageView view, String url, String imageType, float radius) {
        ImageUtil.loadRoundedImage(view, url, imageType, null, radius);

    }

    @BindingAdapter({"imageUrl", "imageType", "imagePlaceHolder", "radius"})
    public static void loadImageWithPlaceholderAndRadius(ImageView view, String url, String imageType, Drawable placeholder, float radius) {
        ImageUtil.loadRoundedImage(view, url, imageType, placeholder, radius);
    }

    @BindingAdapter("videoUrl")
    public static void loadVideoUrl(ImageView view, String videoUrl) {
        // An empty or null URL leaves whatever image is already shown.
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        ImageUtil.loadBitmapImage(view, videoUrl, false);
    }

    @BindingAdapter("imageDrawable")
    public static void bindImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    @BindingAdapter("drawable")
    public static void bindDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    @BindingAdapter("android:layout_width")
    public static void bindLayoutWidth(View v, float width) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        // The float is truncated toward zero, e.g. 12.7 becomes 12; -1 and -2 pass through as
        // MATCH_PARENT and WRAP_CONTENT.
        params.width = (int) width;
        // Setting the params back requests a new layout; mutating the object alone would not.
        v.setLayoutParams(params);
    }

    @BindingAdapter("android:layout_marginLeft")
    public static void bindLayoutMarginLeft(View view, int marginLeft) {
        // Only RelativeLayout params are changed; under any other parent the attribute is silently
        // ignored, as in the margin adapters below.
        if ((view.getLayoutParams() instanceof RelativeLayout.LayoutParams) == false) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.leftMargin = marginLeft;
        view.setLayoutParams(params);
    }

    @BindingAdapter("android:layout_height")
    public static void bindLayoutHeight(View v, float height) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.height = (int) height;
        v.setLayoutParams(params);
    }

    @BindingAdapter("marginLeft")
    public static void bindMarginLeft(View view, int marginLeft) {
        if ((view.getLayoutParams() instanceof RelativeLayout.LayoutParams) == false) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.leftMargin = marginLeft;
        view.setLayoutParams(params);
    }

    @BindingAdapter("android:layout_marginTop")
    public static void bindMarginTop(View view, int marginTop) {
        if ((view.getLayoutParams() instanceof RelativeLayout.LayoutParams) == false) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.topMargin = marginTop;
        view.setLayoutParams(params);
    }

    @BindingAdapter("android:layout_marginBottom")
    public static void bindMarginBottom(View view, int marginBottom) {
        if ((view.getLayoutParams() instanceof RelativeLayout.LayoutParams) == false) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.bottomMargin = marginBottom;
        view.setLayoutParams(params);
    }

    @BindingAdapter("marginLeftRight")
    public static void bindMarginLeftRight(View view, float margin) {
        if ((view.getLayoutParams() instanceof RelativeLayout.LayoutParams) == false) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.leftMargin = (int) margin;
        params.rightMargin = (int) margin;
        view.setLayoutParams(params);
    }

    @BindingAdapter("dynamicHeight")
    public static void bindDynamicHeight(View view, float height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = (int)height;
        view.setLayoutParams(params);
    }

    @BindingAdapter("android:layout_marginRight")
    public static void bindMarginRight(View view, int marginRight) {
        if ((view.getLayoutParams() instanceof RelativeLayout.LayoutParams) == false) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.rightMargin = marginRight;
        view.setLayoutParams(params);
    }

    @BindingAdapter("maxLines")
    public static void bindMaxLines(TextView view, int lineNumber) {
        if (view != null) {
            // setSingleLine resets the max-lines limit itself, so setMaxLines must come after it;
            // only a value of 1 enables single-line mode.
            view.setSingleLine(lineNumber == 1);
            view.setMaxLines(lineNumber);
        }
    }

    @BindingAdapter({"drawableRes", "imageType"})
    public static void loadDrawableRes(ImageView view, @DrawableRes int drawableResId, String imageType) {
        ImageUtil.loadResourceImage(view, drawableResId, null, imageType);
    }

    @BindingAdapter({"drawableRes", "imageType", "imageTransform"})
    public static void loadDrawableResWithTransform(ImageView view, @DrawableRes int drawableResId, String imageType, ImageTransform transform) {
       ImageUtil.loadResourceImage(view, drawableResId, transform, imageType);
    }

    @BindingAdapter("android:src")
    public static void bindImageResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    @BindingAdapter("playTime")
    public static void bindPlayTime(TextView view, int playTime) {
        // Zero or negative durations hide the view instead of showing an empty time.
        if (playTime <= 0) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setText(TimeUtils.formatPlayTime(playTime));
        view.setVisibility(View.VISIBLE);
    }

    @BindingAdapter("timeText")
    public static void bindTextUtil(TextView view, String date) {
        view.setText(TimeUtils.formatLocalizedDateTime(date));
    }

    @BindingAdapter("textPostTime")
    public static void bindTextPostTime(TextView view, String date) {
        view.setText(TimeUtils.relativeTimeFromIsoString(date));
    }

    @BindingAdapter("parenthesesText")
    public static void bindParenthesesText(TextView view, String text) {
        if (view != null && text != null) {
            view.setText("(" + text + ")");
        }
    }

    @BindingAdapter("setTextToTimeUtil")
    public static void bindCoinBonusDate(TextView view, String date) {
        String unchargedBonusCoinExpireTime = TimeUtils.formatLocalizedDateTime(date);
        // The string resource must hold one %s for the formatted date, and it is formatted in the
        // default locale.
        view.setText(String.format(view.getContext().getString(R.string.coin_charged_bonus_date), unchargedBonusCoinExpireTime));
    }

    @BindingAdapter("percent")
    public static void bindPercent(TextView view, int value) {
        // Plain concatenation with no locale formatting, e.g. 5 gives "5%".
        view.setText(value + "%");
    }

    @BindingAdapter("textResId")
    public static void bindTextResId(TextView view, @StringRes int textResId) {
        // Zero means "no resource"; passing 0 to setText would throw Resources.NotFoundException.
        if (textResId == 0) return;
        view.setText(textResId);
    }

    @BindingAdapter("imageButtonEnable")
    public static void bindImageButtonEnabled(ImageView view, boolean enabled) {
        view.setEnabled(enabled);
    }

    @BindingAdapter("backgroundColor")
    public static void bindBackgroundColor(TextView view, String color) {
        view.setBackgroundColor(Color.parseColor(color));
    }

    @BindingAdapter("uploadProgress")
    public static void bindUploadProgress(TextView view, int progress) {
        // Locale.US keeps the digits ASCII on any device; "%%" is a literal percent, so 42 gives
        // "42%".
        view.setText(String.format(Locale.US, "%d%%", progress));
    }

    @BindingAdapter("imageResId")
    public static void bindImageResId(ImageView view, @DrawableRes int imageResId) {
        view.setImageResource(imageResId);
    }

    @BindingAdapter("shortenNumber")
    public static void bindShortenNumber(TextView view, int value) {
        // The int is widened to long and shares one formatting path.
        formatShortNumber(view, value);
    }

    @BindingAdapter("shortenNumber")
    public static void formatShortNumber(TextView view, long value) {
        // Negative counts leave the existing text untouched.
        if (value < 0) return;

        // The short form depends on the playback region read from the context.
        String formatCount = tv.vlive.util.Number.formatCount(AntiSingletonCompat.getPlaybackRegion(view.getContext()), value);
        view.setText(formatCount);
    }

    @BindingAdapter("commaSeparatedNumber")
    public static void bindCommaSeparatedInteger(TextView view, Integer value) {
        if (value == null) return;
        // Integer and Long go through double, so longs above 2^53 lose precision, e.g.
        // 9007199254740993 prints as ...992.
        bindCommaSeparatedDouble(view, value.doubleValue());
    }

    @BindingAdapter("commaSeparatedNumber")
    public static void bindCommaSeparatedLong(TextView view, Long value) {
        if (value == null) return;
        bindCommaSeparatedDouble(view, value.doubleValue());
    }

    @BindingAdapter("commaSeparatedNumber")
    public static void bindCommaSeparatedDouble(TextView view, double value) {
        // Negative values leave the existing text untouched.
        if (value < 0) return;
        // Grouping follows the default locale, e.g. 1234567 gives "1,234,567" in US English and
        // "1.234.567" in German; up to three fraction digits are kept.
        view.setText(NumberFormat.getInstance().format(value));
    }

    @BindingAdapter("roundRectDrawableRes")
    public static void bindRoundRectBackground(ConstraintLayout view, @DrawableRes int roundRectBackground) {

        ViewKt.doOnLayout(view, it -> {
            Bitmap bm = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ALPHA_8);
            Canvas canvas = new Canvas(bm);

            Resources res = view.getContext().getResources();
            canvas.drawBitmap(BitmapFactory.decodeResource(res, roundRectBackground), 0, 0, null);

            BitmapShader shader = new BitmapShader(bm, Shader.TileMode.CLAMP,
                    Shader.TileMode.CLAMP);
            return Unit.INSTANCE;
        });

    }

    @BindingAdapter({"startAt", "endAt", "divider"})
    public static void bindDateRange(TextView view, Date startAt, Date endAt, String divider) {
        Context context = view.getContext();
        // If either bound is missing, only the divider is shown.
        if (startAt == null || endAt == null) {
            view.setText(divider);
        } else {
            String startAtText = TimeUtils.formatDate(context, startAt);
            String endAtText = TimeUtils.formatDate(context, endAt);
            // No spacing is added, so the divider must carry its own, e.g. " ~ " gives "start ~
            // end".
            view.setText(String.format(Locale.US,"%s%s%s", startAtText, divider, endAtText));
        }
    }

    @BindingAdapter("broadcastCount")
    public static void bindBroadcastCount(TextView view, int count) {
        Context context = view.getContext();
        // Only counts above 1 use the plural string, so 0 and negatives read as singular; trim
        // drops padding in the resources.
        String broadcastCountText = context.getString(count > 1  ? R.string.broadcast_plural : R.string.broadcast_singular).trim();
        String locale = AntiSingletonCompat.getPlaybackRegion(context);
        if ("ko_kr".equalsIgnoreCase(locale)) {
            view.setText(String.format(Locale.US, "%d %s", count, broadcastCountText));
        } else {
            view.setText(String.format(Locale.US, "%d %s", count, broadcastCountText));
        }
    }

    @BindingAdapter("videoCount")
    public static void setVideoCount(TextView view, int count) {
        // A package's video count: the number followed by the singular or plural word, as the
        // V LIVE+ purchase list writes it.
        Context context = view.getContext();
        view.setText(count + context.getString(count > 1 ? R.string.vlive_plus_video_count_plural : R.string.vlive_plus_video_count_single));
    }

    @BindingAdapter({"imageUrl", "animationYn"})
    public static void bindStickerImageAnimation(StickerImageView view, String url, boolean animationYn) {
        view.setUrl(url, animationYn,false);
    }

    @BindingAdapter({"imageUrl", "animationYn", "autoPlay"})
    public static void bindStickerImageAutoPlay(StickerImageView view, String url, boolean animationYn, boolean autoPlay) {
        view.loadSticker(url, animationYn, false, autoPlay);
    }

    @BindingAdapter({"imageUrl", "imageType", "imagePlaceHolder", "animationYn", "autoPlay"})
    public static void bindStickerImage(StickerImageView view, String imageUrl, String imageType, Drawable placeholder, boolean animationYn, boolean autoPlay) {
        if(animationYn) {
            view.loadSticker(imageUrl, true, false, autoPlay);
        } else {
            // Non-animated stickers go through the generic loader with no transform and animation
            // off.
            loadImageWithoutAnimation(view, imageUrl, imageType, null, placeholder, true);
        }
    }

    @BindingAdapter("android:src")
    public static void loadStarProfileImage(ImageView imageView, String url) {
        Context context = imageView.getContext();
        Resources r = context.getResources();
        int size = r.getDimensionPixelSize(R.dimen.myhome_info_profile_radius);
        int defaultImageResId = R.drawable.starhome_starinfo_noimg;

        // The corner radius is half the dimension, rounded, e.g. 45 px gives Math.round(22.5) =
        // 23.
        int cornerRadius = Math.round(size / 2f);
        ImageUtil.loadSizedImageWithPlaceholder(url,
                imageView,
                defaultImageResId,
                defaultImageResId,
                cornerRadius,
                ImageUtil.ImageType.AUTO_DETECT_MEDIUM);
    }


    @BindingAdapter("progress_percent")
    public static void bindProgressPercent(ProgressView progressView, int percent) {
        progressView.setProgressPercent(percent);
    }

    @BindingAdapter({"uploadProgress", "uploadProgressColor"})
    public static void bindProgressBarColor(ProgressBarView view, int progress, int color) {
        view.setColor(color);
        view.setProgress(progress);
    }

    @BindingAdapter({"detailLevel", "badgeView"})
    public static void bindChemiBeatBadge(ChemiBeatView chemiBeatView, float level, View badgeView) {
        // A level of 0 starts no beat, but the badge below is still scheduled.
        if (level != 0) {
            // The integer part of the level picks the ChemiLevel.
            ChemiLevel statLevel = ChemiLevel.getChemiLevel((int) level);
            // Level 8 forces a full detail of 1; otherwise the detail is what is left after
            // subtracting the chosen level's base value.
            float detailLevel = (level == 8) ? 1 :
                level - statLevel.getLevel();
            chemiBeatView.startBeat(statLevel.getColor(), detailLevel);
        }
        if(badgeView != null) {
            // The badge appears and animates 600 ms after binding.
            chemiBeatView.postDelayed(() -> {
                badgeView.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(chemiBeatView.getContext(), R.anim.channel_home_cheme_level);
                badgeView.startAnimation(animation);
            }, 600);
        }
    }

    @BindingAdapter("detailLevel")
    public static void bindChemiBeatDetailLevel(ChemiBeatView chemiBeatView, float level) {
        // No badge view, so only the beat is bound.
        bindChemiBeatBadge(chemiBeatView, level, null);
    }

    @BindingAdapter({"value", "imageUrl"})
    public static void bindChemiProgressValue (ChemiProgressView view, float value, String imageUrl) {
        view.setValue(value);
        view.setImageUrl(imageUrl);
    }

    @BindingAdapter(value = {"values"})
    public static void bindChemiChartValues(ChemiChartView view, List<PointF> pointList) {
        // Clearing first means a null list leaves an empty chart rather than stale points.
        view.clear();
        if (pointList == null) {
            return;
        }
        view.setValues(pointList);
    }

    @BindingAdapter("viewVisibility")
    public static void bindViewVisibility(View view, boolean visible) {
        if (view != null) {
            if (visible) {
                view.setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE, so a hidden view takes no space.
                view.setVisibility(View.GONE);
            }
        }
    }

    @BindingAdapter(value = {"text", "drawableLeft", "drawableRight", "drawableResLeft", "drawableResRight", "drawableAlign", "align"}, requireAll = false)
    public static void bindTextWithDrawables(TextView view, @Nullable String text, @Nullable Drawable drawableLeft, @Nullable Drawable drawableRight, @DrawableRes int leftResId, @DrawableRes int rightResId, @Nullable String drawableAlignType, int drawableAlign) {
        if (view == null) return;
        if (text == null) {
            view.setText(null);
            return;
        }
        // With no drawable given, plain text is set with no spans.
        if (drawableLeft == null && drawableRight == null && leftResId == 0 && rightResId == 0) {
            view.setText(text);
            return;
        }
        if (!TextUtils.isEmpty(drawableAlignType)) {
            if ("center".equalsIgnoreCase(drawableAlignType)) {
                // 2 is the value createImageSpan turns into a CenteredImageSpan; unknown strings
                // keep the numeric "align", which defaults to 0, i.e. ALIGN_BOTTOM, when unbound.
                drawableAlign = 2;

            } else if ("baseline".equalsIgnoreCase(drawableAlignType)) {
                drawableAlign = ImageSpan.ALIGN_BASELINE;

            } else if ("bottom".equalsIgnoreCase(drawableAlignType)) {
                drawableAlign = ImageSpan.ALIGN_BOTTOM;
            }
        }

        // Trimmed before placeholders are added, so the image spacing stays one space.
        text = text.trim();
        SpannableString string = new SpannableString(text);
        ImageSpan spanLeft = createImageSpan(view.getContext(), drawableLeft, leftResId, drawableAlign);
        if (spanLeft != null) {
            // "N" is a placeholder the image span draws over, e.g. "Hi" becomes "N Hi" with the
            // span on index 0 to 1.
            text = "N " + text;
            string = new SpannableString(text);
            string.setSpan(spanLeft, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        ImageSpan spanRight = createImageSpan(view.getContext(), drawableRight, rightResId, drawableAlign);
        if (spanRight != null) {
            text = text + " N";
            // A new SpannableString drops the left span, so it is set again; e.g. "N Hi N" has
            // length 6 and the right span covers 5 to 6.
            string = new SpannableString(text);
            if (spanLeft != null) {
                string.setSpan(spanLeft, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            string.setSpan(spanRight, text.length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        view.setText(string);
    }

    private static ImageSpan createImageSpan(Context context, Drawable drawable, @DrawableRes int resId, int align) {
        // Neither a drawable nor a resource gives null, and the caller then adds no placeholder.
        if (drawable == null && resId == 0) return null;
        if (drawable == null) {
            try {
                // Lookup failures are swallowed; an unusable resource just yields no span.
                drawable = ContextCompat.getDrawable(context, resId);
            } catch (Exception ignored) {
            }
            if (drawable == null) return null;
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // A drawable's bounds start empty, so without setting them to its intrinsic size the span
        // would draw nothing.
        drawable.setBounds(0, 0, width, height);
        if (align == 2) {
            return new CenteredImageSpan(drawable);

        } else {
            return new ImageSpan(drawable, align);
        }
    }

    @BindingAdapter("underlineText")
    public static void bindUnderlineText(TextView view, CharSequence text) {
        if (view == null) return;
        if (text == null) {
            view.setText(null);

        } else {
            SpannableString string = new SpannableString(text);
            // The underline covers the whole text.
            string.setSpan(new UnderlineSpan(), 0, text.length(), 0);
            view.setText(string);
        }
    }

    @BindingAdapter(value = {"bulletText", "gabWidth", "gabWidthString", "bulletColor", "bulletColorString"},
            requireAll = false)
    public static void bindBulletText(TextView view, @Nullable CharSequence text, @Dimension int gabWidth, @Nullable String gabWidthString, @ColorInt int bulletColor, @Nullable String bulletColorString) {
        if (view == null) return;
        if (text == null) {
            view.setText(null);
            return;
        }
        int gabWidthAttr = gabWidth;
        // With neither value given the gap defaults to 2 px, so an explicit int gap of 0 cannot be
        // requested; a string always wins over the int.
        if (gabWidthString == null && gabWidthAttr == 0) {
            gabWidthAttr = 2;

        } else if (gabWidthString != null) {
            gabWidthAttr = DimensionUtils.parseDimension(view.getContext(), gabWidthString);
        }
        int bulletColorInt = bulletColor;
        if (bulletColorString != null) {
            // A color string overrides the int color.
            bulletColorInt = Color.parseColor(bulletColorString);
        }
        BulletSpan span;
        // Zero means no color, so the bullet takes BulletSpan's default color.
        if (bulletColorInt == 0) {
            span = new BulletSpan(gabWidthAttr);
        } else {
            span = new BulletSpan(gabWidthAttr, bulletColorInt);
        }
        SpannableString string = new SpannableString(text);
        string.setSpan(span, 0, text.length(), 0);
        view.setText(string);
    }

    @BindingAdapter("notLongClickableMovement")
    public static void bindNotLongClickableMovement(TextView view, boolean movement) {
        if (movement) {
            view.setMovementMethod(NotLongClickableMovementMethod.getInstance());
        }
    }

    @BindingAdapter(value = {"text", "textResId"})
    public static void bindTextOrResId(TextView view, CharSequence text, int resId) {
        if (view == null) return;
        // A non-zero resource id wins over the text.
        if (resId != 0) {
            view.setText(resId);
        } else if (text != null) {
            view.setText(text);
        } else {
            view.setText(null);
        }
    }

    @BindingAdapter(value = {"ratios"})
    public static void bindRatios(StackedBarGraphView view, int[] ratios) {
        // Only the first two entries are used; a null or shorter array throws.
        view.setScores(ratios[0], ratios[1]);
    }

    @BindingAdapter("photoToUrlImageView")
    public static void bindPhoto(UrlImageView view, Photo photo) {
        view.addSizedOverlay(83, R.drawable.post_gif, 0, 0, DimensionUtils.dpToPx(view.getContext(), 7.0F));
        view.setThumbnailType(ThumbnailType.PHOTO_MEDIUM);
        // Extreme aspect ratios get the large thumbnail type, all others the medium one.
        if (ImageHelper.isExtremeRatio(photo.getWidth(), photo.getHeight())) {
            view.setThumbnailType(ThumbnailType.PHOTO_LARGE);
        } else {
            view.setThumbnailType(ThumbnailType.PHOTO_MEDIUM);
        }

        view.setHorizontalRatio(photo.getWidth());
        view.setVerticalRatio(photo.getHeight());
        if (!TextUtils.isEmpty(photo.getUrl())) {
            // The GIF overlay shows whenever the URL contains "gif" anywhere in it.
            view.setOverlayVisible(R.drawable.post_gif, photo.getUrl().contains("gif"));
        }

        // The size override applies only when both dimensions are positive.
        if (photo.getWidth() > 0 && photo.getHeight() > 0) {
            view.setOverrideSize(true, photo.getWidth(), photo.getHeight());
        }
        view.setUrl(photo.getUrl());
    }
}
