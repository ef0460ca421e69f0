package tv.vlive.ui.upload;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.naver.vapp.R;
import com.naver.vapp.databinding.ActivityUploadBinding;
import com.naver.vapp.model.v.common.AuthChannelWrapper;
import com.naver.vapp.ui.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen of the video upload flow, opened for the channels the user may upload to; the channel
 * list travels as an intent extra. Its layout holds the container of the upload steps.
 */
public class UploadActivity extends BaseActivity {
    public static final String EXTRA_CHANNELS = UploadActivity.class.getName() + ".channels";

    private ActivityUploadBinding binding;
    private ArrayList<AuthChannelWrapper> channels;

    public static void start(Activity activity, List<AuthChannelWrapper> channels) {
        Intent intent = new Intent(activity, UploadActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_CHANNELS,
                channels == null ? new ArrayList<>() : new ArrayList<>(channels));
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_upload);
        channels = getIntent().getParcelableArrayListExtra(EXTRA_CHANNELS);
        if (channels == null) {
            channels = new ArrayList<>();
        }
    }

    public List<AuthChannelWrapper> getChannels() {
        return channels;
    }
}
