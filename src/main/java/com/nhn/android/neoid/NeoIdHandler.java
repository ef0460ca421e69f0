/*
 * Base handler that casts each message's obj to NeoIdApiResponse and passes it to the subclass's
 * run on this handler's looper.
 */
package com.nhn.android.neoid;

import android.os.Handler;
import android.os.Message;

import com.nhn.android.neoid.data.NeoIdApiResponse;

abstract public class NeoIdHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        NeoIdApiResponse response = (NeoIdApiResponse)msg.obj;
        run(response);
    }

    abstract public void run(NeoIdApiResponse response);
}
