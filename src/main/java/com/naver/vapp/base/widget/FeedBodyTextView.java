package com.naver.vapp.base.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.base.util.IntentUtil;
import com.naver.vapp.base.util.Keyboard;

import java.util.Locale;
import java.util.regex.Matcher;

/**
 * TextView that turns web URLs into clickable, coloured spans and paints a "more" suffix;
 * scrolling can be turned off.
 */
public class FeedBodyTextView extends AppCompatTextView {

    public interface onLinkSpanClickListener {
        public void onLinkClick(String data);
    }

    public boolean scrollable = true;
    public Paint backgroundPaint;

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    /**
     * While scrollable is false every scroll request is ignored, so the text stays put even as the
     * selection or a link moves.
     */
    @Override
    public void scrollTo(int x, int y) {
        if (scrollable) {
            super.scrollTo(x, y);
        }
    }

    public FeedBodyTextView(Context context) {
        super(context);
        init();
    }

    public FeedBodyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FeedBodyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private String moreText;
    private int moreTextColor;

    private void init() {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.WHITE);
        // Suffix gets a leading space so it sits apart from the body text when appended.
        moreText = " " + getResources().getString(R.string.NU).toLowerCase();
        moreTextColor = getResources().getColor(R.color.ka);
    }

    /**
     * Only the paint colour changes; the view's real background is never set by this override.
     */
    @Override
    public void setBackgroundColor(int color) {
        backgroundPaint.setColor(color);
    }

    public void setBold(boolean bold) {
        if (bold) {
            setTypeface(null, Typeface.BOLD);
        } else {
            setTypeface(null, Typeface.NORMAL);
        }
    }

    public void setMoreTextColor(int color) {
        moreTextColor = color;
    }

    private onLinkSpanClickListener linkClickListener = null;

    public void setOnLinkSpanClickListener(onLinkSpanClickListener listener) {
        linkClickListener = listener;
    }

    public static onLinkSpanClickListener getOnLinkSpanClickListener(FeedBodyTextView view) {
        return view.linkClickListener;
    }

    private void setLinkSpan(SpannableStringBuilder strBuilder, int start, int end, int ssFlags, final String url, int textColorId) {
        strBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String temp = url;
                if (!temp.toLowerCase(Locale.US).startsWith("http://") && !temp.toLowerCase(Locale.US).startsWith("https://")) {
                    temp = "http://" + url;
                }

                Context baseContext = getContext();

                // Walks the wrapper chain down to the hosting Activity so the keyboard can be
                // hidden; if none is found, the wrapped context is used to open the URL.
                while (baseContext instanceof ContextWrapper && !(baseContext instanceof Activity)) {
                    baseContext = ((ContextWrapper) baseContext).getBaseContext();
                }

                if (baseContext instanceof Activity) {
                    Keyboard.hideKeyboardFromActivity((Activity) baseContext);
                }

                final Uri uri = Uri.parse(temp);
                // A registered listener takes over the click entirely; only without one is the URL
                // opened directly.
                if (getOnLinkSpanClickListener(FeedBodyTextView.this) != null) {
                    getOnLinkSpanClickListener(FeedBodyTextView.this).onLinkClick(temp);
                } else {
                    IntentUtil.openUrl(baseContext, temp);
                }
            }
        }, start, end, ssFlags);
        int textColor = ContextCompat.getColor(getContext(), textColorId);
        strBuilder.setSpan(new ForegroundColorSpan(textColor), start, end, ssFlags);
    }

    /**
     * Empty or null text clears the view. The movement method is set only when at least one URL
     * matched, since links do not react to taps without it.
     */
    public void setLinkText(CharSequence text, @ColorRes int textColorId) {
        if (TextUtils.isEmpty(text)) {
            setText("");
            return;
        }
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(text);
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        boolean isLink = false;
        while (matcher.find()) {
            isLink = true;
            setLinkSpan(strBuilder, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, matcher.group(), textColorId);
        }
        if (!isLink) {
            setText(text);
        } else {
            setText(strBuilder);
            setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Underlines the links in the text the binding has just set from the bound view model.
     */
    @BindingAdapter("viewModel")
    public static void bindViewModel(FeedBodyTextView view, Object viewModel) {
        view.setUrlUnderlineSpan(view.getText());
    }

    /**
     * Notice posts show their body in bold.
     */
    @BindingAdapter("bold")
    public static void bindBold(FeedBodyTextView view, tv.vlive.ui.presenter.CelebPostPresenter.ViewModel viewModel) {
        view.setBold(viewModel != null && viewModel.model().noticeStatus);
    }

    /**
     * Shows the post body with its links underlined; a null body shows as empty.
     */
    @BindingAdapter("bodyText")
    public static void setBodyText(FeedBodyTextView view, String text) {
        view.setUrlUnderlineSpan(text != null ? text : "");
    }

    @BindingAdapter("postTextScrollable")
    public static void bindPostTextScrollable(FeedBodyTextView view, boolean scrollable) {
        view.setScrollable(scrollable);
    }

    /**
     * Underlines URLs but adds no click handling, and always resets the typeface to normal, which
     * undoes setBold.
     */
    public void setUrlUnderlineSpan(CharSequence text) {
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(text);
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        boolean isLink = false;
        while (matcher.find()) {
            isLink = true;
            strBuilder.setSpan(new UnderlineSpan(), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!isLink) {
            setText(text);
        } else {
            setText(strBuilder);
        }
        setTypeface(null, Typeface.NORMAL);
    }

}
