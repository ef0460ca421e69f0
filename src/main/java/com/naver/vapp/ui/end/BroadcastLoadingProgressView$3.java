package com.naver.vapp.ui.end;

/**
 * Delayed start step: shows the text if still looping, else goes straight to the close animation.
 */
class BroadcastLoadingProgressView$3 implements Runnable {
    BroadcastLoadingProgressView progressView;

    BroadcastLoadingProgressView$3(BroadcastLoadingProgressView view)
    {
        progressView = view;
    }

    @Override
    public void run()
    {
        if(progressView.looping)
            progressView.showText();
        else
            progressView.playCloseAnimation();
    }
}
