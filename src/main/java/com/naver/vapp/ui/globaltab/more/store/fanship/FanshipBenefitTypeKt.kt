package com.naver.vapp.ui.globaltab.more.store.fanship

import com.naver.vapp.model.store.fanship.Trade

fun Trade.getBenefitTypes(): List<FanshipBenefitType> {
    val list = mutableListOf<FanshipBenefitType>()

    // Null or empty input gives an empty list; unknown names are skipped and duplicates kept once,
    // in first-seen order, e.g. "GOODS,X,GOODS" gives [GOODS].
    benefitTypeList?.split(",")?.let { array ->
        array.forEach {
            // Checked first because valueOf throws on a name with no matching constant.
            val isExist = FanshipBenefitType.values().any { type -> type.name == it }
            if (isExist && list.none { value -> value.name == it }) {
                list.add(FanshipBenefitType.valueOf(it))
            }
        }
    }

    return list
}

fun Trade.hasPreTicketing(): Boolean {
    return getBenefitTypes().any { it == FanshipBenefitType.PRESALETICKET }.takeIf { it == true } ?: false
}
