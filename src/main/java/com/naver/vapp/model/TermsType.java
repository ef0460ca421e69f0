package com.naver.vapp.model;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.naver.vapp.model.moshi.Fallback;

import java.util.List;

@Fallback(ignoreCase = true, value = "UNKNOWN")
public enum TermsType {
    AGENCY,
    TICKET_AGENCY,
    UNKNOWN;

    /**
     * Empty or null input gives UNKNOWN, and so does any text that matches no constant, ignoring
     * case.
     */
    @JsonCreator
    public static TermsType safeParsing(String string) {
        if (TextUtils.isEmpty(string)) return UNKNOWN;
        for (TermsType type : values()) {
            if (type.toString().equalsIgnoreCase(string)) {
                return type;
            }
        }
        return UNKNOWN;
    }

    /**
     * Returns null for a null list, for UNKNOWN, or when no entry has the requested type.
     */
    public static TermsAgree getRepresentativeTermsAgree(TermsType type, List<TermsAgree> termsAgrees) {
        if (termsAgrees == null) return null;

        switch (type) {
            // The first entry of this type wins.
            case AGENCY:
                for (TermsAgree agree : termsAgrees) {
                    if (agree.getType() == type) {
                        return agree;
                    }
                }
                break;
            case TICKET_AGENCY:
                // Takes the first match, then replaces it with any later match that is not agreed.
                // For example, [agreed A, not agreed B, not agreed C] gives C, and if all are
                // agreed it gives A.
                TermsAgree parentAgree = null;
                for (TermsAgree agree : termsAgrees) {
                    if (parentAgree == null || !agree.isAgree()) {
                        if (agree.getType() == type) {
                            parentAgree = agree;
                        }
                    }
                }
                if (parentAgree != null) {
                    return parentAgree;
                }
                break;
            default:
                break;
        }

        return null;
    }
}
