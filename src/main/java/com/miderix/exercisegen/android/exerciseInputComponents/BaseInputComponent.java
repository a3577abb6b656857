package com.miderix.exercisegen.android.exerciseInputComponents;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.common.base.Preconditions;

import com.miderix.exercisegen.inputs.ExerciseInputElement;

/**
 * Base class for input components.
 */
public abstract class BaseInputComponent<T> extends LinearLayout implements InputComponent {

    /**
     * Constructors.
     */

    public BaseInputComponent(Context context) {
        // initView runs before subclass constructor bodies and field initializers. Implementations
        // must not read subclass fields set there, and fields they assign must not have
        // initializers.
        super(context);

        // This indirect method must be virtual.
        initView(context);
    }

    public BaseInputComponent(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // This indirect method must be virtual.
        initView(context);
    }

    /**
     * Initialize "non-final" components of this element.
     */
    protected abstract void initView(Context context);

    /**
     * Notify the listener (if registered) about a possible change in the instance data.
     */
    protected void notifyChanged() {
        // Only one listener is kept, and setting another replaces it.
        if (listener != null) {
            listener.onDataChanged();
        }
    }

    /**
     * Notify the listener (if registered) about a possible reset in the instance data.
     */
    protected void notifyReset() {
        if (listener != null) {
            listener.onReset();
        }
    }

    /**
     * Common methods.
     */

    protected abstract void setTitle(String title);

    /**
     * Returns 0 when no string resource has that name.
     */
    protected int resolveTitleId(String key) {
        return getResources().getIdentifier(key, "string", getContext().getApplicationContext().getPackageName());
    }

    /**
     * Update the view with the current state of the backing "element".
     */
    public abstract void updateView();

    /**
     * Instance data.
     */

    // Element used with this component instance.
    protected ExerciseInputElement<T> element;

    // An optional listener for notifications about changes in the value.
    private InputDataChangedListener listener;

    /**
     * InputComponent methods.
     */

    @Override
    public void setExerciseInputElement(ExerciseInputElement<?> element) {
        Preconditions.checkNotNull(element);

        // Unchecked cast.
        // This does not work with our current implementation of the elements
        // (to perform the cast at runtime, we would need to specify the generic
        // type).
        @SuppressWarnings("unchecked")
        final ExerciseInputElement<T> castElement = (ExerciseInputElement<T>)element;

        // Stored before setTitle, so setTitle overrides can already see the element.
        this.element = castElement;

        // The element key names a string resource. A key with no matching resource yields id 0,
        // and getString then throws Resources.NotFoundException.
        String titleKey = element.getKey();
        int titleId = resolveTitleId(titleKey);
        String title = getContext().getString(titleId);

        setTitle(title);
    }

    @Override
    public void setInputDataChangedListener(InputDataChangedListener listener) {
        Preconditions.checkNotNull(listener);

        this.listener = listener;
    }

}
