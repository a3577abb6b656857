package com.mikepenz.aboutlibraries.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for AboutLibraries' LibsSupportFragment (the served AboutLibraries needs artifacts that
 * are not served here): a plain list of the libraries that the app's define_* string resources
 * name, each with the licence that its text names. A define_plu_ name is the library's group, its
 * dots written as underscores, a double underscore, then the artifact; a define_license_ string
 * holds a licence's name.
 */
public class LibsSupportFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(32, 16, 32, 16);
        for (String name : defineNames(context)) {
            if (name.startsWith("define_license_")) {
                continue;
            }
            TextView entry = new TextView(context);
            entry.setPadding(0, 12, 0, 12);
            String licence = text(context, "define_license_" + text(context, name));
            entry.setText(libraryName(name) + (licence.isEmpty() ? "" : "\n" + licence));
            list.addView(entry);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        return scroll;
    }

    private static List<String> defineNames(Context context) {
        List<String> names = new ArrayList<>();
        try {
            Class<?> strings = Class.forName(context.getPackageName() + ".R$string", true,
                    context.getClassLoader());
            for (Field field : strings.getFields()) {
                if (field.getName().startsWith("define_")) {
                    names.add(field.getName());
                }
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Collections.sort(names, String.CASE_INSENSITIVE_ORDER);
        return names;
    }

    private static String libraryName(String defineName) {
        String name = defineName.substring("define_".length());
        if (!name.startsWith("plu_")) {
            return name;
        }
        name = name.substring("plu_".length());
        int split = name.indexOf("__");
        if (split < 0) {
            return name;
        }
        // A name such as plu_org_sample__core_io becomes org.sample:core-io. AboutLibraries
        // instead shows each library's own name, author and version.
        return name.substring(0, split).replace('_', '.') + ":"
                + name.substring(split + 2).replace('_', '-');
    }

    private static String text(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }
}
