/*
 * Builds the settings screen's binding from an inflated fragment_settings tree. mapBindings fills
 * ten slots: the root, an inner LinearLayout that holds three view_red_button includes, and five
 * views found by id. The private constructor casts the slots into the parent's fields and
 * registers the three button bindings as children. The dirty flag and all lifecycle and rebind
 * calls are passed to the children in the order email, rate, feedback.
 */
package com.solvatro.bookbreaksmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvatro.bookbreaksmobile.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 the inner LinearLayout, 2 to 4 the included buttons, and 5
        // to 9 the views listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The LinearLayout in slot 1 includes view_red_button three times, stored in slots 2, 3
        // and 4 in layout order.
        sIncludes.setIncludes(1,
            new String[] {"view_red_button", "view_red_button", "view_red_button"},
            new int[] {2, 3, 4},
            new int[] {R.layout.view_red_button, R.layout.view_red_button, R.layout.view_red_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navBar, 5);
        sViewsWithIds.put(R.id.newChapterSwitch, 6);
        sViewsWithIds.put(R.id.featuredSwitch, 7);
        sViewsWithIds.put(R.id.contentAccessHeader, 8);
        sViewsWithIds.put(R.id.contentAccessText, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order decides the slot each field gets: emailButton is slot 2, rateButton slot
        // 3 and feedbackButton slot 4, so the buttons appear email, rate, feedback in the layout,
        // while navBar is slot 5 and the two switches are slots 6 and 7.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.solvatro.bookbreaksmobile.databinding.ViewRedButtonBinding) bindings[2]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[7]
            , (com.solvatro.bookbreaksmobile.databinding.ViewRedButtonBinding) bindings[4]
            , (com.solvatro.bookbreaksmobile.ui.custom_views.CustomNavBar) bindings[5]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[6]
            , (com.solvatro.bookbreaksmobile.databinding.ViewRedButtonBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags mapBindings used to find the root and the inner LinearLayout.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Ties each button binding to this parent, so its rebind requests run through here.
        setContainedBinding(this.emailButton);
        setContainedBinding(this.rateButton);
        setContainedBinding(this.feedbackButton);
        setRootTag(root);
        // Sets the dirty flag to 0x1, replacing the all-ones start, and schedules the first rebind
        // of this binding and the three buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        emailButton.invalidateAll();
        rateButton.invalidateAll();
        feedbackButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this flag is set or if any button, checked in order, still
            // has bindings to run; it stops at the first one found.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emailButton.hasPendingBindings()) {
            return true;
        }
        if (rateButton.hasPendingBindings()) {
            return true;
        }
        if (feedbackButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The three buttons share the parent's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        emailButton.setLifecycleOwner(lifecycleOwner);
        rateButton.setLifecycleOwner(lifecycleOwner);
        feedbackButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist here, so every notification returns false.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared first and under the lock, so an invalidation during the button pass is kept
            // for the next rebind.
            mDirtyFlags = 0;
        }
        // Flushes each button's bindings in the same pass as the parent.
        executeBindingsOn(emailButton);
        executeBindingsOn(rateButton);
        executeBindingsOn(feedbackButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
