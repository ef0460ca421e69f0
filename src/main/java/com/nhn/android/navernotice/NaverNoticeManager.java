package com.nhn.android.navernotice;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.nhn.android.inappwebview.fragment.InAppWebViewFragment;
import com.nhn.android.serviceapi.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Singleton that fetches the notice list, filters it and shows one notice at a time; each
 * dismissal calls showNotices() again so the next notice follows.
 */
public class NaverNoticeManager {
    public static final int SERVER_TYPE_REAL = 0;
    public static final int SERVER_TYPE_REAL_TEST = 1;
    public static final int SERVER_TYPE_ALPHA = 2;

    /**
     * Notice type codes, matching NaverNoticeManagerCompat: NORMAL 1, UPDATE 2, EVENT 3, EVENTPAGE
     * 4. showNotices() tries them in the order UPDATE, NORMAL, EVENT, EVENTPAGE, not in numeric
     * order.
     */
    private static final int UPDATE = 2;
    private static final int NORMAL = 1;
    private static final int EVENT = 3;
    private static final int EVENTPAGE = 4;

    public static int sServerType;
    public static String sServerDomain;
    public static String sAppCode;

    public static boolean sIsTest;
    public static String sNClicksUserAgent;
    public static String sWebViewUserAgent;
    public static String sNClicksReferer;
    public static boolean sNeedUpdateBtnHidden;

	private static NaverNoticeManager instance = null;
	public LoginRequestHandler mLoginRequestHandler = null;
	public OnShowNoticeListener mOnShowNoticeListener = null;
    public OnUriLinkListener mOnCustomSchemeListener = null;
    private NewNoticeCountRequestHandler newNoticeCountRequestHandler = null;
    public static String sLanguage = null;

	private CompletedNaverNotice completedNaverNoticeHandler;
	public List<NaverNoticeData> noticeLists;
	public Context context = null;
	public boolean justCheckBrandNewNotices = false;
	private boolean forceShowNotices = false;
	private boolean didExecuted = false;
	/**
	 * Static, so a required-update flag set by one dialog outlives finish() and is read by
	 * showUpdateNoticePopup().
	 */
	private static boolean isUpdateRequired = false;
	/**
	 * Time of the last new-count request in milliseconds; 0 forces the next checkNewNoticeCount()
	 * to query. init() and setLanguage() reset it.
	 */
	private static long refreshTime = 0l;

	public Handler getConfirmHandler() {
		return confirmHandler;
	}

