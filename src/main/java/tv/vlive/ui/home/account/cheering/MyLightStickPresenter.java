package tv.vlive.ui.home.account.cheering;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.naver.support.zenrorex.UkeHolder;
import com.naver.support.zenrorex.UkePresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.ViewMyLightStickBinding;

import tv.vlive.model.Stick;
import com.naver.vapp.ui.globaltab.more.mylightstick.ui.Stick3DViewActivity;

/**
 * Binds a Stick into view_my_light_stick and keeps the 3D view button hidden.
 */
public class MyLightStickPresenter extends UkePresenter<Stick> {
    @Override
    public UkeHolder createHolder(ViewGroup parent) {
        ViewMyLightStickBinding binder = DataBindingUtil.
                inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.view_my_light_stick, parent, false);

        // The listener is set once per holder, so it cannot depend on the bound item.
        binder.detailButton.setOnClickListener(view -> {
            launchStick3DView(parent,view);
        });

        return new UkeHolder(binder.getRoot(), null);
    }

    private static void launchStick3DView(ViewGroup parent, View view) {

        // Starts the 3D view with no extras, so the activity is not told which stick was tapped.
        Intent intent = new Intent(parent.getContext(), Stick3DViewActivity.class);
        parent.getContext().startActivity(intent);
    }

    @Override
    public void bind(UkeHolder holder, Stick item) {
        ViewMyLightStickBinding binder = (ViewMyLightStickBinding) holder.binding;
        hideStickView(binder);
    }

    private void hideStickView(ViewMyLightStickBinding binder) {
        // Hidden on every bind, so the click listener above is never reachable from a bound row.
        binder.detailButton.setVisibility(View.GONE);
    }

    protected MyLightStickPresenter() {
        super(null);
    }
}
