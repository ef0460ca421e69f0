package com.naver.gfpsdk;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.provider.GfpNativeSimpleAdMapper;

/**
 * {@link GfpNativeSimpleAd} 객체를 표시하는 데 필요한 Custom {@link ViewGroup}입니다.
 *
 * <p>
 * 이는 광고에 포함된 구성 요소(소재 또는 텍스트)와 같은 Native-Simple(심플 네이티브) 광고의
 * 구성 요소를 퍼블리셔가 표시하려면 필요합니다.
 *
 * <p>
 * 유효한 표시 데이터가 포함된 {@link GfpMediaView}를 추가하는 것이 필수입니다.
 *
 * <p>
 * Native-Simple 일 경우, MediaView 내부에 다른 view를 추가할 수 있습니다.
 *
 * <p>
 * 다음은 레이아웃 생성의 일반적인 패턴입니다.
 *
 * <pre>
 * GfpNativeSimpleAdView view =
 *      (GfpNativeSimpleAdView) LayoutInflater.from(mContext)
 *                                            .inflate(R.layout.your_custom_layout, null);
 * </pre>
 */
public class GfpNativeSimpleAdView extends FrameLayout {

    private final GfpMediaView mediaView;
    @VisibleForTesting
    public GfpNativeSimpleAdMapper adMapper;
    private final AdditionalContainer additionalContainer;

    public GfpNativeSimpleAdView(@NonNull Context context) {
        super(context);
        // The media view is added before the additional container, so the container sits above it
        // in drawing order.
        this.mediaView = initializeMediaView();
        this.additionalContainer = initializeAdditionalContainer();
    }

    public GfpNativeSimpleAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mediaView = initializeMediaView();
        this.additionalContainer = initializeAdditionalContainer();
    }

    public GfpNativeSimpleAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mediaView = initializeMediaView();
        this.additionalContainer = initializeAdditionalContainer();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GfpNativeSimpleAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mediaView = initializeMediaView();
        this.additionalContainer = initializeAdditionalContainer();
    }

    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        // During construction additionalContainer is still null; bringing null to the front is
        // then a no-op until the field is set.
        super.addView(child, index, params);
        // Ensure the AdditionalContainer is always displayed on top.
        super.bringChildToFront(additionalContainer);
    }

    @Override
    public final void bringChildToFront(View child) {
        super.bringChildToFront(child);
        // Ensure the AdditionalContainer remains on top, except
        // when it was itself intentionally brought to the front.
        if (additionalContainer != child) {
            super.bringChildToFront(additionalContainer);
        }
    }

    /**
     * <p>
     * 내장된 MediaView 에 다른 View를 추가하기 위해 (child) view가 추가될 수 있는
     * {@link FrameLayout} 개체를 반환합니다.
     *
     * <p>
     * mediaView 보다 큰 뷰를 추가할 경우 뷰가 제대로 표시되지 않을 수 있습니다.
     *
     * <p>
     * additionalContainer에 하위 뷰를 추가하면 {@link #onMeasure(int, int)} 메소드에서
     * <pre>View.MeasureSpec.makeMeasureSpec(mediaViewWidth, MeasureSpec.UNSPECIFIED)</pre>
     * 등과 같이 UNSPECIFIED 값이 지정되어 <b>{@code child view는 mediaView보다 커질 수 있습니다.}</b>
     * <p>
     * 따라서 mediaView보다 큰 하위 view를 추가할 경우 의도대로 표시되지 않을 수 있습니다.
     */
    @NonNull
    public FrameLayout getAdditionalContainer() {
        return additionalContainer;
    }

    /**
     * 이 {@link GfpMediaView} 개체를 반환합니다.
     */
    @NonNull
    public GfpMediaView getMediaView() {
        return mediaView;
    }

    @VisibleForTesting
    public AdditionalContainer initializeAdditionalContainer() {
        AdditionalContainer view = new AdditionalContainer(getContext());
        view.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(view);
        return view;
    }

    @VisibleForTesting
    public GfpMediaView initializeMediaView() {
        GfpMediaView mediaView = new GfpMediaView(getContext());
        mediaView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(mediaView);
        return mediaView;
    }

    @Override
    public final void removeAllViews() {
        // Only the two built-in views are re-added, media view first, so the container stays on
        // top.
        super.removeAllViews();
        // Add the views that must always be present.
        super.addView(mediaView);
        super.addView(additionalContainer);
    }

    @Override
    public final void removeView(View child) {
        // Perform remove if it is not the views that are always required.
        if (additionalContainer != child && mediaView != child) {
            super.removeView(child);
        }
    }

    /**
     * {@link GfpNativeSimpleAdImpl}으로부터 수신된 광고 데이터를 {@link View}에 설정합니다.
     *
     * <p>
     * 광고 데이터는 {@link GfpNativeSimpleAdMapper}를 통해 매핑된 {@link View} 집합에 적용됩니다.
     *
     * <p>
     * {@link GfpMediaView}의 context 및 매핑 뷰에 할당됩니다.
     *
     * @param nativeSimpleAd {@code GfpNativeSimpleAdImpl}에서 수신한 {@code GfpNativeSimpleAd}
     */
    public final void setNativeSimpleAd(@NonNull GfpNativeSimpleAd nativeSimpleAd) {
        // Checked before untracking, so a bad ad leaves the current binding intact.
        if (nativeSimpleAd.getAdMapper() == null) {
            throw new IllegalStateException("GfpNativeSimpleAdMapper is not in a normal state.");
        }

        // Untrack the previous ad mapper before assigning the new one.
        if (adMapper != null) {
            // The old mapper is untracked first, so only one mapper tracks this view at a time.
            adMapper.untrackView(this);
        }
        this.adMapper = nativeSimpleAd.getAdMapper();

        adMapper.trackView(this);
    }

    /**
     * {@link GfpMediaView}와 같은 기본 뷰를 추가로 표시하기 위해 내장된 MediaView 내부에 위치하는 뷰입니다.
     */
    @VisibleForTesting
    public class AdditionalContainer extends FrameLayout {
        public AdditionalContainer(@NonNull Context context) {
            super(context);
        }

        public AdditionalContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        public AdditionalContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public AdditionalContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The media view is measured first, as the earlier child, so its measured size is
            // current here.
            if (mediaView != null) {
                int mediaViewWidth = mediaView.getMeasuredWidth();
                int mediaViewHeight = mediaView.getMeasuredHeight();
                // Size the container to the media view, leaving children unconstrained.
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(mediaViewWidth, MeasureSpec.UNSPECIFIED);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(mediaViewHeight, MeasureSpec.UNSPECIFIED);

                final int count = getChildCount();
                for (int i = 0; i < count; i++) {
                    View child = getChildAt(i);
                    // Children must carry MarginLayoutParams; FrameLayout's own default params
                    // satisfy this.
                    ViewGroup.MarginLayoutParams childParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                    int childWidthMeasureSpec =
                            getChildMeasureSpec(widthMeasureSpec, childParams.leftMargin + childParams.rightMargin, childParams.width);
                    int childHeightMeasureSpec =
                            getChildMeasureSpec(heightMeasureSpec, childParams.topMargin + childParams.bottomMargin, childParams.height);
                    child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
                }

                // Passing the specs gives their size parts, that is the media view's width and
                // height.
                setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }
}
