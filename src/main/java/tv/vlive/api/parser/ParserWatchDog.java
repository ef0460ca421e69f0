package tv.vlive.api.parser;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.naver.vapp.utils.LogManager;

/**
 * 해석 시간이 긴 응답 또는
 * 응답이 매우 큰 Response 를 감지하기 위한 목적
 */
public class ParserWatchDog {

	/**
	 * Ten seconds, in milliseconds.
	 */
	private static final int WATCHDOG_TIMEOUT = 10 * 1000;

	private Handler watchDogHandler;

	public ParserWatchDog() {
		// Every instance starts its own thread, and that thread is never quit here.
		HandlerThread handlerThread = new HandlerThread("ParserWatchDog");
		handlerThread.start();

		watchDogHandler = new Handler(handlerThread.getLooper()) {
			@Override
			public void handleMessage(Message msg) {
				LogManager.error("ParserWatchDog",
					"Parsing takes too long - " + (String) msg.obj);
			}
		};
	}

	/**
	 * A message is logged after the timeout unless notifyEnd is called with the same code first,
	 * so each concurrent parse needs its own code.
	 */
	void notifyStart(int code, String url) {
		Message message = watchDogHandler.obtainMessage(code);
		message.obj = url;
		watchDogHandler.sendMessageDelayed(message, WATCHDOG_TIMEOUT);
	}

	void notifyEnd(int code) {
		watchDogHandler.removeMessages(code);
	}
}
