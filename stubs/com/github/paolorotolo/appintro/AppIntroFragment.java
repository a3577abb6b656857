/*
 * Builds a slide in code from the four values newInstance stores in its arguments: a vertical,
 * centred layout on the given background colour, holding the title, the image resource and the
 * description.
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

import androidx.fragment.app.Fragment;

/**
 * Stand-in for AppIntro's ready-made slide (AppIntro is not usable here, see AppIntro): a title,
 * an image and a description on a coloured background.
 */
public class AppIntroFragment extends Fragment {

    public static AppIntroFragment newInstance(CharSequence title, CharSequence description,
            int imageDrawable, int bgColor) {
        AppIntroFragment slide = new AppIntroFragment();
        Bundle args = new Bundle();
        args.putCharSequence("title", title);
        args.putCharSequence("desc", description);
        args.putInt("drawable", imageDrawable);
        args.putInt("bg_color", bgColor);
        slide.setArguments(args);
        return slide;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(32, 32, 32, 32);
        root.setBackgroundColor(args.getInt("bg_color"));

        TextView title = new TextView(inflater.getContext());
        title.setText(args.getCharSequence("title"));
        title.setTextSize(24);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        ImageView image = new ImageView(inflater.getContext());
        image.setImageResource(args.getInt("drawable"));
        root.addView(image);

        TextView description = new TextView(inflater.getContext());
        description.setText(args.getCharSequence("desc"));
        description.setGravity(Gravity.CENTER);
        root.addView(description);
        return root;
    }
}
