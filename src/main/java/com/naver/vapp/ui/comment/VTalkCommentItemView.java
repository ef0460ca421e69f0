package com.naver.vapp.ui.comment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.naver.support.util.DimensionUtils;
import com.naver.vapp.R;
import com.naver.vapp.model.v.comment.CommentModel;
import com.naver.vapp.model.v.comment.CommentType;
import com.naver.vapp.sticker.model.Sticker;
import com.naver.vapp.utils.DimenCalculator;
import com.naver.vapp.utils.TimeUtils;

import io.reactivex.disposables.Disposable;

/**
 * A comment row showing text, a sticker, or a sticker with text. The layout is chosen once, by the
 * channel-plus flag given at construction.
 */
public class VTalkCommentItemView extends CommentItemView {
    private View backgroundView;
    private TextView levelView;
    private View levelSplitter;
    private TextView nicknameView;
    private TextView messageView;
    private StickerImageView stickerView;
    private TextView postTimeView;
    private View channelPlusIcon;
    private View nameHolder;
    private TextView translationView;
    private ViewStub translateStub;
    private CommentTranslateIndicatorView translateIndicator;
    private Disposable disposable;

    private boolean translateVisible;

    public VTalkCommentItemView(ViewGroup parent, CommentViewType viewType, boolean isChannelPlusTalk) {
        super(parent.getContext(), viewType, isChannelPlusTalk);
        // Calls super directly because this class's override calls applyStyle, and the views are
        // not found until inflateLayout runs.
        super.setChannelPlusTalk(isChannelPlusTalk);
        inflateLayout(parent);
    }

    protected int getInflatedLayoutId() {
        // Read only during inflateLayout. A later setChannelPlusTalk restyles the row but never
        // swaps the layout.
        return isChannelPlusTalk() ? R.layout.fanship_listitem_comment : R.layout.listitem_comment;
    }

    protected void findViews() {
        backgroundView = findViewById(R.id.background);
        levelView = findViewById(R.id.userlevel);
        levelSplitter = findViewById(R.id.userlevel_splitter);
        nicknameView = findViewById(R.id.nickname);
        messageView = findViewById(R.id.message);
        stickerView = findViewById(R.id.sticker);
        postTimeView = findViewById(R.id.post_time);
        channelPlusIcon = findViewById(R.id.chps_icon);
        nameHolder = findViewById(R.id.name_holder);
        translationView = findViewById(R.id.translation);
        translateStub = findViewById(R.id.translate_stub);
    }

    /**
     * Hook for rows that show a sending state; the plain comment row has no sending look.
     */
    protected void setSendingAppearance(boolean sending) {
    }

    protected void setBackgroundClickListener(OnClickListener listener) {
        backgroundView.setOnClickListener(listener);
        // setOnClickListener makes a view clickable even for a null listener, so clickability is
        // set explicitly here.
        backgroundView.setClickable(listener != null);
    }

    @Override
    public void setChannelPlusTalk(boolean isChannelPlusTalk) {
        super.setChannelPlusTalk(isChannelPlusTalk);
        applyStyle(translateVisible);
    }

    private void inflateLayout(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        final View view = inflater.inflate(getInflatedLayoutId(), parent, false);
        addView(view);
        view.getLayoutParams().width = getCommentViewType().getPanelWidth();
        findViews();
        applyStyle(translateVisible);
    }


    /**
     * Stores the translate flag. The background, colours and time visibility depend on it and on
     * the channel-plus flag.
     */
    protected void applyStyle(boolean translate) {
        this.translateVisible = translate;

        backgroundView.setBackgroundResource(getCommentViewType().getBackgroundRes(translateVisible, isChannelPlusTalk()));
        backgroundView.setPadding(DimenCalculator.dpToPxCached(10.0F), DimenCalculator.dpToPxCached(7.0F), DimenCalculator.dpToPxCached(10.0F), DimenCalculator.dpToPxCached(7.0F));

        nicknameView.setTextColor(ContextCompat.getColor(getContext(), getCommentViewType().getNameColor(translateVisible, isChannelPlusTalk())));
        messageView.setTextColor(ContextCompat.getColor(getContext(), getCommentViewType().getTextColor(translateVisible, isChannelPlusTalk())));
        postTimeView.setTextColor(ContextCompat.getColor(getContext(), getCommentViewType().getLevelColor(translateVisible, isChannelPlusTalk())));
        postTimeView.setVisibility(getCommentViewType().getVisibilityFlag());
        translationView.setTextColor(Color.parseColor("#80000000"));

        levelView.setTextColor(ContextCompat.getColor(getContext(), getCommentViewType().getLevelTextColor()));
    }

