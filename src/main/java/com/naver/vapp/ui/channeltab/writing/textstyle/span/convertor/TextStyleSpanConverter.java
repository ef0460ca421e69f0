package com.naver.vapp.ui.channeltab.writing.textstyle.span.convertor;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;

import com.naver.vapp.ui.channeltab.writing.textstyle.PostTextSize;
import com.naver.vapp.ui.channeltab.writing.textstyle.TextColor;
import com.naver.vapp.ui.channeltab.writing.textstyle.TextStyleDetector;
import com.naver.vapp.ui.channeltab.writing.textstyle.span.HyperlinkSpan;
import com.naver.vapp.ui.channeltab.writing.textstyle.span.HyperlinkStyleAware;
import com.naver.vapp.ui.channeltab.writing.textstyle.span.TextSizeSpan;
import com.naver.vapp.ui.channeltab.writing.textstyle.span.UnderlineEditSpan;
import com.naver.vapp.ui.channeltab.writing.textstyle.styler.TextColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Turns the "<v:...>" markup into spans, one style type at a time, rewriting the content in place.
 */
public class TextStyleSpanConverter extends SpanConverter {

    private final Context context;
    private boolean editMode;
    private HyperlinkStyleAware hyperlinkStyleAware;
    private int hyperLinkColor;

    public TextStyleSpanConverter(Context context, boolean editMode, HyperlinkStyleAware hyperlinkStyleAware, int hyperLinkColor) {
        this.context = context;
        this.editMode = editMode;
        this.hyperlinkStyleAware = hyperlinkStyleAware;
        this.hyperLinkColor = hyperLinkColor;
    }

    /**
     * Replaces each tag pair of this style with its inner text (group 1) carrying the matching
     * span.
     */
    private SpannableStringBuilder applyStyle(StyleType styleType, SpannableStringBuilder content) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        Matcher matcher = styleType.pattern.matcher(content);
        int preIdx = 0;

        while (matcher.find()) {
            //set span to inside content
            SpannableString contentSpannableString = new SpannableString(content.subSequence(matcher.start(1), matcher.end(1)));
            // If createStyleSpan returns null for this type, setSpan receives a null span.
            contentSpannableString.setSpan(createStyleSpan(styleType), 0, contentSpannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.append(content.subSequence(preIdx, matcher.start()));
            builder.append(contentSpannableString);

            preIdx = matcher.end();
        }

        builder.append(content.subSequence(preIdx, content.length()));

        content.clear();
        content.append(builder);

        return content;
    }


    /**
     * Group 1 holds the color value parsed by TextColor, group 2 the text that gets colored.
     */
    private SpannableStringBuilder applyColor(SpannableStringBuilder content) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        Matcher matcher = StyleType.COLOR.pattern.matcher(content);
        int preIdx = 0;

        while (matcher.find()) {

            TextColor color = TextColor.parse(matcher.group(1));
            int colorInt = color.getColor(context);

            //set span to inside content
            SpannableString contentSpannableString = new SpannableString(content.subSequence(matcher.start(2), matcher.end(2)));
            contentSpannableString.setSpan(new TextColorSpan(colorInt, color), 0, contentSpannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.append(content.subSequence(preIdx, matcher.start()));
            builder.append(contentSpannableString);

            preIdx = matcher.end();
        }

        builder.append(content.subSequence(preIdx, content.length()));

        content.clear();
        content.append(builder);

        return content;
    }

