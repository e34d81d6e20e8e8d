/*
 * Maps the theme cell's views and refreshes them from a bit mask of pending changes. Each setter
 * stores its value, sets its bit under the lock and requests a rebind. executeBindings copies and
 * clears the mask and writes only the affected views. Bit 0x1 stands for the click listener, 0x2
 * for the category and 0x4 for a full refresh.
 */
package com.solvatro.bookbreaksmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solvatro.bookbreaksmobile.R;
import com.solvatro.bookbreaksmobile.models.Category;

public class CellHorizontalThemeBindingImpl extends CellHorizontalThemeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the image is found by id, at slot 3. Slots 0 to 2 (the root, an inner layout and the
    // text) are found by tag because expressions write to them.
    sViewsWithIds.put(R.id.themeImage, 3);
  }
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final ConstraintLayout mboundView1;

  public CellHorizontalThemeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has 4 slots, for indices 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CellHorizontalThemeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[3]
        , (AppCompatTextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.themeText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is in both masks that executeBindings checks (0x6 and 0x5), so a full refresh
        // rewrites the name and the listener.
        mDirtyFlags = 0x4L;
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
    // Id 4 sets the click listener and id 3 the category; any other id returns false.
    if (4 == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else if (3 == variableId) {
      setCategory((Category) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  public void setCategory(@Nullable Category Category) {
    this.mCategory = Category;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, so this always returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the mask under the lock keeps a change made during the bind for the
    // next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Category category = mCategory;
    View.OnClickListener clickListener = mClickListener;
    String categoryName = null;

    // Example: setCategory alone leaves 0x2. 0x2 & 0x6 is nonzero, so the text updates; 0x2 & 0x5
    // is zero, so the listener is skipped.
    if ((dirtyFlags & 0x6L) != 0) {
        if (category != null) {
          // A null category leaves the name null, and the text view is set to null text.
          categoryName = category.name;
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // The listener goes on the inner layout in slot 1, not on the root.
      this.mboundView1.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.themeText, categoryName);
    }
  }
  /**
   * All bits start set until the constructor's invalidateAll narrows the mask to 0x4.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): category
      flag 2 (0x4L): null
    flag mapping end*/
}
