package com.naver.vapp.ui.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;

/**
 * Asks to follow a channel that has related channels; the answer goes to the listener with the
 * dialog button and the channel sequence.
 */
public class RelatedChannelDialog {
    public interface OnResultListener {
        void onResult(DialogInterface dialog, int which, Object state);
    }

    public static class Builder {
        private final Context context;
        private int channelSeq;
        private OnResultListener listener;

        private int mode;

        /** Which list the dialog is opened for (the screen passes 1). */
        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setChannelSeq(int channelSeq) {
            this.channelSeq = channelSeq;
            return this;
        }

        public Builder setListener(OnResultListener listener) {
            this.listener = listener;
            return this;
        }

        public Dialog show() {
            DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onResult(dialog, which, channelSeq);
                    }
                }
            };
            return new VDialogBuilder(context)
                    .setMessage(R.string.follow_alert)
                    .setNegativeButton(R.string.close, click)
                    .setPositiveButton2(R.string.follow, click)
                    .show();
        }
    }
}
