package com.naver.vapp.base.widget.dialog.live;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder;
import com.naver.vapp.databinding.TemplateDialogListviewBinding;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.util.DimensionUtils;
import com.naver.vapp.ui.live.EncoderQuality;
import com.naver.vapp.ui.live.LiveContext;
import com.naver.vapp.ui.live.ScreenOrientation;
import com.naver.vapp.ui.template.listview.basis.ListCellPresenter;
import com.naver.vapp.ui.template.listview.basis.ListCellPresenterAdapter;
import com.naver.vapp.ui.template.listview.basis.ListCellPresenterSelector;
import com.naver.vapp.ui.template.listview.model.CheckCellObject;
import com.naver.vapp.ui.template.listview.model.DescriptionCellObject;
import com.naver.vapp.ui.template.listview.presenters.CheckCellPresenter;
import com.navercorp.vtech.broadcast.util.LiveSdkFeatureAvailability;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the encoder qualities as single-choice rows with the recommended one preselected, and
 * reports the choice on confirm.
 */
public class VideoQualityDialog {

    private final Activity activity;
    private TemplateDialogListviewBinding binding;
    private Disposable orientationDisposable;

    private Dialog dialog = null;
    private List<Object> items = null;
    private ListCellPresenterAdapter adapter = null;
    private OnVideoQualitySelectListener listener = new EmptyListener();

    private AdapterView.OnItemClickListener itemClickListener = (parent, view, position, id) -> {
        onItemClick(parent, view, position, id);
    };

    private DialogInterface.OnClickListener clickListener = (dialog, which) -> {
        onConfirmClick(dialog, which);
    };

    public VideoQualityDialog(Activity activity, LiveContext liveContext) {
        this.activity = activity;

        LayoutInflater inflater = activity.getLayoutInflater();
        this.binding = TemplateDialogListviewBinding.inflate(inflater, null, false);
        this.binding.listView.setOnItemClickListener(itemClickListener);

        // The subscription starts in the constructor and only ends on confirm, so the layout
        // follows rotation even before the dialog is shown.
        this.orientationDisposable =
                liveContext.screenOrientation.subscribe(screenOrientation -> {
                    updateLayout(activity, screenOrientation);
                }, throwable -> {
                    LogManager.d("VideoQualityDialog", "Orientation Error");
                });
    }

    private void buildItems(EncoderQuality recommendQuality) {
        items = new ArrayList<>();
        // Full HD is offered only when the device supports 1080p streaming with multiple
        // encodings.
        if (LiveSdkFeatureAvailability.of1080pStreamingWithMultiEncoding(this.activity)) {
            // The recommended quality both starts checked and is flagged as recommended; if none
            // matches, no row is checked.
            items.add(new CheckCellObject(EncoderQuality.FullHigh, EncoderQuality.FullHigh == recommendQuality, EncoderQuality.FullHigh == recommendQuality));
        }
        items.add(new CheckCellObject(EncoderQuality.High, EncoderQuality.High == recommendQuality, EncoderQuality.High == recommendQuality));
        items.add(new CheckCellObject(EncoderQuality.Normal, EncoderQuality.Normal == recommendQuality, EncoderQuality.Normal == recommendQuality));

        adapter = new ListCellPresenterAdapter(activity, items, new PresenterSelector());
        binding.listView.setAdapter(adapter);
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void show(EncoderQuality recommendQuality, OnVideoQualitySelectListener listener) {

        // Rebuilds the rows and adapter on every show, discarding any earlier selection.
        buildItems(recommendQuality);

        VDialogBuilder builder = new VDialogBuilder(activity);
        builder.setCustomView(binding.getRoot());
        builder.setTitleRes(R.string.bY);
        builder.setPositiveButton(R.string.GA, clickListener);
        // Confirm is the only way out, so the listener is always called when a row is selected.
        builder.setCancelable(false);
        builder.setDeleteTitleBottomMargin(true);
        builder.setThemeRes(R.style.W9);
        builder.setCancelOnTouchOutside(false);

        dialog = builder.show();
        // A null listener is replaced by a no-op one, so onConfirmClick never has to check for
        // null.
        this.listener = null == listener ? new EmptyListener() : listener;
    }

    private void updateLayout(final Activity activity, ScreenOrientation screenOrientation) throws Exception {
        int emptyAreaHeight;
        LinearLayout.LayoutParams layoutParams;

        // Portrait gets taller spacing and visible dividers; landscape compacts both to save
        // vertical room.
        if (screenOrientation == ScreenOrientation.Portrait || screenOrientation == ScreenOrientation.ReversePortrait) {
            emptyAreaHeight = DimensionUtils.dpToPx(activity, 18);
            binding.listView.setDividerHeight(DimensionUtils.dpToPx(activity, 1));
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, emptyAreaHeight);
        }
        else {
            emptyAreaHeight = DimensionUtils.dpToPx(activity, 8);
            binding.listView.setDividerHeight(0);
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, emptyAreaHeight);
        }

        binding.emptyView.setLayoutParams(layoutParams);
    }

    private void onItemClick(AdapterView parent, View view, int position, long id) {

        // Description rows are not selectable and leave the current choice unchanged.
        if (items.get(position) instanceof DescriptionCellObject) {
            return;
        }

        for (int i = 0; i < items.size(); i++) {
            Object object = items.get(i);
            if (!(object instanceof CheckCellObject)) {
                continue;
            }
            ((CheckCellObject) object).selected = (position == i);
        }

        adapter.notifyDataSetChanged();
    }

    private void onConfirmClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        for (Object object : items) {
            if (!(object instanceof CheckCellObject)) {
                continue;
            }
            CheckCellObject item = (CheckCellObject) object;

            // Only the first selected row is reported; with none selected the listener is not
            // called.
            if (item.selected) {
                listener.onSelect(item.quality);
                break;
            }
        }

        // Orientation updates stop here, so updateLayout will not run again after the first
        // confirm.
        if (null != orientationDisposable) {
            orientationDisposable.dispose();
        }
    }

    public interface OnVideoQualitySelectListener {
        void onSelect(EncoderQuality quality);
    }

    public class EmptyListener implements OnVideoQualitySelectListener {
        private EmptyListener() {
        }

        @Override
        public void onSelect(EncoderQuality quality) {
            // do nothing
        }
    }

    public class PresenterSelector extends ListCellPresenterSelector {
        private PresenterSelector() {
        }

        @Override
        public List<ListCellPresenter> createPresenters() {
            List<ListCellPresenter> presenters = new ArrayList<>();
            presenters.add(new CheckCellPresenter());
            return presenters;
        }
    }
}
