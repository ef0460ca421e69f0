package com.naver.vapp.model.v.common

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.naver.support.util.EnumUtils
import tv.vlive.util.gson.Exclude
import java.lang.reflect.Type

/**
 * Channel data parsed by Gson; string fields default to empty instead of null.
 */
open class ChannelModel {

    val channelCode: String = ""
    val representativeColor: String = ""
    val coverImg: String = ""
    val defaultLiveThumb: String = ""
    val comment: String = ""
    val openAt: String = ""
    /**
     * Nullable in type but never null in practice: both getter and setter turn null into "".
     */
    var profileImg: String? = ""
        get() = field ?: ""
        set(value) {
            field = value ?: ""
        }

    val adCpId: String = ""
    var videoCount: Int = 0
        private set
    val latestVideoUpdateAt: String = ""

    var postCount: Int = 0
        private set

    val fanBoardLatestContentUpdateAt: String = ""
    val celebBoardLatestContentUpdateAt: String = ""
    val latestContentUpdateAt: String = ""
    val latestUpcomingUpdateAt: String = ""
    val vstoreLatestReleaseTime: String = ""

    /**
     * Reads either "name" or "channelName" from JSON.
     */
    @SerializedName(value = "name", alternate = ["channelName"])
    var name: String = ""
        private set

    // Accepts null from callers and stores an empty name instead
    fun setName(name: String?) {
        this.name = name ?: ""
    }

    @Exclude
    var basicChannelSeq: Int = 0
        private set
    var channelSeq: Int = 0
    @Exclude
    var celebBoardId: Int = 0
        private set
    @Exclude
    var fanBoardId: Int = 0
        private set
    var fanCount: Int = 0
        private set
    @Exclude
    var fanclub = false
        private set
    var agencySeq: Int = 0
        private set
    var upcomingYn: Boolean = false
        private set
    var videoPlayCount: Long = 0
        private set
    var videoLikeCount: Long = 0
        private set
    var videoCommentCount: Long = 0
        private set
    var announce: Announce? = null
    var noticeYn: Boolean = false
        private set
    var subscribed: Boolean = false
    var vstoreSeq: Int = 0
        private set
    var hideFanshipBanner: Boolean = false

    @Exclude
    var hasRelatedChannel: Boolean = false
        private set

    @SerializedName("relatedChannelList")
    private val _relatedChannelList: List<ChannelModel>? = null
    /**
     * Callers always get a list; a missing key gives an empty one.
     */
    val relatedChannelList: List<ChannelModel> get() = _relatedChannelList ?: ArrayList()

    var channelPlusType: ChannelPlusType = ChannelPlusType.BASIC

    /**
     * Member form of ChannelModelKt.isChannelPlus, for the data binding classes that call it on the model.
     */
    fun isChannelPlus(): Boolean = ChannelPlusType.PREMIUM == channelPlusType

    var encodedChannelSeq: String = ""

    @SerializedName("popularCountryList")
    private val _popularCountryList: List<String>? = null
    val popularCountryList: List<String> get() = _popularCountryList ?: ArrayList()

    @SerializedName("subscriberList")
    private val _subscriberList: List<String>? = null
    val subscriberList: List<String> get() = _subscriberList ?: ArrayList()

    @SerializedName("tagContentList")
    private val _tagContentList: List<TagModel>? = null
    val tagContentList: List<TagModel> get() = _tagContentList ?: ArrayList()

    /**
     * notDisplayDays stays 0 when the JSON does not supply it.
     */
    class Announce {
        val url: String = ""
        var notDisplayDays: Int = 0
            private set
    }

    var type: CelebType? = null
        private set
    var onDiscountFanship: Boolean = false
    var bannerAdEnabled: Boolean = false
        private set

    /**
     * Unknown or differently cased type strings are matched by the adapter below.
     */
    @JsonAdapter(CelebType.CelebTypeSerializer::class)
    enum class CelebType {
        GROUP,
        MEMBER,
        AGENCY,
        MEDIA;

        class CelebTypeSerializer : JsonDeserializer<Enum<CelebType>> {
            override fun deserialize(
                json: JsonElement,
                typeOfT: Type,
                context: JsonDeserializationContext
            ): Enum<CelebType> {
                for (it in CelebType.values()) {
                    if (it.name.equals(json.asString, true)) {
                        return it
                    }
                }
                // Unmatched values become MEMBER, the same default used by safeParsing.
                return CelebType.MEMBER
            }
        }

        companion object {
            @JvmStatic
            fun safeParsing(string: String?): CelebType {
                // Null or unknown input gives MEMBER.
                return EnumUtils.findInByNameIgnoreCaseOrDefault(values(), string, MEMBER)
            }
        }
    }
}
