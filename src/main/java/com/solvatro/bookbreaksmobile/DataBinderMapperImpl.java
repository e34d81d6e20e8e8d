/*
 * Maps Android layout resource ids and view tags to the binding classes of this package's
 * data-binding layouts, so the data-binding library can build the right binding object for an
 * inflated view. A static table turns each of 38 layout resource ids into a small dense code from
 * 1 to 38. getDataBinder switches on that code, checks the root view's tag against the single
 * expected string for that layout, and constructs the matching binding. getLayoutId runs the other
 * direction, from tag string to resource id, through a separate hash map, and convertBrIdToString
 * names the seven binding variable ids; collectDependencies returns the mappers of two other
 * packages.
 */
package com.solvatro.bookbreaksmobile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvatro.bookbreaksmobile.databinding.ActivityMainBindingImpl;
import com.solvatro.bookbreaksmobile.databinding.CellGridPaidBookListItemBindingImpl;
import com.solvatro.bookbreaksmobile.databinding.CellGridSmallBookListItemBindingImpl;
import com.solvatro.bookbreaksmobile.databinding.CellGridThemeBindingImpl;
import com.solvatro.bookbreaksmobile.databinding.CellGridTimeBindingImpl;
import com.solvatro.bookbreaksmobile.databinding.CellHorizontalLargeBookListItemBindingImpl;
import com.solvatro.bookbreaksmobile.databinding.CellHorizontalPaidBookListItemBindingImpl;
import com.solvatro.bookbreaksmobile.databinding.CellHorizontalSmallBookListItemBindingImpl;
import com.solvatro.bookbreaksmobile.databinding.CellHorizontalThemeBindingImpl;
import com.solvatro.bookbreaksmobile.databinding.CellNotificationBindingImpl;
import com.solvatro.bookbreaksmobile.databinding.CellSearchBindingImpl;
import com.solvatro.bookbreaksmobile.databinding.ChipSearchCategoryBindingImpl;
import com.solvatro.bookbreaksmobile.databinding.ChipSearchTimeBindingImpl;
import com.solvatro.bookbreaksmobile.databinding.DialogAdBindingImpl;
import com.solvatro.bookbreaksmobile.databinding.DialogFavouriteAddBindingImpl;
import com.solvatro.bookbreaksmobile.databinding.DialogFinishReadBindingImpl;
import com.solvatro.bookbreaksmobile.databinding.DialogNextChapterBindingImpl;
import com.solvatro.bookbreaksmobile.databinding.DialogOfflineBindingImpl;
import com.solvatro.bookbreaksmobile.databinding.DialogProgressBindingImpl;
import com.solvatro.bookbreaksmobile.databinding.DialogThanksBindingImpl;
import com.solvatro.bookbreaksmobile.databinding.DialogUnlockBindingImpl;
import com.solvatro.bookbreaksmobile.databinding.EmptyViewBindingImpl;
import com.solvatro.bookbreaksmobile.databinding.FragmentBookDetailsBindingImpl;
import com.solvatro.bookbreaksmobile.databinding.FragmentFavouritesBindingImpl;
import com.solvatro.bookbreaksmobile.databinding.FragmentHomeBindingImpl;
import com.solvatro.bookbreaksmobile.databinding.FragmentNotificationsBindingImpl;
import com.solvatro.bookbreaksmobile.databinding.FragmentPlaceholderBindingImpl;
import com.solvatro.bookbreaksmobile.databinding.FragmentReadChapterBindingImpl;
import com.solvatro.bookbreaksmobile.databinding.FragmentSearchBindingImpl;
import com.solvatro.bookbreaksmobile.databinding.FragmentSettingsBindingImpl;
import com.solvatro.bookbreaksmobile.databinding.LoadingSpinnerBindingImpl;
import com.solvatro.bookbreaksmobile.databinding.TestWebviewBindingImpl;
import com.solvatro.bookbreaksmobile.databinding.ViewCustomBotbarBindingImpl;
import com.solvatro.bookbreaksmobile.databinding.ViewCustomNavBindingImpl;
import com.solvatro.bookbreaksmobile.databinding.ViewOfflineBannerBindingImpl;
import com.solvatro.bookbreaksmobile.databinding.ViewRedButtonBindingImpl;
import com.solvatro.bookbreaksmobile.databinding.ViewRedSpinnerBindingImpl;
import com.solvatro.bookbreaksmobile.databinding.ViewWhiteButtonBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every member is either a static lookup table or an override of a DataBinderMapper lookup, and
 * instances hold no state of their own, so any number of instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes run densely from 1 to 38, one per layout. 0 is never assigned because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder treats 0 as "this layout is not registered
   * here".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_CELLGRIDPAIDBOOKLISTITEM = 2;

  private static final int LAYOUT_CELLGRIDSMALLBOOKLISTITEM = 3;

  private static final int LAYOUT_CELLGRIDTHEME = 4;

  private static final int LAYOUT_CELLGRIDTIME = 5;

  private static final int LAYOUT_CELLHORIZONTALLARGEBOOKLISTITEM = 6;

  private static final int LAYOUT_CELLHORIZONTALPAIDBOOKLISTITEM = 7;

  private static final int LAYOUT_CELLHORIZONTALSMALLBOOKLISTITEM = 8;

  private static final int LAYOUT_CELLHORIZONTALTHEME = 9;

  private static final int LAYOUT_CELLNOTIFICATION = 10;

  private static final int LAYOUT_CELLSEARCH = 11;

  private static final int LAYOUT_CHIPSEARCHCATEGORY = 12;

  private static final int LAYOUT_CHIPSEARCHTIME = 13;

  private static final int LAYOUT_DIALOGAD = 14;

  private static final int LAYOUT_DIALOGFAVOURITEADD = 15;

  private static final int LAYOUT_DIALOGFINISHREAD = 16;

  private static final int LAYOUT_DIALOGNEXTCHAPTER = 17;

  private static final int LAYOUT_DIALOGOFFLINE = 18;

  private static final int LAYOUT_DIALOGPROGRESS = 19;

  private static final int LAYOUT_DIALOGTHANKS = 20;

  private static final int LAYOUT_DIALOGUNLOCK = 21;

  private static final int LAYOUT_EMPTYVIEW = 22;

  private static final int LAYOUT_FRAGMENTBOOKDETAILS = 23;

  private static final int LAYOUT_FRAGMENTFAVOURITES = 24;

  private static final int LAYOUT_FRAGMENTHOME = 25;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 26;

  private static final int LAYOUT_FRAGMENTPLACEHOLDER = 27;

  private static final int LAYOUT_FRAGMENTREADCHAPTER = 28;

  private static final int LAYOUT_FRAGMENTSEARCH = 29;

  private static final int LAYOUT_FRAGMENTSETTINGS = 30;

  private static final int LAYOUT_LOADINGSPINNER = 31;

  private static final int LAYOUT_TESTWEBVIEW = 32;

  private static final int LAYOUT_VIEWCUSTOMBOTBAR = 33;

  private static final int LAYOUT_VIEWCUSTOMNAV = 34;

  private static final int LAYOUT_VIEWOFFLINEBANNER = 35;

  private static final int LAYOUT_VIEWREDBUTTON = 36;

  private static final int LAYOUT_VIEWREDSPINNER = 37;

  /**
   * This is the highest code, and the capacity 38 given to INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup.sKeys matches the count. Adding a layout means adding a constant, a put in
   * both tables, and a switch case in getDataBinder together.
   */
  private static final int LAYOUT_VIEWWHITEBUTTON = 38;

  /**
   * Maps R.layout resource ids, whose values are large and sparse, to the dense codes above so
   * getDataBinder can switch over small constant cases. The initial capacity of 38 holds every
   * entry.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // Each layout id is put exactly once. A layout missing from this block returns null from
    // getDataBinder even if it has a switch case. One added here without a case also ends in null,
    // because the switch has no default.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvatro.bookbreaksmobile.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvatro.bookbreaksmobile.R.layout.cell_grid_paid_book_list_item, LAYOUT_CELLGRIDPAIDBOOKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvatro.bookbreaksmobile.R.layout.cell_grid_small_book_list_item, LAYOUT_CELLGRIDSMALLBOOKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvatro.bookbreaksmobile.R.layout.cell_grid_theme, LAYOUT_CELLGRIDTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvatro.bookbreaksmobile.R.layout.cell_grid_time, LAYOUT_CELLGRIDTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvatro.bookbreaksmobile.R.layout.cell_horizontal_large_book_list_item, LAYOUT_CELLHORIZONTALLARGEBOOKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvatro.bookbreaksmobile.R.layout.cell_horizontal_paid_book_list_item, LAYOUT_CELLHORIZONTALPAIDBOOKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvatro.bookbreaksmobile.R.layout.cell_horizontal_small_book_list_item, LAYOUT_CELLHORIZONTALSMALLBOOKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvatro.bookbreaksmobile.R.layout.cell_horizontal_theme, LAYOUT_CELLHORIZONTALTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvatro.bookbreaksmobile.R.layout.cell_notification, LAYOUT_CELLNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvatro.bookbreaksmobile.R.layout.cell_search, LAYOUT_CELLSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvatro.bookbreaksmobile.R.layout.chip_search_category, LAYOUT_CHIPSEARCHCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvatro.bookbreaksmobile.R.layout.chip_search_time, LAYOUT_CHIPSEARCHTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvatro.bookbreaksmobile.R.layout.dialog_ad, LAYOUT_DIALOGAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvatro.bookbreaksmobile.R.layout.dialog_favourite_add, LAYOUT_DIALOGFAVOURITEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvatro.bookbreaksmobile.R.layout.dialog_finish_read, LAYOUT_DIALOGFINISHREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvatro.bookbreaksmobile.R.layout.dialog_next_chapter, LAYOUT_DIALOGNEXTCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvatro.bookbreaksmobile.R.layout.dialog_offline, LAYOUT_DIALOGOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvatro.bookbreaksmobile.R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvatro.bookbreaksmobile.R.layout.dialog_thanks, LAYOUT_DIALOGTHANKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvatro.bookbreaksmobile.R.layout.dialog_unlock, LAYOUT_DIALOGUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvatro.bookbreaksmobile.R.layout.empty_view, LAYOUT_EMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvatro.bookbreaksmobile.R.layout.fragment_book_details, LAYOUT_FRAGMENTBOOKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvatro.bookbreaksmobile.R.layout.fragment_favourites, LAYOUT_FRAGMENTFAVOURITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvatro.bookbreaksmobile.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvatro.bookbreaksmobile.R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvatro.bookbreaksmobile.R.layout.fragment_placeholder, LAYOUT_FRAGMENTPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvatro.bookbreaksmobile.R.layout.fragment_read_chapter, LAYOUT_FRAGMENTREADCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvatro.bookbreaksmobile.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvatro.bookbreaksmobile.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvatro.bookbreaksmobile.R.layout.loading_spinner, LAYOUT_LOADINGSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvatro.bookbreaksmobile.R.layout.test_webview, LAYOUT_TESTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvatro.bookbreaksmobile.R.layout.view_custom_botbar, LAYOUT_VIEWCUSTOMBOTBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvatro.bookbreaksmobile.R.layout.view_custom_nav, LAYOUT_VIEWCUSTOMNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvatro.bookbreaksmobile.R.layout.view_offline_banner, LAYOUT_VIEWOFFLINEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvatro.bookbreaksmobile.R.layout.view_red_button, LAYOUT_VIEWREDBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvatro.bookbreaksmobile.R.layout.view_red_spinner, LAYOUT_VIEWREDSPINNER);
    // This is the final entry. SparseIntArray keeps its keys sorted, so the order of the puts in
    // this block does not affect lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvatro.bookbreaksmobile.R.layout.view_white_button, LAYOUT_VIEWWHITEBUTTON);
  }

  /**
   * Resolves a single root view to its binding. The resource id becomes a code through
   * INTERNAL_LAYOUT_ID_LOOKUP, a null tag is rejected, and then the case for that code compares
   * the tag string and constructs the binding from the given component and view. Null comes back
   * only when the layout id is not registered here; a registered layout with a null or mismatched
   * tag throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layoutId yields 0, for example a resource id owned by another package's
    // mapper, and that skips the whole block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be registered here, so views of other
      // layouts are never required to carry one.
      final Object tag = view.getTag();
      // For a layout registered here, a missing tag is a RuntimeException rather than a null
      // result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case below follows one pattern. equals is called on the string literal, so a tag
      // that is not a String simply fails the match rather than causing a ClassCastException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // Worked case: R.layout.activity_main maps to code 1, and the view's tag must be exactly
          // layout/activity_main_0 to yield an ActivityMainBindingImpl.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // A non-null tag that differs from the expected string, such as another layout's tag, is
          // rejected, and the message carries the received tag.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLGRIDPAIDBOOKLISTITEM: {
          if ("layout/cell_grid_paid_book_list_item_0".equals(tag)) {
            return new CellGridPaidBookListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_grid_paid_book_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLGRIDSMALLBOOKLISTITEM: {
          if ("layout/cell_grid_small_book_list_item_0".equals(tag)) {
            return new CellGridSmallBookListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_grid_small_book_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLGRIDTHEME: {
          if ("layout/cell_grid_theme_0".equals(tag)) {
            return new CellGridThemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_grid_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLGRIDTIME: {
          if ("layout/cell_grid_time_0".equals(tag)) {
            return new CellGridTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_grid_time is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLHORIZONTALLARGEBOOKLISTITEM: {
          if ("layout/cell_horizontal_large_book_list_item_0".equals(tag)) {
            return new CellHorizontalLargeBookListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_horizontal_large_book_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLHORIZONTALPAIDBOOKLISTITEM: {
          if ("layout/cell_horizontal_paid_book_list_item_0".equals(tag)) {
            return new CellHorizontalPaidBookListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_horizontal_paid_book_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLHORIZONTALSMALLBOOKLISTITEM: {
          if ("layout/cell_horizontal_small_book_list_item_0".equals(tag)) {
            return new CellHorizontalSmallBookListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_horizontal_small_book_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLHORIZONTALTHEME: {
          if ("layout/cell_horizontal_theme_0".equals(tag)) {
            return new CellHorizontalThemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_horizontal_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLNOTIFICATION: {
          if ("layout/cell_notification_0".equals(tag)) {
            return new CellNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLSEARCH: {
          if ("layout/cell_search_0".equals(tag)) {
            return new CellSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_search is invalid. Received: " + tag);
        }
        case  LAYOUT_CHIPSEARCHCATEGORY: {
          if ("layout/chip_search_category_0".equals(tag)) {
            return new ChipSearchCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chip_search_category is invalid. Received: " + tag);
        }
        case  LAYOUT_CHIPSEARCHTIME: {
          if ("layout/chip_search_time_0".equals(tag)) {
            return new ChipSearchTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chip_search_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAD: {
          if ("layout/dialog_ad_0".equals(tag)) {
            return new DialogAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFAVOURITEADD: {
          if ("layout/dialog_favourite_add_0".equals(tag)) {
            return new DialogFavouriteAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_favourite_add is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFINISHREAD: {
          if ("layout/dialog_finish_read_0".equals(tag)) {
            return new DialogFinishReadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_finish_read is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEXTCHAPTER: {
          if ("layout/dialog_next_chapter_0".equals(tag)) {
            return new DialogNextChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_next_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOFFLINE: {
          if ("layout/dialog_offline_0".equals(tag)) {
            return new DialogOfflineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_offline is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROGRESS: {
          if ("layout/dialog_progress_0".equals(tag)) {
            return new DialogProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTHANKS: {
          if ("layout/dialog_thanks_0".equals(tag)) {
            return new DialogThanksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_thanks is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUNLOCK: {
          if ("layout/dialog_unlock_0".equals(tag)) {
            return new DialogUnlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unlock is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYVIEW: {
          if ("layout/empty_view_0".equals(tag)) {
            return new EmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKDETAILS: {
          if ("layout/fragment_book_details_0".equals(tag)) {
            return new FragmentBookDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_book_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVOURITES: {
          if ("layout/fragment_favourites_0".equals(tag)) {
            return new FragmentFavouritesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favourites is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONS: {
          if ("layout/fragment_notifications_0".equals(tag)) {
            return new FragmentNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLACEHOLDER: {
          if ("layout/fragment_placeholder_0".equals(tag)) {
            return new FragmentPlaceholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREADCHAPTER: {
          if ("layout/fragment_read_chapter_0".equals(tag)) {
            return new FragmentReadChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_read_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        // Small reusable layouts such as this one follow the same rule as screens and dialogs:
        // only the tag decides whether the binding is built.
        case  LAYOUT_LOADINGSPINNER: {
          if ("layout/loading_spinner_0".equals(tag)) {
            return new LoadingSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_TESTWEBVIEW: {
          if ("layout/test_webview_0".equals(tag)) {
            return new TestWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for test_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCUSTOMBOTBAR: {
          if ("layout/view_custom_botbar_0".equals(tag)) {
            return new ViewCustomBotbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_custom_botbar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCUSTOMNAV: {
          if ("layout/view_custom_nav_0".equals(tag)) {
            return new ViewCustomNavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_custom_nav is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWOFFLINEBANNER: {
          if ("layout/view_offline_banner_0".equals(tag)) {
            return new ViewOfflineBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_offline_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREDBUTTON: {
          if ("layout/view_red_button_0".equals(tag)) {
            return new ViewRedButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_red_button is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREDSPINNER: {
          if ("layout/view_red_spinner_0".equals(tag)) {
            return new ViewRedSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_red_spinner is invalid. Received: " + tag);
        }
        // This is the last case, code 38. With no default branch, a code lacking a case leaves the
        // switch and reaches the null return below.
        case  LAYOUT_VIEWWHITEBUTTON: {
          if ("layout/view_white_button_0".equals(tag)) {
            return new ViewWhiteButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_white_button is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since every present case
    // either returns or throws. The null tells the caller this mapper has no binding for the
    // layout.
    return null;
  }

  /**
   * Overload taking several root views for one layout. It returns null for a null or empty array
   * and looks up the code the same way as the single-view overload. It throws if the first view of
   * a registered layout has no tag; every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before indexing, so views[0] below cannot throw on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag to its R.layout id through InnerLayoutIdLookup; for example,
   * layout/cell_search_0 gives R.layout.cell_search. A null tag, or any tag not in the map,
   * returns 0, the same no-match value INTERNAL_LAYOUT_ID_LOOKUP yields for unknown ids.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly, without consulting the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a miss is mapped to 0 before
    // returning.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. Ids 0 to 6 are known; for
   * example, 2 gives book and 4 gives clickListener. Any other id returns null, because
   * SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of two other packages in the order they are added. A new list with
   * capacity 2 is built on every call, so callers may keep or change it without affecting later
   * calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper of the data-binding library's base adapters package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper of another package. Layout ids it owns are not in INTERNAL_LAYOUT_ID_LOOKUP, so this
    // class returns null for them.
    result.add(new ca.elvitix.reusable.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names used by convertBrIdToString. As a nested class, its table is built only when
   * that method first reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys are the consecutive ints 0 to 6, seven entries, matching the capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 maps to _all, and ids 1 to 6 follow with the variable names in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "alertShown");
      sKeys.put(2, "book");
      sKeys.put(3, "category");
      sKeys.put(4, "clickListener");
      sKeys.put(5, "glideLoader");
      // The last id is 6; any larger id passed to convertBrIdToString gets null.
      sKeys.put(6, "paidBook");
    }
  }

  /**
   * Tag-to-resource-id table for getLayoutId, holding the inverse of the tags checked in
   * getDataBinder. Like InnerBrLookup, it is built on first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the capacity 38 up to 64 buckets, whose default threshold of 48 holds all 38
     * entries without resizing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      // Each key must equal, character for character, the literal compared in the matching
      // getDataBinder case. If the two drift apart, getLayoutId and getDataBinder disagree about
      // the same view.
      sKeys.put("layout/activity_main_0", com.solvatro.bookbreaksmobile.R.layout.activity_main);
      sKeys.put("layout/cell_grid_paid_book_list_item_0", com.solvatro.bookbreaksmobile.R.layout.cell_grid_paid_book_list_item);
      sKeys.put("layout/cell_grid_small_book_list_item_0", com.solvatro.bookbreaksmobile.R.layout.cell_grid_small_book_list_item);
      sKeys.put("layout/cell_grid_theme_0", com.solvatro.bookbreaksmobile.R.layout.cell_grid_theme);
      sKeys.put("layout/cell_grid_time_0", com.solvatro.bookbreaksmobile.R.layout.cell_grid_time);
      sKeys.put("layout/cell_horizontal_large_book_list_item_0", com.solvatro.bookbreaksmobile.R.layout.cell_horizontal_large_book_list_item);
      sKeys.put("layout/cell_horizontal_paid_book_list_item_0", com.solvatro.bookbreaksmobile.R.layout.cell_horizontal_paid_book_list_item);
      sKeys.put("layout/cell_horizontal_small_book_list_item_0", com.solvatro.bookbreaksmobile.R.layout.cell_horizontal_small_book_list_item);
      sKeys.put("layout/cell_horizontal_theme_0", com.solvatro.bookbreaksmobile.R.layout.cell_horizontal_theme);
      sKeys.put("layout/cell_notification_0", com.solvatro.bookbreaksmobile.R.layout.cell_notification);
      sKeys.put("layout/cell_search_0", com.solvatro.bookbreaksmobile.R.layout.cell_search);
      sKeys.put("layout/chip_search_category_0", com.solvatro.bookbreaksmobile.R.layout.chip_search_category);
      sKeys.put("layout/chip_search_time_0", com.solvatro.bookbreaksmobile.R.layout.chip_search_time);
      sKeys.put("layout/dialog_ad_0", com.solvatro.bookbreaksmobile.R.layout.dialog_ad);
      sKeys.put("layout/dialog_favourite_add_0", com.solvatro.bookbreaksmobile.R.layout.dialog_favourite_add);
      sKeys.put("layout/dialog_finish_read_0", com.solvatro.bookbreaksmobile.R.layout.dialog_finish_read);
      sKeys.put("layout/dialog_next_chapter_0", com.solvatro.bookbreaksmobile.R.layout.dialog_next_chapter);
      sKeys.put("layout/dialog_offline_0", com.solvatro.bookbreaksmobile.R.layout.dialog_offline);
      sKeys.put("layout/dialog_progress_0", com.solvatro.bookbreaksmobile.R.layout.dialog_progress);
      sKeys.put("layout/dialog_thanks_0", com.solvatro.bookbreaksmobile.R.layout.dialog_thanks);
      sKeys.put("layout/dialog_unlock_0", com.solvatro.bookbreaksmobile.R.layout.dialog_unlock);
      sKeys.put("layout/empty_view_0", com.solvatro.bookbreaksmobile.R.layout.empty_view);
      sKeys.put("layout/fragment_book_details_0", com.solvatro.bookbreaksmobile.R.layout.fragment_book_details);
      sKeys.put("layout/fragment_favourites_0", com.solvatro.bookbreaksmobile.R.layout.fragment_favourites);
      sKeys.put("layout/fragment_home_0", com.solvatro.bookbreaksmobile.R.layout.fragment_home);
      sKeys.put("layout/fragment_notifications_0", com.solvatro.bookbreaksmobile.R.layout.fragment_notifications);
      sKeys.put("layout/fragment_placeholder_0", com.solvatro.bookbreaksmobile.R.layout.fragment_placeholder);
      sKeys.put("layout/fragment_read_chapter_0", com.solvatro.bookbreaksmobile.R.layout.fragment_read_chapter);
      sKeys.put("layout/fragment_search_0", com.solvatro.bookbreaksmobile.R.layout.fragment_search);
      sKeys.put("layout/fragment_settings_0", com.solvatro.bookbreaksmobile.R.layout.fragment_settings);
      sKeys.put("layout/loading_spinner_0", com.solvatro.bookbreaksmobile.R.layout.loading_spinner);
      sKeys.put("layout/test_webview_0", com.solvatro.bookbreaksmobile.R.layout.test_webview);
      sKeys.put("layout/view_custom_botbar_0", com.solvatro.bookbreaksmobile.R.layout.view_custom_botbar);
      sKeys.put("layout/view_custom_nav_0", com.solvatro.bookbreaksmobile.R.layout.view_custom_nav);
      sKeys.put("layout/view_offline_banner_0", com.solvatro.bookbreaksmobile.R.layout.view_offline_banner);
      sKeys.put("layout/view_red_button_0", com.solvatro.bookbreaksmobile.R.layout.view_red_button);
      sKeys.put("layout/view_red_spinner_0", com.solvatro.bookbreaksmobile.R.layout.view_red_spinner);
      // This is the last of 38 entries, one per layout registered in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/view_white_button_0", com.solvatro.bookbreaksmobile.R.layout.view_white_button);
    }
  }
}
