package com.naver.vapp.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.vapp.R;
import com.nhn.android.minibrowser.MiniWebBrowser;

public class ChemiDescriptionWebBrowser extends MiniWebBrowser {

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        FrameLayout webHolder = (FrameLayout) findViewById(R.id.web_holder);
        // The title bar is inserted as the first child of the web holder's parent, which this cast
        // requires to be a LinearLayout.
        LinearLayout root = (LinearLayout) webHolder.getParent();

        LayoutInflater inflater = LayoutInflater.from(this);
        View title = inflater.inflate(R.layout.view_common_title, root, false);
        ((TextView) title.findViewById(R.id.common_bar_tv_title)).setText(R.string.chemibeat);
        root.addView(title, 0);
    }
}
