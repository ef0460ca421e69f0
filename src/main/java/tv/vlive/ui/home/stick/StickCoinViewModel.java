package tv.vlive.ui.home.stick;

import androidx.annotation.Keep;

import com.naver.support.zenrorex.UkeViewModel;
import com.naver.vapp.R;

import java.text.NumberFormat;

import tv.vlive.ui.home.navigation.Screen;

@Keep
public class StickCoinViewModel extends UkeViewModel<StickCoin> {

    /**
     * Formats with the default locale's grouping, so an amount of 12345 shows as "12,345" in an
     * English locale.
     */
    public String getText() {
        return String.format("%s %s", context().getString(R.string.my_coin),
            NumberFormat.getInstance().format(model().market.getUserCoin().totalAmount));
    }

    /**
     * Opens the coin screen from the coin row.
     */
    public void moveToMyCoin() {
        Screen.MyCoin.pushPlain(context());
    }
}
