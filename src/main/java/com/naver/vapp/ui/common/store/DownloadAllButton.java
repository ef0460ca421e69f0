package com.naver.vapp.ui.common.store;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.naver.vapp.R;
import com.naver.vapp.downloader.DownloadActions;
import com.naver.vapp.downloader.DownloadCommons;
import com.naver.vapp.downloader.DownloadState;
import com.naver.vapp.downloader.VDownloadManager;
import com.naver.vapp.downloader.model.DownloadItemModel;

import java.util.ArrayList;
import java.util.List;

public class DownloadAllButton extends FrameLayout {

    private Activity activity = null;
    private ImageButton downloadButton = null;
    private Button cancelButton = null;
    private int contentId;
    /**
     * Starts as an empty list so that refresh and the listener never see null; setTargets replaces
     * it with the caller's list.
     */
    private List<Integer> selectedIds = null;

    private int downloadProgress = 0;

    private DownloadCommons.DownloadListener downloadListener = new DownloadCommons.DownloadListener() {
        @Override
        public void onProgress(int id, int percent) {

        }

        @Override
        public void onStateChanged(int id, DownloadState state) {
            // Only ids in selectedIds are handled; other downloads are ignored.
            if (selectedIds.contains(id)) {
                switch (state) {
                    case COMPLETE:
                        // Removes by value with the boxed Integer; remove(int) would remove by
                        // index.
                        selectedIds.remove(Integer.valueOf(id));
                        // A completed item shrinks the list; fewer than two remaining hides the
                        // button, matching the more-than-one rule in refresh.
                        if (selectedIds.size() < 2) {
                            setVisibility(GONE);
                        } else {
                            setVisibility(VISIBLE);
                        }
                        break;
                }
            }
        }

        @Override
        public void onStateNotified(int id, DownloadState state) {
            // Group events from other contents are ignored.
            if (contentId == id) {
                switch (state) {
                    case DOWNLOADING:
                        downloadButton.setVisibility(GONE);
                        cancelButton.setVisibility(VISIBLE);
                        break;
                    case COMPLETE:
                        // The download button stays hidden after completion, so only refresh can
                        // show it again.
                        cancelButton.setVisibility(GONE);
                        break;
                    case PAUSED:
                    case ERROR_PAUSED:
                        // Paused or failed groups offer the start button again.
                        downloadButton.setVisibility(VISIBLE);
                        cancelButton.setVisibility(GONE);
                        break;
                }
            }
        }
    };

    public DownloadAllButton(Context context) {
        this(context, null);
    }

    public DownloadAllButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadAllButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.view_download_all, this);
        downloadButton = (ImageButton) view.findViewById(R.id.btn_watch_playlist_download_minimized);
        cancelButton = (Button) view.findViewById(R.id.btn_watch_playlist_download_cancel_minimized);

        selectedIds = new ArrayList<>();

        // Hidden until refresh decides that it applies.
        setVisibility(GONE);
    }

    public void setTargets(int contentId, List<Integer> ids) {
        // The caller's list is stored as given, so later removals on completion change that same
        // list.
        selectedIds = ids;
        this.contentId = contentId;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void refresh() {
        // A group that is already complete needs no bulk download button.
        if (isGroupComplete()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // the button is only offered when more than one item is selected
            if (selectedIds.size() > 1) {
                setVisibility(VISIBLE);
                // The listener is added on each refresh that reaches this branch.
                VDownloadManager.getInstance().addDownloadListener(downloadListener);

                downloadButton.setVisibility(VISIBLE);
                cancelButton.setVisibility(GONE);

                downloadButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The activity comes from setActivity and is null until that is called.
                        DownloadActions.startAll(activity, contentId, selectedIds);
                    }
                });

                cancelButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DownloadActions.cancelAll(activity, contentId, selectedIds);
                    }
                });

            } else {
                setVisibility(GONE);
            }
        }
    }

    // The group's state is its videos' states: complete once every one of them is.
    private boolean isGroupComplete() {
        for (int videoSeq : selectedIds) {
            DownloadItemModel item = VDownloadManager.getInstance().getDownloadItem(videoSeq);
            if (item == null || item.getDownloadState() != DownloadState.COMPLETE) {
                return false;
            }
        }
        return !selectedIds.isEmpty();
    }
}
