package com.peldatia.vfan.feature.board.photoviewer;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.peldatia.vfan.util.Logger;
import com.peldatia.vfan.entity.board.Video;
import com.peldatia.vfan.feature.board.list.slice.FeedPreview;
import com.peldatia.vfan.feature.board.mediaviewer.MediaViewerActionListener;
import com.peldatia.vfan.feature.board.mediaviewer.MediaViewerBaseFragment;
import com.peldatia.vfan.feature.board.mediaviewer.photo.PhotoViewerFragment;
import com.peldatia.vfan.feature.board.mediaviewer.video.VideoViewerFragment;
import com.peldatia.vfan.helper.ToastHelper;
import com.naver.vapp.ui.mediaviewer.download.DownloadItem;
import com.peldatia.vfan.helper.download.DownloadService;
import com.naver.vapp.ui.mediaviewer.download.DownloadItemType;
import com.naver.vapp.R;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.permission.OnRequestPermissionListener;
import com.naver.vapp.utils.permission.PermissionGroup;
import com.naver.vapp.utils.permission.PermissionManager;

import java.util.List;

/**
 * Pager over feed previews that shows the position and a download button for photos.
 */
public class PhotoViewerActivity extends BaseActivity implements MediaViewerActionListener {
	private static final Logger LOG = Logger.getLogger("PhotoViewerActivity");

	private List<FeedPreview> previews;
	private int currentIndex;
	private boolean autoPlay;

	private View indexView;
	private View downloadButton;
	private TextView indexText;
	private ViewPager viewPager;

	private PhotoPagerAdapter pagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		readIntent();

		// A missing "index" extra defaults to -1 and ends the activity before any view is set up.
		if (currentIndex < 0) {
			Toast.makeText(this, R.string.vfan_error_unknown, Toast.LENGTH_SHORT).show();
			finish();
		} else {
			setContentView(R.layout.vfan_activity_photo_view);
			setupViews();
			showCurrentPage();
		}
	}

	private void readIntent() {
		Intent intent = getIntent();
		previews = intent.getParcelableArrayListExtra("items");
		currentIndex = intent.getIntExtra("index", -1);
		autoPlay = intent.getBooleanExtra("autoplay", false);
	}

	private void setupViews() {
		pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager(), previews);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		viewPager.setAdapter(pagerAdapter);
		viewPager.addOnPageChangeListener(new PageChangeListener(currentIndex));

		indexView = findViewById(R.id.index_view);
		indexText = (TextView) indexView.findViewById(R.id.index_text_view);
		downloadButton = indexView.findViewById(R.id.download_button);
		downloadButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				downloadCurrent();
			}
		});
	}

	private void updateIndexText(int index, int count) {
		indexText.setText(String.format("%d / %d", index + 1, count));
	}

	private void showCurrentPage() {
		// Assumes previews is non-null and currentIndex is within it; only the negative case is
		// checked.
		updateIndexText(currentIndex, previews.size());
		setDownloadVisible(!previews.get(currentIndex).isVideo());
		viewPager.setCurrentItem(currentIndex);
	}

	private void downloadCurrent() {
		final int idx = viewPager.getCurrentItem();
		// Guards against an index beyond the list; video items have no download.
		if (previews != null && previews.size() > idx) {
			if (!previews.get(idx).isVideo()) {
				final String url = previews.get(idx).getUrl();
				if (android.text.TextUtils.isEmpty(url)) {
					ToastHelper.show(R.string.vfan_download_notification_photo_fail, Toast.LENGTH_SHORT);
				} else {
					PermissionManager.checkAndRequest(this, PermissionGroup.Album, new OnRequestPermissionListener() {
						@Override
						public void onGranted() {
							DownloadItem downloadItem = new DownloadItem(DownloadItemType.PHOTO, url);
							Intent intent = new Intent(getBaseContext(), DownloadService.class);
							// The action string must match what DownloadService filters on.
							intent.setAction("com.peldatia.vfan.DownloadService.INTENT_FILTER_ACTION_DOWNLOAD_START");
							intent.putExtra("download_item", downloadItem);
							PhotoViewerActivity.this.startService(intent);
						}
					});
				}
			}
		}
	}

	// MediaViewerActionListener

	@Override
	public void setControlsVisible(boolean visible) {
		indexView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	// Callbacks

	private class PageChangeListener implements ViewPager.OnPageChangeListener {
		/**
		 * Remembers the previously selected page so its video can be paused when the user leaves
		 * it.
		 */
		private int currentPage = 0;

		public PageChangeListener(int position) {
			currentPage = position;
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			updateIndexText(position, previews.size());
			setDownloadVisible(!previews.get(position).isVideo());
			// pause last video page
			Fragment lastFragment = getSupportFragmentManager().findFragmentByTag(pagerAdapter.getViewerTag(currentPage));
			if (lastFragment instanceof VideoViewerFragment) {
				// Calls onPause directly on the fragment instead of going through the lifecycle;
				// only VideoViewerFragment is handled.
				lastFragment.onPause();
			}
			currentPage = position;
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	}

	private void setDownloadVisible(boolean visible) {
		downloadButton.setVisibility(visible ? View.VISIBLE : View.GONE);
	}


	// Adapters

	private class PhotoPagerAdapter<Viewer extends MediaViewerBaseFragment> extends FragmentPagerAdapter {
		private List<FeedPreview> previews;

		public PhotoPagerAdapter(FragmentManager fm, List<FeedPreview> items) {
			super(fm);
			previews = items;
		}

		@Override
		public Fragment getItem(int position) {
			return createViewer(position);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Fragments are found by the "viewer"+position tag so a page already added is
			// reattached instead of added again.
			Fragment fragment = getSupportFragmentManager().findFragmentByTag(getViewerTag(position));
			if (fragment != null) {
				getSupportFragmentManager().beginTransaction()
						.attach(fragment)
						.commitAllowingStateLoss();
			} else {
				fragment = createViewer(position);
				getSupportFragmentManager().beginTransaction()
						.add(container.getId(), fragment, getViewerTag(position))
						.commitAllowingStateLoss();
			}
			return fragment;
		}

		public String getViewerTag(int position) {
			return "viewer" + position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public Viewer createViewer(int index) {
			FeedPreview preview = previews.get(index);
			Bundle args = new Bundle();
			args.putParcelable("item", preview);
			MediaViewerBaseFragment fragment;
			if (preview.isVideo()) {
				// Only the page the activity opened on autoplays; other videos start at time 0
				// with quality 1.
				args.putBoolean("is_autoplay", currentIndex == index && autoPlay);
				args.putInt("play_time", 0);
				args.putInt("quality", 1);
				// Assumes every video preview is a Video; the cast fails otherwise.
				if (((Video)preview).isUploadedFromV()) {
					fragment = VideoViewerFragment.newInstance(args);
				} else {
					fragment = VideoViewerFragment.newInstance(args);
				}
			} else {
				fragment = PhotoViewerFragment.newInstance(args);
			}
			return (Viewer) fragment;
		}

		@Override
		public int getCount() {
			// A missing "items" extra shows an empty pager here, although showCurrentPage would
			// already have failed.
			if (previews == null) {
				LOG.warn("photo items - null");
				return 0;
			}
			return previews.size();
		}

	}
}
