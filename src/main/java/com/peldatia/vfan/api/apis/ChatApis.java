package com.peldatia.vfan.api.apis;

import com.peldatia.vfan.api.caller.ApiCall;
import com.peldatia.vfan.api.env.Host;
import com.peldatia.vfan.entity.chat.ChatRoom;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit service for joining, leaving and reading celeb chat rooms by chat ID.
 */
public interface ChatApis {
    // =============================================================================================
    // Celeb CHAT APIS
    // =============================================================================================

    @POST("chat.{chatId}/members")
    ApiCall<Void> joinPromotionChat(@Path("chatId") String chatId);

    @DELETE("chat.{chatId}/members")
    ApiCall<Void> leavePromotionChat(@Path("chatId") String chatId);

    @GET("chat.{chatId}/members")
    ApiCall<ChatRoom> getChatRoomInfo(@Path("chatId") String chatId);

    /**
     * Host this service is bound to.
     */
    Host HOST = Host.API;
}
