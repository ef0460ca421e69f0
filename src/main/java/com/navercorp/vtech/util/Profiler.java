package com.navercorp.vtech.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Debug;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class Profiler {
    public static final String DALVIK_MEM_PROFILE_KEY_STR = "DalvikAllocated";
    public static final String NATIVE_MEM_PROFILE_KEY_STR = "NativeAllocated";
    public static final String CPU_KERNAL_USAGE_PROFILE_KEY_STR = "SYSCpuUsage";
    public static final String CPU_USER_USAGE_PROFILE_KEY_STR = "USERCpuUsage";

    public static class Report {
        public final long nativeAllocated;
        public final long nativeFree;
        public final long dalvikAllocated;
        public final long dalvikFree;
        public final float kernelUsage;
        public final float userUsage;
        public final float batteryLevel;
        public final float thermalLevel;
        public final float gpuUtilization;

        public Report(long nativeAllocated, long nativeFree, long dalvikAllocated, long dalvikFree,
                float userUsage, float kernelUsage, float batteryLevel, float thermalLevel, float gpuUtilization) {
            super();

            this.nativeAllocated = nativeAllocated;
            this.nativeFree = nativeFree;
            this.dalvikAllocated = dalvikAllocated;
            this.dalvikFree = dalvikFree;
            this.userUsage = userUsage;
            this.kernelUsage = kernelUsage;
            this.batteryLevel = batteryLevel;
            this.thermalLevel = thermalLevel;
            this.gpuUtilization = gpuUtilization;
        }
    }

    public interface ReportListener {
        public void onProfileReport(Report report);
    }

    /**
     * Each run samples memory and CPU. Usage is reported only from the second run onward, once a
     * previous sample exists to diff against.
     */
    public static class ReportTask extends TimerTask {
        private ReportListener listener;

        private CpuStat lastSample;
        private ElapsedTimer lastTimer;

        public ReportTask(ReportListener listener) {
            super();
            this.listener = listener;
        }

        @Override
        public void run() {
            long nativeAllocated = Debug.getNativeHeapAllocatedSize() / 1024L;
            long nativeFree = Debug.getNativeHeapFreeSize() / 1024L;
            
            Runtime info = Runtime.getRuntime();
            long dalvikTotal = info.totalMemory() / 1024L;
            long dalvikFree = info.freeMemory() / 1024L;
            long dalvikAllocated = dalvikTotal - dalvikFree;

            ElapsedTimer timer = new ElapsedTimer();
            CpuStat sample = new CpuStat();
            ThermalZone zone = new ThermalZone();
            GpuUsage gu = new GpuUsage();

            timer.start();

            if (lastSample != null && lastTimer != null) {
                // Seconds between two successive samples, taken from the timers' references.
                float elapsed = lastTimer.msecsTo(timer) / 1000.0f;
                int usr = sample.utime - lastSample.utime;
                long sys = sample.stime - lastSample.stime;

                // CPU time deltas are treated as 1/100 s ticks. For example, 50 ticks over 1 s
                // gives 50%. The result is later divided by cpuCount.
                float usage = ((usr / 100.0f) / elapsed) * 100.0f;
                float sysUsage = ((sys / 100.0f) / elapsed) * 100.0f;

                if (listener != null) {

                    listener.onProfileReport(new Profiler.Report(
                            nativeAllocated,
                            nativeFree,
                            dalvikAllocated,
                            dalvikFree,
                            usage / CpuStat.cpuCount,
                            sysUsage / CpuStat.cpuCount,
                            Profiler.getBatteryLevel(),
                            zone.temperature,
                            gu.percent));
                } else {
                    // With no listener, memory in MB and CPU usage are accumulated into the shared
                    // statistics instead.
                    Profiler.getStatistics().putDataValue(DALVIK_MEM_PROFILE_KEY_STR, (dalvikAllocated / 1024.));
                    Profiler.getStatistics().putDataValue(NATIVE_MEM_PROFILE_KEY_STR, (nativeAllocated / 1024.));
                    Profiler.getStatistics().putDataValue(CPU_USER_USAGE_PROFILE_KEY_STR, usage / CpuStat.cpuCount);
                    Profiler.getStatistics().putDataValue(CPU_KERNAL_USAGE_PROFILE_KEY_STR, sysUsage / CpuStat.cpuCount);
                    Profiler.getStatistics().updateSampleCount();
                }
            }

            lastSample = sample;
            lastTimer = timer;
        }
    }

    private static Context context;

    private static final String logTag = "Profiler";
    private static ProfileStatisticInfo statistics = null;
    private static Timer reportTimer = null;
    private static ReportTask reportTask;

    private static float batteryLevel = 0.f;
    private static BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Battery level as a whole percentage from level and scale, using integer division.
            // For example, level 45 with scale 50 gives 90.
            setBatteryLevel(intent.getIntExtra("level", -1) * 100 / intent.getIntExtra("scale", -1));
        }
    };

    private Profiler() {
    }

    public static float getBatteryLevel() {
        return batteryLevel;
    }

    public static ProfileStatisticInfo getStatistics() {
        return statistics;
    }

    public static void printStatistcalInfo(String key, ProfileStatisticInfo statistics) {
        Log.d(logTag, key + " Profile Result");
        Log.d(logTag, " Average : " + statistics.getAverage(key) + " STD : " + statistics.getStandardDeviation(key)
                + " MIN : " + statistics.getMinValue(key) + " MAX : " + statistics.getMaxValue(key));
    }

    public static void start(int intervalInMillis) {
        Profiler.start(intervalInMillis, null);
    }

    /**
     * Cancels reporting, drops the statistics and unregisters the battery receiver if a context
     * was given.
     */
    public static void stop() {
        if (reportTimer != null) {
            reportTimer.cancel();
            reportTimer = null;
            reportTask = null;
        }

        if (statistics != null) {
            statistics.release();
            statistics = null;
        }

        if (context != null && batteryReceiver != null) {
            context.unregisterReceiver(batteryReceiver);
            context = null;
        }
    }

    public static float setBatteryLevel(float batteryLevel) {
        return Profiler.batteryLevel = batteryLevel;
    }

    public static void start(int intervalInMillis, ReportListener listener) {
        // An interval of 0 falls back to 1000 ms. Negative values are passed through to the Timer
        // as they are.
        if (intervalInMillis == 0) {
            intervalInMillis = 1000;
        }

        // Every start replaces the statistics and timer, cancelling any Timer already running.
        if (reportTimer != null) {
            reportTimer.cancel();
        }
        statistics = new ProfileStatisticInfo();
        reportTimer = new Timer();
        reportTimer.scheduleAtFixedRate(reportTask = new ReportTask(listener), 0, intervalInMillis);
    }

    /**
     * Registering for battery broadcasts requires a non-null context. Without one, the battery
     * level stays at its last value.
     */
    public static void start(int intervalInMillis, ReportListener listener, Context context) {
        Profiler.context = context;

        if (context != null) {
            context.registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        }

        start(intervalInMillis, listener);
    }
}
