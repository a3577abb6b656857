package com.miderix.exercisegen;

/**
 * Ids of the views that the exercisegen screens look up (each named as its resource).
 */
public final class ResourceIds {
    public static final int domainListTitle = R.id.domainListTitle;
    public static final int domainList = R.id.domainList;
    public static final int subjectCategoryTitle = R.id.subjectCategoryTitle;
    public static final int subjectTitle = R.id.subjectTitle;
}
