package com.peldatia.vfan.api.caller;

import android.os.Handler;
import android.os.Looper;

import com.peldatia.vfan.api.entity.ApiError;

/**
 * Callback for ApiCall
 *
 *   1회성 Request
 *   Scenario : onPreExecute->onError/onSuccess->onPostExecute
 *
 *   프리로드를 사용하는 경우 중간에 onPreLoad 호출
 *
 * @param <T>
 */
public interface ApiCallback<T> {
    /**
     * Call order is onPreExecute, then optionally onPreLoad or onNetworkDisconnected, then
     * onSuccess, onError or onPermissionDenied, and finally onPostExecute.
     */
    void onPreExecute();
    void onPreLoad(T loadResult);
    void onSuccess(T response);
    void onError(ApiError apiError);
    void onPostExecute(boolean success);
    void onPermissionDenied();
    void onNetworkDisconnected();

    /**
     * ApiCallbackForUiThread 인 경우 메인 스레드로 전환하여 콜백을 호출한다.
     */
    class Wrapper<T> {
        /**
         * May be null; every notify method checks for null, so a call made without a callback runs
         * silently.
         */
        private ApiCallback<T> callback;
        private Handler handler;

        /**
         * Takes a raw ApiCallback, so the generic type is not checked here.
         */
        Wrapper(ApiCallback callback) {
            this.callback = callback;
        }

        void notifySuccess(T result) {
            // Posted runnables keep their order on the main looper, so the callback order holds
            // across threads.
            if (callback instanceof ApiCallbackForUiThread) {
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    }
                });
            } else {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        }

        void notifyPermissionDenied() {
            if (callback instanceof ApiCallbackForUiThread) {
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onPermissionDenied();
                        }
                    }
                });
            } else {
                if (callback != null) {
                    callback.onPermissionDenied();
                }
            }
        }

        void notifyPreExecute() {
            if (callback instanceof ApiCallbackForUiThread) {
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onPreExecute();
                        }
                    }
                });
            } else {
                if (callback != null) {
                    callback.onPreExecute();
                }
            }
        }

        void notifyPreLoad(T loadResult) {
            if (callback instanceof ApiCallbackForUiThread) {
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onPreLoad(loadResult);
                        }
                    }
                });
            } else {
                if (callback != null) {
                    callback.onPreLoad(loadResult);
                }
            }
        }

        void notifyNetworkDisconnected() {
            if (callback instanceof ApiCallbackForUiThread) {
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onNetworkDisconnected();
                        }
                    }
                });
            } else {
                if (callback != null) {
                    callback.onNetworkDisconnected();
                }
            }
        }

        void notifyError(ApiError error) {
            if (callback instanceof ApiCallbackForUiThread) {
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onError(error);
                        }
                    }
                });
            } else {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        }

        void notifyPostExecute(boolean success) {
            if (callback instanceof ApiCallbackForUiThread) {
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onPostExecute(success);
                        }
                    }
                });
            } else {
                if (callback != null) {
                    callback.onPostExecute(success);
                }
            }
        }

        /**
         * Created lazily so non-UI callbacks never touch the main looper.
         */
        Handler getHandler() {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            return handler;
        }
    }
}
