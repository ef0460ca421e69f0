package com.naver.vapp.ui.channeltab.writing.textstyle.span;

import android.text.style.AbsoluteSizeSpan;

import com.naver.vapp.ui.channeltab.writing.textstyle.PostTextSize;

/**
 * Absolute size in dip that also keeps the PostTextSize it came from, so it can be written back
 * out as a size tag.
 */
public class TextSizeSpan extends AbsoluteSizeSpan {
   private final PostTextSize textSize;

   public TextSizeSpan(final int dip, PostTextSize textSize) {
      super(dip, true);
      this.textSize = textSize;
   }

   public PostTextSize getTextSize() {
      return textSize;
   }
}
