package com.naver.zentemex.player.upstream

import com.google.android.exoplayer2.upstream.DataSource
import com.naver.exoplayer.upstream.DebugDataSource

fun DataSource.Factory.createDebugDataSourceFactory(
    tag: String = "@http",
    maxLines: Int = 30,
    allowList: List<String> = listOf("m3u8", "ts", "mpd", "mp4", "m4v", "m4a", "mp3", "aac"),
    denyList: List<String> = listOf(),
    simplifiedList: List<String> = listOf()
): DataSource.Factory {
    // Extension lists are converted to sets, so duplicate entries are dropped; with the defaults,
    // only the common media and playlist extensions listed are logged.
    return DebugDataSource.Factory(
        this, DataSourceObserver(tag, maxLines,
            allowList = allowList.toSet(),
            denyList = denyList.toSet(),
            simplifiedList = simplifiedList.toSet()
        )
    )
}
