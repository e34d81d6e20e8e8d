/*
 * Builds the dialog_ad binding by finding its four child views by id and its FrameLayout root
 * once, at construction. Its one input, the glide loader, is only stored. The dirty-flag cycle
 * still runs, but each bind pass just clears the flags and updates no view.
 */
package com.solvatro.bookbreaksmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvatro.bookbreaksmobile.R;
import com.solvatro.bookbreaksmobile.glide.GlideImageLoader;

public class DialogAdBindingImpl extends DialogAdBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array, using slots 1 to 4. Slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.backgroundOverlay, 1);
    sViewsWithIds.put(R.id.closeButton, 2);
    sViewsWithIds.put(R.id.adView, 3);
    sViewsWithIds.put(R.id.imageProgress, 4);
  }
  @NonNull
  private final FrameLayout mboundView0;

  public DialogAdBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots, covering indices 0 through 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DialogAdBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass takes adView, backgroundOverlay, closeButton and imageProgress in that order,
    // so slots 3, 1, 2 and 4 are passed in that sequence.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (View) bindings[1]
        , (TextView) bindings[2]
        , (ProgressBar) bindings[4]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the root's tag once it has been taken from slot 0.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the bit for everything, and 0x1 is assigned to glideLoader.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 5 is accepted. Every other id returns false, and a non-null value of the wrong type
    // fails its cast.
    if (5 == variableId) {
      setGlideLoader((GlideImageLoader) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setGlideLoader(@Nullable GlideImageLoader GlideLoader) {
    // Stores the loader only, with no dirty bit and no rebind request.
    this.mGlideLoader = GlideLoader;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Zeroing the flags is the whole pass, so hasPendingBindings returns false afterwards.
      mDirtyFlags = 0;
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): glideLoader
      flag 1 (0x2L): null
    flag mapping end*/
}
