/*
 * Shows the exercise catalog as an expandable list, with categories as groups and exercises as
 * children, and styles the list's title. A tap on an exercise logs a problem_domain_chosen
 * analytics event carrying the exercise id. It then asks the hosting ExerciseGenMainActivity to
 * open that exercise. It reports itself to the screen flow as a root screen that is not a popup.
 */
package com.miderix.exercisegen.android;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.miderix.albusApp.FlowScreen;
import com.miderix.albusApp.analytics.AnalyticsHub;
import com.miderix.exercisegen.ColorIds;
import com.miderix.exercisegen.LayoutIds;
import com.miderix.exercisegen.ResourceIds;
import com.miderix.exercisegen.model.ExerciseDefinition;

import java.util.HashMap;

/**
 * The "list of domains" fragment (exercise categories).
 */
public class DomainListFragment extends Fragment implements FlowScreen {

    @Override
    public boolean isRootScreen() {
        return true;
    }

    @Override
    public boolean isPopupScreen() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.fragmentDomainList, container, false);

        TextView titleView = rootView.findViewById(ResourceIds.domainListTitle);
        // Title text is 20 scale-independent pixels, so it follows the user's font size setting;
        // the padding set next is in raw pixels.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        titleView.setTextColor(getResources().getColor(ColorIds.textPrimary));
        titleView.setPadding(20, 20, 20, 20);
        titleView.setGravity(Gravity.CENTER);

        ExpandableListView listView = rootView.findViewById(ResourceIds.domainList);
        SubjectAdapter adapter = new SubjectAdapter(getContext());
        listView.setAdapter(adapter);

        ExpandableListView.OnChildClickListener listener = new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // The adapter returns Object, so the child is cast back; the positions come
                // straight from the list, so they index the same category and exercise lists the
                // adapter reads.
                ExerciseDefinition definition = (ExerciseDefinition)adapter.getChild(groupPosition, childPosition);

                HashMap<String, String> params = new HashMap<>();
                String domainId = definition.getId();
                params.put("domain", domainId);
                AnalyticsHub analytics = AnalyticsHub.getInstance();
                analytics.logEventWithParams("problem_domain_chosen", params);

                // The cast assumes the fragment is hosted by ExerciseGenMainActivity; any other
                // host raises ClassCastException here.
                ExerciseGenMainActivity activity = (ExerciseGenMainActivity)getActivity();

                // Possibility of null?
                if (activity != null) {
                    activity.openDomain(definition.getId());
                }
                // Returning true marks the click as handled by this listener.
                return true;
            }
        };

        listView.setOnChildClickListener(listener);

        return rootView;
    }
}
