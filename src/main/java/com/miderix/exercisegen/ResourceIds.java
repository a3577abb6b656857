package com.miderix.exercisegen;

/**
 * Ids of the views that the exercisegen screens look up (each named as its resource).
 */
public final class ResourceIds {
    public static final int subscription_status_text = R.id.subscription_status_text;
    public static final int cancelled_info = R.id.cancelled_info;
    public static final int expiration_date_text = R.id.expiration_date_text;
    public static final int grace_period_text = R.id.grace_period_text;
    public static final int manage_subscription_text = R.id.manage_subscription_text;
    public static final int feature_list = R.id.feature_list;
    public static final int subscription_section = R.id.subscription_section;
    public static final int plans_container = R.id.plans_container;
    public static final int plans_error = R.id.plans_error;
    public static final int planName = R.id.planName;
    public static final int planDetail = R.id.planDetail;
    public static final int planBadge = R.id.planBadge;
    public static final int planCount = R.id.planCount;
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
