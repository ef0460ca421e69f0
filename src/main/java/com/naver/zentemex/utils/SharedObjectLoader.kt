package com.naver.zentemex.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import com.naver.zentemex.logger.Logger
import java.io.File

object SharedObjectLoader {

    private const val tag = "SharedObjectLoader"
    private const val maxRetries = 3

    @SuppressLint("UnsafeDynamicallyLoadedCode")
    private fun loadLibraryFile(parent: String, libraryName: String): Boolean {
        // A missing file returns false without logging; only a failing System.load is logged.
        return try {
            val fullPath = File(parent, libraryName)
            var loaded = false
            if (fullPath.exists()) {
                System.load(fullPath.absolutePath)
                loaded = true
            }
            loaded
        } catch (e: Throwable) {
            Logger.warn(tag, "loadLibrary: failed to load $parent/$libraryName", e)
            false
        }
    }

    /**
     * Returns true once a load succeeds, false when every attempt fails; a null context allows
     * only System.loadLibrary.
     */
    fun loadLibrary(context: Context?, name: String): Boolean {
        // The range 0..maxRetries is inclusive, so up to four attempts are made in total.
        for (i in 0..maxRetries) {
            try {
                System.loadLibrary(name)
                return true
            } catch (e: Throwable) {
                Logger.warn(tag, "loadLibrary: System.loadLibrary failed", e)
                if (null != context) {
                    // Falls back to the lib<name>.so form if mapLibraryName returns an empty
                    // string.
                    val libLoadName =
                        System.mapLibraryName(name).ifEmpty { "lib$name.so" }
                    // Candidate directories are tried in order and the first file that exists and
                    // loads wins.
                    if (loadLibraryFile(context.applicationInfo.nativeLibraryDir, libLoadName) ||
                        loadLibraryFile(context.applicationInfo.dataDir + "/lib/", libLoadName) ||
                        loadLibraryFile(context.applicationInfo.dataDir + "/libs/", libLoadName) ||
                        loadLibraryFile(
                            context.applicationInfo.dataDir + "/libs/" + Build.CPU_ABI,
                            libLoadName
                        ) ||
                        loadLibraryFile(
                            context.applicationInfo.dataDir + "/libs/" + Build.CPU_ABI2,
                            libLoadName
                        )
                    ) {
                        return true
                    }
                }
            }
        }
        return false
    }
}
