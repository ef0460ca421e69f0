/*
 * Asks the notice server how many notices are new since the last read time and delivers that count
 * on the main thread. checkNewNoticeCount stores the callback and context, builds the request URL
 * and starts a GET through HttpSender. The listener parses the response with
 * NewNoticeCountXMLHandler and posts the count to the callback. The sender is quit and dropped
 * after success, parse errors or network failure, and only a parsed response reaches the callback.
 */
package com.nhn.android.navernotice;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

public class NewNoticeCountHandler
{
	private NaverNoticeManager.NewNoticeCountRequestHandler handler;
	private Context context;
	private HttpSender.Listener httpListener = new HttpSender.Listener()
	{
		@Override
		public void onFailure(String requestURL)
		{
			// The callback is not told about a network failure; only the sender is shut down.
			release();
		}

		@Override
		public void onSuccess(String requestURL, InputStream responseData)
		{
			try
			{
				XMLReader reader = XMLReaderFactory.createXMLReader();
				final NewNoticeCountXMLHandler hadnler = new NewNoticeCountXMLHandler();

				reader.setContentHandler(hadnler);
				reader.setErrorHandler(hadnler);
				// Parsing runs on the sender's thread; if it throws, the catch blocks print the
				// error and no count is posted.
				reader.parse(new InputSource(responseData));

				if (context != null)
				{
					// Moves the callback onto the main looper; with no context the parsed count is
					// dropped.
					Handler mHandler = new Handler(context.getMainLooper());
					mHandler.post(new Runnable()
					{
						@Override
						public void run()
						{
							if (handler != null)
							{
								int count = hadnler.getNewNoticeCount();
								handler.onNewNoticeCount(count);
							}
						}
					});
				}
			} catch (SAXException e)
			{
				e.printStackTrace();
			} catch (IOException e)
			{
				e.printStackTrace();
			} finally
			{
				release();
			}
		}
	};
	private HttpSender httpSender = null;

	private String getNewNoticeCountUrl()
	{
		// Sent as-is when there is no context or the package is not found.
		String appVersion = "xxx";
		try
		{
			if (context != null)
			{
				appVersion = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
			}
		} catch (PackageManager.NameNotFoundException e)
		{
		}
		long lastupdateTime = NaverNoticeUtil.getNewNoticeCountUpdateTime(context);
		
		Date lastUpdateDate = new Date(lastupdateTime);
		
		String url = "http://api.appnotice.example";
		// A configured domain takes precedence over sServerType and uses a different path; sIsTest
		// then adds the test branch flag.
		if (NaverNoticeManager.sServerDomain != null)
		{
			url = NaverNoticeManager.sServerDomain;
			url = url + "/moaNotice/moa/count.xml?os=android";
			if (NaverNoticeManager.sIsTest)
			{
				url = url + "&br=test";
			}
		} else
		{
			switch (NaverNoticeManager.sServerType)
			{
				case 2:
					url = url.replace("api.", "alpha.api.");
					url += "/notice/count.naver?os=android";
					break;
				case 1:
					url += "/notice/count.naver?os=android&br=test";
					break;
				default:
					url += "/notice/count.naver?os=android";
					break;
			}
		}
		StringBuilder sb = new StringBuilder(url);
		sb.append("&osVer=");
		sb.append(Build.VERSION.RELEASE);
		sb.append("&app=");
		sb.append(NaverNoticeManager.sAppCode);
		sb.append("&ver=");
		sb.append("3.0");
		sb.append("&appVer=");
		sb.append(appVersion);
		
		// Both read fields format the stored last update time in the default time zone; for
		// example, a read at 14:05 gives readTime=14:05.
		SimpleDateFormat dateFormat =  new SimpleDateFormat("yyyy-MM-dd");
		String date = dateFormat.format(lastUpdateDate);
		sb.append("&readDate=");
		sb.append(date);
		
		dateFormat =  new SimpleDateFormat("HH:mm");
		String time = dateFormat.format(lastUpdateDate);
		sb.append("&readTime=");
		sb.append(time);
		if(NaverNoticeManager.sLanguage != null)
		{
			// Appended without URL encoding.
			sb.append("&language="+NaverNoticeManager.sLanguage);
		}
		return sb.toString();
	}

	private void release()
	{
		if (httpSender != null)
		{
			httpSender.quit();
			httpSender = null;
		}
	}

	public void checkNewNoticeCount(NaverNoticeManager.NewNoticeCountRequestHandler handler,Context context)
	{
		this.handler = handler;
		this.context = context;
		// Must run before the URL is built, because getNewNoticeCountUrl and the listener read the
		// stored context and callback.
		httpSender = new HttpSender(httpListener, "NewNoriceCountThread");
		httpSender.requestSendByGetMethod(getNewNoticeCountUrl());
	}
}
