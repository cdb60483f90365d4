package app.shared.core.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;

/**
 * View helpers shared by the screens.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** The drawable of the app that has this name (MenuData's image names), or 0 if none has. */
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /** Shows the drawable with rounded corners, over the placeholder colour while it loads. */
    public static void displayImage(Context context, ImageView imageView, int drawableRes, int cornerRadius, int placeholderColorRes) {
        Glide.with(context)
                .load(drawableRes)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(cornerRadius))
                        .placeholder(new ColorDrawable(ContextCompat.getColor(context, placeholderColorRes))))
                .into(imageView);
    }

    public static void setBackgroundImage(Context context, ImageView imageView, int drawableRes) {
        imageView.setBackground(ContextCompat.getDrawable(context, drawableRes));
    }

    public static void initMapSettings(GoogleMap map) {
        UiSettings settings = map.getUiSettings();
        settings.setZoomControlsEnabled(true);
        settings.setCompassEnabled(true);
        settings.setMapToolbarEnabled(true);
    }
}
