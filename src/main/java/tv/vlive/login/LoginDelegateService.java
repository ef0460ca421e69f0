/*
 * Runs a bound service through which another component can ask for a login over a Messenger. A
 * message with what 990 starts handleRequest, which loads the app's connection info and init model
 * if they are missing. It then opens LoginDelegateActivity and waits on the application RxBus for
 * the first LoginResult, which publishLoginResult posts. The outcome goes back to the sender's
 * replyTo Messenger with what 991, the code in arg1 and any token in the data bundle. While a
 * request is pending, disposable holds its chain, and onDestroy disposes that chain.
 */
package tv.vlive.login;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import androidx.annotation.Nullable;

import com.naver.vapp.model.ModelManager;
import com.naver.vapp.model.conninfo.ConnInfoManager;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import tv.vlive.application.InitManager;
import tv.vlive.util.Logger;

public class LoginDelegateService extends Service {

	private static final Logger logger =
			Logger.create(LoginDelegateService.class);

	private Messenger messenger;
	private Disposable disposable;

	/**
	 * Emits true at once when connection info and the init model are both present; otherwise it
	 * runs InitManager.initialize, and any failure there becomes a VLogin.Exception with reason
	 * -1.
	 */
	private Observable<Boolean> prepareApp() {
		logger.verbose("requestLogin");
		if (ConnInfoManager.INSTANCE.isLoaded()
				&& ModelManager.INSTANCE.getInitModel() != null) {
			return Observable.just(true);
		}
		return InitManager.initialize(this)
				.map(resolvers -> true)
				.onErrorResumeNext(e -> {
					return Observable.error(new VLogin.Exception(-1));
				});
	}

	/**
	 * Starts the activity, then takes only the first LoginResult from the bus: a nonzero code
	 * becomes an error carrying that code, and zero emits the token.
	 */
	private Observable<String> awaitLoginResult() {
		logger.verbose("requestLogin");
		Intent intent = new Intent(this, LoginDelegateActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		return RxBus.get(getApplicationContext())
				.filter(o -> o instanceof LoginResult)
				.cast(LoginResult.class)
				.take(1)
				.doOnNext(v -> {
					if (v.code != 0) {
						throw new VLogin.Exception(v.code);
					}
				})
				.flatMap(v -> {
					if (v.code != 0) {
						return Observable.error(new VLogin.Exception(v.code));
					}
					return Observable.just(v.token);
				});
	}

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		logger.verbose("onBind");
		return messenger.getBinder();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		logger.verbose("onCreate");

		// The handler runs on the main looper, so every incoming request and the disposable checks
		// happen on the main thread.
		messenger = new Messenger(
				new Handler(Looper.getMainLooper(), this::handleIncoming));
	}

	@Override
	public void onDestroy() {
		logger.verbose("onDestroy");
		if (disposable != null) {
			disposable.dispose();
			disposable = null;
		}
		super.onDestroy();
	}

	/**
	 * Posts to the same application-context bus that awaitLoginResult listens on; code 0 means
	 * success with the given token.
	 */
	@SuppressWarnings("unused")
	public static void publishLoginResult(
			Context context, int code, String token) {
		logger.verbose("publishLoginResult: code=" + code);
		LoginResult result = new LoginResult();
		result.code = code;
		result.token = token;
		RxBus.get(context.getApplicationContext()).send(result);
	}

	private void handleRequest(Messenger replyTo) {
		logger.verbose("onRequest() + " + replyTo);
		// Only one request may be pending, so a second caller gets code -5 at once.
		if (disposable != null) {
			sendResponse(replyTo, -5, null);
			return;
		}
		// Both callbacks clear disposable so that the next request is accepted; an error that is
		// not a VLogin.Exception is reported as -1.
		disposable = prepareApp()
				.doOnNext(v -> {
					if (!v) {
						throw new VLogin.Exception(-1);
					}
				})
				.flatMap(v -> awaitLoginResult())
				.subscribe(s -> {
					disposable = null;
					sendResponse(replyTo, 0, s);
				}, e -> {
					disposable = null;
					sendResponse(replyTo,
							e instanceof VLogin.Exception ? ((VLogin.Exception) e).reason : -1,
							null);
				});
	}

	private void sendResponse(Messenger replyTo, int code, String token) {
		logger.verbose("sendResponse: code=" + code);
		Message message = Message.obtain();
		message.what = 991;
		message.arg1 = code;
		if (token != null) {
			Bundle b = new Bundle();
			b.putString("tv.vlive.login.Token", token);
			message.setData(b);
		}
		// Failures from send are swallowed, so a requester that has gone away gets no reply and
		// nothing else happens.
		try {
			replyTo.send(message);
		} catch (Exception ignore) {}
	}

	private boolean handleIncoming(Message message) {
		if (message.what == 990) {
			handleRequest(message.replyTo);
		}
		// Returning false lets the Handler's own handleMessage run too; messages other than 990
		// are ignored here.
		return false;
	}

	/**
	 * Carries the result code and token across the bus from publishLoginResult to
	 * awaitLoginResult.
	 */
	private static class LoginResult {
		int code;
		String token;
	}

}
