/*
 * Resolves layout resource ids and view tags to data binding classes for five activity layouts,
 * and maps binding property ids to their names. A static table turns each layout resource id into
 * a small internal code. getDataBinder switches on that code, checks that the root view's tag
 * names the same layout and constructs the matching binding. getLayoutId and convertBrIdToString
 * answer reverse lookups from two nested tables, and collectDependencies lists the androidx base
 * adapters mapper.
 */
package it.calrafen;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.calrafen.databinding.ActivityAddAddressBindingImpl;
import it.calrafen.databinding.ActivityAddCardBindingImpl;
import it.calrafen.databinding.ActivityEditCustomerDataBindingImpl;
import it.calrafen.databinding.ActivityEditPasswordBindingImpl;
import it.calrafen.databinding.ActivityRegistrationBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYADDADDRESS = 1;

  private static final int LAYOUT_ACTIVITYADDCARD = 2;

  private static final int LAYOUT_ACTIVITYEDITCUSTOMERDATA = 3;

  private static final int LAYOUT_ACTIVITYEDITPASSWORD = 4;

  private static final int LAYOUT_ACTIVITYREGISTRATION = 5;

  /**
   * Internal codes start at 1 because SparseIntArray.get returns 0 for an unknown key, which
   * getDataBinder reads as not one of these layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.calrafen.R.layout.activity_add_address, LAYOUT_ACTIVITYADDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.calrafen.R.layout.activity_add_card, LAYOUT_ACTIVITYADDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.calrafen.R.layout.activity_edit_customer_data, LAYOUT_ACTIVITYEDITCUSTOMERDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.calrafen.R.layout.activity_edit_password, LAYOUT_ACTIVITYEDITPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.calrafen.R.layout.activity_registration, LAYOUT_ACTIVITYREGISTRATION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // E.g. an unrelated layout id maps to 0, skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A mapped layout must have a tagged root view; an untagged one is an error, not a null
        // result.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDADDRESS: {
          // The tag must match exactly, including the _0 suffix; a view tagged for a different
          // layout throws instead of binding the wrong class.
          if ("layout/activity_add_address_0".equals(tag)) {
            return new ActivityAddAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDCARD: {
          if ("layout/activity_add_card_0".equals(tag)) {
            return new ActivityAddCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITCUSTOMERDATA: {
          if ("layout/activity_edit_customer_data_0".equals(tag)) {
            return new ActivityEditCustomerDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_customer_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPASSWORD: {
          if ("layout/activity_edit_password_0".equals(tag)) {
            return new ActivityEditPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTRATION: {
          if ("layout/activity_registration_0".equals(tag)) {
            return new ActivityRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registration is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup or tag check.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so once the first view's tag check passes, every layout falls through
      // to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags, like null ones, yield 0, the same not-found value the layout table uses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 4.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The androidx base adapters mapper is the only dependency listed.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Must stay in step with the constants in BR: each key is a BR value and each value is that
     * field's name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "address");
      sKeys.put(2, "card");
      sKeys.put(3, "type");
      sKeys.put(4, "viewmodel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Inverse of the tags checked in getDataBinder(View): each tag string maps back to its layout
     * resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_add_address_0", it.calrafen.R.layout.activity_add_address);
      sKeys.put("layout/activity_add_card_0", it.calrafen.R.layout.activity_add_card);
      sKeys.put("layout/activity_edit_customer_data_0", it.calrafen.R.layout.activity_edit_customer_data);
      sKeys.put("layout/activity_edit_password_0", it.calrafen.R.layout.activity_edit_password);
      sKeys.put("layout/activity_registration_0", it.calrafen.R.layout.activity_registration);
    }
  }
}
