package com.naver.vapp.shared.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.naver.vapp.shared.database.model.ChannelNotice;

import java.util.List;

@Dao
public interface ChannelNoticeDao {
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	long insertNotice(ChannelNotice notice);

	/**
	 * Returns 0 when no row has this notice URL, so 0 cannot be told apart from a stored date of
	 * 0.
	 */
	@Query("Select userConfirmDate from ChannelNotice where noticeUrl = :noticeUrl")
	long getUserConfirmDateByNoticeUrl(String noticeUrl);

	@Query("Select * from ChannelNotice")
	List<ChannelNotice> getAllNotices();
}
