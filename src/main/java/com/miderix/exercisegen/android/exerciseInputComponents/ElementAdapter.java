/*
 * Shows Localizable items in a spinner dropdown, each as the app string whose resource name is the
 * item's key. getView reuses or inflates the platform dropdown row, resolves the key by name in
 * the application's package and sets the resulting text.
 */
package com.miderix.exercisegen.android.exerciseInputComponents;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.miderix.exercisegen.model.Localizable;

class ElementAdapter extends ArrayAdapter<Localizable> {
    public ElementAdapter(Context context, int resource, Localizable[] objects) {
        super(context, resource, objects);
    }

    /**
     * Looks the string up by name at runtime; getIdentifier returns 0 when no such resource
     * exists, and getString then throws Resources.NotFoundException.
     */
    private int resourceIdFor(String key) {
        return getContext().getResources().getIdentifier(key, "string",
                getContext().getApplicationContext().getPackageName());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        TextView view = (TextView) convertView;
        Localizable item = getItem(position);
        view.setText(getContext().getString(resourceIdFor(item.getResourceKey())));
        return view;
    }
}
