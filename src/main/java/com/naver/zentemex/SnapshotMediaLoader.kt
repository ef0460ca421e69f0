package com.naver.zentemex

import com.naver.zentemex.player.Snapshot

/**
 * A loader that also holds a Snapshot.
 */
interface SnapshotMediaLoader : MediaLoader {
    var snapshot: Snapshot?
}
