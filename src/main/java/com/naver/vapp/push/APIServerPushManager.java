package com.naver.vapp.push;

import android.text.TextUtils;

import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.model.ModelManager;
import com.naver.vapp.model.ModelResult;
import com.naver.vapp.model.common.BaseModel;
import com.naver.vapp.model.v.VEmptyModel;
import com.naver.vapp.model.v.VResponseModel;
import com.naver.vapp.model.v.VResponseModelListener;
import com.naver.vapp.setting.VSettings;
import com.naver.vapp.utils.LogManager;

import com.naver.vapp.shared.V;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import tv.vlive.api.VApi;
import tv.vlive.application.ApiManager;
import tv.vlive.application.PushManager;
import tv.vlive.push.PushHelperLeftover;

/**
 * V Transcason Server 푸시정보 등록/해제 등을 담당하는 클래스.
 */
enum APIServerPushManager {
    INSTANCE;

    private static final String logTag = "Push_"
            + APIServerPushManager.class.getSimpleName();
    /**
     * Non-null while a register call to the server is in flight. Later register calls are refused
     * until the callback clears it.
     */
    private static Object registerRequest;
    /**
     * Non-null while an unregister call is in flight. It is cleared first thing in the response
     * handler.
     */
    private static Object unregisterRequest;
    /**
     * True only after a successful server register, or when the stored pair, GCC and server key
     * all match the current values. NPushManager clears it when the token changes.
     */
    private boolean registered;

    /**
     * Static so the anonymous listener can clear the pending request. Returns the value it
     * assigns.
     */
    static Object setRegisterRequest(Object request) {
        return registerRequest = request;
    }

    public interface APIServerPushRequestListener {
        void onResult(boolean result);
    }

    public boolean isRegistered() {
        return registered;
    }

    /**
     * An empty or null first part becomes "", so the result never starts with "null". The second
     * part is appended as is, and a null token becomes the text "null".
     */
    private String nullToEmptyConcat(String first, String second) {
        return (TextUtils.isEmpty(first) ? "" : first) + second;
    }

    /**
     * Reports false right away when logged out or when a request is already pending. Otherwise it
     * may skip the server call, reporting true, when nothing has changed since the last successful
     * register.
     */
    public void register(final APIServerPushRequestListener listener) {
        if (!LoginManager.isLoggedIn()) {
            if (listener != null) {
                listener.onResult(false);
            }
            return;
        }

        final String oriRegIdUserIdPair = V.Preference.PUSH_REG_ID_USER_ID
                .get(V.getContext());
        // The user id comes before the registration id, for example "123" + "abc" gives "123abc".
        // Any change in either value forces a new register.
        final String newRegIdUserIdPair =
                nullToEmptyConcat(String.valueOf(LoginManager.getUserId()),
                                  NPushManager.INSTANCE.getRegistrationId());

        final String oriGCC = V.Preference.PUSH_GCC
                .get(V.getContext(), null);

        final String oriServerKey = V.Preference.PUSH_SERVER_KEY
                .get(V.getContext(), null);
        final String newServerKey = V.Config.getApiMode();

        // 기존과 정보가 다 같으면 푸시등록 안해도 됨
        if (oriRegIdUserIdPair != null && newRegIdUserIdPair != null &&
                oriRegIdUserIdPair.compareTo(newRegIdUserIdPair) == 0 && oriGCC != null &&
                (ModelManager.INSTANCE.getInitModel() == null || oriGCC
                        .equals(ModelManager.INSTANCE.getInitModel().getGcc())) &&
                oriServerKey != null && oriServerKey.equals(newServerKey)) {
            // 서버에 등록되어 있음, 바로 registered 상태로 변경
            LogManager.info(logTag, "already registered to V server");
            registered = true;
            if (listener != null) {
                listener.onResult(true);
            }
            return;
        }

        // 국가 정보가 있으면 gcc 없이 요청함
        final String newGCC = ModelManager.INSTANCE.getInitModel() != null ? null : oriGCC;

        // Only one register request runs at a time. A second caller gets false and is not told
        // about the outcome of the running request.
        if (registerRequest == null) {
            LogManager.info(logTag, "registerAPIServer");
            registerRequest = registerPush(NPushManager
                                                  .INSTANCE.getRegistrationId(),
                                          PushHelperLeftover.getDeviceId(),
                                          newGCC,
                                          new VResponseModelListener() {
                                              @Override
                                              public void onLoadModel(final
                                                                      ModelResult result,
                                                                      VResponseModel model) {
                                                  handleResult(result, (VEmptyModel) model);
                                              }

                                              @Override
                                              public void onLoadModel(
                                                      final ModelResult result,
                                                      BaseModel model) {
                                                  handleResult(result, (VEmptyModel) model);
                                              }

                                              public void handleResult(final ModelResult result,
                                                                        VEmptyModel model) {
                                                  // Clear the pending marker before anything else, so
                                                  // a failed response still allows a retry.
                                                  setRegisterRequest(null);
                                                  if (result == null || !result
                                                          .isSuccess() ||
                                                          model == null || model.isError()) {
                                                      LogManager.error(logTag,
                                                                   "registerAPIServer onLoadModel - "
                                                                           + "failed result:" +
                                                                           (result == null ?
                                                                                   "null" :
                                                                                   result
                                                                                           .name()));
                                                      registered = false;
                                                      if (listener != null) {
                                                          listener.onResult(false);
                                                      }
                                                      return;
                                                  }

                                                  LogManager.info(logTag,
                                                               "registerAPIServer onLoadModel - " +
                                                                       "success");
                                                  // 푸시등록에 성공한 시점의 regId, userId, gcc, servicekey를
                                                  // 기록해둠.
                                                  V.Preference.PUSH_REG_ID_USER_ID
                                                          .set(V.getContext(),
                                                             newRegIdUserIdPair);

                                                  // The GCC is saved only when country info exists.
                                                  // Otherwise the old value stays, and the skip check
                                                  // above can still match it.
                                                  if (ModelManager.INSTANCE.getInitModel() != null) {
                                                      V.Preference.PUSH_GCC
                                                              .set(V.getContext(),
                                                                 ModelManager.INSTANCE
                                                                         .getInitModel().getGcc());
                                                  }

                                                  V.Preference.PUSH_SERVER_KEY
                                                          .set(V.getContext(), newServerKey);

                                                  // Settings are synced only after the server has
                                                  // accepted the token.
                                                  PushManager.from(V.getContext()).update(null,
                                                          VSettings.isPushAllowed(), VSettings.isEventAlarm(),
                                                          VSettings.isReservationAlarm(), VSettings.isMarketingAlarm(),
                                                          VSettings.isCommentNoticeLegacy(), VSettings.isShopAlarm());
                                                  registered = true;
                                                  if (listener != null) {
                                                      listener.onResult(true);
                                                  }
                                              }
                                          });
        } else {
            LogManager.info(logTag, "registerAPIServer - already requested");

            if (listener != null) {
                listener.onResult(false);
            }
        }
    }

