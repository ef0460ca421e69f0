/*
 * Builds a plain ListView of downloaded video titles in onCreate. A tap starts offline playback of
 * that row's video seq, and a toast is shown if playback can't start.
 */
package com.naver.vapp.ui.common;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.naver.vapp.R;
import com.naver.vapp.downloader.VDownloadManager;
import com.naver.vapp.downloader.model.DownloadItemModel;

import java.util.ArrayList;
import java.util.List;

import tv.vlive.feature.playback.zentemex.PlayerManager;

/**
 * The offline page that SplashActivity opens when there is no network: the list of downloaded
 * videos, each of which plays from its downloaded file.
 */
public class OfflineActivity extends BaseActivity {

    /**
     * Kept in the same order as the titles, so a clicked row's position indexes its download here.
     */
    private final List<DownloadItemModel> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null result leaves the list empty rather than failing.
        List<DownloadItemModel> downloaded = VDownloadManager.getInstance().getAllDownloadedVideos();
        if (downloaded != null) {
            items.addAll(downloaded);
        }
        List<String> titles = new ArrayList<>();
        for (DownloadItemModel item : items) {
            titles.add(item.getTitle());
        }

        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // A false return means playback did not start, which is reported with the no-network
            // message.
            if (!PlayerManager.startOfflinePlayback(this, items.get(position).getVideoSeq())) {
                Toast.makeText(this, R.string.no_network_connection, Toast.LENGTH_SHORT).show();
            }
        });
        setContentView(listView);
    }
}
