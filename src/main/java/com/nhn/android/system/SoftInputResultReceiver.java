package com.nhn.android.system;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Pass an instance to registerView to learn whether the keyboard was shown.
 */
public class SoftInputResultReceiver extends ResultReceiver {

    public SoftInputResultReceiver(Handler handler)
    {
        super(handler);
    }

    public static void registerView(EditText view, ResultReceiver resultReceiver){
        InputMethodManager imm =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is explicitly hidden, even when the user
        // navigates away.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED, resultReceiver);
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);
    }

    public static ResultReceiver registerView(EditText view){

        // The receiver delivers its result on the view's handler; if the view is not attached, the
        // handler is null and the result arrives on an arbitrary thread.
        ResultReceiver receiver = new ResultReceiver(view.getHandler());
        InputMethodManager imm =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED, receiver);
        return receiver;
    }

}