    public void unregister(String regId, final APIServerPushRequestListener listener) {

        // Refuses when a request is in flight or when this manager never registered. In both cases
        // the listener gets false.
        if (unregisterRequest != null || !registered) {
            LogManager.info(logTag, "unRegisterAPIServer - already requested");

            if (listener != null) {
                listener.onResult(false);
            }
            return;
        }

        LogManager.info(logTag, "unRegisterAPIServer");
        unregisterRequest = unregisterPush(
                regId, PushHelperLeftover.getDeviceId(),
                new VResponseModelListener() {
                    @Override
                    public void onLoadModel(final ModelResult result,
                                            VResponseModel model) {
                        handleResult(result, (VEmptyModel) model);
                    }

                    @Override
                    public void onLoadModel(
                            final ModelResult result,
                            BaseModel model) {
                        handleResult(result, (VEmptyModel) model);
                    }

                    public void handleResult(final ModelResult result, VEmptyModel model) {
                        unregisterRequest = null;
                        if (result != null && result.isSuccess() && model != null && !model.isError()) {
                            // All three stored values are cleared, so the next register() cannot
                            // take the already-registered shortcut.
                            registered = false;

                            // 삭제가 제대로 되었으므로 해당 flag도 제거해둠
                            V.Preference.PUSH_REG_ID_USER_ID
                                    .remove(V.getContext());
                            V.Preference.PUSH_GCC
                                    .remove(V.getContext());

                            V.Preference.PUSH_SERVER_KEY
                                    .remove(V.getContext());

                            if (listener != null) {
                                listener.onResult(true);
                            }

                            LogManager.info(logTag,
                                         "unRegisterAPIServer onLoadModel - "
                                                 + "success");
                            return;
                        }

                        if (listener != null) {
                            listener.onResult(false);
                        }

                        LogManager.error(logTag,
                                     "unRegisterAPIServer onLoadModel - "
                                             + "failed result:" +
                                             (result == null ? "null"
                                                     : result.name()));
                    }
                });

    }

    /**
     * The old Volley calls mapped onto the push device API, which takes no GCC; the delete call
     * takes the device id only.
     */
    private static Object registerPush(String regId, String deviceId, String gcc,
                                       VResponseModelListener listener) {
        String type = NPushManager.INSTANCE.getPushType() == 17 ? "GCM" : "NNI";
        return request(ApiManager.from(V.getContext()).getPushService()
                .putPushDevice(deviceId, regId, type), listener);
    }

    private static Object unregisterPush(String regId, String deviceId,
                                         VResponseModelListener listener) {
        return request(ApiManager.from(V.getContext()).getPushService()
                .deletePushDevice(deviceId), listener);
    }

    /**
     * Answers on the main thread: the response code as an empty model, or E_FAIL with no model.
     */
    private static Object request(Single<VApi.Response<Unit>> call,
                                  VResponseModelListener listener) {
        return call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    VEmptyModel model = new VEmptyModel();
                    model.code = VResponseModel.VCode.fromNumber(response.code);
                    model.message = response.message;
                    listener.onLoadModel(ModelResult.S_OK, model);
                }, error -> listener.onLoadModel(ModelResult.E_FAIL, (BaseModel) null));
    }

    /**
     * Called when the push token changes, so the next register() does not report success without
     * contacting the server.
     */
    void resetRegistered() {
        registered = false;
    }

}
