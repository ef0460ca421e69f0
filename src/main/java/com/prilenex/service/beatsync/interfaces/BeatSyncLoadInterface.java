package com.prilenex.service.beatsync.interfaces;

import com.prilenex.service.beatsync.manager.BeatSyncData;

public interface BeatSyncLoadInterface {
    /**
     * Called on the handler's thread with the last status set by a load attempt and the tick
     * count, which starts at 2 after a reset.
     */
    public void onSyncTick(int status, int tick);
    public void onSyncDataLoaded(BeatSyncData[] syncData);
}
