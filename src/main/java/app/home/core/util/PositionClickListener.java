package app.home.core.util;

import android.view.View;

/**
 * A click listener that hands each click on together with the position it was made for.
 */
public class PositionClickListener implements View.OnClickListener {
    public interface OnPositionClickListener {
        void onClick(View view, int position);
    }

    private final int position;
    private final OnPositionClickListener listener;

    public PositionClickListener(int position, OnPositionClickListener listener) {
        this.position = position;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view, position);
    }
}
