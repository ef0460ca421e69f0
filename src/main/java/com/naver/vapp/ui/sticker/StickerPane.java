package com.naver.vapp.ui.sticker;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.jakewharton.rxbinding2.view.RxView;
import com.naver.vapp.R;
import com.naver.vapp.model.store.sticker.ObjectType;
import com.naver.vapp.model.v2.v.sticker.SuggestionPacks;
import com.naver.vapp.model.v2.v.sticker.SuggestionSticker;
import com.naver.vapp.sticker.Result;
import com.naver.vapp.sticker.StickerManager;
import com.naver.vapp.sticker.model.Sticker;
import com.naver.vapp.sticker.model.StickerPack;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.utils.AnimationUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import com.naver.vapp.shared.V;
import tv.vlive.api.VApi;
import tv.vlive.application.ApiManager;
import tv.vlive.util.Logger;

/**
 * Hosts one StickerView either inline in the given RelativeLayout, placed below belowViewId, or
 * inside a bottom PopupWindow, and loads packs and suggestions into it. The view is built in the
 * constructor and moved between the two hosts on each show.
 */
public class StickerPane {

    private static final Logger LOGGER = Logger.forTag("StickerKeyboard");

    private PopupWindow popupWindow = null;

    private StickerView stickerView = null;
    private ViewGroup container = null;
    private Context context = null;
    private StickerManager stickerManager = null;
    private List<StickerPack> stickerPacks = null;
    private StickerPaneListener listener = null;
    private int fixedHeight = -1;
    private int belowViewId = 0;

    private int contentId = -1;
    private ObjectType objectType = null;
    private Disposable suggestionDisposable;
    private Disposable layoutChangeDisposable;

    public StickerPane(Context context,
                       RelativeLayout layoutContainer,
                       int belowViewId,
                       int contentId,
                       ObjectType objectType) {
        // A fixedHeight of -1 means no fixed height, so getPaneHeight falls back to the measured
        // view height.
        this(context, layoutContainer, belowViewId, contentId, objectType, -1);
    }

    private void showInline() {
        attachedToPopup = false;

        stickerView.setVisibility(View.VISIBLE);
        stickerView.onLayoutFlagChanged();

        ViewParent parent = stickerView.getParent();

        // The view can only have one parent, so it is detached from the popup or any other host
        // before being added to the container.
        if (parent != container) {
            if (parent != null) {
                ((ViewGroup) parent).removeView(stickerView);
            }

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // The view is placed below belowViewId, so that id must belong to a sibling inside the
            // same container.
            params.addRule(RelativeLayout.BELOW, belowViewId);

            container.addView(stickerView, params);

        }

        // Runs on every inline show, even when the view was already attached.
        animateIn(container);
    }

    /**
     * Shows which host currently owns stickerView. showPopup uses it to avoid setting the content
     * view again, and showInline clears it.
     */
    private boolean attachedToPopup = false;

    public StickerPane(Context context,
                       RelativeLayout layoutContainer,
                       int belowViewId,
                       int contentId,
                       ObjectType objectType,
                       int fixedHeight) {

        this.context = context;
        this.container = layoutContainer;
        this.belowViewId = belowViewId;
        this.fixedHeight = fixedHeight;
        this.contentId = contentId;
        this.objectType = objectType;

        createStickerView(context, fixedHeight);
    }

    private void dismissPopup() {
        if (popupWindow == null) {
            return;
        }
        popupWindow.dismiss();
    }

    private void hideView() {
        stickerView.setVisibility(View.GONE);
    }

