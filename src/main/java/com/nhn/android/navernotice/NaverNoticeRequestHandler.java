package com.nhn.android.navernotice;

import android.content.Context;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * Fetches the notice XML over HTTP and parses it into the manager; each request ends in release()
 * whether it succeeds or fails.
 */
public class NaverNoticeRequestHandler {
	private Context context;
	private NaverNoticeManager manager;
	private HttpSender httpSender = null;
	
	private HttpSender.Listener httpListener = new HttpSender.Listener() {
		
		@Override
		public void onSuccess(String strUrl, InputStream is) {
			// Any parse or read failure is only logged; the finally block still notifies the
			// manager and stops the sender.
			try {
				XMLReader xmlReader = XMLReaderFactory.createXMLReader();
				try {
					// Turning off external entities keeps the parser from fetching outside
					// resources named in the response; a parser that rejects these features parses
					// with its defaults.
					xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
					xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				} catch (SAXException ignored) {
					// the parser does not support turning off external entities
				}
                NaverNoticeXmlHandler noticeXmlHandler = new NaverNoticeXmlHandler(manager);
                xmlReader.setContentHandler(noticeXmlHandler);
                xmlReader.setErrorHandler(noticeXmlHandler);

                xmlReader.parse(new InputSource(is));
			} catch (SAXException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				release();
			}
		}
		
		@Override
		public void onFailure(String strUrl) {
			release();
		}
	};
	
	/**
	 * Replaces any earlier sender without quitting it, so the caller should issue one request at a
	 * time.
	 */
	public void requestNaverNotice(String strUrl, Context context, NaverNoticeManager manager) {
		this.context = context;
		this.manager = manager;
		httpSender = new HttpSender(httpListener, "NaverNoticeRequestThread");
		httpSender.requestSendByGetMethod(strUrl);
	}
	
	/**
	 * With a context, onPostExecute is posted to the main looper so the manager is called on the
	 * UI thread even though the listener runs on the sender's thread; without one it is called on
	 * the current thread.
	 */
	private void release() {
		if (context != null) {
			Handler handler = new Handler(context.getMainLooper());
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (manager != null) {
						manager.onPostExecute();
					}
				}
			});
		} else if (manager != null) {
			manager.onPostExecute();
		}
		
		// Quitting and nulling the sender makes a second release() call skip this step.
		if (httpSender != null) {
			httpSender.quit();
			httpSender = null;
		}
	}
}
