/*
 * Maps the views of the small book cell into an array and refreshes them from a bit mask of
 * pending changes. Each setter stores its value, sets its bit under the object lock and requests a
 * rebind. executeBindings later copies and clears the mask, then writes only the views whose bits
 * are set. Bit 0x1 stands for the click listener, 0x2 for the book and 0x8 for a full refresh. The
 * glide loader setter stores its value without setting a bit.
 */
package com.solvatro.bookbreaksmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solvatro.bookbreaksmobile.R;
import com.solvatro.bookbreaksmobile.glide.GlideImageLoader;
import com.solvatro.bookbreaksmobile.models.Book;

public class CellHorizontalSmallBookListItemBindingImpl extends CellHorizontalSmallBookListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views looked up by id fill slots 3 to 8. Slot 0 is the root, slot 1 the title and slot 2 the
    // author; these three are found by their tags because expressions write to them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView, 3);
    sViewsWithIds.put(R.id.imageProgress, 4);
    sViewsWithIds.put(R.id.lockedOverlay, 5);
    sViewsWithIds.put(R.id.lockedImage, 6);
    sViewsWithIds.put(R.id.offlineImage, 7);
    sViewsWithIds.put(R.id.button, 8);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public CellHorizontalSmallBookListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has 9 slots, one for each index from 0 to 8 used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private CellHorizontalSmallBookListItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[2]
        , (AppCompatButton) bindings[8]
        , (ProgressBar) bindings[4]
        , (ImageView) bindings[3]
        , (ImageView) bindings[6]
        , (ImageView) bindings[5]
        , (ImageView) bindings[7]
        , (AppCompatTextView) bindings[1]
        );
    // The tags that served only to find the bound views are cleared once the views are mapped.
    this.authorTextView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleTextView.setTag(null);
    setRootTag(root);
    // This queues the first bind so the views are filled even if no setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment is enough here because 0x8 is in both masks that executeBindings checks
        // (0xa and 0x9), so the text and the listener are both rewritten.
        mDirtyFlags = 0x8L;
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
    // Variable ids 4, 2 and 5 select the setters; any other id returns false so the caller knows
    // this layout has no such variable.
    if (4 == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else if (2 == variableId) {
      setBook((Book) variable);
    }
    else if (5 == variableId) {
      setGlideLoader((GlideImageLoader) variable);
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
  public void setBook(@Nullable Book Book) {
    this.mBook = Book;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Observers get the same id that setVariable uses for the book.
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  public void setGlideLoader(@Nullable GlideImageLoader GlideLoader) {
    this.mGlideLoader = GlideLoader;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched (the local field count is 0), so this always reports no
    // change.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The mask is copied and cleared in one locked step, so a setter that runs during the bind
    // sets a fresh bit for the next pass and its change is kept.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String bookAuthorName = null;
    View.OnClickListener clickListener = mClickListener;
    String bookTitle = null;
    Book book = mBook;

    // Example: after setBook alone the mask is 0x2. Since 0x2 & 0xa is nonzero the texts are
    // updated, and since 0x2 & 0x9 is zero the listener is left alone.
    if ((dirtyFlags & 0xaL) != 0) {
        // With a null book both strings stay null and both text views are set to null text.
        if (book != null) {
          bookAuthorName = book.authorName;
          bookTitle = book.title;
        }
    }
    if ((dirtyFlags & 0xaL) != 0) {
      TextViewBindingAdapter.setText(this.authorTextView, bookAuthorName);
      TextViewBindingAdapter.setText(this.titleTextView, bookTitle);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // The listener goes on the root layout, not on the button field.
      this.mboundView0.setOnClickListener(clickListener);
    }
  }
  /**
   * All bits start set. The constructor's invalidateAll then narrows the mask to 0x8.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): book
      flag 3 (0x8L): null
    flag mapping end*/
}
