package com.peldatia.vfan.api.apis;

import com.peldatia.vfan.api.caller.ApiCall;
import com.peldatia.vfan.api.entity.Page;
import com.peldatia.vfan.api.entity.Pageable;
import com.peldatia.vfan.api.env.Host;
import com.peldatia.vfan.entity.Notice;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Notice list service; unlike the others it is served from the notice host.
 */
public interface NoticeApis {

    /**
     * Platform is fixed to android; lastReadTime is sent as a long as-is.
     */
    @GET("notice/list.json?platform=android")
    ApiCall<Pageable<Notice>> getNoticeList(@Query("channel_seq") int channelSeq,
                                            @Query("last_read_time") long lastReadTime,
                                            @Query("locale") String locale,
                                            @QueryMap Page page);

    /**
     * Separate host from Host.API.
     */
    Host HOST = Host.NOTICE;
}