    protected int getCommentMaxWidth() {
        return getCommentViewType().getPanelWidth();
    }

    /**
     * Sizes the nickname so the name row fits the panel. Example with density 2, panel 300 px and
     * 20 dp = 40 px padding: a 30 px icon plus 6 dp gives 42, and a 50 px level plus 11 dp gives
     * 72. That leaves nameMaxWidth 300 - 40 - 42 - 72 = 146, so a 200 px nickname is clamped to
     * 146.
     */
    private void adjustWidths(CommentModel model, boolean hasLevel) {
        int minPaddingWidth = DimenCalculator.dpToPxCached(20.0F);
        int chpsPlusWidth = 0;
        int levelWidth = 0;
        int indicatorWidth = 0;
        float nicknameWidth;
        float commentWidth;
        float nameMaxWidth = 0;
        float measureTextWidth;

        // Measured with unspecified specs so its natural width is known even while it is GONE.
        channelPlusIcon.measure(0, 0);
        if (model.isChannelPlusComment()) {
            chpsPlusWidth = channelPlusIcon.getMeasuredWidth() + DimensionUtils.dpToPx(getContext(), 6.0F);
        }
        if (hasLevel) {
            levelWidth = (int) levelView.getPaint().measureText(model.getLevelString());
            // The level view is set to its exact text width. The 11 dp added afterwards only
            // reserves spacing in the calculation.
            levelView.getLayoutParams().width = levelWidth;
            levelWidth += DimenCalculator.dpToPxCached(11.0F);
        }
        if (translateVisible && translateIndicator != null) {
            indicatorWidth = translateIndicator.getViewWidth();
        }

        nameMaxWidth = getCommentMaxWidth() - minPaddingWidth - chpsPlusWidth - levelWidth - indicatorWidth;
        measureTextWidth = nicknameView.getPaint().measureText(model.getUserName());
        if (measureTextWidth > nameMaxWidth) {
            nicknameView.getLayoutParams().width = (int) nameMaxWidth;
            nicknameWidth = nameMaxWidth;
        } else {
            nicknameView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            nicknameWidth = measureTextWidth;
        }

        if (model.hasTextComment()) {
            // Null contents are measured as an empty string.
            String string = model.getContents() != null ? model.getContents() : "";
            measureTextWidth = messageView.getPaint().measureText(string);
            float maxWidth = getCommentMaxWidth() - minPaddingWidth;
            if (measureTextWidth > maxWidth) {
                messageView.getLayoutParams().width = (int) maxWidth;
                translationView.getLayoutParams().width = (int) maxWidth;
                commentWidth = maxWidth;
            } else {
                messageView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                translationView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                commentWidth = measureTextWidth;
            }
        } else {
            commentWidth = 0;
        }
        if (translateIndicator != null) {
            // shift the indicator so that it lines up with the end of the message
            float pos = nicknameWidth + minPaddingWidth + chpsPlusWidth + levelWidth + indicatorWidth;
            float posComment = commentWidth + minPaddingWidth;
            float clampedPosComment = posComment > getCommentMaxWidth() ? getCommentMaxWidth() : posComment;
            ((MarginLayoutParams) translateIndicator.getLayoutParams()).leftMargin = posComment > pos ? (int) (clampedPosComment - pos) : 0;
        }

        nameHolder.requestLayout();
    }



    /**
     * The stub can be inflated only once. Afterwards translateStub is null and translateIndicator
     * is always non-null.
     */
    private void inflateTranslateIndicator() {
        if (translateIndicator == null) {
            translateIndicator = (CommentTranslateIndicatorView) translateStub.inflate();
            translateStub = null;
        }
    }

