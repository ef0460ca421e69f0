package com.naver.vapp.ui.channeltab.channelhome.about

import com.naver.vapp.model.channelhome.ChannelInfoFields
import com.naver.vapp.model.vfan.post.OfficialProfileType
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.rx.RxSchedulers
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class ChannelAboutRepository @Inject constructor(private val api: RxFanship) {

    /**
     * Failures become a ChannelAboutData carrying the error, so a zipped or merged load does not
     * fail as a whole.
     */
    fun channelMemberLevelInfo(channelCode: String): Single<ChannelAboutData> =
            api.channelMemberLevelInfo(channelCode)
                    .map { ChannelAboutData(levelInfo = it) }
                    .onErrorReturn { ChannelAboutData(error = it) }
                    .subscribeOn(RxSchedulers.io())

    /**
     * Only STAR profiles are requested, with the listed fields. There is no onErrorReturn here, so
     * a failure reaches the subscriber as an error.
     */
    fun getArtists(channelCode: String): Single<ChannelAboutData> =
            api.getOfficialProfiles(channelCode,
                    "channelCode,joined,nickname,officialName,profileImageUrl,memberLevelName,memberType,badges,chemiLevel,officialProfileType",
                    OfficialProfileType.STAR.name)
                    .map { profiles -> ChannelAboutData(artistList = profiles) }
                    .subscribeOn(RxSchedulers.io())

    /**
     * Requests at most 20 users; as with the other loaders, errors are wrapped into the data.
     */
    fun getTopActivityUsers(channelCode: String): Single<ChannelAboutData> =
            api.getTopActiveUsers(channelCode, 20)
                    .map { topUsers -> ChannelAboutData(topActivityUsers = topUsers) }
                    .onErrorReturn { ChannelAboutData(error = it) }
                    .subscribeOn(RxSchedulers.io())

    /**
     * Errors are passed on to the caller unchanged.
     */
    fun levelUp(channelCode: String): Completable =
            api.levelUp(channelCode)
                    .subscribeOn(RxSchedulers.io())

    /**
     * Only the listed fields are requested, so a field used elsewhere in ChannelInfo stays unset
     * unless it is added here.
     */
    fun loadChannelInfo(channelCode: String): Single<ChannelAboutData> =
            api.channelInfo(channelCode, ChannelInfoFields.makeFieldsString(listOf(
                    ChannelInfoFields.CHANNEL_NAME,
                    ChannelInfoFields.BACKGROUND_COLOR,
                    ChannelInfoFields.CHANNEL_PROFILE_IMAGE,
                    ChannelInfoFields.CHANNEL_COVER_IMAGE,
                    ChannelInfoFields.MEMBER_COUNT,
                    ChannelInfoFields.POST_COUNT_OF_STAR,
                    ChannelInfoFields.VIDEO_COUNT_OF_STAR,
                    ChannelInfoFields.VIDEO_PLAY_COUNT_OF_STAR,
                    ChannelInfoFields.VIDEO_LIKE_COUNT_OF_STAR,
                    ChannelInfoFields.VIDEO_COMMENT_COUNT_OF_STAR
            )))
                    .map { ChannelAboutData(channelInfo = it) }
                    .onErrorReturn { ChannelAboutData(error = it) }
                    .subscribeOn(RxSchedulers.io())

    /**
     * Only the nickname field is requested; the rest of the member is ignored.
     */
    fun myProfile(channelCode: String): Single<ChannelAboutData> =
            api.getMyProfile(channelCode, "nickname")
                    .map { member -> ChannelAboutData(nickName = member.nickname) }
                    .onErrorReturn { ChannelAboutData(error = it) }
                    .subscribeOn(RxSchedulers.io())
}
