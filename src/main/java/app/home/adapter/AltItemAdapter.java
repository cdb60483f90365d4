/*
 * Feeds an expandable item list from the AltServiceLink enum, where each position indexes
 * AltServiceLink.values(). The header shows that constant's header image. The content view shows
 * its title, image and description, plus buttons that open its website in a custom tab and its map
 * URI in a maps app. Every method indexes values() directly, so positions must be below getCount.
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

import app.data.AltServiceLink;

public final class AltItemAdapter implements ItemSource {
    public final Context context;
    public AltItemAdapter(Context ctx){ context=ctx; }
    public final Context getContext(){return context;}

    /**
     * The count equals the number of enum constants, so adding a constant adds a list item with no
     * other change here.
     */
    @Override
    public int getCount() { return   AltServiceLink.values().length;}

    @Override
    public boolean isExpandable() {
        return true;
    }

    @Override
    public View createHeaderView(LayoutInflater inflater, ViewGroup container, int position) {
        View headerRoot = inflater.inflate(R.layout.item_header_profile, container, false);
        ImageView creative = headerRoot.findViewById(R.id.itemCreativeImage);
        // The header image is a drawable resource id taken from the enum and resolved against the
        // stored context.
        Drawable headerImage = ContextCompat.getDrawable(context,AltServiceLink.values()[position].getHeaderImage());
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
        Button btn_loc = contentRoot.findViewById(R.id.btn_loc);

        btn_web.setOnClickListener(v -> {
            CustomTabsIntent.Builder another_CustomTab = new CustomTabsIntent.Builder();
            another_CustomTab.setToolbarColor(ContextCompat.getColor(context, R.color.colorAccent));
            another_CustomTab.addDefaultShareMenuItem();
            another_CustomTab.setShowTitle(true);
            CustomTabsIntent another_tab = another_CustomTab.build();

            Intent intent = another_tab.intent;
            // The URI is set on the built tab's own intent, and that intent is then pinned to one
            // browser package, so the tab opens only in that app. launchUrl sets the same URI
            // again before starting it.
            intent.setData(AltServiceLink.values()[position].getWebsiteUri());
            another_tab.intent.setPackage("com.android.chrome");
            Uri d = another_tab.intent.getData();
            // If the enum supplies a null website URI, the click does nothing.
            if (d!=null) another_tab.launchUrl(context,d);

        });

        btn_loc.setOnClickListener(v -> {
            Uri gmmIntentUri = AltServiceLink.values()[position].getMapUri();
            // Builds an ACTION_VIEW intent pinned to one maps package; it is started below with an
            // empty options Bundle.
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            ContextCompat.startActivity(context,mapIntent, new Bundle());

        });

        title.setText(AltServiceLink.values()[position].getTitle());
        image.setImageDrawable(ContextCompat.getDrawable(context,AltServiceLink.values()[position].getImage()));
        description.setText(AltServiceLink.values()[position].getDescription());



        return contentRoot;

    }

    @Override
    public Bitmap getIconBitmap(int position) {
        // Decodes the same image resource that the content view shows; BitmapFactory returns null
        // if that resource is not a decodable bitmap.
        return BitmapFactory.decodeResource(context.getResources(), AltServiceLink.values()[position].getImage());
    }
}
