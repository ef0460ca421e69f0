package com.naver.vapp.ui.channeltab.channelhome.chat.etc;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.AppTimeUtils;
import com.naver.vapp.base.widget.StickerImageView;
import com.naver.vapp.model.comment.CommentModel;
import com.naver.vapp.model.comment.CommentType;
import com.naver.vapp.model.store.main.StickerModel;
import com.naver.vapp.shared.extension.CommentModelExKt;
import com.naver.vapp.shared.util.DimenCalculator;
import com.naver.vapp.ui.comment.mycomment.CommentViewType;
import com.naver.vapp.ui.globaltab.more.store.sticker.StickerModelExKt;

/**
 * Chat comment row whose layout is picked by celebComment and isChannelPlusTalk. The layout is
 * inflated and its views bound inside the constructor.
 */
public class VTalkCommentItemView extends CommentItemView {

    private boolean celebComment;
    private TextView contentText;
    private TextView secondaryText;
    private StickerImageView stickerView;
    private TextView timeText;
    private View backgroundView;
    private View layoutRoot;

    private ViewDataBinding binding;
    private TextView translatedText;
    private ViewStub translateIndicatorStub;
    private CommentTranslateIndicatorView translateIndicator;

    public VTalkCommentItemView(ViewGroup view, boolean isChannelPlusTalk, boolean celebComment) {
        super(view.getContext(), isChannelPlusTalk);
        this.celebComment = celebComment;
        // Must run after celebComment is assigned, because getInflatedLayoutId reads it to choose
        // the layout.
        inflateLayout(view);
    }

    public StickerImageView getStickerView() {
        return stickerView;
    }

    /**
     * Acts only for celeb comments whose layout supplies translatedText. isTextOnly comments hide
     * both translation views. Untranslatable ones only update an indicator that already exists.
     * Otherwise the indicator shows TRANSLATED, TRANSLATING or NEED_TRANSLATE, and only
     * NEED_TRANSLATE gets a click listener.
     */
    private void updateTranslation(final CommentModel commentModel) {
        if (celebComment) {
            if (translatedText != null) {
                if (CommentModelExKt.getNeedUpdate(commentModel)) {
                    translatedText.setVisibility(GONE);
                    if (translateIndicator != null) {
                        translateIndicator.setVisibility(GONE);
                    }
                    return;
                }
                // This branch never inflates the indicator, so the indicator is marked
                // NOT_APPLICABLE only if an earlier bind created it.
                if (!CommentModelExKt.isTranslatable(commentModel, getContext(), true)) {
                    if (translateIndicator != null) {
                        translateIndicator.setTranslateState(CommentTranslateState.NOT_APPLICABLE);
                        translateIndicator.setOnClickListener(null);
                    }
                    translatedText.setVisibility(GONE);
                    return;
                }
                if (CommentModelExKt.isTranslated(commentModel)) {
                    translatedText.setVisibility(VISIBLE);
                    // The translated line is prefixed with the KR string resource in parentheses,
                    // as "(" + label + ") " + translated text.
                    String text = "(" + getResources().getString(R.string.KR) + ") " + CommentModelExKt.getTranslatedText(commentModel);
                    translatedText.setText(text);
                    if (translateIndicator != null) {
                        translateIndicator.setTranslateState(CommentTranslateState.TRANSLATED);
                        translateIndicator.setOnClickListener(null);
                    }
                } else if (commentModel.isTranslating()) {
                    translatedText.setVisibility(GONE);
                    // The indicator is created lazily, only when a comment first needs the
                    // TRANSLATING or NEED_TRANSLATE state.
                    inflateTranslateIndicator();
                    translateIndicator.setTranslateState(CommentTranslateState.TRANSLATING);
                    translateIndicator.setOnClickListener(null);
                } else {
                    translatedText.setVisibility(GONE);
                    inflateTranslateIndicator();
                    translateIndicator.setTranslateState(CommentTranslateState.NEED_TRANSLATE);
                    // The listener captures this bind's commentModel. Every branch resets or
                    // replaces it, so a rebound row never requests translation for the comment it
                    // showed before.
                    translateIndicator.setOnClickListener(new OnClickListener() {
                        @Override public void onClick(View view) {
                            notifyTranslate(VTalkCommentItemView.this, commentModel);
                        }
                    });
                }
            }
        }
    }

    /**
     * ViewStub.inflate may be called only once, so the stub reference is dropped after the first
     * call. The null check on translateIndicator keeps later calls from touching it.
     */
    private void inflateTranslateIndicator() {
        if (translateIndicator == null) {
            translateIndicator = (CommentTranslateIndicatorView) translateIndicatorStub.inflate();
            translateIndicatorStub = null;
        }
    }

