package tv.vlive.ui.moment;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.zentemex.MediaText;
import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.FragmentMomentPlaybackMoreBinding;
import com.naver.vapp.model.v2.v.Empty;
import com.naver.vapp.utils.DeviceInfoUtil;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.navercorp.vlive.uisupport.utils.AnimationUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposables;

import com.naver.vapp.shared.V;
import tv.vlive.api.VApi;
import tv.vlive.application.ApiManager;
import tv.vlive.feature.playback.CaptionTextFormatter;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.error.NoNetworkException;
import tv.vlive.ui.model.MomentModel;
import tv.vlive.ui.share.ShareDialogHelper;
import tv.vlive.ui.share.ShareInterfaceUtil;
import tv.vlive.ui.share.ShareListener;

/**
 * Bottom-sheet style menu for the current moment. The entries depend on ownership and saved state,
 * and it slides in and out with the fragment's start and stop.
 */
public class MomentMorePopupFragment extends MomentBaseFragment {

    private static final String TAG = "MomentMorePopupFragment";
    private FragmentMomentPlaybackMoreBinding binding;
    private PresenterAdapter presenterAdapter;
    private Dialog shareDialog;
    private boolean panelVisible;
    private ObjectAnimator slideAnimator;

    /**
     * One menu row, bound through BindingPresenter to view_moment_playback_more_item. textRes also
     * serves as the lookup key for findItem, so two rows must not share the same string resource.
     */
    public class Item {
        public final ObservableField<String> caption = new ObservableField<>();
        public final ObservableBoolean selected = new ObservableBoolean(false);

        @StringRes
        public final int textRes;
        @DrawableRes
        public final int iconRes;
        private Runnable clickAction;

        public Item(@StringRes int textRes, @DrawableRes int iconRes) {
            this(textRes, iconRes, null);
        }

        public Item setAction(Runnable runnable) {
            this.clickAction = runnable;
            return this;
        }

        /**
         * A null caption leaves the observable field unset rather than setting it to an empty
         * string.
         */
        public Item(@StringRes int textRes, @DrawableRes int iconRes,String caption) {
            this.textRes = textRes;
            this.iconRes = iconRes;
            if (caption != null) {
                this.caption.set(caption);
            }
        }

        /**
         * Clicks before setAction has been called do nothing.
         */
        public final void onClick(View view) {
            if (clickAction != null) {
                clickAction.run();
            }
        }
    }

    private void dismissMomentEvent() {
        MomentEvent.showMorePopup(false);
    }