    private SpannableStringBuilder applyCommonLinks(SpannableStringBuilder content) {

        // With no click handler there is nothing to route link clicks to, so no links are made.
        if (hyperlinkStyleAware == null) return content;

        // link plain URLs that are not covered by a HyperlinkSpan yet
        Matcher matcher = StyleType.COMMON_LINK.pattern.matcher(content);

        // Unlike the tag passes this only adds spans and never rewrites the text, so match offsets
        // stay valid.
        while (matcher.find()) {

            HyperlinkSpan[] hyperlinkSpans = content.getSpans(matcher.start(), matcher.end(), HyperlinkSpan.class);
            // The color already applied over the matched range is carried into the link span.
            int color = TextStyleDetector.getInstance().getAppliedStyle(content, matcher.start(), matcher.end());

            // Text already covered by a HyperlinkSpan (for example from a "<v:link>" tag) is left
            // alone, so it is not linked twice.
            if (hyperlinkSpans == null || hyperlinkSpans.length == 0) {
                HyperlinkSpan hyperlinkSpan = createHyperlinkSpan(matcher.group(), color);
                content.setSpan(hyperlinkSpan, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return content;
    }

    /**
     * Group 1 is the size value parsed by PostTextSize, group 2 the text that is sized.
     */
    private SpannableStringBuilder applySize(SpannableStringBuilder content) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        Matcher matcher = StyleType.SIZE.pattern.matcher(content);
        int preIdx = 0;

        while (matcher.find()) {

            PostTextSize linkSpanType = PostTextSize.parse(matcher.group(1));
            int size = linkSpanType.getProperSize();

            //set span to inside content
            SpannableString contentSpannableString = new SpannableString(content.subSequence(matcher.start(2), matcher.end(2)));
            contentSpannableString.setSpan(new TextSizeSpan(size, linkSpanType), 0, contentSpannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.append(content.subSequence(preIdx, matcher.start()));
            builder.append(contentSpannableString);

            preIdx = matcher.end();
        }

        builder.append(content.subSequence(preIdx, content.length()));

        content.clear();
        content.append(builder);

        return content;
    }

    /**
     * Group 1 is the link target and group 2 the visible title; only the title is kept in the
     * text.
     */
    private SpannableStringBuilder applyVLinks(SpannableStringBuilder content) {

        if (hyperlinkStyleAware == null) return content;

        SpannableStringBuilder builder = new SpannableStringBuilder();

        Matcher matcher = StyleType.V_LINK.pattern.matcher(content);
        int preIdx = 0;

        while (matcher.find()) {
            //set span to view link title
            SpannableString titleSpannableString = new SpannableString(content.subSequence(matcher.start(2), matcher.end(2)));

            // The color is read from the current content before the tag is removed, using the
            // title's offsets.
            int color = TextStyleDetector.getInstance().getAppliedStyle(content, matcher.start(2), matcher.end(2));
            HyperlinkSpan span = createHyperlinkSpan(matcher.group(1), color);
            titleSpannableString.setSpan(span, 0, titleSpannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.append(content.subSequence(preIdx, matcher.start()));
            builder.append(titleSpannableString);

            preIdx = matcher.end();
        }

        builder.append(content.subSequence(preIdx, content.length()));

        content.clear();
        content.append(builder);

        return content;
    }

    @NotNull
    private HyperlinkSpan createHyperlinkSpan(String group, int color) {

        // The click lambda reads the hyperlinkStyleAware field when clicked, not at creation.
        HyperlinkSpan hyperlinkSpan = new HyperlinkSpan(color, (view, url) -> {

            hyperlinkStyleAware.onHyperlinkClicked(view, url);

            return Unit.INSTANCE;
        });

        if (group != null) {
            hyperlinkSpan.setUrl(group);
        }

        return hyperlinkSpan;
    }

    /**
     * Returns null for any type other than the four simple styles, which convert never sends here.
     */
    private Object createStyleSpan(StyleType styleType) {
        switch (styleType) {
            case BOLD:
                return new StyleSpan(Typeface.BOLD);
            case ITALIC:
                return new StyleSpan(Typeface.ITALIC);
            case UNDERLINE:
                return new UnderlineEditSpan();
            case STRIKE_THRU:
                return new StrikethroughSpan();
        }

        return null;
    }

    @Override
    public void convert(SpannableStringBuilder content) {

        // Runs in enum order: the simple styles, then SIZE, COLOR, V_LINK and last COMMON_LINK, so
        // plain URLs are only linked once all tags are gone and "<v:link>" titles already carry
        // their spans.
        for (StyleType styleType : StyleType.values()) {

            if (styleType == StyleType.SIZE) {
                applySize(content);
            } else if (styleType == StyleType.COLOR) {
                applyColor(content);
            } else if (styleType == StyleType.COMMON_LINK) {
                // Plain URLs are turned into links only outside edit mode.
                if (!editMode)
                    applyCommonLinks(content);
            } else if (styleType == StyleType.V_LINK) {
                applyVLinks(content);
            } else

                applyStyle(styleType, content);
        }
    }

    /**
     * The lazy "(?:.|\\s)+?" groups match across line breaks and stop at the first closing tag, so
     * nested tags of the same type pair the outer opening with the inner closing.
     */
    public enum StyleType {
        BOLD(Pattern.compile("<v:b>((?:.|\\s)+?)</v:b>")),
        ITALIC(Pattern.compile("<v:i>((?:.|\\s)+?)</v:i>")),
        UNDERLINE(Pattern.compile("<v:u>((?:.|\\s)+?)</v:u>")),
        STRIKE_THRU(Pattern.compile("<v:del>((?:.|\\s)+?)</v:del>")),

        SIZE(Pattern.compile("<v:size value=\"((?:.|\\s)+?)\">((?:.|\\s)+?)</v:size>")),
        COLOR(Pattern.compile("<v:color value=\"((?:.|\\s)+?)\">((?:.|\\s)+?)</v:color>")),

        V_LINK(Pattern.compile("<v:link value=\"((?:.|\\s)+?)\">((?:.|\\s)+?)</v:link>")),
        /**
         * The first part is a character class, so letters like "h", "t", "(" and ":" are single
         * allowed characters there, not a literal scheme prefix.
         */
        COMMON_LINK(Pattern.compile("[(http(s)?):\\/\\/(www\\.)?a-zA-Z0-9ㄱ-힣@:%._\\+~#=]{2,256}\\.[a-z]{2,6}\\b([-a-zA-Z0-9@:%_\\+.~#?&//=]*)"));

        StyleType(Pattern pattern) {
            this.pattern = pattern;
        }

        public Pattern pattern;
    }
}
