/*
 * Converts among layout resource ids, root-view tags and binding objects for ten bound layouts,
 * keeping no state of its own. getDataBinder turns the id into a name through layoutName, checks
 * the root's tag against that name, then builds the matching binding class. getLayoutId runs the
 * other way: it strips the tag's prefix and suffix and matches the name to an id. The three
 * if-chains must list the same layouts with the same spellings, or a lookup in one direction will
 * disagree with the other.
 */
package androidx.databinding;

import android.view.View;

import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.R;
import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.databinding.ActivityHistoryBindingImpl;
import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.databinding.ActivityHomeBindingImpl;
import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.databinding.ActivitySaveOrResumeBindingImpl;
import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.databinding.ActivitySettingsBindingImpl;
import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.databinding.ActivitySplashBindingImpl;
import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.databinding.FragmentBottomSheetDeleteBindingImpl;
import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.databinding.FragmentBottomSheetSaveBindingImpl;
import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.databinding.FragmentCalibrateBindingImpl;
import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.databinding.FragmentRenameBindingImpl;
import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.databinding.HistoryItemViewBindingImpl;

/**
 * DataBindingUtil creates one instance of this class. It maps the app's bound layouts to their
 * binding classes. A bound layout's root view carries the tag "layout/<name>_0". If-chains are
 * used instead of a switch so the R ids need not be compile-time constants.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds a binding only for a root whose tag names the requested layout, so a mismatched tag
   * throws instead of mapping views into the wrong class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    String name = layoutName(layoutId);
    // An id outside the ten layouts returns null before the view's tag is ever read.
    if (name == null) {
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // For activity_home the tag must be exactly "layout/activity_home_0";
    // "layout/activity_home_1", another layout's tag, or a tag object that is not a String all
    // fail equals and throw here.
    if (!("layout/" + name + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.activity_history) return new ActivityHistoryBindingImpl(component, view);
    if (layoutId == R.layout.activity_home) return new ActivityHomeBindingImpl(component, view);
    if (layoutId == R.layout.activity_save_or_resume) return new ActivitySaveOrResumeBindingImpl(component, view);
    if (layoutId == R.layout.activity_settings) return new ActivitySettingsBindingImpl(component, view);
    if (layoutId == R.layout.activity_splash) return new ActivitySplashBindingImpl(component, view);
    if (layoutId == R.layout.fragment_bottom_sheet_delete) return new FragmentBottomSheetDeleteBindingImpl(component, view);
    if (layoutId == R.layout.fragment_bottom_sheet_save) return new FragmentBottomSheetSaveBindingImpl(component, view);
    if (layoutId == R.layout.fragment_calibrate) return new FragmentCalibrateBindingImpl(component, view);
    if (layoutId == R.layout.fragment_rename) return new FragmentRenameBindingImpl(component, view);
    // Only history_item_view can reach this fallback, because layoutName has already rejected
    // other ids. A layout added to layoutName without its own branch above would wrongly be built
    // as HistoryItemViewBindingImpl.
    return new HistoryItemViewBindingImpl(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No bound layout has a <merge> root, so there is never more than one root view.
    return null;
  }

  /**
   * Returns 0 for any tag it cannot map to one of the ten layouts.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    // Example: "layout/fragment_rename_0" has length 24, so substring(7, 22) yields
    // "fragment_rename". The checks above guarantee a length of at least 9, since the prefix ends
    // in '/' and the suffix starts with '_', so the end index is never below the start.
    // "layout/_0" gives an empty name, which matches nothing.
    String name = tag.substring("layout/".length(), tag.length() - 2);
    if (name.equals("activity_history")) return R.layout.activity_history;
    if (name.equals("activity_home")) return R.layout.activity_home;
    if (name.equals("activity_save_or_resume")) return R.layout.activity_save_or_resume;
    if (name.equals("activity_settings")) return R.layout.activity_settings;
    if (name.equals("activity_splash")) return R.layout.activity_splash;
    if (name.equals("fragment_bottom_sheet_delete")) return R.layout.fragment_bottom_sheet_delete;
    if (name.equals("fragment_bottom_sheet_save")) return R.layout.fragment_bottom_sheet_save;
    if (name.equals("fragment_calibrate")) return R.layout.fragment_calibrate;
    if (name.equals("fragment_rename")) return R.layout.fragment_rename;
    if (name.equals("history_item_view")) return R.layout.history_item_view;
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR variable ids are mapped, so every id yields null.
    return null;
  }

  /**
   * The layout's resource name for a bound layout id, or null for any other layout.
   */
  private static String layoutName(int layoutId) {
    // These names build the tag expected in getDataBinder and must match the strings tested in
    // getLayoutId.
    if (layoutId == R.layout.activity_history) return "activity_history";
    if (layoutId == R.layout.activity_home) return "activity_home";
    if (layoutId == R.layout.activity_save_or_resume) return "activity_save_or_resume";
    if (layoutId == R.layout.activity_settings) return "activity_settings";
    if (layoutId == R.layout.activity_splash) return "activity_splash";
    if (layoutId == R.layout.fragment_bottom_sheet_delete) return "fragment_bottom_sheet_delete";
    if (layoutId == R.layout.fragment_bottom_sheet_save) return "fragment_bottom_sheet_save";
    if (layoutId == R.layout.fragment_calibrate) return "fragment_calibrate";
    if (layoutId == R.layout.fragment_rename) return "fragment_rename";
    if (layoutId == R.layout.history_item_view) return "history_item_view";
    return null;
  }
}
