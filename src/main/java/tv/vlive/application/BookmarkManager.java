package tv.vlive.application;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.model.v.VEmptyModel;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.Observable;

import tv.vlive.api.VApi;
import tv.vlive.api.exception.VApiException;
import tv.vlive.api.service.RxContent;
import tv.vlive.ui.error.NoNetworkException;
import tv.vlive.ui.home.navigation.Screen;

@Keep
public class BookmarkManager extends Manager {
    /**
     * Obtained once at construction and reused for every request.
     */
    private RxContent api;
    /**
     * At most one limit dialog is held. showMaxDialog dismisses the previous one first.
     */
    private Dialog dialog;

    BookmarkManager(Context context) {
        super(context);
        api = ApiManager.from(context).getContentService();
    }

    public static BookmarkManager from(Context context) {
        return VApplication.getManager(context, BookmarkManager.class);
    }

    private void showMaxDialog(Activity activity) {
        disMissDialog();
        VDialogBuilder builder = new VDialogBuilder(activity);
        builder.setTitle(R.string.save_limit_title);
        builder.setMessage(R.string.save_limit_explain);
        builder.setPositiveButton2(R.string.save_list_title, (dialogInterface, i) -> {
            dialogInterface.dismiss();
            // The activity captured here is used after the dialog is shown, when the button is
            // pressed.
            Screen.Bookmark.openModalPlain(activity);
        });
        builder.setNegativeButton(R.string.cancel, (dialogInterface, i) -> dialogInterface.dismiss());
        dialog = builder.show();
    }

    private void showToast(String toast) {
        Toast.makeText(getContext(), toast, Toast.LENGTH_SHORT).show();
    }

    public Observable<VApi.Response<VEmptyModel>> delete(int seq) {
        // The network check runs first. When it fails, the API call is skipped and a
        // NoNetworkException error reaches the subscriber.
        return NetworkUtil.observeNetworkAvailable()
                          .flatMap(one -> api.deleteVideo(seq))
                          .subscribeOn(RxSchedulers.backgroundScheduler())
                          .observeOn(RxSchedulers.mainThreadScheduler())
                          .doOnNext(response -> showToast(getContext().getString(R.string.save_remove_done_toast)))
                          .doOnError(e -> {
                              if (e instanceof NoNetworkException) {
                                  showToast(getContext().getString(R.string.no_network_connection));
                              }
                          });
    }

    public void disMissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        // Cleared even when the dialog was already hidden.
        dialog = null;
    }

    public Observable<VApi.Response<VEmptyModel>> save(@NonNull Activity activity, int seq) {
        // The same network gate and thread order as delete. The error still reaches the subscriber
        // after the UI reaction.
        return NetworkUtil.observeNetworkAvailable()
                .flatMap(one -> api.saveVideo(seq))
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .doOnNext(emptyModelResponse -> {
                    showToast(getContext().getString(R.string.save_done_toast));
                    // Only a successful save posts BookmarkEvent. delete posts nothing.
                    RxBus.from(getContext()).post(new Event.BookmarkEvent());
                })
                .doOnError(e -> {
                    if (e instanceof VApiException) {
                        VApiException apiException = (VApiException) e;
                        // Only API code 5001 opens the limit dialog. Other API errors produce no
                        // UI here.
                        if (apiException.getCode() == 5001) {
                            showMaxDialog(activity);
                        }
                    } else if (e instanceof NoNetworkException) {
                        showToast(getContext().getString(R.string.no_network_connection));
                    }
                });
    }
}
