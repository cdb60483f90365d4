package app.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.brileno.sabaksmartcenter.R;

import app.data.ProfileItem;

/**
 * Supplies one page per ProfileItem constant, in declaration order. Every method indexes
 * ProfileItem.values() by position, so positions must lie in 0..getCount()-1. Reordering the
 * constants reorders the pages.
 */
public final class ProfileInfoPagerAdapter implements ItemSource {
    public final Context context;

    public final Context getContext() {
        return this.context;
    }

    public static final void openWebsite(ProfileInfoPagerAdapter pagerAdapter, int position, View buttonView) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(pagerAdapter.getContext(), R.color.colorAccent));
        builder.addDefaultShareMenuItem();
        builder.setShowTitle(true);
        final CustomTabsIntent anotherCustomTab = builder.build();

        // saIntent is the same Intent object as anotherCustomTab.intent, so the URI set here is
        // what getData() returns below.
        final Intent saIntent = anotherCustomTab.intent;
        saIntent.setData(ProfileItem.values()[position].getWebsiteUri());
        // The launch is pinned to this single package. If it is not installed, launchUrl throws
        // ActivityNotFoundException, and nothing here catches it.
        anotherCustomTab.intent.setPackage("com.android.chrome");

        final Uri uri = anotherCustomTab.intent.getData();
        // A null website URI for the item opens nothing.
        if (uri != null) anotherCustomTab.launchUrl(pagerAdapter.getContext(), uri);


    }

    public static final void openMaps(int position, ProfileInfoPagerAdapter pagerAdapter, View buttonView) {
        Uri saIntent = ProfileItem.values()[position].getMapsUri();
        Intent intent = new Intent(Intent.ACTION_VIEW, saIntent);
        // Pinned to one package as well, with no fallback when that package is absent.
        intent.setPackage("com.google.android.apps.maps");
        ContextCompat.startActivity(pagerAdapter.getContext(), intent, new Bundle());

    }

    @Override
    public boolean isExpandable() {
        return true;
    }

    @Override
    public View createHeaderView(LayoutInflater inflater, ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.item_header_profile, container, false);
        ((ImageView)view.findViewById(R.id.itemCreativeImage)).setImageDrawable(ContextCompat.getDrawable(context, ProfileItem.values()[position].getHeaderImage()));

        return view;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, int position) {
        View headerRoot = inflater.inflate(R.layout.content_item, container, false);

        // Create header root view and cast each inner view to correct object
        // (important step to be able to use it in the next steps)
        View findViewById = headerRoot.findViewById(R.id.itemTitle);
        TextView itemTitleTextView = (TextView) findViewById;

        View findViewById2 = headerRoot.findViewById(R.id.itemImage);
        ImageView imageView = (ImageView) findViewById2;

        View findViewById3 = headerRoot.findViewById(R.id.itemDescription);
        TextView itemDescriptionTextView = (TextView) findViewById3;

        ((Button)headerRoot.findViewById(R.id.btn_web)).setOnClickListener(v -> { openWebsite(this,position,v); });
        ((Button)headerRoot.findViewById(R.id.btn_loc)).setOnClickListener(v -> {openMaps(position,this,v); });


        // The button listeners above capture this same position, so they open the links of the
        // page they sit on.
        itemTitleTextView.setText(ProfileItem.values()[position].getTitle());
        imageView.setImageDrawable(ContextCompat.getDrawable(context, ProfileItem.values()[position].getImage()));
        itemDescriptionTextView.setText(ProfileItem.values()[position].getDescription());

        return headerRoot;
    }

    @Override
    public Bitmap getIconBitmap(int position) {
        // Decodes a new bitmap from the content image's resource on every call; nothing is cached.
        return BitmapFactory.decodeResource(context.getResources(), ProfileItem.values()[position].getImage());
    }

    @Override
    public int getCount() {
        return ProfileItem.values().length;
    }

    public ProfileInfoPagerAdapter(Context context) {
        this.context = context;
    }
}