    private void bindTranslation(final CommentModel model) {
        if (translateVisible && model.isTranslateAvailable(true)) {
            if (model.isTranslated()) {
                // 번역된 상태
                translationView.setVisibility(VISIBLE);
                String text = "(" + getResources().getString(R.string.translation) + ") " + model.getTranslatedText();
                translationView.setText(text);
                // The translated state never inflates the indicator; it is only updated if an
                // earlier state created it.
                if (translateIndicator != null) {
                    translateIndicator.setTranslateState(CommentTranslateState.TRANSLATED);
                    translateIndicator.setOnClickListener(null);
                }
            } else if (model.isTranslating()) {
                // 번역 중
                translationView.setVisibility(GONE);
                inflateTranslateIndicator();
                translateIndicator.setTranslateState(CommentTranslateState.TRANSLATING);
                translateIndicator.setOnClickListener(null);
            } else {
                // 번역전
                translationView.setVisibility(GONE);
                inflateTranslateIndicator();
                translateIndicator.setTranslateState(CommentTranslateState.NEED_TRANSLATE);
                translateIndicator.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getClickListener().onCommentItemClick(VTalkCommentItemView.this, model);
                    }

                });
            }
        } else {
            // The stub is not inflated just to hide the indicator; an existing one is marked
            // NOT_APPLICABLE.
            if (translateIndicator != null) {
                translateIndicator.setTranslateState(CommentTranslateState.NOT_APPLICABLE);
                translateIndicator.setOnClickListener(null);
            }
            translationView.setVisibility(GONE);
        }
    }

    /**
     * Order matters. applyStyle runs first because hasLevel reads translateVisible.
     * bindTranslation runs before adjustWidths because it may inflate the indicator whose width
     * adjustWidths uses.
     */
    @Override
    public void bind(final CommentModel model, boolean isTranslateFeatureningAvailable) {
        if (model == null) {
            return;
        }
        if (translateVisible != isTranslateFeatureningAvailable) {
            applyStyle(isTranslateFeatureningAvailable);
        }
        // A level is shown only outside channel-plus talk and outside translate mode.
        boolean hasLevel = !isChannelPlusTalk() && !translateVisible && model.getLevelString() != null;
        if (hasLevel) {
            levelView.setText(String.valueOf(model.getLevelString()));
            levelView.setVisibility(View.VISIBLE);
            levelSplitter.setVisibility(View.VISIBLE);
        } else {
            levelView.setVisibility(View.GONE);
            levelSplitter.setVisibility(View.GONE);
        }

        nicknameView.setText(model.getUserName());
        if (CommentType.stk.equals(model.getCommentType())) {
            messageView.setVisibility(View.GONE);
            stickerView.setVisibility(View.VISIBLE);
            final Sticker sticker = model.getSticker();
            if (sticker != null) {
                stickerView.setUrl(sticker.getUrl(), sticker.animated, sticker.local);
            } else {
                // A missing sticker becomes an empty url, which shows the default image. A click
                // on it is ignored by onStickerClick.
                stickerView.setUrl(null, false, false);
            }
            // Recreated on each bind so the listener captures this row's current sticker.
            stickerView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onStickerClick(stickerView, sticker);
                }
            });
        } else if (CommentType.stk_txt.equals(model.getCommentType())) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(model.getContents());
            stickerView.setVisibility(View.VISIBLE);
            final Sticker sticker = model.getSticker();
            if (sticker != null) {
                stickerView.setUrl(sticker.getUrl(), sticker.animated, sticker.local);
            } else {
                stickerView.setUrl(null, false, false);
            }
            stickerView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onStickerClick(stickerView, sticker);
                }
            });
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(model.getContents());
            stickerView.setVisibility(View.GONE);
            stickerView.setOnClickListener(null);
        }

        if (getCommentViewType().getVisibilityFlag() == View.VISIBLE) {
            if (!TextUtils.isEmpty(model.modTimeGmt)) {
                postTimeView.setText(TimeUtils.relativeTimeFromIsoString(model.modTimeGmt));
            } else {
                postTimeView.setText(" ");
            }
        }

        if (model.isChannelPlusComment() && !translateVisible) {
            if (channelPlusIcon.getVisibility() != View.VISIBLE) {
                channelPlusIcon.setVisibility(View.VISIBLE);
            }
        } else {
            if (channelPlusIcon.getVisibility() != View.GONE) {
                channelPlusIcon.setVisibility(View.GONE);
            }
        }

        // Replaced on every bind, overriding any listener set through setBackgroundClickListener.
        backgroundView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick3(model);
            }
        });

        bindTranslation(model);
        adjustWidths(model, hasLevel);
    }

    protected void onCommentClick(final CommentModel model) {
        // When the click listener also implements OnCommentClickListener2, the click is reported
        // as a long click; otherwise it goes to onClick3.
        if (getClickListener() instanceof CommentListAdapter.OnCommentClickListener2) {
            ((CommentListAdapter.OnCommentClickListener2) getClickListener()).onCommentLongClick(model);
        } else {
            onClick3(model);
        }
    }

    protected void onStickerClick(StickerImageView view, Sticker sticker) {
        if (sticker != null) {
            getClickListener().onStickerClick(view, sticker);
        }
    }

    protected void onClick3(CommentModel model) {
        getClickListener().onCommentClick(model);
    }

    protected void onCommentViewClick(VTalkCommentItemView commentView, CommentModel model) {
        getClickListener().onCommentItemClick(commentView, model);
    }

}
