package com.nhn.android.inappwebview.plugins;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.Pair;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.nhn.android.webviewcore.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

public class UriActionRunner {
    /**
     * Values name public static methods taking (Context, String) and returning boolean, looked up
     * with getMethod. The lookup is case-sensitive, so "TEL:" finds nothing.
     */
    public static Map<String,String> mSchemeMap = null;
    /**
     * URLs with this scheme launch without FLAG_ACTIVITY_NEW_TASK. Comparison ignores case. While
     * it is null, every launch gets the flag.
     */
    public static String mSelfScheme = null;

    static {
        mSchemeMap = new HashMap<String, String>(8);

        /** 전화통화, SMS, MMS 등 알려진 uri scheme 은 여기에 넣어서 처리함 */
        mSchemeMap.put("tel", "doActionView");
        mSchemeMap.put("mailto", "doActionView");
        mSchemeMap.put("sms", "doOpenSMS");
        mSchemeMap.put("mms", "doOpenSMS");
        mSchemeMap.put("geo", "doActionView");
        mSchemeMap.put("market", "doActionView");
        mSchemeMap.put("intent", "doOpenNewIntent");
    }

    public static class GenericUri
    {
        public String mScheme;
        public String mHierPart;
        public String mQuery;
        public String mFragment;
        public Vector<Pair> mParams;

        public GenericUri()
        {
            mHierPart = null;
            mQuery = null;
            mFragment = null;
            mParams = null;
        }

        public GenericUri(String urlString)
        {
            this();
            parse(urlString);
        }

        public String getHierPart()
        {
            return mHierPart;
        }

        public Vector<Pair> getQueryList()
        {
            return mParams;
        }

        /**
         * Splits "scheme:hier?query" and does not separate a '#' fragment. For example,
         * "sms:123?body=hi" gives scheme "sms", hier "123", params [("body","hi")]. Returns false
         * if there is no ':' or it comes first.
         */
        public boolean parse(String urlString)
        {
            int index;

            index = urlString.indexOf(':');
            if (index <= 0)
            {
                return false;
            }

            mScheme = urlString.substring(0, index);

            index++;
            int tmpIndex = urlString.indexOf('?', index);
            if (tmpIndex >= 0)
            {
                mHierPart = urlString.substring(index, tmpIndex);
                String tokenList = urlString.substring(tmpIndex + 1);
                StringTokenizer st = new StringTokenizer(tokenList, "&");

                if (st.hasMoreElements())
                {
                    mParams = new Vector<Pair>();
                }
                while (st.hasMoreTokens())
                {
                    String token = st.nextToken();
                    String[] eval = token.split("=");

                    // "a=b=c" keeps "b", and a bare "a" gets a null value. Empty tokens between
                    // "&&" are skipped.
                    mParams.add(new Pair(eval[0], eval.length > 1 ? eval[1] : null));
                }
                return true;
            }
            mHierPart = urlString.substring(index);
            return true;
        }
    }

    /**
     * link 의 URL을 기본 앱(브라우저)이 아닌 다른 앱에서 처리할 수 있는 URL이면 해당 앱을 실행시킨
     * 다음 갱신하지 않고 true를 리턴한다.
     *
     * @param linkUrl 호출할 URL
     * @return 해당 링크에 대해 다른 앱을 실행시켰다면 true를 반환, 그렇지 않고 기본 브라우저로 해당 페이지를 처리할 경우
     * (즉, 리다이렉션 같은 경우) false를 반환한다.
     */
    public static boolean launchByUri(Context context, String linkUrl)
    {
        boolean result = false;

        // Known schemes first. If none handled it, try a generic VIEW, then SEND.
        result = launchByDefaultUri(context, linkUrl);
        if (!result) {
            result = launchByUnknowUri(context, linkUrl);
        }

        return result;
    }

