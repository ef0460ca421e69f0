package com.peldatia.vfan.feature.photopicker;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.naver.vapp.shared.UserPreferences;
import com.naver.vapp.base.widget.vfan.UrlImageView;
import com.peldatia.vfan.feature.photopicker.entity.AttachedPhotoItem;
import com.peldatia.vfan.feature.toolbar.BaseToolBarActivity;
import com.naver.vapp.base.util.VideoStreamingHelper;
import com.peldatia.vfan.helper.image.ImageHelper;
import com.peldatia.vfan.util.DateUtility;
import com.peldatia.vfan.util.DeviceGradeUtility;
import com.peldatia.vfan.util.FileUtility;
import com.peldatia.vfan.util.Logger;
import com.peldatia.vfan.util.StringUtility;
import com.peldatia.vfan.util.storage.CacheStorageType;
import com.peldatia.vfan.util.storage.StorageFactory;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;
import java.util.Stack;

import org.apache.commons.io.IOUtils;

/**
 * PhotoPicker 에서 이미지 상세보기 페이저를 보여주는 Activity.
 */
public class PhotoSelectViewActivity extends BaseToolBarActivity {

	private static final Logger logger = Logger.forTag("PhotoSelectViewActivity");
	private static final String CROP_FILE_NAME = "band_crop.jpg";
	public static int MODE_NORMAL = 0;
	public static int MODE_EDIT = 1;
	/** Values of the "photo_select_type" extra: the whole list, or the photos of one bucket. */
	public static final int DEFAULT_SELECT_TYPE = 0;
	public static final int SELECT_TYPE_BUCKET = 1;
	private static String VIDEO_SCHEME = "video://";

	View bottomBgView;
	TextView selectedCountView;

	View rotationView;
	View cutView;
	View backView;
	TextView rightActionView;

	TextView imgCountView;
	TextView subTitleView;
	Button checkButton;

	String originalPath;
	PhotoViewPagerCursorAdapter pagerAdapter;
	Cursor photoCursor;

	private ViewPager viewPager;
	private int startIndex;
	private String bucketId;

	boolean hasChanges = false;

	protected int maxCount = 100;
	protected int maxGifCount = -1;
	protected int selectedImgCount = 0;
	protected int selectedGifCount = 0;
	protected boolean enableGifImport = true;
	protected boolean uploadMode = false;
	boolean attachOriginal = false;

	ArrayList<String> selectedPaths = new ArrayList<>();
	protected HashMap<String, AttachedPhotoItem> editedPhotos = new HashMap<>();
	protected HashMap<String, Boolean> loadSuccess = new HashMap<String, Boolean>();

