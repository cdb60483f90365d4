/*
 * Shows one menu group as a two-column grid: the fragment's "message" argument picks a list of
 * HomeMenuItem from MenuData, a HomeMenuAdapter is built on that list, and the adapter goes into
 * the layout's RecyclerView. onCreateView runs these steps in a fixed order, and they share state
 * through the items, adapter and recyclerView fields. The about button opens AboutActivity. Each
 * time the fragment resumes, it hides the host activity's support action bar.
 */
package com.brileno.sabaksmartcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.adapter.HomeMenuAdapter;
import app.data.MenuData;
import app.shared.core.model.HomeMenuItem;

import com.brileno.sabaksmartcenter.R;

import java.util.List;

public class MenuFragment extends Fragment implements View.OnClickListener {

    public List<HomeMenuItem> items;
    public HomeMenuAdapter adapter;
    public RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.beranda_fragment2,container,false);

        ImageView aboutBtn = view.findViewById(R.id.about_info);
        aboutBtn.setOnClickListener(this);

        // Order matters: initRecyclerView builds the adapter from items, so loadItems must run
        // first, and setupAdapter needs the recyclerView field that initRecyclerView assigns.
        loadItems();
        initRecyclerView(view);
        setupAdapter();

        return view;
    }
    /**
     * Maps the "message" argument to one MenuData group; for example "wisata" gives
     * getTourismMenus(). requireArguments throws when the fragment has no arguments, and a message
     * not named in the switch leaves items as it was.
     */
    public final void loadItems(){
        String msg = requireArguments().getString("message");

        switch (msg){
            case "pelpublik":
                items = MenuData.getPublicServiceMenus();
                break;
            case "apponline":
                items = MenuData.getApplicationMenus();
                break;
            case "bisnis":
                items = MenuData.getMarketMenus();
                break;
            case "lapor":
                items = MenuData.getComplaintMenus();
                break;
            case "appbersama":
                items = MenuData.getSystemMenus();
                break;
            case "fasilitas":
                items = MenuData.getFacilityMenus();
                break;
            case "wisata":
                items = MenuData.getTourismMenus();
                break;
            case "opd":
                items = MenuData.getOfficeMenus();
                break;

        }
    }

    public final void setupAdapter() {
        recyclerView.setAdapter(adapter);
    }

    public final void initRecyclerView(View view) {
        // The adapter keeps the list that items refers to at this moment, so assigning a new list
        // to the items field later does not reach it.
        adapter = new HomeMenuAdapter(items);
        if (getActivity() != null) {
            recyclerView = view.findViewById(R.id.recyclerView);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 2);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setNestedScrollingEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.about_info:
                Intent i = new Intent(getContext(), AboutActivity.class);
                startActivity(i);
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();

        // This runs on each resume, not only the first, so the bar is hidden again whenever the
        // fragment comes back to the foreground.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null && activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().hide();
        }
    }
}
