package com.naver.vapp.ui.comment;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.naver.vapp.R;
import com.naver.vapp.model.v.comment.CommentModel;
import com.naver.vapp.model.v.comment.CommentType;
import com.naver.vapp.model.v.comment.CommentUtil;
import com.naver.vapp.sticker.model.Sticker;
import com.naver.vapp.utils.DimenCalculator;

/**
 * Comment row for video chat: inflates its own panel, styles it for normal or channel-plus talk
 * mode, and sizes the nickname line so icon, level, name and translate indicator fit within the
 * panel width.
 */
public class VideoCommentItemView extends CommentItemView {

    private View backgroundView;

    private TextView levelText;
    private View levelSplitter;
    private TextView nicknameText;
    private TextView messageText;
    private StickerImageView stickerView;

    private View channelPlusIcon;
    private boolean channelPlusTalk2;
    private View nameHolder;
    private TextView translationGuide;
    private TextView translationText;
    private ViewStub translateStub;
    private CommentTranslateIndicatorView translateIndicator;

    public VideoCommentItemView(ViewGroup parent, CommentViewType type, boolean chplusTalk) {
        this(parent, type);
        setChannelPlusTalk(chplusTalk);
    }

    public VideoCommentItemView(ViewGroup parent, CommentViewType type) {
        super(parent.getContext(), type);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without attaching so the panel can be added here and its width then forced to
        // the view type's panel width.
        View panel = inflater.inflate(getInflatedLayoutId(), parent, false);
        addView(panel);
        panel.getLayoutParams().width = getCommentViewType().getPanelWidth();

        bindViews();
        // Runs before the three-argument constructor calls setChannelPlusTalk, so the field is
        // still false here and the normal style is applied first.
        applyChannelPlusTalk(channelPlusTalk2);
    }

    protected int getInflatedLayoutId() {
        return R.layout.widget_comment_item;
    }

    /**
     * The translate stub is inflated once on first need; the stub reference is dropped because a
     * ViewStub can be inflated only once.
     */
    private void ensureTranslateIndicator() {
        if(translateIndicator == null) {
            translateIndicator = (CommentTranslateIndicatorView) translateStub.inflate();
            translateStub = null;
        }
    }

    protected void applyChannelPlusTalk(boolean enable) {
        this.channelPlusTalk2 = enable;

        // Background and colors depend on both the local talk flag and the inherited
        // isChannelPlusTalk, so both must be passed.
        backgroundView.setBackgroundResource(getCommentViewType().getBackgroundRes(channelPlusTalk2, isChannelPlusTalk()));
        nicknameText.setTextColor(ContextCompat.getColor(getContext(), getCommentViewType().getNameColor(channelPlusTalk2, isChannelPlusTalk())));
        messageText.setTextColor(ContextCompat.getColor(getContext(), getCommentViewType().getTextColor(channelPlusTalk2, isChannelPlusTalk())));

        // Channel-plus talk messages use 18dp bold text; otherwise 13dp medium. Changing one
        // branch without the other leaves stale sizing on recycled rows.
        if(channelPlusTalk2) {
            messageText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            CommentUtil.setTextAppearanceCompat(messageText, R.style.RobotoBold);
        } else {
            messageText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            CommentUtil.setTextAppearanceCompat(messageText, R.style.RobotoMedium);
        }

        levelText.setTextColor(ContextCompat.getColor(getContext(), getCommentViewType().getLevelTextColor()));
    }

    protected void bindViews() {
        backgroundView = findViewById(R.id.background);

        levelText = (TextView)findViewById(R.id.userlevel);
        levelSplitter = findViewById(R.id.userlevel_splitter);
        nicknameText = (TextView)findViewById(R.id.nickname);
        messageText = (TextView)findViewById(R.id.message);
        stickerView = (StickerImageView)findViewById(R.id.sticker);
        channelPlusIcon = findViewById(R.id.chps_icon);
        nameHolder = findViewById(R.id.name_holder);

        translationGuide = (TextView) findViewById(R.id.translation_guide);
        // The guide label is wrapped in parentheses, so a translation string of "Translate" shows
        // as "(Translate)".
        String translationGuideString = "(" + getContext().getString(R.string.translation) + ")";
        translationGuide.setText(translationGuideString);
        translationText = (TextView) findViewById(R.id.translation_text);

        // Kept as a stub so the indicator costs nothing until a translatable comment is bound.
        translateStub = (ViewStub) findViewById(R.id.translate_stub);
    }

    protected int getCommentMaxWidth() {
        return getCommentViewType().getPanelWidth();
    }

    protected void setBackgroundClickListener(OnClickListener listener) {
        backgroundView.setOnClickListener(listener);
        // A null listener also makes the background non-clickable, so taps fall through.
        backgroundView.setClickable(listener != null);
    }

