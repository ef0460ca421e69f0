package com.naver.vapp.alertdialog.template;

import android.content.DialogInterface;

/**
 * Button handler that holds the dialog owner and its check listener, and hands each click to
 * onButtonClick.
 */
final /* synthetic */ class ImpossibleBroadcastDialog$$Lambda$0 implements DialogInterface.OnClickListener {
    private final ImpossibleBroadcastDialog arg$1;
    private final ImpossibleBroadcastDialog.OnCheckListener arg$2;

    ImpossibleBroadcastDialog$$Lambda$0(ImpossibleBroadcastDialog impossibleBroadcastDialog, ImpossibleBroadcastDialog.OnCheckListener onCheckListener) {
        this.arg$1 = impossibleBroadcastDialog;
        this.arg$2 = onCheckListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        // Passes the dialog and the button index through unchanged. onButtonClick ignores both.
        arg$1.onButtonClick(arg$2, dialog, i);
    }
}
