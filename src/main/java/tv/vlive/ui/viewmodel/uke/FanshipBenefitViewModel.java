package tv.vlive.ui.viewmodel.uke;

import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.naver.support.zenrorex.UkeViewModel;
import com.naver.vapp.R;

import tv.vlive.model.MyFanship;

/**
 * Maps each benefit type to an icon, a description and a title. The three switches list the same
 * types, and each has a default branch that yields id 0.
 */
public class FanshipBenefitViewModel extends UkeViewModel<MyFanship.FanshipBenefit> {

    public Drawable getIconDrawable() {
        @DrawableRes int iconRes;
        switch (model().benefitType) {
            case VLIVE_PLUS:
                iconRes = R.drawable.myfanship_video;
                break;
            case STICKER:
                iconRes = R.drawable.myfanship_sticker;
                break;
            case LIGHT_STICK:
                iconRes = R.drawable.myfanship_lightstick;
                break;
            case EVENT:
                iconRes = R.drawable.myfanship_offline_event;
                break;
            case TICKETING:
                iconRes = R.drawable.myfanship_ticket;
                break;
            case GOODS:
                iconRes = R.drawable.myfanship_goods;
                break;
            case CHANNEL:
                iconRes = R.drawable.myfanship_ch;
                break;
            case CONTENTS:
                iconRes = R.drawable.myfanship_contents;
                break;
            case CHAT:
                iconRes = R.drawable.myfanship_chat;
                break;
            case BOARD:
                iconRes = R.drawable.myfanship_fanboard;
                break;
            case AD_FREE:
                iconRes = R.drawable.myfanship_adfree;
                break;
            // Id 0 is not a valid drawable, so a new benefit type needs its own case here.
            default:
                iconRes = 0;
                break;
        }
        return ContextCompat.getDrawable(context(), iconRes);
    }

    public String getDesc() {
        @StringRes int descRes;
        switch (model().benefitType) {
            case VLIVE_PLUS:
                descRes = R.string.benefit_description_special_video;
                break;
            case STICKER:
                descRes = R.string.benefit_description_sticker;
                break;
            case LIGHT_STICK:
                descRes = R.string.benefit_description_lightstick;
                break;
            case EVENT:
                descRes = R.string.benefit_description_event;
                break;
            case TICKETING:
                descRes = R.string.benefit_description_presale_ticket;
                break;
            case GOODS:
                descRes = R.string.benefit_description_welcome_kit;
                break;
            case CHANNEL:
                // CHANNEL and CONTENTS descriptions use the benefit_title_*_description strings.
                descRes = R.string.benefit_title_channel_description;
                break;
            case CONTENTS:
                descRes = R.string.benefit_title_contents_description;
                break;
            case CHAT:
                descRes = R.string.benefit_description_chat;
                break;
            case BOARD:
                descRes = R.string.benefit_description_fan_board;
                break;
            case AD_FREE:
                descRes = R.string.benefit_description_no_ad;
                break;
            // Id 0 is not a valid string resource, so a new benefit type needs its own case here
            // as well.
            default:
                descRes = 0;
                break;
        }
        return context().getString(descRes);
    }

    public String getTitle() {
        @StringRes int titleRes;
        switch (model().benefitType) {
            case VLIVE_PLUS:
                titleRes = R.string.benefit_title_special_video;
                break;
            case STICKER:
                titleRes = R.string.benefit_title_sticker;
                break;
            case LIGHT_STICK:
                titleRes = R.string.benefit_title_lightstick;
                break;
            case EVENT:
                titleRes = R.string.benefit_title_event;
                break;
            case TICKETING:
                // TICKETING and GOODS titles reuse the myfanship_ strings also shown as category
                // titles.
                titleRes = R.string.myfanship_presale_tickets;
                break;
            case GOODS:
                titleRes = R.string.myfanship_welcome_kit;
                break;
            case CHANNEL:
                titleRes = R.string.benefit_title_channel;
                break;
            case CONTENTS:
                titleRes = R.string.benefit_title_contents;
                break;
            case CHAT:
                titleRes = R.string.benefit_title_chat;
                break;
            case BOARD:
                titleRes = R.string.benefit_title_fan_board;
                break;
            case AD_FREE:
                titleRes = R.string.benefit_title_no_ad;
                break;
            // Same rule as the other switches: an unlisted type gets id 0.
            default:
                titleRes = 0;
                break;
        }
        return context().getString(titleRes);
    }

}
