/*
 * Adapts the exercise registry singleton to an ExpandableListView: each group is a category name
 * in the order getCategories returns, and each child is an ExerciseDefinition from that category's
 * exercise list. Group and child labels are looked up at bind time from string resources named
 * subject_category_ plus the category and subject_ plus the exercise id. Ids are plain positions,
 * and hasStableIds reports false to match.
 */
package com.miderix.exercisegen.android;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.miderix.exercisegen.LayoutIds;
import com.miderix.exercisegen.ResourceIds;
import com.miderix.exercisegen.model.ExerciseDefinition;
import com.miderix.exercisegen.model.ExerciseRegistry;

import java.util.List;

/**
 * Adapter for tree structure of subjects (used in the lists on the home
 * screen).
 */

public class SubjectAdapter extends BaseExpandableListAdapter {

    /**
     * Fetched once in the constructor; every group and child query goes back to this registry and
     * does not keep its own list.
     */
    private ExerciseRegistry catalog;
    private Context context;

    public SubjectAdapter(Context context) {
        this.catalog = ExerciseRegistry.getInstance();
        this.context = context;
    }

    private String getLocalizedString(String key) {
        // getIdentifier returns 0 when no string resource has this name in the application's
        // package, so a missing label yields an empty string, and getString is never called with
        // id 0.
        int resourceId = context.getResources().getIdentifier(key, "string", context.getApplicationContext().getPackageName());
        if (resourceId != 0) {
            return context.getString(resourceId);
        }
        else {
            return "";
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The category list is re-read on every call, so groupPosition must lie between 0 and
        // getGroupCount() - 1.
        String category = catalog.getCategories().get(groupPosition);
        List<ExerciseDefinition> exercises = catalog.getExercises(category);
        return exercises.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ExerciseDefinition exercise = (ExerciseDefinition)getChild(groupPosition, childPosition);
        // For an exercise with id x the label key is subject_x.
        String key = "subject_" + exercise.getId();
        String text = getLocalizedString(key);

        // A recycled row is reused as is and only its text is replaced; a new row is inflated
        // without attaching it to a parent.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(LayoutIds.itemSubject, null);
        }

        TextView textView = convertView.findViewById(ResourceIds.subjectTitle);
        textView.setText(text);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        String category = catalog.getCategories().get(groupPosition);
        List<ExerciseDefinition> exercises = catalog.getExercises(category);
        return exercises.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return catalog.getCategories().get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return catalog.getCategories().size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String category = (String)getGroup(groupPosition);
        // For a category named c the title key is subject_category_c; the group view looks the
        // same whether or not the group is expanded.
        String key = "subject_category_" + category;
        String title = getLocalizedString(key);

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(LayoutIds.itemSubjectCategory, null);
        }

        TextView textView = convertView.findViewById(ResourceIds.subjectCategoryTitle);
        textView.setText(title);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
