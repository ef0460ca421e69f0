package tv.vlive.login.ui;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.naver.support.zenrorex.UkeBindingPresenter;
import com.naver.support.zenrorex.UkeHolder;
import com.naver.vapp.R;
import com.naver.vapp.databinding.ViewLoginSymbolItemBinding;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.navercorp.vlive.uisupport.utils.AnimationUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Login Header 중 심볼을 표시한다.
 */
public class LoginSymbolPresenter extends UkeBindingPresenter {

    /**
     * The state is held by the presenter, not by each holder, so a second attached symbol row
     * would replace the timer and the dots.
     */
    private Disposable animationTimer;
    private ImageView dots[];
    private int dotIndex;

    public LoginSymbolPresenter() {
        super(((item, position, viewType) -> item instanceof LoginSymbol), R.layout.view_login_symbol_item);
    }

    @Override
    public UkeHolder createHolder(ViewGroup parent) {
        UkeHolder holder = super.createHolder(parent);
        ViewLoginSymbolItemBinding binding = holder.as(ViewLoginSymbolItemBinding.class);
        // Three dots, matching the modulo 3 step of the animation.
        dots = new ImageView[3];
        dots[0] = binding.loginMessage1;
        dots[1] = binding.loginMessage2;
        dots[2] = binding.loginMessage3;
        dotIndex = 0;
        return holder;
    }

    @Override
    public void detach(UkeHolder holder) {
        super.detach(holder);
        // Stops the dot timer when the row leaves the window, so it does not keep firing off
        // screen.
        if (animationTimer != null) {
            animationTimer.dispose();
            animationTimer = null;
        }
    }

    @Override
    public void attach(UkeHolder holder) {
        super.attach(holder);
        ViewLoginSymbolItemBinding binding = holder.as(ViewLoginSymbolItemBinding.class);
        // Starts faint and fades in each time the row is attached.
        binding.holder.setAlpha(0.2f);
        AnimationUtils.fadeIn(binding.holder, 400L);
        // Each attach starts a new timer; detach disposes it. If a second attach happens with no
        // detach between, the first timer is lost.
        animationTimer = Observable
                .interval(2000L, TimeUnit.MILLISECONDS)
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(i -> {
                    // Cycles 0, 1, 2, 0 every 2 seconds, fading the current dot out and the next
                    // one in.
                    int next = (dotIndex + 1) % 3;
                    if (dots != null && dots[dotIndex] != null && dots[next] != null) {
                        AnimationUtils.fadeOut(dots[dotIndex], 200L);
                        AnimationUtils.fadeIn(dots[next], 200L);
                    }
                    dotIndex = next;
                });
    }
}
