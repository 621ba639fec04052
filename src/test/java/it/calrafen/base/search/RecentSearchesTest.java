/*
 * Checks that FSearchManager keeps recent searches newest first, merges entries that differ only
 * in case, and removes entries by a case-insensitive match after it has been rebuilt.
 */
package it.calrafen.base.search;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;

import it.calrafen.base.network.api.FSearchManager;

@RunWith(RobolectricTestRunner.class)
public class RecentSearchesTest {

    @Test
    public void recentSearchesAreKeptNewestFirstAcrossRestarts() throws Exception {
        FSearchManager.get().addSearch("il FARO");
        FSearchManager.get().addSearch("camogli");
        FSearchManager.get().addSearch("Il faro");

        // The app starts again: the manager reads the list back from the preferences.
        Field instance = FSearchManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // A static field is set with a null target; get() then has to build a new manager.
        instance.set(null, null);
        // Three adds give two entries: "Il faro" replaces "il FARO" and moves to the front, and
        // "camogli" comes back capitalised.
        assertEquals(Arrays.asList("Il faro", "Camogli"), FSearchManager.get().getSearches());

        FSearchManager.get().removeSearch("CAMOGLI");
        assertEquals(Arrays.asList("Il faro"), FSearchManager.get().getSearches());
    }
}
