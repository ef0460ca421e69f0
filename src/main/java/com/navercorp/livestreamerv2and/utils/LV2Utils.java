package com.navercorp.livestreamerv2and.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.stanfy.gsonxml.GsonXml;
import com.stanfy.gsonxml.GsonXmlBuilder;
import com.stanfy.gsonxml.XmlParserCreator;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class LV2Utils {
    public static final String TAG = "LV2UTILS";

    /**
     * XML parser creator
     */
    private static class _MyXmlParserCreator implements XmlParserCreator {
        @Override public XmlPullParser createParser() {
            try {
                // Each call makes a new pull parser from the platform factory. A factory failure
                // is rethrown unchecked.
                return XmlPullParserFactory.newInstance().newPullParser();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    };

    public static GsonXml gsonXml;

    public static Gson createGson() {
        GsonBuilder builder = new GsonBuilder().x();

        return builder.create();
    }

    /**
     * GsonXml 객체를 구성 후 반환
     */
    public static GsonXml getGsonXml() {
        // The instance is built lazily and cached in a static field. The check is not
        // synchronized, so two threads that arrive together can each build one.
        if (gsonXml == null) {
            XmlParserCreator parserCreator = new _MyXmlParserCreator();
            gsonXml =
                    new GsonXmlBuilder().setXmlParserCreator(parserCreator).d(false).create();
        }

        return gsonXml;
    }

    /**
     * String 설정 값을 리턴
     */
    public static String getSettingString(Context context, final String key) {
        // All setting helpers share the "SETTINGS" preferences file.
        return getPreferenceString(context, "SETTINGS", key);
    }

    /**
     * String 설정 값을 리턴
     */
    public static String getPreferenceString(Context context, final String preferenceName,
                                             final String key) {
        SharedPreferences pref = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        // A missing key returns "" rather than null.
        return pref.getString(key, "");
    }

    /**
     * String 설정 값을 저장합니다.
     */
    public static void putSettingString(Context context, final String key, final String value) {
        putPreferenceString(context, "SETTINGS", key, value);
    }

    /**
     * String 설정 값을 저장합니다.
     */
    public static void putPreferenceString(Context context, final String preferenceName,
                                           final String key, final String value) {
        SharedPreferences pref = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        // commit writes to disk synchronously on the calling thread and returns whether the write
        // succeeded; that result is ignored here.
        editor.commit();
    }

    /**
     * 토스트를 띄웁니다.
     */
    public static void showToast(Context context, final String format, final Object... args) {
        // instantiate the handler on the main thread
        Handler mHandler = new Handler(Looper.getMainLooper());

        // run showToast on the UI thread
        mHandler.post(new Runnable() {
            public void run() {
                // Formatting happens on the main thread when the post runs, so a bad format string
                // throws there, not in the caller.
                String msg = String.format(format, args);
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 키보드를 숨깁니다.
     */
    public static void hideKeyboard(Activity act) {
        InputMethodManager imm = (InputMethodManager) act.getSystemService(act.INPUT_METHOD_SERVICE);
        View view = act.getCurrentFocus();
        if (view == null) {
            // With nothing focused, a detached View has a null window token, so the hide call has
            // no window to target.
            view = new View(act);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 스트링 목록을 스트링으로 연결한 문자열을 반환합니다.
     * 전달된 list가 null 일 경우에는 null이 반환됩니다.
     */
    public static String joinStrings(ArrayList<String> list) {
        if (list == null) {
            return null;
        }

        StringBuffer bs = new StringBuffer();
        for (String value : list) {
            // Every item is followed by ", ", including the last. For example, ["a","b"] gives "a,
            // b, ". An empty list gives "". A null element appears as "null".
            bs.append(String.format("%s, ", value));
        }

        return bs.toString();
    }
}
