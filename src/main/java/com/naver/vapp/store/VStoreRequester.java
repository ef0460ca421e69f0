package com.naver.vapp.store;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.iab.helper.IabHelper;
import com.naver.vapp.iab.model.Product;
import com.naver.vapp.iab.model.Purchase;
import com.naver.vapp.model.ModelManager;
import com.naver.vapp.model.v2.store.Coin;
import com.naver.vapp.model.v2.store.SubsReceipt;
import com.naver.vapp.model.v2.store.UserCoin;
import com.naver.vapp.model.v2.v.Empty;
import com.naver.vapp.ui.common.BaseActivity;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import tv.vlive.api.VApi;
import tv.vlive.api.exception.VStoreApiException;
import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;

public final class VStoreRequester {
	private static final int TIMEOUT_MS = 10000;

	private static final int CODE_PRODUCTS = 1;
	/**
	 * Each code is a separate bit so pendingFlags can track several requests in flight at once.
	 */
	private static final int CODE_INAPP_RESTORED = 1 << 1;

	private static final int CODE_PURCHASED = 1 << 2;
	private static final int CODE_USER_COIN = 1 << 3;
	private static final int CODE_COINS = 1 << 4;
	private static final int CODE_MESSAGE = 1 << 5;
	private static final int CODE_RESERVED = 1 << 6;
	private static final int CODE_CONSUMED = 1 << 7;
	private static final int CODE_SUBS = 1 << 8;
	private static final int CODE_ERROR = 1 << 9;

	private int pendingFlags = 0;

	private WeakReference<Activity> activityRef;

	private IabHelper iabHelper = null;

	private OnVStoreRequestListener listener = null;

	private final Object lock = new Object();
	// -1000 means no error so far
	private int lastError = -1000;

	private RxContent contentService;
	private List<Coin> coins = null;

	public VStoreRequester(Activity activity) {
		activityRef = new WeakReference<>(activity);
		iabHelper = IabHelper.create(activity, 0);
		contentService = ApiManager.from(activity.getApplicationContext()).getContentService();
	}

	private boolean isActivityGone() {
		return activityRef == null || activityRef.get() == null || activityRef.get().isFinishing();
	}

	public void setListener(OnVStoreRequestListener listener) {
		this.listener = listener;
	}

	public void startSetup() {
		if (iabHelper == null) {
			return;
		}
		iabHelper.dispose();
	}

	public void dispose() {
		if (iabHelper == null) {
			return;
		}
		iabHelper.flushPending();
	}

	public boolean isBusy() {
		// True while any request bit is still set in pendingFlags.
		return pendingFlags != 0;
	}

