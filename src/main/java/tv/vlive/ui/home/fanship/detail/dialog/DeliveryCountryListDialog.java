package tv.vlive.ui.home.fanship.detail.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VListDialog;
import com.naver.vapp.utils.DimenCalculator;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import tv.vlive.ui.home.delivery.address.CountryCode;

/**
 * Country picker wrapped in a Single. It succeeds with the tapped country, or fails with
 * CancelException when the dialog is cancelled.
 */
public class DeliveryCountryListDialog {

	/**
	 * Marks a user cancel rather than a failure. DeliveryFeeDialog uses it to skip the error
	 * toast.
	 */
	public static class CancelException extends Exception {}

	public static class CountryItemWrapper {
		public CountryCode country;
		public boolean selected;

		CountryItemWrapper(CountryCode country, boolean selected) {
			this.country = country;
			this.selected = selected;
		}
	}

	private Activity activity;
	private List<CountryCode> countries;
	private CountryCode selectedCountry;
	private VListDialog dialog;

	private SingleEmitter<CountryCode> emitter;

	public DeliveryCountryListDialog(Activity context, List<CountryCode> countries, CountryCode selectedCountry) {
		this.activity = context;
		this.countries = countries;
		this.selectedCountry = selectedCountry;
	}

	public Single<CountryCode> show() {
		return Single.create((SingleOnSubscribe<CountryCode>) emitter -> {
					// Kept so onItemSelected can complete the Single. Each new subscription
					// replaces it, so only the latest subscriber is completed.
					this.emitter = emitter;
					PresenterAdapter adapter = new PresenterAdapter();
					adapter.addPresenter(new BindingPresenter(CountryItemWrapper.class, R
									.layout.item_delivery_fee_dialog, this));
					List<CountryItemWrapper> items = new ArrayList<>();
					for (CountryCode country : countries) {
						// Compared by reference, so only the identical CountryCode instance from
						// the list is marked selected, not an equal copy.
						items.add(new CountryItemWrapper(country, country == selectedCountry));
					}
					adapter.addAll(items);

					RelativeLayout.LayoutParams params =
									new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
													DimenCalculator.dpToPxCached(375.0f));
					params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

					// indexOf uses equals and gives -1 when the selected country is absent; that
					// value is passed on as the scroll position.
					int selected = countries.indexOf(selectedCountry);
					dialog = new VListDialog.Builder(activity, adapter)
									.setPaddingTop(12.0f)
									.setPaddingBottom(12.0f)
									.setLayoutParams2(params)
									.setScrollPosition(selected)
									.setFullScreen(true)
									.setCanceledOnTouchOutside(true)
									.setCancelListener(dialog -> {
										// Cancelling both closes the dialog and fails the Single
										// with CancelException.
										dialog.dismiss();
										emitter.onError(new CancelException());
									})
									.setDismissListener(dialog -> this.dialog = null)
									.buildDialog();

					// Stretches the window to fill the screen both ways; skipped when there is no
					// window.
					Window window = dialog.getDialog().getWindow();
					if (window != null) {
						WindowManager.LayoutParams layoutParams = window.getAttributes();
						layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
						layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
						window.setAttributes(layoutParams);
					}
					dialog.show();
				}
		).subscribeOn(RxSchedulers.mainThreadScheduler()).observeOn(RxSchedulers.mainThreadScheduler());
	}

	@SuppressLint("CheckResult")
	public void onItemSelected(CountryItemWrapper item) {
		// Tapping the already-selected country does nothing. The dialog stays open and the Single
		// neither succeeds nor fails.
		if (item.selected) return;
		if (dialog != null) {
			// Dismissed before emitting, so the dialog is gone by the time the subscriber reacts.
			dialog.dismiss();
			dialog = null;
		}
		if (emitter != null) {
			emitter.onSuccess(item.country);
		}
	}

}
