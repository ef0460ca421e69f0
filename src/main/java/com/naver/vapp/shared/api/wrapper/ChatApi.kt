package com.naver.vapp.shared.api.wrapper

import android.content.Context
import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.model.channelhome.ChatInfo
import com.naver.vapp.model.comment.ChannelCommentInfo
import com.naver.vapp.model.comment.UserChannelRole
import com.naver.vapp.model.common.ChemiUserModel
import com.naver.vapp.model.profile.Member
import com.naver.vapp.shared.api.managers.ApiManager
import com.naver.vapp.shared.api.rx.RxSchedulerComposer
import com.naver.vapp.shared.extension.ChannelCode
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class ChatApi {
    companion object {

        /**
         * Requests only the channel name and the two prohibited-word lists that getWriteInfo
         * needs.
         */
        private fun getChannelInfo(context: Context, channelSeq: Int): Single<ChannelInfo> {
            // The !! throws a NullPointerException while the Single is being built, before any
            // subscriber exists, when the sequence has no channel code.
            val channelCode = ChannelCode.toChannelCode(channelSeq.toLong())!!
            return ApiManager.from(context).fanshipApi.channelInfo(
                channelCode,
                "channelName,prohibitedWordLikeList,prohibitedWordExactList"
            ).compose(RxSchedulerComposer.applySingleSchedulers())
        }

        /**
         * Asks for more fields than getMyProfile (memberId, chemiLevel, productBadge) because getWriteInfo
         * reads them; dropping a field here leaves it unset in ChannelCommentInfo.
         */
        private fun getMyProfileForWriteChat(context: Context, channelSeq: Int): Single<Member> {
            val channelCode = ChannelCode.toChannelCode(channelSeq.toLong())!!

            return ApiManager.from(context).fanshipApi.getMyProfile(
                channelCode,
                "joined,memberId,nickname,profileImageUrl,memberType,officialProfileType,chemiLevel,productBadge"
            ).compose(RxSchedulerComposer.applySingleSchedulers())
        }

        fun chatJoinAndGetInfo(context: Context, objectId: String): Single<ChatInfo> {
            return ApiManager.from(context).fanshipApi.getChatStatus(
                objectId,
                "channel{channelName},productName,objectId,title,thumbImageUrl,maxMemberCount,currentMemberCount,opensAt,closesAt,members{nickname,profileImageUrl,memberType,officialProfileType},starMembers{nickname,profileImageUrl,memberType,officialProfileType},refreshInterval,availableActions,payRequired,productBadge,notice"
            ).compose(RxSchedulerComposer.applySingleSchedulers())
        }

        fun getMyProfile(context: Context, channelSeq: Int): Single<Member> {
            val channelCode = ChannelCode.toChannelCode(channelSeq.toLong())!!

            return ApiManager.from(context).fanshipApi.getMyProfile(
                channelCode,
                "joined,nickname,profileImageUrl,memberType,officialProfileType"
            ).compose(RxSchedulerComposer.applySingleSchedulers())
        }

        fun getWriteInfo(context: Context, channelSeq: Int): Single<ChannelCommentInfo> {
            // Both requests run in parallel and the result is emitted only when both succeed; an
            // error from either fails the whole Single.
            return Single.zip(
                getMyProfileForWriteChat(context, channelSeq),
                getChannelInfo(context, channelSeq),
                BiFunction<Member, ChannelInfo, ChannelCommentInfo> { member, channelInfo ->
                    ChannelCommentInfo(
                        channelInfo.prohibitedWordLikeList,
                        channelInfo.prohibitedWordExactList,
                        if (member.isCeleb()) UserChannelRole.CELEB else if (member.isStaff()) UserChannelRole.AGENCY else UserChannelRole.NONE,
                        if (member.joined) {
                            // A chemi model is built only for joined members; non-joined members
                            // get null.
                            ChemiUserModel().apply { detailLevel = member.chemiLevel.toFloat() }
                        } else {
                            null
                        },
                        member.nickname,
                        member.profileImageUrl,
                        member.memberId,
                        member.productBadge,
                        member.joined
                    )
                }
            )
        }

        fun leaveChat(context: Context, objectId: String): Completable {
            return ApiManager.from(context).fanshipApi.leaveChat(objectId)
                .compose(RxSchedulerComposer.applyCompletableSchedulers())
        }

        /**
         * Unlike the other calls, no scheduler composer is applied, so the caller decides the
         * threads it runs on.
         */
        fun requestChatPushForCeleb(context: Context, objectId: String, message: String): Completable{
            return ApiManager.from(context).fanshipApi.chatPushForCeleb(objectId, CommentMessageBody(message))
        }
    }
}
