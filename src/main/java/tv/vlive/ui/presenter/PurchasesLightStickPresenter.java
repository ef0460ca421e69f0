package tv.vlive.ui.presenter;

import android.graphics.Color;
import android.view.View;

import com.naver.support.presenteradapter.StubPresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.ViewPurchaseLightStickListBinding;

import tv.vlive.model.Stick;
import tv.vlive.ui.home.navigation.Screen;

/**
 * Binds a purchased Stick into view_purchase_light_stick_list and opens the stick screen on tap.
 */
public class PurchasesLightStickPresenter extends StubPresenter {

    @Override
    public void onCreate(ViewHolder holder) {
    }

    @Override
    public void onBind(ViewHolder holder, Object item) {
        bindStickHolder(holder, (Stick) item);

    }

    private static void openStickScreen(ViewHolder holder, View view) {
        Screen.Stick.pushPlain(holder.context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_purchase_light_stick_list;
    }

    public PurchasesLightStickPresenter() {
        super(Stick.class);
    }

    public void bindStickHolder(ViewHolder<ViewPurchaseLightStickListBinding, Stick> holder, Stick item) {
        holder.binder.itemLayout.setOnClickListener(view -> {
            openStickScreen(holder, view);
        });

        // When the option flexbox has wrapped onto two or more lines the label turns red; the
        // color is never set back, so recycled rows keep it.
        boolean items = holder.binder.optionFlexbox.getFlexLines().size() >= 2;

        if (items) {
            holder.binder.labelText.setTextColor(Color.parseColor("#ff4c51"));
        }
    }

}
