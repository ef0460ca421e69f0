package tv.vlive.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Flowable;

import java.util.List;

import tv.vlive.database.model.WatchedVideo;

/**
 * Room DAO for watched-video progress, keyed by videoSeq.
 */
@Dao
public interface WatchedVideoDao {
    /**
     * REPLACE overwrites any existing row with the same key. Returns one rowid per input, in
     * order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertAll(List<WatchedVideo> videos);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(WatchedVideo video);

    @Query("Select * from WatchedVideo")
    List<WatchedVideo> getAll();

    /**
     * Returns null when no row has this videoSeq.
     */
    @Query("Select * from WatchedVideo where videoSeq = :videoSeq")
    WatchedVideo getByVideoSeq(int videoSeq);

    /**
     * Re-emits whenever the WatchedVideo table changes, including changes to other rows.
     */
    @Query("Select * from WatchedVideo where videoSeq = :videoSeq")
    Flowable<WatchedVideo> observeByVideoSeq(int videoSeq);

    /**
     * Returns 0 when the row is absent, the same value as a stored position of 0.
     */
    @Query("Select position from WatchedVideo where videoSeq = :videoSeq")
    long getPositionByVideoSeq(int videoSeq);
}
