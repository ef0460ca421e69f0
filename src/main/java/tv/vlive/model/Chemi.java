package tv.vlive.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.naver.vapp.R;

/**
 * Chemistry level shown as a badge. isCalc false means not yet calculated, which draws level 0.
 */
public class Chemi {
    public float detailLevel;
    public boolean isCalc;
    public int ranking;

    public static class BO{
        public final Context context;
        public final Chemi chemi;

        public BO(Context context, Chemi chemi) {
            this.context = context;
            this.chemi = chemi;
        }

        /**
         * Returns null when chemi is absent or the level is outside 0..8.
         */
        public Drawable getDrawable(){
            if (this.chemi == null) {
                return null;
            }
            Drawable drawable;
            if (!this.chemi.isCalc) {
                drawable = ContextCompat.getDrawable(this.context, R.drawable.ch_lv_0);
            } else {
                float lv = chemi.detailLevel;
                int ranking = chemi.ranking;
                // Ranking 1 forces level 8, which shares the top drawable with level 7.
                if (ranking == 1) {
                    lv = 8;
                }
                // The cast truncates, so 6.9 uses level 6. A negative level such as -0.5 truncates
                // to 0.
                switch ((int)lv) {
                    case 0:
                        drawable = ContextCompat.getDrawable(this.context, R.drawable.ch_lv_0);
                        break;
                    case 1:
                        drawable = ContextCompat.getDrawable(this.context, R.drawable.ch_lv_1);
                        break;
                    case 2:
                        drawable = ContextCompat.getDrawable(this.context, R.drawable.ch_lv_2);
                        break;
                    case 3:
                        drawable = ContextCompat.getDrawable(this.context, R.drawable.ch_lv_3);
                        break;
                    case 4:
                        drawable = ContextCompat.getDrawable(this.context, R.drawable.ch_lv_4);
                        break;
                    case 5:
                        drawable = ContextCompat.getDrawable(this.context, R.drawable.ch_lv_5);
                        break;
                    case 6:
                        drawable = ContextCompat.getDrawable(this.context, R.drawable.ch_lv_6);
                        break;
                    case 7:
                    case 8:
                        drawable = ContextCompat.getDrawable(this.context, R.drawable.ch_lv_7);
                        break;
                    default:
                        drawable = null;
                        break;
                }
            }
            return drawable;
        }

    }
}
