package com.naver.vapp.ui.channeltab.writing.textstyle.span.convertor;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;

import com.naver.vapp.base.widget.SpannableExKt;
import com.naver.vapp.shared.util.StringUtils;
import com.naver.vapp.ui.channeltab.writing.textstyle.span.HashTagEditTextSpan;
import com.naver.vapp.ui.channeltab.writing.textstyle.span.HyperlinkSpan;
import com.naver.vapp.ui.channeltab.writing.textstyle.span.TextSizeSpan;
import com.naver.vapp.ui.channeltab.writing.textstyle.span.UnderlineEditSpan;
import com.naver.vapp.ui.channeltab.writing.textstyle.styler.TextColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Writes editor spans back out as v: tag markup; the reverse of BandSpanConverter.
 */
public class HtmlFromSpannedConverter {
    /**
     * Used by normalizeTags, which joins repeats of the same tag around one run, e.g.
     * <b><b>x</b></b> becomes <b>x</b>.
     */
    private static final String tagPattern = "(?:<%s>)+(.+?)(?:</%s>)+";
    private static final String tagFormat = "<%s>%s</%s>";
    private static final String[] tagNames = new String[] {"b", "i", "u", "del"};

    public interface ImageGetter {
        Drawable getDrawable(String url);
    }

    private HtmlFromSpannedConverter() {
    }

    public static String normalizeTags(String html) {
        for(String tag : tagNames) {
            Pattern duplication = Pattern.compile(String.format(tagPattern,tag,tag));
            // Dollar signs are escaped before and restored after, so text containing $ survives.
            Matcher matcher = duplication.matcher(html.replace("$","\\$"));
            StringBuffer sb= new StringBuffer();
            while(matcher.find()){
                matcher.appendReplacement(sb,String.format(tagFormat, tag, matcher.group(1),tag));
            }
            matcher.appendTail(sb);
            html = sb.toString().replace("\\$","$");
        }

        return html;
    }

    public static String toHtml(Spanned text) {
        StringBuilder out = new StringBuilder();
        appendSpans(out, text);

        return normalizeTags(out.toString());
    }

    /**
     * Closing tags come out in reverse order of the opening ones so they nest properly; each
     * kind's open and close conditions must stay the same.
     */
    private static void appendSpan(final StringBuilder out, final Spanned text, CharacterStyle[] styles,
                                   final int start, final int end) {
        for (int i = 0; i < styles.length; i++) {
            if (styles[i] instanceof StyleSpan) {
                final int s = ((StyleSpan)styles[i]).getStyle();

                if ((s & Typeface.BOLD) != 0) {
                    out.append("<v:b>");
                }

                if ((s & Typeface.ITALIC) != 0) {
                    out.append("<v:i>");
                }
            }

            if (styles[i] instanceof UnderlineEditSpan) {
                out.append("<v:u>");
            }

            if (styles[i] instanceof StrikethroughSpan){
                out.append("<v:del>");
            }

            if (styles[i] instanceof HashTagEditTextSpan) {
                out.append("<v:hashtag>");
            }

            if (styles[i] instanceof TextSizeSpan) {
                TextSizeSpan span = (TextSizeSpan) styles[i];
                // Default size and color write no tag, so plain text stays without markup.
                if(!span.getTextSize().isDefault()) {
                    out.append(String.format("<v:size value=\"%s\">", span.getTextSize().getParameterName()));
                }
            }

            if (styles[i] instanceof TextColorSpan) {
                TextColorSpan span = (TextColorSpan) styles[i];
                if(!span.getTextColor().isDefault()) {
                    out.append(String.format("<v:color value=\"%s\">", span.getTextColor().getParameterName()));
                }
            }

            if (styles[i] instanceof HyperlinkSpan) {
                HyperlinkSpan span = (HyperlinkSpan) styles[i];
                String link = span.getUrl();
                if (StringUtils.isNotEmpty(link)) {
                    out.append(String.format("<v:link value=\"%s\">", link));
                }
            }
        }

        appendEscapedText(out, text, start, end);

        for (int i = styles.length - 1; i >= 0; i--) {
            if (styles[i] instanceof HyperlinkSpan) {
                HyperlinkSpan span = (HyperlinkSpan) styles[i];
                if (StringUtils.isNotEmpty(span.getUrl())) {
                    out.append("</v:link>");
                }
            }

            if (styles[i] instanceof TextColorSpan) {
                TextColorSpan span = (TextColorSpan) styles[i];
                if (!span.getTextColor().isDefault()) {
                    out.append("</v:color>");
                }
            }

            if (styles[i] instanceof TextSizeSpan) {
                TextSizeSpan span = (TextSizeSpan) styles[i];
                if (!span.getTextSize().isDefault()) {
                    out.append("</v:size>");
                }
            }

            if (styles[i] instanceof HashTagEditTextSpan) {
                out.append("</v:hashtag>");
            }

            if (styles[i] instanceof StrikethroughSpan) {
                out.append("</v:del>");
            }

            if (styles[i] instanceof UnderlineEditSpan) {
                out.append("</v:u>");
            }

            if (styles[i] instanceof StyleSpan) {
                final int s = ((StyleSpan)styles[i]).getStyle();

                if ((s & Typeface.ITALIC) != 0) {
                    out.append("</v:i>");
                }

                if ((s & Typeface.BOLD) != 0) {
                    out.append("</v:b>");
                }
            }
        }
    }

    private static void appendSpans(final StringBuilder out, final Spanned text) {
        int next;

        // Each run between span transitions is written with every style that covers it, so
        // overlapping styles are reopened for each run.
        for (int i = 0; i < text.length(); i = next) {
            next = text.nextSpanTransition(i, text.length(), CharacterStyle.class);

            CharacterStyle[] spans = text.getSpans(i, next, CharacterStyle.class);

            // Duplicate styles are removed first; otherwise a tag would be written twice.
            spans = SpannableExKt.distinctStyles(spans);
            appendSpan(out, text, spans, i, next);
        }
    }

    private static void appendEscapedText(final StringBuilder out, final CharSequence text, final int start, final int end) {
        for (int i = start; i < end; i++) {
            final char c = text.charAt(i);

            // Only <, > and & are escaped; quotes go through unchanged.
            if (c == '<') {
                out.append("&lt;");

            } else if (c == '>') {
                out.append("&gt;");

            } else if (c == '&') {
                out.append("&amp;");
            } else {
                out.append(c);
            }
        }
    }
}
