package tv.vlive.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import tv.vlive.database.model.PushEntity;

/**
 * Room DAO for stored push messages.
 */
@Dao
public interface PushDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertEntity(PushEntity pushEntity);

    @Query("DELETE FROM PushEntity WHERE id = :id")
    int deleteById(long id);

    @Query("SELECT id FROM PushEntity WHERE receiveTime = :receiveTime")
    long findIdByReceiveTime(long receiveTime);

    @Query("SELECT COUNT(*) FROM PushEntity")
    long count();

    /**
     * The first argument is a row offset, not a page number: LIMIT 20, 10 skips 20 rows and
     * returns the next 10 newest by id.
     */
    @Query("SELECT * FROM PushEntity ORDER BY id DESC LIMIT :page, :pagePerCount")
    List<PushEntity> getPage(int page, int pagePerCount);

    @Query("UPDATE PushEntity SET confirmTime = :confirmTime WHERE id = :id")
    int updateConfirmTime(long id, long confirmTime);

    /**
     * On an empty table Room returns 0 for this long query.
     */
    @Query("SELECT id FROM PushEntity ORDER BY id ASC LIMIT 1")
    long getOldestId();

    /**
     * Only the first unconfirmed row is read; confirmTime 0 marks a push that hasn't been
     * confirmed.
     */
    @Query("SELECT * FROM PushEntity WHERE confirmTime = 0 LIMIT 1")
    int getFirstUnconfirmed();
}
