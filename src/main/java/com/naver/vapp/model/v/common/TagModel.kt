package com.naver.vapp.model.v.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import tv.vlive.util.gson.ColorSerializer

class TagModel() : Parcelable {

    var tagName: String = ""
        get() = field


    @SerializedName("relatedTagList")
    private var _relatedTagList: MutableList<TagModel>? = null

    /**
     * Falls back to an empty list when the JSON omitted the field, so callers never see null.
     */
    val relatedTagList: List<TagModel>
        get() = _relatedTagList ?: mutableListOf()

    var tagType: Type = Type.UNDEFINED
        get() = field

    var tagSeq: Int = 0
        get() = field

    @JsonAdapter(value = ColorSerializer::class)
    var backgroundColor: Int = 0
        get() = field

    var videoCount: Int = 0
        private set

    @SerializedName("videoList")
    private var _videoList: MutableList<VideoModel>? = null

    val videoList: List<VideoModel>
        get() = _videoList ?: mutableListOf()

    var channelCount: Int = 0
        get() = field

    @SerializedName("channelList")
    private var _channelList: MutableList<ChannelModel>? = null

    val channelList: List<ChannelModel>
        get() = _channelList ?: mutableListOf()


    /**
     * Fields are read in exactly the order writeToParcel writes them; reordering either side alone
     * misreads every later field.
     */
    constructor(parcel: Parcel) : this() {
        tagSeq = parcel.readInt()
        tagName = parcel.readString()!!
        // Stores the enum by name, so renaming a Type constant breaks parcels written before the
        // rename; valueOf throws on an unknown name.
        tagType = TagModel.Type.valueOf(parcel.readString()!!)
        backgroundColor = parcel.readInt()
        videoCount = parcel.readInt()
        // A fresh list is created so that an empty parcelled list still yields a non-null backing
        // list.
        _videoList = mutableListOf()
        parcel.readList(_videoList!!, VideoModel::class.java.classLoader)
        channelCount = parcel.readInt()
        _channelList = mutableListOf()
        parcel.readList(_channelList!!, ChannelModel::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(tagSeq)
        parcel.writeString(tagName)
        parcel.writeString(tagType.name)
        parcel.writeInt(backgroundColor)
        parcel.writeInt(videoCount)
        // Writes the non-null getter view, so a missing list is sent as empty.
        parcel.writeList(videoList)
        parcel.writeInt(channelCount)
        parcel.writeList(channelList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only scalar fields are compared; related tags, video and channel lists are ignored, so
     * hashCode must cover the same six fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TagModel) return false

        if (videoCount != other.videoCount) return false
        if (tagSeq != other.tagSeq) return false
        if (tagName != other.tagName) return false
        if (tagType != other.tagType) return false
        if (backgroundColor != other.backgroundColor) return false
        if (channelCount != other.channelCount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = videoCount
        result = 31 * result + tagSeq
        result = 31 * result + tagName.hashCode()
        result = 31 * result + tagType.hashCode()
        result = 31 * result + backgroundColor
        result = 31 * result + channelCount
        return result
    }

    /**
     * Unknown or differently-cased names from JSON become UNDEFINED instead of failing
     * deserialization.
     */
    @JsonAdapter(Type.TagTypeSerializer::class)
    enum class Type {
        FIXED, TREND, RECOMMENDED, RELATED, GROUND_FIXED, UNDEFINED;

        companion object {
            @JvmStatic
            fun safeParse(value: String): Type {
                // Case-insensitive, e.g. "trend" gives TREND; anything unmatched gives UNDEFINED.
                return Type.values().find { it.name.equals(value, true) } ?: Type.UNDEFINED
            }
        }

        class TagTypeSerializer : JsonDeserializer<Enum<Type>> {
            override fun deserialize(json: JsonElement, typeOfT: java.lang.reflect.Type, context: JsonDeserializationContext): Enum<Type> {
                return Type.values().firstOrNull { it.name.equals(json.asString, true) } ?: Type.UNDEFINED
            }
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagModel> = object : Parcelable.Creator<TagModel> {
            override fun createFromParcel(parcel: Parcel): TagModel {
                return TagModel(parcel)
            }

            override fun newArray(size: Int): Array<TagModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
