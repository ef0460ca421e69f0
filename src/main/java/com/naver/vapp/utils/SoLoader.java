package com.naver.vapp.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

/**
 * Loads a native library by name, first through the normal loader and then from a fixed list of
 * app directories, and reports which step succeeded to the listener set in init.
 */
public class SoLoader {

    public interface OnSoLoadCompleteListener {
        void onSoLoadComplete(SoLoadResult result, String soName, String soPath);
    }

    private static Context context = null;
    private static OnSoLoadCompleteListener loadListener = null;
    private static final boolean DEBUG_ENABLED = true;

    public enum SoLoadResult {
        SUCCESS_1,
        SUCCESS_2,
        SUCCESS_3,
        SUCCESS_4,
        SUCCESS_5,
        SUCCESS_6,
        FAIL,
        PARAM_ERROR
    }

    /**
     * Must be called before loadLibrary for the directory fallbacks to run; without a context only
     * System.loadLibrary is tried.
     */
    public static void init(Context context, OnSoLoadCompleteListener loadCompleteListener) {
        SoLoader.context = context;
        SoLoader.loadListener = loadCompleteListener;
    }

    /**
     * Builds a diagnostic string describing each fallback path with its step number, existence and
     * size; returns an empty string when no context was set.
     */
    public static String getCandidatePaths(String name) {
        String candidateString = "";

        // so library를 load 후보 목록을 제공한다.
        // 각 후보의 경로, 사이즈, 존재여부를 리턴한다.
        // mContext를 확인한다.
        if (context == null) {
            logMessage("mContext == null");
        } else {
            // mapLibraryName turns "foo" into the platform file name, e.g. "libfoo.so"; the manual
            // form below is used only if that comes back empty.
            String soName = System.mapLibraryName(name);

            if (TextUtils.isEmpty(soName)) {
                soName = "lib" + name + ".so";
            }

            // nativeLibraryDir is read only when SDK_INT is GINGERBREAD or higher.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                try {
                    File libFolder2 = new File(context.getApplicationInfo().nativeLibraryDir);
                    File soFile2 = new File(libFolder2, soName);
                    // Each probe sits in its own try block so a failure in one directory does not
                    // skip the remaining steps.
                    candidateString += describeCandidate(2, soFile2, soFile2.getAbsolutePath(), soFile2.length());
                } catch (Throwable ignored) {
                }
            }
            try {
                File libFolder3 = new File(context.getApplicationInfo().dataDir + "/lib/");
                File soFile3 = new File(libFolder3, soName);
                candidateString += describeCandidate(3, soFile3, soFile3.getAbsolutePath(), soFile3.length());
            } catch (Throwable ignored) {
            }
            try {
                File libFolder4 = context.getDir("libs", Context.MODE_PRIVATE);
                if (libFolder4 != null) {
                    File soFile4 = new File(libFolder4, soName);
                    candidateString += describeCandidate(4, soFile4, soFile4.getAbsolutePath(), soFile4.length());
                }
            } catch (Throwable ignored) {
            }
            try {
                File libFolder5 = new File(context.getApplicationInfo().dataDir + "/libs/" + Build.CPU_ABI);
                File soFile5 = new File(libFolder5, soName);
                candidateString += describeCandidate(5, soFile5, soFile5.getAbsolutePath(), soFile5.length());
            } catch (Throwable ignored) {
            }
            try {
                File libFolder6 = new File(context.getApplicationInfo().dataDir + "/libs/" + Build.CPU_ABI2);
                File soFile6 = new File(libFolder6, soName);
                candidateString += describeCandidate(6, soFile6, soFile6.getAbsolutePath(), soFile6.length());
            } catch (Throwable ignored) {
            }
        }
        return candidateString;
    }

    /**
     * Tries steps in order 1 to 6 and stops at the first that loads; the order sets which copy
     * wins when several exist.
     */
    public static void loadLibrary(String name) {
        try {
            System.loadLibrary(name);

            if (DEBUG_ENABLED) {
                // Success results are only reported while DEBUG_ENABLED is true, but FAIL is
                // always reported.
                notifyLoadComplete(SoLoadResult.SUCCESS_1, name, "");
            }
        } catch (Throwable t) {
            logMessage("System.loadLibrary(name) Exception : " + t);
            // mContext를 확인한다.
            if (context == null) {
                logMessage("mContext == null");
            } else {
                String soName = System.mapLibraryName(name);

                if (TextUtils.isEmpty(soName)) {
                    soName = "lib" + name + ".so";
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    try {
                        File libFolder2 = new File(context.getApplicationInfo().nativeLibraryDir);
                        File soFile2 = new File(libFolder2, soName);

                        if (soFile2.exists()) {
                            logMessage("2. exists : " + soFile2.getAbsolutePath());
                            // If System.load throws here, the catch logs it and the search goes on
                            // to the next step instead of returning.
                            System.load(soFile2.getAbsolutePath());
                            if (DEBUG_ENABLED) {
                                notifyLoadComplete(SoLoadResult.SUCCESS_2, name, soFile2.getAbsolutePath());
                            }
                            return;
                        } else {
                            logMessage("2. dont' exists : " + soFile2.getAbsolutePath());
                        }
                    } catch (Throwable t1) {
                        logMessage("File(mContext.getApplicationInfo().nativeLibraryDir Exception : " + t1);
                    }
                }
                try {
                    File libFolder3 = new File(context.getApplicationInfo().dataDir + "/lib/");
                    File soFile3 = new File(libFolder3, soName);

                    if (soFile3.exists()) {
                        logMessage("3. exists : " + soFile3.getAbsolutePath());
                        System.load(soFile3.getAbsolutePath());
                        if (DEBUG_ENABLED) {
                            notifyLoadComplete(SoLoadResult.SUCCESS_3, name, soFile3.getAbsolutePath());
                        }
                        return;
                    } else {
                        logMessage("3. dont' exists : " + soFile3.getAbsolutePath());
                    }
                } catch (Throwable t1) {
                    logMessage("mContext.getDir(\"libs\", Context.MODE_PRIVATE) Exception : " + t1);
                }
                try {
                    File libFolder4 = context.getDir("libs", Context.MODE_PRIVATE);

                    if (libFolder4 != null) {
                        File soFile4 = new File(libFolder4, soName);

                        if (soFile4.exists()) {
                            logMessage("4. exists : " + soFile4.getAbsolutePath());
                            System.load(soFile4.getAbsolutePath());
                            if (DEBUG_ENABLED) {
                                notifyLoadComplete(SoLoadResult.SUCCESS_4, name, soFile4.getAbsolutePath());
                            }
                            return;
                        } else {
                            logMessage("4. dont' exists : " + soFile4.getAbsolutePath());
                        }
                    }
                } catch (Throwable t1) {
                    logMessage("mContext.getDir(\"libs\", Context.MODE_PRIVATE) Exception : " + t1);
                }
                try {
                    File libFolder5 = new File(context.getApplicationInfo().dataDir + "/libs/" + Build.CPU_ABI);
                    File soFile5 = new File(libFolder5, soName);

                    if (soFile5.exists()) {
                        logMessage("5. exists : " + soFile5.getAbsolutePath());
                        System.load(soFile5.getAbsolutePath());
                        if (DEBUG_ENABLED) {
                            notifyLoadComplete(SoLoadResult.SUCCESS_5, name, soFile5.getAbsolutePath());
                        }
                        return;
                    } else {
                        logMessage("5. don't exists : " + soFile5.getAbsolutePath());
                    }
                } catch (Throwable t1) {
                    logMessage(" File(mContext.getApplicationInfo().dataDir +\"/libs/\" + Build.CPU_ABI) Exception : " + t1);
                }
                try {
                    File libFolder6 = new File(context.getApplicationInfo().dataDir + "/libs/" + Build.CPU_ABI2);
                    File soFile6 = new File(libFolder6, soName);

                    if (soFile6.exists()) {
                        logMessage("6. exists : " + soFile6.getAbsolutePath());
                        System.load(soFile6.getAbsolutePath());
                        if (DEBUG_ENABLED) {
                            notifyLoadComplete(SoLoadResult.SUCCESS_6, name, soFile6.getAbsolutePath());
                        }
                        return;
                    } else {
                        logMessage("6. don't exists : " + soFile6.getAbsolutePath());
                    }
                } catch (Throwable t1) {
                    logMessage("File(mContext.getApplicationInfo().dataDir +\"/libs/\" + Build.CPU_ABI2) Exception : " + t1);
                }
            }
            // Reached only when every step was skipped or failed; the path is null in this case.
            notifyLoadComplete(SoLoadResult.FAIL, name, null);
        }
    }

    /**
     * Clears the context and listener, so later loads use only System.loadLibrary and report
     * nothing.
     */
    public static void reset() {
        context = null;
        loadListener = null;
    }

    private static void notifyLoadComplete(SoLoadResult result, String soName, String soPath) {
        // Copied to a local so a concurrent reset cannot null the field between the check and the
        // call.
        OnSoLoadCompleteListener listener = loadListener;
        if (listener != null) {
            listener.onSoLoadComplete(result, soName, soPath);
        }
    }

    private static String describeCandidate(int step, File file, String path, long fileSize) {
        if (file == null || !file.exists()) {
            // The path is concatenated into the format string, so a '%' in it would be read as a
            // format specifier.
            return String.format("\n(step:%d, exist:false, path:" + path + ", size:%d)", step, fileSize);
        }

        return String.format("\n(step:%d, exist:true, path:" + path + ", size:%d)", step, fileSize);
    }

    /**
     * Returns the lowercase hex MD5 of the file, or an empty string on any read error.
     */
    private static String computeMd5(File file) {
        FileInputStream fis;
        try {
            fis = new FileInputStream(file);
            MessageDigest md = MessageDigest.getInstance("MD5");

            int n;
            byte[] buffer = new byte[1024];
            while ((n = fis.read(buffer)) != -1) {
                md.update(buffer, 0, n);
            }
            return toHexString(md.digest());
        } catch (Exception e) {
            return "";    // error므로 빈 문자열을 리턴
        }
    }

    private static String toHexString(byte[] b) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            // Adding 0x100 forces three hex digits so substring(1) keeps a leading zero, e.g. 0x0A
            // gives "10a" then "0a".
            sb.append(Integer.toString((b[i] & 0xFF) + 0x100, 16).substring(1));
        }
        return sb.toString();
    }

    private static void logMessage(String message) {
        LogManager.error("SoLoader", "" + message);
    }
}
