/*
 * Data binding turns a layout resource id into a binding object here in two steps. First,
 * INTERNAL_LAYOUT_ID_LOOKUP maps the resource id to a local constant from 1 to 4. Then the root
 * view's tag must equal that layout's "layout/..._0" string before the matching binding class is
 * created. getLayoutId works the other way, from tag to resource id, and convertBrIdToString names
 * the BR ids. Layouts absent from the table give null from getDataBinder and 0 from getLayoutId.
 */
package com.quasavel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quasavel.databinding.FragmentQuasaVelBlacklistBindingImpl;
import com.quasavel.databinding.FragmentQuasaVelLogsBindingImpl;
import com.quasavel.databinding.ItemQuasaVelBlacklistBindingImpl;
import com.quasavel.databinding.ItemQuasaVelLogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids and root tags to their generated binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The constants start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats anything not above 0 as unknown.
   */
  private static final int LAYOUT_FRAGMENTCALLBLOCKERBLACKLIST = 1;

  private static final int LAYOUT_FRAGMENTCALLBLOCKERLOGS = 2;

  private static final int LAYOUT_ITEMCALLBLOCKERBLACKLIST = 3;

  private static final int LAYOUT_ITEMCALLBLOCKERLOG = 4;

  /**
   * Sized for the four layouts; it maps R.layout ids to the constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_call_blocker_blacklist, LAYOUT_FRAGMENTCALLBLOCKERBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_call_blocker_logs, LAYOUT_FRAGMENTCALLBLOCKERLOGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_call_blocker_blacklist, LAYOUT_ITEMCALLBLOCKERBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_call_blocker_log, LAYOUT_ITEMCALLBLOCKERLOG);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The androidx base-adapters mapper is the one dependency returned alongside this mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.item_call_blocker_log gives 4, and any id not put in the table gives 0,
    // which skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A root without a tag cannot be checked against its layout, so it throws instead of
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCALLBLOCKERBLACKLIST: {
          // The tag must equal this layout's string exactly; any other value throws, and the
          // message includes the received tag.
          if ("layout/fragment_call_blocker_blacklist_0".equals(tag)) {
            return new FragmentQuasaVelBlacklistBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call_blocker_blacklist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALLBLOCKERLOGS: {
          if ("layout/fragment_call_blocker_logs_0".equals(tag)) {
            return new FragmentQuasaVelLogsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call_blocker_logs is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCALLBLOCKERBLACKLIST: {
          if ("layout/item_call_blocker_blacklist_0".equals(tag)) {
            return new ItemQuasaVelBlacklistBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_call_blocker_blacklist is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCALLBLOCKERLOG: {
          if ("layout/item_call_blocker_log_0".equals(tag)) {
            return new ItemQuasaVelLogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_call_blocker_log is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_call_blocker_log_0" gives R.layout.item_call_blocker_log, and any
    // other string gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id other than 0 and 1.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This overload handles layouts bound from several root views; a null or empty array gives
    // null.
    if(views == null || views.length == 0) {
      return null;
    }
    // No multi-view binding is listed for the four layouts, so even a known layout returns null
    // after the tag check; only a missing tag throws.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * A nested class is initialised only on first access, so each table is built only when it is
   * first looked up.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewState");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/fragment_call_blocker_blacklist_0", R.layout.fragment_call_blocker_blacklist);
      sKeys.put("layout/fragment_call_blocker_logs_0", R.layout.fragment_call_blocker_logs);
      sKeys.put("layout/item_call_blocker_blacklist_0", R.layout.item_call_blocker_blacklist);
      sKeys.put("layout/item_call_blocker_log_0", R.layout.item_call_blocker_log);
    }
  }
}
