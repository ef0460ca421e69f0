package tv.vlive.ui.home.account;

import android.animation.ValueAnimator;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding2.view.RxView;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.naver.support.util.DimensionUtils;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.databinding.ActivityQrBinding;
import com.navercorp.vlive.uisupport.base.RxActivity;
import com.navercorp.vlive.uisupport.utils.AnimationUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import com.naver.vapp.shared.util.Rx;

/**
 *	QR code scanner using ZXing
 */
public class QRActivity extends RxActivity{
	private ActivityQrBinding binding;
	private CaptureManager captureManager;

	private BarcodeView barcodeView;
	private ViewfinderView viewfinderView;

	@Override
	protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_qr);
		disposeOnDestroy(RxView.clicks(binding.closeIcon)
				.subscribe(v -> onBackPressed()));
		// The surface and viewfinder are looked up inside the scanner view because they are
		// children created by its own layout, not part of the activity binding.
		barcodeView = binding.zxingBarcodeScanner.findViewById(R.id.zxing_barcode_surface);
		viewfinderView = binding.zxingBarcodeScanner.findViewById(R.id.zxing_viewfinder_view);
		captureManager = new CaptureManager(this, binding.zxingBarcodeScanner);

		// Hands the launch intent and any saved state to the capture manager so scan options and
		// orientation lock survive recreation.
		captureManager.initializeFromIntent(getIntent(), savedInstanceState);

		startIntroAnimation();
	}

	// Plays the intro animation, enlarging the scan frame, and starts decoding once it has finished
	private void startIntroAnimation() {
		// Timeline: intro shows for 2000 ms, then the frame grows from 170dp to 240dp over 1000
		// ms, and only after that 1000 ms delay does decoding start. Disposed on destroy so a
		// finished activity never calls decode.
		disposeOnDestroy(
				Rx.zero()
						.delay(2000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
						.doOnNext(x -> AnimationUtils.fadeOut(binding.backgroundView))
						.doOnNext(x -> {
							ValueAnimator animator = ValueAnimator.ofInt(DimensionUtils.dpToPx(this, 170.0f), DimensionUtils.dpToPx(this, 240.0f));
							animator.addUpdateListener(animation -> {
								int val = (Integer) animation.getAnimatedValue();
								ViewGroup.LayoutParams layoutParams = binding.qrOverlay.getLayoutParams();
								layoutParams.width = val;
								layoutParams.height = val;
								binding.qrOverlay.setLayoutParams(layoutParams);
							});
							// Bounce makes the frame overshoot visually at the end; the values
							// stay within 170dp to 240dp.
							animator.setInterpolator(new BounceInterpolator());
							animator.setDuration(1000L);
							animator.start();
						})
						.delay(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
						.doOnNext(x -> binding.qrOverlay.setAlpha(1.0f))
						.doOnNext(x -> AnimationUtils.fadeOut(binding.qrOverlayDescription))
						.subscribe(x -> captureManager.decode())
		);
	}

	@Override
	protected void onResume() {
		super.onResume();
		captureManager.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		captureManager.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		captureManager.onDestroy();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// captureManager can be null if a permission result arrives before onCreate assigned it;
		// other request codes go to the superclass.
		if (captureManager != null && requestCode == CaptureManager.getCameraPermissionReqCode()) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
			} else {
				// Any denial, or an empty result array from a cancelled request, closes the
				// scanner once the dialog is denied or dismissed.
				VDialogHelper.showPermissionDialog(QRActivity.this, R.string.access_camera_denied, new VDialogHelper.OnDialogDeniedListener() {
					@Override
					public void onConfirm() {
						// Both callbacks can fire for one dialog, so the isFinishing check keeps
						// finish from running twice.
						if (!QRActivity.this.isFinishing()){
							QRActivity.this.finish();
						}
					}

					@Override
					public void onDismiss() {
						if (!QRActivity.this.isFinishing()) {
							QRActivity.this.finish();
						}
					}
				});
			}
		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The scanner view gets the key first (volume keys can toggle the torch); unhandled keys
		// fall through to the default behaviour.
		return binding.zxingBarcodeScanner.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		captureManager.onSaveInstanceState(outState);
	}
}
