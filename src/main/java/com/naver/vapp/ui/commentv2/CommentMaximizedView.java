package com.naver.vapp.ui.commentv2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewKt;
import androidx.core.widget.TextViewCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.naver.vapp.R;
import com.naver.vapp.base.util.AnimatedPng;
import com.naver.vapp.base.util.ViewUtils;
import com.naver.vapp.databinding.WidgetCommentMaximizedBinding;
import com.naver.vapp.model.profile.BadgeType;
import com.naver.vapp.model.store.main.StickerModel;
import com.naver.vapp.shared.extension.TextViewExtentionsKt;
import com.naver.vapp.shared.extension.ViewExtensionsKt;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.shared.util.CommentUtil;
import com.naver.vapp.shared.util.DimensionUtils;
import com.naver.vapp.shared.util.StringUtils;
import com.naver.vapp.ui.globaltab.more.store.sticker.StickerModelExKt;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.concurrent.TimeUnit;

import net.ellerton.japng.android.api.ApngDrawable;

public class CommentMaximizedView extends CommentViewV2 {

    private WidgetCommentMaximizedBinding binding;

    private boolean celebMode = false;

    public CommentMaximizedView(Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_comment_maximized, this, true);
        bindClicks();
    }

    @Override
    public void reset() {
        logger.setPrefix(null);
        binding.name.setText(null);
        binding.profileImage.setImageUrl(null);
        binding.sticker.setImageDrawable(null);
        binding.commentText.setText(null);
        binding.translatedText.setText(null);

        // Disposes the pending sticker timer, state subscription and posted layout runs so a
        // recycled view is not updated for its previous comment.
        lifecycleDisposables.clear();

        if (apngDrawable != null) {
            apngDrawable.stop();
            apngDrawable = null;
        }

        try {
            // Cancels in-flight image loads so a late result cannot land on the view after it is
            // bound to another comment; failures here are swallowed.
            Glide.with(this).clear(binding.sticker);
            Glide.with(this).clear(binding.profileImage);
        } catch (Exception e) {
            // ignore
        }

        pendingUpdate = false;
        hasInitialUpdate = false;
        state = 0;
        model = null;
    }

    @Override
    public ImageView getStickerView() {
        return binding.sticker;
    }

    @Override
    public View getResetView() {
        return binding.retry;
    }

    @Override
    public View getNameView() {
        return binding.name;
    }

    @Override
    public View getContentView() {
        return binding.comment;
    }

    @Override
    public void setCelebMode(boolean celeb) {
        // Skipping when unchanged avoids reapplying the background, margin and text style on every
        // layout pass.
        if (celebMode == celeb) {
            return;
        }
        celebMode = celeb;
        if (celeb) {
            binding.comment.setBackgroundResource(R.drawable.bg_comment_maximized_celeb);
            ViewExtensionsKt.setMarginTop(binding.commentText, DimensionUtils.getDimenPixelSize(getContext(), R.dimen.comment_message_margin_top_celeb));
            ViewUtils.setVisible(binding.profileImage, true);
            TextViewCompat.setTextAppearance(binding.commentText, R.style.CommentMessage_Celeb);

        } else {
            binding.comment.setBackgroundResource(R.drawable.bg_comment_maximized);
            ViewExtensionsKt.setMarginTop(binding.commentText, DimensionUtils.getDimenPixelSize(getContext(), R.dimen.comment_message_margin_top));
            ViewUtils.setVisible(binding.profileImage, false);
            TextViewCompat.setTextAppearance(binding.commentText, R.style.CommentMessage);
        }
        invalidate();
    }

    @Override
    public void updateLayout(boolean initialUpdate) {
        if (model == null) {
            return;
        }

        if (initialUpdate) {
            hasInitialUpdate = true;
        }

        boolean celeb = model.isCeleb();
        // Badges are only shown for non-celeb comments, and translation only for celeb ones.
        boolean badge = !celeb && model.hasBadge();
        String translation = celeb && model.isTranslatable() ? model.getTranslationText() : null;
        boolean hasTranslation = !TextUtils.isEmpty(translation);

        // isFeatureEnabled always returns false, so these overrides never run as shown.
        if (isFeatureEnabled()) {
            celeb = true;
        }

        if (isFeatureEnabled()) {
            badge = true;
        }

        if (logger.isEnabled()) {
            logger.verbose("updateLayout: initial=" + initialUpdate + ", celeb=" + celeb + ", badge=" + badge + ", state=" + state + ", hasTranslation=" + hasTranslation);
        }

        // contents
        float alpha = (state == Model.STATE_LOADING || state == Model.STATE_FAILED) ? 0.5f : 1;
        binding.comment.setAlpha(alpha);

        // 셀럽 모드 표시 처리
        if (celeb != celebMode) {
            setCelebMode(celeb);
        }

        binding.time.setText(model.getTimeText());
        binding.name.setText(model.getName());

        // Celeb 프로필 이미지 처리
        if(celeb) {
            binding.profileImage.setImageUrl(model.getProfileImageUrl());
        }

        if (badge) {
            if (model.getBadgeType() == BadgeType.PREMIUM) {
                binding.badge.setBackgroundResource(R.drawable.bg_badge_premium);
            } else {
                binding.badge.setBackgroundResource(R.drawable.bg_badge_fanclub);
            }
            binding.badge.setText(model.getBadgeText());
        }
        ViewUtils.setVisible(binding.badge, badge);

        // sticker
        if (initialUpdate) {
            final StickerModel sticker = model.getSticker();
            if (sticker != null) {
                if (sticker.getAnimation()) {
                    // clear the image and load the animated sticker after a short delay
                    binding.sticker.setImageResource(0);
                    // The animated load runs after a 500 ms timer registered in
                    // lifecycleDisposables, so reset cancels it if the view is rebound first.
                    lifecycleDisposables.add(
                            Observable.timer(500, TimeUnit.MILLISECONDS)
                                    .subscribeOn(RxSchedulers.getMainScheduler())
                                    .flatMap(aLong -> loadAnimatedSticker(sticker, aLong))
                                    .subscribe(this::onApngReady, this::showStickerError));
                } else {
                    try {
                        final RequestOptions no = new RequestOptions();
                        Glide.with(this)
                                .load(StickerModelExKt.getUrl(sticker, getContext()))
                                .apply(no.placeholder(R.drawable.ic_sticker_placeholder).error(R.drawable.ic_sticker_placeholder))
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(binding.sticker);
                    } catch (Exception e) {
                        // If the load cannot be started, the placeholder is shown instead.
                        binding.sticker.setImageResource(R.drawable.ic_sticker_placeholder);
                    }
                }
                ViewUtils.setVisible(binding.sticker, true);

            } else {
                try {
                    Glide.with(this).clear(binding.sticker);
                } catch (Exception e) {
                    // ignore
                }
                ViewUtils.setVisible(binding.sticker, false);
            }
        }

        // message
        final String text = model.getText();
        final boolean hasText = !TextUtils.isEmpty(text);

        // Usable width is the maximized comment width minus padding on both sides.
        final int MAX_WIDTH = DimensionUtils.getDimenPixelSize(binding.getRoot().getContext(), R.dimen.comment_maximized_width) -
                DimensionUtils.getDimenPixelSize(binding.getRoot().getContext(), R.dimen.comment_maximized_padding) * 2;

        int celebWidth = celeb ? binding.profileImage.getWidth() + ViewKt.getMarginRight(binding.profileImage) : 0; // 셀럽 프로필 이미지가 표시될 경우, 셀럽 프로필 이미지 영역의 길이를 구한다.
        int nameWidth = TextViewExtentionsKt.measureTextWidth(binding.name, model.getName()); // 닉네임이 차지하고 있는 길이
        int badgeWidth = badge ? TextViewExtentionsKt.measureTextWidth(binding.badge, model.getBadgeText()) + ViewKt.getMarginLeft(binding.badge) : 0; // 펜의 배지가 표시되고 있을 경우 해당 영역의 길이를 구한다.
        int timeWidth = TextViewExtentionsKt.measureTextWidth(binding.time, model.getTimeText()) + ViewKt.getMarginLeft(binding.time); // 등록 시간을 표시하기 위한 영역의 길이를 구한다.
        int headerWidth = celebWidth + nameWidth + badgeWidth + timeWidth;

        int textWidth = hasText ? TextViewExtentionsKt.measureTextWidth(binding.commentText, text) : 0; // 메시지의 내용이 모두 표시될 수 있는 길이

        int translationIconWidth = celeb ? dpToPx(17) : 0;
        // Adds 8 dp spacing and a 17 dp icon to the measured translation, so a 100 px text at
        // density 2 needs 100 + 16 + 34 = 150 px.
        int translationWidth = (celeb ? TextViewExtentionsKt.measureTextWidth(binding.translatedText, translation) + dpToPx(8) : 0) + translationIconWidth; // 셀럽 번역이 있을 경우 최대 길이를 얻는다.

        if (headerWidth >= MAX_WIDTH) {
            // When the header overflows, the name absorbs the shortfall so the profile image,
            // badge and time keep their measured widths.
            binding.name.getLayoutParams().width = MAX_WIDTH - celebWidth - badgeWidth - timeWidth;
        } else {
            binding.name.getLayoutParams().width = nameWidth;
        }

        ViewUtils.setVisible(binding.commentText, hasText);
        if (hasText) {
            if (textWidth >= MAX_WIDTH) {
                binding.commentText.getLayoutParams().width = MAX_WIDTH;
            } else {
                binding.commentText.getLayoutParams().width = textWidth;
            }
            binding.commentText.setText(text);
        }

        ViewUtils.setVisible(binding.translatedHolder, hasTranslation);
        if (hasTranslation) {
            if (translationWidth >= MAX_WIDTH) {
                // Subtracts the icon and spacing so the icon plus text fit inside MAX_WIDTH.
                binding.translatedText.getLayoutParams().width = MAX_WIDTH - translationIconWidth - dpToPx(8);
            } else {
                binding.translatedText.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            CommentUtil.setLeadingMarginText(binding.translatedText, translation, dpToPx(25));
        }

        // reset
        if (state == Model.STATE_READY) {
            ViewUtils.setVisible(binding.retry, true);
        } else {
            ViewUtils.setVisible(binding.retry, false);
        }

    }

    @Override
    public void setModel(Model commentModel) {
        // Clears everything left from the previous model before binding the new one, including
        // when the new model is null.
        reset();

        this.model = commentModel;
        if (commentModel == null) {
            return;
        }

        // Seeds the state synchronously so the first layout uses the current value before any
        // emission arrives.
        this.state = model.getStateObservable().getValue();

        logger.setPrefix("#" + model.getId() + ":" + StringUtils.ellipsizeWith(model.getName(), 5, "+") + " ");
        logger.debug("setModel: state=" + state + ", text=" + model.getText());

        lifecycleDisposables.add(
                model.getStateObservable().subscribe(this::onStateChanged));

        // Before the first measure the width is unknown, so the initial layout is deferred until
        // onMeasure.
        if (viewWidth == 0) {
            pendingUpdate = true;
        } else {
            postToMainThread(this::runInitialUpdateDeferred);
        }
    }

    private void onStateChanged(Integer state) throws Exception {
        logger.verbose("state=" + state);
        this.state = state;
        // State changes before the initial layout are only stored; the initial update reads them.
        if (hasInitialUpdate) {
            postToMainThread(this::refreshLayout);
        }
    }

    private void runInitialUpdateDeferred() {
        updateLayout(true);
    }

    private void refreshLayout() {
        updateLayout(false);
    }

    private void showStickerError(Throwable throwable) throws Exception {
        binding.sticker.setImageResource(R.drawable.ic_sticker_error);
    }

    private ObservableSource<ApngDrawable> loadAnimatedSticker(final StickerModel sticker, Long delay) throws Exception {
        final Context context = getContext();
        return AnimatedPng.load(context, StickerModelExKt.getUrl(sticker, context));
    }
}
