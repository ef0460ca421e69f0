package tv.vlive.ui.home.essential;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.databinding.FragmentEssentialParentBinding;
import com.naver.vapp.model.v2.auth.UserAuthResult;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import tv.vlive.api.exception.VStoreApiException;
import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.application.EssentialManager;
import tv.vlive.feature.playback.AntiSingletonCompat;
import tv.vlive.feature.successivejob.CancelEvent;
import tv.vlive.feature.successivejob.CompleteEvent;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.ModalActivity;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.web.WebViewFragment;

/**
 * ParentFragment View 매니저
 */
public class EssentialParentFragment extends HomeFragment {

	private FragmentEssentialParentBinding binding;
	private RxContent contentService;
	private boolean closeInSuccessiveJob;
	private boolean loading = false;

	private boolean authorized = false;
	private boolean authPending = false;

	public enum Period {
		ThreeMonths(3),
		SixMonths(6),
		OneYear(12),
		ThreeYears(36),
		Unknown(0);
		public final int months;

		Period(int months) {
			this.months = months;
		}
	}

	// 현재까지 들어온 인증상태 확인 하기
	private void checkAuthentication() {
		String locale = AntiSingletonCompat.getPlaybackLocale(getActivity());
		disposeOnDestroy(Observable.just(0)
				.doOnNext(x -> setLoading(true))
				.flatMap(x -> {
					return contentService.authUsers("Y", locale)
							.subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.takeUntil(lifecycle().destroyEvents());
				})
				.doOnNext(r -> setLoading(false))
				.subscribe(r -> {
					if (null != r.results && r.results.size() > 0) {
						authorized = r.results.get(0).authStatus == UserAuthResult.AuthStatus.OK;
						refreshViews();
					}
				}, e -> {
					setLoading(false);
				}));
	}

	public void refreshViews() {
		if (EssentialManager.getPeriod(getActivity()) == Period.Unknown) {
			binding.verifyTextView.setAlpha(0.5f);
			binding.verifyArrowImageView.setAlpha(0.5f);
			binding.periodCheckLayout.setVisibility(View.GONE);
		} else {
			binding.verifyTextView.setAlpha(1.0f);
			binding.verifyArrowImageView.setAlpha(1.0f);
			binding.periodCheckLayout.setVisibility(View.VISIBLE);
		}

		binding.verifyCheckLayout.setVisibility(authorized ? View.VISIBLE : View.GONE);
		binding.verifyLayout.setVisibility(authorized ? View.GONE : View.VISIBLE);
		// The complete button is enabled only while authorized is true, so completeAndFinish can
		// only be reached by the button after a successful auth check.
		binding.continueTextView.setEnabled(authorized);
		binding.continueTextView.setTextColor(Color.parseColor(authorized ? "#222222" : "#6646465a"));
		binding.continueTextView.setBackgroundColor(Color.parseColor(authorized ? "#54f7ff" : "#20000000"));

	}

