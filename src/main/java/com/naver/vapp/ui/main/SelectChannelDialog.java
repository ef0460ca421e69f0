package com.naver.vapp.ui.main;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.databinding.IncDialogSelectChannelItemBinding;
import com.naver.vapp.model.v.common.AuthChannelWrapper;
import com.naver.vapp.model.v.common.AuthVideo;
import com.naver.vapp.model.v.common.AuthVideoList;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.widget.ProductListDialog;
import com.naver.vapp.utils.LogManager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Multi-select channel picker, with an optional package product choice, that confirms through
 * Listener.
 */
public class SelectChannelDialog {

    public interface Listener {
        void onChannelsConfirmed(ArrayList<AuthChannelWrapper> selectedChannels, AuthVideo selectedVideo);
    }

    private Dialog dialog;
    private ViewController controller;

    public SelectChannelDialog(Context context) {
        this.controller = new ViewController(context);

        this.dialog = new VDialogBuilder(context)
                .setCustomView(this.controller.getLayout())
                .setPositiveButton2(R.string.ok, this.controller)
                .setNegativeButton(R.string.cancel, (dialog, id) -> dialog.dismiss())
                .create();
    }

    public Dialog showChannels(List<AuthChannelWrapper> channels, Listener listener) {
        return showChannelDialog(channels, null, true, listener);
    }

    public Dialog showChannelsWithVideo(List<AuthChannelWrapper> channels, AuthVideoList videoList, Listener listener) {
        return showChannelDialog(channels, videoList, true, listener);
    }

    /**
     * isShowAll only controls sorting; the caller's list is sorted in place.
     */
    public Dialog showChannelDialog(List<AuthChannelWrapper> channels, AuthVideoList videoList, boolean isShowAll, Listener listener) {
        if (isShowAll) {
            // channel+ channels first
            Collections.sort(channels, (o1, o2) -> Boolean.compare(o2.authChannel.isChannelPlus(), o1.authChannel.isChannelPlus()));
        }
        this.dialog.show();
        // setup looks up the positive button in the dialog, so it runs after show(), once the
        // dialog's views exist.
        this.controller.setup(this.dialog, channels, videoList, listener);
        return dialog;
    }

    private static class ViewController implements DialogInterface.OnClickListener {
        private static final String TAG = SelectChannelDialog.class.getSimpleName();

        private final int enabledAlpha = 0xFF;
        private final int disabledAlpha = 0x66;

        private Context context;
        private ConstraintLayout layout;
        private ListView listView;
        private Adapter adapter;
        private Listener listener;
        private TextView positiveButton;
        private AuthVideo selectedVideo = null;

        private LinearLayout productButton;
        private Group productGroup;
        private TextView productNameView;
        private AuthVideoList videoList = null;

        ViewController(Context context) {
            this.context = context;
            initViews();
        }

        void initViews() {
            this.layout = (ConstraintLayout) LayoutInflater.from(this.context).inflate(R.layout.inc_dialog_select_channel, null);
            this.listView = (ListView) this.layout.findViewById(R.id.list_view);
            this.listView.setOnItemClickListener((adapterView, view, pos, id) -> {
                this.adapter.toggle(pos);
                updateState();
            });

            this.productGroup = this.layout.findViewById(R.id.group);
            this.productButton = this.layout.findViewById(R.id.select_product);
            // videoList is read when clicked, not when bound; the button is only visible when
            // updateState found package products.
            this.productButton.setOnClickListener(view -> showProductDialog(videoList.getPackageProductList(), selectedVideo));
            this.productNameView = this.layout.findViewById(R.id.product_name_text);
        }

