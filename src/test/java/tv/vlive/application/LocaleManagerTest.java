/*
 * Checks the comment language code from two LocaleManager classes in different packages against
 * the JVM default locale. zh with country TW or HK must map to zh-hant, and simplified Chinese
 * must map to zh-hans. The default locale is global to the JVM, so it is saved before and restored
 * after each test.
 */
package tv.vlive.application;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The comment language: Taiwan and Hong Kong without a script give zh-hant. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocaleManagerTest {
    private Locale saved;

    @Before
    public void saveLocale() {
        saved = Locale.getDefault();
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    @Test
    public void taiwanAndHongKongWithoutScriptAreTraditional() {
        for (String country : new String[] {"TW", "HK"}) {
            Locale.setDefault(new Locale("zh", country));
            // The country is passed as the assertion message, so a failure shows which of the two
            // cases broke.
            assertEquals(country, "zh-hant", LocaleManager.getLanguageCodeForComment());
            assertEquals(country, "zh-hant",
                    com.naver.vapp.shared.api.managers.LocaleManager.getLanguageCodeForComment());
        }
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        assertEquals("zh-hans", LocaleManager.getLanguageCodeForComment());
        assertEquals("zh-hans", com.naver.vapp.shared.api.managers.LocaleManager.getLanguageCodeForComment());
    }
}
