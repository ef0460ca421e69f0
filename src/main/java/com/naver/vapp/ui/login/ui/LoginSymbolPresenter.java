package com.naver.vapp.ui.login.ui;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.naver.support.zenrorex.UkeBindingPresenter;
import com.naver.support.zenrorex.UkeHolder;
import com.naver.vapp.R;
import com.naver.vapp.databinding.ViewLoginSymbolItemBinding;
import com.naver.vapp.shared.api.managers.LocaleManager;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.shared.util.AnimationUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Presenter for the login symbol item: shows three locale-specific images and cross-fades from one
 * to the next every 2 seconds while the item is attached.
 */
public class LoginSymbolPresenter extends UkeBindingPresenter {

    // three symbol images, cross-faded in turn
    private ImageView[] symbolViews;
    /**
     * Index of the visible symbol, always 0 to 2.
     */
    private int currentIndex;
    /**
     * Null while detached, so a later detach does not dispose twice.
     */
    private Disposable animationSubscription;

    public LoginSymbolPresenter() {
        super((model, position, viewType) -> model instanceof LoginSymbol, R.layout.view_login_symbol_item);
    }

    /**
     * A null locale is treated as Locale.US, which falls into the default set. Any symbolNo other
     * than 0 or 1 gets the third image.
     */
    @DrawableRes
    private int getSymbolDrawable(Locale locale, int symbolNo) {
        if (locale == null) {
            locale = Locale.US;
        }
        String localeString = locale.toString().toLowerCase();
        String language = locale.getLanguage();
        if ("zh".equals(language)) {
            // Traditional Chinese is found by "hant" in the lower-cased locale string, such as
            // "zh_TW_#Hant". Other zh locales, including zh_TW without a script, use the zh set.
            if (localeString.contains("hant")) {
                if (symbolNo == 0) {
                    return R.drawable.login_symbol_zh_hant_1;
                } else if (symbolNo == 1) {
                    return R.drawable.login_symbol_zh_hant_2;
                } else {
                    return R.drawable.login_symbol_zh_hant_3;
                }
            } else {
                if (symbolNo == 0) {
                    return R.drawable.login_symbol_zh_1;
                } else if (symbolNo == 1) {
                    return R.drawable.login_symbol_zh_2;
                } else {
                    return R.drawable.login_symbol_zh_3;
                }
            }
        } else if ("ja".equals(language)) {
            if (symbolNo == 0) {
                return R.drawable.login_symbol_ja_1;
            } else if (symbolNo == 1) {
                return R.drawable.login_symbol_ja_2;
            } else {
                return R.drawable.login_symbol_ja_3;
            }
        } else {
            if (symbolNo == 0) {
                return R.drawable.login_symbol_default_1;
            } else if (symbolNo == 1) {
                return R.drawable.login_symbol_default_2;
            } else {
                return R.drawable.login_symbol_default_3;
            }
        }
    }

    private void advanceSymbol(Long aLong) throws Exception {
        // Wraps around in a cycle of 0, 1, 2, 0.
        int newIndex = (currentIndex + 1) % 3;
        // Views are missing before createHolder has run; the index still moves on, so the cycle
        // keeps its pace.
        if (symbolViews != null && symbolViews[currentIndex] != null && symbolViews[newIndex] != null) {
            AnimationUtils.fadeOut(symbolViews[currentIndex], 200L);
            AnimationUtils.fadeIn(symbolViews[newIndex], 200L);
        }
        currentIndex = newIndex;
    }

    @Override
    public UkeHolder createHolder(ViewGroup parent) {
        UkeHolder holder = super.createHolder(parent);
        ViewLoginSymbolItemBinding binding = holder.as(ViewLoginSymbolItemBinding.class);

        // Only one view set is kept. A second holder replaces the views of the first one, and both
        // share currentIndex.
        symbolViews = new ImageView[3];
        symbolViews[0] = binding.loginMessage1;
        symbolViews[1] = binding.loginMessage2;
        symbolViews[2] = binding.loginMessage3;

        // Images are picked when the holder is created, so a locale change needs a new holder.
        Locale locale = LocaleManager.getLocale(parent.getContext());
        symbolViews[0].setImageResource(getSymbolDrawable(locale, 0));
        symbolViews[1].setImageResource(getSymbolDrawable(locale, 1));
        symbolViews[2].setImageResource(getSymbolDrawable(locale, 2));
        currentIndex = 0;
        return holder;
    }

    @Override
    public void attach(UkeHolder holder) {
        super.attach(holder);
        ViewLoginSymbolItemBinding binding = holder.as(ViewLoginSymbolItemBinding.class);
        // Starts the whole item dim, then fades it in over 400 ms.
        binding.holder.setAlpha(0.2f);
        AnimationUtils.fadeIn(binding.holder, 400L);
        // The first tick comes 2000 ms after attach. Ticks are counted off the main thread, but
        // the views are only touched on the main thread.
        animationSubscription = Observable.interval(2000L, TimeUnit.MILLISECONDS)
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.getMainScheduler())
                .subscribe(this::advanceSymbol);
    }

    @Override
    public void detach(UkeHolder holder) {
        super.detach(holder);
        // Stops the cycling; without this the interval would keep running after detach.
        if (animationSubscription != null) {
            animationSubscription.dispose();
            animationSubscription = null;
        }
    }

}
