package tv.vlive.ui.channelhome

import com.peldatia.vfan.entity.Channel
import com.naver.vapp.model.v.PeopleModel
import com.naver.vapp.model.v.common.ChannelModel

/**
 * 채널홈 진입에 필요한 VApp ChannelModel 과 VFan Channel, 관리자 여부 및
 * 생일 인물 목록을 들고 있는 데이터 객체.
 */
data class ChannelHomeEntryInfo (
    val channelModel: ChannelModel,
    val vFanChannel : Channel,
    val isAdmin : Boolean,
    val birthdayPerson : List<PeopleModel>
)
