/*
 * Builds the first-run guide from three slides, each from a title and text string, all with the
 * same action-bar icon and background colour.
 */
package com.miderix.exercisegen.android;

import com.github.paolorotolo.appintro.AppIntroFragment;
import com.miderix.albusApp.BaseIntroActivity;
import com.miderix.exercisegen.R;

/**
 * The first-run guide: how to pick an exercise, choose its level and check the answer.
 */
public class ExerciseGenAppGuideActivity extends BaseIntroActivity {

    @Override
    protected void setupSlides() {
        // Resolved once and passed to all three slides, so changing guide_slide_background
        // recolours every slide.
        int background = getResources().getColor(R.color.guide_slide_background);
        // Slides appear in the order they are added here.
        addSlide(AppIntroFragment.newInstance(getString(R.string.guide_list_title),
                getString(R.string.guide_list_text), R.mipmap.ic_action_bar, background));
        addSlide(AppIntroFragment.newInstance(getString(R.string.guide_level_title),
                getString(R.string.guide_level_text), R.mipmap.ic_action_bar, background));
        addSlide(AppIntroFragment.newInstance(getString(R.string.guide_answer_title),
                getString(R.string.guide_answer_text), R.mipmap.ic_action_bar, background));
    }
}
