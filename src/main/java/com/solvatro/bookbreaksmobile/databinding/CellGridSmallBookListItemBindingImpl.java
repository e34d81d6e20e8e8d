/*
 * Binds a small book grid cell, copying the book's title and author name into two text views and
 * putting the click listener on the root layout. The constructor finds every view once and stores
 * the text views and root here. It hands the image, progress and lock views to the superclass, and
 * they are not bound in this class. Each setter records its input as a bit in mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those bits and updates only the views whose
 * inputs changed.
 */
package com.solvatro.bookbreaksmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solvatro.bookbreaksmobile.R;
import com.solvatro.bookbreaksmobile.glide.GlideImageLoader;
import com.solvatro.bookbreaksmobile.models.Book;

public class CellGridSmallBookListItemBindingImpl extends CellGridSmallBookListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array, using slots 3 to 6. Slot 0 holds the
    // root and slots 1 and 2 hold the two text views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView, 3);
    sViewsWithIds.put(R.id.imageProgress, 4);
    sViewsWithIds.put(R.id.lockedOverlay, 5);
    sViewsWithIds.put(R.id.lockedImage, 6);
  }
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;

  public CellGridSmallBookListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 7 is the slot count, covering indices 0 through 6, so it has to grow if a slot is added
    // to sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private CellGridSmallBookListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ProgressBar) bindings[4]
        , (ImageView) bindings[3]
        , (ImageView) bindings[6]
        , (ImageView) bindings[5]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Each tag is cleared once the view has been taken from its slot.
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first bind pass fills every bound view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns the flag rather than ORing it in. The 0x8 bit alone stands for everything,
        // because both masks in executeBindings include it.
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
    // Ids 4, 2 and 5 go to the setter that reports the same id. Any other id returns false. A
    // non-null value of the wrong type fails its cast with a ClassCastException.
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
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  /**
   * Only stores the loader. It sets no dirty bit and requests no rebind, and executeBindings does
   * not read it.
   */
  public void setGlideLoader(@Nullable GlideImageLoader GlideLoader) {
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
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setter that runs during the pass
      // keeps its bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String bookAuthorName = null;
    View.OnClickListener clickListener = mClickListener;
    String bookTitle = null;
    Book book = mBook;

    // Example: after setBook alone the flags are 0x2. 0x2 & 0xa is nonzero, so both texts are
    // written. 0x2 & 0x9 is zero, so the root's listener is left as it is.
    if ((dirtyFlags & 0xaL) != 0) {
        // With a null book both strings stay null, and the text views are still set with those
        // nulls.
        if (book != null) {
          bookAuthorName = book.authorName;
          bookTitle = book.title;
        }
    }
    if ((dirtyFlags & 0xaL) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, bookAuthorName);
      TextViewBindingAdapter.setText(this.mboundView1, bookTitle);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      this.mboundView0.setOnClickListener(clickListener);
    }
  }
  /**
   * invalidateAll replaces this all-ones start value with 0x8 in the constructor, before any bind
   * pass can read it.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): book
      flag 2 (0x4L): glideLoader
      flag 3 (0x8L): null
    flag mapping end*/
}
