package tv.vlive.ui.home.account;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.naver.vapp.R;
import com.naver.vapp.model.v.common.UserInfoModel;
import com.navercorp.vlive.uisupport.utils.RxBus;

/**
 * Wraps a UserInfoModel in an ObservableField so bound views can read it; every getter falls back
 * to a default while no model is set.
 */
public class ObservableUserInfoModel {
	private final ObservableField<UserInfoModel> userInfo = new ObservableField<>();
	private int count;
	private RxBus rxBus;
	private Context context;

	public ObservableUserInfoModel(Context context){
		this.rxBus = RxBus.get(context);
		this.context = context;
	}

	public void setUserInfo(UserInfoModel userInfoModel){
		userInfo.set(userInfoModel);
	}

	/**
	 * Falls back to the no_id string when there is no model or its nickname is null or empty.
	 */
	public String getDisplayNickname() {
		if(userInfo == null
			|| userInfo.get() == null
			|| TextUtils.isEmpty(userInfo.get().getNickname())) {
			return context.getString(R.string.no_id);

		} else {
			return userInfo.get().getNickname();
		}
	}

	/**
	 * Returns 0 when either the model or its activity info is missing.
	 */
	public long getPlayCount3() {
		if(userInfo.get() != null && userInfo.get().getActivityInfo() != null) {
			return Long.valueOf(userInfo.get().getActivityInfo().getPlayCount());
		} else {
			return 0;
		}
	}

	public String getProfileImg2() {
		if(userInfo.get() != null) {
			return userInfo.get().getProfileImg();
		} else {
			return null;
		}
	}

	public long getShareCount2() {
		if(userInfo.get() != null && userInfo.get().getActivityInfo() != null) {
			return Long.valueOf(userInfo.get().getActivityInfo().getShareCount());
		} else {
			return 0;
		}
	}

	public UserInfoModel getUserInfo(){
		return userInfo.get();
	}

	public long getVisitCount2() {
		if(userInfo.get() != null && userInfo.get().getActivityInfo() != null)  {
			return Long.valueOf(userInfo.get().getActivityInfo().getVisitCount());
		} else {
			return 0;
		}
	}

	public boolean getHasGiftCoin2(){
		if(userInfo.get() != null){
			return userInfo.get().getHasGiftCoin();
		} else{
			return false;
		}
	}

	/**
	 * Unregisters this instance from the RxBus obtained for the constructor's context.
	 */
	public void unregister() {
		com.naver.vapp.shared.util.RxBus.unregister(this);
	}

	public long getLikeCount3() {
		if(userInfo.get() != null && userInfo.get().getActivityInfo() != null) {
			return Long.valueOf(userInfo.get().getActivityInfo().getLikeCount());
		} else {
			return 0;
		}
	}

	/**
	 * Requires a model to be set; there is no null guard here, unlike the getters.
	 */
	public void setNickname2(String newNickname){
		userInfo.get().setNickname(newNickname);
	}

	public void setProfileImg2(String originImg){
		userInfo.get().setProfileImg(originImg);
	}
}
