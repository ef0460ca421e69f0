package tv.vlive.ui.home.delivery

import android.text.InputFilter
import android.text.Spanned
import com.navercorp.vlive.uisupport.utils.PatternUtils

class EnglishNumberInputFilter(private val onFiltered: () -> Unit) : InputFilter {
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        // Full-width input is converted to half-width before insertion.
        val filteredSource = PatternUtils.toHalfWidth(source?.toString())
        return when {
            // A length change after conversion is the only case that fires the callback.
            filteredSource.length != source?.length -> {
                onFiltered()
                filteredSource
            }
            // Same length but different characters are replaced silently.
            filteredSource != source?.toString() -> {
                filteredSource
            }
            else -> {
                // Null keeps the original source unchanged.
                null
            }
        }
    }
}
