package tv.vlive.ui.presenter;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.presenteradapter.StubPresenter;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.databinding.ViewPopularRankingBodyBinding;
import com.naver.vapp.ui.main.model.ChannelRankingModel;

import java.util.List;

import tv.vlive.ui.channelhome.ChannelHome;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.support.HorizontalSpaceDecoration;

/**
 * Presents a horizontal strip of rising channels; list items are bound with this presenter so
 * their layout can call onChannelClick.
 */
public class RisingChannelsListPresenter extends StubPresenter<ViewPopularRankingBodyBinding, RisingChannelsListPresenter.Model> {

    public static class Model {
        public final List<ChannelRankingModel> channels;

        private Model(List<ChannelRankingModel> channels) {
            this.channels = channels;
        }
    }

    public static Model createModel(List<ChannelRankingModel> channels) {
        return new Model(channels);
    }

    public RisingChannelsListPresenter() {
        super(Model.class);
    }

    @Override
    public void onCreate(ViewHolder<ViewPopularRankingBodyBinding, Model> holder) {
        PresenterAdapter adapter = new PresenterAdapter();
        // Passing this presenter lets the view_chart_channel layout call onChannelClick on it.
        adapter.addPresenter(new BindingPresenter(ChannelRankingModel.class, R.layout.view_chart_channel, this));
        holder.binder.recyclerView.setLayoutManager(new LinearLayoutManager(holder.context, LinearLayoutManager.HORIZONTAL, false));
        // Adapter, layout manager and decoration are set once per holder here, so onBind only
        // swaps the data.
        holder.binder.recyclerView.addItemDecoration(new HorizontalSpaceDecoration(holder.context, 4.5f, 15.f));
        holder.binder.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBind(ViewHolder<ViewPopularRankingBodyBinding, Model> holder, Model model) {
        // Assumes onCreate already ran for this holder; the cast adapter is not null-checked,
        // unlike the other presenters.
        PresenterAdapter adapter = (PresenterAdapter) holder.binder.recyclerView.getAdapter();
        // Clearing before adding keeps a reused holder from showing the previous model's channels.
        adapter.clear();
        adapter.addAll(model.channels);

        // The listener is replaced on every bind, so it always refers to the current holder's
        // context.
        holder.binder.rankingQuestionMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new VDialogBuilder(holder.context)
                        .setTitle(R.string.ranking_rising)
                        .setMessage(R.string.ranking_rising_description)
                        .setPositiveButton2(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });

    }

    // Called from the item layout, which is bound with this presenter
    public void onChannelClick(View v, ChannelRankingModel model) {
        // The string passed with the bundle names this presenter as the place the channel home was
        // opened from.
        Screen.ChannelHome.pushWithBundle(v.getContext(), ChannelHome.createArguments(model.channelSeq, "RisingChannelsListPresenter"));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_popular_ranking_body;
    }

}
