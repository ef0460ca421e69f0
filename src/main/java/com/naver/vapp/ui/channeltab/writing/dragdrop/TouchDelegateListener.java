package com.naver.vapp.ui.channeltab.writing.dragdrop;

import android.view.View;

public interface TouchDelegateListener {
    void onDelegateStart();

    void onDelegateTouch(View view, int x, int y);

    void onFinish();
}
