package com.naver.exoplayer.preloader

import com.naver.zentemex.player.ZenteMex
import java.io.File

object CacheMigrator {
    const val CURRENT_VERSION = 1

    private fun migrateFromVersion(
        oldVersion: Int,
        cacheDir: File
    ) {
        var oldVersion = oldVersion
        // Each step advances one version; an unknown version stops the loop instead of spinning
        // forever.
        while (oldVersion != CURRENT_VERSION) {
            when (oldVersion) {
                0 -> {
                    // Version 0 layouts are not reusable, so the whole cache folder is discarded.
                    cacheDir.deleteRecursively()
                    oldVersion = 1
                }
                else -> return
            }
        }
    }

    /**
     * Sets current cache version and migrates cache folder if required.
     */
    fun migrate(cacheDir: File) {
        ZenteMex.installedConfigurationOrThrow.preference.cacheVersion.let { storedVersion ->
            if (storedVersion < CURRENT_VERSION) {
                migrateFromVersion(storedVersion, cacheDir)
                // Stored only after migration finishes, so a crash mid-migration repeats it on
                // next start.
                ZenteMex.installedConfigurationOrThrow.preference.cacheVersion = CURRENT_VERSION
            }
        }
    }
}
