package com.naver.vapp.alertdialog.template;

public class PPFailureDialog {

    OnPPFailureListener listener;

    /**
     * Listener whose callbacks do nothing, for when no real handling is needed.
     */
    private class EmptyListener implements OnPPFailureListener {
        @Override
        public void onRetry() {}
        @Override
        public void onCancel() {}
    }

    public interface OnPPFailureListener {

        void onRetry();

        void onCancel();
    }

}
