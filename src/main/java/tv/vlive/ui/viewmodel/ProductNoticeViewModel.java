package tv.vlive.ui.viewmodel;

import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.support.presenteradapter.ViewModelConfig;
import com.naver.vapp.R;

import tv.vlive.ui.model.ProductNotice;

/**
 * ProductNotice ViewModel and MVVM Binding class
 */
@ViewModelConfig(layoutResId = R.layout.view_product_notice, modelClass = ProductNotice.class)
public class ProductNoticeViewModel extends ViewModel<ProductNotice> {

    /**
     * Syncs the notice text before reading the layout. Until the TextView is laid out, the layout
     * is null and this returns INVISIBLE. It is visible when the text wraps, the first line is
     * ellipsized, or expanded is false.
     */
    public int getNoticeTextVisibility() {
        final TextView noticeTextView = (TextView) view.findViewById(R.id.notice_text_view);
        if (!TextUtils.equals(noticeTextView.getText().toString(), model.notice)) {
            noticeTextView.setText(model.notice);
        }
        final Layout layout = noticeTextView.getLayout();
        if (layout == null) {
            return View.INVISIBLE;
        }
        final int ellipsisCount = layout.getEllipsisCount(0);
        if (layout.getLineCount() > 1
                || (layout.getLineCount() == 1 && ellipsisCount > 0)
                || !isCollapsible()) {
            return View.VISIBLE;
        }
        return View.INVISIBLE;
    }

    /**
     * Returns the expanded flag even though the method is named isCollapsible.
     */
    public boolean isCollapsible() {
        return model.expanded;
    }

    public String getNoticeText() {
        return model.notice;
    }
}