        void updateState() {
            // set product state
            if (videoList != null && !ListUtils.isEmpty(videoList.getPackageProductList())) {
                this.productGroup.setVisibility(View.VISIBLE);
                // The first package product is chosen by default and a user pick is kept across
                // later state updates.
                selectedVideo = selectedVideo != null ? selectedVideo : videoList.getPackageProductList().get(0);
                this.productNameView.setText(selectedVideo.getName());
            } else {
                this.productGroup.setVisibility(View.GONE);
            }

            // set positive button state
            if (this.positiveButton != null) {
                // The button is enabled whenever anything is checked; needAlpha only dims the
                // text, so a dimmed button can still be pressed and onClick shows a toast instead.
                boolean isEnable = this.adapter.getCheckedCount() > 0;
                boolean isSingleNonCp = !ListUtils.isEmpty(this.adapter.channels) &&
                        this.adapter.channels.size() == 1 &&
                        this.adapter.channels.get(0).authChannel.isChannelPlus() == false &&
                        this.adapter.getCheckedCount() == 1;

                boolean needAlpha = false;

                boolean hasPlusChannel = false;
                boolean hasNonPlusChannel = false;
                for (AuthChannelWrapper selectedChannels : this.adapter.getCheckedChannels()) {
                    hasPlusChannel |= selectedChannels.authChannel.isChannelPlus();
                    hasNonPlusChannel |= !selectedChannels.authChannel.isChannelPlus();
                }

                // Full strength needs a channel-plus channel or a single non-plus channel,
                // together with either no product with a represent video or a non-plus channel in
                // the selection.
                needAlpha = (hasPlusChannel || isSingleNonCp) && (selectedVideo == null || selectedVideo.getRepresentVideoSeq() == null || hasNonPlusChannel);

                final int alpha = isEnable && needAlpha ? enabledAlpha : disabledAlpha;
                // Only the alpha is replaced; the current RGB of the text color is kept.
                final int originalButtonColor = this.positiveButton.getCurrentTextColor();
                this.positiveButton.setEnabled(isEnable);
                this.positiveButton.setTextColor(Color.argb(alpha, Color.red(originalButtonColor), Color.green(originalButtonColor), Color.blue(originalButtonColor)));
            }
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            ArrayList<AuthChannelWrapper> selectedChannels = this.adapter.getCheckedChannels();

            // Despite the name, this becomes true when a checked channel is not channel-plus.
            boolean isHavePlusChannel = false;
            for (AuthChannelWrapper selectedChannel : selectedChannels) {
                if (selectedChannel.authChannel.isChannelPlus() == false) {
                    isHavePlusChannel = true;
                    break;
                }
            }

            boolean isValidProduct = selectedVideo != null && selectedVideo.getRepresentVideoSeq() != null;
            boolean isAllChannelsChecked = this.adapter.getCheckedChannels().size() == this.adapter.channels.size();

            // Confirmation goes through when every channel is checked, or when no non-plus channel
            // is checked and no product with a represent video is chosen.
            boolean isBroadcastAvailable = !(isHavePlusChannel || isValidProduct) || isAllChannelsChecked;
            if (isBroadcastAvailable) {
                this.listener.onChannelsConfirmed(selectedChannels, selectedVideo);
                dialog.dismiss();
            } else if (isValidProduct && isHavePlusChannel == false) {
                Toast.makeText(context, R.string.broadcast_purchaseronly_alert, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, R.string.broadcast_ch_toast, Toast.LENGTH_SHORT).show();
            }
        }

        void setup(Dialog dialog, List<AuthChannelWrapper> channels, AuthVideoList videoList, Listener listener) {
            this.listener = listener;
            // A new adapter starts with every channel unchecked, so each setup resets the
            // selection.
            this.adapter = new Adapter(this.context, channels);
            this.positiveButton = (TextView) dialog.findViewById(R.id.btn_positive);
            this.videoList = videoList;
            this.selectedVideo = null;
            this.listView.setAdapter(this.adapter);

            updateListHeight(this.context, channels);
            updateState();
        }

        ConstraintLayout getLayout() {
            return this.layout;
        }

        /**
         * Sizes the list to exactly fit every row, using one measured sample row as the height.
         * Example: 3 rows of 60px with a 2px divider give 3*60 + 2*2 = 184px.
         */
        void updateListHeight(Context context, List<AuthChannelWrapper> channels) {
            ItemViewController itemView = new ItemViewController(context);
            // Measured unconstrained, without its parent, so the height is the row's natural
            // height.
            itemView.getRoot().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

            int dividerHeight;
            // n rows have n-1 dividers; an empty list gets none, and its height is 0.
            if (channels.size() > 0) {
                dividerHeight = listView.getDividerHeight() * (channels.size() - 1);
            } else {
                dividerHeight = 0;
            }

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) listView.getLayoutParams();
            params.height = itemView.getRoot().getMeasuredHeight() * channels.size() + dividerHeight;

