package com.naver.vapp.base.bindingadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BulletSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.view.ViewKt;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.naver.vapp.R;
import com.naver.vapp.base.AppTimeUtils;
import com.naver.vapp.base.ImageTransform;
import com.naver.vapp.base.playback.utils.PlaybackUtils;
import com.naver.vapp.base.util.ImageUtil;
import com.naver.vapp.base.widget.ProgressView;
import com.naver.vapp.base.widget.StackedBarGraphView;
import com.naver.vapp.base.widget.StickerImageView;
import com.naver.vapp.base.widget.vfan.UrlImageView;
import com.naver.vapp.base.widget.vfan.span.NotLongClickableMovementMethod;
import com.naver.vapp.model.vfan.post.Photo;
import com.naver.vapp.shared.util.DimensionUtils;
import com.naver.vapp.shared.util.ImageHelper;
import com.naver.vapp.shared.util.InfoUtils;
import com.naver.vapp.shared.util.TimeUtils;
import com.naver.vapp.ui.post.common.model.ThumbnailType;

import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;

public class Converter {

    @BindingAdapter({"imageUrl", "animationYn"})
    public static void bindStickerImage(StickerImageView stickerImageView, String imageUrl, boolean animationYn) {
        stickerImageView.setUrl(imageUrl, animationYn, false);
    }

    @BindingAdapter({"imageUrl", "animationYn", "autoPlay"})
    public static void bindStickerImageAutoPlay(StickerImageView stickerImageView, String imageUrl, boolean animationYn, boolean autoPlay) {
        stickerImageView.loadSource(imageUrl, animationYn, false, autoPlay);
    }

    @BindingAdapter("blurImageUrl")
    public static void bindBlurImageUrl(ImageView imageView, String url) {
        // A null or empty URL leaves whatever image the view already shows.
        if (TextUtils.isEmpty(url)) return;

        // The blur suffix is added to the end as a query, so it suits only URLs that have no query
        // string yet.
        String params = "?type=f200_200_b12";
        final String blurImageUrl = url + params;
        Glide.with(imageView.getContext())
                .asDrawable()
                .load(blurImageUrl)
                .into(imageView);
    }

    @BindingAdapter(value = {"bulletText", "gabWidth", "gabWidthString", "bulletColor", "bulletColorString"}, requireAll = false)
    public static void bindBulletText(TextView textView, @Nullable CharSequence text, @Dimension int gabWidth, @Nullable String gabWidthString, @ColorInt int bulletColor, @Nullable String bulletColorString) {
        if (textView == null) {
            return;
        }

        if (text == null) {
            textView.setText((CharSequence) null);
            return;
        }

        // A string width overrides the int attribute; an int width of 0 (unset, since requireAll
        // is false) falls back to 2.
        if (gabWidthString != null) {
            gabWidth = DimensionUtils.parseDimension(textView.getContext(), gabWidthString);
        } else if (gabWidth == 0) {
            gabWidth = 2;
        }
        if (bulletColorString != null) {
            // parseColor throws IllegalArgumentException on a string it cannot parse.
            bulletColor = Color.parseColor(bulletColorString);
        }
        // A colour of 0 means unset, so the span keeps its default colour and fully transparent
        // black cannot be chosen.
        BulletSpan bulletSpan = (bulletColor == 0) ? new BulletSpan(gabWidth) : new BulletSpan(gabWidth, bulletColor);
        SpannableString spannableString = new SpannableString(text);
        // The span covers the whole text, so only one bullet is drawn, at its start.
        spannableString.setSpan(bulletSpan, 0, text.length(), 0);
        textView.setText(spannableString);
    }

    @BindingAdapter("dynamicHeight")
    public static void bindDynamicHeight(View view, float height) {
        // getLayoutParams must be non-null, so the view has to be attached to a parent or have
        // params already.
        ViewGroup.LayoutParams vlp = view.getLayoutParams();
        vlp.height = (int) height;
        view.setLayoutParams(vlp);
    }

