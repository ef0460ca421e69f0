package com.naver.vapp.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.base.util.SecurityUtils;
import com.naver.vapp.coin.ProductContentListener;
import com.naver.vapp.coin.PurchaseHelper;
import com.naver.vapp.dialog.DialogHelper;
import com.naver.vapp.downloader.DownloadUtil;
import com.naver.vapp.downloader.VDownloadManager;
import com.naver.vapp.downloader.model.DownloadItemModel;
import com.naver.vapp.model.ModelResult;
import com.naver.vapp.model.api.ProductApi;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModel.StoreProductType;
import com.naver.vapp.model.v2.StoreResponse;
import com.naver.vapp.model.v2.StoreResponseListener;
import com.naver.vapp.model.v2.store.AdditionProduct;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.model.v2.store.ProductPricePolicy;
import com.naver.vapp.model.v2.store.Purchase;
import com.naver.vapp.model.v2.store.Ticket;
import com.naver.vapp.shared.analytics.google.CustomDimension;
import com.naver.vapp.shared.analytics.google.GAClientManager;
import com.naver.vapp.store.CoinManager;
import com.naver.vapp.store.OnCoinChangeListener;
import com.naver.vapp.ui.common.store.ProductContentView;
import com.naver.vapp.utils.DeviceInfoUtil;
import com.naver.vapp.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import tv.vlive.ui.share.ShareDialogHelper;
import tv.vlive.ui.share.ShareInterfaceUtil;

public class ProductDetailsActivity extends BaseActivity implements ProductContentListener {

	private static enum PurchaseMode {
		INDIVIDUAL, SERIES, SERIES_INDIVIDUAL,
	}

	// transition data
	private String productId = null;
	private String packageProductId = null;
	private StoreProductType storeType = null;

	private PurchaseMode purchaseMode;

	private Product product = null;
	private Ticket ticket = null;
	private int myCoin = 0;

	// pending data - purchase after charging.
	private Product pendingProduct = null;
	private Ticket pendingTicket = null;

	// for log
	private ArrayList<CustomDimension> productInfoList = new ArrayList<CustomDimension>();

	private ProductContentView contentView = null;
	private View progressView = null;
	private View errorContainer = null;
	private TextView errorMessage = null;
	private Button retryButton = null;

	private OnCoinChangeListener coinListener = new OnCoinChangeListener() {
		@Override
		public void onCoinChanged(int balance) {
			myCoin = balance;
			contentView.setMyCoin(balance);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Skipping super.onCreate when already finishing avoids inflating the layout and reading
		// extras for an activity about to go away.
		if (isFinishing())
			return;

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_content_base);

		// Connect Transition Data
		Intent i = getIntent();
		productId = i.getStringExtra("productId");
		packageProductId = i.getStringExtra("package_productId");
		storeType = (StoreProductType) i.getSerializableExtra("storeType");

		bindViews();
	}

