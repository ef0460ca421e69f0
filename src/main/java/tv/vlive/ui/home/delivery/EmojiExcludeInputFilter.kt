package tv.vlive.ui.home.delivery

import android.text.InputFilter
import android.text.Spanned

class EmojiExcludeInputFilter : InputFilter {
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        // Any surrogate or other-symbol character rejects the whole inserted chunk, not just that
        // character.
        for (i in start until end) {
            val type = Character.getType(source!![i])
            if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                // An empty result drops the insertion; null keeps the source as typed.
                return ""
            }
        }
        return null
    }
}
