package tv.vlive.util;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

public class Number {

  /**
   * "ko_kr" uses the 10^4 (만) and 10^8 (억) units; every other country uses K, M and B. All
   * rounding is UP, so 12,341 becomes "1.3만" and 1,234 becomes "1.3K".
   */
  public static String formatCount(String country, long count) {
    String ret = "";
    Locale en = Locale.US;

    if ("ko_kr".equalsIgnoreCase(country)) {
      if (count < 10000) {
        ret = NumberFormat.getInstance().format(count);

      } else if (count < 100000000) {
        double thousand = count / 10000.;
        if (count < 1000000) {
          // BigDecimal is built from the decimal string form so that ROUND_UP does not pick up
          // binary noise from the double.
          BigDecimal bd = new BigDecimal(String.valueOf(thousand)).setScale(1, BigDecimal.ROUND_UP);
          ret = String.format(en, "%s만", NumberFormat.getInstance().format(bd));
        } else {
          // From 1,000,000 upward no decimals are kept: 1,234,567 gives 123.4567, which rounds up
          // to "124만".
          BigDecimal bd = new BigDecimal(String.valueOf(thousand)).setScale(0, BigDecimal.ROUND_UP);
          ret = String.format(en, "%s만", NumberFormat.getInstance().format(bd));
        }
      } else {
        double thousand = count / 100000000.;
        if (count < 1000000000) {
          BigDecimal bd = new BigDecimal(String.valueOf(thousand)).setScale(2, BigDecimal.ROUND_UP);
          ret = String.format(en, "%s억", NumberFormat.getInstance().format(bd));
        } else {
          BigDecimal bd = new BigDecimal(String.valueOf(thousand)).setScale(0, BigDecimal.ROUND_UP);
          ret = String.format(en, "%s억", NumberFormat.getInstance().format(bd));
        }
      }
    } else {
      if (count < 1000) {
        ret = String.valueOf(count);
      } else if (count < 1000000) {
        double thousand = count / 1000.;
        BigDecimal bd = new BigDecimal(String.valueOf(thousand)).setScale(1, BigDecimal.ROUND_UP);
        ret = String.format(en, "%sK", NumberFormat.getInstance().format(bd));
      } else if (count < 1000000000) {
        double thousand = count / 1000000.;
        BigDecimal bd = new BigDecimal(String.valueOf(thousand)).setScale(2, BigDecimal.ROUND_UP);
        ret = String.format(en, "%sM", NumberFormat.getInstance().format(bd));
      } else {
        double thousand = count / 1000000000.;
        BigDecimal bd = new BigDecimal(String.valueOf(thousand)).setScale(2, BigDecimal.ROUND_UP);
        ret = String.format(en, "%sB", NumberFormat.getInstance().format(bd));
      }
    }
    return ret;
  }
}
