package com.naver.vapp.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.exoplayer.VideoSurfaceView;
import com.naver.media.nplayer.NPlayerView;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Wraps either an NPlayerView or a TextureView container, chosen once at construction by
 * PlayerConfig, and exposes a SurfaceHolder for whichever one is used.
 */
public class VPlayerSurfaceView extends FrameLayout {
	private AspectRatioVideoSurfaceView videoSurfaceView;
	private AspectRatioContainer textureContainer;
	private NPlayerView nPlayerView;

	private SurfaceHolder surfaceHolder;
	private View surfaceView;

	public VPlayerSurfaceView(Context context) {
		this(context, null);
	}

	public VPlayerSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The layout editor skips creating the surface, so surfaceView stays null in edit mode.
		if (!isInEditMode()) {
			initSurface(context);
		}
	}

	private void initSurface(Context context) {
		if (PlayerConfig.useNPlayer()) {
			nPlayerView = new NPlayerView(context);
			surfaceView = nPlayerView;
			// NPlayerView renders by itself, so callers get a holder whose calls do nothing and
			// whose surface is always null.
			surfaceHolder = new EmptySurfaceHolder();
		} else {
			textureContainer = new AspectRatioContainer(context);
			surfaceView = textureContainer;
			TextureSurfaceHolder holder = new TextureSurfaceHolder();
			textureContainer.setSurfaceTextureListener(holder);
			surfaceHolder = holder;
		}
		surfaceView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// Index 0 places the video under any overlays added later.
		addView(surfaceView, 0);
	}

	@Override
	public void requestLayout() {
		super.requestLayout();
		// Null while the superclass constructor runs, because requestLayout can be called before
		// initSurface.
		if (surfaceView != null) {
			surfaceView.requestLayout();
		}
	}

	@Override
	public void setVisibility(int visibility) {
		// Throws in edit mode, where surfaceView is null.
		surfaceView.setVisibility(visibility);
		super.setVisibility(visibility);
	}

	@Override
	public int getVisibility() {
		// Reports the inner view's visibility, since setVisibility sets both views.
		return surfaceView != null ? surfaceView.getVisibility() : View.VISIBLE;
	}

	public SurfaceHolder getHolder() {
		return surfaceHolder;
	}

	public Bitmap getCurrentFrame() {
		if (textureContainer != null) {
			return textureContainer.getBitmap();
		}
		return nPlayerView == null ? null : nPlayerView.getCurrentFrame();
	}

	public View getSurfaceView() {
		return surfaceView;
	}

	/**
	 * Only one branch runs: videoSurfaceView is never assigned here, so the texture container or
	 * NPlayerView handles the call.
	 */
	public void setAspectRatio(AspectRatioMode aspectRatio, int width, int height, float wh_ratio) {
		if (videoSurfaceView != null) {
			videoSurfaceView.setAspectRatio(aspectRatio, width, height, wh_ratio);
		} else if (textureContainer != null) {
			textureContainer.setAspectRatio(aspectRatio, width, height, wh_ratio);
		} else if (nPlayerView != null) {
			nPlayerView.setScaleType(aspectRatio == AspectRatioMode.KEEP_ASPECT_RATIO_FILL_VIEW ? 4 : 0);
		}
	}

	/**
	 * Adapts TextureView's listener callbacks to the SurfaceHolder.Callback contract that
	 * SurfaceView users expect.
	 */
	private class TextureSurfaceHolder extends EmptySurfaceHolder implements TextureView.SurfaceTextureListener {
		private int defaultWidth = -1;
		private int defaultHeight = -1;
		private SurfaceTexture surfaceTexture;
		private Surface surface;
		/**
		 * Copy-on-write allows callbacks to remove themselves while a surface event is being
		 * delivered.
		 */
		private final CopyOnWriteArrayList<Callback> callbacks = new CopyOnWriteArrayList<>();

		@Override
		public void addCallback(Callback callback) {
			if (!callbacks.contains(callback)) {
				callbacks.add(callback);
				// A callback added after the surface exists gets surfaceCreated right away, so it
				// does not miss that event.
				if (surface != null) {
					callback.surfaceCreated(this);
				}
			}
		}

		@Override
		public void removeCallback(Callback callback) {
			callbacks.remove(callback);
		}

		@Override
		public void setFixedSize(int width, int height) {
			if (surfaceTexture != null) {
				surfaceTexture.setDefaultBufferSize(width, height);
			} else {
				// Saved until the texture exists and applied in onSurfaceTextureAvailable; -1
				// means nothing is pending.
				defaultWidth = width;
				defaultHeight = height;
			}
		}

		@Override
		public void setSizeFromLayout() {
			textureContainer.requestLayout();
		}

		@Override
		public void setFormat(int format) {
			textureContainer.setOpaque(format != PixelFormat.TRANSPARENT);
		}

		@Override
		public void setKeepScreenOn(boolean screenOn) {
			textureContainer.setKeepScreenOn(screenOn);
		}

		@Override
		public Rect getSurfaceFrame() {
			// getClipBounds needs API 18; on older versions this returns null.
			return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? textureContainer.getClipBounds() : null;
		}

		@Override
		public Surface getSurface() {
			return surface;
		}

		@Override
		public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
			this.surfaceTexture = surfaceTexture;
			// Applies a size that setFixedSize queued before the texture was available, then
			// clears it so it is used only once.
			if (defaultWidth != -1 && defaultHeight != -1) {
				surfaceTexture.setDefaultBufferSize(defaultWidth, defaultHeight);
				defaultWidth = defaultHeight = -1;
			}

			surface = new Surface(surfaceTexture);
			for (Callback callback : callbacks) {
				callback.surfaceCreated(this);
			}
		}

		@Override
		public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
			for (Callback callback : callbacks) {
				// The format argument is always 0 here.
				callback.surfaceChanged(this, 0, width, height);
			}
		}

		@Override
		public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
			// Cleared before notifying, so callbacks reading getSurface see null.
			Surface oldSurface = this.surface;
			this.surfaceTexture = null;
			this.surface = null;
			for (Callback callback : callbacks) {
				callback.surfaceDestroyed(this);
			}
			// The Surface built from the texture is released here, and returning true lets the
			// TextureView release the texture itself.
			if (oldSurface != null) {
				oldSurface.release();
			}
			return true;
		}

		@Override
		public void onSurfaceTextureUpdated(SurfaceTexture surface) {
		}
	}

	/**
	 * A SurfaceHolder that does nothing: every getter returns null or false.
	 */
	private static class EmptySurfaceHolder implements SurfaceHolder {
		@Override
		public void addCallback(Callback callback) {
		}

		@Override
		public void removeCallback(Callback callback) {
		}

		@Override
		public boolean isCreating() {
			return false;
		}

		@Override
		public void setType(int i) {
		}

		@Override
		public void setFixedSize(int width, int height) {
		}

		@Override
		public void setSizeFromLayout() {
		}

		@Override
		public void setFormat(int i) {
		}

		@Override
		public void setKeepScreenOn(boolean b) {
		}

		@Override
		public Canvas lockCanvas() {
			return null;
		}

		@Override
		public Canvas lockCanvas(Rect rect) {
			return null;
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
		}

		@Override
		public Rect getSurfaceFrame() {
			return null;
		}

		@Override
		public Surface getSurface() {
			return null;
		}
	}

	/**
	 * Trims one measured side so that width/height matches aspectRatio; 0 disables this.
	 */
	private static class RatioTextureView extends TextureView {
		private float aspectRatio;

		public RatioTextureView(Context context) {
			super(context);
		}

		public void setRatio(float ratio) {
			if (aspectRatio != ratio) {
				aspectRatio = ratio;
				requestLayout();
			}
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			int width = getMeasuredWidth();
			int height = getMeasuredHeight();
			if (aspectRatio != 0) {
				// pre > 1 means the view is wider than the ratio, so the height shrinks. Example:
				// ratio 1.78 in a 1000x1000 view gives height 561.
				float pre = aspectRatio / ((float)width / height);
				// A 1% tolerance avoids re-measuring over rounding differences.
				if ((pre - 1) > 0.01f) {
					height = (int)(width / aspectRatio);
				} else if ((pre - 1) < -0.01f) {
					width = (int)(height * aspectRatio);
				}
			}
			setMeasuredDimension(width, height);
		}
	}

	private static class AspectRatioContainer extends RatioTextureView {
		private boolean layoutChanged;

		public AspectRatioContainer(Context context) {
			super(context);
		}

		/**
		 * Any layout request clears the pending flag set by setAspectRatio.
		 */
		@Override
		public void requestLayout() {
			super.requestLayout();
			layoutChanged = false;
		}
		
		public void setAspectRatio(AspectRatioMode aspectRatio, int width, int height, float wh_ratio) {
			switch (aspectRatio) {
			case KEEP_ASPECT_RATIO_FIT_INSIDE_VIEW:
				layoutChanged = resetMargins();
				// The ratio is width*wh_ratio/height, so 1920x1080 with wh_ratio 1 gives about
				// 1.78. A height of 0 turns ratio fitting off.
				setRatio(height != 0 ? ((float)width*wh_ratio)/height : 0);
				break;
			case KEEP_ASPECT_RATIO_FILL_VIEW:
				layoutChanged = centerCropMargins(width, height, wh_ratio);
				// Fill mode crops with negative margins rather than a ratio, so the ratio is
				// cleared.
				setRatio(0);
				break;
			default:
				layoutChanged = resetMargins();
				setRatio(0);
				break;
			}
			if (layoutChanged) {
				requestLayout();
			}
		}

		private boolean resetMargins() {
			// Assumes the parent supplied MarginLayoutParams; other layout params throw
			// ClassCastException.
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)getLayoutParams();
			boolean changed = params.leftMargin != 0 || params.rightMargin != 0 || params.topMargin != 0 || params.bottomMargin != 0;
			params.leftMargin = 0;
			params.rightMargin = 0;
			params.topMargin = 0;
			params.bottomMargin = 0;
			return changed;
		}

		// 화면에 꽉차는 크롭
		private boolean centerCropMargins(int playerViewWidth, int playerViewHeight, float wh_ratio) {
			int left, top, right, bottom;
			boolean changed = false;

			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)getLayoutParams();

			// The parent's inner size is used, since this view's own size may already include
			// earlier margins or a ratio trim.
			View parent = (View)getParent();
			int availableWidth = parent.getMeasuredWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
			int availableHeight = parent.getMeasuredHeight() - parent.getPaddingTop() - parent.getPaddingBottom();
			float measuredWidth = availableWidth == 0 ? 1 : availableWidth;
			float measuredHeight = availableHeight == 0 ? 1 : availableHeight;
			float playerViewRatio = measuredWidth / measuredHeight;
			// A zero numerator or denominator is replaced by 1 to avoid dividing by zero, which
			// gives ratio 1 for degenerate input.
			float videoRatio = ((float)playerViewWidth * wh_ratio) == 0 ? 1 : ((float)playerViewWidth * wh_ratio);
			videoRatio /= playerViewHeight == 0 ? 1 : playerViewHeight;
			float videoRatio_rev = (float)playerViewHeight == 0 ? 1 : playerViewHeight;
			videoRatio_rev /= ((float)playerViewWidth * wh_ratio) == 0 ? 1 : ((float)playerViewWidth * wh_ratio);

			if (playerViewRatio > videoRatio) {
				// View wider than the video: the height is enlarged to width/videoRatio and the
				// excess is split. Example: view 1000x500, video 1.0 gives margins of -250.
				top = bottom = -(int)(videoRatio_rev * measuredWidth - measuredHeight) / 2;
				left = right = 0;
			} else {
				// View narrower than the video: the width is enlarged instead. Example: view
				// 500x1000, video 1.78 gives margins of about -640.
				left = right = -(int)(measuredHeight * videoRatio - measuredWidth) / 2;
				top = bottom = 0;
			}

			// Reports a change only when a margin actually differs, so the caller can skip an
			// unneeded layout pass.
			if (params.leftMargin != left || params.rightMargin != right || params.topMargin != top || params.bottomMargin != bottom) {
				changed = true;
			}

			params.leftMargin = left;
			params.rightMargin = right;
			params.topMargin = top;
			params.bottomMargin = bottom;
			return changed;
		}
	}

	/**
	 * 화면 크롭용 (현재 사용 안함)
	 */
	private static class AspectRatioVideoSurfaceView extends VideoSurfaceView {
		private boolean layoutChanged;

		@Override
		public void requestLayout() {
			super.requestLayout();
			layoutChanged = false;
		}
		
		public void setAspectRatio(AspectRatioMode aspectRatio, int width, int height, float wh_ratio) {
			switch (aspectRatio) {
				case KEEP_ASPECT_RATIO_FIT_INSIDE_VIEW:
					layoutChanged = resetMargins();
					setVideoWidthHeightRatio(height != 0 ? ((float)width*wh_ratio)/height : 0);
					break;
				case KEEP_ASPECT_RATIO_FILL_VIEW:
					layoutChanged = centerCropMargins(width, height, wh_ratio);
					setVideoWidthHeightRatio(0);
					break;
				default:
					layoutChanged = resetMargins();
					setVideoWidthHeightRatio(0);
					break;
			}
			if (layoutChanged) {
				requestLayout();
			}
		}

		private boolean resetMargins() {
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)getLayoutParams();
			boolean changed = params.leftMargin != 0 || params.rightMargin != 0 || params.topMargin != 0 || params.bottomMargin != 0;
			params.leftMargin = 0;
			params.rightMargin = 0;
			params.topMargin = 0;
			params.bottomMargin = 0;
			return changed;
		}

		// 화면에 꽉차는 크롭
		private boolean centerCropMargins(int playerViewWidth, int playerViewHeight, float wh_ratio) {
			int left, top, right, bottom;
			boolean changed = false;

			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)getLayoutParams();

			float measuredWidth = getMeasuredWidth() == 0 ? 1 : getMeasuredWidth();
			float measuredHeight = getMeasuredHeight() == 0 ? 1 : getMeasuredHeight();
			float playerViewRatio = measuredWidth / measuredHeight;
			float videoRatio = ((float)playerViewWidth * wh_ratio) == 0 ? 1 : ((float)playerViewWidth * wh_ratio);
			videoRatio /= playerViewHeight == 0 ? 1 : playerViewHeight;
			float videoRatio_rev = (float)playerViewHeight == 0 ? 1 : playerViewHeight;
			videoRatio_rev /= ((float)playerViewWidth * wh_ratio) == 0 ? 1 : ((float)playerViewWidth * wh_ratio);

			if(playerViewRatio > videoRatio) {
				top = bottom = -(int)(videoRatio_rev * measuredWidth - measuredHeight) / 2;
				left = right = 0;
			} else {
				left = right = -(int)(measuredHeight * videoRatio - measuredWidth) / 2;
				top = bottom = 0;
			}

			if(params.leftMargin != left || params.rightMargin != right || params.topMargin != top || params.bottomMargin != bottom) {
				changed = true;
			}

			params.leftMargin = left;
			params.rightMargin = right;
			params.topMargin = top;
			params.bottomMargin = bottom;
			return changed;
		}

		protected AspectRatioVideoSurfaceView() {
			// Passes a null Context to the superclass constructor.
			super(null);
		}
	}
}