	/**
	 * Sends CompleteEvent only when the fragment was opened with the successive-job flag; the
	 * activity result is RESULT_OK either way.
	 */
	public void completeAndFinish() {
		Activity activity = getActivity();
		if (activity == null) {
			return;
		}
		if (closeInSuccessiveJob) {
			RxBus.get(VApplication.getAppContext()).send(new CompleteEvent(activity));
		}
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

	/**
	 * Pushes the period picker onto the child back stack so handleBackPress pops it before this
	 * screen itself goes back.
	 */
	public void showPeriodFragment() {
		try {
			getChildFragmentManager().beginTransaction()
					.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
					.replace(binding.childContainer.getId(), new EssentialParentPeriodFragment())
					.addToBackStack(null)
					.commit();
		} catch (Exception e) {
			LogManager.error("FragmentTransactionError", "EssentialParentFragment.period", e);
		}
	}

	/**
	 * With no period chosen, only a dialog is shown; otherwise the chosen months are sent in the
	 * request body, e.g. ThreeYears sends "authPeriodMonths" : 36.
	 */
	public void requestParentAuth() {
		if(EssentialManager.getPeriod(getActivity()) == Period.Unknown) {
			new VDialogBuilder(getActivity())
					.setMessage(R.string.guardian_certification_inactive)
					.setPositiveButton2(R.string.ok, (di, which) -> {
						di.dismiss();
					})
					.setOnCancelListener(DialogInterface::dismiss)
					.show();
		} else {
			String data = "{\"returnUrl\" : \"http%3A%2F%2Fvideoapp.example%2F__close__\"" +
					", \"platformType\" : \"ANDROID\"" +
					", \"authPeriodMonths\" : " + EssentialManager.getPeriod(getActivity()).months +
					"}";

			RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
			String locale = AntiSingletonCompat.getPlaybackLocale(getActivity());
			// Starting from the loading flag and filtering on it drops a second tap while a
			// request is in flight.
			disposeOnDestroy(Observable.just(loading)
					.filter(l -> !l)
					.doOnNext(x -> setLoading(true))
					.flatMap(x -> {
						return contentService.authUsersParent("Y", locale, body)
								.subscribeOn(Schedulers.io())
								.observeOn(AndroidSchedulers.mainThread())
								.takeUntil(lifecycle().destroyEvents());
					})
					.doOnNext(r -> setLoading(false))
					.subscribe(r -> {
						if (null != r.results && r.results.size() > 0) {
							Bundle args = WebViewFragment.createArgs(r.results.get(0).authUrl, null, null, false);
							Screen.WebView.pushWithBundle(getActivity(), args);
							// authPending makes the next return to visibility re-check the auth
							// status after the web page closes.
							authPending = true;
						} else {
							// An empty result is thrown into the error handler, so it shows the
							// same temporary error dialog as a failed request.
							throw new VStoreApiException(Integer.MAX_VALUE, "");
						}
					}, e -> {
						VDialogHelper.showTemporaryErrorNoFinishDialog(getActivity());
						setLoading(false);
					}));
		}
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
		// The flag is cleared after the check starts, so each web visit triggers at most one
		// re-check.
		if (authPending && visible) {
			checkAuthentication();
			authPending = false;
		}
	}

	/**
	 * Also disables the root view, which keeps input off the screen while a request runs.
	 */
	public void setLoading(boolean loading) {
		this.loading = loading;
		binding.loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
		binding.getRoot().setEnabled(!loading);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		contentService = ApiManager.from(getActivity()).getContentService();

		binding = FragmentEssentialParentBinding.inflate(inflater, container, false);
		// The binding's variable is the new version's view model; the clicks the old layout bound to
		// this fragment are set here, after the binding's own first pass.
		binding.executePendingBindings();
		binding.backImageView.setOnClickListener(v -> onBackClick());
		binding.closeImageView.setOnClickListener(v -> cancelAndFinish());
		binding.selectLayout.setOnClickListener(v -> showPeriodFragment());
		binding.verifyLayout.setOnClickListener(v -> requestParentAuth());
		binding.continueTextView.setOnClickListener(v -> completeAndFinish());

		Bundle args = getArguments();
		if (args != null) {
			closeInSuccessiveJob = args.getBoolean("job.close_in_successive_job_activity", false);
		}

		// A close button replaces back only when this is the single back stack entry inside a
		// ModalActivity.
		if (getActivity() instanceof ModalActivity && getFragmentManager() != null &&
				getFragmentManager().getBackStackEntryCount() == 1) {
			binding.backImageView.setVisibility(View.GONE);
			binding.closeImageView.setVisibility(View.VISIBLE);
		} else {
			binding.backImageView.setVisibility(View.VISIBLE);
			binding.closeImageView.setVisibility(View.GONE);
		}

		return binding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		refreshViews();
	}

	/**
	 * Child pages are popped first; CancelEvent is sent only when there is no child page left, and
	 * returning false lets the host continue with its own back handling.
	 */
	@Override
	public boolean handleBackPress() {
		if (getChildFragmentManager().getBackStackEntryCount() > 0) {
			getChildFragmentManager().popBackStack();
			return true;
		}
		RxBus.get(VApplication.getAppContext()).send(new CancelEvent());
		return false;
	}

	public void onBackClick() {
		Screen.onBackPressed(getActivity());
	}

	/**
	 * Unlike completeAndFinish, this leaves through Screen.onBackPressed instead of finishing the
	 * activity directly.
	 */
	public void cancelAndFinish() {
		Activity activity = getActivity();
		if (activity == null) {
			return;
		}
		RxBus.get(VApplication.getAppContext()).send(new CancelEvent());
		activity.setResult(Activity.RESULT_CANCELED);
		Screen.onBackPressed(getActivity());
	}
}
