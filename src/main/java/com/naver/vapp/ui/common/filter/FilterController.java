package com.naver.vapp.ui.common.filter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.broadcast.record.RecordManager;
import com.naver.vapp.ui.common.filter.file.FilterFiles;
import com.naver.vapp.ui.common.filter.view.FilterViews;

import java.io.File;

/**
 * Camera filter panels of the broadcast screen. The filters are the directories under
 * FilterFiles' root; filterIndex is the applied one (0 = none). Picking a filter in the panel
 * applies it through the record manager.
 */
public class FilterController {
    public int filterIndex = 0;
    /** Set when the panel must be rebuilt before it is shown again. */
    public boolean refreshRequired = true;

    private final Activity activity;
    private final View root;
    private final RecordManager recordManager;
    private int selection = 0;

    public FilterController(Activity activity, View root, RecordManager recordManager) {
        this.activity = activity;
        this.root = root;
        this.recordManager = recordManager;
    }

    public void init() {
        refreshRequired = true;
    }

    /** The capture manager renders filters itself; the screen passes these through unchanged. */
    public Object getFilterRenderer() {
        return null;
    }

    public Object getFilterSurface() {
        return null;
    }

    /** Description of filter "index" as the record manager takes it: its JSON file. */
    public File createFilter(String directory, String jsonName) {
        return new File(directory, jsonName);
    }

    public boolean hasSelection() {
        return selection > 0;
    }

    /** Drops the selection; with clearApplied the applied filter is removed as well. */
    public void resetSelection(boolean clearApplied) {
        selection = 0;
        if (clearApplied && filterIndex > 0) {
            clearFilter();
            if (recordManager != null) {
                recordManager.setFilter(null, false);
            }
        }
        refreshRequired = true;
    }

    public void clearFilter() {
        filterIndex = 0;
        selection = 0;
    }

    /** Dual camera layouts have a sub camera the filter is not applied to. */
    public boolean hasSubCamera() {
        return recordManager != null && recordManager.getMode() != RecordManager.Mode.SINGLE_MODE;
    }

    public void setRadioMode(boolean radioMode) {
        refreshRequired = true;
    }

    public void prepareShow() {
        if (refreshRequired) {
            buildPanel(root.findViewById(R.id.broadcast_filter_port));
            buildPanel(root.findViewById(R.id.broadcast_filter_land));
            refreshRequired = false;
        }
    }

    private void buildPanel(View view) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup panel = (ViewGroup) view;
        panel.removeAllViews();
        String[] filters = FilterFiles.getFilterRoot(activity).list();
        int count = filters == null ? 0 : filters.length;
        for (int i = 0; i <= count; i++) {
            final int index = i;
            TextView item = new TextView(activity);
            item.setText(String.valueOf(i));
            item.setSelected(i == filterIndex);
            item.setOnClickListener(v -> select(index));
            panel.addView(item);
            FilterViews.add(item);
        }
    }

    private void select(int index) {
        selection = index;
        filterIndex = index;
        if (recordManager != null) {
            recordManager.setFilter(index > 0 ? createFilter(FilterFiles.getFilterDirectory(activity, index), index + ".json") : null, true);
        }
        for (View view : FilterViews.getViews()) {
            view.setSelected(view instanceof TextView && String.valueOf(index).contentEquals(((TextView) view).getText()));
        }
    }

    /** Brings the applied filter's item into view. */
    public void scrollToSelection() {
        View panel = root.findViewById(R.id.broadcast_filter_port);
        if (panel instanceof ViewGroup && filterIndex < ((ViewGroup) panel).getChildCount()) {
            View item = ((ViewGroup) panel).getChildAt(filterIndex);
            item.requestRectangleOnScreen(new android.graphics.Rect(0, 0, item.getWidth(), item.getHeight()));
        }
    }

    public void showFilter(boolean portrait, boolean hasSelection) {
        View panel = root.findViewById(portrait ? R.id.broadcast_filter_port : R.id.broadcast_filter_land);
        if (panel != null) {
            panel.setVisibility(View.VISIBLE);
        }
    }

    public void showAudioFilter(boolean portrait) {
        View panel = root.findViewById(portrait ? R.id.broadcast_filter_audio_port : R.id.broadcast_filter_audio_land);
        if (panel != null) {
            panel.setVisibility(View.VISIBLE);
        }
    }

    public void hideFilter() {
        for (int id : new int[] {R.id.broadcast_filter_port, R.id.broadcast_filter_land, R.id.broadcast_filter_audio_port, R.id.broadcast_filter_audio_land}) {
            View panel = root.findViewById(id);
            if (panel != null) {
                panel.setVisibility(View.GONE);
            }
        }
    }
}