	private boolean findVideo = false;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent result) {
		// A successful crop replaces any earlier edit of this photo with a new item pointing at
		// the cropped file. The photo is then selected if it passes validation.
		if (requestCode == Crop.REQUEST_CROP && resultCode == RESULT_OK) {
			Uri uri = Crop.getOutput(result);
			String originalPath = this.originalPath;
			AttachedPhotoItem item = new AttachedPhotoItem();
			item.setEditedPath(uri.getPath());
			item.setOriginalPath(originalPath);
			if (editedPhotos.containsKey(originalPath)) {
				editedPhotos.remove(originalPath);
			}
			editedPhotos.put(originalPath, item);

			if (!selectPath(originalPath, false)) {
				selectedPaths.remove(originalPath);
			}

			pagerAdapter.notifyDataSetChanged();
			int index = viewPager.getCurrentItem();
			// The adapter is set again and the index restored so every page, including the current
			// one, is rebuilt with the cropped file.
			viewPager.setAdapter(pagerAdapter);
			viewPager.setCurrentItem(index, false);
			viewPager.invalidate();
		}
		super.onActivityResult(requestCode, resultCode, result);
	}

	@Override
	public void onBackPressed() {
		if (!finishWithResult(false)) {
			super.onBackPressed();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (viewPager != null) {
			viewPager.getAdapter().notifyDataSetChanged();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vfan_activity_photo_select_view);
		bindViews();

		if (savedInstanceState == null) {
			readIntentExtras();
		} else {
			restoreState(savedInstanceState);
		}

		setupAdapter();
		if (uploadMode) {
			rightActionView.setText(R.string.vfan_write_upload);
		} else {
			rightActionView.setText(R.string.vfan_write_done);
		}
	}

	@Override
	protected void onResume() {
		updateSelectionCount();
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("maxCount", maxCount);
		outState.putInt("maxGifCount", maxGifCount);
		outState.putInt("selectedImgCount", selectedImgCount);
		outState.putInt("selectedGifCount", selectedGifCount);
		outState.putBoolean("enableGifAttach", enableGifImport);
		outState.putBoolean("findVideo", findVideo);
		outState.putInt("paramSelectedIndex", startIndex);
		outState.putString("paramBucketId", bucketId);
		outState.putStringArrayList("attatchedPath", selectedPaths);
		outState.putSerializable("editedPhoto", editedPhotos);
		outState.putString("originalPathValue", originalPath);
		outState.putBoolean("uploadMode", uploadMode);
		outState.putBoolean("originalOptionSelected", attachOriginal);
	}

	public String createCropFileName() {
		return StringUtility.format2("%s_%s%s.jpg", new Object[]{"band_crop", DateUtility.getDateFormat("yyyy-MM-dd_hhmmss").format(new Date()), Integer.valueOf(new Random().nextInt(9))});
	}

	/**
	 * Background task that bakes pending rotations into new files, then runs the Runnable passed
	 * as the first execute() argument on the UI thread. A null result means some image failed;
	 * onPostExecute then shows a toast and finishes with RESULT_OK and no data.
	 */
	private class ImageProcessTask extends AsyncTask<Runnable, Void, Runnable> {

		ArrayList<String> paths = new ArrayList<String>();

		public void addPath(String path) {
			paths.add(path);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Runnable doInBackground(Runnable... params) {

			BitmapFactory.Options options = new BitmapFactory.Options();
			Iterator<String> keys = null;
			// An empty path list means every entry in editedPhotos is processed, as
			// finishWithResult does. onCutClicked adds a single path so only that photo is baked.
			if (paths.size() > 0) {
				keys = paths.iterator();
			} else {
				keys = editedPhotos.keySet().iterator();
			}

			while (keys != null && keys.hasNext()) {
				String key = keys.next();
				int degree = 0;
				String originalPath = "";
				if (editedPhotos != null && editedPhotos.containsKey(key)) {
					AttachedPhotoItem item = editedPhotos.get(key);
					originalPath = item.getEditedPath();
					degree = item.getRotateDegree();
				}

				// Only entries with a non-zero rotation and an edited path are rewritten.
				// Unrotated or crop-only edits keep their current file.
				if (degree != 0 && !StringUtility.isEmpty(originalPath)) {

					try {
						options.inPreferredConfig = Bitmap.Config.RGB_565;
						options.inJustDecodeBounds = true;
						BitmapFactory.decodeFile(originalPath, options);

						// Upload quality 1 gives a 1280 px cap, 2 gives 1920 px, and anything else
						// gives 640 px. The cap limits the rotated output width.
						int deviceMaxSize = 640;
						if (UserPreferences.getInstance().getPhotoUploadQuality() == 1) {
							deviceMaxSize = 1280;
						} else if (UserPreferences.getInstance().getPhotoUploadQuality() == 2) {
							deviceMaxSize = 1920;
						}

						int sampleSize = DeviceGradeUtility.getDeviceGrade() == 0 ? ImageHelper.calculateSampleSize(options.outWidth, 640.0) : ImageHelper.calculateSampleSize((double) options.outWidth, (double) deviceMaxSize);
						options.inJustDecodeBounds = false;
						options.inSampleSize = sampleSize;

						Bitmap theBitmap = ImageHelper.decodeBitmap(originalPath, options, true);
						Bitmap rotatedBitmap = rotateBitmap(theBitmap, degree, deviceMaxSize);

						String extName = FileUtility.getFileExtension(key);
						String cachePath = StorageFactory.getInstance().getCacheDirectory(CacheStorageType.PHOTO).getAbsolutePath();
						// The timestamp in the name keeps each baked file new, so an earlier
						// edited file for the same photo is left alone. The extension is taken
						// from the original path.
						File length30File = new File(cachePath + "/edited_" + String.valueOf(System.currentTimeMillis()) + "." + extName);
						FileOutputStream fos = null;

						try {

							if (length30File.exists()) {
								length30File.delete();
							}

							length30File.createNewFile();
							fos = new FileOutputStream(length30File);

							if (rotatedBitmap != null) {
								// Paths containing "png" are saved as PNG and all others as JPEG,
								// at quality 100.
								rotatedBitmap.compress(extName.contains("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, fos);
							}

							fos.close();

							if (editedPhotos != null && editedPhotos.containsKey(key)) {
								AttachedPhotoItem item = editedPhotos.get(key);
								// After a successful write, the item points at the baked file and
								// its degree is reset to 0. This stops a later run from rotating
								// it a second time.
								item.setEditedPath(length30File.getAbsolutePath());
								item.setRotateDegree(0);

							}
						} catch (Exception exception) {
							logger.logThrowable(exception);
							return null;
						} finally {
							rotatedBitmap.recycle();
						}

					} catch (Exception e) {
						logger.logThrowable(e);
						return null;
					}
				}

			}
			// This hands back the first Runnable given to execute(). A null here is treated as
			// failure by onPostExecute.
			return params[0];
		}

		@Override
		protected void onPostExecute(Runnable runnable) {
			if (runnable == null) {
				Toast.makeText(VApplication.getAppContext(), R.string.vfan_photopicker_select_unknown_photo, Toast.LENGTH_SHORT).show();
				setResult(RESULT_OK);
				finish();
			} else {
				runnable.run();
			}
		}
	}

	/**
	 * Rotates by degree and scales so the output width is at most deviceMaxSize. A zero degree or
	 * a null bitmap is returned unchanged.
	 */
	public Bitmap rotateBitmap(Bitmap bitmap, int degree, int deviceMaxSize) {

		if (degree == 0) {
			return bitmap;
		}

		if (bitmap == null) {
			return bitmap;
		}

		Matrix m = new Matrix();
		m.setRotate(degree, (float)bitmap.getWidth() / 2, (float)bitmap.getHeight() / 2);

		// A quarter turn (90 or 270) swaps the sides, so the new width is the source height. For
		// example, 4000x3000 rotated by 90 with a cap of 1280 gives destWidth = min(1280, 3000) =
		// 1280 and scale = 1280/3000 ≈ 0.427, so the output is about 1280x1707.
		if (degree / 90 % 4 == 1 || degree / 90 % 4 == 3) {

			int destWidth = Math.min(deviceMaxSize, bitmap.getHeight());
			int originWidth = bitmap.getWidth();
			int newHeight = bitmap.getWidth();
			int originHeight = bitmap.getHeight();

			int h2 = (destWidth == deviceMaxSize ? (int)(((double)originWidth / originHeight) * destWidth) : newHeight);
			float scale = (float)destWidth / originHeight;

			m.postScale(scale, scale, destWidth / 2, h2 / 2);
		} else {

			// Half or no turn keeps the sides. For 4000x3000 with a cap of 1280, scale = 1280/4000
			// = 0.32, giving 1280x960.
			int destWidth = Math.min(deviceMaxSize, bitmap.getWidth());
			int originWidth = bitmap.getWidth();
			int newHeight = bitmap.getHeight();
			int originHeight = bitmap.getHeight();

			int h2 = (destWidth == deviceMaxSize ? (int)(((double)originHeight / originWidth) * destWidth) : newHeight);
			float scale = (float)destWidth / originWidth;

			m.postScale(scale, scale, destWidth / 2, h2 / 2);
		}

		try {
			Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
			// createBitmap may return the same instance. The source is recycled only when a new
			// bitmap was made, so the result is never a recycled bitmap.
			if (bitmap != rotatedBitmap) {
				bitmap.recycle();
				bitmap = rotatedBitmap;
			}
		} catch (OutOfMemoryError ex) {
			// 메모리 부족 시 원본 비트맵을 그대로 반환
		}
		// On OutOfMemoryError the unrotated, unscaled source is returned. The caller then saves it
		// with its degree reset to 0.
		return bitmap;
	}

	/**
	 * Rewrites the file in place as a JPEG with its EXIF rotation applied to the pixels. Missing,
	 * blank or nonexistent paths are skipped. IO errors are only printed.
	 */
	private void fixOrientation(String path) {
		if (path == null || path.trim().length() == 0 || !(new File(path).exists())) {
			return;
		}

		try {
			ExifInterface exif = new ExifInterface(path);
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			int rotateAngle = orientationToDegrees(orientation);

			if (rotateAngle != 0) {
				Matrix matrix = new Matrix();
				matrix.preRotate(rotateAngle);
				String file_path = path;
				Bitmap theBitmap = BitmapFactory.decodeFile(file_path);
				theBitmap = Bitmap.createBitmap(theBitmap, 0, 0, theBitmap.getWidth(), theBitmap.getHeight(), matrix, true);
				saveBitmapToFile(theBitmap, file_path);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Only the three pure rotations map to degrees. Every other EXIF value, including mirrored
	 * ones, gives 0 and leaves the file untouched.
	 */
	private int orientationToDegrees(int orientation) {
		if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
			return 90;
		} else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
			return 180;
		} else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
			return 270;
		}

		return 0;
	}

	/**
	 * Builds a display matrix that centres the drawable in the view, rotates it about the view
	 * centre and scales it to fit. It does nothing when the view has no drawable yet.
	 */
	private static void applyRotationMatrix(Matrix m, ImageView iv, int rotation) {

		int viewWidth = iv.getWidth();
		int viewHeight = iv.getHeight();

		Drawable d = iv.getDrawable();

		if (d == null) {
			return;
		}

		int originalImageWidth = d.getIntrinsicWidth();
		int originalImageHeight = d.getIntrinsicHeight();

		float px = viewWidth / 2f - originalImageWidth / 2f;
		float py = (viewHeight / 2f) - originalImageHeight / 2f;

		m.setTranslate(px, py);

		float cx = (viewWidth / 2);
		float cy = (viewHeight / 2);

		m.postRotate(rotation, cx, cy);

		// For 90 or 270 the image's height lies across the view width. For example, a 1080x1920
		// view showing a 4000x3000 image at 90 gives w1 = 1080/3000 = 0.36. The rotated height is
		// 4000/3000*1080 = 1440, which is at most 1920, so 0.36 is kept and the result shows at
		// 1080x1440.
		if (rotation / 90 % 4 == 1 || rotation / 90 % 4 == 3) {
			// 90, 270도 회전 시 가로 세로가 바뀌므로 스케일도 바꿔서 계산함
			float w1 = (float) viewWidth / originalImageHeight;
			float w2 = (float) originalImageWidth / originalImageHeight * viewWidth;
			if ((int) w2 > viewHeight) {
				w1 = (float) viewHeight / originalImageWidth;
			}
			m.postScale(w1, w1, cx, cy);

		} else {
			float w1 = (float) viewWidth / originalImageWidth;
			float w2 = (float) originalImageHeight / originalImageWidth * viewWidth;
			// If fitting to width would overflow the view height, the image is fitted to height
			// instead.
			if ((int) w2 > viewHeight) {
				w1 = (float) viewHeight / originalImageHeight;
			}
			m.postScale(w1, w1, cx, cy);
		}

	}

	private void saveBitmapToFile(Bitmap theBitmap, String file_path) throws IOException {
		File file = new File(file_path);

		if (file.exists()) {
			file.delete();
		}

		FileOutputStream fileOutputStream = null;
		try {
			file.createNewFile();
			fileOutputStream = new FileOutputStream(file);
			theBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
		} finally {
			IOUtils.closeQuietly(fileOutputStream);
		}
	}

	public void updateControls(View.OnClickListener listener, int position, int count, boolean visible, boolean isEditable) {
		String originalPath = pagerAdapter.getPathAt(position);

		cutView.setTag(position);
		rotationView.setTag(position);

		String imageCountString = String.format("%d / %d", (position + 1), count);
		imgCountView.setText(imageCountString);

		if (StringUtility.containsIgnoreCase(originalPath, ".gif")) {
			cutView.setVisibility(View.GONE);
			rotationView.setVisibility(View.GONE);
		} else {
			cutView.setVisibility(View.VISIBLE);
			rotationView.setVisibility(View.VISIBLE);
		}

		// 오른쪽 액션 (완료 버튼)
		rightActionView.setTag(originalPath);

		// Check Button
		checkButton.setTag(originalPath);

		updateCheckButton(checkButton, originalPath);
	}

	/**
	 * The button shows the 1-based selection order. An empty label with the unselected state means
	 * the path is not selected.
	 */
	public void updateCheckButton(Button button, String path) {
		int idx = getSelectionIndex(path);

		button.setText((idx > 0) ? String.valueOf(idx) : (""));
		button.setSelected((idx > 0));
	}

	public abstract class RotateGlideDrawableImageViewTarget extends BitmapImageViewTarget {

		private String path;

		public RotateGlideDrawableImageViewTarget(ImageView imageView, String path) {
			super(imageView);
			this.path = path;
		}

		public String getPath() {
			return this.path;
		}
	}

	/**
	 * Lists images, or videos when findVideo is set, newest first by date taken. A non-empty
	 * bucketId limits the list to that bucket. Returns null when there is no content resolver.
	 */
	public Cursor queryCursor(String bucketId, boolean findVideo) {
		String[] projectionPhotos = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
		String[] projectionVideo = new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA};

		String selection;
		String[] selectionArgs;

		if (StringUtility.isNotEmpty(bucketId)) {
			selection = MediaStore.Images.Media.BUCKET_ID + " = ?";
			selectionArgs = new String[]{bucketId};
		} else {
			selection = null;
			selectionArgs = null;
		}

		Uri queryUri;

		if (getContentResolver() != null) {

			Cursor cursor;

			if (findVideo) {

				queryUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				cursor = getContentResolver().query(queryUri, projectionVideo, selection, selectionArgs, MediaStore.Video.VideoColumns.DATE_TAKEN + " desc");
				cursor.moveToFirst();

			} else {
				queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				cursor = getContentResolver().query(queryUri, projectionPhotos, selection, selectionArgs, MediaStore.Images.ImageColumns.DATE_TAKEN + " desc");
			}

			if (cursor != null) {
				cursor.moveToFirst();
			}

			return cursor;
		} else {
			return null;
		}
	}

	class PhotoViewPagerCursorAdapter extends PagerAdapter {

		Cursor cursor;
		int cachedCount;
		Context context;
		LayoutInflater inflater;
		Stack<View> recycledViews = new Stack<View>();
		SparseArray<View> activeViews = new SparseArray<View>();

		View.OnClickListener listener = null;

		PhotoViewPagerCursorAdapter(Context context, Cursor cursor) {
			super();
			this.context = context;
			this.inflater = LayoutInflater.from(context);
			this.cursor = cursor;
			cursor.moveToFirst();
		}

		/**
		 * This moves the shared cursor. Anything reading the cursor after this call sees the new
		 * position.
		 */
		public String getPathAt(int idx) {
			if (cursor != null && !cursor.isClosed()) {
				cursor.moveToPosition(idx);
				int photoPathIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
				return cursor.getString(photoPathIndex);
			} else {
				return "";
			}

		}

		public void refreshItem(int position) {
			View v = activeViews.get(position);
			if (v != null) {
				PhotoViewHolder holder = (PhotoViewHolder) v.getTag();
				cursor.moveToPosition(position);
				int photoPathIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
				String mediaPath = cursor.getString(photoPathIndex);
				holder.bind(position, mediaPath, findVideo);
				v.invalidate();
			}
			updateControls(listener, position, getCount(), false, true);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			ViewPager v = (ViewPager) container;
			View view = (View) object;
			v.removeView(view);
			// Removed pages are kept in a stack and reused by createItemView instead of being
			// inflated again.
			recycledViews.push(view);
			activeViews.remove(position);
		}

		@Override
		public int getCount() {
			if (cursor.isClosed()) {
				return 0;
			} else {
				return cursor.getCount();
			}

		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = createItemView(context, listener, position);
			container.addView(view);
			// The toolbar controls follow only the page that is currently shown, not neighbours
			// being preloaded.
			if (position == viewPager.getCurrentItem()) {
				PhotoSelectViewActivity.this.updateControls(listener, position, getCount(), false, true);
			}

			return view;
		}

		private View createItemView(Context context, View.OnClickListener listener, int position) {

			PhotoViewHolder holder = null;
			View view = null;

			if (recycledViews.isEmpty()) {
				holder = new PhotoViewHolder();
				view = holder.inflate(inflater, null, listener);
				view.setTag(holder);
			} else {
				view = recycledViews.pop();
				holder = (PhotoViewHolder) view.getTag();
			}
			activeViews.put(position, view);

			cursor.moveToPosition(position);
			int photoPathIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
			String mediaPath = cursor.getString(photoPathIndex);

			holder.bind(position, mediaPath, findVideo);

			return view;
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes every page rebuild on notifyDataSetChanged, so edited or rotated
			// paths are bound again.
			return POSITION_NONE;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

	class PhotoViewHolder {
		private View videoPlayButton;
		private UrlImageView imageView;
		private View loadingView;
		private Matrix matrix;

		public View inflate(LayoutInflater layoutInflater, View view, View.OnClickListener onClickListener) {
			if (view == null) {
				view = layoutInflater.inflate(R.layout.vfan_view_photo_select_view_item, null, false);
			}

			videoPlayButton = view.findViewById(R.id.video_play_btn);
			videoPlayButton.setOnClickListener(v -> {
				String videoUrl = (String) v.getTag();
				if (StringUtility.isEmpty(videoUrl)) {
					return;
				}
				VideoStreamingHelper.play(PhotoSelectViewActivity.this, videoUrl);
			});
			imageView = (UrlImageView) view.findViewById(R.id.view_item);

			loadingView = view.findViewById(R.id.loading);
			loadingView.setVisibility(View.VISIBLE);

			return view;
		}

		public void bind(int position, String originalPath, final boolean findVideo) {

			String displayPath = originalPath;

			if (editedPhotos != null && editedPhotos.containsKey(originalPath)) {
				AttachedPhotoItem entity = editedPhotos.get(originalPath);
				displayPath = entity.getEditedPath();
			}

			// The target keeps the original path because displayPath may point at an edited file.
			// loadSuccess and editedPhotos are both keyed by the original path.
			imageView.setAdditionalTarget(new RotateGlideDrawableImageViewTarget(imageView, originalPath) {
				@Override
				public void onLoadStarted(final Drawable drawable) {
					imageView.setImageResource(0);
					loadingView.setVisibility(View.VISIBLE);
					videoPlayButton.setVisibility(View.GONE);
					super.onLoadStarted(drawable);
				}

				@Override
				public void onLoadCleared(Drawable placeholder) {
					super.onLoadCleared(placeholder);
					loadingView.setVisibility(View.GONE);
					videoPlayButton.setVisibility(View.GONE);
				}

				@Override
				protected void setResource(Bitmap resource) {
					super.setResource(resource);
					final String originalPath = getPath();

					loadSuccess.put(originalPath, true);

					if (findVideo) {
						videoPlayButton.setVisibility(View.VISIBLE);
						videoPlayButton.setTag(originalPath);
					}
					loadingView.setVisibility(View.GONE);

					// A pending rotation is only shown through the image matrix here. The file
					// itself is rotated later by ImageProcessTask.
					if (editedPhotos != null && editedPhotos.containsKey(originalPath)) {
						AttachedPhotoItem entity = editedPhotos.get(originalPath);
						matrix = imageView.getImageMatrix();
						applyRotationMatrix(matrix, imageView, entity.getRotateDegree());
						imageView.setScaleType(ImageView.ScaleType.MATRIX);
						imageView.setImageMatrix(matrix);
					} else {
						imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
					}
				}

				@Override
				public void onLoadFailed(@Nullable Drawable drawable) {
					super.onLoadFailed(drawable);
					loadingView.setVisibility(View.GONE);
					String originalPath = getPath();

					if (findVideo) {
						videoPlayButton.setVisibility(View.VISIBLE);
						videoPlayButton.setTag(originalPath);
					}

					loadSuccess.put(originalPath, false);
				}
			});

			imageView.setUrl(displayPath);
		}
	}

	public int getSelectedCount() {
		return selectedPaths == null ? 0 : selectedPaths.size();
	}

	/**
	 * Returns 1 if the path may be selected and 0 or a negative code otherwise; showErrorDialog
	 * maps these codes. The path is already in selectedPaths when this runs, so the counts include
	 * it.
	 */
	public int validateSelection(String path) {

		if (selectedPaths == null) {
			return 0; // internal error
		}

		File file = new File(path);

		if (!file.exists()) {
			return -7; // 파일을 찾을 수 없습니다.
		}

		// Only a recorded load failure rejects the path. Paths whose load has not finished yet
		// pass this check.
		if (loadSuccess.containsKey(path)) {
			if (!loadSuccess.get(path).booleanValue()) {
				return -10; // 파일을 열수 없습니다.
			}
		}

		// Paths chosen here plus images and GIFs already attached elsewhere must not exceed
		// maxCount. A cap of 1 or less gives -1, up to 10 gives -2, and above that gives -3.
		if (selectedPaths.size() + selectedImgCount + selectedGifCount > maxCount) {
			if (maxCount <= 1) {
				return -1; // 단일파일 선택 모드 입니다.
			}

			if (maxCount <= 10) {
				return -2;
			}
			return -3;
		}

		if (StringUtility.containsIgnoreCase(path, ".gif")) {

			if (!enableGifImport) {
				// gif 파일 첨부가 허용되지 않음
				return -4;
			}

			// GIFs strictly larger than 10 MiB (10,485,760 bytes) are rejected.
			if (file.length() > 10 * 1024 * 1024) {
				// gif 파일 크기 초과
				return -6;
			}

			// A GIF cap of 0 or less means unlimited. The loop counts the path being added, so
			// with maxGifCount 3 and 1 GIF already attached, a third GIF here is refused.
			if (maxGifCount > 0) { // 제한 있는 경우
				int selected_Gif_Count = 0;
				for (String selected : selectedPaths) {
					if (StringUtility.containsIgnoreCase(selected, ".gif")) {
						selected_Gif_Count++;
					}
				}

				if (selectedGifCount + selected_Gif_Count > maxGifCount) {
					return -5;
				}
			}
		}

		return 1;
	}

	protected void bindViews() {
		bottomBgView = findViewById(R.id.bottom_bg);
		cutView = findViewById(R.id.ico_cut);
		cutView.setOnClickListener(clickListener);

		rotationView = findViewById(R.id.ico_rotation);
		rotationView.setOnClickListener(clickListener);

		backView = findViewById(R.id.back_btn);
		backView.setOnClickListener(clickListener);

		rightActionView = (TextView)findViewById(R.id.right_action_text_view);
		rightActionView.setOnClickListener(clickListener);

		selectedCountView = (TextView)findViewById(R.id.right_action_count_view);

		imgCountView = (TextView)findViewById(R.id.img_count);

		subTitleView = (TextView)findViewById(R.id.sub_title_text_view);

		checkButton = (Button)findViewById(R.id.btn_check);
		checkButton.setOnClickListener(clickListener);

		viewPager = (ViewPager)findViewById(R.id.photo_view_pager);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				updateControls(clickListener, position, pagerAdapter.getCount(), false, true);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	private int getSelectionIndex(String path) {
		// Position is 1-based: the first selected path gives 1, and 0 means not selected.
		return (selectedPaths != null && selectedPaths.contains(path)) ? selectedPaths.indexOf(path) + 1 : 0;
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			switch (v.getId()) {

				case R.id.ico_cut: // 잘라내기
				{
					if (pagerAdapter == null) {
						break;
					}
					int pos = (Integer)v.getTag();
					String originalPath = pagerAdapter.getPathAt(pos);
					onCutClicked(pos, originalPath);
				}
				break;

				case R.id.ico_rotation: // 회전하기
				{
					int pos = (Integer)v.getTag();
					String originalPath = pagerAdapter.getPathAt(pos);
					AttachedPhotoItem photoEntity;
					if (editedPhotos != null && editedPhotos.containsKey(originalPath)) {
						photoEntity = editedPhotos.get(originalPath);
					} else {
						photoEntity = new AttachedPhotoItem();
						photoEntity.setEditedPath(originalPath);
						photoEntity.setOriginalPath(originalPath);
						photoEntity.setPosition(pos);
					}

					// Each tap advances the rotation 0→90→180→270→0.
					if (photoEntity.getRotateDegree() == 270) {
						photoEntity.setRotateDegree(0);
					} else {
						photoEntity.setRotateDegree(photoEntity.getRotateDegree() + 90);
					}
					editedPhotos.remove(originalPath);
					editedPhotos.put(originalPath, photoEntity);

					// Rotating a photo also selects it, silently. If validation fails the photo
					// stays unselected while the rotation is still recorded.
					if (!selectPath(originalPath, false)) {
						selectedPaths.remove(originalPath);
					}

					int index = viewPager.getCurrentItem();
					pagerAdapter.refreshItem(index);
					updateSelectionCount();
					viewPager.invalidate();
				}
				break;

				case R.id.right_action_text_view: // 오른쪽 액션 - 선택 하나도 없는 경우는 그냥 그 사진을 체크, DONE
				{
					final String path = (String)v.getTag();
					// When nothing is selected, the done action selects the current photo first.
					// If that selection is invalid, the error is shown and the screen stays open.
					if (getSelectedCount() == 0) {
						if (!selectPath(path, true)) {
							selectedPaths.remove(path);
							break;
						}
					}

					if (!confirmSelection(true)) {
						finish();
					}
				}
				break;

				case R.id.btn_check: // 체크 버튼
				{
					Button button = (Button)v;
					setCheckedState(button, !button.isSelected());
				}
				break;

				case R.id.back_btn: // 백버튼
				{
					if (!finishWithResult(false)) {
						finish();
					}
				}
				break;
			}
		}
	};

	public void setCheckedState(final Button button, final boolean pressed) {
		final String path = (String)button.getTag();
		if (pressed) {
			if (!selectPath(path, true)) {
				selectedPaths.remove(path);
				button.setSelected(false);
			}
		} else {
			selectedPaths.remove(path);
		}
		updateCheckButton(button, path);
		updateSelectionCount();
	}

	/**
	 * The path is appended before validation so validateSelection counts it. On false the path is
	 * still in the list, and every caller removes it.
	 */
	private boolean selectPath(String path, boolean showError) {
		if (!selectedPaths.contains(path)) {
			selectedPaths.add(path);
			final int changeResult = validateSelection(path);
			if (changeResult <= 0) {
				if (showError) {
					showErrorDialog(changeResult);
				}
				return false;
			}
		}
		return true;
	}

	protected void showErrorDialog(int changeResult) {
		String message = "";
		switch (changeResult) {
			case -10:
				message = getResources().getString(R.string.vfan_postview_dialog_file_error);
				break;
			case -7:
				message = getResources().getString(R.string.vfan_photopicker_file_not_found);
				break;
			case -6:
				message = getString(R.string.vfan_photopicker_select_oversize_gif_file, "10");
				break;
			case -5:
				message = getResources().getString(R.string.vfan_photopicker_select_max_gif_file);
				break;
			case -4:
				message = getResources().getString(R.string.vfan_write_file_cannot_gif);
				break;
			case -3:
				message = getResources().getString(R.string.vfan_write_photoalbum_maximum_dialog);
				break;
			case -2:
				message = getResources().getString(R.string.vfan_write_photoalbum_maximum_dialog);
				break;
			case -1:
				message = getResources().getString(R.string.vfan_write_file_maximum_comment);
				break;
			default:
				message = getResources().getString(R.string.vfan_common_error_unknown);
		}

		if (StringUtility.isNotEmpty(message)) {
			new VDialogBuilder(this).setMessage(message).setPositiveButton2(R.string.vfan_common_confirm, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			}).show();
		}
	}

	private void setupAdapter() {

		if (pagerAdapter == null) {
			// The adapter and cursor are created once. startIndex positions the pager on the photo
			// that was opened.
			photoCursor = queryCursor(bucketId, findVideo);
			pagerAdapter = new PhotoViewPagerCursorAdapter(getBaseContext(), photoCursor);

			if (viewPager != null && pagerAdapter != null) {
				viewPager.setAdapter(pagerAdapter);
				viewPager.setCurrentItem(startIndex, false);
				pagerAdapter.notifyDataSetChanged();
			}
		}
	}

	private void readIntentExtras() {
		startIndex = getIntent().getIntExtra("photo_list_start_index", 0);
		bucketId = getIntent().getStringExtra("photo_query_bucket_id");
		// A missing list is replaced by an empty one further down, so selectedPaths is non-null
		// after this method.
		selectedPaths = getIntent().getStringArrayListExtra("photo_photo_obj_list");
		ArrayList<AttachedPhotoItem> itemList = getIntent().getParcelableArrayListExtra("photo_photo_edited_list");

		if (itemList != null) {
			Iterator iterator = itemList.iterator();
			while (iterator.hasNext()) {
				AttachedPhotoItem item = (AttachedPhotoItem)iterator.next();
				// Edited items are keyed by their original path, matching the cursor paths.
				editedPhotos.put(item.getOriginalPath(), item);
			}
		}

		findVideo = getIntent().getBooleanExtra("photo_find_video", false);
		if (selectedPaths == null) {
			selectedPaths = new ArrayList<String>();
		}

		maxCount = getIntent().getIntExtra("photo_attach_max_count", 100);
		maxGifCount = getIntent().getIntExtra("photo_attach_max_gif_count", -1);
		selectedImgCount = getIntent().getIntExtra("photo_attach_selected_count", 0);
		selectedGifCount = getIntent().getIntExtra("photo_attach_selected_gif_count", 0);
		enableGifImport = getIntent().getBooleanExtra("enable_gif_import", true);
		uploadMode = getIntent().getBooleanExtra("photo_upload_mode", false);
		attachOriginal = getIntent().getBooleanExtra("photo_attach_original", false);
	}

	/**
	 * Keys mirror onSaveInstanceState. The GIF setting is stored under "enableGifAttach" and the
	 * selection under "attatchedPath", and both spellings must match on each side.
	 */
	protected void restoreState(Bundle savedInstanceState) {
		maxCount = savedInstanceState.getInt("maxCount");
		maxGifCount = savedInstanceState.getInt("maxGifCount");
		selectedImgCount = savedInstanceState.getInt("selectedImgCount");
		selectedGifCount = savedInstanceState.getInt("selectedGifCount");
		enableGifImport = savedInstanceState.getBoolean("enableGifAttach");
		findVideo = savedInstanceState.getBoolean("findVideo");
		startIndex = savedInstanceState.getInt("paramSelectedIndex");
		bucketId = savedInstanceState.getString("paramBucketId");
		selectedPaths = savedInstanceState.getStringArrayList("attatchedPath");
		editedPhotos = (HashMap<String, AttachedPhotoItem>)savedInstanceState.getSerializable("editedPhoto");
		originalPath = savedInstanceState.getString("originalPathValue");
		uploadMode = savedInstanceState.getBoolean("uploadMode");
		attachOriginal = savedInstanceState.getBoolean("originalOptionSelected");
	}

	private void updateSelectionCount() {
		if (rightActionView == null) {
			return;
		}

		rightActionView.setVisibility(View.VISIBLE);
		rightActionView.setEnabled(true);

		if (selectedPaths != null && selectedPaths.size() > 0) {
			selectedCountView.setText(String.valueOf(selectedPaths.size()));
			selectedCountView.setVisibility(View.VISIBLE);
		} else {
			selectedCountView.setVisibility(View.GONE);
		}
	}

	private void onCutClicked(int pos, String originalPath) {
		// The EXIF rotation is applied to the original file before cropping so the crop screen
		// sees upright pixels.
		fixOrientation(originalPath);
		// A pending rotation is baked to a file first, and the crop then starts from that file
		// once the task finishes.
		if (editedPhotos.containsKey(originalPath) && editedPhotos.get(originalPath).getRotateDegree() != 0) {
			ImageProcessTask task = new ImageProcessTask();
			task.addPath(originalPath);

			task.execute(new Runnable[]{
					new Runnable() {
						@Override
						public void run() {

							if (editedPhotos != null && editedPhotos.containsKey(originalPath)) {
								String displayPath = editedPhotos.get(originalPath).getEditedPath();
								final String thePath = editedPhotos.get(originalPath).getOriginalPath();
								startCrop(thePath, displayPath);

							}
						}
					},
					null
			});
		} else {
			String displayPath = originalPath;
			if (editedPhotos.containsKey(originalPath)) {
				displayPath = editedPhotos.get(originalPath).getEditedPath();
			}
			String imagePath = displayPath;
			startCrop(originalPath, imagePath);
		}
	}

	private boolean confirmSelection(final boolean shouldFinish) {

		// When originals are attached, the user must confirm a size notice before the result is
		// sent. Files of 10 MiB or more switch the notice to the oversize message.
		if (attachOriginal) {
			boolean hasOverSizeFile = false;
			for (String path : selectedPaths) {
				File file = new File(path);
				if (file.length() >= 10 * 1024 * 1024) {
					hasOverSizeFile = true;
					break;
				}
			}

			int messageId = hasOverSizeFile ? R.string.vfan_photopicker_attach_size_alert_oversize : R.string.vfan_photopicker_attach_size_alert;
			new VDialogBuilder(this).
					setMessage(messageId).
					setPositiveButton2(R.string.vfan_common_confirm, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							finishWithResult(shouldFinish);
							dialog.dismiss();
						}
					}).show();

			return true;
		} else {
			finishWithResult(shouldFinish);
			return true;
		}
	}

	/**
	 * Always returns true, and finishing happens later, after ImageProcessTask has baked all
	 * rotations. The result carries the selected paths, every edited item and the attach-original
	 * flag.
	 */
	private boolean finishWithResult(final boolean shouldFinish) {
		new ImageProcessTask().execute(new Runnable[]{
				new Runnable() {
					@Override
					public void run() {

						Intent result = new Intent();
						result.putStringArrayListExtra("photo_photo_obj_list", selectedPaths);
						Iterator<String> keys = editedPhotos.keySet().iterator();
						ArrayList<AttachedPhotoItem> editList = new ArrayList<AttachedPhotoItem>();
						while (keys.hasNext()) {
							editList.add(editedPhotos.get(keys.next()));
						}
						result.putParcelableArrayListExtra("photo_photo_edited_list", editList);
						result.putExtra("photo_attach_original", attachOriginal);
						if (shouldFinish) {
							// Result code 10 marks a finish from the done action. Back navigation
							// returns RESULT_OK.
							setResult(10, result);
						} else {
							setResult(RESULT_OK, result);
						}

						finish();
					}
				},
				null
		});

		return true;
	}

	private void startCrop(String originalPath, String imagePath) {
		// The original path is kept in a field, which is also saved in instance state, so
		// onActivityResult can key the cropped output to it.
		this.originalPath = originalPath;
		// The prefix plus a timestamp and a digit from 0 to 8 keeps each crop output a separate
		// file in the photo cache.
		Uri outputUri = Uri.fromFile(new File(StorageFactory.getInstance().getCacheDirectory(CacheStorageType.PHOTO), "cropped_" + createCropFileName()));
		Crop.of(Uri.fromFile(new File(imagePath)), outputUri).start(this);
	}
}
