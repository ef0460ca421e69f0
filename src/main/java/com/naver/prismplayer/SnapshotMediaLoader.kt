package com.naver.prismplayer

import com.naver.prismplayer.player.Snapshot

/**
 * A loader that also holds a Snapshot.
 */
interface SnapshotMediaLoader : MediaLoader {
    var snapshot: Snapshot?
}
