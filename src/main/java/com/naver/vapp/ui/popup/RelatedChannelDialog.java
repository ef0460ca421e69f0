package com.naver.vapp.ui.popup;

import android.content.Context;

import com.naver.vapp.ui.dialog.ChannelProfileDialog;

/**
 * Asks to follow a channel that has related channels; the same prompt as
 * {@link ChannelProfileDialog}, opened for a list mode.
 */
public class RelatedChannelDialog extends ChannelProfileDialog {
    public static class Builder extends ChannelProfileDialog.Builder {
        private int mode;

        public Builder(Context context) {
            super(context);
        }

        /** Which list the dialog is opened for (the screen passes 1). */
        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }
    }
}
