package com.naver.vapp.downloader.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.downloader.DownloadUtil;

/**
 * One row of the resolution list showing the name, optionally the size, and an icon shown only for
 * the 1080P entry.
 */
public class ResolutionItemView extends LinearLayout {
    private TextView nameView;
    private TextView sizeView;
    private View iconView;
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
        if(hideSize){
            nameView.setText(model.getResolution());
            sizeView.setVisibility(GONE);
        }else {
            nameView.setText(model.getResolution());
            // Uses the entry's own size, since the download sub-model is null when the entry had no
            // download object.
            sizeView.setText(DownloadUtil.formatFileSize(model.size));
            sizeView.setVisibility(VISIBLE);
        }

        if("1080P".equals(model.getResolution()))
            iconView.setVisibility(VISIBLE);
        else
            iconView.setVisibility(GONE);
    }
}
