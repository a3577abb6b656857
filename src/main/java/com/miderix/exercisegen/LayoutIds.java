package com.miderix.exercisegen;

/**
 * Layouts of the exercisegen screens.
 */
public final class LayoutIds {
    public static final int fragmentDomainList = R.layout.fragment_domain_list;
    public static final int itemSubjectCategory = R.layout.item_subject_category;
    public static final int itemSubject = R.layout.item_subject;
}
