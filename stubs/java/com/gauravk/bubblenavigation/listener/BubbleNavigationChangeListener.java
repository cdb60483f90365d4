package com.gauravk.bubblenavigation.listener;

import android.view.View;

/**
 * STAND-IN for the bubble navigation library's listener (no registry serves the library).
 */
public interface BubbleNavigationChangeListener {
    void onNavigationChanged(View view, int position);
}
