/*
 * Contract for an item list source: a count, an expandable flag, and per-position header view,
 * content view and icon bitmap.
 */
package app.home.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface ItemSource {
    int getCount();
    boolean isExpandable();
    View createHeaderView(LayoutInflater inflater, ViewGroup container, int position);
    View createContentView(LayoutInflater inflater, ViewGroup container, int position);
    Bitmap getIconBitmap(int position);

}