	/**
	 * Message what 0 shows the next pending notice; every other code is ignored.
	 */
	private final Handler confirmHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				showNotices();
				break;
			default:
				break;
			}
		}
	};

	public static NaverNoticeManager getInstance() {
		if(null == instance) {
			return getNewInstance();
		}
		return instance;
	}

	/**
	 * Sets the SAX driver property process-wide on first creation, before any notice XML is
	 * parsed.
	 */
	private static NaverNoticeManager getNewInstance() {
		instance = new NaverNoticeManager();
		instance.setJustCheckBrandNewNotice(false);
		System.setProperty("org.xml.sax.driver", "org.xmlpull.v1.sax2.Driver");
		return instance;
	}

	/**
	 * Clears the list in place, so any caller holding the list from noticeAction() sees it empty
	 * too.
	 */
	public void finish() {
		if(null != noticeLists) {
			noticeLists.clear();
		}
		didExecuted = false;

        if(null != newNoticeCountRequestHandler) {
            newNoticeCountRequestHandler = null;
        }

		if(null != context) {
			context = null;
		}
	}

	public void setCompletedNaverNoticeHandler (CompletedNaverNotice _completedNaverNoticeHandler) {
		completedNaverNoticeHandler = _completedNaverNoticeHandler;
	}

	public void forceShowNotices() {
		forceShowNotices = true;
		showNotices();
	}

	/**
	 * Shows at most one notice per call. The completion callback fires only when no notice of any
	 * type is left to show, and it fires once because it is nulled afterwards.
	 */
	public void showNotices() {
		if(null == context) {
			return;
		}

		if(showNotice(UPDATE)) return;
		if(showNotice(NORMAL)) return;
		if(showNotice(EVENT)) return;
		if(showNotice(EVENTPAGE)) return;

		if( null != completedNaverNoticeHandler ) {
			completedNaverNoticeHandler.onCompletedNaverNotice();
			completedNaverNoticeHandler = null;
		}
		didExecuted = false;
	}

	/**
	 * Returns true only when something was shown. A listener that claims this type gets the whole
	 * list but false is returned, so the next type is still tried.
	 */
	private boolean showNotice(int whichNotice) {
        if( null == noticeLists ) {
            return false;
        }

        if(null != mOnShowNoticeListener && mOnShowNoticeListener.check(whichNotice)) {
            mOnShowNoticeListener.onShowNotice(noticeLists);
            return false;
        } else {
            for (int i = 0; i < noticeLists.size(); i++) {
                NaverNoticeData data = noticeLists.get(i);
                if (!data.getValidNotice() || !(data.getType() == whichNotice)) {
                    continue;
                } else if (whichNotice == EVENTPAGE) {
                    Intent intent = new Intent(context, NaverNoticeBrowser.class);
                    intent.putExtra("mode", 2);
                    intent.setData(Uri.parse(data.getLinkURL()));
                    intent.putExtra("seq", data.getSeq());
                    intent.putExtra("closeOption", data.getCloseOPT());
                    intent.putExtra("eventtype", true);
                    context.startActivity(intent);
                    // Marks the page used so the next showNotices() call moves past it instead of
                    // opening it again.
                    data.setValidNotice(false);
                    return true;
                } else {
                    // An update notice with no text is only saved for getSavedUpdateInfo() and
                    // showUpdateNoticePopup(); it never opens a dialog.
                    if (data.getContent() == null || "".equals(data.getContent())) {
                        if (whichNotice == UPDATE) {
                            NaverNoticeUtil.saveUpdateNoticeInfo(context, data);
                        }
                        continue;
                    } else {
                        showNoticeDialog(data);
                        return true;
                    }
                }
            }
        }
		return false;
	}

	/**
	 * Replaces the list, then recomputes the valid flag of every entry.
	 */
	public void noticeAction(List<NaverNoticeData> result) {
		noticeLists = result;
		filterNoticeList();
	}

	public void init(int serverType, String appCode, String ncValue, String referer) {
		sServerType = serverType;
		sServerDomain = null;
		sAppCode = appCode;
		sNClicksUserAgent = ncValue;
		sNClicksReferer = referer;
		refreshTime = 0l;
	}

    /**
     * A non-null domain takes priority over serverType in getNaverNoticeUrl().
     */
    public void init(String serverDomain, String appCode, String ncValue, String referer, boolean isTest) {
        sServerDomain = serverDomain;
        sAppCode = appCode;
        sNClicksUserAgent = ncValue;
        sNClicksReferer = referer;
        sIsTest = isTest;
        refreshTime = 0l;
    }

	public void setLoginRequestHandler(LoginRequestHandler handler) {
		mLoginRequestHandler = handler;
	}

	public void setOnShowNoticeListener(OnShowNoticeListener onShowNoticeListener) {
		mOnShowNoticeListener = onShowNoticeListener;
	}

    public void setOnUriLinkListener(OnUriLinkListener onCustomSchemeListener) {
        mOnCustomSchemeListener = onCustomSchemeListener;
    }

    /**
     * Records the context even when the request is refused. A request already in flight
     * (didExecuted) blocks another until showNotices() or onPostExecute() resets the flag.
     */
    public boolean requestNaverNotice(Context context) {
		if(null == context) {
			return false;
		}

		this.context = context;
		if(didExecuted || null == sAppCode) {
			return false;
		}

		didExecuted = true;
		new NaverNoticeRequestHandler().requestNaverNotice(getNaverNoticeUrl(), context, this);
		return true;
	}
	
	/**
	 * In check-only mode nothing is shown and the list is dropped, so hasBrandNewNotices() then
	 * returns false.
	 */
	public void onPostExecute() {
		if ( !justCheckBrandNewNotices ) {
			showNotices();
		} else {
			if( null != completedNaverNoticeHandler ) {
				completedNaverNoticeHandler.onCompletedNaverNotice();
				completedNaverNoticeHandler = null;
			}

			noticeLists = null;
            didExecuted = false;
		}
	}

	public void setLanguage(final String language) {
		sLanguage = TextUtils.isEmpty(language) ? null : language;
		refreshTime = 0l;
	}

    public String getLanguage() {
        return sLanguage;
    }

	public void setJustCheckBrandNewNotice( boolean flag ) {
		justCheckBrandNewNotices = flag;
	}

	public String getNaverNoticeUrl() {
		String url;
		if(null != sServerDomain) {
			url = sServerDomain + "/moaNotice/moa/list.xml?os=android";
			if(sIsTest) {
				url += "&br=test";
			}
		} else {
			switch (sServerType) {
				case SERVER_TYPE_REAL_TEST:
					url = "https://api.appnotice.naver.com/notice/list.naver?os=android&br=test";
					break;
				case SERVER_TYPE_ALPHA:
					url = "https://alpha.api.appnotice.naver.com/notice/list.naver?os=android";
					break;
				case SERVER_TYPE_REAL:
				default:
					url = "https://api.appnotice.naver.com/notice/list.naver?os=android";
					break;
			}
		}

		StringBuilder builder = new StringBuilder(url);
		builder.append("&app=");
		builder.append(sAppCode);
		builder.append("&ver=");
		builder.append("3.0");
		builder.append("&appVer=");
		String versionCode = "xxx";
		try {
			if(null != context) {
				 versionCode = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
			}
		} catch (PackageManager.NameNotFoundException e) {
		}
		builder.append(versionCode);
        if(null != sLanguage) {
            builder.append("&language=" + sLanguage);
        }
		return builder.toString();
	}

	public void setWebViewUserAgentTag(String webViewUserAgent) {
		sWebViewUserAgent = webViewUserAgent;
	}

	public void enableWebViewTimerControl(boolean round) {
		InAppWebViewFragment.enableWebViewTimerControl(round);
	}

	public NaverNoticeData getSavedUpdateInfo() {
		if(null != context) {
			NaverNoticeData data = NaverNoticeUtil.getSavedUpdateNoticeInfo(context);
			if ( null != data && isValidUpdateVersion(data)) {
				return data;
			}
		}
		return null;
	}

	/**
	 * Only works after an update button on a required notice has set isUpdateRequired; the flag is
	 * cleared before the dialog is shown, so it shows once.
	 */
	public void showUpdateNoticePopup(Context context) {
		if(null == context) {
			return;
		}

		if( !isUpdateRequired ) {
			return;
		}

		this.context = context;
		
		NaverNoticeData data = getSavedUpdateInfo();

		// The context is released when nothing is shown, so the manager does not keep it.
		if(null == data || !"Y".equals(data.getRequired())) {
			this.context = null;
			return;
		}
			
		AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
		builder.setTitle(data.getTitle());
		builder.setMessage(data.getContent());
		builder.setCancelable(false);
		isUpdateRequired = false;

		Intent intent = new Intent(this.context, NaverNoticeBrowser.class);
		intent.putExtra("mode", 2);
		intent.putExtra("seq", data.getSeq());
		intent.setData(Uri.parse(data.getLinkURL()));
		setUpdateButton(builder, data, this.context.getResources().getString(R.string.notice_popup_update_now));

		try {
			builder.show(); 
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Always false once forceShowNotices() has been called; otherwise true if any entry is still
	 * marked valid.
	 */
	public boolean hasBrandNewNotices() {
		if(forceShowNotices) {
			return false;
		}

		if ( null != noticeLists && noticeLists.size() > 0 ) {

			for ( int i = 0; i < noticeLists.size(); i++ ) {
				NaverNoticeData data = noticeLists.get(i);
				if ( data.getValidNotice() ) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Removes only the first entry with this seq.
	 */
	private void removeNoticeBySeq(int seq) {
		if(null == noticeLists || noticeLists.size() <= 0) {
			return;
		}

		for ( int i = 0; i < noticeLists.size(); i++ ) {
			NaverNoticeData data = noticeLists.get(i);
			if(data.getSeq() == seq) {
				noticeLists.remove(data);
				break;
			}
		}
	}

	// Keeps only the update notice with the highest update version.
	private void filterUpdateNotice() {
		try {
			List<Integer> listForRemoving = new ArrayList<Integer>();
			NaverNoticeData curNoticeData = null;

			if ( null != noticeLists && noticeLists.size() > 0 ) {

				for ( int i = 0; i < noticeLists.size(); i++ ) {
					NaverNoticeData data = noticeLists.get(i);
	
					if ( data.getType() == UPDATE ) {
						float dataVer = Float.parseFloat( data.getUpdateVersion() );
						
						if ( null != curNoticeData ) {
							float curNoticeDataVer = Float.parseFloat( curNoticeData.getUpdateVersion() );
							if ( curNoticeDataVer < dataVer ) {
								listForRemoving.add( curNoticeData.getSeq() );
								curNoticeData = data;
							} else {
								listForRemoving.add( data.getSeq() );
							}
						} else {
							curNoticeData = data;
						}
					}
				}
				
				for( int i = 0; i < listForRemoving.size(); i++ ) {
					removeNoticeBySeq( listForRemoving.get( i ) );
				}
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * Every entry starts invalid. An entry is made valid only when it passes the confirmation
	 * check for its type, the OS check and, for updates, a version newer than the installed one.
	 */
	private void filterNoticeList() {
		NaverNoticeData ndata = null, data = null;
		int type;

		filterUpdateNotice();
		
		if(	 null != noticeLists
			 && noticeLists.size() > 0 
			 && null != context
		) {
			for(int i = 0; i < noticeLists.size(); i++){
				data = noticeLists.get(i);
				data.setValidNotice(false);
				type = data.getType();

				if ( type != EVENTPAGE ) {
					// A non-page notice goes ahead if it has not been confirmed. A confirmed
					// update goes ahead again once the postponement in isValidSavedUpdate() has
					// run out.
					if ( null != context
						 && !NaverNoticeUtil.isConfirmedNotice(context, data.getSeq()) 
					   ) {
					} else if( data.getType() == UPDATE &&
							( context == null || isValidSavedUpdate() ) ) {
					} else {
						continue;
					}
				} else if (data.getType() == EVENTPAGE){
			        try {
						NaverNoticeUtil.removeEventSaveData(context, data.getSeq());
						long time = NaverNoticeUtil.getSaveCloseOption(context, String.valueOf(data.getSeq()));
						// Skips a page whose stored close time is still in the future.
						if( time != -1 && time > 0 && System.currentTimeMillis()-time < 0){
							continue;
						}

			        } catch (Exception e) {
			        	if(null != context && NaverNoticeUtil.isConfirmedNotice(context, data.getSeq())){
				        	data.setValidNotice(false);
			        	}else{
				        	data.setValidNotice(true);
				        }
			        }
				}

				if ( 
					isValidOsVersion( data )
					&& ( type != UPDATE || isValidUpdateVersion( data ) )
				) {
					if (data.getType() == EVENTPAGE){
				        	try {
				    			long time = NaverNoticeUtil.getSaveCloseOption(context, String.valueOf(data.getSeq()));
	
				                // Pages are valid unless the stored close option is -1.
				                if( time != -1 )
				                	data.setValidNotice(true);
				                else
				                	data.setValidNotice(false);

				        } catch (Exception e) {
				        	if(null != context && NaverNoticeUtil.isConfirmedNotice(context, data.getSeq())){
					        	data.setValidNotice(false);
				        	}else{
					        	data.setValidNotice(true);
					        }
				        }
					}else{
						data.setValidNotice(true);
					}
				}
			}
		}
	}

	private void confirmedNotice(NaverNoticeData data) {
		data.setValidNotice(false);
		NaverNoticeUtil.addConfirmedNotice(context, data.getSeq(), true);
	}

	/**
	 * An http, https or javascript link opens in NaverNoticeBrowser. Any other non-null link
	 * becomes an ACTION_VIEW intent. An empty or null link gets only an OK button.
	 */
	private void showNoticeDialog(final NaverNoticeData data) {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(data.getTitle());
			builder.setMessage(data.getContent());
			builder.setCancelable(false);
	
			Intent intent;
		
			String url = data.getLinkURL();
	
			if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)
					|| URLUtil.isJavaScriptUrl(url)) {
				intent = new Intent(context, NaverNoticeBrowser.class);
				intent.putExtra("mode", 2);
				intent.setData(Uri.parse(url));
				intent.putExtra("seq", data.getSeq());
			} else if (null != url) {
				intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
			} else {
				intent = null;
			}
	
			if (null == url || "".equals(url)) {
				builder.setPositiveButton(
						context.getResources().getString(R.string.notice_popup_ok),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();

								confirmedNotice(data);
								showNotices();

								if (data.getType() == EVENT) {
									NClickSender.send("evt.ok");
								} else {
									NClickSender.send("nrm.ok");

								}
							}
				});
			} else if (data.getType() == NORMAL) {
				builder.setPositiveButton(
						context.getResources().getString(R.string.notice_popup_go),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
								if(null == context) {
									return;
								}

								confirmedNotice(data);
								showNotices();
								context.startActivity(intent);
								NClickSender.send("nrm.go");
							}
				});
				builder.setNeutralButton(
						context.getResources().getString(R.string.notice_popup_cancel),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();

								confirmedNotice(data);
								showNotices();
								NClickSender.send("nrm.cancel");
							}
				});
			} else if (data.getType() == EVENT) {
				builder.setPositiveButton(
						context.getResources().getString(R.string.notice_popup_event_go),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
								if(null == context) {
									return;
								}

								confirmedNotice(data);
								showNotices();
								context.startActivity(intent);
								NClickSender.send("evt.go");
							}
				});
				builder.setNeutralButton(
						context.getResources().getString(R.string.notice_popup_cancel),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();

								confirmedNotice(data);
								showNotices();
								NClickSender.send("evt.cancel");
								
							}
				});
			} else if (data.getType() == UPDATE ) {
				// Saved before the buttons are built so the update can be recovered later through
				// getSavedUpdateInfo().
				NaverNoticeUtil.saveUpdateNoticeInfo(context, data);
				// A required update gets no Later button, and the dialog cannot be cancelled, so
				// the user cannot dismiss it without updating.
				if(null != data.getRequired() && "Y".equals(data.getRequired().trim())) {
					setUpdateButton(builder, data, context.getResources().getString(R.string.notice_popup_update_now));
				} else {
					setLaterButton(builder, data, context.getResources().getString(R.string.notice_popup_later));
					setUpdateButton(builder, data, context.getResources().getString(R.string.notice_popup_update_now));
				}
			} else {
				return;
			}

			builder.show();
		} catch( Exception e ) { e.printStackTrace(); }
	}

	private void setUpdateButton(AlertDialog.Builder builder, final NaverNoticeData data, final String button) {
		builder.setNeutralButton(button, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
				if(null == context) {
					return;
				}

				// Resetting the saved time to 0 makes isValidSavedUpdate() true, so a confirmed
				// update is not held back by an earlier postponement.
				NaverNoticeUtil.setSavedUpdateTime(context, 0);

				confirmedNotice(data);
				if(null != data.getRequired() && "Y".equals(data.getRequired().trim())) {
					isUpdateRequired = true;
				} else {
					isUpdateRequired = false;
					
				}
				showNotices();

				NaverNoticeUtil.updateApp(context, data);
				if ( isUpdateRequired ) {
					NClickSender.send("upd.mandatory");
				} else {
					NClickSender.send("upd.update");
				}
			}
		});
	}

	private void setLaterButton(AlertDialog.Builder builder, final NaverNoticeData data, final String button) {
		builder.setPositiveButton(button, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
				if(null == context) {
					return;
				}

				// Stores now; isValidSavedUpdate() hides the update again for the next 24 hours.
				long time = Calendar.getInstance().getTime().getTime();
				NaverNoticeUtil.setSavedUpdateTime(context, time);

				confirmedNotice(data);
				showNotices();

				NClickSender.send("upd.later");
			}
		});
	}
	
	// A postponed update notice is shown again once more than a day has passed.
	private boolean isValidSavedUpdate() {
		long saveTime = NaverNoticeUtil.getSavedUpdateTime(context);
		if ( saveTime == 0 ) {
			return true;
		}

		long nowTime = Calendar.getInstance().getTime().getTime();
		long interval = nowTime - saveTime;

		if ( interval < 0 ) {
			return false;
		} else if ( interval > 86400000L ) {
			return true;
		}

		return false;
	}

	/**
	 * Keeps the first 4 characters of the release string when the 4th is a digit, otherwise the
	 * first 3. For example "10.0.1" becomes "10.0" and "4.4.2" becomes "4.4". Matches against a
	 * comma list where "ALL" accepts any OS.
	 */
	public boolean isValidOsVersion(NaverNoticeData data) {
		String sdkVer = android.os.Build.VERSION.RELEASE;

		if ( sdkVer.length() > 3 ) {
				String temp = sdkVer.substring(3, 4);
				try {
					Integer.parseInt(temp);
					sdkVer = sdkVer.substring(0, 4);
				} catch (Exception e) {
					sdkVer = sdkVer.substring(0, 3);
				}
		}
		
		String sAvailVer = data.getOsVersion();
		StringTokenizer sVer = new StringTokenizer(sAvailVer, ",");
		
		String sVal = null; 
		
		while(sVer.hasMoreTokens()){
			sVal = sVer.nextToken();

			if ( sVal.equalsIgnoreCase("ALL") ) {
				return true;
			} else if ( sdkVer.equalsIgnoreCase( sVal ) ) {
				return true;
			}
		}
		
		return false;
	}

	/**
	 * True only when the installed versionCode is below the notice's version. A missing context or
	 * unparsable version returns false.
	 */
	private boolean isValidUpdateVersion(NaverNoticeData data) {
		float updateVersion = 0f;

		try {
			if( null != context ) {
				updateVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
				if ( updateVersion < Float.parseFloat(data.getUpdateVersion()) )
					return true;
			}
		} catch ( Exception e ) {}

		return false;
	}

    public interface CompletedNaverNotice {
        public void onCompletedNaverNotice();
    }

	public boolean checkNewNoticeCount(Context context, NewNoticeCountRequestHandler handler) {
		if(null == sAppCode || null == handler) {
			return false;
		}

		newNoticeCountRequestHandler = handler;

        final Calendar calendar = Calendar.getInstance();
        final long nowTime = calendar.getTimeInMillis();
        // Queries at most once per hour (3,600,000 ms). True is returned even when the query is
        // skipped, and the handler is still stored.
        if(0 >= refreshTime || nowTime - refreshTime >= 60 * 60 * 1000) {
            refreshTime = nowTime;
		    new NewNoticeCountHandler().checkNewNoticeCount(handler, context);
        }
        return true;
	}

	/**
	 * Always reports 0 to the last stored handler.
	 */
	public void checkNewNoticeCountFinished() {
		if(null != newNoticeCountRequestHandler) {
			newNoticeCountRequestHandler.onNewNoticeCount(0);
		}
	}

	public static interface NewNoticeCountRequestHandler {
		public void onNewNoticeCount(int newNoticeCount);
	}

	public static interface LoginRequestHandler {
		public int getSharedAccountCount();
		public void onRequestLogin();
		public void onRequestLogout();
	}

	public static interface OnShowNoticeListener {
		public boolean check(int whichNotice);
		public void onShowNotice(List<NaverNoticeData> noticeList);
	}

    public static interface OnUriLinkListener {
        public boolean onRequest(String uri, Activity activity);
    }
}
