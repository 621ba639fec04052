/*
 * Contract for keeping a list of search strings that can be added, removed and read back.
 */
package it.calrafen.base.network.api;

import java.util.ArrayList;

public interface FSearchManagerI {
    void addSearch(String search);
    void removeSearch(String search);
    ArrayList<String> getSearches();
}
