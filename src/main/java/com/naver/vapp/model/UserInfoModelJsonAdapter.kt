package com.naver.vapp.model

import com.naver.vapp.model.myfanship.welcomekit.AddressCountryCode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GENERATED CODE - DO NOT MODIFY BY HAND
 */
class UserInfoModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserInfoModel>() {
  /**
   * The index of each name here is the selectName result matched in fromJson, so the order must
   * stay aligned with the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userSeq", "userCode", "id",
      "nickname", "profileImg", "hasGiftCoin", "country", "snsType", "activityInfo", "paidTerms",
      "adTerms", "adTermsAgreeTime", "vTerms", "emailAuthPopupTarget", "inAuthChannel",
      "userChannelRoles", "push", "personal", "influencer")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "userSeq")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userCode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "profileImg")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "hasGiftCoin")

  private val nullableAddressCountryCodeAdapter: JsonAdapter<AddressCountryCode?> =
      moshi.adapter(AddressCountryCode::class.java, emptySet(), "country")

  private val nullableActivityInfoAdapter: JsonAdapter<ActivityInfo?> =
      moshi.adapter(ActivityInfo::class.java, emptySet(), "activityInfo")

  private val adTermsAgreementStatusAdapter: JsonAdapter<AdTermsAgreementStatus> =
      moshi.adapter(AdTermsAgreementStatus::class.java, emptySet(), "adTerms")

  private val nullableListOfAuthChannelAdapter: JsonAdapter<List<AuthChannel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AuthChannel::class.java),
      emptySet(), "inAuthChannel")

  private val nullablePushSettingInfoModelAdapter: JsonAdapter<PushSettingInfoModel?> =
      moshi.adapter(PushSettingInfoModel::class.java, emptySet(), "push")

  private val nullablePersonalInfoModelAdapter: JsonAdapter<PersonalInfoModel?> =
      moshi.adapter(PersonalInfoModel::class.java, emptySet(), "personal")

  private val nullableInfluencerAdapter: JsonAdapter<Influencer?> =
      moshi.adapter(Influencer::class.java, emptySet(), "influencer")

  @Volatile
  private var constructorRef: Constructor<UserInfoModel>? = null

  override fun toString(): String {
    return buildString(35) {
        append("GeneratedJsonAdapter(").append("UserInfoModel").append(')') }
  }

  override fun fromJson(reader: JsonReader): UserInfoModel {
    var userSeq: Int? = null
    var userCode: String? = null
    var id: String? = null
    var nickname: String? = null
    var profileImg: String? = null
    // These false values are only placeholders for the boxed arguments. While the key is absent
    // the mask bit stays set, so the constructor applies the Kotlin default instead.
    var hasGiftCoin: Boolean? = false
    var country: AddressCountryCode? = null
    var snsType: String? = null
    var activityInfo: ActivityInfo? = null
    var paidTerms: Boolean? = false
    var adTerms: AdTermsAgreementStatus? = null
    var adTermsAgreeTime: String? = null
    var vTerms: Boolean? = false
    var emailAuthPopupTarget: Boolean? = false
    var inAuthChannel: List<AuthChannel>? = null
    var userChannelRoles: List<AuthChannel>? = null
    var push: PushSettingInfoModel? = null
    var personal: PersonalInfoModel? = null
    var influencer: Influencer? = null
    // Each bit of mask0 stands for one constructor parameter, bit n for parameter n; a set bit
    // tells the synthetic constructor to use that parameter's Kotlin default. Starting at -1 marks
    // every parameter as defaulted until its key is read.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // userSeq, userCode and id clear no mask bit because they have no default; if any of
            // them is absent, the newInstance call below throws missingProperty.
            userSeq = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userSeq", "userSeq",
                reader)
        }
        1 -> {
            userCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userCode",
                "userCode", reader)
        }
        2 -> {
            id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        3 -> {
            nickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickname",
                "nickname", reader)
            // Clearing bit 3 (0x8) makes the constructor keep the parsed nickname instead of its
            // default. Each later case clears the bit for its own parameter index, e.g. country is
            // parameter 6, so 0xffffffbf clears 0x40.
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
            profileImg = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
            hasGiftCoin = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasGiftCoin",
                "hasGiftCoin", reader)
            mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
            country = nullableAddressCountryCodeAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
            snsType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("snsType",
                "snsType", reader)
            mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
            activityInfo = nullableActivityInfoAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
            paidTerms = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paidTerms",
                "paidTerms", reader)
            mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
            adTerms = adTermsAgreementStatusAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("adTerms", "adTerms", reader)
            mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
            adTermsAgreeTime = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("_adTermsAgreeTime", "adTermsAgreeTime", reader)
            mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
            vTerms = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vTerms", "vTerms",
                reader)
            mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
            emailAuthPopupTarget = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("emailAuthPopupTarget", "emailAuthPopupTarget", reader)
            mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
            inAuthChannel = nullableListOfAuthChannelAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
            userChannelRoles = nullableListOfAuthChannelAdapter.fromJson(reader)
            mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
            push = nullablePushSettingInfoModelAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
            personal = nullablePersonalInfoModelAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
            influencer = nullableInfluencerAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffbffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The reflective lookup is cached in a volatile field. If two threads race, each may resolve
    // the constructor, but both store an equal value, so the race is harmless.
    val constructorRef: Constructor<UserInfoModel> = this.constructorRef ?:
        UserInfoModel::class.java.getDeclaredConstructor(
        Int::class.javaPrimitiveType,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        Boolean::class.javaPrimitiveType,
        AddressCountryCode::class.java,
        String::class.java,
        ActivityInfo::class.java,
        Boolean::class.javaPrimitiveType,
        AdTermsAgreementStatus::class.java,
        String::class.java,
        Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType,
        List::class.java,
        List::class.java,
        PushSettingInfoModel::class.java,
        PersonalInfoModel::class.java,
        Influencer::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Arguments must follow the declared constructor's parameter order exactly, since mask bit n
    // is matched to position n.
    return constructorRef.newInstance(
        userSeq ?: throw Util.missingProperty("userSeq", "userSeq", reader),
        userCode ?: throw Util.missingProperty("userCode", "userCode", reader),
        id ?: throw Util.missingProperty("id", "id", reader),
        nickname,
        profileImg,
        hasGiftCoin,
        country,
        snsType,
        activityInfo,
        paidTerms,
        adTerms,
        adTermsAgreeTime,
        vTerms,
        emailAuthPopupTarget,
        inAuthChannel,
        userChannelRoles,
        push,
        personal,
        influencer,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserInfoModel?) {
    // This adapter does not accept a null root. Callers wanting null output must wrap it with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userSeq")
    intAdapter.toJson(writer, value_.userSeq)
    writer.name("userCode")
    stringAdapter.toJson(writer, value_.userCode)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("nickname")
    stringAdapter.toJson(writer, value_.nickname)
    writer.name("profileImg")
    nullableStringAdapter.toJson(writer, value_.profileImg)
    writer.name("hasGiftCoin")
    booleanAdapter.toJson(writer, value_.hasGiftCoin)
    writer.name("country")
    nullableAddressCountryCodeAdapter.toJson(writer, value_.country)
    writer.name("snsType")
    stringAdapter.toJson(writer, value_.snsType)
    writer.name("activityInfo")
    nullableActivityInfoAdapter.toJson(writer, value_.activityInfo)
    writer.name("paidTerms")
    booleanAdapter.toJson(writer, value_.paidTerms)
    writer.name("adTerms")
    adTermsAgreementStatusAdapter.toJson(writer, value_.adTerms)
    writer.name("adTermsAgreeTime")
    // The backing field is written under the public JSON key, which keeps round-trips symmetric
    // with fromJson.
    stringAdapter.toJson(writer, value_._adTermsAgreeTime)
    writer.name("vTerms")
    booleanAdapter.toJson(writer, value_.vTerms)
    writer.name("emailAuthPopupTarget")
    booleanAdapter.toJson(writer, value_.emailAuthPopupTarget)
    writer.name("inAuthChannel")
    nullableListOfAuthChannelAdapter.toJson(writer, value_.inAuthChannel)
    writer.name("userChannelRoles")
    nullableListOfAuthChannelAdapter.toJson(writer, value_.userChannelRoles)
    writer.name("push")
    nullablePushSettingInfoModelAdapter.toJson(writer, value_.push)
    writer.name("personal")
    nullablePersonalInfoModelAdapter.toJson(writer, value_.personal)
    writer.name("influencer")
    nullableInfluencerAdapter.toJson(writer, value_.influencer)
    writer.endObject()
  }
}
