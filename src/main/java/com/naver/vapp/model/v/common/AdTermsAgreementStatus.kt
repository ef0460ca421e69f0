package com.naver.vapp.model.v.common

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type

/**
 * Gson uses this adapter for every field of this type instead of its default enum handling.
 */
@JsonAdapter(AdTermsAgreementStatus.AdTermsAgreementStatusSerializer::class)
enum class AdTermsAgreementStatus {
    AGREE,
    NOT_AGREE,
    NONE;

    class AdTermsAgreementStatusSerializer: JsonDeserializer<Enum<AdTermsAgreementStatus>> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): Enum<AdTermsAgreementStatus> {
            // Matches the JSON string against constant names ignoring case, so "agree" yields
            // AGREE.
            for (it in AdTermsAgreementStatus.values()) {
                if (it.name.equals(json.asString, true)) {
                    return it
                }
            }
            // Any unknown text falls back to NONE instead of failing the whole parse.
            return AdTermsAgreementStatus.NONE
        }
    }
}
