/*
 * Supplies header views, content views and icons for pages, one page per ProfileItem constant,
 * using the page position directly as the index into ProfileItem.values(). Each content view has
 * two buttons that call the static openWebsite and openMaps helpers. These open the item's website
 * in a Custom Tab, or its maps URI with a fixed maps package, and they take the adapter only to
 * reach its context.
 */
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.brileno.sabaksmartcenter.R;

import app.data.ProfileItem;

public final class ProfileInfoPagerAdapter implements ItemSource {
    public final Context context;

    public final Context getContext() {
        return this.context;
    }

    public static final void openWebsite(ProfileInfoPagerAdapter pagerAdapter, int position, View buttonView) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // The toolbar uses colorAccent, a default share item is added and the page title is shown.
        builder.setToolbarColor(ContextCompat.getColor(pagerAdapter.getContext(), R.color.colorAccent));
        builder.addDefaultShareMenuItem();
        builder.setShowTitle(true);
        final CustomTabsIntent customTabsIntent = builder.build();

        // intent is the same Intent object as customTabsIntent.intent, so the URI set here is
        // what getData() returns below.
        final Intent intent = customTabsIntent.intent;
        // position indexes ProfileItem.values(), so it must lie between 0 and getCount() - 1.
        intent.setData(ProfileItem.values()[position].getWebsiteUri());
        customTabsIntent.intent.setPackage("com.android.chrome");

        final Uri uri = customTabsIntent.intent.getData();
        // launchUrl starts the Custom Tab with the given URI; the null check skips launching when
        // the item's website URI is null.
        if (uri != null) customTabsIntent.launchUrl(pagerAdapter.getContext(), uri);


    }

    public static final void openMaps(int position, ProfileInfoPagerAdapter pagerAdapter, View buttonView) {
        Uri mapsUri = ProfileItem.values()[position].getMapsUri();
        Intent intent = new Intent(Intent.ACTION_VIEW, mapsUri);
        // Setting the package makes the view intent go only to that maps app instead of any
        // handler for the URI.
        intent.setPackage("com.google.android.apps.maps");
        ContextCompat.startActivity(pagerAdapter.getContext(), intent, new Bundle());

    }

    @Override
    public boolean isExpandable() {
        return true;
    }

    @Override
    public View createHeaderView(LayoutInflater inflater, ViewGroup container, int position) {
        // The header shows the item's header image, with the drawable resolved through this
        // adapter's context.
        View view = inflater.inflate(R.layout.item_header_profile, container, false);
        ((ImageView)view.findViewById(R.id.itemCreativeImage)).setImageDrawable(ContextCompat.getDrawable(context, ProfileItem.values()[position].getHeaderImage()));

        return view;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, int position) {
        View contentRoot = inflater.inflate(R.layout.content_item, container, false);

        TextView itemTitleTextView = contentRoot.findViewById(R.id.itemTitle);
        ImageView imageView = contentRoot.findViewById(R.id.itemImage);
        TextView itemDescriptionTextView = contentRoot.findViewById(R.id.itemDescription);

        // Both listeners capture position, so each page's buttons act on the item shown on that
        // page.
        contentRoot.findViewById(R.id.btn_web).setOnClickListener(v -> { openWebsite(this,position,v); });
        contentRoot.findViewById(R.id.btn_loc).setOnClickListener(v -> {openMaps(position,this,v); });


        itemTitleTextView.setText(ProfileItem.values()[position].getTitle());
        imageView.setImageDrawable(ContextCompat.getDrawable(context, ProfileItem.values()[position].getImage()));
        itemDescriptionTextView.setText(ProfileItem.values()[position].getDescription());

        return contentRoot;
    }

    @Override
    public Bitmap getIconBitmap(int position) {
        // decodeResource creates a new Bitmap on each call, from the same image resource that the
        // content view shows.
        return BitmapFactory.decodeResource(context.getResources(), ProfileItem.values()[position].getImage());
    }

    @Override
    public int getCount() {
        // The page count equals the number of ProfileItem constants, which keeps
        // values()[position] valid for every position the pager asks for.
        return ProfileItem.values().length;
    }

    public ProfileInfoPagerAdapter(Context context) {
        this.context = context;
    }
}
