/*
 * Binds the book details screen's inflated views to the typed fields of FragmentBookDetailsBinding
 * and keeps two included button layouts in step with it. The public constructor has mapBindings
 * walk the root and fill a 19-slot array, using sIncludes for the nested button bindings and
 * sViewsWithIds for views found by id. The private constructor then casts each slot into the
 * parent's fields. Rebinding runs through mDirtyFlags: invalidateAll marks it and schedules a
 * pass, hasPendingBindings reads it, and executeBindings clears it before running each button's
 * pending bindings. No variables or observed fields are bound here.
 */
package com.solvatro.bookbreaksmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvatro.bookbreaksmobile.R;

public class FragmentBookDetailsBindingImpl extends FragmentBookDetailsBinding {

    /**
     * Slot plan for includes: the view in slot 1 holds view_red_button in slot 2 and
     * view_white_button in slot 3. The 19 slots are 0 for the root, 1 for the inner layout, 2 and
     * 3 for the includes, and 4 to 18 for views with ids.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Each slot must match the index cast in
     * the private constructor: navBar is put at 4 and read back as bindings[4].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1,
            new String[] {"view_red_button", "view_white_button"},
            new int[] {2, 3},
            new int[] {R.layout.view_red_button, R.layout.view_white_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navBar, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.imageProgress, 6);
        sViewsWithIds.put(R.id.lockedOverlay, 7);
        sViewsWithIds.put(R.id.lockedImage, 8);
        sViewsWithIds.put(R.id.offlineImage, 9);
        sViewsWithIds.put(R.id.titleText, 10);
        sViewsWithIds.put(R.id.authorText, 11);
        sViewsWithIds.put(R.id.nextChapterDateLabel, 12);
        sViewsWithIds.put(R.id.summaryLabel, 13);
        sViewsWithIds.put(R.id.webView, 14);
        sViewsWithIds.put(R.id.similarReadsLabel, 15);
        sViewsWithIds.put(R.id.similarReadsList, 16);
        sViewsWithIds.put(R.id.ebooksLabel, 17);
        sViewsWithIds.put(R.id.ebooksList, 18);
    }
    /**
     * The root and inner LinearLayouts (slots 0 and 1) have no id, so they are kept here by slot
     * rather than exposed on the parent.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentBookDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentBookDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order. A slot
        // changed here without the same change in sIncludes or sViewsWithIds gives a field the
        // wrong view or throws ClassCastException. The 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.solvatro.bookbreaksmobile.databinding.ViewWhiteButtonBinding) bindings[3]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[7]
            , (com.solvatro.bookbreaksmobile.ui.custom_views.CustomNavBar) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (com.solvatro.bookbreaksmobile.databinding.ViewRedButtonBinding) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.webkit.WebView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already used the marker tag to place this view in its slot, so the tag
        // is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers both included bindings as children, so a rebind either one requests is routed
        // through this binding.
        setContainedBinding(this.readButton);
        setContainedBinding(this.favouriteButton);
        // Tags the root with this binding so that a later lookup on the same root returns this
        // instance instead of mapping it again.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 1 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Marks this binding dirty under the lock and invalidates both buttons before scheduling, so
     * the next pass refreshes the children too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        readButton.invalidateAll();
        favouriteButton.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or either button has work pending. The own flag is read under
     * the lock; the children are asked outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (readButton.hasPendingBindings()) {
            return true;
        }
        if (favouriteButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the owner on to both buttons so that the included layouts share the host's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        readButton.setLifecycleOwner(lifecycleOwner);
        favouriteButton.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * There are no observed fields, so every change report is refused.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    /**
     * Clears the flag first, so a change that arrives during the pass sets it again and gets its
     * own pass. Running the buttons' bindings is the only work done here.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(readButton);
        executeBindingsOn(favouriteButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
