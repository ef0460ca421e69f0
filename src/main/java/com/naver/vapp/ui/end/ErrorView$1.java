package com.naver.vapp.ui.end;

import android.view.View;

import com.naver.vapp.R;

/**
 * Click handler that calls onRetry only for the retry button and only when a listener is set.
 */
class ErrorView$1
    implements android.view.View.OnClickListener
{
    ErrorView errorView;

    @Override
    public void onClick(View view)
    {
        if(view.getId() == R.id.view_error_retry_button && errorView.listener != null)
            errorView.listener.onRetry();
    }

    ErrorView$1(ErrorView errorView)
    {
        this.errorView = errorView;
    }
}
