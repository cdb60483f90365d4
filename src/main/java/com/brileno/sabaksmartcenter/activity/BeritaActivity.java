/*
 * Shows a list of news articles fetched through Retrofit, with pull-to-refresh, a toolbar search
 * and an error panel. Every load, whether from onCreate, refresh, search or retry, ends in
 * requestBerita. It uses the default feed for an empty keyword and a dated search sorted by
 * publishedAt otherwise. On success it rebuilds the adapter over the returned list and wires item
 * clicks that open BeritaDetailActivity with a shared image transition; on any other outcome it
 * hides the headline label and fills the error panel. beritaList is shared between the response
 * handler and the click handler, which indexes it by adapter position.
 */
package com.brileno.sabaksmartcenter.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brileno.sabaksmartcenter.R;

import app.home.adapter.NewsAdapter;
import app.network.ApiClient;
import app.network.ApiService;
import app.shared.core.model.NewsItem;
import app.shared.core.model.SearchResponse;
import app.shared.core.util.DateFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BeritaActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    public RecyclerView recyclerView;
    public NewsAdapter adapter;
    public TextView topHeadlines;
    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout errorLayout;
    public ImageView errorImage;
    public TextView errorTitle;
    public TextView errorMessage;
    public Button retryButton;

    /**
     * Replaced wholesale on each successful load; the click handler reads it by position, so it
     * has to stay the same list the current adapter shows.
     */
    public List<NewsItem> beritaList = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_berita);

        swipeRefresh = findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);

        topHeadlines = findViewById(R.id.topheadelines);
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);

        // Goes through fetchBerita, which posts to the refresh view. The request therefore runs
        // after onCreate returns, when the error views below have already been assigned.
        fetchBerita("");

        errorLayout = findViewById(R.id.errorLayout);
        errorImage = findViewById(R.id.errorImage);
        errorTitle = findViewById(R.id.errorTitle);
        errorMessage = findViewById(R.id.errorMessage);
        retryButton = findViewById(R.id.btnRetry);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always reloads the default feed with an empty keyword, so an active
        // search is not repeated.
        requestBerita("");
    }

    /**
     * Touches views directly, so callers reach it on the main thread; Retrofit's enqueue delivers
     * its callbacks on the main thread on Android, where they update views again.
     */
    public final void requestBerita(final String keyword) {
        // Hides a leftover error panel and starts the spinner before the call; both callback paths
        // stop the spinner again.
        errorLayout.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(true);

        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);

        Call<SearchResponse> call;
        String today = DateFormatter.getToday();

        // A non-empty keyword such as "pasar" searches with today's date from DateFormatter and
        // "publishedAt" as the third argument, while "" falls back to fetchApi.
        if (keyword.length() > 0) {
            call = apiService.searchEverything(
                    keyword,
                    today,
                    "publishedAt"
            );
        } else {
            call = apiService.fetchApi();
        }

        call.enqueue(new Callback<SearchResponse>() {
            @Override
            public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
                // Only a 2xx status with a non-null article list counts as success; a 200 whose
                // body has null articles goes to the error branch.
                if (response.isSuccessful() && Objects.requireNonNull(response.body()).getArticles() != null) {
                    if (!beritaList.isEmpty()) {
                        beritaList.clear();
                    }

                    // The old list is cleared, then beritaList points at the response list and a
                    // new adapter is built over it, so the adapter and the click handler share one
                    // list.
                    beritaList = response.body().getArticles();
                    adapter = new NewsAdapter(beritaList, BeritaActivity.this);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    // The adapter is a new instance on every load, so the click listener has to be
                    // attached again each time.
                    initItemClicks();

                    topHeadlines.setVisibility(View.VISIBLE);
                    swipeRefresh.setRefreshing(false);
                } else {
                    topHeadlines.setVisibility(View.INVISIBLE);
                    swipeRefresh.setRefreshing(false);

                    String errorCode;
                    // 404 and 500 get their own wording; any other code, for example a 401 or a
                    // 200 with null articles, shows "unknown error".
                    switch (response.code()) {
                        case 404:
                            errorCode = "404 not found";
                            break;
                        case 500:
                            errorCode = "500 server broken";
                            break;
                        default:
                            errorCode = "unknown error";
                            break;
                    }

                    showErrorState(R.drawable.no_result, "No Result",
                            "Please Try Again!\n" + errorCode);
                }
            }

            @Override
            public void onFailure(Call<SearchResponse> call, Throwable throwable) {
                // Transport and conversion failures land here instead of in onResponse, and the
                // throwable's text is appended to the message.
                topHeadlines.setVisibility(View.INVISIBLE);
                swipeRefresh.setRefreshing(false);

                showErrorState(R.drawable.oops, "Oops..", "Network failure, Please Try Again\n" + throwable.toString());
            }
        });
    }

    public final void initItemClicks() {
        // The item view must contain R.id.img; its transition name pairs it with the header image
        // of the detail screen.
        adapter.setItemClickListener((view, position) -> {
            ImageView ivNews = view.findViewById(R.id.img);
            Intent intent = new Intent(BeritaActivity.this, BeritaDetailActivity.class);

            NewsItem currentItem = beritaList.get(position);

            // These extra keys must match the getStringExtra keys that BeritaDetailActivity reads.
            intent.putExtra("url", currentItem.getUrl());
            intent.putExtra("title", currentItem.getTitle());
            intent.putExtra("img", currentItem.getImageUrl());
            intent.putExtra("date", currentItem.getPublishedAt());
            intent.putExtra("author", currentItem.getAuthor());

            // Shared element transition on the news image
            Pair<View, String> pair = Pair.create(ivNews, ViewCompat.getTransitionName(ivNews));
            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(BeritaActivity.this, pair);

            startActivity(intent, optionsCompat.toBundle());

        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_berita, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search)
                .getActionView();
        MenuItem searchItem = menu.findItem(R.id.action_search);

        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint("Cari Berita Terbaru...");

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                // Three or more characters trigger a search: "abc" loads results, while "ab" only
                // shows a toast.
                if (s.length() > 2) {
                    fetchBerita(s);
                } else {
                    Toast.makeText(BeritaActivity.this, "Type more than two letters!", Toast.LENGTH_SHORT).show();
                }
                // Returning false leaves SearchView free to run its own default submit handling as
                // well.
                return false;
            }
        });

        searchItem.getIcon().setVisible(false, false);
        return true;
    }

    /**
     * Posting to swipeRefresh puts requestBerita on the view's message queue, so it can be called
     * from onCreate or from listeners without running before the views are ready.
     */
    public final void fetchBerita(final String keyword) {
        swipeRefresh.post(() -> requestBerita(keyword));
    }

    public final void showErrorState(int imgError, String title, String message) {
        if (errorLayout.getVisibility() == View.GONE) {
            errorLayout.setVisibility(View.VISIBLE);
        }

        errorImage.setImageResource(imgError);
        errorTitle.setText(title);
        errorMessage.setText(message);

        // Retry always reloads the default feed, not the last search. The listener is replaced on
        // each error, so only one is attached.
        retryButton.setOnClickListener(view -> fetchBerita(""));
    }
}
