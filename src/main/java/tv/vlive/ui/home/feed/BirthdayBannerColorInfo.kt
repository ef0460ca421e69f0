package tv.vlive.ui.home.feed

import android.graphics.Color
import com.naver.vapp.R

/**
 * With shuffle the ten colours come out in random order per round, but each colour still appears
 * once before any repeats.
 */
class BirthdayBannerColorInfo @JvmOverloads constructor(private val shuffle: Boolean = false) {

    private val hat1Res = R.drawable.hat_1
    private val hat2Res = R.drawable.hat_2
    private val colorQueue: ArrayList<Pair<Int, Int>> = ArrayList()

    /**
     * Each colour is paired with its hat drawable: the first five use hat_1 and the last five
     * hat_2.
     */
    private fun fillColors() {
        val colors: List<Pair<Int, Int>> = listOf(
            Pair(Color.parseColor("#00B994"), hat1Res), // hat 1
            Pair(Color.parseColor("#1EA0D2"), hat1Res),
            Pair(Color.parseColor("#0C75EF"), hat1Res),
            Pair(Color.parseColor("#6E36F1"), hat1Res),
            Pair(Color.parseColor("#1B5A9F"), hat1Res),
            Pair(Color.parseColor("#EF5DAF"), hat2Res), // hat 2
            Pair(Color.parseColor("#D74CDC"), hat2Res),
            Pair(Color.parseColor("#F78A1A"), hat2Res),
            Pair(Color.parseColor("#DE3F3F"), hat2Res),
            Pair(Color.parseColor("#8E6840"), hat2Res)
        )
        colorQueue.addAll(if (shuffle) colors.shuffled() else colors)
    }

    /**
     * Refills the queue only when it is empty, so colours cycle in rounds of ten; the eleventh
     * call starts a new round.
     */
    fun nextColor(): Pair<Int, Int> {
        if(colorQueue.size == 0) {
            fillColors()
        }
        return colorQueue.removeAt(0)
    }

}
