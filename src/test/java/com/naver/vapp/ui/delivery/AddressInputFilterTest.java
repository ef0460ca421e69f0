/*
 * Attaches single input filters to real EditText views and types into them with append, so each
 * filter receives the inserted chunk and the field's current text the way Android passes them.
 * rejected counts rejection callbacks within a test, and restore acts like a caller that puts the
 * previous text back. The cases cover full-width to ASCII conversion, emoji removal, US state
 * letters, Latin and CJK city names, and a length cap that never splits a surrogate pair.
 */
package com.naver.vapp.ui.delivery;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.InputFilter;
import android.widget.EditText;

import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.OverseasLanguageInputFilter;
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.USStateInputFilter;
import com.naver.vapp.ui.channeltab.my.editprofile.MaxLengthInputFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

/** The input filters of the delivery address and profile name fields, as an EditText applies them while the user types. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddressInputFilterTest {
    /**
     * JUnit creates a new instance of the test class for each test, so every test's count starts
     * at zero.
     */
    private final AtomicInteger rejected = new AtomicInteger();

    private EditText field(InputFilter filter) {
        EditText text = new EditText(RuntimeEnvironment.getApplication());
        text.setFilters(new InputFilter[] {filter});
        return text;
    }

    /** Like WelcomeKitInputItem, a rejection puts the field's previous text back. */
    private Unit restore(EditText text, CharSequence dest) {
        rejected.incrementAndGet();
        // setText runs the field's filters on the restored text as well, so that text must be
        // something the filter accepts.
        text.setText(dest);
        return Unit.INSTANCE;
    }

    @Test
    public void englishNumberFieldTurnsFullWidthToAsciiAndDropsOthers() {
        // This callback only counts. It does not restore any text.
        EditText zip = field(new EnglishNumberInputFilter(() -> {
            rejected.incrementAndGet();
            return Unit.INSTANCE;
        }));
        // The full-width "ＡＢ１２" is converted, not rejected: the field holds ASCII "AB12", and no
        // callback fired.
        zip.append("ＡＢ１２");
        assertEquals("AB12", zip.getText().toString());
        assertEquals(0, rejected.get());
        // In "3é-4" the digits are kept and "é" and "-" are dropped, giving "AB1234". The whole
        // chunk produces a single callback.
        zip.append("3é-4");
        assertEquals("AB1234", zip.getText().toString());
        assertEquals(1, rejected.get());
    }

    @Test
    public void emojiFieldDropsAnyChunkHoldingAnEmoji() {
        EditText address = field(new EmojiExcludeInputFilter());
        // A chunk with no emoji is kept whole.
        address.append("12 Main St");
        address.append(" \u2600 sunny");
        // A surrogate pair is dropped the same way, so the field keeps only its first text.
        address.append(" \uD83C\uDFE0");
        assertEquals("12 Main St", address.getText().toString());
    }

    @Test
    public void usStateFieldTakesShortLettersOnly() {
        EditText state = new EditText(RuntimeEnvironment.getApplication());
        // The callback receives the field's current text, and restore writes it back.
        state.setFilters(new InputFilter[] {new USStateInputFilter(dest -> restore(state, dest))});
        state.append("N");
        state.append("Y");
        assertEquals("NY", state.getText().toString());
        // The digit is rejected, so the callback fires once and the text stays "NY".
        state.append("7");
        assertEquals(1, rejected.get());
        assertEquals("NY", state.getText().toString());
    }

    /** A rejected character adds nothing: the filter must not insert the field's own text in its place. */
    @Test
    public void rejectedCharacterLeavesFieldTextUnchanged() {
        EditText state = field(new USStateInputFilter(dest -> {
            rejected.incrementAndGet();
            return Unit.INSTANCE;
        }));
        // Two letters sent in one append are accepted as a single chunk.
        state.append("NY");
        state.append("7");
        assertEquals(1, rejected.get());
        assertEquals("NY", state.getText().toString());

        // Same check for the city filter. The counter already stands at 1, so "é" brings it to 2.
        EditText city = field(new OverseasLanguageInputFilter(dest -> {
            rejected.incrementAndGet();
            return Unit.INSTANCE;
        }));
        city.append("Tokyo");
        city.append("é");
        assertEquals(2, rejected.get());
        assertEquals("Tokyo", city.getText().toString());
    }

    @Test
    public void maxLengthCutsInputWithoutSplittingAnEmoji() {
        AtomicInteger exceeded = new AtomicInteger();
        // The cap is 5 characters. The callback gets an over flag and a length, and only calls
        // with the flag set are counted.
        EditText name = field(new MaxLengthInputFilter(5, (over, length) -> {
            if (over) {
                exceeded.incrementAndGet();
            }
            return Unit.INSTANCE;
        }));
        name.append("abc");
        // "abc" plus "d" plus a two-char emoji would make 6 chars. "d" fits as the 4th, but both
        // halves of the emoji would not, so the emoji is cut whole. That leaves "abcd" and one
        // over call.
        name.append("d\uD83D\uDE00");
        assertEquals("abcd", name.getText().toString());
        assertEquals(1, exceeded.get());
        // With one slot left, "efg" keeps "e" and drops "fg", giving "abcde" and the second over
        // call.
        name.append("efg");
        assertEquals("abcde", name.getText().toString());
        // A full field takes nothing, so "h" produces the third over call.
        name.append("h");
        assertEquals("abcde", name.getText().toString());
        assertEquals(3, exceeded.get());
    }

    @Test
    public void overseasFieldTakesLatinAndCjk() {
        EditText city = new EditText(RuntimeEnvironment.getApplication());
        city.setFilters(new InputFilter[] {new OverseasLanguageInputFilter(dest -> restore(city, dest))});
        // Latin text with a space, Han characters and a half-width katakana character all pass
        // without a callback.
        city.append("Tokyo ");
        city.append("東京");
        city.append("ｶ");
        assertEquals("Tokyo 東京ｶ", city.getText().toString());
        assertEquals(0, rejected.get());
        // "é" is refused, and restore puts back the text as it was before.
        city.append("é");
        assertEquals(1, rejected.get());
        assertEquals("Tokyo 東京ｶ", city.getText().toString());
    }
}