	@Override
	protected void onResume() {
		if (isFinishing())
			return;

		super.onResume();

		// Entries are appended on every resume and the list is never cleared, so each later log
		// carries all earlier pairs, e.g. the third resume sends six entries.
		productInfoList.add(new CustomDimension(7, packageProductId));
		productInfoList.add(new CustomDimension(8, productId));
		GAClientManager.INSTANCE.pushScreen("product_info", productInfoList);

		// We must go back if there are no product nor series.
		if (!TextUtils.isEmpty(productId) || !TextUtils.isEmpty(packageProductId)) {
			if (NetworkUtil.isNetworkAvailable()) {
				loadProduct();
			} else {
				showNetworkError();
			}
		} else {
			showErrorState();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		// The coin listener registered in loadProduct is removed here, so balance updates stop
		// while paused and resume when onResume loads again.
		if (coinListener != null) {
			CoinManager.INSTANCE.removeListener(coinListener);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		setResult(RESULT_CANCELED);
		// The result is RESULT_OK with the ticket id only when the pending ticket carries
		// purchased; otherwise the caller always sees RESULT_CANCELED.
		if (pendingTicket != null && pendingTicket.purchased) {
			Intent data = new Intent();
			data.putExtra("INTENT_EXTRA_PURCHASED_PRODUCT",
					pendingTicket.ticketId);
			setResult(RESULT_OK, data);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 41: returning from the coin charge screen
		if (requestCode == 41) {
			if (resultCode == RESULT_OK) {
				if (pendingProduct != null || pendingTicket != null) {
					// wait for updating coin
					getWindow().getDecorView().post(new Runnable() {
						@Override
						public void run() {
							if (!isFinishing()) {
								CoinManager.INSTANCE.addListener(new OnCoinChangeListener() {
									@Override
									public void onCoinChanged(int coin) {
										CoinManager.INSTANCE.removeListener(this);
										if (!isFinishing()) {
											// A pending product wins over a pending ticket if both
											// are set.
											if (pendingProduct != null) {
												onBuyProduct(pendingProduct);
											} else {
												onBuyTicket(pendingTicket);
											}
										}
									}
								});

								CoinManager.INSTANCE.fetchBalance();
							}
						}
					});
				}
			} else {
				pendingProduct = null;
				pendingTicket = null;
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	private boolean hasEnoughCoin(final float requiredCoin) {
		return myCoin >= requiredCoin;
	}

	/** bind ui */

	private void bindViews() {
		contentView = (ProductContentView) findViewById(R.id.product_content);
		progressView = findViewById(R.id.product_progress);
		errorContainer = findViewById(R.id.error_container);
		errorContainer.setBackgroundColor(getResources().getColor(R.color.comment_list_background));
		errorMessage = (TextView) findViewById(R.id.tv_error_msg);
		retryButton = (Button) findViewById(R.id.btn_retry);
	}

	private void loadProduct() {
		CoinManager.INSTANCE.addListener(coinListener);
		showLoading(true);

		// A ticket store type with a package id means series mode: no productId shows the whole
		// ticket, a productId picks that product out of the ticket. Any other combination loads
		// the single product.
		if (TextUtils.isEmpty(packageProductId) == false
				&& storeType == StoreProductType.TICKET) {
			if (TextUtils.isEmpty(productId)) {
				purchaseMode = PurchaseMode.SERIES;
			} else {
				purchaseMode = PurchaseMode.SERIES_INDIVIDUAL;
			}
		} else {
			purchaseMode = PurchaseMode.INDIVIDUAL;
		}

		switch (purchaseMode) {
		case SERIES_INDIVIDUAL:
			loadTicket(packageProductId, new StoreResponseListener<Ticket>() {
				@Override
				public void onLoadModel(ModelResult response,
						StoreResponse<Ticket> model) {
					if (isFinishing())
						return;

					if (response.isSuccess() && model != null && model.isSuccess()) {
						Ticket ticket = model.getResult();
						// The requested product must appear in the ticket's related products; if
						// none matches, product stays null and the error state is shown.
						for (Product product : ticket.relatedProducts) {
							if (productId.equals(product.productId)) {
								contentView.updateProduct(product, ticket);
								ProductDetailsActivity.this.ticket = ticket;
								ProductDetailsActivity.this.product = product;
								break;
							}
						}
						if (ProductDetailsActivity.this.product == null) {
							showErrorState();
						}
					} else {
						// A restricted country shows a closing alert and returns before the
						// progress view is hidden.
						if (model != null && model.getStoreCode() == StoreResponse.StoreCode.RESTRICTED_COUNTRY) {
							VDialogHelper.showResourceMessageDialog(ProductDetailsActivity.this, R.string.product_closed, true);
							return;
						}
						showErrorState();
					}
					setProgressVisible(false);
				}
			});
			break;
		case SERIES:
			loadTicket(packageProductId, new StoreResponseListener<Ticket>() {
				@Override
				public void onLoadModel(ModelResult response,
						StoreResponse<Ticket> model) {
					if (isFinishing())
						return;

					if (response.isSuccess() && model != null && model.isSuccess()) {
						contentView.setModel(model.getResult());
						ticket = model.results.get(0);
					} else {
						if(model != null && model.getStoreCode() == StoreResponse.StoreCode.RESTRICTED_COUNTRY) {
							VDialogHelper.showResourceMessageDialog(ProductDetailsActivity.this, R.string.product_closed, true);
							return;
						}
						showErrorState();
					}
					setProgressVisible(false);
				}
			});
			break;
		case INDIVIDUAL:
			loadProductById(productId);
			break;
		default:
			showErrorState();
			break;
		}

		contentView.setListener(this);
	}

	/**
	 * Runs the purchase with the given price policy. With no onComplete the completion dialog is
	 * shown and the view refreshed; with onComplete only that runnable runs after success. The
	 * progress view is shown after the request is issued and hidden in the callback.
	 */
	private void purchaseProduct(final Product product, final ProductPricePolicy pricePolicy, final Runnable onComplete) {
		ProductApi.purchaseProduct(product.productId, pricePolicy.policyId,
				pricePolicy.policyPriceCurrency,
				pricePolicy.policyPrice,
				new StoreResponseListener<Purchase>() {
			@Override
			public void onLoadModel(ModelResult response,
					StoreResponse<Purchase> model) {
				setProgressVisible(false);
				if (response.isSuccess() && model.isSuccess()) {
					// The purchase result is applied to the activity's current product and ticket,
					// not to the product argument.
					PurchaseHelper.applyProductPurchase(ProductDetailsActivity.this.product,
							ProductDetailsActivity.this.ticket,
							model.getResult().purchaseProducts);
					if (onComplete == null) {
						DialogHelper.showPurchaseComplete(ProductDetailsActivity.this,
								product.getEventTitle(),
								product.getEventUrl(),
								new Runnable() {
									@Override
									public void run() {
										showLoading(false);
									}
								});

						contentView.updateProduct(ProductDetailsActivity.this.product,
								ProductDetailsActivity.this.ticket);
					} else {
						onComplete.run();
					}
				} else {
					DialogHelper.showPurchaseError(ProductDetailsActivity.this,
							false);
				}
			}
		});

		setProgressVisible(true);
	}

	@Override
	public void onViewClick(int id) {
		switch (id) {
		case R.id.btn_premium_share:
			if (purchaseMode == PurchaseMode.INDIVIDUAL) {
				new ShareDialogHelper(this, ShareInterfaceUtil.createVideoShare(product.makeVideoModel())).show();
			} else if (purchaseMode == PurchaseMode.SERIES) {
				new ShareDialogHelper(this, ShareInterfaceUtil.createProductShare(ticket)).show();
			} else if (purchaseMode == PurchaseMode.SERIES_INDIVIDUAL) {
				new ShareDialogHelper(this, ShareInterfaceUtil.createVideoShare(product.makeVideoModel())).show();
			}
			break;
		case R.id.tv_premium_my_coin:
			Navigator.openMyCoin(this);
			break;
		case R.id.tv_premium_help:
			ActivityUtils.openHelpPage((Context) this);
			break;
		default: break;
		}
	}

	@Override
	public void onRelatedProductClick(Product product) {
		// Clicking the product already on screen does nothing, so the same detail page is not
		// opened on top of itself.
		if (this.product != null && product.productId.equals(this.product.productId)) {
			return;
		}
		// Goto Chemi(SubProduct)
		Navigator.openProductDetails(this, product.productId, ticket.ticketId, StoreProductType.DEFAULT);
	}

	@Override
	public void onAdditionProductClick(final AdditionProduct addition) {
		if (addition == null || addition.data == null) {
			return;
		}
		// packSeq 0 passes the outer test but opens nothing unless packCode is set; a positive
		// packSeq takes priority over packCode.
		if (addition.data.packSeq >= 0 || !TextUtils.isEmpty(addition.data.packCode)) {
			if (addition.data.packSeq > 0) {
				Navigator.openPackBySeq((Context) this, addition.data.packSeq, false);
			} else if (!TextUtils.isEmpty(addition.data.packCode)) {
				Navigator.openPackByCode(this, addition.data.packCode, false);
			}
		}
	}

	@Override
	public void onBuyProduct(final Product product) {
		if (product == null) {
			return;
		}

		// Rooted devices and unsupported app versions are refused before any price check or
		// pending state is set.
		if (DeviceInfoUtil.isRooted()) {
			VDialogHelper.showMessageFinishDialog(this, getString(R.string.buy_error_rooting)+ "\n(" + DeviceInfoUtil.getLastMessage() + ")", false);
			return;
		}

		if (!SecurityUtils.isValidAndroidVersion()) {
			VDialogHelper.showResourceMessageDialog(this, R.string.previous_version_buy_restrict, false);
			return;
		}

		// Only the first price policy is used; a product with no policies is silently ignored.
		if (product.pricePolicies == null || product.pricePolicies.size() < 1) {
			return;
		}
		final ProductPricePolicy pricePolicy = product.pricePolicies.get(0);

		// On shortage the product is kept as pending so it can be bought after charging returns
		// through onActivityResult.
		if (!hasEnoughCoin(pricePolicy.policyPrice)) {
			pendingProduct = product;
			DialogHelper.showCoinShortage(this);
		} else {
			pendingProduct = null;
			// A zero-price purchase skips confirmation and plays the video right after it
			// succeeds.
			if (pricePolicy.policyPrice == 0) {
				purchaseProduct(product, pricePolicy, new Runnable() {
					@Override
					public void run() {
						showLoading(false);
						onPlayVideo(product.makeVideoModel());
					}
				});
				return;
			}

			// The product is fetched again only to learn whether related tickets exist, which
			// decides which confirmation dialog is shown.
			ProductApi.requestProduct(product.productId, false,
					new StoreResponseListener<Product>() {
				@Override
				public void onLoadModel(ModelResult response,
						StoreResponse<Product> model) {
					setProgressVisible(false);
					if (response.isSuccess() && model != null
							&& model.getResult() != null
							&& model.getResult().relatedTickets != null
							&& model.getResult().relatedTickets.size() > 0) {

						List<Ticket> relatedTickets = model.getResult().relatedTickets;

						DialogHelper.confirmProductPurchaseWithTickets(ProductDetailsActivity.this, new Runnable() {
							@Override
							public void run() {
								purchaseProduct(product, pricePolicy, null);
							}
						}, product.title, pricePolicy.policyPrice,
								relatedTickets);
					} else {
						DialogHelper.confirmProductPurchase(ProductDetailsActivity.this, new Runnable() {
							@Override
							public void run() {
								purchaseProduct(product, pricePolicy, null);
							}
						}, product.title, pricePolicy.policyPrice);

					}
				}
			});

			setProgressVisible(true);
		}
	}

	@Override
	public void onTicketClick(Ticket ticket) {
		Navigator.openProductDetails(this, "", ticket.ticketId, StoreProductType.TICKET);
	}

	@Override
	public void onBuyTicket(final Ticket ticket) {
		if (ticket == null) {
			return;
		}

		if (!SecurityUtils.isValidAndroidVersion()) {
			VDialogHelper.showResourceMessageDialog(this, R.string.previous_version_buy_restrict, false);
			return;
		}

		if (DeviceInfoUtil.isRooted()) {
			VDialogHelper.showMessageFinishDialog(this, getString(R.string.buy_error_rooting) + "\n(" + DeviceInfoUtil.getLastMessage() + ")", false);
			return;
		}

		// Like products, a ticket short of coin is remembered as pending for the charge-screen
		// retry.
		if (!hasEnoughCoin(ticket.ticketPrice)) {
			pendingTicket = ticket;
			DialogHelper.showCoinShortage(this);
		} else {
			pendingTicket = null;
			boolean hasIndividualProduct = false;
			// hasIndividualProduct is true when the ticket includes at least one non-free product
			// the user already has rights to; it is passed to the confirmation dialog.
			if (ticket.relatedProducts != null && ticket.relatedProducts.size() > 0) {
				for (Product product : ticket.relatedProducts) {
					if (product.hasRights() && !product.isFree()) {
						hasIndividualProduct = true;
						break;
					}
				}
			}

			DialogHelper.confirmTicketPurchase(this, new Runnable() {
				@Override
				public void run() {
					if (ticket == null) {
						DialogHelper.showPurchaseError(ProductDetailsActivity.this, false);
						return;
					}
					ProductApi.purchaseTicket(ticket.ticketId, ticket.ticketPriceCurrency,
							ticket.ticketPrice, new StoreResponseListener<Purchase>() {
								@Override
								public void onLoadModel(ModelResult response, StoreResponse<Purchase> model) {
									if (response.isSuccess() && model.isSuccess()) {
										DialogHelper.showPurchaseComplete(ProductDetailsActivity.this,
												ticket.getEventTitle(), ticket.getEventUrl(),
												new Runnable() {
											@Override
											public void run() {
												showLoading(false);
											}
										});
										PurchaseHelper.applyTicketPurchase(ticket, ProductDetailsActivity.this.ticket,
												model.getResult().purchaseProducts);
										contentView.updateProduct(ProductDetailsActivity.this.product,
												ProductDetailsActivity.this.ticket);
									} else {
										DialogHelper.showPurchaseError(ProductDetailsActivity.this, false);
									}

									setProgressVisible(false);
								}
							});
					setProgressVisible(true);
				}
			}, ticket.title, ticket.ticketPrice, hasIndividualProduct);
		}
	}

	@Override
	public void onPlayVideo(final VideoModel video) {
		// Video sequence numbers below 1 are treated as no video.
		if (video == null || video.getVideoSeq() < 1) { return; }

		Navigator.openVideo(this, video, -1);
	}

	@Override
	public void onPlayProduct(Product product) {
		if (product == null || product.getVideoSeq() < 1) return;

		onPlayVideo(product.makeVideoModel());
	}

	@Override
	public void onDownloadProduct(Product product) {
		downloadVideo(product);
	}

	private void downloadVideo(final Product product) {
		if (DeviceInfoUtil.isRooted()) {
			VDialogHelper.showMessageFinishDialog(this, getString(R.string.buy_error_rooting) + "\n(" + DeviceInfoUtil.getLastMessage() + ")", false);
			return;
		}
		// 무료이면서 결제 권한이 없는 경우 다운로드 결제에서 다운로드 권한 처리
		if (product.isFree() && !product.hasDownloadRight()) {
			purchaseProduct(product, product.pricePolicies.get(0), new Runnable() {
				@Override
				public void run() {
					showLoading(false);
					downloadVideo(product);
				}
			});
		} else {
			int videoSeq = product.getVideoSeq();
			if (product != null && videoSeq >= 1) {
				DownloadItemModel item = VDownloadManager.getInstance()
						.getDownloadItem(videoSeq);
				if (item == null) {
					DownloadUtil.showVideoDownloadDialog(this, product);
				} else {
					// Tapping toggles by state: downloading pauses, paused resumes, queued is left
					// alone, and none, error-paused or any other state starts again.
					switch (item.getDownloadState()) {
					case NONE:
						DownloadUtil.showVideoDownloadDialog(this, product);
						break;
					case DOWNLOADING:
						VDownloadManager.getInstance().cancelCurrentDownload();
						break;
					case QUEUE:
						break;
					case PAUSED:
						DownloadUtil.showContinueDownloadDialog((Context) this, videoSeq, (BaseExpandableListAdapter) null);
						break;
					case ERROR_PAUSED:
						DownloadUtil.showVideoDownloadDialog(this, product);
						break;
					default:
						DownloadUtil.showVideoDownloadDialog(this, product);
						break;
					}
				}
			}
		}
	}

	/** model */

	/**
	 * loads a single product and shows it.
	 */
	private void loadProductById(String productId) {
		ProductApi.requestProduct(productId, true,
				new StoreResponseListener<Product>() {
			@Override
			public void onLoadModel(
					ModelResult response,
					StoreResponse<Product> model) {
				if (isFinishing())
					return;
				if (response.isSuccess()
						&& model != null
						&& model.results != null
						&& model.results.size() > 0) {
					contentView.setModel(model.results.get(0));
					product = model.results.get(0);
				} else {
					if(model != null && model.getStoreCode() == StoreResponse.StoreCode.RESTRICTED_COUNTRY) {
						VDialogHelper.showResourceMessageDialog(ProductDetailsActivity.this, R.string.product_closed, true);
						return;
					}
					showErrorState();
				}
				setProgressVisible(false);
			}
		});
		setProgressVisible(true);
	}

	private void loadTicket(String packageProductId,
			StoreResponseListener<Ticket> listener) {
		ProductApi.requestTicket(true, packageProductId, listener);
		setProgressVisible(true);
	}

	/**
	 * Passing false also invalidates the cached balance before refreshing, so the next read comes
	 * from the refresh rather than the old value.
	 */
	private void showLoading(boolean loading) {
		if (!loading) {
			CoinManager.INSTANCE.reset();
		}

		CoinManager.INSTANCE.fetchBalance();
	}

	private void showErrorState() {
		errorMessage.setText(R.string.error_temporary);
		contentView.setVisibility(View.INVISIBLE);
		errorContainer.setVisibility(View.VISIBLE);

		// Retry reruns loadProduct, which registers the coin listener again and recomputes the
		// purchase mode.
		retryButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				errorContainer.setVisibility(View.GONE);
				contentView.setVisibility(View.VISIBLE);
				// Retry.
				loadProduct();
			}
		});
	}

	private void showNetworkError() {
		errorMessage.setText(R.string.no_network_connection);
		contentView.setVisibility(View.INVISIBLE);
		errorContainer.setVisibility(View.VISIBLE);
		retryButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Retry only reloads when the network is back; otherwise the network error is
				// shown again.
				if (NetworkUtil.isNetworkAvailable()) {
					errorContainer.setVisibility(View.GONE);
					contentView.setVisibility(View.VISIBLE);
					// Retry.
					loadProduct();
				} else {
					showNetworkError();
				}
			}
		});
	}

	private void setProgressVisible(boolean visible) {
		if (visible) {
			progressView.setVisibility(View.VISIBLE);
		} else {
			progressView.setVisibility(View.GONE);
		}
	}
}
