/*
 * Short names for the view ids that the exercisegen screens look up. Each field holds the int of
 * the R.id entry of the same name, so either form finds the same view. A resource renamed in XML
 * must be renamed here too, or this class no longer compiles.
 */
package com.miderix.exercisegen;

/**
 * Ids of the views that the exercisegen screens look up (each named as its resource).
 */
public final class ResourceIds {
    /**
     * Field names copy their resources exactly, whether in snake or camel case, so the R.id name
     * can be read straight from the field name.
     */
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
    /**
     * An id here finds a view only within a layout that declares it; in any other layout,
     * findViewById with it returns null.
     */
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
    public static final int level_picker = R.id.level_picker;
    public static final int order_text = R.id.order_text;
    public static final int content_layout = R.id.content_layout;
    public static final int result_view = R.id.result_view;
    public static final int solution_view = R.id.solution_view;
    public static final int latex_container = R.id.latex_container;
    /**
     * The back, tutorial, next, solve and solver buttons each have their own id, and the free_ and
     * premium_ variants are distinct ids, so a screen can show and hide each one separately.
     */
    public static final int back_button = R.id.back_button;
    public static final int tutorial_button = R.id.tutorial_button;
    public static final int next_button = R.id.next_button;
    public static final int free_tutorial_button = R.id.free_tutorial_button;
    public static final int free_next_button = R.id.free_next_button;
    public static final int solve_button = R.id.solve_button;
    public static final int solver_button = R.id.solver_button;
    public static final int premium_next_layout = R.id.premium_next_layout;
    public static final int premium_tutor_layout = R.id.premium_tutor_layout;
    public static final int free_layout = R.id.free_layout;
    public static final int tutorialContent = R.id.tutorialContent;
    public static final int input_container = R.id.input_container;
    /**
     * solver_solve_button is a separate R.id entry from solve_button, so a lookup by one never
     * returns the view of the other.
     */
    public static final int solver_solve_button = R.id.solver_solve_button;
}
