package com.navercorp.vtech.broadcast.util;

import android.os.StatFs;

import java.io.File;

public class StorageMonitor {
    private StatFs statFs = null;
    private String path = null;

    public StorageMonitor(String path) {
        // The argument is treated as a file path: statistics come from its parent directory. The
        // directory is created if absent, and a failed mkdir is ignored.
        File folder = new File(path).getParentFile();
        folder.mkdir();
        path = folder.getPath();

        this.statFs = new StatFs(path);
        this.path = path;
    }

    public long getAvailableBytes() {
        statFs.restat(path);
        return statFs.getAvailableBytes();
    }
}
