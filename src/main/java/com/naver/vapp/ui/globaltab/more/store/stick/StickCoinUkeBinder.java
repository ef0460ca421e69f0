package com.naver.vapp.ui.globaltab.more.store.stick;

import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;
import com.naver.vapp.base.navigation.NavigatorKt;

import java.text.NumberFormat;

@Keep
public class StickCoinUkeBinder extends ViewModel<StickCoin> {
    /**
     * Navigates through the fragment's own NavController.
     */
    public void moveToMyCoin(Fragment fragment) {
        NavigatorKt.safeNavigate2(NavHostFragment.findNavController(fragment),R.id.myCoinFragment , (Bundle) null, null);
    }

    /**
     * Spaces are stripped from the label, then the total is formatted with the locale's grouping,
     * e.g. 12345 shows as 12,345.
     */
    public String getText() {
           return String.format(
                   "%s %s",
                   context.getString(R.string.my_coin).replace(" ", ""),
                   NumberFormat.getInstance().format(model.getUserCoin().totalAmount));
    }
}
