package tv.vlive.util;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import androidx.annotation.Keep;

@Keep
public class Text {
  public static String escapeHtml(final CharSequence text) {
    StringBuilder out = new StringBuilder();
    withinStyle(out, text, 0, text.length());
    return out.toString();
  }

  private static void withinStyle(StringBuilder out, CharSequence text,
                                  int start, int end) {
    for (int i = start; i < end; i++) {
      char c = text.charAt(i);

      if (c == '<') {
        out.append("&lt;");
      } else if (c == '>') {
        out.append("&gt;");
      } else if (c == ' ') {
        // Each run of spaces becomes &nbsp; for all but its last space, which stays a plain space,
        // so "a   b" becomes "a&nbsp;&nbsp; b".
        while (i + 1 < end && text.charAt(i + 1) == ' ') {
          out.append("&nbsp;");
          i++;
        }

        out.append(' ');
      } else {
        out.append(c);
      }
    }
  }

  public static Spanned fromHtml(String text) {
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
      return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
    else
      return Html.fromHtml(text);
  }

  /**
   * The search runs on the escaped text, so a keyword containing '<', '>' or spaces matches the
   * escaped form, not the raw text.
   */
  public static Spanned getHighlightedName(String source, String keyword) {
    String convertedString = Text.escapeHtml(source);
    String lowerSource = convertedString.toLowerCase();
    if (keyword != null && keyword.length() > 0) {
      String lowerKeyword = keyword.toLowerCase();
      int prevIndex = 0;
      int index;
      String finalString = "";
      do {
        index = lowerSource.indexOf(lowerKeyword, prevIndex);
        if (index > -1) {
          if (prevIndex < index) {
            String prevString = convertedString.substring(prevIndex, index);
            finalString += prevString;
            prevIndex = index;
          }

          String highLightedString = "<b>" + convertedString.substring(prevIndex, index + lowerKeyword.length()) + "</b>";
          finalString += highLightedString;
          prevIndex = index + lowerKeyword.length();
        } else {
          String prevString = convertedString.substring(prevIndex, convertedString.length());
          finalString += prevString;
          prevIndex = convertedString.length();
        }

        // Reaching the end stops the loop, even right after a match.
        if (prevIndex == convertedString.length()) {
          index = -1;
        }
      } while (index != -1);

      convertedString = finalString;
    }
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
      return Html.fromHtml(convertedString, Html.FROM_HTML_MODE_LEGACY);
    else
      return Html.fromHtml(convertedString);
  }

  public static void setTextAppearance(TextView view, int resId) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      view.setTextAppearance(resId);
    } else {
      view.setTextAppearance(view.getContext(), resId);
    }
  }
}