    /**
     * Not added when there is no moment at the shared position. The lambda captures the moment as
     * it was when the menu was built.
     */
    private void addSaveItem() {
        final MomentModel currentMoment = MomentSharedContext.getMoment(MomentSharedContext.getPosition());
        if (currentMoment == null) {
            return;
        }
        Item saveItem = new Item(R.string.moment_play_save, R.drawable.layer_saved_moment);
        saveItem.setAction(() -> {
            AnalyticsLogger.getInstance().logSaveMoment(currentMoment);
            // The request is chained after the network-availability check, so a missing network
            // reaches the error branch instead of the request.
            disposeOnDestroy(NetworkUtil.observeNetworkAvailable()
                    .flatMap(isOn -> requestSaveMoment(currentMoment.momentSeq))
                    .subscribe(response -> {
                        Toast.makeText(V.getContext().getApplicationContext(), R.string.moment_play_save_toast, Toast.LENGTH_SHORT).show();
                        try {
                            // This re-reads the moment at the current position, which may differ
                            // from the captured one if the position moved. A null or missing entry
                            // is logged instead of breaking the success path.
                            MomentModel moment = MomentSharedContext.getMoment(MomentSharedContext.getPosition());
                            moment.saved = true;
                        } catch (Exception e) {
                            LogManager.error("MOMENT", "ERROR", e);
                        }
                        MomentEvent.saveMoment(currentMoment);
                        hide();
                    }, e -> {
                        if (e instanceof NoNetworkException) {
                            Toast.makeText(V.getContext().getApplicationContext(), R.string.error_tryagain, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(V.getContext().getApplicationContext(), R.string.error_tryagain, Toast.LENGTH_SHORT).show();
                        }
                        hide();
                    }));
        });

        presenterAdapter.addObject(saveItem);
    }

    private void addShareItem() {
        final MomentModel currentMoment = MomentSharedContext.getMoment(MomentSharedContext.getPosition());
        if (currentMoment == null) {
            return;
        }
        Item shareItem = new Item(R.string.share, R.drawable.layer_share);
        shareItem.setAction(() -> {
            // Any dialog from an earlier tap is dismissed first, so only one share dialog is held
            // and shown.
            if (shareDialog != null && shareDialog.isShowing()) {
                shareDialog.dismiss();
            }
            AnalyticsLogger.getInstance().logShareMoment(currentMoment);
            shareDialog = new ShareDialogHelper(getActivity(), ShareInterfaceUtil.createMomentShare(currentMoment), new ShareListener() {
                @Override
                public void onCancel() {
                    hide();
                }

                @Override
                public void onSuccess(String s) {
                    hide();
                }
            }).getDialog();
            shareDialog.show();


        });
        presenterAdapter.addObject(shareItem);
    }

    /**
     * Closing the menu means clearing shared visibility, resuming playback, and telling listeners
     * the popup is gone. All exit paths of the actions go through here.
     */
    final void hide() {
        MomentSharedContext.visible.setValue(false);
        MomentEvent.playPause(true);
        MomentEvent.showMorePopup(false);
    }

    private void addCaptionsItem() {
        // The captions row only exists when the moment has caption tracks.
        if (!getMomentContext().mediaTexts.getValue().isEmpty()) {
            Item captionItem = new Item(R.string.captions, R.drawable.ic_playback_captions);
            captionItem.setAction(() -> {
                dismissMomentEvent();
                MomentEvent.showCaptionList(true, momentNumber);
            });
            presenterAdapter.addObject(captionItem);

            // Keeps the row's subtitle in sync with the selected track. An unknown track ID, or a
            // formatter returning null, shows an empty caption rather than a stale one.
            disposeOnDestroy(getMomentContext().text.observeWithCurrent().subscribe(trackId -> {
                MediaText text = null;
                for (MediaText mediaText : getMomentContext().mediaTexts.getValue()) {
                    if (mediaText.getId().equals(trackId)) {
                        text = mediaText;
                        break;
                    }
                }
                CharSequence caption = null;
                if (text != null) {
                    caption = CaptionTextFormatter.format(getActivity(), text, false);
                }
                // Looked up again on each emission instead of captured, so a row missing from the
                // adapter is skipped silently.
                Item item = findItem(R.string.captions);
                if (item == null) {
                    return;
                }
                item.caption.set(caption == null ? "" : caption.toString());
            }, e -> {
                MomentEvent.logError(TAG, e);
            }));
        }
    }

    /**
     * Keeps the shown dialog until the fragment is destroyed, and dismisses it then if it is still
     * showing.
     */
    private void trackDialog(Dialog dialog) {
        disposeOnDestroy(Disposables.fromAction(() -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }));
    }

    private void addDeleteItem() {
        final MomentModel currentMoment = MomentSharedContext.getMoment(MomentSharedContext.getPosition());
        if (currentMoment == null) {
            return;
        }

        Item deleteItem = new Item(R.string.moment_play_delete, R.drawable.layer_delete);
        deleteItem.setAction(() -> {
            AnalyticsLogger.getInstance().logDeleteMoment(currentMoment);
            // trackDialog registers the shown dialog. Both the success and failure of the delete
            // finish the activity, so the user leaves the deleted moment either way.
            trackDialog(new VDialogBuilder(getActivity()).setTitle(R.string.moment_play_dialogs_delete).setMessage(R.string.moment_play_dialogs_delete_info).setPositiveButton2(R.string.yes, (dialog, which) -> {
                disposeOnDestroy(NetworkUtil.observeNetworkAvailable()
                        .flatMap(isOn -> requestDeleteMoment(currentMoment.momentSeq))
                        .subscribe(response -> {
                            dialog.dismiss();
                            MomentEvent.deleteMoment(currentMoment);
                            hide();
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }, e -> {
                            dialog.dismiss();
                            Toast.makeText(VApplication.getContext(), R.string.error_tryagain, Toast.LENGTH_SHORT).show();
                            hide();
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }));
            }).setNegativeButton(R.string.no, (dialog, which) -> {
                dialog.dismiss();
                hide();
            }).show());
        });

        presenterAdapter.addObject(deleteItem);
    }

    private void addRemoveItem() {
        final MomentModel currentMoment = MomentSharedContext.getMoment(MomentSharedContext.getPosition());
        if (currentMoment == null) {
            return;
        }
        Item removeItem = new Item(R.string.moment_play_remove, R.drawable.layer_remove);
        removeItem.setAction(() -> {
            AnalyticsLogger.getInstance().logRemoveSavedMoment(currentMoment);
            // Unlike save and delete, this subscription is not passed to disposeOnDestroy, so it
            // outlives the fragment.
            NetworkUtil.observeNetworkAvailable()
                    .flatMap(isOn -> requestDeleteSavedMoment(currentMoment.momentSeq))
                    .subscribe(response -> {
                        MomentEvent.unsaveMoment(currentMoment);
                        try {
                            MomentModel moment = MomentSharedContext.getMoment(MomentSharedContext.getPosition());
                            moment.saved = false;
                        } catch (Exception e) {
                            LogManager.error("MOMENT", "ERROR", e);
                        }
                        Toast.makeText(V.getContext().getApplicationContext(), R.string.moment_play_toast_remove, Toast.LENGTH_SHORT).show();
                        hide();
                    }, e -> {
                        Toast.makeText(V.getContext().getApplicationContext(), R.string.error_tryagain, Toast.LENGTH_SHORT).show();
                        hide();
                        // On failure the activity is finished, not just the menu hidden.
                        if (getActivity() != null) getActivity().finish();
                    });
        });

        presenterAdapter.addObject(removeItem);

    }

