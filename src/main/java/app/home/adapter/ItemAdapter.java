/*
 * Supplies an expandable list from the ServiceLink enum, where each position selects
 * ServiceLink.values()[position]. That constant provides the header image, the content title,
 * image and description, the website opened in a custom tab and the map URI opened in a maps app.
 * Positions must stay below getCount.
 */
package app.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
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

import app.data.ServiceLink;

public final class ItemAdapter implements ItemSource {
    public final Context context;
    public ItemAdapter(Context ctx){ context=ctx; }

    /**
     * One item per ServiceLink constant, in declaration order, because values() returns the
     * constants in that order.
     */
    @Override
    public int getCount() { return   ServiceLink.values().length;}



    @Override
    public boolean isExpandable() {
        return true;
    }

    @Override
    public View createHeaderView(LayoutInflater inflater, ViewGroup container, int position) {
        View headerRoot = inflater.inflate(R.layout.item_header_profile, container, false);
        ImageView creative = headerRoot.findViewById(R.id.itemCreativeImage);
        // The header drawable comes from the constant's header image resource; a position at or
        // past getCount throws ArrayIndexOutOfBoundsException here.
        Drawable headerImage = ContextCompat.getDrawable(context,ServiceLink.values()[position].getHeaderImage());
        creative.setImageDrawable(headerImage);

        return headerRoot;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, int position) {
        View contentRoot = inflater.inflate(R.layout.content_item, container, false);

        TextView title       = contentRoot.findViewById(R.id.itemTitle);
        ImageView image      = contentRoot.findViewById(R.id.itemImage);
        TextView description = contentRoot.findViewById(R.id.itemDescription);

        Button btn_web = contentRoot.findViewById(R.id.btn_web);
        Button btn_map  = contentRoot.findViewById(R.id.btn_loc);

        btn_web.setOnClickListener(v -> {
            CustomTabsIntent.Builder another_CustomTab = new CustomTabsIntent.Builder();
            another_CustomTab.setToolbarColor(ContextCompat.getColor(context, R.color.colorAccent));
            another_CustomTab.addDefaultShareMenuItem();
            another_CustomTab.setShowTitle(true);
            CustomTabsIntent another_tab = another_CustomTab.build();

            Intent intent = another_tab.intent;
            // The website URI is placed on the custom tab's own intent before the browser package
            // is pinned. If the constant supplies no URI, the null check below skips the launch.
            intent.setData(ServiceLink.values()[position].getWebsiteUri());
            another_tab.intent.setPackage("com.android.chrome");
            Uri d = another_tab.intent.getData();
            if (d!=null) another_tab.launchUrl(context,d);

        });

        btn_map.setOnClickListener(v -> {
            // The map URI comes from the same constant and is opened with ACTION_VIEW in a fixed
            // maps package.
            Uri gmmIntentUri = ServiceLink.values()[position].getMapUri();
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            ContextCompat.startActivity(context,mapIntent, new Bundle());

        });

        // Text and image are filled in after the listeners are attached. The listeners read the
        // enum again on each click rather than capturing values now.
        title.setText(ServiceLink.values()[position].getTitle());
        image.setImageDrawable(ContextCompat.getDrawable(context, ServiceLink.values()[position].getImage()));
        description.setText(ServiceLink.values()[position].getDescription());



        return contentRoot;

    }

    @Override
    public Bitmap getIconBitmap(int position) {
        // Returns the bitmap form of the content image for the same position, or null if it cannot
        // be decoded.
        return BitmapFactory.decodeResource(context.getResources(), ServiceLink.values()[position].getImage());
    }
}
