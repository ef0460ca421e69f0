package com.naver.vapp.model;

import com.naver.vapp.model.moshi.Fallback;

/*** VApp 에서 사용되는 배지 종류 */
@Fallback(ignoreCase = true, value = "NONE")
public enum Badge {
    Vliveplus, Sticker, ChannelPlus, Special, Event, New_Channel, V_Original, Light_Stick, Upcoming, Live, New, Vote, V_HeartBeat, V_Today, Membership, AD, NONE;

    /**
     * NONE and any constant without a case return an empty string. Names use spaces instead of
     * underscores, and ChannelPlus is reported as FANSHIP.
     */
    public String getBadgeNameForBA() {
        String badgeName = "";
        switch (this) {
            case Vliveplus:
                badgeName = "VLIVE+";
                break;
            case Sticker:
                badgeName = "STICKER";
                break;
            case ChannelPlus:
                badgeName = "FANSHIP";
                break;
            case Special:
                badgeName = "SPECIAL";
                break;
            case Event:
                badgeName = "EVENT";
                break;
            case New_Channel:
                badgeName = "NEW CHANNEL";
                break;
            case V_Original:
                badgeName = "V ORIGINAL";
                break;
            case Light_Stick:
                badgeName = "LIGHT STICK";
                break;
            case Upcoming:
                badgeName = "UPCOMING";
                break;
            case Live:
                badgeName = "LIVE";
                break;
            case New:
                badgeName = "NEW";
                break;
            case Vote:
                badgeName = "VOTE";
                break;
            case V_HeartBeat:
                badgeName = "V HEARTBEAT";
                break;
            case V_Today:
                badgeName = "V TODAY";
                break;
            case AD:
                badgeName = "AD";
                break;
            case Membership:
                badgeName = "MEMBERSHIP";
                break;
        }
        return badgeName;
    }

}
