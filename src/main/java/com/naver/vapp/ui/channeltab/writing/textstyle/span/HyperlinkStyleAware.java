package com.naver.vapp.ui.channeltab.writing.textstyle.span;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Receives clicks on hyperlink spans; savedUrl is the url kept in the clicked span.
 */
public interface HyperlinkStyleAware {
    void onHyperlinkClicked(@Nullable View view, @Nullable String savedUrl);
}
