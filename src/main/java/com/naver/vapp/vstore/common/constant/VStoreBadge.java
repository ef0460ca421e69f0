package com.naver.vapp.vstore.common.constant;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Each constant maps through JsonProperty to a badge string from VStore, so the JSON text must
 * match exactly, including case.
 */
public enum VStoreBadge {
    @JsonProperty(VStore.BADGE_NEW) NEW(VStore.BADGE_NEW),
    @JsonProperty(VStore.BADGE_VLIVE_PLUS) VLIVE_PLUS(VStore.BADGE_VLIVE_PLUS),
    @JsonProperty(VStore.BADGE_BONUS) BONUS(VStore.BADGE_BONUS),
    @JsonProperty(VStore.BADGE_CHPLUS) CHPLUS(VStore.BADGE_CHPLUS);

    String string;

    VStoreBadge(String string) {
        this.string = string;
    }
}