    /**
     * Cancels any suggestion request still in flight, so an older response cannot overwrite a
     * newer one.
     */
    private void loadSuggestions() {
        if (suggestionDisposable != null && !suggestionDisposable.isDisposed()) {
            suggestionDisposable.dispose();
        }

        if (!NetworkUtil.isNetworkAvailable()) {
            stickerView.showRetry();
            return;
        }

        stickerView.showLoading();
        suggestionDisposable = ApiManager.from(context).getContentService().
                stickerSuggestionPacks(contentId, objectType.getValue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((VApi.Result<SuggestionPacks> app) -> {
                    // A null suggestion list is turned into an empty one, so the view shows its
                    // empty state instead of failing.
                    List<SuggestionSticker> suggestions = app.result.suggestionList;
                    if (suggestions == null) {
                        suggestions = new ArrayList<>();
                    }

                    stickerView.setSuggestionList(suggestions);
                }, throwable -> {
                    // Any request error, including a failed parse, brings back the retry UI.
                    stickerView.showRetry();
                });
    }

    private void showPopup() {
        // Moving into the popup only happens once per switch. Later calls reuse the existing
        // content view and only show it again.
        if (!attachedToPopup) {
            ViewParent parent = stickerView.getParent();
            if (parent == container) {
                ((ViewGroup) parent).removeView(stickerView);
            }

            attachedToPopup = true;

            if (popupWindow == null) {
                popupWindow = new PopupWindow(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                // Animation style 0 turns off the window's own transition.
                popupWindow.setAnimationStyle(0);
            }

            popupWindow.setContentView(stickerView);
        }

        stickerView.setVisibility(View.VISIBLE);
        stickerView.onLayoutFlagChanged();

        // The container, which already sits in the host window, is passed as the anchor token.
        popupWindow.showAtLocation(container, Gravity.BOTTOM, 0, 0);
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    /**
     * Guards against overlapping pack requests. It is set after the request is issued and cleared
     * only on a result that gets past the finishing and null-view checks.
     */
    private boolean loading = false;

    private synchronized void loadStickerPacks(boolean refresh) {
        // While a request is pending, later calls, including refreshes, are dropped.
        if (loading) {
            return;
        }

        if (!NetworkUtil.isNetworkAvailable()) {
            stickerView.showRetry();
            return;
        }

        stickerView.showLoading();

        stickerManager.requestStickerPacks(contentId,
                objectType,
                refresh,
                new StickerManager.Callback<List<StickerPack>>() {
            @Override
            public void onResult(Result<List<StickerPack>> result) {
                // If the host Activity is finishing, the result is ignored. The loading flag then
                // stays set, so later loads are skipped.
                if ((context instanceof Activity)) {
                    Activity activity = (Activity) context;
                    if (activity != null && activity.isFinishing()) return;
                }

                if (stickerView == null) {
                    return;
                }

                // A null result or null value shows retry and clears loading, so the user can try
                // again.
                if (result == null || result.getValue() == null) {
                    stickerView.showRetry();
                    loading = false;
                    return;
                }

                stickerPacks = result.getValue();
                if (stickerView != null) {
                    stickerView.setPacks(stickerPacks, contentId, objectType);
                } else {
                    createStickerView(context, -1);
                    stickerView.setPacks(stickerPacks, contentId, objectType);
                }

                loading = false;
            }
        });

        // This is set after requestStickerPacks returns. If the callback runs synchronously, its
        // reset to false is overwritten and loading stays true.
        loading = true;
    }

    public void setHeight(final int height) {
        fixedHeight = height;
        // The height is applied on the view's message queue, after release may already have run,
        // so stickerView is checked inside the runnable.
        stickerView.post(new Runnable() {
            @Override
            public void run() {
                if (stickerView == null) {
                    return;
                }

                stickerView.setHeight(height);
            }
        });
    }

    public void showPane(boolean popup) {
        if (popup) {
            showPopup();
        } else {
            showInline();
        }

        // Packs are fetched with refresh only the first time, or after reset cleared them.
        if (stickerPacks == null) {
            loadStickerPacks(true);
        }
    }

    public void reset(boolean load) {
        stickerPacks = null;
        stickerView.resetState(load);
    }

    private void createStickerView(final Context context, int height) {
        stickerManager = StickerManager.getInstance();

        stickerView = new StickerView(context, height);
        stickerView.setListener(new BypassStickerPaneListener());

        if (V.Config.DEBUG) {
            // Only debug builds listen for layout changes, asking for insets to be applied again
            // while the view is visible.
            layoutChangeDisposable = RxView.layoutChangeEvents(stickerView).subscribe(viewLayoutChangeEvent -> {
                if (stickerView.getVisibility() == View.VISIBLE) {
                    stickerView.requestApplyInsets();
                }
            });
        }
    }

    private void animateIn(View view) {
        int height = view.getHeight();

        // Before the first layout the height is 0, so a slide has no distance to cover and a fade
        // is used instead. For example, a view 300px tall starts 300px lower and slides to 0 in
        // 200ms.
        if (height == 0) {
            view.setAlpha(0f);
            AnimationUtils.fadeIn(view, 200);
            return;
        }

        view.setTranslationY(height);

        view.animate().translationY(0).setDuration(200).start();
    }

    public void hidePane(boolean popup) {
        if (popup) {
            dismissPopup();
        } else {
            hideView();
        }
    }

    public boolean isShowing() {
        return stickerView != null ? stickerView.isShown() : false;

    }

    public int getPaneHeight() {
        // A fixedHeight of 0 or below counts as unset.
        return fixedHeight > 0 ? fixedHeight : stickerView.getHeight();
    }

    /**
     * Returns whether the pack was already present. If it was not, packs are loaded, with fetch
     * passed as the refresh flag.
     */
    public boolean selectStickerOrFetch(String packKey, boolean fetch) {
        boolean selected = stickerView.selectPackByKey(packKey);

        if (!selected) {
            loadStickerPacks(fetch);
        }

        return selected;
    }

    public boolean selectSticker(String packKey) {
        return selectStickerOrFetch(packKey, false);
    }

    public boolean selectStickerById(int stickerId) {
        boolean selected = stickerView.selectPackById(stickerId);

        if (!selected) {
            loadStickerPacks(false);
        }

        return selected;
    }

    public void setBroadcastDisabled(boolean disabled) {
        stickerView.setBroadcastDisabled(disabled);
    }

    /**
     * Clears the shared StickerManager cache, detaches and releases the view, and nulls the
     * references. Any later call that touches stickerView will throw.
     */
    public void release() {
        StickerManager.clearCache();
        if (stickerView != null) {
            if (stickerView.getParent() != null) {
                ((ViewGroup) stickerView.getParent()).removeView(stickerView);
            }
            stickerView.release();
        }
        if (layoutChangeDisposable != null && !layoutChangeDisposable.isDisposed()) {
            layoutChangeDisposable.dispose();
        }
        if (suggestionDisposable != null && !suggestionDisposable.isDisposed()) {
            suggestionDisposable.dispose();
        }
        container = null;
        stickerView = null;
        listener = null;
    }

    public interface StickerPaneListener {

        void onPackOpened(int id);

        void onPackClick(int id);

        void onButtonAction(int id, Object value);

        /*
         * 스티커를 선택 했을 경우
         * */
        void onStickerClick(Sticker sticker);

        /*
         * pane state가 변경 됬을 경우 호출
         * */
        void onStateChanged(StickerPaneState state);

        void onStoreClick();

        void onPaneClosed();
    }

    public void setObjectType(ObjectType objectType) {
        this.objectType = objectType;
    }

    public void setStickerPaneListener(StickerPaneListener listener) {
        this.listener = listener;
    }

    /**
     * Forwards view callbacks to the outer listener, which may change or become null at any time.
     * NullPointerExceptions thrown by the listener are caught and printed, not passed on.
     */
    private class BypassStickerPaneListener implements StickerPaneListener {
        @Override
        public void onPackOpened(int id) {
            if (listener != null) {
                try {
                    listener.onPackOpened(id);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onPackClick(int id) {
            if (listener != null) {
                try {
                    listener.onPackClick(id);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onButtonAction(int id, Object value) {
            // For the retry button, a Boolean value of true retries suggestions and false retries
            // packs. The value must be a non-null Boolean, or the cast fails.
            switch (id) {
                case R.id.btn_sticker_error_retry:
                    if ((Boolean) value) {
                        loadSuggestions();
                    } else {
                        loadStickerPacks(true);
                    }
                    break;

                case R.id.btn_sticker_suggestion:
                    if ((Boolean) value) {
                        loadSuggestions();
                    }
                    break;

                default:
                    if (listener != null) {
                        try {
                            // Any other button id is reported as a pack opening.
                            listener.onPackOpened(id);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }

        @Override
        public void onStoreClick() {
            if (listener != null) {
                try {
                    listener.onStoreClick();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onStickerClick(Sticker sticker) {
            if (listener != null) {
                try {
                    listener.onStickerClick(sticker);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onStateChanged(StickerPaneState state) {
            if (listener != null) {
                try {
                    listener.onStateChanged(state);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onPaneClosed() {
            if (listener != null) {
                try {
                    listener.onPaneClosed();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A single-constant enum whose value field is shared by every holder of DEFAULT.
     */
    public enum StickerPaneState {
        DEFAULT;
        Object value;

        void setValue(Object value) {
            this.value = value;
        }

        Object getValue() {
            return value;
        }
    }
}
