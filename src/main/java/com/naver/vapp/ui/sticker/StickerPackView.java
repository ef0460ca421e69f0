package com.naver.vapp.ui.sticker;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.sticker.StickerManager;
import com.naver.vapp.sticker.model.Sticker;
import com.naver.vapp.sticker.model.StickerPack;
import com.naver.vapp.utils.DimenCalculator;
import com.naver.vapp.utils.NetworkUtil;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import tv.vlive.util.Logger;

/**
 * Shows one sticker pack either as a grid of stickers or as the manage panel, and forwards manage
 * events to its own listener.
 */
public class StickerPackView extends LinearLayout implements StickerPackManageView.StickerManageListener, View.OnClickListener{
    private static final Logger LOG = Logger.create(StickerPackView.class).enable();

    private Context context = null;
    private StickerManager stickerManager = null;
    private StickerPack stickerPack = null;
    private boolean manageMode = false;

    private StickerPane.StickerPaneListener paneListener = null;
    private StickerPackManageView.StickerManageListener manageListener = null;

    private StickerPackManageView manageView = null;
    private View unavailableView = null;
    private TextView unavailableText = null;
    private GridViewWithHeaderAndFooter gridView = null;
    private StickerGridAdapter adapter = null;

    public StickerPackView(Context context) {
        this(context, null);
    }
    public StickerPackView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }
    public StickerPackView(Context context, AttributeSet attrs, int theme) {
        super(context, attrs, theme);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Column count depends on the configuration, so it is set again on every attach.
        onOrientationChanged();
    }

    /**
     * Inflated only once, on the first setStickerInfo; later calls reuse these views.
     */
    private void initView(Context context) {
        this.context = context;

        LOG.verbose("init");

        View view = LayoutInflater.from(context).inflate(R.layout.view_sticker_gridview, this, true);

        gridView = view.findViewById(R.id.gv_sticker_pack);

        manageView = view.findViewById(R.id.container_sticker_manage);
        manageView.onSelectionChanged(manageMode);

        unavailableView = view.findViewById(R.id.container_sticker_not_available);
        unavailableText = view.findViewById(R.id.tv_sticker_not_available);

        // 여백 넣기 목적
        View headerView = new View(context);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenCalculator.dpToPxCached(6.0F)));
        // Blank header and footer 6 dp tall pad the grid at top and bottom.
        gridView.addHeaderView(headerView);

        View footerView = new View(context);
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenCalculator.dpToPxCached(6.0F)));
        gridView.addFooterView(footerView);

        stickerManager = StickerManager.getInstance();
    }

    @Override
    public void onClick(View v) {
        if (manageListener != null) {
            // Passes the clicked view's id on as the deleted seq.
            manageListener.onDeleted(v.getId());
        }
    }

    void setListener(StickerPane.StickerPaneListener listener) {
        this.paneListener = listener;
    }

    void setManageListener(StickerPackManageView.StickerManageListener listener) {
        this.manageListener = listener;
    }

    /**
     * Order matters: a new adapter is set before the network check, so offline the grid is empty
     * and only onError is reported.
     */
    void setStickerInfo(StickerPack stickerPack) {
        this.stickerPack = stickerPack;

        if (getChildCount() < 1) {
            initView(this.getContext());
        }

        int orientation = getResources().getConfiguration().orientation;
        LOG.debug("orientation=" + orientation);

        adapter = new StickerGridAdapter();
        // Four columns in portrait and six in landscape, the same as onOrientationChanged.
        int colums = (orientation == Configuration.ORIENTATION_LANDSCAPE) ? 6 : 4;

        gridView.setNumColumns(colums);
        gridView.setAdapter(adapter);

        if (!NetworkUtil.isNetworkAvailable()) {
            onError(162);
            return;
        }

        manageView.setStickerInfo(this.stickerPack);
        manageView.setListener(this);
        manageView.setVisibility(View.VISIBLE);
        gridView.setVisibility(View.GONE);
        unavailableView.setVisibility(View.GONE);

        // Expired packs stay on the manage panel, which offers delete.
        if (stickerPack.expired) {
            return;
        }

        // A pack that can't be shown here lists its allowed channels, or "all" when the list is
        // empty.
        if (!stickerPack.isDisplayed()) {
            manageView.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);

            unavailableView.setVisibility(View.VISIBLE);

            String channels = stickerPack.getChannelNames();
            String strChannels = getResources().getString(R.string.available_channels) + ": ";
            if (TextUtils.isEmpty(channels)) {
                strChannels += getResources().getString(R.string.all);
            } else {
                strChannels += channels;
            }
            unavailableText.setText(strChannels);

            // Downloaded packs show the grid; installed packs show the manage panel again, and
            // that check runs last, so it wins.
            if (stickerPack.downloadInfo.downloaded) {
                manageView.setVisibility(View.GONE);
                gridView.setVisibility(View.VISIBLE);
            }
        } else {
            if (stickerPack.downloadInfo.downloaded) {
                manageView.setVisibility(View.GONE);
                gridView.setVisibility(View.VISIBLE);
            }

            if (stickerPack.downloadInfo.installed) {
                manageView.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.GONE);
            }
        }
    }

    void setManageMode(boolean manageMode) {
        this.manageMode = manageMode;
    }

    /**
     * The pack returned by the download replaces the current one, so the existing adapter shows
     * its stickers.
     */
    @Override
    public void onDownloaded(StickerPack pack) {
        this.stickerPack = pack;
        gridView.setVisibility(View.VISIBLE);
        manageView.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();

        if (manageListener != null) {
            manageListener.onDownloaded(pack);
        }
    }

    @Override
    public void onPackChanged(StickerPack pack) {
        if (manageListener != null) {
            manageListener.onPackChanged(pack);
        }
    }

    @Override
    public void onDeleted(int seq) {
        if (manageListener != null) {
            manageListener.onDeleted(seq);
        }
    }

    @Override
    public void onError(int seq) {
        if (manageListener != null) {
            manageListener.onError(seq);
        }
    }

    void onOrientationChanged() {
        int orientation = getResources().getConfiguration().orientation;
        boolean isPortrait = (orientation == Configuration.ORIENTATION_PORTRAIT);
        LOG.verbose("notifyOrientationChanged: isPortrait=" + isPortrait);
        if (gridView != null) {
            gridView.setNumColumns(isPortrait ? 4 : 6);
        }
    }

    /**
     * GridView utilities
     */
    private class StickerGridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Counts as empty until the pack, its download info and its sticker list all exist.
            if (stickerPack == null ||
                    stickerPack.downloadInfo == null ||
                    stickerPack.downloadInfo.stickers == null) {
                return 0;
            }
            return stickerPack.downloadInfo.stickers.size();
        }

        @Override
        public Sticker getItem(int position) {
            if (stickerPack == null ||
                    stickerPack.downloadInfo == null ||
                    stickerPack.downloadInfo.stickers == null) {
                return null;
            }
            return stickerPack.downloadInfo.stickers.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.griditem_sticker, parent, false);
                StickerViewHolder holder = new StickerViewHolder(convertView);
                convertView.setTag(holder);
            }

            final Sticker sticker = getItem(position);
            StickerViewHolder holder = (StickerViewHolder)convertView.getTag();

            // A recycled row gets a new bitmap and a new click listener every time, so no earlier
            // sticker stays attached.
            holder.thumbnailView.setImageBitmap(sticker.getBitmap());
            holder.thumbnailView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (paneListener != null) {
                        paneListener.onStickerClick(sticker);
                    }
                }
            });
            return convertView;
        }
    }

    private class StickerViewHolder {
        private ImageView thumbnailView;

        private StickerViewHolder(View convertView) {
            thumbnailView = convertView.findViewById(R.id.iv_sticker);
        }
    }
}
