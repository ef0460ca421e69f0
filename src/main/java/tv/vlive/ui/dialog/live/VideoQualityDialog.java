package tv.vlive.ui.dialog.live;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.naver.support.util.DimensionUtils;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.databinding.TemplateDialogListviewBinding;
import com.naver.vapp.ui.template.listview.basis.ListCellPresenter;
import com.naver.vapp.ui.template.listview.basis.ListCellPresenterAdapter;
import com.naver.vapp.ui.template.listview.basis.ListCellPresenterSelector;
import com.naver.vapp.ui.template.listview.presenters.CheckCellPresenter;
import com.naver.vapp.ui.template.model.CheckCellObject;
import com.naver.vapp.ui.template.model.DescriptionCellObject;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxActivity;
import com.navercorp.vtech.broadcast.util.LiveSdkFeatureAvailability;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import tv.vlive.ui.live.model.EncoderQuality;

/**
 * A single-choice quality picker. Its bottom spacing and dividers follow the RxActivity
 * orientation until the activity is destroyed.
 */
public class VideoQualityDialog {
    public interface OnVideoQualitySelectListener {
        void onQualitySelected(EncoderQuality quality);
    }

    private final Activity activity;

    private Dialog dialog = null;
    private List<Object> items = null;
    private TemplateDialogListviewBinding binding;
    private ListCellPresenterAdapter adapter = null;
    private OnVideoQualitySelectListener listener = new EmptyListener();
    private Disposable subscription;

    private  AdapterView.OnItemClickListener itemClickListener = ((parent, view, position, id) -> {
        // Description rows are ignored, although populateItems adds only check rows.
        if (items.get(position) instanceof DescriptionCellObject) {
            return;
        }

        for (int i = 0; i < items.size(); ++i) {
            Object item = items.get(i);
            if ((item instanceof CheckCellObject)) {
                CheckCellObject object = (CheckCellObject) item;
                // Checks only the tapped row and unchecks all others, so at most one is checked.
                object.checked = position == i;
            }
        }
        adapter.notifyDataSetChanged();
    });
    private DialogInterface.OnClickListener confirmListener = (dialog, which) -> {
        dialog.dismiss();

        // Reports the first checked quality. If none is checked, the listener is not called.
        for (Object item : items) {
            if (item instanceof CheckCellObject == false) {
                continue;
            }
            CheckCellObject object = (CheckCellObject) item;
            if (object.checked) {
                listener.onQualitySelected(object.encoderQuality);
                break;
            }
        }
        // Confirming also ends the orientation updates, so this instance no longer adjusts its
        // layout after OK.
        if (subscription != null) {
            subscription.dispose();
        }
    };

    public VideoQualityDialog(Activity activity) {
        this.activity = activity;

        binding = TemplateDialogListviewBinding.inflate(activity.getLayoutInflater(), null, false);
        binding.listView.setOnItemClickListener(this.itemClickListener);

        if (activity instanceof RxActivity) {
            RxActivity rxActivity = (RxActivity) activity;
            subscription = rxActivity
                    .orientation()
                    .takeUntil(rxActivity.lifecycle().destroys())
                    .subscribe(landscape -> {
                                LinearLayout.LayoutParams params = null;
                                if (landscape) {
                                    binding.listView.setDividerHeight(DimensionUtils.dpToPx(activity, 1.0f));
                                    params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimensionUtils.dpToPx(activity, 18.0f));
                                } else {
                                    binding.listView.setDividerHeight(0);
                                    params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimensionUtils.dpToPx(activity, 8.0f));
                                }
                                binding.emptyView.setLayoutParams(params);
                            },
                            ex -> LogManager.error("VideoQualityDialog", "Orientation Error")
                    );
        }
    }

    private void populateItems(EncoderQuality ready) {
        items = new ArrayList<>();

        if (LiveSdkFeatureAvailability.of1080pStreamingWithMultiEncoding(activity)) {
            // The full-high option is offered only when the device supports 1080p streaming with
            // multi-encoding. The option matching ready starts checked.
            items.add(new CheckCellObject(EncoderQuality.FullHigh, ready == EncoderQuality.FullHigh, EncoderQuality.FullHigh == ready));
        }
        items.add(new CheckCellObject(EncoderQuality.High, ready == EncoderQuality.High, EncoderQuality.High == ready));
        items.add(new CheckCellObject(EncoderQuality.Normal, ready == EncoderQuality.Normal, EncoderQuality.Normal == ready));

        adapter = new ListCellPresenterAdapter(activity, items, new PresenterSelector());
        binding.listView.setAdapter(adapter);
    }

    private class PresenterSelector extends ListCellPresenterSelector {
        @Override
        public List<ListCellPresenter> createPresenters() {
            List<ListCellPresenter> presenters = new ArrayList<>();
            presenters.add(new CheckCellPresenter());
            return presenters;
        }
    }

    public void show(EncoderQuality ready, OnVideoQualitySelectListener listener) {
        populateItems(ready);

        VDialogBuilder builder = new VDialogBuilder(activity);
        builder.setCustomView(binding.getRoot());
        builder.setTitle(R.string.video_quality);
        builder.setPositiveButton2(R.string.ok, confirmListener);
        // The dialog cannot be cancelled or closed by an outside touch, so OK is the only way out.
        builder.setCancelable(false);
        builder.setNoMessageBottomPadding(true);
        builder.setTheme(R.style.Theme_CustomDialog_NoTitleBar);
        builder.setCanceledOnTouchOutside(false);
        dialog = builder.show();
        // The listener is set after show, and a null listener is swapped for a no-op so confirming
        // never hits null.
        this.listener = listener == null ? new EmptyListener() : listener;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private class EmptyListener implements OnVideoQualitySelectListener {
        @Override
        public void onQualitySelected(EncoderQuality value) {
        }
    }
}
