/*
 * Inflates its row layout into itself and looks up the three child views once, at construction.
 * ResolutionListAdapter reuses rows, so setModel may run many times on one view. It therefore sets
 * each visibility both ways instead of only showing views.
 */
package com.naver.vapp.base.downloader.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.base.downloader.DownloadUtil;
import com.naver.vapp.shared.downloader.model.VodDownInfoVideoListModel;
import com.naver.vapp.shared.downloader.model.VodDownInfoVideoListModelKt;

/**
 * One row of the resolution list showing the name, optionally the download size, and an icon shown
 * only for the 1080P entry.
 */
public class ResolutionItemView extends LinearLayout {
    private TextView nameView;
    private TextView sizeView;
    private View iconView;
    /**
     * Fixed at construction, so a row shows or hides sizes for its whole life.
     */
    private boolean hideSize;

    public ResolutionItemView(Context context, boolean hideSize) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_resolution_item, this);
        nameView = findViewById(R.id.text);
        sizeView = findViewById(R.id.size);
        iconView = findViewById(R.id.resolution_icon);
        this.hideSize = hideSize;
    }

    public void setModel(VodDownInfoVideoListModel model) {
        String name = VodDownInfoVideoListModelKt.getTypeName(model);
        nameView.setText(name);
        if (hideSize) {
            // GONE rather than INVISIBLE, so the row keeps no empty space for the size.
            sizeView.setVisibility(GONE);
        } else {
            sizeView.setText(DownloadUtil.formatSize(VodDownInfoVideoListModelKt.getDownloadSize(model)));
            sizeView.setVisibility(VISIBLE);
        }

        // The type name is compared exactly, case included. The else branch clears an icon left by
        // an earlier model on a reused row.
        if ("1080P".equals(name))
            iconView.setVisibility(VISIBLE);
        else
            iconView.setVisibility(GONE);
    }
}
