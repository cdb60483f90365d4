/*
 * Builds one intro slide in code as a vertical, centred column of title, image and description.
 * The SliderPage's values travel as fragment arguments from newInstance to onCreateView.
 */
package com.github.paolorotolo.appintro;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.model.SliderPage;

/**
 * STAND-IN for the intro library's slide (the served versions lack this API): shows one
 * SliderPage's title, image and description in its colours and fonts.
 */
public class AppIntroFragment extends Fragment {

    public static AppIntroFragment newInstance(SliderPage page) {
        Bundle args = new Bundle();
        args.putString("title", page.title);
        args.putString("description", page.description);
        args.putInt("titleFont", page.titleTypefaceFontRes);
        args.putInt("descFont", page.descTypefaceFontRes);
        args.putInt("titleColor", page.titleColor);
        args.putInt("descColor", page.descColor);
        args.putInt("bgColor", page.bgColor);
        args.putInt("image", page.imageDrawable);
        AppIntroFragment fragment = new AppIntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        LinearLayout slide = new LinearLayout(requireContext());
        slide.setOrientation(LinearLayout.VERTICAL);
        slide.setGravity(Gravity.CENTER);
        slide.setPadding(48, 48, 48, 48);
        slide.setBackgroundColor(args.getInt("bgColor"));

        TextView title = text(args.getString("title"), args.getInt("titleColor"), args.getInt("titleFont"), 24);
        ImageView image = new ImageView(requireContext());
        if (args.getInt("image") != 0) {
            image.setImageResource(args.getInt("image"));
        }
        TextView description = text(args.getString("description"), args.getInt("descColor"), args.getInt("descFont"), 16);
        slide.addView(title);
        slide.addView(image);
        slide.addView(description);
        return slide;
    }

    private TextView text(String value, int color, int font, int size) {
        TextView view = new TextView(requireContext());
        view.setText(value);
        view.setTextColor(color);
        view.setTextSize(size);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 24, 0, 24);
        if (font != 0) {
            view.setTypeface(ResourcesCompat.getFont(requireContext(), font));
        }
        return view;
    }
}
