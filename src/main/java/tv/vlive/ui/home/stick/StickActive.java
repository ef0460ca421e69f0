package tv.vlive.ui.home.stick;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;

import androidx.annotation.Keep;

import com.naver.vapp.R;

@Keep
public class StickActive {

  /**
   * Binds the active-state row; the text is built here so the first half can be styled apart from
   * the rest.
   */
  public static class ViewModel extends com.naver.vapp.ui.globaltab.more.store.stick.StickActive.UkeBinder {

    public CharSequence getText() {
      String active = context().getString(R.string.lightstick_active);
      String extend = context().getString(R.string.lightstick_extend_purchase);
      SpannableString message = new SpannableString(active + "  " + extend);
      // Both spans cover only the active label, 0 to active.length(), so the two spaces and the
      // extend text keep the default style.
      message.setSpan(new TextAppearanceSpan(context(), R.style.RobotoBlack), 0, active.length(),
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      message.setSpan(new ForegroundColorSpan(Color.parseColor("#11c9d7")), 0, active.length(), 0);
      return message;
    }
  }
}
