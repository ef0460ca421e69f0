package com.naver.vapp.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import tv.vlive.login.LoginActivity;
import com.facebook.appevents.AppEventsLogger;
import tv.vlive.log.analytics.AnalyticsLogger;
import com.naver.vapp.shared.V;

import java.util.Locale;

/**
 * 앱 설치 후 최초 실행을 위한 화면
 *
 */
public class TutorialActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
	/**
	 * currentPage and lastPage start at 0 because page 0's dot is selected in onCreate; showPage
	 * runs only when the settled page differs from lastPage.
	 */
	private int currentPage = 0;
	private int lastPage = 0;
    private ViewPager viewPager = null;
    private TutorialPagerAdapter pagerAdapter = null;
    private ImageView[] dots;
    private Button okButton = null;
    private Button loginButton = null;
    private TextView titleOut = null;
    private TextView titleIn = null;
    private Handler handler = null;

    /**
     * Set when the title fade-out starts and cleared when the fade-in ends; while true, new page
     * messages are re-queued instead of starting another animation.
     */
    private boolean animating = false;

    /**
     * Static so the static TutorialPagerAdapter can read them; they are filled in onCreate, which
     * must run before the adapter is attached or getCount fails.
     */
    protected static int[] pageImages;
    protected static int[] pageTitles;

	@Override
	public void onPanelClosed(int featureId, Menu menu) {
		super.onPanelClosed(featureId, menu);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tutorial);

		pageImages = new int[] {
				R.drawable.tuto_phone1,
				R.drawable.tuto_phone2,
				R.drawable.tuto_phone3_1,
		};
		pageTitles = new int[] {
				R.string.tutorial_follow,
				R.string.tutorial_watch,
				R.string.tutorial_express
		};
		// The dot count is fixed at 3 and must match the length of pageImages and pageTitles,
		// since the page index from the pager indexes all three arrays.
		dots = new ImageView[3];
		viewPager = (ViewPager)findViewById(R.id.tutorial_view_pager);
		viewPager.addOnPageChangeListener(this);

		pagerAdapter = new TutorialPagerAdapter(this);
		viewPager.setAdapter(pagerAdapter);

		titleOut = (TextView)findViewById(R.id.tutorial_iv_text_out);
		titleIn = (TextView)findViewById(R.id.tutorial_iv_text_in);
		dots[0] = (ImageView)findViewById(R.id.tutorial_iv_page1_dot);
		dots[0].setSelected(true);
		dots[1] = (ImageView)findViewById(R.id.tutorial_iv_page2_dot);
		dots[2] = (ImageView)findViewById(R.id.tutorial_iv_page3_dot);

		okButton = (Button)findViewById(R.id.tutorial_btn_ok);
		loginButton = (Button)findViewById(R.id.tutorial_btn_login);
		okButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);

		// Bound to the main looper so the title animations and dot updates always run on the UI
		// thread.
		handler = new PageAnimHandler(getMainLooper());
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsLogger.trackScreen("tutorial");
	}

    private class PageAnimHandler extends Handler {
        public PageAnimHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Message 0 carries the target page index in obj; sender and receiver must agree on
			// what 0 means.
			case 0: {
				// retry shortly while the previous title animation is still running
				if (animating) {
					// Keeps only the latest pending page, so a fast swipe over several pages
					// animates just to the last one, not through each.
					removeMessages(0);
					// The message is copied because the one being handled is recycled once this
					// method returns.
					sendMessageDelayed(Message.obtain(msg), 100);
					return;
				}
				final int page = (Integer)msg.obj;
				dots[page].setSelected(true);
				final AnimationSet outAnim = new AnimationSet(true);
				final AnimationSet inAnim = new AnimationSet(true);
				Animation fadeoutAnim = AnimationUtils.loadAnimation(TutorialActivity.this, R.anim.fade_out);
				fadeoutAnim.setDuration(100);
				Animation fadeinAnim = AnimationUtils.loadAnimation(TutorialActivity.this, R.anim.fade_in);
				fadeinAnim.setDuration(100);
				outAnim.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
						animating = true;
					}
					@Override
					public void onAnimationRepeat(Animation animation) {
					}
					@Override
					public void onAnimationEnd(Animation animation) {
						// The fade-in starts only after the fade-out ends, so the two titles are
						// never shown fading at the same time.
						titleIn.startAnimation(inAnim);
						titleOut.setVisibility(View.INVISIBLE);
						// titleOut takes the new text while hidden, so it shows the current title
						// when the fade-in ends.
						titleOut.setText(pageTitles[page]);
					}
				});
				inAnim.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
						titleIn.setVisibility(View.VISIBLE);
					}
					@Override
					public void onAnimationRepeat(Animation animation) {
					}
					@Override
					public void onAnimationEnd(Animation animation) {
						// Swaps back to titleOut, which now holds the same text, so the next
						// change again starts from titleOut.
						titleIn.setVisibility(View.INVISIBLE);
						titleOut.setVisibility(View.VISIBLE);
						animating = false;
					}
				});
				// titleIn gets the new text before any animation starts, so it is ready when the
				// fade-in begins.
				titleIn.setText(pageTitles[page]);
				outAnim.addAnimation(fadeoutAnim);
				inAnim.addAnimation(fadeinAnim);
				titleOut.startAnimation(outAnim);
			}
			}
		}
    }

    /**
     * Deselects every other dot at once; the selected dot and title are updated through the
     * handler so the animation queueing above applies.
     */
    private void showPage(int page) {
    	for (int i = 0; i < dots.length; ++i) {
    		if (i == page) {
    			if (handler.hasMessages(0)) {
    				handler.removeMessages(0);
    			}
    			handler.sendMessage(handler.obtainMessage(0, page));
    		} else {
    			dots[i].setSelected(false);
    		}
    	}
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    	// Acts when the pager starts settling rather than on onPageSelected, so the title change
    	// begins as the swipe is released.
    	if (state == ViewPager.SCROLL_STATE_SETTLING) {
    		currentPage = viewPager.getCurrentItem();
    		if (currentPage != lastPage) {
    			lastPage = currentPage;
    			showPage(lastPage);
    		}
    	}
    }

    private static class TutorialPagerAdapter extends PagerAdapter {
        private Context context = null;

    	public TutorialPagerAdapter(Context context) {
    		this.context = context;
    	}
    	@Override
		public int getCount() {
			// The page count comes from pageImages; one more entry there without a matching title
			// or dot would make the handler index past its arrays.
			return pageImages.length;
		}

    	@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

    	@Override
		public Object instantiateItem(ViewGroup container, int position) {
			LayoutInflater inf = LayoutInflater.from(context);
			// Inflated with a null parent and then added by hand; destroyItem removes the same
			// View, which isViewFromObject matches by identity.
			View view = inf.inflate(R.layout.pageritem_tutorial, null);

			ImageView imageView = (ImageView)view.findViewById(R.id.pager_iv_tutorial);
			imageView.setImageResource(pageImages[position]);

			container.addView(view);
			return view;
		}

    	@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View)object);
		}
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tutorial_btn_ok:
			// Both buttons record TUTORIAL_SHOWN before leaving, so the tutorial is marked seen
			// even if login is later cancelled.
			V.Preference.TUTORIAL_SHOWN.set(this, true);
			ActivityUtils.openHome(this);
			finish();
			break;
		case R.id.tutorial_btn_login:
			V.Preference.TUTORIAL_SHOWN.set(this, true);
			Intent intent = new Intent(this, LoginActivity.class);
			// 34 is the request code onActivityResult checks for; both places must use the same
			// value.
			startActivityForResult(intent, 34);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 34) {
			if (LoginManager.isLoggedIn()) {
				View v = viewPager;
				if (v == null) {
					v = getWindow().getDecorView();
				}
				// The registration event is posted to the view rather than logged here, so it runs
				// after this callback returns. Falls back to the decor view if viewPager is null.
				v.post(new Runnable() {

					@Override
					public void run() {
						Bundle params = new Bundle();
						params.putString("fb_registration_method", LoginManager.getNeoIdProvider().getName().toLowerCase(Locale.US));
						AppEventsLogger.newLogger(getApplicationContext()).logEvent("fb_mobile_complete_registration", params);
					}
				});
				ActivityUtils.openHome(this);
				finish();
			} else {
				// A failed or cancelled login also closes the tutorial, with TUTORIAL_SHOWN
				// already set.
				finish();
			}
		}
	}

}
