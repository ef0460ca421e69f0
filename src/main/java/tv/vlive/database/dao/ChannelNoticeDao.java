package tv.vlive.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import tv.vlive.database.model.ChannelNotice;

/**
 * Room DAO for stored channel notices, keyed by notice URL, each with the time the user confirmed
 * it.
 */
@Dao
public interface ChannelNoticeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertNotice(ChannelNotice channelNotice);

    @Query("Select * from ChannelNotice")
    List<ChannelNotice> getAllNotices();

    /**
     * Returns 0 when no row matches the URL, so 0 also means "never confirmed".
     */
    @Query("Select userConfirmDate from ChannelNotice where noticeUrl = :noticeUrl")
    long findUserConfirmDate(String noticeUrl);
}