    private void inflateLayout(ViewGroup view) {
        int layoutId = getInflatedLayoutId();
        // Inflated without attaching, then added to this view by hand.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), layoutId, view, false);
        addView(binding.getRoot());
        // Fixed to the same VCHAT maximum that getCommentMaxWidth reports, so the width caps below
        // match the row.
        binding.getRoot().getLayoutParams().width = CommentViewType.VCHAT.getMaxWidth();
        bindViews();
    }

    private void onStickerClicked(final StickerModel sticker, View v) {
        notifyStickerClick(stickerView, sticker);
    }

    private void onItemClicked(final CommentModel commentModel, View v) {
        notifyCommentClick(commentModel);
    }

    /**
     * Caps header and body widths to the row maximum and shifts the translation indicator by a
     * left margin, so it follows the wider line. extraHeight is 20dp of horizontal room and
     * timeViewHeight is always 0.
     */
    private void updateLayoutWidths(CommentModel commentModel) {
        int extraHeight = DimenCalculator.dpToPx(20f);
        int timeViewHeight = 0;

        int translatedIndicatorViewWidth = (celebComment && (translateIndicator != null)
                                            && !CommentModelExKt.getNeedUpdate(commentModel))
                                           ? translateIndicator.getViewWidth()
                                           : 0;
        // Example: a 300px maximum, 40px for 20dp at density 2, and a 60px indicator leave 300 -
        // 40 - 0 - 60 = 200px for the header.
        int contentTextMaxWidth = getCommentMaxWidth() - extraHeight - timeViewHeight -
                                  translatedIndicatorViewWidth;
        float contentTextWidth = contentText.getPaint().measureText(CommentModelExKt.getDisplayName(commentModel));
        ViewGroup.LayoutParams contentLayout = contentText.getLayoutParams();
        // Overlong text gets the cap as a fixed width; otherwise it wraps its content.
        // contentTextWidth is clamped too, because the indicator margin below uses it.
        if (contentTextWidth > contentTextMaxWidth) {
            contentLayout.width = contentTextMaxWidth;
            contentTextWidth = contentTextMaxWidth;
        } else {
            contentLayout.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        int secondaryTextMaxWidth = 0;
        float secondaryTextWidth = 0f;
        if (CommentModelExKt.hasText(commentModel) || CommentModelExKt.getNeedUpdate(commentModel)) {
            // A null body is measured as "".
            String text = CommentModelExKt.getBodyText(commentModel, getContext()) != null
                          ? CommentModelExKt.getBodyText(commentModel, getContext())
                          : "";
            secondaryTextWidth =  secondaryText.getPaint().measureText(text);
            secondaryTextMaxWidth = getCommentMaxWidth() - extraHeight;
            ViewGroup.LayoutParams secondaryTextLayout = secondaryText.getLayoutParams();
            if (secondaryTextWidth > secondaryTextMaxWidth) {
                secondaryTextLayout.width = secondaryTextMaxWidth;
                // translatedText is sized with the body only for celeb comments, the same
                // condition under which updateTranslation runs.
                if (celebComment) {
                    translatedText.getLayoutParams().width = secondaryTextMaxWidth;
                }
                secondaryTextWidth = secondaryTextMaxWidth;
            } else {
                secondaryTextLayout.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                if (celebComment) {
                    translatedText.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }
        }

        if (translateIndicator != null) {
            float operandSecond = contentTextWidth + extraHeight + translatedIndicatorViewWidth + timeViewHeight;
            float operandSecondary = secondaryTextWidth + extraHeight;
            if (operandSecondary > getCommentMaxWidth()) {
                operandSecondary = getCommentMaxWidth();
            }
            // Example: header row 100 + 40 + 60 = 200, body 250 + 40 = 290, so the margin is 90.
            // The margin is 0 when the header row is already the wider one.
            int margin = operandSecondary > operandSecond ? (int) (operandSecondary - operandSecond) : 0;
            ((MarginLayoutParams) translateIndicator.getLayoutParams()).leftMargin = margin;
        }
        // Applies the LayoutParams widths changed above.
        layoutRoot.requestLayout();
    }

    @Override
    public void bindViews() {
        backgroundView = findViewById(R.id.P4);
        contentText = findViewById(R.id.JC);
        secondaryText = findViewById(R.id.iy);
        stickerView = findViewById(R.id.WP);
        timeText = findViewById(R.id.oH);
        layoutRoot = findViewById(R.id.CB);
        translatedText = findViewById(R.id.RX);
        translateIndicatorStub = findViewById(R.id.MX);
    }

    @Override
    public int getCommentMaxWidth() {
        return CommentViewType.VCHAT.getMaxWidth();
    }

    @Override
    public int getInflatedLayoutId() {
        // celebComment takes priority over isChannelPlusTalk.
        if (celebComment) {
            return R.layout.B9;
        } else {
            if (isChannelPlusTalk()) {
                return R.layout.D9;
            } else {
                return R.layout.C9;
            }
        }
    }

    public void notifyCommentClick(CommentModel commentModel) {
        getClickListener().onCommentClick(commentModel);
    }

    public void notifyCommentSelected(CommentModel commentModel) {
        // Listeners implementing OnCommentClickListener2 receive a selection. All others fall back
        // to a plain comment click.
        if (getClickListener() instanceof CommentListAdapter.OnCommentClickListener2) {
            ((CommentListAdapter.OnCommentClickListener2) getClickListener()).onCommentSelected(commentModel);
        } else {
            notifyCommentClick(commentModel);
        }
    }

    public void notifyStickerClick(StickerImageView stickerView, StickerModel sticker) {
        // A null sticker is never reported, so tapping a stk comment that has no sticker does
        // nothing.
        if (sticker != null) {
            getClickListener().onStickerClick(stickerView, sticker);
        }
    }

    public void notifyTranslate(VTalkCommentItemView commentItemView, CommentModel commentModel) {
        getClickListener().onTranslateClick(commentItemView, commentModel);
    }

    public void setBackgroundClickListener(OnClickListener listener) {
        backgroundView.setOnClickListener(listener);
        // A null listener also makes the background non-clickable. setCommentModel later replaces
        // this listener with its own item click.
        backgroundView.setClickable(listener != null);
    }

    /**
     * A null model leaves the row unchanged. The celeb isTextOnly check comes before the
     * comment-type checks, so such a comment shows body text whatever its type.
     */
    @Override
    public void setCommentModel(final CommentModel commentModel) {
        if (commentModel != null) {
            contentText.setText(CommentModelExKt.getDisplayName(commentModel));
            if (celebComment && CommentModelExKt.getNeedUpdate(commentModel)) {
                secondaryText.setVisibility(VISIBLE);
                stickerView.setVisibility(GONE);

                secondaryText.setText(CommentModelExKt.getBodyText(commentModel, getContext()));
                stickerView.setOnClickListener(null);
            } else if (CommentType.stk.equals(commentModel.getCommentType())) {
                secondaryText.setVisibility(GONE);
                stickerView.setVisibility(VISIBLE);

                final StickerModel sticker = commentModel.getSticker();
                if (sticker != null) {
                    stickerView.setUrl(StickerModelExKt.getUrl(sticker, getContext()), sticker.getAnimation(), sticker.isLocalSticker());
                } else {
                    // Clearing with null keeps a rebound row from showing the previous sticker.
                    stickerView.setUrl(null, false, false);
                }
                stickerView.setOnClickListener(new OnClickListener() {
                    @Override public void onClick(View v) {
                        notifyStickerClick(getStickerView(), sticker);
                    }
                });
            } else if (CommentType.stk_txt.equals(commentModel.getCommentType())) {
                secondaryText.setVisibility(VISIBLE);
                secondaryText.setText(CommentModelExKt.getBodyText(commentModel, getContext()));

                stickerView.setVisibility(VISIBLE);
                final StickerModel sticker = commentModel.getSticker();
                if (sticker != null) {
                    stickerView.setUrl(StickerModelExKt.getUrl(sticker, getContext()), sticker.getAnimation(), sticker.isLocalSticker());
                } else {
                    stickerView.setUrl(null, false, false);
                }
                stickerView.setOnClickListener(v -> onStickerClicked(sticker, v));
            } else {
                secondaryText.setVisibility(VISIBLE);
                secondaryText.setText(CommentModelExKt.getBodyText(commentModel, getContext()));

                stickerView.setVisibility(GONE);
                stickerView.setOnClickListener(null);
            }

            if (CommentViewType.VCHAT.getPostingTimeVisibility() == View.VISIBLE) {
                // A missing mod time writes a single space rather than a formatted time.
                if (!TextUtils.isEmpty(commentModel.getModTimeGmt())) {
                    timeText.setText(AppTimeUtils.formatRelativeTime(getContext(), CommentModelExKt.getModTime(commentModel).getTime()));
                } else {
                    timeText.setText(" ");
                }
            }

            backgroundView.setOnClickListener(v -> {
                onItemClicked(commentModel, v);
            });

            // Must run before updateLayoutWidths, which uses the indicator width only once
            // updateTranslation has inflated it.
            if (celebComment) {
                updateTranslation(commentModel);
            }
            updateLayoutWidths(commentModel);
        }
    }

}
