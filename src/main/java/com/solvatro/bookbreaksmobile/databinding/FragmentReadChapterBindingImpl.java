/*
 * Binds the chapter-reading layout. The static tables tell mapBindings which views to collect into
 * an eight-slot array, and the private constructor casts those slots into the parent's fields and
 * registers the included bottom bar as a child binding. One dirty flag is the only state:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it and flushes the bottom
 * bar, and hasPendingBindings checks the flag and then the child. The layout has no variables or
 * observed fields, so a rebind only forwards to the bottom bar.
 */
package com.solvatro.bookbreaksmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvatro.bookbreaksmobile.R;

public class FragmentReadChapterBindingImpl extends FragmentReadChapterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root LinearLayout, 1 is the included bottom bar, and 2 to 7 are
        // the views listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The root view in slot 0 holds one include, and its binding is stored in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"view_custom_botbar"},
            new int[] {1},
            new int[] {R.layout.view_custom_botbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navBar, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.titleLayout, 4);
        sViewsWithIds.put(R.id.titleText, 5);
        sViewsWithIds.put(R.id.authorText, 6);
        sViewsWithIds.put(R.id.webView, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentReadChapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the array before the private constructor
        // runs, so each cast there reads an already-resolved slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentReadChapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast by the index set above, e.g. navBar was put at 2, so bindings[2]
        // becomes the CustomNavBar and webView comes from slot 7; the 0 is the count of observed
        // local fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (com.solvatro.bookbreaksmobile.databinding.ViewCustomBotbarBinding) bindings[1]
            , (com.solvatro.bookbreaksmobile.ui.custom_views.CustomNavBar) bindings[2]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.webkit.WebView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        // Ties the bottom bar to this binding, so its rebind requests run through this parent.
        setContainedBinding(this.botBar);
        setRootTag(root);
        // Lowers the all-ones starting flag to 0x1 and schedules the first rebind, so a new
        // binding always reports pending work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        botBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is still pending if the bottom bar has unexecuted bindings, even when this
        // binding's own flag is zero.
        if (botBar.hasPendingBindings()) {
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
        super.setLifecycleOwner(lifecycleOwner);
        botBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (local field count 0), so every change notification returns
        // false.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the same lock that invalidateAll uses to set it, so a
            // concurrent invalidation is not lost between the two.
            mDirtyFlags = 0;
        }
        // Runs the bottom bar's bindings in the same pass, so its views update together with this
        // layout.
        executeBindingsOn(botBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
