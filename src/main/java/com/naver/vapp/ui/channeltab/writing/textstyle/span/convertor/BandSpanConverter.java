package com.naver.vapp.ui.channeltab.writing.textstyle.span.convertor;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.CharacterStyle;

import androidx.annotation.ColorRes;

import com.naver.vapp.base.widget.SpannableExKt;
import com.naver.vapp.shared.vfan.Logger;
import com.naver.vapp.ui.channeltab.writing.textstyle.span.EditDisableSpan;
import com.naver.vapp.ui.channeltab.writing.textstyle.span.HyperlinkStyleAware;
import com.naver.vapp.ui.channeltab.writing.textstyle.span.SpanClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns stored text with v: tags into an Editable by running a chain of converters in a fixed
 * order.
 */
public class BandSpanConverter {

    private static final Logger logger = Logger.forTag("BandSpanConverter");
    /**
     * Reluctant match across line breaks; after conversion, any v: tag still left is removed by
     * these patterns.
     */
    private static final String openTagPattern = "<v:((?:.|\\s)+?)>";
    private static final String closeTagPattern = "</v:((?:.|\\s)+?)>";
    private List<SpanConverter> converters;
    private boolean editMode;

    /**
     * Order matters: style spans are built from tags before escaped entities are decoded, so
     * literal brackets in text are not read as tags.
     */
    public BandSpanConverter(Builder builder) {
        converters = new ArrayList<>();
        editMode = Builder.isEditMode(builder);

        if (Builder.isTextStyleEnabled(builder)) {
            converters.add(new TextStyleSpanConverter(Builder.getContext(builder), editMode, Builder.getHyperlinkStyleAware(builder), Builder.getHyperLinkColor(builder)));
        }
        if (Builder.isBandStyleEnabled(builder)) {
            converters.add(new BandStyleSpanConverter());
        }
        if (Builder.isRemoveTagEnabled(builder)) {
            converters.add(new TagRemoveConverter());
        }
        // Always runs, whatever the builder enables.
        converters.add(new EscapedCharConverter());
        if (Builder.isNewLineEnabled(builder)) {
            converters.add(new NewLineConverter());
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Same as newBuilder.
     */
    public static Builder builder() {
        return newBuilder();
    }

    public static Logger getLogger() {
        return logger;
    }

    /**
     * Empty color and size tag pairs would otherwise leave zero-length spans, so they are removed
     * before parsing.
     */
    private CharSequence removeColorAndSizeTags(CharSequence contentWithBandTag) {
        //bandTag 처리 Color
        Pattern colorTagPattern = Pattern.compile("<v:color value=\"color[0-9][0-9]\"></v:color>");
        Matcher matchColor = colorTagPattern.matcher(contentWithBandTag);
        String r = matchColor.replaceAll("");
        //bandTag 처리 Size
        Pattern sizeTagPattern = Pattern.compile("<v:size value=\"[A-Z]+?\"></v:size>");
        Matcher matchSize = sizeTagPattern.matcher(r);
        return matchSize.replaceAll("");
    }


    // edittext 에서 처리된 span의 flag값이 기본이 아닌 것들이 있어서 원래 flag으로 보정처리해 주기 위한 함수
    private void fixSpanFlags(SpannableStringBuilder content) {
        // Spans are taken off and put back, so the span set changes during the loop, but getSpans
        // has already returned a fixed array.
        int length = content.length();
        for (Object span : content.getSpans(0, length, Object.class)) {
            // EditDisableSpan spans keep the flags they were given.
            if (span instanceof CharacterStyle && !(span instanceof EditDisableSpan)) {
                int spanStart = content.getSpanStart(span);
                int spanEnd = content.getSpanEnd(span);
                content.removeSpan(span);
                //첫번째 span에는 Spanned.SPAN_INCLUSIVE_INCLUSIVE, 나머지에는 Spanned.SPAN_EXCLUSIVE_INCLUSIVE을 적용.
                content.setSpan(span, spanStart, spanEnd, spanStart == 0 ? Spanned.SPAN_INCLUSIVE_INCLUSIVE : Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
    }

    public Editable convert(CharSequence contentWithBandTag) {
        // Null or empty input gives a new empty builder, never null.
        if(TextUtils.isEmpty(contentWithBandTag)) {
            return new SpannableStringBuilder();
        }

        CharSequence result = removeColorAndSizeTags(contentWithBandTag);
        SpannableStringBuilder spanner = new SpannableStringBuilder(result);

        for (SpanConverter c : converters) {
            c.convert(spanner);
        }
        // Edittext로 처리한 경우만 fixFlag 체크해 줌.
        if (editMode) {
            fixSpanFlags(spanner);
        }
        // Open tags are stripped first, then close tags; text between them stays.
        return SpannableExKt.removeRegex(
                SpannableExKt.removeRegex(
                        spanner,
                        openTagPattern
                ),
                closeTagPattern
        );
    }


    /**
     * Context, hyperlink color and hyperlink style each switch the text style converter on.
     */
    public static class Builder {
        private boolean editMode;
        private boolean textStyleEnabled;
        private boolean bandStyleEnabled;
        private boolean removeTagEnabled;
        private boolean newLineEnabled;
        private int hyperLinkColor;
        private Context context;
        private HyperlinkStyleAware hyperlinkStyleAware;
        private SpanClickListener spanClickListener;

        public Builder() {
        }

        public static boolean isEditMode(Builder builder) {
            return builder.editMode;
        }

        public static boolean isTextStyleEnabled(Builder builder) {
            return builder.textStyleEnabled;
        }

        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static HyperlinkStyleAware getHyperlinkStyleAware(Builder builder) {
            return builder.hyperlinkStyleAware;
        }

        public static int getHyperLinkColor(Builder builder) {
            return builder.hyperLinkColor;
        }

        public static boolean isBandStyleEnabled(Builder builder) {
            return builder.bandStyleEnabled;
        }

        public static boolean isRemoveTagEnabled(Builder builder) {
            return builder.removeTagEnabled;
        }

        public static boolean isNewLineEnabled(Builder builder) {
            return builder.newLineEnabled;
        }

        public BandSpanConverter build() {
            // Only logs; building goes ahead without a listener.
            if (spanClickListener == null && !editMode && bandStyleEnabled) {
                getLogger().log("spanClickListener is null.");
            }

            return new BandSpanConverter(this);
        }

        public Builder enableBandStyle() {
            this.bandStyleEnabled = true;
            return this;
        }

        public Builder enableNewLine() {
            this.newLineEnabled = true;
            return this;
        }

        public Builder withContext(Context context) {
            this.textStyleEnabled = true;
            this.context = context;
            return this;
        }

        /**
         * Same as withContext.
         */
        public Builder setContext(Context context) {
            return withContext(context);
        }

        public Builder setEditMode(boolean editMode) {
            this.editMode = editMode;
            return this;
        }

        public Builder setRemoveTagEnabled(boolean enableRemoveTag) {
            this.removeTagEnabled = enableRemoveTag;
            return this;
        }

        /**
         * Takes a color resource id, not a resolved color value.
         */
        public Builder setHyperLinkColor(@ColorRes int hyperLinkColor) {
            this.textStyleEnabled = true;
            this.hyperLinkColor = hyperLinkColor;
            return this;
        }

        public Builder setHyperlinkStyleAware(HyperlinkStyleAware hyperlinkStyleAware) {
            this.textStyleEnabled = true;
            this.hyperlinkStyleAware = hyperlinkStyleAware;
            return this;
        }

        public Builder setSpanClickListener(SpanClickListener spanClickListener) {
            this.spanClickListener = spanClickListener;
            return this;
        }
    }
}
