package tv.vlive.ui.viewmodel;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.support.presenteradapter.ViewModelConfig;
import com.naver.vapp.R;

import tv.vlive.ui.model.ChemiDescription;

/**
 * Only the NotAvailable and NoData statuses produce text. Every other status gets an empty string.
 * The NotAvailable format string takes the channel name as its only argument.
 */
@ViewModelConfig(
    layoutResId = R.layout.view_chemi_description,
    modelClass = ChemiDescription.class
)
public class ChemiDescriptionViewModel extends ViewModel<ChemiDescription> {
    public String getDescription() {
        String text = "";
        switch (model.status) {
            case NotAvailable:
                final String channelName = model.channel.getName();
                text = String.format(getString(R.string.chemibeat_nofollower_channel_description), channelName);
                break;
            case NoData:
                text = getString(R.string.chemibeat_start_description);
                break;
        }
        return text;
    }
}
