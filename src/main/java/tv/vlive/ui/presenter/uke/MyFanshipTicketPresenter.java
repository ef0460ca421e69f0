package tv.vlive.ui.presenter.uke;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.naver.support.zenrorex.UkeBindingPresenter;
import com.naver.support.zenrorex.UkeConditionFactory;
import com.naver.support.zenrorex.UkeHolder;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.databinding.ViewFanshipTicketBinding;
import com.naver.vapp.model.v.FanshipTicket;
import com.naver.vapp.utils.LogManager;

import tv.vlive.application.ActivityManager;
import tv.vlive.application.PostManager;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.Post;
import tv.vlive.model.PostSource;
import tv.vlive.ui.error.NoNetworkException;
import com.naver.vapp.shared.util.ToastUtil;

/**
 * Binds one FanshipTicket row, showing its QR code, event date and win or wait status.
 */
public class MyFanshipTicketPresenter extends UkeBindingPresenter {

    private final static String TAG = "MyFanshipTicketPresenter";

    /**
     * These colours are resolved once per created holder and shared by all bindings. The last
     * context that created a holder sets them.
     */
    private int winColor;
    private int waitColor;

    public MyFanshipTicketPresenter() {
        super(UkeConditionFactory.ofType(FanshipTicket.class), R.layout.view_fanship_ticket);
    }

    @Override
    public UkeHolder createHolder(ViewGroup parent) {
        UkeHolder holder = super.createHolder(parent);
        ViewFanshipTicketBinding binding = holder.as(ViewFanshipTicketBinding.class);
        winColor = ContextCompat.getColor(binding.getRoot().getContext(), R.color.fanship_win_color);
        waitColor = ContextCompat.getColor(binding.getRoot().getContext(), R.color.fanship_wait_color);
        return holder;
    }

    @Override
    public void bind(UkeHolder holder, Object item) {
        super.bind(holder, item);
        Context context = holder.binding.getRoot().getContext();
        FanshipTicket ticket = (FanshipTicket) item;
        ViewFanshipTicketBinding binding = holder.as(ViewFanshipTicketBinding.class);

        Glide.with(context)
                .asGif()
                .load(Integer.valueOf(R.drawable.myfanship_ticket_loader))
                .into(binding.loaderImage);

        // A new listener is set on every bind, so it always refers to the ticket currently bound.
        binding.eventPostButton.setOnClickListener(v-> {
            Bundle bundle = new Bundle();
            // The post source is passed as the ordinal of SCHEME. Reordering the PostSource
            // constants changes this value.
            bundle.putInt("from_where", PostSource.SCHEME.ordinal());

            Post post = new Post();
            post.postId = ticket.eventPostId;
            post.channelSeq = ticket.channelSeq;

            // CLICK_POST is sent before the launch starts. onError sends CLOSE_POST, so listeners
            // can undo the state set here.
            getEvent().emit("CLICK_POST");
            PostManager.from(context).show(ActivityManager.from(context).getTopActivity(), post, null, bundle, true)
                    .subscribe(this::onLaunchedPost, this::onError);
        });

        binding.qrCode.setImageBitmap(ticket.qrCodeImg);

        if (TextUtils.isEmpty(ticket.eventAt)) {
            binding.eventDate.setVisibility(View.GONE);
            binding.eventDateLabel.setVisibility(View.GONE);
        } else {
            binding.eventDate.setVisibility(View.VISIBLE);
            binding.eventDateLabel.setVisibility(View.VISIBLE);
            // This keeps the text before the first "(", minus one more character. For "2020.01.01
            // (Wed)" that gives "2020.01.01". Without such a "(", the whole text is shown.
            final int parenIndex = ticket.eventAt.indexOf("(");
            final String eventAtDate = parenIndex > 0 ? ticket.eventAt.substring(0, parenIndex - 1) : ticket.eventAt;
            binding.eventDate.setText(eventAtDate);
        }

        // Every status other than WIN, including a null one, is shown as waiting. A null winStatus
        // throws in the switch.
        switch(ticket.winStatus) {
            case WIN:
                binding.winBadge.setVisibility(View.VISIBLE);
                binding.waitBadge.setVisibility(View.GONE);
                binding.ticketNumberLabel.setTextColor(winColor);
                binding.ticketNumberText.setTextColor(winColor);
                binding.ticketNumberLabel.setText(context.getString(R.string.ticket_number));
                break;
            default:
                binding.winBadge.setVisibility(View.GONE);
                binding.waitBadge.setVisibility(View.VISIBLE);
                binding.ticketNumberLabel.setTextColor(waitColor);
                binding.ticketNumberText.setTextColor(waitColor);
                binding.ticketNumberLabel.setText(context.getString(R.string.ticket_wait_number));
                break;
        }
    }

    private void onLaunchedPost(Object result) {
        AnalyticsLogger.getInstance().logTicketPostOpened();
    }

    /**
     * A no-network failure gets its own message. Every other failure shows the generic
     * temporary-error toast.
     */
    private void onError(Throwable error) {
        getEvent().emit("CLOSE_POST");
        LogManager.error(TAG, error.toString());
        if (error instanceof NoNetworkException) {
            ToastUtil.showShortResourceToast(VApplication.getAppContext(), R.string.no_network_connection);
        } else {
            Toast.makeText(VApplication.getAppContext(), R.string.error_temporary, Toast.LENGTH_SHORT).show();
        }
    }
}
