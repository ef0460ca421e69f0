package com.naver.vapp.ui.globaltab.more.mylightstick;

import android.content.Intent;
import android.text.TextUtils;

import app.stick.util.StickUtils;
import app.analytics.tracking.GaTracker;

import com.naver.support.zenrorex.UkeViewModel;
import com.naver.vapp.R;
import com.naver.vapp.model.converter.TimeConverter;
import com.naver.vapp.model.store.main.Stick;
import com.naver.vapp.shared.util.TimeUtils;
import com.naver.vapp.ui.globaltab.more.mylightstick.ui.Stick3DViewActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Binds one stick item; every getter reads the Stick held by the model, so the model must be set
 * before binding.
 */
public class MyStickViewModel extends UkeViewModel<MyStickData> {

    public MyStickViewModel() {
    }

    public MyStickViewModel(MyStickData myStickData) {
        model(myStickData);
    }

    public void openStick3DView() {
        Intent intent = new Intent(context(), Stick3DViewActivity.class);
        intent.putExtra("product_id", model().getStick().productId);
        context().startActivity(intent);

        // Without a pipe the event is still sent, tagged with "Unknown" as its entry point.
        String entryPoint = pipe() != null ? pipe().get("entryPoint", String.class) : "Unknown";
        GaTracker.getEvent().clickStick3DView(entryPoint,
                model().getStick().productId,
                model().getStick().title);
    }

    public void onStickClick() {
        model().getListener().invoke(model().getStick().stickSeq);

        String entryPoint = pipe() != null ? pipe().get("entryPoint", String.class) : "Unknown";
        GaTracker.getEvent().clickStick(entryPoint,
                model().getStick().productId,
                model().getStick().title);
    }

    public String getImage() {
        return model().getStick().image;
    }

    public boolean isStick3DViewable() {
        return StickUtils.hasRight(model().getStick());
    }

    /**
     * Returns the first channel marked represent, or an empty string if none is marked.
     */
    public String getRepresentativeChannelName() {
        String ret = "";

        for (Stick.Channel channel : model().getStick().channels) {
            if (channel.represent) {
                ret = channel.name;
                break;
            }
        }

        return ret;
    }

    public String getVstoreName() {
        return model().getStick().vstoreName;
    }

    public String getTitle() {
        return model().getStick().title;
    }

    /**
     * Joins channel names with ", "; for channels A, B the result is "A, B". A null list gives an
     * empty string.
     */
    public String getChannelNames() {
        List<Stick.Channel> channels = model().getStick().channels;
        String ret = "";

        if (channels == null) {
            return "";
        }

        for (int i = 0; i < model().getStick().channels.size(); i++) {
            Stick.Channel channel = model().getStick().channels.get(i);

            if (i == 0) {
                ret = channel.name;
            } else {
                ret += ", " + channel.name;
            }
        }

        return ret;
    }

    /**
     * Joins infos with newlines; if that is empty, including when there are no infos, it falls
     * back to a string formatted with the title.
     */
    public String getAdditionalInfo() {
        String ret = "";

        for (int i = 0; i < model().getStick().additionalInfos.size(); i++) {
            String info = model().getStick().additionalInfos.get(i);

            if (i == 0) {
                ret = info;
            } else {
                ret += "\n" + info;
            }
        }

        if (TextUtils.isEmpty(ret)) {
            ret = String.format(context().getString(R.string.Zp), model().getStick().title);
        }

        return ret;
    }

    public String getStartDateText() {
        return TimeUtils.formatDate(context(), TimeConverter.Companion.parseStoreDate(model().getStick().right.useStartYmdt));
    }

    public String getExpireDateText() {
        return TimeUtils.formatDate(context(), TimeConverter.Companion.parseStoreDate(model().getStick().right.useExpireYmdt));
    }

    /**
     * True once the current time passes the expiry minus 12 hours; for an expiry at 20:00 that is
     * any moment after 08:00 the same day.
     */
    public boolean isExpiringSoon() {
        Calendar curCal = Calendar.getInstance();
        curCal.setTime(TimeConverter.Companion.parseStoreDate(model().getStick().right.useExpireYmdt));
        curCal.add(Calendar.HOUR, -12);
        Date expiringDate = curCal.getTime();

        return new Date(System.currentTimeMillis()).after(expiringDate);
    }
}
