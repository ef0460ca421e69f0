/*
 * Checks two language-code helpers, one in utils and one in shared.util, against the JVM default
 * locale, which the test changes and the @After hook restores.
 */
package com.naver.vapp.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The language code sent to servers: Traditional Chinese regions without a script still give zh-hant. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocaleUtilsTest {
    /**
     * The default locale at test start, put back afterwards so that later tests do not run under
     * Chinese.
     */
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
    public void taiwanWithoutScriptIsTraditional() {
        // zh-TW has no script subtag, yet both helpers must still give zh-hant.
        Locale.setDefault(new Locale("zh", "TW"));
        assertEquals("zh-hant", LocaleUtils.getLanguageCode());
        assertEquals("zh-hant", com.naver.vapp.shared.util.LocaleUtils.getNormalizedLanguage());

        // SIMPLIFIED_CHINESE is zh-CN, and both helpers must map it to zh-hans.
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        assertEquals("zh-hans", LocaleUtils.getLanguageCode());
        assertEquals("zh-hans", com.naver.vapp.shared.util.LocaleUtils.getNormalizedLanguage());
    }
}
