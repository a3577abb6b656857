package com.miderix.chemistrygen.android.exerciseInputComponents;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.miderix.chemistrygen.decay.DecayType;

import java.util.Locale;

/**
 * Custom UI adapter for nuclear particles.
 */
class ParticleTypeArrayAdapter extends ArrayAdapter<DecayType> {
    /**
     * Create new ParticleTypeArrayAdapter.
     * @param context Application context.
     * @param textViewResourceId Id of the TextView resource to use.
     * @param objects Array of elements to adapt into the TextView
     */
    public ParticleTypeArrayAdapter(Context context, int textViewResourceId, DecayType[] objects) {
        super(context, textViewResourceId, objects);
    }

    /**
     * Resolve a string resource name to its numeric id.
     * @param name Resource name of string in English.
     * @return Resolved id number to use when loading the translated string.
     */
    private int getStringResourceId(String name) {
        Resources resources = getContext().getResources();
        String type = "string";
        // The application's package is used because the string resources are defined in the app,
        // not in the framework.
        String packageName = getContext().getApplicationContext().getPackageName();
        // getIdentifier looks the id up by name at runtime and returns 0 when no string with that
        // name exists.
        return resources.getIdentifier(name, type, packageName);
    }

    /**
     * Provides a view for an adapter view.
     * @param position The position of the item within the adapter's data set of the item whose view we want.
     * @param convertView The old view to reuse, if possible.
     * @param parent The parent that this view will eventually be attached to.
     * @return A View corresponding to the data at the specified position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // If the convertView is null, we need to inflate a new view.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        }

        DecayType particleType = getItem(position);
        // The lowercased enum name is the resource key, so every DecayType needs a string resource
        // with that exact name.
        String label = particleType.name().toLowerCase(Locale.ROOT);
        TextView text = (TextView) convertView;
        int resid = getStringResourceId(label);

        // setText(int) loads the resource, so an id of 0 throws Resources.NotFoundException.
        text.setText(resid);

        return convertView;
    }
}
