/*
 * Keeps a most-recent-first list of at most 20 search strings in shared preferences, behind one
 * lazily created instance. get() loads the list on first use; if nothing is stored, it saves an
 * empty list and reads it back. addSearch and removeSearch change the list under the instance
 * lock, and each change is saved through apply.
 */
package it.calrafen.base.network.api;

import it.calrafen.LaCalrafenApplication;
import it.calrafen.instore.common.Utils;
import it.calrafen.utils.StorageUtilsApp;

import java.util.ArrayList;

public class FSearchManager implements FSearchManagerI {

  private static FSearchManager instance;

  public static FSearchManagerI get() {
    if (instance == null) {
      instance = new FSearchManager();
      try {
        // Any exception thrown while loading or saving leaves the instance with an empty in-memory
        // list. This includes the RuntimeException that apply throws.
        instance.stack = StorageUtilsApp.getFromSharedPreferences(
            ArrayList.class, LaCalrafenApplication.Companion.getApp(), PREFS_KEY
        );
        if (instance.stack == null) {
          instance.stack = new ArrayList<>();
          instance.apply();
          instance.stack = StorageUtilsApp.getFromSharedPreferences(
              ArrayList.class, LaCalrafenApplication.Companion.getApp(), PREFS_KEY
          );
        }
      } catch (Exception e) {
        instance.stack = new ArrayList<>();
      }
    }
    return instance;
  }

  private ArrayList<String> stack;

  private static final String PREFS_KEY = "it.calrafen.lafeltrinelli.api.FSearchManager";

  private static final int MAX_SEARCH = 20;

  @Override
  public synchronized void addSearch(String string) {
    String search = Utils.getForcedCapSentence(string);
    // Removing first moves a repeated search to index 0 instead of listing it twice. For example,
    // with 20 entries, re-adding an existing one keeps 20 entries. Adding a new one makes 21, and
    // the loop drops index 20.
    removeSearch(search);
    stack.add(0, search);

    // removing last elements
    while (stack.size() > MAX_SEARCH) {
      stack.remove(MAX_SEARCH);
    }

    apply();
  }

  @Override
  public synchronized void removeSearch(String string) {
    String search = Utils.getForcedCapSentence(string);

    if (stack.contains(search)) {
      stack.remove(search);
    }

    apply();
  }

  @Override
  public synchronized ArrayList<String> getSearches() {
    // Returns the stored list itself, so edits made by a caller change the stack but are not saved
    // until the next add or remove.
    return stack;
  }

  private synchronized void apply() {
    try {
      StorageUtilsApp.saveOnSharedPreferences(
          ArrayList.class, LaCalrafenApplication.Companion.getApp(),
          stack, PREFS_KEY
      );
    } catch (Exception e) {
      throw new RuntimeException();
    }
  }

}
