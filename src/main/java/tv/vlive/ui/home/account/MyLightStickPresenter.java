package tv.vlive.ui.home.account;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.naver.support.zenrorex.UkeCondition;
import com.naver.support.zenrorex.UkeHolder;
import com.naver.support.zenrorex.UkePresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.ViewMyLightStickBinding;

import tv.vlive.model.Stick;
import com.naver.vapp.ui.globaltab.more.mylightstick.ui.Stick3DViewActivity;

/**
 * Presents a Stick as a light-stick icon whose tap opens the 3D stick screen.
 */
public class MyLightStickPresenter extends UkePresenter<Stick> {

    public MyLightStickPresenter(UkeCondition condition) {
        super(condition);
    }

    @Override
    public UkeHolder createHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The binding is captured here so the click listener is wired once per holder, not on
        // every bind.
        final ViewMyLightStickBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.view_my_light_stick, parent, false);
        binding.detailButton.setOnClickListener(v -> {
            // No extras are attached, so the opened screen gets no data from the bound Stick.
            Intent intent = new Intent(parent.getContext(), Stick3DViewActivity.class);
            parent.getContext().startActivity(intent);
        });

        // The binding is read back from holder.binding in onBindViewHolder, which casts it to
        // ViewMyLightStickBinding.
        return new UkeHolder(binding.getRoot(), null);
    }

    @Override
    public void bind(UkeHolder holder, Stick item) {
        ViewMyLightStickBinding binding = (ViewMyLightStickBinding) holder.binding;
        // Every bind shows the icon, so the click listener set at creation can fire while the
        // view is bound.
        showStickView(binding);
    }

    private void showStickView(ViewMyLightStickBinding binding) {
        binding.detailButton.setVisibility(View.VISIBLE);
    }

    private void hideStickIcon(ViewMyLightStickBinding binding) {
        binding.detailButton.setVisibility(View.GONE);
    }

    /**
     * Only delegates to hideStickIcon; both end with the icon GONE.
     */
    private void hideStickIconSafely(ViewMyLightStickBinding binding) {
        hideStickIcon(binding);
    }
}
