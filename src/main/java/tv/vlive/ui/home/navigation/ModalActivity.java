package tv.vlive.ui.home.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.naver.vapp.R;
import com.naver.vapp.databinding.ActivityModalBinding;
import com.naver.vapp.ui.common.BaseActivity;
import com.navercorp.vlive.uisupport.utils.RxBus;

import com.naver.vapp.shared.V;
import tv.vlive.ui.home.ActivityResultEvent;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.overlay.LanguageFilterOverlay;

/**
 * Hosts one Screen above the current activity, in a single boat whose home is ModalFragment.
 */
public class ModalActivity extends BaseActivity {
	private static final String SCREEN_KEY = "SCREEN";
	private static final String SOFT_INPUT_MODE_KEY = "SOFT_INPUT_MODE";
	private static final String MODAL_KEY = "MODAL";

	public static void start(Context context, Screen screen, Bundle bundle) {
		final Intent intent = new Intent(context, ModalActivity.class);
		// The screen travels by ordinal, so reordering Screen entries changes what a pending
		// intent opens.
		intent.putExtra(SCREEN_KEY, screen.ordinal());
		if (bundle != null) {
			// Bundle entries sit beside SCREEN in the extras, and a bundle key "SCREEN" would
			// overwrite it.
			intent.putExtras(bundle);
		}
		context.startActivity(intent);

		// The slide-up transition applies only when started from an Activity.
		if (context instanceof Activity) {
			((Activity)context).overridePendingTransition(R.anim.slide_in_up, R.anim.hold);
		}
	}

	public static void startForResult(Context context, Screen screen, Bundle bundle, int requestCode) {
		final Intent intent = new Intent(context, ModalActivity.class);
		intent.putExtra(SCREEN_KEY, screen.ordinal());
		if (bundle != null) {
			intent.putExtras(bundle);
		}

		if (context instanceof Activity) {
			Activity activity = (Activity)context;
			activity.startActivityForResult(intent, requestCode);
			activity.overridePendingTransition(R.anim.slide_in_up, R.anim.hold);
		} else {
			// With a non-Activity context, debug builds throw and release builds start nothing.
			if (!V.Build.isRelease) {
				throw new RuntimeException("Context is not Activity");
			}
		}
	}

	//region SoftInputMode 처리를 위한 인터페이스
	// 개발자는 EditText가 포함 된 모달 스크린을 정의할 때, putSoftInputMode
	// static 함수를 이용해서 Bundle에 softInputMode를 저장해야 합니다.

	@Override
	public void finish() {
		super.finish();
		// Pairs with the slide-up entrance used by start.
		overridePendingTransition(R.anim.hold, R.anim.slide_out_down);
	}

	/**
	 * Put this in the Bundle passed to start or startForResult. onCreate reads it once, before the
	 * layout is set.
	 */
	public static void putSoftInputMode(Bundle bundle, int softInputMode) {
		bundle.putInt(SOFT_INPUT_MODE_KEY, softInputMode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		//posting the result to the Rx message bus
		RxBus.from(this).post(new ActivityResultEvent(requestCode, resultCode, data));
		// Bus listeners receive the result before the superclass dispatches it to fragments.
		super.onActivityResult(requestCode, resultCode, data);
	}

	//endregion

	/**
	 * Marks the arguments of a screen that is opened in this activity.
	 */
	public static void setModal(Bundle bundle) {
		bundle.putBoolean(MODAL_KEY, true);
	}

	public static void putAdjustResize(Bundle bundle) {
		putSoftInputMode(bundle, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	private ActivityModalBinding binding;

	private Screen screen;
	private Bundle arguments;

	@Override
	public void onBackPressed() {
		final FragmentManager fragmentManager = getSupportFragmentManager();
		if (fragmentManager.getBackStackEntryCount() > 0) {
			// The current fragment gets the first chance to consume back.
			final Fragment fragment = fragmentManager.findFragmentById(binding.contentFragment.getId());

			if (fragment instanceof HomeFragment
					&& ((HomeFragment) fragment).handleBackPress()) {
				return;
			}
		}
		// With one entry left, finish so the slide-down exit runs instead of popping that entry.
		if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
			finish();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A missing SCREEN extra opens the first Screen entry. An out-of-range ordinal throws.
		int screenIndex = getIntent().getIntExtra(SCREEN_KEY, 0);
		screen = Screen.values()[screenIndex];
		// These are the whole intent extras, including the SCREEN and SOFT_INPUT_MODE keys.
		arguments = getIntent().getExtras();

		if (arguments != null && arguments.containsKey(SOFT_INPUT_MODE_KEY)) {
			int softInputMode = arguments.getInt(SOFT_INPUT_MODE_KEY);
			// Applied before setContentView.
			getWindow().setSoftInputMode(softInputMode);
		}

		binding = DataBindingUtil.setContentView(this, R.layout.activity_modal);
		// Single boat at index 0. ModalFragment pushes the actual screen on its first resume.
		pier = new Pier.Builder(this, getSupportFragmentManager())
				.addBoat(0, binding.contentFragment, new ModalFragment())
				.buildAndSelect(0);

		LanguageFilterOverlay.showFilterOverlay(this, getSupportFragmentManager(), R.id.front_overlay);
		getSupportFragmentManager().addOnBackStackChangedListener(this);
	}

	@Override
	protected void onDestroy() {
		// Pairs with the listener added in onCreate.
		getSupportFragmentManager().removeOnBackStackChangedListener(this);
		super.onDestroy();
	}

	public Bundle getArguments() {
		return arguments;
	}

	public Screen getScreen() {
		return screen;
	}
}