    /**
     * Returns the first Item whose textRes matches, or null. Non-Item objects in the adapter are
     * skipped.
     */
    public Item findItem(@StringRes int textRes) {
        for (int i = 0; i < presenterAdapter.size(); i++) {
            Object object = presenterAdapter.getObject(i);
            if (!(object instanceof Item)) {
                continue;
            }
            Item item = (Item) object;
            if (item.textRes == textRes) {
                return item;
            }
        }
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMomentPlaybackMoreBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Before the first layout the panel height can be 0. In that case a third of the screen
        // height is used as the slide distance, so the panel still animates up into view (e.g.
        // 2400 px screen gives 800 px).
        int height = binding.panel.getHeight();
        if (height <= 0) {
            height = DeviceInfoUtil.getScreenHeightPixels()/3;
        }
        // Cancels any running slide so two animators never fight over translationY.
        AnimationUtils.cancelAnimator(slideAnimator);
        slideAnimator = ObjectAnimator.ofFloat(binding.panel, "translationY", height, 0.0F).setDuration(250);
        slideAnimator.start();
        AnimationUtils.animateAlpha(binding.background, 1.0f, 250);
        panelVisible = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        int height = binding.panel.getHeight();
        AnimationUtils.cancelAnimator(slideAnimator);
        // Only slides out if onStart ran and showed the panel. Note that panelVisible is never
        // reset here.
        if (panelVisible) {
            slideAnimator = ObjectAnimator.ofFloat(binding.panel, "translationY", 0.0F, height).setDuration(250);
            slideAnimator.start();
            AnimationUtils.animateAlpha(binding.background, 0.0f, 250);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        presenterAdapter = new PresenterAdapter();
        presenterAdapter.addPresenter(new BindingPresenter(Item.class, R.layout.view_moment_playback_more_item));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(presenterAdapter);

        // The adapter and the dim-tap handler are set up before the null check, so the menu can
        // still be dismissed even when it stays empty.
        binding.background.setOnClickListener(v -> hide());
        final MomentModel currentMoment = MomentSharedContext.getMoment(MomentSharedContext.getPosition());
        if (currentMoment == null) {
            return;
        }
        // Row sets: the owner gets captions, delete and share; others get captions, then save or
        // remove depending on saved, then share. The add order is the display order.
        if (currentMoment.user.userSeq == LoginManager.getUserSeq()) {
            addCaptionsItem();
            addDeleteItem();
            addShareItem();
        } else if (!currentMoment.saved) {
            addCaptionsItem();
            addSaveItem();
            addShareItem();
        } else {
            addCaptionsItem();
            addRemoveItem();
            addShareItem();
        }
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
    }

    /**
     * The mode is stored by enum name, so it must be read back with valueOf of the same enum.
     */
    public static MomentMorePopupFragment newInstance(int momentNumber, MomentActivity.MomentMode mode) {
        MomentMorePopupFragment fragment = new MomentMorePopupFragment();
        Bundle args = new Bundle();
        args.putInt("PARAM_MOMENT_NUMBER", momentNumber);
        args.putString("PARAM_MOMENT_MODE", mode.name());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The request runs on the io scheduler, and its result is delivered on the main thread for
     * toasts and UI updates. This needs an attached activity when called.
     */
    private Observable<VApi.Response<Empty>> requestSaveMoment(long moment) {
        return ApiManager.from(getActivity().getApplicationContext())
                .getContentService()
                .saveMoment(moment)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(RxSchedulers.io());
    }

    private Observable<VApi.Response<Empty>> requestDeleteSavedMoment(long moment) {
        return ApiManager.from(getActivity().getApplicationContext())
                .getContentService()
                .deleteSavedMoment(moment)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(RxSchedulers.io());
    }

    private Observable<VApi.Response<Empty>> requestDeleteMoment(long moment) {
        return ApiManager.from(getActivity().getApplicationContext())
                .getContentService()
                .deleteMoment(moment)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(RxSchedulers.io());
    }
}
