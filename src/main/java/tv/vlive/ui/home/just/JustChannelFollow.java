package tv.vlive.ui.home.just;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableField;

import com.naver.support.zenrorex.UkeBindingPresenter;
import com.naver.support.zenrorex.UkeConditionFactory;
import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.ChannelModelKt;

import tv.vlive.ui.home.bo.ChannelBO;

/**
 * Row model for the just_channel_follow layout. The follow text arrives asynchronously through
 * followText, while the other values are read on each call.
 */
public class JustChannelFollow {
	public final Context context;
	public final ChannelModel channelModel;
	public final ObservableField<String> followText;

	public JustChannelFollow(Context context, ChannelModel channelModel) {
		this.context = context;
		this.channelModel = channelModel;
		this.followText = new ObservableField<>();
		loadFollowState();
	}

	public static JustChannelFollow create(Context context, ChannelModel channelModel) {
		return new JustChannelFollow(context, channelModel);
	}

	public static UkeBindingPresenter createPresenter() {
		return new UkeBindingPresenter(UkeConditionFactory.forClass(JustChannelFollow.class), R.layout.just_channel_follow);
	}

	@SuppressLint("CheckResult")
	private void loadFollowState() {
		ChannelBO.loadFollowText(context, channelModel)
				.subscribe(followText::set);
	}

	public String getFollowLabel() {
		return ChannelBO.getFollowLabel(context, channelModel);
	}

	public int getPlusVisibility() {
		// The plus view shows only for channels that are not channel-plus.
		return ChannelModelKt.isChannelPlus(channelModel) ? View.GONE : View.VISIBLE;
	}

	public int getFollowVisibility() {
		// The follow control is hidden on the logged-in user's own channel.
		return LoginManager.isMyChannel(channelModel.getChannelSeq()) ? View.GONE : View.VISIBLE;
	}

	public void toggleFollow() {
		ChannelBO.toggleFollow(context, channelModel);
	}

	public String getChannelName() {
		return channelModel.getName();
	}
}
