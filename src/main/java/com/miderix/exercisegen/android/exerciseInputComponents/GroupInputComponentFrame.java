package com.miderix.exercisegen.android.exerciseInputComponents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miderix.exercisegen.LayoutIds;
import com.miderix.exercisegen.ResourceIds;

/**
 * Implementation of the frame for grouping input components.
 */
public class GroupInputComponentFrame extends ConstraintLayout {

    // The layout below which child elements are placed.
    private final LinearLayout contentLayout;

    /**
     * Constructors.
     */

    public GroupInputComponentFrame(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * All constructors end here, and inflation happens before contentLayout is assigned.
     */
    public GroupInputComponentFrame(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(LayoutIds.viewGroupInputFrame, this);
        // From here on, every added child, including children declared inside this frame in XML,
        // goes into contentLayout below the title.
        contentLayout = findViewById(ResourceIds.groupContent);
    }

    /**
     * ViewGroup methods.
     */

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {

        // Inflating the layout in the constructor calls this method
        // before the contentLayout has been assigned.
        if (contentLayout == null) {
            super.addView(child, index, params);
        }
        else {
            // Index and params apply within contentLayout, so indices count content children only.
            contentLayout.addView(child, index, params);
        }
    }

    /**
     * Public methods.
     */

    public void setTitle(String title) {
        // The title view belongs to the frame's own layout, not to contentLayout.
        TextView titleView = findViewById(ResourceIds.groupTitle);
        titleView.setText(title);
    }

}
