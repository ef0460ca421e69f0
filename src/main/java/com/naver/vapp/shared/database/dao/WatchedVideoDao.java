package com.naver.vapp.shared.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.naver.vapp.shared.database.model.WatchedVideo;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Access to watched-video progress; rows keyed by videoSeq are replaced on insert.
 */
@Dao
public interface WatchedVideoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertAll(List<WatchedVideo> watchHistories);


    @Query("Select * from WatchedVideo")
    List<WatchedVideo> getAll();

    @Query("Select * from WatchedVideo where videoSeq = :videoSeq")
    WatchedVideo getByVideoSeq(final long videoSeq);

    /**
     * Returns 0 when no row matches, the same as a stored position of 0.
     */
    @Query("Select position from WatchedVideo where videoSeq = :videoSeq")
    long getPosition(final long videoSeq);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(WatchedVideo watchedVideo);

    /**
     * Emits again each time the WatchedVideo table changes, for any row, not just this videoSeq.
     */
    @Query("Select * from WatchedVideo where videoSeq = :videoSeq")
    Flowable<WatchedVideo> observeByVideoSeq(final long videoSeq);

}
