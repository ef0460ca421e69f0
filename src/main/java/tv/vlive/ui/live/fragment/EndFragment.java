package tv.vlive.ui.live.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.FragmentLiveEndBinding;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;

import java.text.NumberFormat;

import tv.vlive.ui.channelhome.ChannelHome;
import tv.vlive.ui.home.HomeActivity;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.live.LiveFragment;

/**
 * Screen shown after the broadcast ends, with a summary and a way back to the channel home.
 */
public class EndFragment extends LiveFragment {

  private FragmentLiveEndBinding binding;

  @Override @Nullable
  public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
    binding = FragmentLiveEndBinding.inflate(layoutInflater, viewGroup, false);

    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    if (liveContext == null) {
      return;
    }

    String likeString = NumberFormat.getInstance().format(liveContext.bytesSent.getValue());
    String viewString = NumberFormat.getInstance().format(liveContext.durationMillis.getValue());

    if (liveContext.channelPlusPublic.getValue()) {
      // Only the first occurrence of the number is styled. If the format text contains the same
      // digits earlier, the wrong span is bolded.
      SpannableString spannableString = new SpannableString(String.format(getString(R.string.live_end_guide_02), likeString));
      int start = spannableString.toString().indexOf(likeString);
      int end = likeString.length() + start;
      spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.RobotoMedium), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

      binding.descriptionText.setText(spannableString);
    } else {
      SpannableString spannableString = new SpannableString(String.format(getString(R.string.live_end_guide_01), likeString, viewString));

      int likeStart = spannableString.toString().indexOf(likeString);
      int likeEnd = likeString.length() + likeStart;
      spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.RobotoMedium), likeStart, likeEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

      // lastIndexOf is used so that when both numbers format to the same text, the second span
      // lands on the second occurrence.
      int viewStart = spannableString.toString().lastIndexOf(viewString);
      int viewEnd = viewString.length() + viewStart;
      spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.RobotoMedium), viewStart, viewEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

      binding.descriptionText.setText(spannableString);
    }

    binding.channelHomeButton.setText(R.string.live_end_go_channelhome);

    binding.channelHomeButton.setOnClickListener(v -> {
      BaseActivity activity = ActivityUtils.findActivity(HomeActivity.class);
      if (activity != null) {
        // The channel-plus channel is opened when it is public or the user has a service channel,
        // as long as its seq is positive; otherwise the regular channel is opened.
        if (liveContext.channelPlusPublic.getValue()
            && liveContext.channelPlusChannelSeq.getValue() > 0) {
          Screen.ChannelHome.pushWithBundle(activity, ChannelHome.createArguments(liveContext.channelPlusChannelSeq.getValue()));
        } else if (liveContext.channelPlusChannelSeq.getValue() > 0 && LoginManager.hasServiceChannel()) {
          Screen.ChannelHome.pushWithBundle(activity, ChannelHome.createArguments(liveContext.channelPlusChannelSeq.getValue()));
        } else {
          Screen.ChannelHome.pushWithBundle(activity, ChannelHome.createArguments(liveContext.channelSeq.getValue()));
        }
          // The live activity is only finished when a HomeActivity was found to push onto.
          liveContext.activity.finish();
      }
    });
  }
}
