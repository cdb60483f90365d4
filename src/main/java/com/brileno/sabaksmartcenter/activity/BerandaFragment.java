/*
 * Builds the home screen: an auto-cycling image banner, a four-column grid of menu shortcuts,
 * buttons that open other screens, and a news list loaded over the network with pull-to-refresh.
 * onCreateView fills the banner, then calls loadCategories, initViews and setupMenuRecycler in
 * that order, because each one uses fields that the one before it sets. initViews posts the first
 * fetchBerita. Its Retrofit callback either replaces beritaList and builds a new NewsAdapter with
 * click handling, or shows the error panel. Both swiping and the retry button lead back to
 * fetchBerita.
 */
package com.brileno.sabaksmartcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.daimajia.slider.library.SliderLayout;
import com.brileno.sabaksmartcenter.R;

import app.home.adapter.HomeMenuAdapter;
import app.home.adapter.NewsAdapter;
import app.shared.core.model.HomeMenuItem;
import app.shared.core.model.NewsItem;
import app.shared.core.model.SearchResponse;
import app.network.ApiClient;
import app.network.ApiService;
import app.data.MenuData;
import app.shared.core.util.DateFormatter;
import app.shared.core.util.ViewUtils;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BerandaFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    /**
     * Holds the news items currently shown. The NewsAdapter is built on this same list and item
     * clicks index into it, so both must refer to the list from the latest response.
     */
    public List<NewsItem> beritaList = new ArrayList<>();
    public List<HomeMenuItem> categories;
    public HomeMenuAdapter menuAdapter;
    public Button retryButton;
    public RecyclerView beritaRecyclerView;
    public RecyclerView menuRecyclerView;
    public NewsAdapter beritaListAdapter;
    public RelativeLayout errorLayout;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView errorMessage, errorTitle, topHeadlinesText;
    public ImageView gradientImageView, errorImage;
    public SliderLayout sliderLayout;

    @Override
    public void onRefresh() {
        fetchBerita();
    }

    /**
     * Must run before initViews, which passes categories to the HomeMenuAdapter constructor.
     */
    public final void loadCategories() {
        categories = MenuData.getGovernmentMenus();
    }

    /**
     * Maps each shortcut's view id to the screen it opens. Any other id returns without starting
     * an activity.
     */
    @Override
    public void onClick(View v) {
        Intent intent;

        int itemId = v.getId();
        switch (itemId) {
            case R.id.qr_button:
                intent = new Intent(getContext(), QrScanActivity.class);
                break;
            case R.id.about_button:
                intent = new Intent(getContext(), AboutActivity.class);
                break;
            case R.id.berita_button:
                intent = new Intent(getContext(), BeritaActivity.class);
                break;
            default:
                return;
        }

        startActivity(intent);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View rootView = inflater.inflate(R.layout.beranda_fragment, container, false);

        ImageButton qrButton = rootView.findViewById(R.id.qr_button);
        qrButton.setOnClickListener(this);

        ImageView aboutButton = rootView.findViewById(R.id.about_button);
        aboutButton.setOnClickListener(this);

        TextView beritaButton = rootView.findViewById(R.id.berita_button);
        beritaButton.setOnClickListener(this);

        // The keys are the slide captions and must be distinct, because a repeated key would
        // overwrite the earlier entry and drop a slide. HashMap iteration order is unspecified, so
        // the slides may not appear in the order they are put.
        HashMap<String, String> url_maps = new HashMap<>();
        sliderLayout = rootView.findViewById(R.id.daimajia_slider_image);

        // Slider banners: description -> image URL
        url_maps.put("Sabak Smart Center-", "https://portal.example/ssc/images/1.jpg");
        url_maps.put("Sabak Smart Center--", "https://portal.example/ssc/images/2.jpg");
        url_maps.put("Sabak Smart Center---", "https://portal.example/ssc/images/3.jpg");

        for (String name : url_maps.keySet()) {
            BaseSliderView slider = new TextSliderView(getContext());
            slider.description(name);
            slider.image(url_maps.get(name));
            slider.setScaleType(BaseSliderView.ScaleType.CenterCrop);
            slider.bundle(new Bundle());

            sliderLayout.addSlider(slider);
        }

        sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
        sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Top);
        sliderLayout.setCustomAnimation(new DescriptionAnimation());
        sliderLayout.setDuration(5000);

        // The order matters. initViews builds HomeMenuAdapter from categories, and
        // setupMenuRecycler uses the adapter, recycler and gradient view that initViews assigns.
        loadCategories();
        initViews(rootView);
        setupMenuRecycler();

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the host activity's action bar is hidden again each time this
        // screen comes back. A missing activity or action bar is skipped.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null && activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().hide();
        }
    }

    @Override
    public void onStop() {
        // Stops the banner's automatic slide cycling when the fragment stops.
        sliderLayout.stopAutoCycle();
        super.onStop();
    }

    /**
     * Requires initViews to have run first, since it uses menuAdapter, menuRecyclerView and
     * gradientImageView.
     */
    public final void setupMenuRecycler() {
        menuRecyclerView.setAdapter(menuAdapter);
        menuAdapter.notifyDataSetChanged();
        ViewUtils.setBackgroundImage(
                getContext(),
                gradientImageView,
                R.drawable.black_alpha_70
        );
    }

    /**
     * Called after each successful fetch, because fetchBerita creates a new NewsAdapter every time
     * and a listener set on the old adapter would not reach the list on screen. The click position
     * indexes beritaList, which is the list that adapter displays. The five extras carry that
     * item's fields to BeritaDetailActivity.
     */
    public final void setupBeritaClicks() {
        beritaListAdapter.setItemClickListener((view, position) -> {
            ImageView imageView = view.findViewById(R.id.img);

            Intent intent = new Intent(getActivity(), BeritaDetailActivity.class);
            NewsItem news = beritaList.get(position);

            intent.putExtra("url", news.getUrl());
            intent.putExtra("title", news.getTitle());
            intent.putExtra("img", news.getImageUrl());
            intent.putExtra("date", news.getPublishedAt());
            intent.putExtra("author", news.getAuthor());

            // Shared element transition on the news image
            Pair<View, String> imagePair = Pair.create(
                    imageView,
                    ViewCompat.getTransitionName(imageView)
            );

            // The pair links the tapped image to the detail screen through its transition name, so
            // the image animates between the two activities.
            startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), imagePair).toBundle());
        });
    }

    public final void initViews(View v) {
        menuAdapter = new HomeMenuAdapter(categories);

        if (getActivity() != null) {
            menuRecyclerView = v.findViewById(R.id.recyclerView);
            // Four columns per row, so for example eight menu items lay out as two rows of four.
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(
                    getActivity().getApplicationContext(),
                    4
            );
            menuRecyclerView.setLayoutManager(layoutManager);
            menuRecyclerView.setHasFixedSize(true);
            menuRecyclerView.setItemAnimator(new DefaultItemAnimator());
            menuRecyclerView.setNestedScrollingEnabled(true);

            swipeRefreshLayout = v.findViewById(R.id.swipe_refresh_layout);
            swipeRefreshLayout.setOnRefreshListener(this);
            swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);

            topHeadlinesText = v.findViewById(R.id.topheadelines);

            beritaRecyclerView = v.findViewById(R.id.recyclerViewBerita);
            RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            beritaRecyclerView.setLayoutManager(linearLayoutManager);
            beritaRecyclerView.setItemAnimator(new DefaultItemAnimator());
            beritaRecyclerView.setNestedScrollingEnabled(false);
            // refreshBerita posts fetchBerita instead of calling it directly. The fetch therefore
            // runs after this method has assigned errorLayout and the other error views below,
            // which fetchBerita touches on its first line.
            refreshBerita();

            errorLayout = v.findViewById(R.id.errorLayout);
            errorImage = v.findViewById(R.id.errorImage);
            errorTitle = v.findViewById(R.id.errorTitle);
            errorMessage = v.findViewById(R.id.errorMessage);
            retryButton = v.findViewById(R.id.btnRetry);
        }

        gradientImageView = v.findViewById(R.id.gradientImageView);
    }

    /**
     * Hides any earlier error and shows the spinner, then enqueues the request. The callbacks run
     * later, and every path through them turns the spinner off.
     */
    public final void fetchBerita() {
        errorLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(true);

        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        DateFormatter.update();

        apiService.fetchApi().enqueue(new Callback<SearchResponse>() {
            @Override
            public void onResponse(
                    Call<SearchResponse> call,
                    Response<SearchResponse> response
            ) {
                // requireNonNull throws if the first check passes but body() returns null.
                if (response.isSuccessful() && Objects.requireNonNull(response.body()).getArticles() != null) {
                    if (!beritaList.isEmpty()) {
                        beritaList.clear();
                    }

                    // The response's list replaces the field. A new adapter and click listener are
                    // built around it so that clicks read the same items that are displayed.
                    beritaList = response.body().getArticles();
                    beritaListAdapter = new NewsAdapter(beritaList, getContext());
                    beritaRecyclerView.setAdapter(beritaListAdapter);
                    beritaListAdapter.notifyDataSetChanged();
                    setupBeritaClicks();

                    topHeadlinesText.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    topHeadlinesText.setVisibility(View.INVISIBLE);
                    swipeRefreshLayout.setRefreshing(false);

                    // Only 404 and 500 get their own text. Any other code, including a 200 whose
                    // body has no articles, is reported as unknown error.
                    String errorCode;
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

                    showErrorView(
                            R.drawable.ic_cloud,
                            "Tidak ada hasil",
                            "Silahkan coba lagi\n" + errorCode
                    );
                }
            }

            @Override
            public void onFailure(Call<SearchResponse> call, Throwable t) {
                topHeadlinesText.setVisibility(View.INVISIBLE);
                swipeRefreshLayout.setRefreshing(false);

                // A request that fails without a response lands here, and the throwable's string
                // form is appended to the message shown to the user.
                String errorCode = t.toString();
                showErrorView(
                        R.drawable.error,
                        "Oops..",
                        "Jaringan tidak terdeteksi, silahkan coba lagi\n" + errorCode
                );
            }
        });
    }

    /**
     * Posting to the refresh layout defers the fetch to a later pass of the UI thread instead of
     * running it inline.
     */
    public final void refreshBerita() {
        swipeRefreshLayout.post(this::fetchBerita);
    }

    /**
     * Reveals the error panel and fills it in. The retry handler is reassigned on every call, and
     * pressing it goes through refreshBerita, whose fetch hides the panel again first.
     */
    public final void showErrorView(int icon, String title, String message) {
        if (errorLayout.getVisibility() == View.GONE) {
            errorLayout.setVisibility(View.VISIBLE);
        }

        errorImage.setImageResource(icon);
        errorTitle.setText(title);
        errorMessage.setText(message);
        retryButton.setOnClickListener(view -> refreshBerita());
    }
}