    public static boolean launchByDefaultUri(Context context, String linkUrl) {
        int index;
        boolean result = false;

        index = linkUrl.indexOf(':');
        if (index > 0) {
            String scheme = linkUrl.substring(0, index);
            String eval = mSchemeMap.get(scheme);
            // An unmapped scheme returns false without launching anything.
            if (eval == null) {
                return result;
            }

            try {
                Method method = UriActionRunner.class.getMethod(eval, new Class[]{Context.class, String.class});
                // The handlers are static, so the receiver passed to invoke is ignored. Any
                // reflection or handler exception leaves result false.
                result = ((Boolean)method.invoke(UriActionRunner.class, new Object[]{context, linkUrl})).booleanValue();
            } catch (IllegalArgumentException e1) {
                e1.printStackTrace();
            } catch (IllegalAccessException e2) {
                e2.printStackTrace();
            } catch (InvocationTargetException e3) {
                e3.printStackTrace();
            } catch (Exception e) {
                result = false;
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * True if either the VIEW or the SEND startActivity went through without throwing.
     */
    public static boolean launchByUnknowUri(Context context, String linkUrl) {
        boolean result = false;

        // intent:, tel:, sms:, mms: .... 등 기본 웹뷰에서 처리할 수 없는 프로토콜에 대한 처리부분
        if (!doActionView(context, linkUrl)) {
            result = doActionSend(context, linkUrl);
        } else {
            result = true;
        }

        return result;
    }

    /**
     * @brief Gooole Play 상의 패키지 링크를 시작한다.
     * @param pkgName 패키지 이름
     */
    public static boolean launchGooglePlay(Context activity, String pkgName)
    {
        try
        {
            Uri uri = Uri.parse("market://details?id=" + pkgName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * @brief WebView에서 로드할 수 없거나 기본 scheme(mSchemeMap)인 URL인지 확인한다.
     */
    public static boolean isCustomScheme(String url)
    {
        // True for anything URLUtil rejects and also for any mapped scheme, even one URLUtil
        // accepts.
        return !isLoadableUriByWebView(url) || isDefaultScheme(url);
    }

    public static boolean isDefaultScheme(String linkUrl) {
        int index;
        boolean result = false;

        index = linkUrl.indexOf(':');
        if (index > 0) {
            String scheme = linkUrl.substring(0, index);
            String eval = mSchemeMap.get(scheme);
            if(eval != null) {
                result = true;
            }
        }

        return result;
    }

    /**
     * WebView에서 로드할 수 있는 유효한 URL인지 확인한다.
     *
     * @param fullUrl
     *            URL
     * @return 유효한 URL이면 true, 그렇지 않은 경우 false
     */
    public static boolean isLoadableUriByWebView(String fullUrl) {
        // URLUtil.isValidUrl accepts only a fixed set of prefixes such as http: and https:.
        return URLUtil.isValidUrl(fullUrl);
    }

    public static boolean doMakeCall(Context context, String linkUrl) {
        boolean result = true;

        try {
            Intent i = new Intent(Intent.ACTION_SEND, Uri.parse(linkUrl));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    public static boolean doActionSend(Context context, String linkUrl) {
        boolean result = true;

        try {
            Uri eval = Uri.parse(linkUrl);

            Intent i = new Intent(Intent.ACTION_SEND, eval);
            // When mSelfScheme is set, a URL with no scheme makes getScheme() null. The throw is
            // caught and reported as false.
            if (mSelfScheme == null || !eval.getScheme().equalsIgnoreCase(mSelfScheme)) {
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            context.startActivity(i);
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    public static boolean doActionView(Context context, String linkUrl) {
        boolean result = true;

        try {
            Uri eval = Uri.parse(linkUrl);

            Intent i = new Intent(Intent.ACTION_VIEW, eval);
            if (mSelfScheme == null || !eval.getScheme().equalsIgnoreCase(mSelfScheme)) {
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            context.startActivity(i);
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    public static boolean doOpenSMS(Context context, String linkUrl) {

        if (linkUrl.startsWith("mms://")) {
            return doActionView(context, linkUrl);
        }

        GenericUri guri = new GenericUri(linkUrl);

        // The query is not carried into the SENDTO URI; only body or sms_body goes through, as an
        // extra. For example, "sms:123?body=a%20b" gives uri "sms:123" and body "a b".
        String uri = "sms:";
        boolean result = true;

        if (guri.getHierPart() != null) {
            uri += guri.getHierPart();
        }
        // body를 decode하기 위해서 추가.
        Vector<Pair> qList = guri.getQueryList();
        String body = null;
        if (qList != null && guri.getQueryList().size() > 0) {
            for (Pair param : guri.getQueryList()) {
                if (param.first.equals("body") || param.first.equals("sms_body")) {
                    try {
                        // URLDecoder also turns '+' into a space. If several body params exist,
                        // the last one wins.
                        body = URLDecoder.decode((String) param.second);
                    } catch (Exception e) {
                        // body가 decode실패하는 경우 원본 body로 처리.
                        e.printStackTrace();
                        body = (String) param.second;
                    }
                }
            }
        }

        try {
            Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse(uri));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // decoded한 body를 sms앱에 전달.
            if (body != null) {
                i.putExtra("sms_body", body);
            }
            context.startActivity(i);
        } catch (Exception e) {
            result = false;
        }

        return result;
    }

    public static boolean doOpenNewIntent(Context context, String linkUrl) {
        boolean result = true;
        Intent i = null;

        try {
            // Parses the intent: URI format, where extras and package come from the URI.
            i = Intent.parseUri(linkUrl, Intent.URI_INTENT_SCHEME);
            // Clearing component and selector and requiring BROWSABLE makes the target resolve
            // like a web link. A URI cannot name an explicit component this way.
            i.addCategory(Intent.CATEGORY_BROWSABLE);
            i.setComponent(null);
            i.setSelector(null);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            Toast.makeText(context, R.string.appcore_msg_wrong_uri_scheme_format, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            // Launch failed. If the intent named a package that no activity resolves, its Play
            // Store page opens; otherwise a toast is shown.
            try {
                String packageName = null;
                // 호출한 Intent로부터 패키지 이름을 가져온다.
                if (i != null)
                {
                    packageName = i.getPackage();
                }

                // 패키지 이름이 있을 때
                if (packageName != null) {
                    PackageManager packageManager = context.getPackageManager();

                    // 플레이 스토어를 찾아서 패키지를 이동시키는 기능을 추가.
                    List<ResolveInfo> resInfo = packageManager.queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY);
                    if (resInfo == null || resInfo.isEmpty())
                    {
                        // 플레이 스토어로 이동
                        launchGooglePlay(context, packageName);
                    } else {
                        Toast.makeText(context, R.string.appcore_msg_no_app_for_uri, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(context, R.string.appcore_msg_no_app_for_uri, Toast.LENGTH_LONG).show();
                }
            } catch (Exception e2) {
                Toast.makeText(context, R.string.appcore_msg_no_app_for_uri, Toast.LENGTH_LONG).show();
            }

        }

        // True on every path, including failures, so launchByUri never falls back to VIEW or SEND
        // for intent: URLs.
        return result;
    }

    public static boolean supportsTelephony(Context context) {
    	final PackageManager packageManager = context.getPackageManager();
        final TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        boolean hasInstrument = packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        boolean hasSimModule = (telManager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE);
        
        // Either signal is enough: the declared telephony feature or a phone type other than NONE.
        return hasInstrument || hasSimModule;
    }
}
