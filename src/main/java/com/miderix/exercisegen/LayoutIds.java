/*
 * Short names for the exercisegen layout resources; each field holds the int of the R.layout entry
 * it is set from, so either may be passed to an inflater.
 */
package com.miderix.exercisegen;

/**
 * Layouts of the exercisegen screens.
 */
public final class LayoutIds {
    public static final int viewSubscriptionPlan = R.layout.view_subscription_plan;
    public static final int fragmentDomainList = R.layout.fragment_domain_list;
    public static final int itemSubjectCategory = R.layout.item_subject_category;
    public static final int itemSubject = R.layout.item_subject;
    /**
     * These five layouts all have input_component_ resource names; renaming one breaks its
     * reference here at compile time.
     */
    public static final int textInputComponent = R.layout.input_component_text;
    public static final int viewSpinnerInput = R.layout.input_component_spinner;
    public static final int viewGroupInputFrame = R.layout.input_component_group_frame;
    public static final int viewListInput = R.layout.input_component_list;
    public static final int viewScientificInput = R.layout.input_component_scientific;
    public static final int fragmentTutorial = R.layout.fragment_tutorial;
}
