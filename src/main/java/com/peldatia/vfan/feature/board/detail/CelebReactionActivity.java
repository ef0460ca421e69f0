package com.peldatia.vfan.feature.board.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.peldatia.vfan.api.apis.PostApis;
import com.peldatia.vfan.api.caller.ApiCallbackForUiThread;
import com.peldatia.vfan.api.caller.ApiCaller;
import com.peldatia.vfan.api.entity.ApiError;
import com.peldatia.vfan.api.entity.ApiOptions;
import com.peldatia.vfan.api.entity.Page;
import com.peldatia.vfan.api.entity.Pageable;
import com.peldatia.vfan.entity.board.Emotion;
import com.naver.vapp.R;
import com.naver.vapp.ui.common.BaseActivity;

import java.util.List;

public class CelebReactionActivity extends BaseActivity {
    private String postId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        postId = getIntent().getStringExtra("POST_ID");

        ApiCaller apiCaller = ApiCaller.getInstance();
        PostApis api = apiCaller.createApi(PostApis.class, ApiOptions.DEFAULT_API_OPTIONS);

        // Only the first page of reactions is requested; later pages are never loaded on this
        // screen.
        api.getCelebReactions(postId, Page.FIRST_PAGE)
            .enqueue(new ApiCallbackForUiThread<Pageable<Emotion>>() {
                @Override
                public void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                public void onSuccess(Pageable<Emotion> pageable) {
                    // The callback may arrive after setContentView below has run, so showCelebs
                    // can find the list view; a null item list would throw in the loop.
                    showCelebs(pageable.getItems());
                }

                @Override
                public void onPostExecute(boolean success) {
                    super.onPostExecute(success);
                }

                @Override
                public void onError(ApiError error) {
                    super.onError(error);
                }

                @Override
                public void onNetworkDisconnected() {
                    super.onNetworkDisconnected();
                }
            });

        // The request is enqueued before the layout is set, relying on the UI-thread callback
        // running only after onCreate returns.
        setContentView(R.layout.vfan_activity_celeb_reaction);
        LinearLayout toolbarLayout =  findViewById(R.id.toolbar_layout);
        TextView toolbarTitle = toolbarLayout.findViewById(R.id.vfan_tool_title);
        toolbarTitle.setText(R.string.vfan_feed_like_title);
        View toolbarBackBtn = toolbarLayout.findViewById(R.id.vfan_tool_back_btn);
        toolbarBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * A new adapter is built per call, replacing any earlier list rather than appending to it.
     */
    private void showCelebs(List<Emotion> emotionCelebsList) {
        CelebListViewAdapter adapter = new CelebListViewAdapter();
        ListView listView = findViewById(R.id.celeb_list);


        for(Emotion emotion: emotionCelebsList){
            adapter.addAuthor(emotion.getAuthor());
        }

        listView.setAdapter(adapter);
    }
}