	@SuppressLint("CheckResult")
	public void querySubscriptions() {
		iabHelper.queryPurchases("subs", result -> {
			// The bit is cleared before dispatch so isBusy reads false inside the callback.
			pendingFlags &= ~CODE_SUBS;
			if (result.isSuccess()) {
				List<Purchase> purchases = result.getPurchases();
				if (purchases == null || purchases.size() < 1) {
					dispatch(CODE_SUBS, new ArrayList<Purchase>(), result, null);
					return;
				}

				int idx = 0;
				StringBuilder builder = new StringBuilder();
				builder.append("{\"purchases\": [");
				for (Purchase purchase : purchases) {
					if (idx++ > 0) {
						builder.append(",");
					}
					builder.append(purchase.getOriginalJson());
				}
				builder.append("]}");
				// Wraps each purchase's original JSON into one array, for example {"purchases":
				// [p1,p2]}.
				RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), builder.toString());
				contentService.postIabSync(ModelManager.INSTANCE.getCountryLanguageSettings().getLocaleString(), ModelManager.INSTANCE.getInitModel().getGcc(), body)
						.observeOn(RxSchedulers.mainThreadScheduler())
						.subscribeOn(RxSchedulers.backgroundScheduler())
						.subscribe((Consumer<VApi.StoreResponse<Empty>>) response -> {
						}, (Consumer<Throwable>) e -> {
						});
				// Dispatched at once; the outcome of the sync post is neither awaited nor
				// reported.
				dispatch(CODE_SUBS, purchases, result, null);
			} else {
				dispatch(CODE_ERROR, result.getResponseCode(), result, null);
			}
		});


		// Set after the query is started; a callback that runs synchronously would clear the bit
		// first, and it would then stay set.
		pendingFlags |= CODE_SUBS;
	}

	@SuppressLint("CheckResult")
	private void sendReceipt(Purchase purchase, Runnable done) {
		Coin selectedCoin = null;
		// Assumes coins was filled by loadCoinsAndSend; a purchase with no matching coin item
		// fails with -1008.
		for (Coin coin : coins) {
			if (coin.coinItemId.equals(purchase.getProductId())) {
				selectedCoin = coin;
				break;
			}
		}
		if (selectedCoin == null) {
			lastError = -1008;

			// Every exit path calls notifyAll so the waiting loop in consumeEach wakes without
			// running out the timeout.
			synchronized (lock) {
				lock.notifyAll();
			}
			if (done != null) {
				done.run();
			}
			return;
		}
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), purchase.getOriginalJson());
		contentService.iabCoinReceipt("y", selectedCoin.coinItemId, selectedCoin.currency, selectedCoin.price, selectedCoin.totalCoinAmount,
				ModelManager.INSTANCE.getCountryLanguageSettings().getLocaleString(), ModelManager.INSTANCE.getInitModel().getGcc(),
				body)
				.observeOn(RxSchedulers.mainThreadScheduler())
				.subscribeOn(RxSchedulers.backgroundScheduler())
				.map(new Function<VApi.StoreResponse<SubsReceipt>, String>() {
					@Override
					public String apply(VApi.StoreResponse<SubsReceipt> response) {
						return response.results.get(0).paymentNo;
					}
				})
				.subscribe(new Consumer<String>() {
					@Override
					public void accept(String s) {
						if (TextUtils.isEmpty(s)) {
							// no payment number: report it as an unknown market error
							lastError = Integer.MAX_VALUE;
							synchronized (lock) {
								lock.notifyAll();
							}
							if (done != null) {
								done.run();
							}
						} else {
							consume(purchase, done);
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable e) {
						int code = Integer.MAX_VALUE;
						if (e instanceof VStoreApiException) {
							code = ((VStoreApiException) e).getCode();
							// These two server codes still lead to consuming the purchase, the
							// same as a returned payment number.
							if (code == 6014 || code == 6034) {
								consume(purchase, done);
								return;
							}
						}
						lastError = code;
						synchronized (lock) {
							lock.notifyAll();
						}
						if (done != null) {
							done.run();
						}
					}
				});
	}

	public void queryInapp() {
		if (isActivityGone()) {
			return;
		}

		iabHelper.queryPurchases("inapp", result -> {
			if (result.isSuccess()) {
				List<Purchase> valids = new ArrayList<>();
				List<Purchase> purchases = result.getPurchases();
				for (Purchase purchase : purchases) {
					if (purchase.isValid()) {
						valids.add(purchase);
					}
				}
				if (valids.size() > 0) {
					consumeEach(valids);
				} else {
					pendingFlags &= ~CODE_INAPP_RESTORED;
					dispatch(CODE_INAPP_RESTORED, valids, result, null);
				}
			} else {
				pendingFlags &= ~CODE_INAPP_RESTORED;
				dispatch(CODE_ERROR, result.getResponseCode(), result, null);
			}
		});
		// Stays set while consumeEach runs and is cleared only when the restore finishes or the
		// dialog is dismissed.
		pendingFlags |= CODE_INAPP_RESTORED;
	}

	private void consumeEach(final List<Purchase> purchases) {
		// The first callback runs the restore; the second reports -1005 without sending anything.
		Dialog dialog = VDialogHelper.showCoinBuyFailDialog(activityRef.get(), () -> {
			// Send each purchase in turn and wait for its result; stop at the first error
			for (Purchase purchase : purchases) {
				// Waits for the outcome on lock; a purchase whose outcome does not come within
				// TIMEOUT_MS (10 s) with no error set counts as a success.
				loadCoinsAndSend(purchase, null);
				synchronized (lock) {
					try {
						lock.wait(TIMEOUT_MS);
					} catch (InterruptedException e) {
						e.printStackTrace();
						lastError = -1008;
					} finally {
						if (lastError != -1000) {
							break;
						}
					}
				}
			}

			pendingFlags &= ~CODE_INAPP_RESTORED;
			if (lastError != -1000) {
				dispatch(CODE_ERROR, lastError, null, null);
			} else {
				dispatch(CODE_INAPP_RESTORED, purchases, null, null);
			}

		}, () -> {
			pendingFlags &= ~CODE_INAPP_RESTORED;
			dispatch(CODE_ERROR, -1005, null, null);
		});

		if (activityRef.get() instanceof BaseActivity) {
			((BaseActivity) activityRef.get()).addDialog(dialog);
		}
	}

	@SuppressLint("CheckResult")
	private void loadCoinsAndSend(final Purchase purchase, final Runnable done) {
		// Clears the previous error so each purchase is judged on its own outcome.
		lastError = -1000;

		activityRef.get().runOnUiThread(() -> {
			// The coin list is fetched once per requester; later purchases reuse it and go
			// straight to sendReceipt.
			if (coins == null) {
				coins = new ArrayList<>();
			} else {
				sendReceipt(purchase, done);
				return;
			}
			Currency crrUserCurrency = Currency.getInstance(Locale.getDefault());
			contentService.iabCoin(crrUserCurrency.getCurrencyCode(),
					ModelManager.INSTANCE.getCountryLanguageSettings().getLocaleString(), ModelManager.INSTANCE.getInitModel().getGcc())
					.map(new Function<VApi.StoreResponse<Coin>, List<Coin>>() {
						@Override
						public List<Coin> apply(VApi.StoreResponse<Coin> coinStoreResponse) {
							return coinStoreResponse.results;
						}
					})
					.subscribeOn(RxSchedulers.backgroundScheduler())
					.observeOn(RxSchedulers.mainThreadScheduler()).subscribe(new Consumer<List<Coin>>() {
				@Override
				public void accept(List<Coin> response) {
					// Coins are added only after the fetch succeeds, so a failed fetch leaves an
					// empty list that later purchases still reuse.
					coins.addAll(response);
					sendReceipt(purchase, done);
				}
			}, new Consumer<Throwable>() {
				@Override
				public void accept(Throwable throwable) {
					int code = Integer.MAX_VALUE;
					if (throwable instanceof VStoreApiException) {
						VStoreApiException e = (VStoreApiException) throwable;
						code = e.getCode();
					}
					lastError = code;
					synchronized (lock) {
						lock.notifyAll();
					}
					if (done != null) {
						done.run();
					}
				}
			});
		});
	}

	private void consume(Purchase purchase, Runnable done) {
		iabHelper.consumeAsync(purchase, result -> {
			if (!result.isSuccess()) {
				// A failed consume records the helper response code so the waiting loop stops.
				lastError = result.getResponseCode();
			}

			synchronized (lock) {
				lock.notifyAll();

			}

			if (done != null) {
				done.run();
			}

		});
	}

	/**
	 * Does nothing once the activity is finishing or collected, or when no listener is set.
	 */
	private synchronized void dispatch(final int code, final Object origin, final Object result, final Object data) {
		if (isActivityGone() || listener == null) {
			return;
		}

		activityRef.get().runOnUiThread(() -> {
			try {
				switch (code) {
				case CODE_ERROR:
				// Unknown codes are reported as errors; origin must then be an Integer or the cast
				// fails.
				default:
					listener.onError((Integer) origin, result, data);
					return;
				case CODE_MESSAGE:
					listener.onMessage((String) origin);
					return;
				case CODE_PURCHASED:
					listener.onPurchased((Purchase) origin);
					return;
				case CODE_USER_COIN:
					listener.onUserCoinLoaded((UserCoin) origin);
					return;
				case CODE_INAPP_RESTORED:
					listener.onPurchasesRestored((List<Purchase>) origin);
					return;
				case CODE_SUBS:
					listener.onSubsPurchasesLoaded((List<Purchase>) origin);
					return;
				case CODE_COINS:
					listener.onCoinsLoaded((List<Coin>) origin);
					return;
				case CODE_PRODUCTS:
					listener.onProductsLoaded((List<Product>) origin);
					return;
				case CODE_CONSUMED:
					listener.onPurchaseConsumed((Purchase) origin);
					return;
				}
			} catch (ClassCastException e) {
				// falls through to the error callback below
			}
			// Reached only when a cast above failed; reports -1002.
			listener.onError(-1002, result, data);
		});
	}

}