    @Override
    protected void onStateChanged(State state) {
        switch (state) {
            case NORMAL:
                setAlpha(1.0f);
                setProgress(false);
                break;
            case SENDING:
                setAlpha(0.5f);
                setProgress(true);
                break;
            case RETRYABLE:
                setAlpha(0.5f);
                setProgress(false);
                break;
            case TRANSLATING:
                setAlpha(1.0f);
                setProgress(true);
                break;
        }
    }

    /**
     * Called for every state but intentionally does nothing; only the alpha changes are visible.
     */
    private void setProgress(boolean progress) {
        // This item shows no progress indicator.
    }

    /**
     * Translation UI applies only in channel-plus talk mode with a translatable comment; otherwise
     * any existing indicator is reset to NOT_APPLICABLE and the translated text is hidden.
     */
    private void updateTranslation(final CommentModel comment) {
        if (channelPlusTalk2 && comment.isTranslateAvailable()) {
            if (comment.isTranslated()) {
                // Visibility is only written when it differs, avoiding needless relayout on
                // rebind.
                if (translationText.getVisibility() != View.VISIBLE) {
                    translationGuide.setVisibility(View.VISIBLE);
                    translationText.setVisibility(View.VISIBLE);
                }
                translationText.setText(comment.getTranslatedText());
                // A translated comment never inflates the indicator; it only updates one that
                // already exists.
                if (translateIndicator != null) {
                    translateIndicator.setTranslateState(CommentTranslateState.TRANSLATED);
                    translateIndicator.setOnClickListener(null);
                }
            } else if (comment.isTranslating()) {
                if (translationText.getVisibility() != View.GONE) {
                    translationGuide.setVisibility(View.GONE);
                    translationText.setVisibility(View.GONE);
                }
                ensureTranslateIndicator();
                translateIndicator.setTranslateState(CommentTranslateState.TRANSLATING);
                translateIndicator.setOnClickListener(null);
            } else {
                if (translationText.getVisibility() != View.GONE) {
                    translationGuide.setVisibility(View.GONE);
                    translationText.setVisibility(View.GONE);
                }
                ensureTranslateIndicator();
                translateIndicator.setTranslateState(CommentTranslateState.NEED_TRANSLATE);
                // Only the NEED_TRANSLATE state is clickable; every other branch clears the
                // listener so a recycled row cannot trigger a translation for an old comment.
                translateIndicator.setOnClickListener(v -> {
                    getClickListener().onCommentItemClick(this, comment);
                });
            }
        } else {
            if (translateIndicator != null) {
                translateIndicator.setTranslateState(CommentTranslateState.NOT_APPLICABLE);
                translateIndicator.setOnClickListener(null);
            }
            if (translationText.getVisibility() != View.GONE) {
                translationGuide.setVisibility(View.GONE);
                translationText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void bind(final CommentModel comment, boolean isChannelPlusTalk) {
        // A null comment leaves the row showing whatever it held before.
        if (comment == null) {
            return;
        }

        // Restyling is skipped when the mode is unchanged, since it reloads colors and text
        // appearance.
        if (channelPlusTalk2 != isChannelPlusTalk) {
            applyChannelPlusTalk(isChannelPlusTalk);
        }

        // The level is shown only outside both channel-plus modes and when the comment has a level
        // string; the same flag drives width calculation later.
        boolean levelSet = !isChannelPlusTalk() && !channelPlusTalk2 && comment.getLevelString() != null;
        if(levelSet) {
            levelText.setText(String.valueOf(comment.getLevelString()));
            levelText.setVisibility(View.VISIBLE);
            levelSplitter.setVisibility(View.VISIBLE);
        } else {
            levelText.setVisibility(View.GONE);
            levelSplitter.setVisibility(View.GONE);
        }

        nicknameText.setText(comment.getUserName());

        // Sticker-only comments hide the message text; sticker-with-text shows both. A missing
        // sticker clears the image but keeps the view visible.
        if(CommentType.stk.equals(comment.getCommentType())) {
            messageText.setVisibility(View.GONE);
            stickerView.setVisibility(View.VISIBLE);
            final Sticker sticker = comment.getSticker();
            if(sticker != null) {
                stickerView.setUrl(sticker.getUrl(), sticker.animated, sticker.local);

            } else {
                stickerView.setUrl(null, false, false);
            }
            // The click lambda captures the possibly null sticker; onStickerClick ignores null.
            stickerView.setOnClickListener(v -> onStickerClick(stickerView, sticker));

        } else if(CommentType.stk_txt.equals(comment.getCommentType())) {
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(comment.getContents());
            stickerView.setVisibility(View.VISIBLE);
            final Sticker sticker = comment.getSticker();
            if(sticker != null) {
                stickerView.setUrl(sticker.getUrl(), sticker.animated, sticker.local);
            } else {
                stickerView.setUrl(null, false, false);
            }
            stickerView.setOnClickListener(v -> onStickerClick(stickerView, sticker));
        } else {
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(comment.getContents());

            stickerView.setVisibility(View.GONE);
            stickerView.setOnClickListener(null);
        }

        // The channel-plus icon is hidden in channel-plus talk mode even for channel-plus
        // comments.
        if (comment.isChannelPlusComment() && !channelPlusTalk2) {
            if (channelPlusIcon.getVisibility() != View.VISIBLE) {
                channelPlusIcon.setVisibility(View.VISIBLE);
            }
        } else {
            if (channelPlusIcon.getVisibility() != View.GONE) {
                channelPlusIcon.setVisibility(View.GONE);
            }
        }

        backgroundView.setOnClickListener(v -> onItemClick(comment));

        // Translation runs before width updates because it may inflate the indicator whose width
        // is subtracted next.
        updateTranslation(comment);

        updateWidths(comment, levelSet);
    }

    /**
     * Fits the name line into the panel: subtracts icon, level and indicator widths, caps nickname
     * and message widths, then offsets the indicator to line up with the message end.
     */
    private void updateWidths(CommentModel comment, boolean levelSet) {
        int chplusIconWidth = 0;
        int levelWidth = 0;
        int translateIndicatorWidth = 0;
        int maxWidth = getCommentMaxWidth();

        if (comment.isChannelPlusComment()) {
            // The icon width is reserved whenever the comment is channel-plus, even when the icon
            // itself is hidden in talk mode.
            chplusIconWidth = DimenCalculator.dpToPxCached(30);
        }

        if(levelSet) {
            levelWidth = (int)levelText.getPaint().measureText(comment.getLevelString());
            levelText.getLayoutParams().width = levelWidth;
            // Adds 11dp after the measured level text for the splitter and spacing; e.g. a 40px
            // level with 11dp at 3x density gives 73px.
            levelWidth += DimenCalculator.dpToPxCached(11);
        }

        // The indicator width counts only in channel-plus talk mode and only once it has been
        // inflated.
        translateIndicatorWidth = (channelPlusTalk2 && translateIndicator != null) ?
            translateIndicator.getViewWidth() :
            0;

        // Can go negative when the prefixes exceed the panel, which then caps the nickname at a
        // negative width.
        maxWidth -= (chplusIconWidth + levelWidth + translateIndicatorWidth);

        float nickWidth = nicknameText.getPaint().measureText(comment.getUserName());
        if(nickWidth > maxWidth) {
            nicknameText.getLayoutParams().width = maxWidth;
            nickWidth = maxWidth;
        } else {
            nicknameText.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        float textWidth = 0;
        if(comment.hasTextComment()) {
            // Null contents measure as an empty string, giving width 0.
            String contents = comment.getContents() != null ? comment.getContents() : "";

            textWidth = messageText.getPaint().measureText(contents);
            // The message is capped at the full panel width, not the reduced name-line width.
            float textMaxWidth = getCommentMaxWidth();

            if (textWidth > textMaxWidth) {
                messageText.getLayoutParams().width = getCommentMaxWidth();
                translationText.getLayoutParams().width = getCommentMaxWidth();
                textWidth = textMaxWidth;
            } else {
                messageText.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                translationText.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }

        if (translateIndicator != null) {
            float nicknameTextTotalWidth = nickWidth + chplusIconWidth + levelWidth + translateIndicatorWidth;
            float messageTextTotalWidth = textWidth > getCommentMaxWidth() ? getCommentMaxWidth() : textWidth;
            // The indicator is pushed right by the amount the message is wider than the name line;
            // e.g. message 300px and name line 200px gives a 100px left margin, otherwise 0.
            int margin = textWidth > nicknameTextTotalWidth ?  (int)(messageTextTotalWidth - nicknameTextTotalWidth) : 0;

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) translateIndicator.getLayoutParams();
            layoutParams.leftMargin = margin;
        }

        // Layout params were changed directly, so a relayout must be requested for them to apply.
        nameHolder.requestLayout();
    }

    protected void onStickerClick(StickerImageView view, Sticker sticker) {
        if (sticker != null) {
            getClickListener().onStickerClick(view, sticker);
        }
    }

    protected void onItemClick(CommentModel comment) {
        getClickListener().onCommentClick(comment);
    }

    protected void onCommentClick(VideoCommentItemView item, CommentModel comment) {
        getClickListener().onCommentItemClick(item, comment);
    }

}
