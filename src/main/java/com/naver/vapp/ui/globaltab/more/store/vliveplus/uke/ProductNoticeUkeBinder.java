package com.naver.vapp.ui.globaltab.more.store.vliveplus.uke;

import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.support.presenteradapter.ViewModelConfig;
import com.naver.vapp.R;
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.model.ProductNotice;

/**
 * Binds a ProductNotice; visibility of the ellipsis control depends on the text's rendered layout.
 */
@ViewModelConfig(
        layoutResId = R.layout.Gh,
        modelClass = ProductNotice.class
)
public class ProductNoticeUkeBinder extends ViewModel<ProductNotice> {

    /**
     * Sets the text first so the layout reflects the current notice; it skips setText when the
     * text is unchanged, avoiding a needless relayout.
     */
    public int getNoticeVisibility() {
        // Set text to the text view to set line ellipsis state
        TextView textView = view.findViewById(R.id.OE);
        if (!TextUtils.equals(textView.getText().toString(), model.notice)) {
            textView.setText(model.notice);
        }

        Layout layout = textView.getLayout();
        // Before the view is measured there is no layout, so the control stays invisible until a
        // later pass.
        if (layout == null) return View.INVISIBLE;

        // Ellipsis count of line 0 is read before the line count checks; a single line that was
        // truncated still counts as overflowing.
        int ellipsisCount = layout.getEllipsisCount(0);
        // True when text line count is greater than 1, ellipsis exists or the notice is disabled.
        boolean isEllipsisViewVisible = layout.getLineCount() > 1
                || (layout.getLineCount() == 1 && ellipsisCount > 0)
                || !isNoticeEnabled();

        return isEllipsisViewVisible ? View.VISIBLE : View.INVISIBLE;
    }

    public String getNoticeText() {
        return model.notice;
    }

    public boolean isNoticeEnabled() {
        return model.visible;
    }
}
