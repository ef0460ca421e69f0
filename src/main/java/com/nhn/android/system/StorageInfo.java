package com.nhn.android.system;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import java.io.File;

public class StorageInfo {
    /**
     * 사용가능한 메모리
     */
    public static long getFreeMemory() {
        // Measures the system partition, not RAM, despite the method names.
        StatFs fs = new StatFs(Environment.getRootDirectory().getAbsolutePath());
        long blockSize = fs.getBlockSize();
        long availableBlocks = fs.getAvailableBlocks();
        // Result is in megabytes and truncated; 3,000 available blocks of 4,096 bytes give 11 MB.
        return (availableBlocks * blockSize) / 1024 / 1024;
    }

    /**
     * 전체 메모리
     */
    public static long getTotalMemory() {
        StatFs fs = new StatFs(Environment.getRootDirectory().getAbsolutePath());
        long blockSize = fs.getBlockSize();
        long totalBlocks = fs.getBlockCount();
        return (totalBlocks * blockSize) / 1024 / 1024;
    }

    /**
     * 사용중인 메모리
     */
    public static long getBusyMemory() {
        StatFs fs = new StatFs(Environment.getRootDirectory().getAbsolutePath());
        long blockSize = fs.getBlockSize();
        long tot_blocks = fs.getBlockCount();
        long ava_blocks = fs.getAvailableBlocks();
        // Each term is truncated to megabytes before subtracting, so the result can differ by one
        // from a direct byte difference.
        return (tot_blocks * blockSize / 1024 / 1024)
                - (ava_blocks * blockSize / 1024 / 1024);
    }

    /**
     * 전체 SD카드 용량
     */
    public static long getSDCardTot() {
        StatFs fs = new StatFs(Environment.getExternalStorageDirectory()
                .getPath());
        // The cast widens before multiplying so large cards do not overflow int; the result is in
        // bytes, unlike the memory methods.
        return (long) fs.getBlockCount() * fs.getBlockSize();
    }

    /**
     * 사용가능한 SD카드 용량
     */
    public static long getSDCardFree() {
        StatFs fs = new StatFs(Environment.getExternalStorageDirectory()
                .getPath());
        return (long) fs.getAvailableBlocks() * fs.getBlockSize();
    }

    public static boolean hasStorage(boolean requireWriteAccess) {
        String state = Environment.getExternalStorageState();

        // A read-only mount counts only when write access is not required.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        } else if (!requireWriteAccess
                && Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            return true;
        }
        return false;
    }

    public static String getFree(Context ctx, File path) {
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        // Returns a localized, human-readable size string rather than a number.
        return Formatter.formatFileSize(ctx, availableBlocks * blockSize);
    }

    public static String getTotal(Context ctx, File path) {
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return Formatter.formatFileSize(ctx, totalBlocks * blockSize);
    }

    public static String getLibPath(Context ctx) {
        ApplicationInfo appinfo;
        String libPath = "";
        try {
            appinfo = ctx.getPackageManager().getApplicationInfo(
                    ctx.getPackageName(), 0);
            // Returns an empty string when the package lookup fails.
            libPath = appinfo.dataDir + "/lib/";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return libPath;
    }

    /**
     * Falls back from the app's external files directory to its internal files directory, then to
     * a fixed path that is returned without checking it exists.
     */
    public static String getExternalDir(Context context) {
        String externalDir;

        File externalFileDir = context.getExternalFilesDir(null);
        if(externalFileDir != null){
            if(externalFileDir.exists()){
                externalDir = externalFileDir.getAbsolutePath();
                return externalDir;
            }
        }

        externalFileDir = context.getFilesDir();
        if(externalFileDir != null){
            if(externalFileDir.exists()){
                externalDir = externalFileDir.getAbsolutePath();
                return externalDir;
            }
        }

        externalDir = "/sdcard/";

        return externalDir;
    }
}
