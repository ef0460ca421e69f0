package tv.vlive.ui.home.fanship.detail.ticket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.naver.vapp.databinding.ViewFanshipDetailTicketOngoingBinding;
import com.naver.vapp.model.v.Fanship;

import io.reactivex.disposables.CompositeDisposable;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.home.fanship.detail.view.FanshipDetailDesc;
import tv.vlive.ui.home.fanship.detail.view.FanshipDetailLine;
import tv.vlive.ui.home.fanship.detail.view.FanshipDetailSpace;
import tv.vlive.ui.home.fanship.detail.view.FanshipDetailTicket;

/**
 * One fanship package shown in the ongoing style. Ticket rows and a folding description list work
 * as in the official variant, but without recruiting dates or the join guide.
 */
@Keep
public class FanshipDetailTicketOngoing extends FrameLayout {
    private CompositeDisposable disposables = new CompositeDisposable();
    private Fanship.ProductPackage productPackage;
    private boolean isFold = true;

    private FanshipDetailTicket.OnTicketListener listener;

    private ViewFanshipDetailTicketOngoingBinding binder;

    public FanshipDetailTicketOngoing(@NonNull Context context, @NonNull Fanship.ProductPackage productPackage, @NonNull FanshipDetailTicket.OnTicketListener listener) {
        super(context);
        this.productPackage = productPackage;
        this.listener = listener;
        inflate();
        layout();
    }

    private void inflate() {
        binder = ViewFanshipDetailTicketOngoingBinding.inflate(LayoutInflater.from(getContext()), this, true);

        binder.titleTextView.setText(productPackage.name);

        if (productPackage.productList != null) {
            // A 24dp spacer and a leading divider are added only when productList is non-null.
            // Products without a ticket get no row and no divider.
            binder.ticketsLayout.addView(new FanshipDetailSpace(getContext(), 24));
            binder.ticketsLayout.addView(new FanshipDetailLine(getContext()));
            for (Fanship.Product product : productPackage.productList) {
                if (product.ticket == null) {
                    continue;
                }
                binder.ticketsLayout.addView(new FanshipDetailTicket(getContext(), productPackage, product, listener));
                binder.ticketsLayout.addView(new FanshipDetailLine(getContext()));
            }
        }

        if (productPackage.desc != null) {
            for (int i = 0; i < productPackage.desc.size(); i++) {
                Fanship.Desc descModel = productPackage.desc.get(i);
                FanshipDetailDesc desc = new FanshipDetailDesc(getContext(), descModel);
                // The first description carries the fold toggle with a 15dp margin, and the rest
                // use 20dp. Any description's fold click toggles the whole view.
                if (i == 0) {
                    desc.setFoldVisibility(true);
                    desc.setTopMargin(15);
                } else {
                    desc.setFoldVisibility(false);
                    desc.setTopMargin(20);
                }
                desc.setOnFoldClickListener(v -> fold());
                binder.descLayout.addView(desc);
            }
        }

        binder.noticeLayout.setOnClickListener(v -> fold());
        binder.noticeLayout.ongoing();
    }

    private void layout() {
        binder.noticeLayout.setVisibility(isFold ? GONE : VISIBLE);

        for (int i = 0; i < binder.descLayout.getChildCount(); i++) {
            View view = binder.descLayout.getChildAt(i);
            // Folded keeps only the first description visible, and puts it in its folded state
            // without animation.
            if (isFold) {
                view.setVisibility(i == 0 ? VISIBLE : GONE);
                if (i == 0 && view instanceof FanshipDetailDesc) {
                    FanshipDetailDesc desc = (FanshipDetailDesc) view;
                    desc.setFold(isFold, false);
                }
            } else {
                view.setVisibility(VISIBLE);
            }
        }
    }

    private void fold() {
        isFold = !isFold;
        // Logs fold or unfold analytics according to the new state, after it is flipped.
        if (isFold) {
            AnalyticsLogger.getInstance().trackFold();
        } else {
            AnalyticsLogger.getInstance().trackUnfold();
        }

        layout();
    }
}
