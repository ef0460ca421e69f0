/*
 * Static builders turn a playlist into entries that pair each video with a product or null;
 * setItems and its aliases copy entries into the adapter's own list and redraw. getView reads the
 * current video seq and the listener at bind time, so a later setListener reaches only rows bound
 * afterwards, while setCurrentVideoSeq redraws every row at once. setPlaylist(playlist, enabled)
 * builds entries with no product, so rows bound from it have no long press.
 */
package com.naver.vapp.ui.end;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.naver.vapp.callback.ProductListener;
import com.naver.vapp.model.v.common.PlaylistModel;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.model.v2.store.Ticket;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter of the old player's minimized playlist: one row per video of the playlist, the
 * playing one in bold. Paid playlists link each row to its product, which a long press opens.
 */
public class PlaylistPresenter extends BaseAdapter {
    public static class PlaylistEntry {
        public final VideoModel video;
        public final Product product;

        public PlaylistEntry(VideoModel video, Product product) {
            this.video = video;
            this.product = product;
        }
    }

    private final Context context;
    private final List<PlaylistEntry> items;
    private ProductListener listener;
    /**
     * -1 until set, so no row is bold unless a video has that seq.
     */
    private int currentVideoSeq = -1;
    /**
     * Applies to every row alike through isEnabled.
     */
    private boolean enabled = true;

    public PlaylistPresenter(Context context, List<PlaylistEntry> items) {
        this.context = context;
        this.items = items;
    }

    /** Entries of the playlist's videos; with a product, each video gets the product's entry. */
    public static List<PlaylistEntry> createItems(PlaylistModel playlist, Product product) {
        List<PlaylistEntry> entries = new ArrayList<>();
        if (playlist != null) {
            for (VideoModel video : playlist.getVideoList()) {
                // Every entry shares the one product, which may be null; a null playlist yields an
                // empty list.
                entries.add(new PlaylistEntry(video, product));
            }
        }
        return entries;
    }

    /** Entries of the playlist's videos, each with the product of that video in the tickets, if any. */
    public static List<PlaylistEntry> createItems(PlaylistModel playlist, List<Ticket> tickets) {
        List<PlaylistEntry> entries = new ArrayList<>();
        if (playlist != null) {
            for (VideoModel video : playlist.getVideoList()) {
                Product product = null;
                // Tickets are searched in order and the search stops at the first match; with
                // tickets [T1, T2] where only T2 has a product for video 5, video 5 gets T2's
                // product. Null tickets leave every product null.
                for (int i = 0; tickets != null && i < tickets.size() && product == null; i++) {
                    product = findProduct(tickets.get(i), video.getVideoSeq());
                }
                entries.add(new PlaylistEntry(video, product));
            }
        }
        return entries;
    }

    /** Entries of the playlist's videos, each with the ticket's product of that video if any. */
    public static List<PlaylistEntry> buildItems(PlaylistModel playlist, Ticket ticket) {
        List<PlaylistEntry> entries = new ArrayList<>();
        if (playlist != null) {
            for (VideoModel video : playlist.getVideoList()) {
                entries.add(new PlaylistEntry(video, findProduct(ticket, video.getVideoSeq())));
            }
        }
        return entries;
    }

    public static List<PlaylistEntry> create(PlaylistModel playlist, Ticket ticket) {
        return buildItems(playlist, ticket);
    }

    public static List<PlaylistEntry> buildItem(PlaylistModel playlist, Ticket ticket) {
        return buildItems(playlist, ticket);
    }

    private static Product findProduct(Ticket ticket, int videoSeq) {
        // A null ticket or product list means no product, so callers need no null check of their
        // own.
        if (ticket == null || ticket.relatedProducts == null) {
            return null;
        }
        for (Product product : ticket.relatedProducts) {
            // The first related product with the same video seq wins.
            if (product.getVideoSeq() == videoSeq) {
                return product;
            }
        }
        return null;
    }

    public void setListener(ProductListener listener) {
        this.listener = listener;
    }

    public void setCurrentVideoSeq(int videoSeq) {
        currentVideoSeq = videoSeq;
        notifyDataSetChanged();
    }

    public void setVideoSeq(int videoSeq) {
        setCurrentVideoSeq(videoSeq);
    }

    public void setItems(List<PlaylistEntry> entries) {
        // The list is cleared and refilled in place, so the list passed to the constructor must
        // accept changes.
        items.clear();
        items.addAll(entries);
        notifyDataSetChanged();
    }

    public void setPlaylist(List<PlaylistEntry> entries) {
        setItems(entries);
    }

    public void bindPlaylist(List<PlaylistEntry> entries) {
        setItems(entries);
    }

    public void showItem(List<PlaylistEntry> entries) {
        setItems(entries);
    }

    /** Rows of the playlist's videos; they take taps only while enabled is set. */
    public void setPlaylist(PlaylistModel playlist, boolean enabled) {
        this.enabled = enabled;
        // The cast picks the single-product overload; a bare null would match both createItems
        // overloads.
        setItems(createItems(playlist, (Product) null));
    }

    public void bindPlaylist(PlaylistModel playlist, boolean enabled) {
        setPlaylist(playlist, enabled);
    }

    public void showPlaylist(PlaylistModel playlist, boolean enabled) {
        setPlaylist(playlist, enabled);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions give null instead of throwing.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return enabled;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView; anything else gets a fresh row.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        final PlaylistEntry entry = items.get(position);
        row.setText(entry.video.getTitle());
        // Bold marks the row whose video seq equals the current one.
        row.setTypeface(null, entry.video.getVideoSeq() == currentVideoSeq ? Typeface.BOLD : Typeface.NORMAL);
        if (entry.product != null && listener != null) {
            row.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onProductClicked(entry.product);
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
        } else {
            // Cleared so a recycled row does not keep the long press of the entry it showed
            // before.
            row.setOnLongClickListener(null);
        }
        return row;
    }
}
