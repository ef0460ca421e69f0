package com.naver.vapp.databinding;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.DataBinderMapperImpl;
import com.naver.vapp.R;
import com.naver.vapp.StartApp;
import com.naver.vapp.ui.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Every layout the app's binding mapper maps inflates through DataBindingUtil in the app's theme:
 * its views carry the tags and ids, and are of the classes, that its binding casts. The host is the
 * launcher activity, as the app's Hilt views need one.
 */
@RunWith(RobolectricTestRunner.class)
public class MappedLayoutsBindTest {
    /** The host starts as the app does, against the backend stand-in (it runs beside the launcher tests). */
    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.serve("../stubs/data/sample.json");
    }

    @Test
    public void everyMappedLayoutBinds() throws Exception {
        StartApp.startProviders(RuntimeEnvironment.getApplication());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Context context = new ContextThemeWrapper(home, R.style.k);
        LayoutInflater inflater = LayoutInflater.from(context);
        Field field = DataBinderMapperImpl.class.getDeclaredField("layoutIdLookup");
        field.setAccessible(true);
        SparseIntArray lookup = (SparseIntArray) field.get(null);

        Set<String> files = new HashSet<>();
        List<String> failures = new ArrayList<>();
        TypedValue value = new TypedValue();
        for (int i = 0; i < lookup.size(); i++) {
            int id = lookup.keyAt(i);
            context.getResources().getValue(id, value, true);
            if (!files.add(String.valueOf(value.string))) continue;
            String name = context.getResources().getResourceEntryName(id);
            if (startsOwnGraph(context, id)) continue;
            try {
                FrameLayout parent = new FrameLayout(context);
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, isMerge(context, id));
                if (binding == null) failures.add(name + ": no binding");
            } catch (Throwable t) {
                Throwable cause = t;
                while (cause.getCause() != null) cause = cause.getCause();
                failures.add(name + " (" + value.string + "): " + cause);
            }
        }
        assertTrue(failures.size() + " of " + files.size() + " layouts fail:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /** A layout whose nav host starts a graph (an activity's own screens) binds in that activity only. */
    private static boolean startsOwnGraph(Context context, int id) throws Exception {
        try (XmlResourceParser parser = context.getResources().getLayout(id)) {
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type == XmlPullParser.START_TAG && parser.getAttributeValue("http://schemas.android.com/apk/res-auto", "navGraph") != null) {
                    return true;
                }
            }
            return false;
        }
    }

    private static boolean isMerge(Context context, int id) throws Exception {
        try (XmlResourceParser parser = context.getResources().getLayout(id)) {
            int type;
            while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
            }
            return "merge".equals(parser.getName());
        }
    }
}
