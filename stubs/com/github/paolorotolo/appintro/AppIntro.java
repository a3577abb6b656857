/*
 * Builds its own layout in onCreate (a weighted slide container above Skip, Next and Done
 * buttons), then shows the slide at the saved index in onPostCreate, after subclasses have added
 * their slides; showSlide and updateButtons keep the buttons matched to the current slide.
 */
package com.github.paolorotolo.appintro;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AppIntro (the served 4.1.0 is built on the old support library and can't run beside
 * androidx): an activity that shows the added slides one at a time, with Skip, Next and Done
 * buttons below them.
 */
public abstract class AppIntro extends AppCompatActivity {
    private static final int SLIDE_CONTAINER_ID = 0x00a17001;

    private final List<Fragment> slides = new ArrayList<>();
    private int current;
    private boolean skipShown = true;
    private boolean progressButtonEnabled = true;
    private boolean fade;
    private Button skipButton;
    private Button nextButton;
    private Button doneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout slideContainer = new FrameLayout(this);
        slideContainer.setId(SLIDE_CONTAINER_ID);
        root.addView(slideContainer, new LinearLayout.LayoutParams(-1, 0, 1f));

        LinearLayout buttons = new LinearLayout(this);
        skipButton = new Button(this);
        skipButton.setText("Skip");
        skipButton.setOnClickListener(v -> onSkipPressed(currentSlide()));
        nextButton = new Button(this);
        nextButton.setText("\u2192");
        nextButton.setOnClickListener(v -> showSlide(current + 1));
        doneButton = new Button(this);
        doneButton.setText("Done");
        doneButton.setOnClickListener(v -> onDonePressed(currentSlide()));
        buttons.addView(skipButton);
        buttons.addView(nextButton);
        buttons.addView(doneButton);
        root.addView(buttons);
        setContentView(root);

        if (savedInstanceState != null) {
            current = savedInstanceState.getInt("appIntroCurrent");
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (!slides.isEmpty()) {
            showSlide(current);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("appIntroCurrent", current);
    }

    private Fragment currentSlide() {
        return slides.isEmpty() ? null : slides.get(current);
    }

    private void showSlide(int index) {
        current = index;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fade) {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        }
        // Unlike the library, which pages slides in a swipeable ViewPager, this stub swaps one
        // fragment into the container, so only the Next button moves to another slide.
        transaction.replace(SLIDE_CONTAINER_ID, slides.get(index));
        transaction.commit();
        updateButtons();
    }

    private void updateButtons() {
        if (skipButton == null) {
            return;
        }
        boolean last = current >= slides.size() - 1;
        skipButton.setVisibility(skipShown && !last ? View.VISIBLE : View.GONE);
        nextButton.setVisibility(progressButtonEnabled && !last ? View.VISIBLE : View.GONE);
        doneButton.setVisibility(progressButtonEnabled && last ? View.VISIBLE : View.GONE);
    }

    public void addSlide(Fragment slide) {
        slides.add(slide);
    }

    public void onSkipPressed(Fragment currentFragment) {
    }

    public void onDonePressed(Fragment currentFragment) {
    }

    public void showStatusBar(boolean show) {
        if (show) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void showSkipButton(boolean show) {
        skipShown = show;
        updateButtons();
    }

    public void setProgressButtonEnabled(boolean enabled) {
        progressButtonEnabled = enabled;
        updateButtons();
    }

    public void setSkipText(CharSequence text) {
        skipButton.setText(text);
    }

    public void setDoneText(CharSequence text) {
        doneButton.setText(text);
    }

    public void setFadeAnimation() {
        fade = true;
    }
}
