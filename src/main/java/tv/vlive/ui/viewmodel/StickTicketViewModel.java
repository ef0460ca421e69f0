package tv.vlive.ui.viewmodel;

import com.naver.support.zenrorex.UkeViewModel;
import com.naver.vapp.model.v2.store.Ticket;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.stick.StickFragment;

public class StickTicketViewModel extends UkeViewModel<Ticket> {

    /**
     * SimpleDateFormat is not thread-safe; each view model keeps its own instance, used on the
     * binding thread.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");

    public String getDescription() {
        return model().description;
    }

    public String getEndDateText() {
        try {
            // Parses and re-formats with the same pattern, which normalizes zero-padding; input
            // not matching the pattern yields an empty string.
            Date date = dateFormat.parse(model().data.endDate);
            return dateFormat.format(date);
        } catch (ParseException e) {
            return "";
        }
    }

    public String getImageUrl() {
        return model().imageUrl;
    }

    public String getStartDateText() {
        try {
            Date date = dateFormat.parse(model().data.startDate);
            return dateFormat.format(date);
        } catch (ParseException e) {
            return "";
        }
    }

    public String getTitle() {
        return model().title;
    }

    public boolean isDisabled() {
        return false;
    }

    public void openStick() {
        // stickSeq must be a decimal int string, or parseInt throws.
        Screen.Stick.pushWithBundle(
                context(), StickFragment.createArguments(Integer.parseInt(model().data.stickSeq)));
    }
}
