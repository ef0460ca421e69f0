package tv.vlive.feature.gfp;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.naver.vapp.R;

import java.util.ArrayList;
import java.util.Locale;

public class NativeAdBindingUtil {

	private static final int CHECK_CODE = -60143349;

	@BindingAdapter("dfpNativeAd")
	public static void bindDfpNativeAd(FrameLayout layout, NativeAdDisplay nativeAdDisplay) {
		// Assumes the display already holds a DFP ad; getDfpNativeAd returns null for any other
		// render type, which would fail on the first getter below.
		UnifiedNativeAd unifiedNativeAd = nativeAdDisplay.getDfpNativeAd();
		UnifiedNativeAdView adView = (UnifiedNativeAdView)layout.findViewById(R.id.dfp_native_ad);

		// Set the media view.
		adView.setMediaView((com.google.android.gms.ads.formats.MediaView) adView.findViewById(R.id.ad_media));

		// Set other ad assets
		adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
		adView.setBodyView(adView.findViewById(R.id.ad_body));
		adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
		adView.setIconView(adView.findViewById(R.id.ad_app_icon));
		adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

		// Media images are added by the SDK later, so adjust bounds as each child arrives rather
		// than once here.
		adView.getMediaView().setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
			@Override
			public void onChildViewAdded(View parent, View child) {
				if (child instanceof ImageView) {
					((ImageView) child).setAdjustViewBounds(true);
				}
			}

			@Override
			public void onChildViewRemoved(View parent, View child) {
			}
		});

		((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
		((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
		((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());

		// The icon and the advertiser may be missing, so check before showing them.
		NativeAd.Image icon = unifiedNativeAd.getIcon();
		// No icon collapses the slot with GONE so the layout closes the gap.
		if (icon == null) {
			adView.getIconView().setVisibility(View.GONE);
		} else {
			((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
			adView.getIconView().setVisibility(View.VISIBLE);
		}

		// A missing advertiser uses INVISIBLE, keeping its space so the row does not shift.
		if (unifiedNativeAd.getAdvertiser() == null) {
			adView.getAdvertiserView().setVisibility(View.INVISIBLE);
		} else {
			((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
			adView.getAdvertiserView().setVisibility(View.VISIBLE);
		}

		// Hand the populated view over to the SDK.
		adView.setNativeAd(unifiedNativeAd);

		// Get the video controller for the ad.
		VideoController vc = unifiedNativeAd.getVideoController();

		// Log whether or not this ad has a video asset.
		if (vc.hasVideoContent()) {
			// Locale-formatted ratio, e.g. 1.7777 logs as "1.78:1".
			Log.d("GFP-NATIVE", String.format(Locale.getDefault(),
					"Video status: Ad contains a %.2f:1 video asset.",
					vc.getAspectRatio()));

			// Log when the video playback ends.
			vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
				@Override
				public void onVideoEnd() {
					Log.d("GFP-NATIVE", "Video status: Video playback has ended.");
					super.onVideoEnd();
				}
			});
		} else {
			Log.d("GFP-NATIVE", "Video status: Ad does not contain a video asset.");
		}
	}

	@BindingAdapter("fanNativeAd")
	public static void bindFanNativeAd(FrameLayout layout, NativeAdDisplay nativeAdDisplay) {
		// Assumes a FAN ad; getFanNativeAd returns null for other render types.
		com.facebook.ads.NativeAd nativeAd = nativeAdDisplay.getFanNativeAd();
		NativeAdLayout adView = (NativeAdLayout)layout.findViewById(R.id.fan_native_ad);

		LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
		com.facebook.ads.MediaView nativeAdIcon = (com.facebook.ads.MediaView) adView.findViewById(R.id.native_ad_icon);
		TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
		com.facebook.ads.MediaView nativeAdMedia = (com.facebook.ads.MediaView) adView.findViewById(R.id.native_ad_media);
		TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
		TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
		Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

		// The social context text feeds the title-like second line, while the advertiser name goes
		// to the title view.
		String title = nativeAd.getAdSocialContext();
		String body = nativeAd.getAdBodyText();
		// With no body, the social context may use two lines to fill the space; otherwise both
		// share one line each.
		if (TextUtils.isEmpty(body)) {
			nativeAdSocialContext.setMaxLines(2);
		} else {
			nativeAdSocialContext.setMaxLines(1);
			nativeAdBody.setMaxLines(1);
			nativeAdBody.setEllipsize(TextUtils.TruncateAt.END);
		}
		nativeAdSocialContext.setEllipsize(TextUtils.TruncateAt.END);
		nativeAdTitle.setText(nativeAd.getAdvertiserName());
		nativeAdSocialContext.setText(title);
		nativeAdBody.setText(body);
		nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
		// INVISIBLE rather than GONE keeps the button's space reserved.
		nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

		// Create the AdOptionsView

		AdOptionsView adOptionsView = new AdOptionsView(layout.getContext(), nativeAd, adView);
		// Bindings can rerun on recycled views, so clear any earlier options view before adding
		// the new one.
		adChoicesContainer.removeAllViews();
		adChoicesContainer.addView(adOptionsView, 0);

		// Register the views that respond to clicks.
		nativeAd.registerViewForInteraction(
				adView,
				nativeAdMedia,
				nativeAdIcon,
				new ArrayList<View>() {{
					// Every listed view becomes clickable; views left out ignore taps.
					add(nativeAdIcon);
					add(nativeAdTitle);
					add(nativeAdBody);
					add(nativeAdMedia);
					add(nativeAdSocialContext);
					add(nativeAdCallToAction);
				}});
	}
}
