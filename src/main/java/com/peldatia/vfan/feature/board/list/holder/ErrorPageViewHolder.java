package com.peldatia.vfan.feature.board.list.holder;

import android.view.View;
import android.widget.TextView;

import com.peldatia.vfan.feature.board.list.base.FeedViewHolder;
import com.peldatia.vfan.feature.board.list.slice.ErrorPageSlice;
import com.naver.vapp.ui.end.ErrorView;
import com.naver.vapp.R;

public class ErrorPageViewHolder extends FeedViewHolder<ErrorPageSlice> {

    private View retryView;
    private TextView errorTextView;

    public ErrorPageViewHolder(View view) {
        super(view);
        retryView = view.findViewById(R.id.retry_view);
        errorTextView = (TextView) view.findViewById(R.id.error_text_view);
    }

    @Override
    public void bind(final ErrorPageSlice errorPageSlice) {
        super.bind(errorPageSlice);
        // A new listener is set on each bind so the retry goes to this slice's listener, not one
        // from an earlier bind. A null listener makes the tap do nothing.
        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ErrorView.ErrorViewListener retryListener = errorPageSlice.getRetryListener();
                if (retryListener != null) {
                    retryListener.onRetry();
                }
            }
        });
        // getErrorCode is passed directly to setText, so the overload chosen depends on whether it
        // returns a resource id or text.
        errorTextView.setText(errorPageSlice.getErrorCode());
    }
}
