package com.miderix.exercisegen;

/**
 * Ids of the views that the exercisegen screens look up (each named as its resource).
 */
public final class ResourceIds {
    public static final int domainListTitle = R.id.domainListTitle;
    public static final int domainList = R.id.domainList;
    public static final int subjectCategoryTitle = R.id.subjectCategoryTitle;
    public static final int subjectTitle = R.id.subjectTitle;
    public static final int textInputLayout = R.id.textInputLayout;
    public static final int textInputEditText = R.id.textInputEditText;
    public static final int spinnerInput = R.id.spinnerInput;
    public static final int groupTitle = R.id.groupTitle;
    public static final int groupContent = R.id.groupContent;
    public static final int groupFrame = R.id.groupFrame;
    public static final int listCount = R.id.listCount;
    public static final int listItems = R.id.listItems;
    public static final int mantissaInput = R.id.mantissaInput;
    public static final int exponentInput = R.id.exponentInput;
}
