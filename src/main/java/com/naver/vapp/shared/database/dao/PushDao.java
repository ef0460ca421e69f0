package com.naver.vapp.shared.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.naver.vapp.shared.database.model.PushEntity;

import java.util.List;

@Dao
public interface PushDao {
    /**
     * On a conflict the existing row is replaced. The returned value is the rowid of the row that
     * was written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(PushEntity pushEntity);

    /**
     * In SQLite, "LIMIT a, b" means offset a and count b. So page is a row offset, not a page
     * number: for 20 per page, the second page needs page = 20, not 1.
     */
    @Query("SELECT * FROM PushEntity ORDER BY id DESC LIMIT :page, :pagePerCount")
    List<PushEntity> getPage(int page, int pagePerCount);

    @Query("SELECT COUNT(*) FROM PushEntity")
    long count();

    /**
     * On an empty table there is no row to map to the long return type.
     */
    @Query("SELECT id FROM PushEntity ORDER BY id ASC LIMIT 1")
    long getOldestId();

    @Query("UPDATE PushEntity SET confirmTime = :confirmTime WHERE id = :id")
    int updateConfirmTime(long id, long confirmTime);

    /**
     * Returns a column of a matched row as an int, and returns 0 when every notice has been
     * confirmed.
     */
    @Query("SELECT * FROM PushEntity WHERE confirmTime = 0 LIMIT 1")
    int findUnconfirmed();

    @Query("DELETE FROM PushEntity WHERE id = :id")
    int deleteById(long id);

    @Query("SELECT id FROM PushEntity WHERE receiveTime = :receiveTime")
    long getIdByReceiveTime(long receiveTime);
}
