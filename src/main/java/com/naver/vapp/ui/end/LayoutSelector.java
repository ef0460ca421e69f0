/*
 * Builds a single-choice dialog over the items given at construction: show() reorders them by the
 * default tab, names each row, pre-checks the current main camera and hands the picked item back
 * through the listener. The ordered list is rebuilt on each show(), and the dialog field holds the
 * latest dialog, which isShowing() and dismiss() act on.
 */
package com.naver.vapp.ui.end;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import com.naver.vapp.R;
import com.naver.vapp.broadcast.record.RecordManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Camera picker of the broadcast screen: lists the cameras (external ones first when the default
 * tab is 0, phone cameras first when it is 1) and reports the picked one as the main camera of a
 * single-camera layout.
 */
public class LayoutSelector {
    public interface Listener {
        void onSelected(RecordManager.Mode mode, Item mainItem, Item subItem);
    }

    public static class Item {
        private final RecordManager.CameraInfo cameraInfo;
        private final boolean main;
        private final boolean sub;

        private Item(RecordManager.CameraInfo cameraInfo, boolean main, boolean sub) {
            this.cameraInfo = cameraInfo;
            this.main = main;
            this.sub = sub;
        }

        public RecordManager.CameraInfo getCameraInfo() {
            return cameraInfo;
        }

        /** One item per camera, marking the current main and sub camera. */
        public static List<Item> createItems(Map<Integer, RecordManager.CameraInfo> cameras, RecordManager.CameraInfo main, RecordManager.CameraInfo sub) {
            List<Item> items = new ArrayList<>();
            for (RecordManager.CameraInfo camera : cameras.values()) {
                items.add(new Item(camera, camera == main, camera == sub));
            }
            return items;
        }
    }

    private final Activity activity;
    private final List<Item> items;
    private final Listener listener;
    private int defaultTab;
    private Dialog dialog;

    public LayoutSelector(Activity activity, RecordManager.Mode mode, List<Item> items, Listener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    /** 0 lists external cameras first, 1 phone cameras first. */
    public void setDefaultTab(int tab) {
        // Any value other than 0 orders like 1, since show() only tests for 0.
        this.defaultTab = tab;
    }

    public void show() {
        // Two passes: first the items whose external flag matches the tab, then the rest in their
        // original order; with tab 0 and items [back, external A, front], the rows read [external
        // A, back, front].
        final List<Item> ordered = new ArrayList<>();
        for (Item item : items) {
            if (item.cameraInfo.isExternal() == (defaultTab == 0)) {
                ordered.add(item);
            }
        }
        for (Item item : items) {
            if (!ordered.contains(item)) {
                ordered.add(item);
            }
        }
        String[] names = new String[ordered.size()];
        // Stays -1, meaning no row is checked, when no item is the main camera; with several
        // marked main, the last one wins.
        int checked = -1;
        for (int i = 0; i < names.length; i++) {
            RecordManager.CameraInfo camera = ordered.get(i).cameraInfo;
            names[i] = camera.getType() == 0 ? activity.getString(R.string.camera_back)
                    : camera.getType() == 1 ? activity.getString(R.string.camera_front) : camera.getName();
            if (ordered.get(i).main) {
                checked = i;
            }
        }
        dialog = new AlertDialog.Builder(activity)
                .setSingleChoiceItems(names, checked, (d, which) -> {
                    d.dismiss();
                    listener.onSelected(RecordManager.Mode.SINGLE_MODE, ordered.get(which), null);
                })
                .setNegativeButton(R.string.cancel, (d, which) -> d.dismiss())
                .create();
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
