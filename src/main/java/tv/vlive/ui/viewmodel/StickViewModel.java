package tv.vlive.ui.viewmodel;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.naver.support.zenrorex.UkeViewModel;
import com.naver.vapp.R;
import com.naver.vapp.utils.TimeUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.LightStickCounter;
import tv.vlive.model.Stick;
import tv.vlive.model.vstore.Tab;
import tv.vlive.ui.home.archive.ArchiveFragment;
import tv.vlive.ui.home.navigation.Screen;
import com.naver.vapp.ui.globaltab.more.mylightstick.ui.Stick3DViewActivity;
import tv.vlive.ui.home.stick.StickFragment;

public class StickViewModel extends UkeViewModel<Stick> {

    public void openArchive() {
        Bundle bundle = ArchiveFragment.createArguments(model().vstoreSeq, 0, Tab.Code.LIGHT_STICK);
        Screen.Archive.pushWithBundle(context(), bundle);
    }

    public void open3DView() {
        Intent intent = new Intent(context(), Stick3DViewActivity.class);
        intent.putExtra("product_id", model().productId);
        context().startActivity(intent);

        // "Unknown" is kept only when no pipe is attached.
        String entryPoint = "Unknown";
        if (pipe() != null) {
            entryPoint = pipe().get("entryPoint", String.class);
        }
        AnalyticsLogger.event().clickStick3DView(entryPoint, model().productId, model().title);
    }

    public void openStickDetail() {
        Screen.Stick.pushWithBundle(context(), StickFragment.createArguments(model().stickSeq));
        // Same entry point rule as open3DView.
        String entryPoint = "Unknown";
        if (pipe() != null) {
            entryPoint = pipe().get("entryPoint", String.class);
        }
        AnalyticsLogger.event().clickStick(entryPoint, model().productId, model().title);
    }

    public String getVstoreName() {
        return model().vstoreName;
    }

    public String getChannelNames() {
        List<Stick.Channel> channels = model().channels;
        // Null channels give an empty string; names A and B give "A, B"; an empty list also gives
        // "".
        if (channels == null) {
            return "";
        }
        String channelNames = "";

        for (int i = 0; i < model().channels.size(); i++) {
            Stick.Channel channel = model().channels.get(i);
            if (i == 0) {
                channelNames = channel.name;
            } else {
                channelNames = channelNames + ", " + channel.name;
            }
        }
        return channelNames;
    }

    public String getDescription() {
        String description = "";
        // Infos are joined with newlines; if the result is empty, the title-based lightstick_desc
        // text is used instead.
        for (int i = 0; i < model().additionalInfos.size(); i++) {
            String info = model().additionalInfos.get(i);
            if (i == 0) {
                description = info;
            } else {
                description = description + "\n" + info;
            }
        }
        if (TextUtils.isEmpty(description)) {
            description = String.format(context().getString(R.string.lightstick_desc), model().title);
        }
        return description;
    }

    public String getExpireDateText() {
        return TimeUtils.formatDateTimeForDisplay(model().right.useExpireYmdt);
    }

    public String getImageUrl() {
        return model().image;
    }

    public String getRepresentChannelName() {
        // The first channel marked represent wins; the result is "" when none is marked.
        for (Stick.Channel channel : model().channels) {
            if (channel.represent) {
                return channel.name;
            }
        }
        return "";
    }

    public String getStartDateText() {
        return TimeUtils.formatDateTimeForDisplay(model().right.useStartYmdt);
    }

    public String getTitle() {
        return model().title;
    }

    public boolean isExpiringSoon() {
        // True from 12 hours before expiry onward, including after expiry; e.g. an expiry at 20:00
        // makes it true from 08:00 the same day.
        Calendar cal = Calendar.getInstance();
        cal.setTime(model().right.useExpireYmdt);
        cal.add(Calendar.HOUR, -12);
        Date earlyDate = cal.getTime();

        Date now = new Date(System.currentTimeMillis());
        return now.after(earlyDate);
    }

    public boolean isUsable() {
        return LightStickCounter.isUsable(model());
    }

    /**
     * The no-arg form leaves the model unset; the Stick form binds it immediately.
     */
    public StickViewModel() {
        super();
    }

    public StickViewModel(Stick stick) {
        super();
        model(stick);
    }
}
