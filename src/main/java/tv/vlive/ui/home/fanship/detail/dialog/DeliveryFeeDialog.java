package tv.vlive.ui.home.fanship.detail.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.databinding.LayoutDeliveryFeeDialogBinding;
import com.naver.vapp.model.ModelManager;
import com.naver.vapp.model.v.Fanship;
import com.naver.vapp.model.v2.store.DeliveryFee;
import com.navercorp.vlive.uisupport.base.RxActivity;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Single;

import java.util.List;

import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.ui.home.delivery.address.CountryCode;

/**
 * Shows a product's delivery fee for one country. It starts from the country matching the init
 * model's gcc, and the user can pick another.
 */
public class DeliveryFeeDialog {

	private static class DeliveryFeeModel {
		List<CountryCode> countries;
		CountryCode country;
		DeliveryFee fee;
	}

	private DeliveryFeeModel model;
	private Fanship.Product product;
	private RxActivity activity;
	private MutableLiveData<Boolean> loading;
	private RxContent content;
	private LayoutDeliveryFeeDialogBinding binding;

	public DeliveryFeeDialog(Context context, MutableLiveData<Boolean> loading, Fanship.Product product) {
		this.activity = (RxActivity) context;
		this.loading = loading;
		this.product = product;
		model = new DeliveryFeeModel();
		content = ApiManager.from(context).getContentService();
	}

	/**
	 * Falls back to the first country when gcc is null or matches none (compared
	 * case-insensitively). The list must be non-empty, since get(0) throws on an empty list.
	 */
	private CountryCode findDefaultCountry() {
		String gcc = ModelManager.INSTANCE.getInitModel().getGcc();
		CountryCode defaultCountry = model.countries.get(0);
		if (gcc != null) {
			for (CountryCode country : model.countries) {
				if (gcc.equalsIgnoreCase(country.getCountryCode())) {
					defaultCountry = country;
					break;
				}
			}
		}
		return defaultCountry;
	}

	private void showFeeDialog() {
		// binding doubles as the "already shown" flag: once it is set, later calls only refresh
		// the open view.
		if (binding == null) {
			new VDialogBuilder(activity)
							.setTitle(R.string.delivery_cost_check)
							.setSubMessage(R.string.delivery_cost_guide)
							.setCustomView(createFeeView())
							.setPositiveButton2(R.string.ok, (d, w) -> d.dismiss())
							.setCancelable(true)
							.show();
		} else {
			// The dialog is already showing; only refresh its content.
			createFeeView();
		}
	}

	private View createFeeView() {
		// Inflated once and reused, so a refresh updates the view already placed in the dialog.
		if (binding == null) {
			binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
							R.layout.layout_delivery_fee_dialog, null, false);
		}
		// model.country and model.fee must both be set before this runs.
		binding.countryCodeText.setText(model.country.getCountryCode());
		binding.countryNameText.setText(model.country.getCountryName());
		binding.price.setText(model.fee.getPriceWithSymbol());
		binding.selectCountry.setOnClickListener(this::showCountryPicker);
		return binding.getRoot();
	}

	@SuppressLint("CheckResult")
	public void loadCountries() {
		// Set true here and cleared on both the success and the error path.
		loading.setValue(true);
		// Countries are stored before the fee fetch, because findDefaultCountry reads
		// model.countries.
		content.getCountries()
						.map(response -> response.result)
						.doOnNext(countries -> model.countries = countries)
						.flatMapSingle(countries -> fetchDeliveryFee(findDefaultCountry()))
						.subscribeOn(RxSchedulers.backgroundScheduler())
						.observeOn(RxSchedulers.mainThreadScheduler())
						.subscribe(feePair -> {
							loading.setValue(false);
							model.country = feePair.first;
							model.fee = feePair.second;
							showFeeDialog();
						}, e -> {
							Toast.makeText(activity, R.string.error_temporary, Toast.LENGTH_SHORT).show();
							loading.setValue(false);
						});
	}

	@SuppressLint("CheckResult")
	private void showCountryPicker(View view) {
		// Stays true while the picker is open. It clears once the fee for the chosen country
		// arrives, or when the picker fails or is cancelled.
		loading.setValue(true);
		new DeliveryCountryListDialog(activity, model.countries, model.country).show()
						.flatMap(country -> fetchDeliveryFee(country))
						.subscribe(feePair -> {
							loading.setValue(false);
							model.country = feePair.first;
							model.fee = feePair.second;
							showFeeDialog();
						}, e -> {
							loading.setValue(false);
							// A cancel is not shown as an error; it only clears loading.
							if (!(e instanceof DeliveryCountryListDialog.CancelException)) {
								Toast.makeText(activity, R.string.error_temporary, Toast.LENGTH_SHORT).show();
							}
						});
	}

	/**
	 * Valid only after a fee has loaded; model.country is null until then.
	 */
	public String getCountryName() {
		return model.country.getCountryName();
	}

	public String getCountryCode() {
		return model.country.getCountryCode();
	}

	/**
	 * The lambda pairs the response with the requested country, so callers set model.country and
	 * model.fee from a single value.
	 */
	private Single<Pair<CountryCode, DeliveryFee>> fetchDeliveryFee(CountryCode country) {
		return content.deliveryFee(product.ticket.ticketId, country.getCountryCode())
						.subscribeOn(RxSchedulers.backgroundScheduler())
						.observeOn(RxSchedulers.mainThreadScheduler())
						.map(response -> new Pair<>(country, response.result));
	}


}
