/*
 * Maps layout resource ids and view tags to data-binding classes for fourteen layouts, and maps
 * binding-variable ids to their names. INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a local
 * index from 1 to 14, and that index selects a case in getDataBinder. The case checks the view's
 * tag before constructing the matching BindingImpl. getLayoutId works in the other direction, from
 * tag string to resource id through InnerLayoutIdLookup, whose keys are the same strings the cases
 * compare against, so a tag accepted by one is resolved by the other. collectDependencies adds the
 * base adapters mapper so it can be consulted alongside this one.
 */
package com.zenrovel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrovel.databinding.DefaultAppDialogBindingImpl;
import com.zenrovel.databinding.SmActivitySmsBindingImpl;
import com.zenrovel.databinding.SmCommonBarBindingImpl;
import com.zenrovel.databinding.SmDeleteDialogBindingImpl;
import com.zenrovel.databinding.SmFragmentContactsBindingImpl;
import com.zenrovel.databinding.SmFragmentDetailBindingImpl;
import com.zenrovel.databinding.SmFragmentHomeBindingImpl;
import com.zenrovel.databinding.SmFragmentMessagesBindingImpl;
import com.zenrovel.databinding.SmItemContactBindingImpl;
import com.zenrovel.databinding.SmItemConversationBindingImpl;
import com.zenrovel.databinding.SmItemDetailInboxBindingImpl;
import com.zenrovel.databinding.SmItemDetailSentBindingImpl;
import com.zenrovel.databinding.SmItemHeaderBindingImpl;
import com.zenrovel.databinding.SmItemMediaBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1. SparseIntArray.get returns 0 for an absent key, so the greater-than-zero
   * test in getDataBinder can treat 0 as an unknown layout.
   */
  private static final int LAYOUT_DEFAULTAPPDIALOG = 1;

  private static final int LAYOUT_SMACTIVITYSMS = 2;

  private static final int LAYOUT_SMCOMMONBAR = 3;

  private static final int LAYOUT_SMDELETEDIALOG = 4;

  private static final int LAYOUT_SMFRAGMENTCONTACTS = 5;

  private static final int LAYOUT_SMFRAGMENTDETAIL = 6;

  private static final int LAYOUT_SMFRAGMENTHOME = 7;

  private static final int LAYOUT_SMFRAGMENTMESSAGES = 8;

  private static final int LAYOUT_SMITEMCONTACT = 9;

  private static final int LAYOUT_SMITEMCONVERSATION = 10;

  private static final int LAYOUT_SMITEMDETAILINBOX = 11;

  private static final int LAYOUT_SMITEMDETAILSENT = 12;

  private static final int LAYOUT_SMITEMHEADER = 13;

  private static final int LAYOUT_SMITEMMEDIA = 14;

  /**
   * The initial capacity matches the fourteen entries put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.default_app_dialog, LAYOUT_DEFAULTAPPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sm_activity_sms, LAYOUT_SMACTIVITYSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sm_common_bar, LAYOUT_SMCOMMONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sm_delete_dialog, LAYOUT_SMDELETEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sm_fragment_contacts, LAYOUT_SMFRAGMENTCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sm_fragment_detail, LAYOUT_SMFRAGMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sm_fragment_home, LAYOUT_SMFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sm_fragment_messages, LAYOUT_SMFRAGMENTMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sm_item_contact, LAYOUT_SMITEMCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sm_item_conversation, LAYOUT_SMITEMCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sm_item_detail_inbox, LAYOUT_SMITEMDETAILINBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sm_item_detail_sent, LAYOUT_SMITEMDETAILSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sm_item_header, LAYOUT_SMITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sm_item_media, LAYOUT_SMITEMMEDIA);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a new list on each call, sized for its single entry.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Layout ids missing from the table read as 0 here, skip the switch and end in the null return
    // below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag throws before any case runs, for every known layout. A non-null tag that does
      // not match falls through to the IllegalArgumentException of its case instead.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: layoutId R.layout.sm_item_header maps to 13, so the LAYOUT_SMITEMHEADER case is
      // taken. The view needs the tag "layout/sm_item_header_0" to get an SmItemHeaderBindingImpl;
      // any other tag throws with that tag in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_DEFAULTAPPDIALOG: {
          // Calling equals on the literal lets a tag of any type be compared without a cast; a
          // non-String tag never matches and reaches the throw below.
          if ("layout/default_app_dialog_0".equals(tag)) {
            return new DefaultAppDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for default_app_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SMACTIVITYSMS: {
          if ("layout/sm_activity_sms_0".equals(tag)) {
            return new SmActivitySmsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sm_activity_sms is invalid. Received: " + tag);
        }
        case  LAYOUT_SMCOMMONBAR: {
          if ("layout/sm_common_bar_0".equals(tag)) {
            return new SmCommonBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sm_common_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_SMDELETEDIALOG: {
          if ("layout/sm_delete_dialog_0".equals(tag)) {
            return new SmDeleteDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sm_delete_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SMFRAGMENTCONTACTS: {
          if ("layout/sm_fragment_contacts_0".equals(tag)) {
            return new SmFragmentContactsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sm_fragment_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_SMFRAGMENTDETAIL: {
          if ("layout/sm_fragment_detail_0".equals(tag)) {
            return new SmFragmentDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sm_fragment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_SMFRAGMENTHOME: {
          if ("layout/sm_fragment_home_0".equals(tag)) {
            return new SmFragmentHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sm_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_SMFRAGMENTMESSAGES: {
          if ("layout/sm_fragment_messages_0".equals(tag)) {
            return new SmFragmentMessagesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sm_fragment_messages is invalid. Received: " + tag);
        }
        case  LAYOUT_SMITEMCONTACT: {
          if ("layout/sm_item_contact_0".equals(tag)) {
            return new SmItemContactBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sm_item_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_SMITEMCONVERSATION: {
          if ("layout/sm_item_conversation_0".equals(tag)) {
            return new SmItemConversationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sm_item_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_SMITEMDETAILINBOX: {
          if ("layout/sm_item_detail_inbox_0".equals(tag)) {
            return new SmItemDetailInboxBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sm_item_detail_inbox is invalid. Received: " + tag);
        }
        case  LAYOUT_SMITEMDETAILSENT: {
          if ("layout/sm_item_detail_sent_0".equals(tag)) {
            return new SmItemDetailSentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sm_item_detail_sent is invalid. Received: " + tag);
        }
        case  LAYOUT_SMITEMHEADER: {
          if ("layout/sm_item_header_0".equals(tag)) {
            return new SmItemHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sm_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_SMITEMMEDIA: {
          if ("layout/sm_item_media_0".equals(tag)) {
            return new SmItemMediaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sm_item_media is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not one of the fourteen mapped layouts, because every mapped
    // layout either returns a binding or throws above.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same value as a tag missing from the table, so callers get one "no
    // layout" result for both.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes only after the null check, since HashMap.get returns null for an absent key and
    // unboxing that null would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids missing from InnerBrLookup, so any id outside 0 to 7
    // gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a known layout a missing tag throws; otherwise
      // the method ends with null, since no case builds a binding from a view array.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Nested, so its table is filled only when convertBrIdToString first touches sKeys, following
   * the JVM's lazy class initialization.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 is "_all"; the other names are stored under consecutive ids 1 to 7, in alphabetical
      // order.
      sKeys.put(0, "_all");
      sKeys.put(1, "c");
      sKeys.put(2, "contact");
      sKeys.put(3, "file");
      sKeys.put(4, "msg");
      sKeys.put(5, "pos");
      sKeys.put(6, "visibility");
      sKeys.put(7, "vm");
    }
  }

  /**
   * Also loaded lazily, on the first getLayoutId call with a non-null tag; the capacity of 14
   * matches its entries.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      // Each key has the form "layout/<layout name>_0" and must stay identical to the string
      // checked in the matching getDataBinder case.
      sKeys.put("layout/default_app_dialog_0", R.layout.default_app_dialog);
      sKeys.put("layout/sm_activity_sms_0", R.layout.sm_activity_sms);
      sKeys.put("layout/sm_common_bar_0", R.layout.sm_common_bar);
      sKeys.put("layout/sm_delete_dialog_0", R.layout.sm_delete_dialog);
      sKeys.put("layout/sm_fragment_contacts_0", R.layout.sm_fragment_contacts);
      sKeys.put("layout/sm_fragment_detail_0", R.layout.sm_fragment_detail);
      sKeys.put("layout/sm_fragment_home_0", R.layout.sm_fragment_home);
      sKeys.put("layout/sm_fragment_messages_0", R.layout.sm_fragment_messages);
      sKeys.put("layout/sm_item_contact_0", R.layout.sm_item_contact);
      sKeys.put("layout/sm_item_conversation_0", R.layout.sm_item_conversation);
      sKeys.put("layout/sm_item_detail_inbox_0", R.layout.sm_item_detail_inbox);
      sKeys.put("layout/sm_item_detail_sent_0", R.layout.sm_item_detail_sent);
      sKeys.put("layout/sm_item_header_0", R.layout.sm_item_header);
      sKeys.put("layout/sm_item_media_0", R.layout.sm_item_media);
    }
  }
}
