package com.navercorp.nelo2.android;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.navercorp.nelo2.android.util.DisplayUtil;
import com.navercorp.nelo2.android.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

public class DeviceInfo {
    private static final String TAG = "[NELO2]";

    /**
     * Returns a plain-text report: build fields, memory, disk, displays, then the stack trace
     * last. Any Exception stops the writing and returns what was written so far, so the result may
     * be partial but is never null.
     */
    public static byte[] getDeviceInformationString(NeloHandle neloHandle, Throwable ex)  {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        PrintStream out = new PrintStream(bos);

        try {
            out.println("Product: "  + Build.PRODUCT);
            out.println("CPU_ABI: "  + Build.CPU_ABI);
            out.println("TAGS: "  + Build.TAGS);
            out.println("VERSION_CODES.BASE: "  + Build.VERSION_CODES.BASE);
            out.println("MODEL: "  + Build.MODEL);
            out.println("SDK: "  + Build.VERSION.SDK_INT);
            out.println("VERSION.RELEASE: "  + Build.VERSION.RELEASE);
            out.println("DEVICE: "  + Build.DEVICE);
            out.println("DISPLAY: "  + Build.DISPLAY);
            out.println("BRAND: "  + Build.BRAND);
            out.println("BOARD: "  + Build.BOARD);
            out.println("FINGERPRINT: "  + Build.FINGERPRINT);
            // The PACKAGE line appears only when a context with a non-empty package name is
            // available.
            if(neloHandle != null && neloHandle.androidContext != null && StringUtils.isNotEmpty(neloHandle.androidContext.getPackageName()))
            {
                out.println("PACKAGE: "  + neloHandle.androidContext.getPackageName());
            }

            out.println("ID: "  + Build.ID);
            out.println("MANUFACTURER: "  + Build.MANUFACTURER);
            out.println("USER: "  + Build.USER);

            // Bytes are converted to kB by dividing by 1024 and then truncating to int. For
            // example, 268435456 bytes becomes 262144kB.
            int memTotal = (int)(getTotalMemory() / 1024L);
            int memFree = (int)(getFreeMemory() / 1024L);
            int memUesd = (int)(getUsedMemory() / 1024L);
            out.println("[Runtime memory] total: " + memTotal + "kB, used: " + memUesd + "kB, free: " + memFree + "kB");

            if ((neloHandle != null) && (neloHandle.androidContext != null)) {
                ActivityManager am = (ActivityManager)neloHandle.androidContext.getSystemService(Context.ACTIVITY_SERVICE);
                if (am != null) {
                    ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
                    am.getMemoryInfo(memInfo);
                    out.println("[MemoryInfo] availMem: " + (int)(memInfo.availMem / 1024L) + "kB, lowMemory: " + memInfo.lowMemory);
                } else {
                    out.println("[MemoryInfo] No Information");
                }
            } else {
                out.println("[MemoryInfo] No Information");
            }

            Debug.MemoryInfo memInfo = new Debug.MemoryInfo();
            Debug.getMemoryInfo(memInfo);
            // Debug.MemoryInfo fields are already in kB, so they are printed without division.
            out.println("[Debug.MemoryInfo] dalvikPss: " + memInfo.dalvikPss + "kB, dalvikPrivateDirty: " + memInfo.dalvikPrivateDirty + "kB, dalvikSharedDirty: " + memInfo.dalvikSharedDirty + "kB, nativePss: " + memInfo.nativePss + "kB, nativePrivateDirty: " + memInfo.nativePrivateDirty + "kB, nativeSharedDirty: " + memInfo.nativeSharedDirty + "kB, otherPss: " + memInfo.otherPss + "kB, otherPrivateDirty: " + memInfo.otherPrivateDirty + "kB, otherSharedDirty: " + memInfo.otherSharedDirty + "kB");

            getDiskSpaceInfo("Internal Disk", out, Environment.getDataDirectory());

            if ((neloHandle != null) && (neloHandle.androidContext != null)) {
                out.print("[Display] " + DisplayUtil.collectDisplays(neloHandle.androidContext));
            }

            if(ex != null)
                ex.printStackTrace(out);
        } catch(Exception e) {
            Log.e(TAG, "[DeviceInfo] getDeviceInformationString error occur : " + e.getMessage());
        }

        out.close();

        return bos.toByteArray();
    }

    /**
     * Writes exactly one line per call, even when the directory is null or StatFs fails.
     */
    private static void getDiskSpaceInfo(String tag, PrintStream out, File targetDir) {
        try {
            if (targetDir != null) {
                StatFs fs = new StatFs(targetDir.getPath());
                long blockSize = fs.getBlockSize();
                long totalBlocks = fs.getBlockCount();
                long freeBlocks = fs.getAvailableBlocks();
                // blockSize is long, so the products are computed in long and large disks do not
                // overflow int. For example, 4096-byte blocks × 1000000 blocks = 4096000000 bytes
                // = 4000000kB. "free" counts only blocks available to the app.
                out.println("[DiskInfo." + tag + "] total: " + blockSize * totalBlocks / 1024L + "kB, used: " + blockSize * (totalBlocks - freeBlocks) / 1024L + "kB, free: " + blockSize * freeBlocks / 1024L + "kB");
            }
            else {
                out.println("[DiskInfo." + tag + "] No information");
            }
        }
        catch (Exception e)
        {
            out.println("[DiskInfo] " + tag + " No information");
        }
    }

    public static long getFreeMemory() {
        return Runtime.getRuntime().freeMemory();
    }

    public static long getTotalMemory() {
        return Runtime.getRuntime().totalMemory();
    }

    /**
     * Measures against the heap size currently allocated, not the maximum heap. Total and free are
     * read separately, so the result is approximate.
     */
    public static long getUsedMemory() {
        return getTotalMemory() - getFreeMemory();
    }
}
