/*
 * Builds the search screen's binding from an inflated fragment_search tree. The static tables give
 * mapBindings a fourteen-slot plan: the root and an inner LinearLayout, the included offline
 * banner and four time cells, and seven views found by id. The private constructor casts the slots
 * into the parent's fields and registers the five included bindings as children. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding's dirty flag
 * and then on the five children in one fixed order: banner, thirty, forty-five, sixty, infinite.
 */
package com.solvatro.bookbreaksmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvatro.bookbreaksmobile.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 is the root, 1 the offline banner, 2 the inner LinearLayout, 3 to 6
        // the time cells, and 7 to 13 the views listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The root in slot 0 includes the offline banner, which goes into slot 1.
        sIncludes.setIncludes(0,
            new String[] {"view_offline_banner"},
            new int[] {1},
            new int[] {R.layout.view_offline_banner});
        // The LinearLayout in slot 2 includes cell_grid_time four times, stored in slots 3, 4, 5
        // and 6 in layout order.
        sIncludes.setIncludes(2,
            new String[] {"cell_grid_time", "cell_grid_time", "cell_grid_time", "cell_grid_time"},
            new int[] {3, 4, 5, 6},
            new int[] {R.layout.cell_grid_time, R.layout.cell_grid_time, R.layout.cell_grid_time, R.layout.cell_grid_time});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot; the view with that id is stored there, and the constructor reads
        // it back by the same number.
        sViewsWithIds.put(R.id.searchView, 7);
        sViewsWithIds.put(R.id.chipGroup, 8);
        sViewsWithIds.put(R.id.searchMenuContainer, 9);
        sViewsWithIds.put(R.id.tableLayout, 10);
        sViewsWithIds.put(R.id.searchResultsContainer, 11);
        sViewsWithIds.put(R.id.searchResultsText, 12);
        sViewsWithIds.put(R.id.searchResultsList, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order:
        // fortyFiveMin takes slot 4, infiniteMin slot 6, sixtyMin slot 5 and thirtyMin slot 3, so
        // the first include under slot 2 is the thirty-minute cell.
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.ChipGroup) bindings[8]
            , (com.solvatro.bookbreaksmobile.databinding.CellGridTimeBinding) bindings[4]
            , (com.solvatro.bookbreaksmobile.databinding.CellGridTimeBinding) bindings[6]
            , (com.solvatro.bookbreaksmobile.databinding.ViewOfflineBannerBinding) bindings[1]
            , (android.widget.ScrollView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.SearchView) bindings[7]
            , (com.solvatro.bookbreaksmobile.databinding.CellGridTimeBinding) bindings[5]
            , (android.widget.TableLayout) bindings[10]
            , (com.solvatro.bookbreaksmobile.databinding.CellGridTimeBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to locate the two layout containers.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Each included binding is tied to this parent, so a rebind request from any cell or the
        // banner goes through this binding.
        setContainedBinding(this.offlineBanner);
        setContainedBinding(this.thirtyMin);
        setContainedBinding(this.fortyFiveMin);
        setContainedBinding(this.sixtyMin);
        setContainedBinding(this.infiniteMin);
        setRootTag(root);
        // Replaces the all-ones starting flag with 0x1 and schedules the first rebind, for this
        // binding and, through the loop in invalidateAll, for every child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        offlineBanner.invalidateAll();
        thirtyMin.invalidateAll();
        fortyFiveMin.invalidateAll();
        sixtyMin.invalidateAll();
        infiniteMin.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns as soon as any source of pending work is found: first this binding's flag,
            // then each child in turn; false only if all five children are also clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (offlineBanner.hasPendingBindings()) {
            return true;
        }
        if (thirtyMin.hasPendingBindings()) {
            return true;
        }
        if (fortyFiveMin.hasPendingBindings()) {
            return true;
        }
        if (sixtyMin.hasPendingBindings()) {
            return true;
        }
        if (infiniteMin.hasPendingBindings()) {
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
        // Gives the children the same lifecycle owner as the parent, so the included layouts
        // follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        offlineBanner.setLifecycleOwner(lifecycleOwner);
        thirtyMin.setLifecycleOwner(lifecycleOwner);
        fortyFiveMin.setLifecycleOwner(lifecycleOwner);
        sixtyMin.setLifecycleOwner(lifecycleOwner);
        infiniteMin.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so change notifications are never handled here.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the children run, so an invalidation that arrives during the child
            // pass sets the flag again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings in this pass, so the banner and the time cells update
        // together with the search layout.
        executeBindingsOn(offlineBanner);
        executeBindingsOn(thirtyMin);
        executeBindingsOn(fortyFiveMin);
        executeBindingsOn(sixtyMin);
        executeBindingsOn(infiniteMin);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