            listView.setLayoutParams(params);
        }

        @SuppressLint("CheckResult")
        void showProductDialog(List<AuthVideo> packageProductList, AuthVideo selectedVideo) {
            new ProductListDialog(ActivityUtils.getCurrentActivity(), packageProductList, selectedVideo)
                    .createSingle()
                    .subscribe(new Consumer<AuthVideo>() {
                        @Override
                        public void accept(AuthVideo authVideo) throws Exception {
                            // The chosen product replaces the default from updateState and is kept
                            // until another pick.
                            ViewController.this.selectedVideo = authVideo;
                            productNameView.setText(authVideo.getName());
                            updateState();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogManager.error(TAG, "error on showProductDialog : " + throwable.getMessage());
                        }
                    });
        }
    }


    private static class Adapter extends BaseAdapter {
        private Context context;
        private List<AuthChannelWrapper> channels;
        /**
         * Kept in step with channels by index; the adapter assumes the channel list is not resized
         * afterwards.
         */
        private List<Boolean> checkedStates;

        Adapter(Context context, List<AuthChannelWrapper> channels) {
            this.context = context;
            this.channels = channels;
            this.checkedStates = new ArrayList<>();
            for (int i = 0; i < channels.size(); i++) {
                this.checkedStates.add(false);
            }
        }

        ArrayList<AuthChannelWrapper> getCheckedChannels() {
            ArrayList<AuthChannelWrapper> checkedChannels = new ArrayList<>();
            for (int i = 0; i < this.channels.size(); i++) {
                if (this.checkedStates.get(i)) {
                    checkedChannels.add(this.channels.get(i));
                }
            }
            return checkedChannels;
        }

        @Override
        public int getCount() {
            return this.channels.size();
        }

        @Override
        public AuthChannelWrapper getItem(int position) {
            return this.channels.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View reuse, ViewGroup parent) {
            AuthChannelWrapper channel = this.channels.get(position);
            boolean selected = this.checkedStates.get(position);

            View view;
            ItemViewController views;

            // A reused row keeps its ItemViewController in the view tag, set when the row was
            // first created.
            if (reuse == null) {
                views = new ItemViewController(this.context);
                view = views.getRoot();
                view.setTag(views);
            } else {
                view = reuse;
                views = (ItemViewController) reuse.getTag();
            }

            try {
                views.bind(channel);
                views.setSelectedState(selected);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return view;
        }

        /**
         * Flips the row's state and redraws the list so the check image follows.
         */
        void toggle(int position) {
            this.checkedStates.set(position, !this.checkedStates.get(position));
            notifyDataSetChanged();
        }

        int getCheckedCount() {
            int count = 0;
            for (boolean checked : this.checkedStates) {
                count += checked ? 1 : 0;
            }

            return count;
        }
    }

    private static class ItemViewController {
        private View root;
        private IncDialogSelectChannelItemBinding binding;

        ItemViewController(Context context) {
            this.binding = IncDialogSelectChannelItemBinding.inflate(LayoutInflater.from(context));
            this.root = binding.getRoot();
        }

        View getRoot() {
            return this.root;
        }

        void bind(AuthChannelWrapper channelWrapper) {
            this.binding.faceBinding.setImageUrl(channelWrapper.authChannel.profileImg);
            this.binding.titleText.setText(channelWrapper.authChannel.name);
            // INVISIBLE rather than GONE keeps the icon's space, so titles line up whether or not
            // a channel is channel-plus.
            this.binding.chplusImage.setVisibility(channelWrapper.authChannel.isChannelPlus() ? View.VISIBLE : View.INVISIBLE);

            if (channelWrapper.fanshipPackage != null) {
                this.binding.fanshipText.setVisibility(View.VISIBLE);
                this.binding.fanshipText.setText(channelWrapper.fanshipPackage.badge);
            } else {
                this.binding.fanshipText.setVisibility(View.GONE);
            }
        }

        void setSelectedState(boolean selected) {
            this.binding.checkImage.setActivated(selected);
        }
    }
}
