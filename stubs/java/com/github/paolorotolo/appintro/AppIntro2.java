package com.github.paolorotolo.appintro;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN for the intro library's activity (the served versions lack this API): shows the added
 * slides one after another. The progress button reads "Lanjut" and moves on; on the last slide it
 * reads "Selesai" and calls onDonePressed with the current slide. The skip button, when shown,
 * calls onDonePressed at once.
 */
public abstract class AppIntro2 extends AppCompatActivity {
    private final List<Fragment> slides = new ArrayList<>();
    private int current = -1;
    private FrameLayout slideFrame;
    private Button skipButton;
    private Button progressButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        slideFrame = new FrameLayout(this);
        slideFrame.setId(View.generateViewId());
        root.addView(slideFrame, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout buttons = new LinearLayout(this);
        skipButton = new Button(this);
        skipButton.setText("Lewati");
        // Skip ends the intro through onDonePressed here, whereas the library's AppIntro2 reports
        // a skip through onSkipPressed.
        skipButton.setOnClickListener(v -> onDonePressed(currentSlide()));
        progressButton = new Button(this);
        progressButton.setOnClickListener(v -> next());
        buttons.addView(skipButton);
        buttons.addView(progressButton);
        root.addView(buttons);
        setContentView(root);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (current < 0 && !slides.isEmpty()) {
            show(0);
        }
    }

    public void addSlide(Fragment fragment) {
        slides.add(fragment);
    }

    public void showSkipButton(boolean show) {
        skipButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setProgressButtonEnabled(boolean enabled) {
        progressButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void onDonePressed(Fragment currentFragment) {
    }

    private Fragment currentSlide() {
        return current >= 0 ? slides.get(current) : null;
    }

    private void next() {
        if (current < slides.size() - 1) {
            show(current + 1);
        } else {
            onDonePressed(currentSlide());
        }
    }

    /**
     * Slides change only through the progress button in this stub, whereas the library's AppIntro2
     * pages them in a ViewPager, so they can also be swiped.
     */
    private void show(int position) {
        current = position;
        getSupportFragmentManager().beginTransaction().replace(slideFrame.getId(), slides.get(position)).commitNow();
        progressButton.setText(position == slides.size() - 1 ? "Selesai" : "Lanjut");
    }
}