    @BindingAdapter("android:src")
    public static void bindImageResource(ImageView imageView, int resourceId) {
        imageView.setImageResource(resourceId);
    }

    @BindingAdapter("imageDrawable")
    public static void bindImageDrawable(ImageView imageView, Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    @BindingAdapter("android:layout_height")
    public static void bindLayoutHeight(View view, float height) {
        ViewGroup.LayoutParams vlp = view.getLayoutParams();
        vlp.height = (int) height;
        view.setLayoutParams(vlp);
    }

    @BindingAdapter("android:layout_marginBottom")
    public static void bindLayoutMarginBottom(View view, int marginBottom) {
        // Margins are set only under a RelativeLayout parent; under other parents the value is
        // dropped without notice.
        if (!(view.getLayoutParams() instanceof RelativeLayout.LayoutParams)) {
            return;
        }

        RelativeLayout.LayoutParams params;
        params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.bottomMargin = marginBottom;
        view.setLayoutParams(params);
    }

    @BindingAdapter("android:layout_marginLeft")
    public static void bindLayoutMarginLeft(View view, int marginLeft) {
        if (!(view.getLayoutParams() instanceof RelativeLayout.LayoutParams)) {
            return;
        }

        RelativeLayout.LayoutParams params;
        params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.leftMargin = marginLeft;
        view.setLayoutParams(params);
    }

    @BindingAdapter("marginLeftRight")
    public static void bindMarginLeftRight(View view, float margin) {
        if (!(view.getLayoutParams() instanceof RelativeLayout.LayoutParams)) {
            return;
        }

        RelativeLayout.LayoutParams params;
        params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // The float is cut to an int, so 12.7 becomes a margin of 12 on both sides.
        params.leftMargin = params.rightMargin = (int) margin;
        view.setLayoutParams(params);
    }

    @BindingAdapter("android:layout_marginRight")
    public static void bindLayoutMarginRight(View view, int marginRight) {
        if (!(view.getLayoutParams() instanceof RelativeLayout.LayoutParams)) {
            return;
        }

        RelativeLayout.LayoutParams params;
        params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.rightMargin = marginRight;
        view.setLayoutParams(params);
    }

    @BindingAdapter("android:layout_marginTop")
    public static void bindLayoutMarginTop(View view, int marginTop) {
        if (!(view.getLayoutParams() instanceof RelativeLayout.LayoutParams)) {
            return;
        }

        RelativeLayout.LayoutParams params;
        params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.topMargin = marginTop;
        view.setLayoutParams(params);
    }

    @BindingAdapter("android:layout_width")
    public static void bindLayoutWidth(View view, float width) {
        ViewGroup.LayoutParams vlp = view.getLayoutParams();
        vlp.width = (int) width;
        view.setLayoutParams(vlp);
    }

    @BindingAdapter("marginLeft")
    public static void bindMarginLeft(View view, int margin) {
        if (!(view.getLayoutParams() instanceof RelativeLayout.LayoutParams)) {
            return;
        }

        RelativeLayout.LayoutParams params;
        params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.leftMargin = margin;
        view.setLayoutParams(params);
    }

    @BindingAdapter("notLongClickableMovement")
    public static void bindNotLongClickableMovement(TextView textView, boolean notLongClickableMovement) {
        if (notLongClickableMovement) {
            textView.setMovementMethod(NotLongClickableMovementMethod.getSharedInstance());
        }
    }

    @BindingAdapter("percent")
    public static void bindPercentText(TextView textView, int percent) {
        textView.setText(String.valueOf(percent) + "%");
    }

    @BindingAdapter("progress_percent")
    public static void bindProgressPercent(ProgressView progressView, int percent) {
        progressView.setProgressPercent(percent);
    }

    @BindingAdapter("photoToUrlImageView")
    public static void bindPhotoToUrlImageView(UrlImageView urlImageView, Photo photo) {
        Context context = urlImageView.getContext();

        // The overlay starts out hidden and is shown further down only for URLs that contain
        // "gif".
        urlImageView.addSizedOverlay(83,
                R.drawable.Ij, 0, 0, DimensionUtils.dpToPx(context, 10.0F));

        ThumbnailType ratioType = ThumbnailType.PHOTO_MEDIUM;
        urlImageView.setThumbnailType(ratioType);

        // Photos with extreme aspect ratios use the large thumbnail type; all others keep the
        // medium one.
        if (ImageHelper.isExtremeAspectRatio(photo.getWidth(), photo.getHeight())) {
            ratioType = ThumbnailType.PHOTO_LARGE;
            urlImageView.setThumbnailType(ratioType);
        } else {
            // 가장 기본
            urlImageView.setThumbnailType(ratioType);
        }

        urlImageView.setHorizontalRatio(photo.getWidth());
        urlImageView.setVerticalRatio(photo.getHeight());

        if (!TextUtils.isEmpty(photo.getUrl())) {
            // This is a plain substring test, so "gif" anywhere in the URL, including the path or
            // the query, counts as animated.
            boolean animated = photo.getUrl().contains("gif");
            urlImageView.setOverlayVisible(R.drawable.Ij, animated);
        }


        // The size is overridden only when both dimensions are positive, so a 0 or unknown size
        // keeps the view's own size.
        if (photo.getWidth() > 0 && photo.getHeight() > 0) {
            urlImageView.setOverrideSize(true, photo.getWidth(),
                    photo.getHeight());
        }

        urlImageView.setUrl(photo.getUrl());
    }

    @BindingAdapter("playTime")
    public static void bindPlayTime(final TextView textView, long playTime) {
        // Zero or negative durations hide the view and leave its old text in place.
        if (playTime <= 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(TimeUtils.formatDurationSeconds(playTime));
            textView.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter("postingTime")
    public static void bindPostingTime(TextView postingTimeTv, Long postingTime) {
        if(postingTime == null) return;

        postingTimeTv.setText(AppTimeUtils.INSTANCE.formatRelativeDate(postingTime));
    }

    @BindingAdapter("postingTimeWithString")
    public static void bindPostingTimeWithString(TextView postingTimeTv, String postingTime) {
        if(postingTime == null) return;

        postingTimeTv.setText(AppTimeUtils.INSTANCE.formatRelativeTimeString(postingTime));
    }

    @SuppressLint("ResourceType")
    @BindingAdapter("textResId")
    public static void bindTextResId(TextView textView, @StringRes int textResId) {
        // Resource ids of 0 or less clear the text instead of being looked up.
        if (textResId > 0) {
            textView.setText(textResId);
        } else {
            textView.setText("");
        }
    }

    @BindingAdapter("textColorInt")
    public static void bindTextColorInt(TextView textView, @ColorInt int textColor){
        // 0 is treated as "no colour", so the current colour stays and transparent cannot be set
        // this way.
        if(textColor == 0) return;

        textView.setTextColor(textColor);
    }

    @BindingAdapter({"text", "textResId"})
    public static void bindTextOrResId(TextView textView, CharSequence text, int textResId) {
        if (textView == null) {
            return;
        }

        // A non-zero resource id takes priority over the text.
        if (textResId != 0) {
            textView.setText(textResId);
        } else if (text != null) {
            textView.setText(text);
        } else {
            textView.setText((CharSequence) null);
        }
    }

    @BindingAdapter("textShadow")
    public static void bindTextShadow(TextView textView, boolean isShadow) {
        if (isShadow) {
            // Shadow with radius 1, no x offset, a 2 px y offset and a translucent black colour.
            textView.setShadowLayer(1, 0, 2, Color.parseColor("#33000000"));
        } else {
            textView.setShadowLayer(0, 0, 0, 0);
        }
    }

    @BindingAdapter("backgroundColor")
    public static void bindBackgroundColor(TextView textView, String backgroundColor) {
        // A null or malformed colour string throws here.
        textView.setBackgroundColor(Color.parseColor(backgroundColor));
    }

    @BindingAdapter("timeText")
    public static void bindTimeText(TextView textView, String timeText) {
        textView.setText(TimeUtils.formatDateTimeText(textView.getContext(), timeText));
    }

    @BindingAdapter("commaSeparatedNumber")
    public static void bindCommaSeparatedNumber(TextView textView, double number) {
        // Negative numbers leave the old text unchanged; format uses the default locale's
        // grouping, so 1234567 shows as "1,234,567" in US English.
        if (number < 0) {
            return;
        }

        textView.setText(NumberFormat.getInstance().format(number));
    }

    /**
     * Underlining을 위해 만든 converter
     *
     * @param textView 텍스트를 보여줄 TextView
     * @param text     보여줄 텍스트
     */
    @BindingAdapter("underlineText")
    public static void bindUnderlineText(TextView textView, CharSequence text) {
        if (textView == null) {
            return;
        }

        if (text == null) {
            textView.setText((CharSequence) null);
            return;
        }

        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new UnderlineSpan(), 0, text.length(), 0);
        textView.setText(spannableString);

    }

    @BindingAdapter("commaSeparatedNumber")
    public static void bindCommaSeparatedInteger(TextView textView, Integer number) {
        // A null boxed value is skipped rather than unboxed, which avoids a NullPointerException.
        if (number == null) {
            return;
        }

        bindCommaSeparatedNumber(textView, number.doubleValue());
    }

    @BindingAdapter("viewVisibility")
    public static void bindViewVisibility(View view, boolean isShow){
        if(view == null) return;

        if(isShow){
            view.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("commaSeparatedNumber")
    public static void bindCommaSeparatedLong(TextView textView, Long number) {
        if (number == null) {
            return;
        }

        bindCommaSeparatedNumber(textView, number.doubleValue());
    }

    @BindingAdapter("imageButtonEnable")
    public static void bindImageButtonEnabled(ImageView imageButton, boolean enabled) {
        imageButton.setEnabled(enabled);
    }

    @BindingAdapter("setTextToTimeUtil")
    public static void bindTimeUtilText(TextView textView, String time) {
        textView.setText(String.format(textView.getContext().getString(R.string.lb),
                TimeUtils.formatDateTimeText(textView.getContext(), time)));
    }

    @BindingAdapter("shortenNumber")
    public static void bindShortenNumber(TextView textView, int number) {
        bindShortenNumberLong(textView, number);
    }

    @BindingAdapter("shortenNumber")
    public static void bindShortenNumberLong(TextView textView, long number) {
        // Negative counts leave the old text unchanged.
        if (number < 0) {
            return;
        }

        textView.setText(com.naver.vapp.shared.util.Number.formatCount(PlaybackUtils.INSTANCE.getNetworkInfo(), number));
    }

    @BindingAdapter("textIntegerColor")
    public static void bindTextIntegerColor(TextView textView, Integer textColor) {
        if (textColor != null) {
            textView.setTextColor(textColor);
        }
    }

    @BindingAdapter("broadcastCount")
    public static void bindBroadcastCount(TextView textView, int broadcastCount) {
        // f5 is the plural form used for counts over 1; s5 is used for 0 and 1.
        String broadcastText = broadcastCount > 1 ? textView.getContext().getString(R.string.f5) : textView.getContext().getString(R.string.s5);
        broadcastText = broadcastText.trim();
        // Both branches format the same way: the number followed right away by the trimmed word,
        // with no space between them.
        if ("ko_kr".equalsIgnoreCase(InfoUtils.INSTANCE.getLocaleString())) {
            textView.setText(String.format(Locale.US, "%d%s", broadcastCount, broadcastText));
        } else {
            textView.setText(String.format(Locale.US, "%d%s", broadcastCount, broadcastText));
        }
    }

    @BindingAdapter("textColor")
    public static void bindTextColor(TextView textView, String textColor) {
        textView.setTextColor(Color.parseColor(textColor));
    }

    // =========================================================
    // 여기서부터 이미지 로딩 컨버터

    @BindingAdapter("videoUrl")
    public static void bindVideoUrl(ImageView mImageView, String url){

        if(TextUtils.isEmpty(url)) return;

        ImageUtil.loadBitmap(mImageView, url, false);
    }

    /**
     * An image url without a type, as some generated bindings call it.
     */
    public static void setImageUrl(ImageView imageView, String url) {
        bindImageUrlType(imageView, url, null);
    }

    /**
     * Same as setImageUrl.
     */
    public static void loadImage(ImageView imageView, String url) {
        bindImageUrlType(imageView, url, null);
    }

    /**
     * Same as bindPlayTime, under the name that some generated bindings call.
     */
    public static void setPlayTime(TextView textView, long playTime) {
        bindPlayTime(textView, playTime);
    }

    /**
     * Same as bindTextColor, under the name that some generated bindings call.
     */
    public static void setTextColor(TextView textView, String textColor) {
        bindTextColor(textView, textColor);
    }

    @BindingAdapter({"imageUrl", "imageType"})
    public static void bindImageUrlType(ImageView imageView, String url, String type) {
        bindImageUrlWithPlaceHolder(imageView, url, type, null, null);
    }

    @BindingAdapter({"imageUrl", "imageType", "radius"})
    public static void bindImageUrlTypeRadius(ImageView imageView, String url, String type, float radius) {
        ImageUtil.loadRoundedImage(imageView, url, type, null, radius);
    }

    @BindingAdapter({"imageUrl", "imageType", "imagePlaceHolder"})
    public static void bindImageUrlTypePlaceHolder(ImageView imageView, String url, String type, Drawable placeHolder) {
        bindImageUrlWithPlaceHolder(imageView, url, type, null, placeHolder);
    }

    @BindingAdapter({"imageUrl", "imageType", "imagePlaceHolder", "radius"})
    public static void bindImageUrlTypePlaceHolderRadius(ImageView imageView, String url, String type, Drawable placeHolder, float radius) {
        ImageUtil.loadRoundedImage(imageView, url, type, placeHolder, radius);
    }

    @BindingAdapter({"imageUrl", "imageType", "imageTransform"})
    public static void bindImageUrlTypeTransform(ImageView imageView, String url, String type, ImageTransform imageTransform) {
        bindImageUrlWithPlaceHolder(imageView, url, type, imageTransform, null);
    }

    /**
     * Category divider spacing: the start index is the space before the divider and the end index
     * the space after it, both in dp (top and bottom margins).
     */
    @BindingAdapter("startIndex")
    public static void bindStartIndex(View view, int startIndex) {
        BindingAdapters.setMarginsDp(view, null, (float) startIndex, null, null);
    }

    @BindingAdapter("endIndex")
    public static void bindEndIndex(View view, int endIndex) {
        BindingAdapters.setMarginsDp(view, null, null, null, (float) endIndex);
    }

    @BindingAdapter("imageResId")
    public static void bindImageResId(ImageView imageView, @DrawableRes int imageResId) {
        imageView.setImageResource(imageResId);
    }

    @BindingAdapter({"drawableRes", "imageType"})
    public static void bindDrawableResType(ImageView imageView, @DrawableRes int imageRes, String type) {
        // The resource is loaded only after layout, so the view has its final size when the
        // transform runs.
        ViewKt.doOnLayout(imageView, (v) -> {
            ImageUtil.loadImageResource(imageView, imageRes, null, type);
            return Unit.INSTANCE;
        });
    }

    @BindingAdapter({"drawableRes", "imageType", "imageTransform"})
    public static void bindDrawableResTypeTransform(ImageView imageView, @DrawableRes int imageRes, String type, ImageTransform imageTransform) {
        ImageUtil.loadImageResource(imageView, imageRes, imageTransform, type);
    }

    @BindingAdapter({"imageUrl", "imageType", "imageTransform", "imagePlaceHolder"})
    public static void bindImageUrlWithPlaceHolder(ImageView imageView, String url, String type, ImageTransform imageTransform, Drawable placeHolder) {
        bindImageDontAnimate(imageView, url, type, imageTransform, placeHolder, false);
    }

    @BindingAdapter({"imageUrl", "imageType", "imageTransform", "imagePlaceHolder", "dontAnimate"})
    public static void bindImageDontAnimate(ImageView imageView, String url, String type, ImageTransform imageTransform, Drawable placeHolder, boolean dontAnimate) {
        ImageUtil.loadImageWithListener(imageView, url, type, imageTransform, placeHolder, dontAnimate, null);
    }

    @BindingAdapter({"imageUrl", "imageAfterLayout", "imageType", "imageTransform", "imagePlaceHolder"})
    public static void bindImageAfterLayout(ImageView imageView, String url, boolean loadAfterLayout, String type, ImageTransform imageTransform, Drawable placeHolder) {

        Glide.with(imageView).clear(imageView);
        // Waiting for layout lets the loader see the view's measured size.
        if (loadAfterLayout) {
            ViewKt.doOnLayout(imageView, (v) -> {
                bindImageUrlWithPlaceHolder(imageView, url, type, imageTransform, placeHolder);
                return Unit.INSTANCE;
            });
        } else {
            bindImageUrlWithPlaceHolder(imageView, url, type, imageTransform, placeHolder);
        }


    }

    /**
     * 시작일과 종료일 사이에 divider를 붙여서 출력도 해줌
     *
     * @param textView  날짜를 출력해줄 텍스트뷰
     * @param startAt   시작 날짜
     * @param endAt     끝 날짜
     * @param divider   시작 날짜와 끝 날짜 사이에 붙일 divider
     */
    @BindingAdapter({"startAt", "endAt", "divider"})
    public static void bindDateRange(TextView textView, Date startAt, Date endAt, String divider) {

        Context context = textView.getContext();
        // If either date is missing, only the divider is shown.
        if (startAt == null || endAt == null) {
            textView.setText(divider);
        } else {
            textView.setText(String.format(Locale.US, "%s%s%s", TimeUtils.formatLocalizedDate(context, startAt), divider, TimeUtils.formatLocalizedDate(context, endAt)));
        }

    }

    @BindingAdapter("textPostTime")
    public static void bindTextPostTime(TextView textView, long postTime){
        textView.setText(AppTimeUtils.INSTANCE.formatRelativeDate(postTime));
    }

    @BindingAdapter("textPostTime")
    public static void bindTextPostTimeString(TextView textView, String postTime){
        textView.setText(AppTimeUtils.INSTANCE.formatRelativeTimeString(postTime));
    }

    /**
     * Stacked Bar Graph의 필요한 점수를 설정한다.
     *
     * @param graphView StackedBarGraphView
     * @param scores    그래프에 표시할 두 점수
     */
    @BindingAdapter("ratios")
    public static void bindRatios(StackedBarGraphView graphView, int[] scores) {
        // The array needs at least two items; a shorter one throws ArrayIndexOutOfBoundsException.
        graphView.setScores(scores[0], scores[1]);
    }

    @BindingAdapter("parenthesesText")
    public static void bindParenthesesText(TextView textView, String text) {
        if (textView == null || text == null) {
            return;
        }
        textView.setText("(" + text + ")");

    }

    @BindingAdapter({"imageUrl", "imageType", "imagePlaceHolder", "animationYn", "autoPlay"})
    public static void bindStickerImageType(StickerImageView stickerImageView, String imageUrl, String type, Drawable placeHolder, boolean animationYn, boolean autoPlayAnimation) {
        // The transform is always null on the static path.
        if (animationYn) {
            // Animated stickers go through the sticker loader; static ones use the plain image
            // path with animation turned off.
            stickerImageView.loadSource(imageUrl, true, false, autoPlayAnimation);
        } else {
            bindImageDontAnimate(stickerImageView, imageUrl, type, null, placeHolder, true);
        }
    }
}
