package com.naver.vapp.ui.commentv2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewKt;
import androidx.core.widget.TextViewCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.naver.vapp.R;
import com.naver.vapp.base.util.AnimatedPng;
import com.naver.vapp.base.util.ViewUtils;
import com.naver.vapp.databinding.WidgetCommentMinimizedBinding;
import com.naver.vapp.model.profile.BadgeType;
import com.naver.vapp.model.store.main.StickerModel;
import com.naver.vapp.shared.extension.TextViewExtentionsKt;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.shared.util.StringUtils;
import com.naver.vapp.ui.globaltab.more.store.sticker.StickerModelExKt;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.concurrent.TimeUnit;

/**
 * Minimized comment item view.
 */
public class CommentMinimizedView extends CommentViewV2 {
    private WidgetCommentMinimizedBinding binding;
    private boolean celebMode = false;

    public CommentMinimizedView(Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_comment_minimized, this, true);
        initViews();
    }

    /**
     * Indents the first line of the text by the given width; sets the text plainly when the width is not positive.
     */
    private void setTextWithIndent(TextView textView, int paddingStart, String str) {
        if (str == null || TextUtils.isEmpty(str) || paddingStart <= 0) {
            textView.setText(str);
        } else {
            // A placeholder first character is prepended so the indent span has a character to
            // replace; the span covers exactly index 0 to 1.
            String textStr = "_" + str;
            SpannableStringBuilder ssb = new SpannableStringBuilder(textStr);
            ImageSpan is = createIndentSpan(paddingStart);
            ssb.setSpan(is, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            textView.setText(ssb, TextView.BufferType.SPANNABLE);
        }
    }

    /**
     * Builds an invisible drawable whose width is the indent, so the first line starts
     * startPadding pixels in while wrapped lines start at the left edge.
     */
    private ImageSpan createIndentSpan(int startPadding) {
        // 들여쓰Gi 하기위해 span사용
        ShapeDrawable mDrawable = new ShapeDrawable(new RectShape());
        // Color 0 is fully transparent, so the placeholder occupies space without drawing
        // anything.
        mDrawable.getPaint().setColor(0);
        mDrawable.mutate();
        // Height 1 keeps the span from making the first line any taller; only the width matters.
        mDrawable.setBounds(0, 0, startPadding, 1);

        return new ImageSpan(mDrawable, ImageSpan.ALIGN_BASELINE);
    }

    @Override
    public void updateLayout(boolean force) {
        if (model == null) {
            return;
        }
        if (force) {
            refreshPending = true;
        }

        boolean celeb = model.isCeleb();
        boolean badge = !celeb && model.hasBadge();
        String translation = model.isTranslationEnabled() ? model.getTranslation() : null;
        boolean hasTranslation = !TextUtils.isEmpty(translation);
        boolean translatable = model.isTranslationEnabled() && !hasTranslation;

        // A forced celeb mode overrides the model and also turns the badge on, even for a model
        // that has none.
        if (isForcedCelebMode()) {
            celeb = true;
        }

        if (isForcedCelebMode()) {
            badge = true;
        }

        if (logger.isDebugEnabled()) {
            logger.debug("updateLayout id:" + model.getId()
                    + " initial=" + force + ", celeb=" + celeb + ", badge=" + badge
                    + ", state=" + state + ", translatable=" + translatable + ", hasTranslation=" + hasTranslation);
        }

        // Style changes run only when the mode actually flips, because setCelebMode resets text
        // appearance and margins.
        if (this.celebMode != celeb) {
            setCelebMode(celeb);
        }

        // States 1 and 2 dim the whole content to half opacity; any other state draws it fully
        // opaque.
        float alpha = (state == 1 || state == 2 ) ? 0.5f : 1f;
        binding.content.setAlpha(alpha);

        // bind
        binding.like.setText(model.getLikeCountText());


        if (celeb) {
            Glide.with(this).load(model.getProfileImageUrl())
                    .apply(new RequestOptions()
                            .x0(R.drawable.img_placeholder)
                            .x(R.drawable.img_placeholder)
                            .k())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.profile);
        }
        if (badge) {
            if (model.getBadgeType() == BadgeType.PREMIUM) {
                binding.badge.setBackgroundResource(R.drawable.mb_bg_premium);
            } else {
                binding.badge.setBackgroundResource(R.drawable.mb_bg_fan_club);
            }
            binding.badge.setText(model.getBadgeText());
        }
        ViewUtils.setVisible(binding.badge, badge);

        // A translation is shown only for celeb comments; for others the translation layout stays
        // hidden even when a translation exists.
        if(celeb && hasTranslation){
            ViewUtils.setVisible(binding.translationLayout, true);
            // The 25dp indent leaves room at the start of the first line of the translation text.
            setTextWithIndent(binding.translation, dpToPx(25), translation);
        }else {
            ViewUtils.setVisible(binding.translationLayout, false);
        }

        if(state == 3){
            ViewUtils.setVisible(binding.resetButton, true);
        }else {
            ViewUtils.setVisible(binding.resetButton, false);
        }

        // sticker
        if (force) {
            StickerModel stickerModel = model.getSticker();
            if (stickerModel != null) {
                ViewUtils.setVisible(binding.sticker, true);

                if (stickerModel.getAnimation()) {
                    // The image is cleared but the view stays visible, so the width calculation
                    // below still reserves the sticker's space while the animation loads.
                    binding.sticker.setImageResource(0);

                    // 위치 계산을 위해 이미지가 있는 것으로 간주하고 로딩올때까지 display: none
                    disposables.add(Observable.timer(500, TimeUnit.MILLISECONDS)
                            .subscribeOn(RxSchedulers.background())
                            .flatMap(it -> animatedStickerSource(stickerModel, it))
                            .subscribe(this::onAnimatedStickerLoaded, this::onStickerError));
                } else {
                    try {
                        Glide.with(this).load(StickerModelExKt.getUrl(stickerModel, getContext()))
                                .apply(new RequestOptions()
                                        .x0(R.drawable.img_placeholder)
                                        .x(R.drawable.img_placeholder))
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(binding.sticker);
                    } catch (Exception e) {
                        binding.sticker.setImageResource(R.drawable.img_placeholder);
                    }
                }
            }else{
                ViewUtils.setVisible(binding.sticker, false);
                try {
                    Glide.with(this).clear(binding.sticker);
                }catch (Exception e){}
            }
        }

        // text
        String text = model.getText();
        boolean hasText = !TextUtils.isEmpty(text);
        ViewUtils.setVisible(binding.message, hasText);

        // Despite its name, this 10dp gap is added horizontally: between user info and message
        // text, and as slack in the message width.
        int verticalPadding = dpToPx(10);
        // Width available for content, from the body's current measured width; it is 0 before the
        // first layout pass.
        int allowedWidth = binding.body.getWidth() - binding.body.getPaddingLeft() - binding.body.getPaddingRight();
        int likeWidth =TextViewExtentionsKt.measureTextWidth( binding.like, model.getLikeCountText());
        int profileWidth = celeb ? binding.profile.getWidth() + ViewKt.getMarginLeft(binding.profile) : 0;
        int idWidth = TextViewExtentionsKt.measureTextWidth(binding.name , model.getName());
        int nameWidth =idWidth + ViewKt.getMarginLeft(binding.name);
        // Width of everything before the message on the first line: like count, profile image
        // (celeb only) and name, each with its left margin.
        int userInfoWidth = likeWidth + profileWidth + nameWidth;
        if (badge) {
            int badgeWidth = TextViewExtentionsKt.measureTextWidth(binding.badge, model.getBadgeText());
            userInfoWidth += badgeWidth + ViewKt.getMarginLeft(binding.badge);
        }

        // The sticker's width is reserved whenever the model has a sticker, whether or not its
        // image has loaded yet.
        int stickerWidth = model.getSticker() != null ? binding.sticker.getWidth() + ViewKt.getMarginLeft(binding.sticker) : 0;

        int textWidth = 0;
        if (hasText) {
            textWidth = TextViewExtentionsKt.measureTextWidth(binding.message, text) + verticalPadding;
        }

        logger.info("updateLayout" + " - id:" + model.getId()
                + " width:" + allowedWidth
                + " userInfo:" + userInfoWidth
                + " sticker:" + stickerWidth
                + " message:" + textWidth
                + " text:" + text
                + " celeb:" + celeb);

        // Before layout there is no width to measure against, so the indent logic is skipped and
        // nothing is set. The name text is also left unset in that case.
        if (allowedWidth == 0) {
            return;
        }

        do {
            // The user info fits on one line with at least 10dp spare, so the message starts on
            // the same line, indented past the user info.
            if ((allowedWidth > userInfoWidth) && (userInfoWidth + verticalPadding < allowedWidth)) {
                // user info: float, text: span2+span1
                binding.name.getLayoutParams().width = nameWidth;

                if(hasText){
                    // The message is capped at its own natural width plus the indent, but never
                    // wider than the space left beside the sticker.
                    if (userInfoWidth + textWidth <= allowedWidth - stickerWidth ) {
                        binding.message.setMaxWidth(userInfoWidth + textWidth);
                    } else {
                        binding.message.setMaxWidth( allowedWidth - stickerWidth );
                    }

                    // The indent equals the user info width plus the gap, so the first line of
                    // text starts right after the name and badge.
                    setTextWithIndent(binding.message, userInfoWidth + verticalPadding, text);

                    logger.info("updateLayout" + " -- id:" + model.getId()
                            + " textWidth:" + binding.message.getLayoutParams().width
                            + " leading:" + userInfoWidth + verticalPadding
                            + "");
                }
            } else {
                // user info: float, text: span2
                int nameMaxWidth =  (allowedWidth - stickerWidth) - (userInfoWidth - nameWidth);
                binding.name.setMaxWidth(nameMaxWidth);

                if(hasText){
                    binding.message.setMaxWidth(allowedWidth - stickerWidth);
                    // The leading newline pushes the message below the user info instead of beside
                    // it.
                    setTextWithIndent(binding.message, 0, "\n" + text);
                }
            }
            binding.name.setText(model.getName());
        } while(false);

    }

    @Override
    public View getContentView() {
        return binding.content;
    }

    @Override
    public View getNameView() {
        return binding.name;
    }

    @Override
    public View getResetView() {
        return binding.resetButton;
    }
    @Override
    public ImageView getStickerView() {
        return binding.sticker;
    }

    @Override
    public void setCelebMode( boolean celeb ) {
        if (celebMode == celeb) {
            return;
        }
        celebMode = celeb;

        if (celeb) {
            // root
            binding.content.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.celeb_comment_bg));

            // profile
            ViewUtils.setVisible(binding.profile, true);

            // nickname
            binding.name.setTextColor(ContextCompat.getColor(getContext(), R.color.celeb_name));

            // text
            TextViewCompat.setTextAppearance(binding.message, R.style.CelebCommentText);
            binding.message.setTextColor(ContextCompat.getColor(getContext(), R.color.celeb_text));
            ViewGroup.MarginLayoutParams textLp = (ViewGroup.MarginLayoutParams) binding.message.getLayoutParams();
            ViewUtils.setMargins(textLp, textLp.leftMargin, dpToPx(10), textLp.rightMargin, dpToPx(10));

            // sticker
            ViewGroup.MarginLayoutParams imageLp = (ViewGroup.MarginLayoutParams) binding.sticker.getLayoutParams();
            ViewUtils.setMargins(imageLp, imageLp.leftMargin, dpToPx(10), imageLp.rightMargin, dpToPx(10));
        } else {
            // root
            binding.content.setBackgroundColor(Color.TRANSPARENT);

            // profile (celeb mode only)
            ViewUtils.setVisible(binding.profile, false);

            // nickname
            binding.name.setTextColor(ContextCompat.getColor(getContext(), R.color.comment_name));

            // text
            TextViewCompat.setTextAppearance(binding.message, R.style.CommentText);
            binding.message.setTextColor(ContextCompat.getColor(getContext(), R.color.comment_text));
            ViewGroup.MarginLayoutParams textLp = (ViewGroup.MarginLayoutParams) binding.message.getLayoutParams();
            ViewUtils.setMargins(textLp, textLp.leftMargin, dpToPx(2), textLp.rightMargin, dpToPx(2));

            // sticker
            ViewGroup.MarginLayoutParams imageLp = (ViewGroup.MarginLayoutParams) binding.sticker.getLayoutParams();
            ViewUtils.setMargins(imageLp, imageLp.leftMargin, 0, imageLp.rightMargin, 0);
        }
    }

    @Override
    public void setModel(Model model) {
        reset();

        this.model = model;
        if (model == null) {
            return;
        }
        // The current state is read once before subscribing, so the first layout already uses it.
        state = (Integer) this.model.getState().getValue();

        logger.setTag("#" + model.getId() + ":" + StringUtils.truncate(model.getName(),5,"+") + " ");
        logger.info("setModel: state=" + state + ", text=" + model.getText());

        disposables.add(this.model.getState().subscribe(this::onStateChanged));

        // 레이아웃 처리 위해 뷰가 attached 된 경우에만
        if (attachState == 0 ) {
            // Layout runs later; updateLayout(true) is not called here.
            layoutPending = true;
        } else {
            updateLayout(true);
        }
    }


    @Override
    public void reset() {
        logger.setTag(null);

        // clear text
        binding.name.setText(null);
        binding.profile.setImageDrawable(null);
        binding.sticker.setImageDrawable(null);
        binding.message.setText(null);
        binding.translation.setText(null);

        // Cancels the state subscription and any pending sticker timer, so callbacks from the
        // previous model cannot touch the reused view.
        disposables.clear();

        if (frameAnimation != null) {
            frameAnimation.stop();
            frameAnimation = null;
        }

        try {
            Glide.with(this).clear(binding.sticker);
            Glide.with(this).clear(binding.profile);
        }catch (Exception e){}

        // Clears the pending flags so a later state change does not re-layout with a model that is
        // gone.
        layoutPending = false;
        refreshPending = false;
        state = 0;
        model = null;
    }

    private void refreshLayout(){
        updateLayout(false);
    }
    private void onStateChanged(Integer it) throws Exception {
        logger.debug("state=" + it);

        state = it;

        // State changes re-layout only after a forced layout has run; before that, only the stored
        // state changes.
        if(refreshPending) {
            runWhenReady( ()-> refreshLayout() );
        }
    }
    private ObservableSource animatedStickerSource(StickerModel sticker, Long it) throws Exception {
        return AnimatedPng.load(getContext(), StickerModelExKt.getUrl(sticker, getContext()));
    }

    private void onStickerError(Throwable it) throws Exception {
        binding.sticker.setImageResource(R.drawable.img_sticker_error);
    }

}
