/*
 * Checks that SearchViewModel takes its suggestions from the host configured in a string resource:
 * the test server also listens on that URL's port, a query is started, and the first suggestion
 * and one product suggestion are checked.
 */
package it.calrafen.base.search;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.util.ArrayList;

import it.calrafen.AppTestBase;
import it.calrafen.R;
import it.calrafen.base.model.SearchSuggestion;
import it.calrafen.ui.catalog.search.SearchViewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SearchSuggestionsTest extends AppTestBase {

    @Test
    public void suggestionsComeFromTheSearchServiceTheSettingNames() throws Exception {
        // The search service's address is the algolia_host setting; the stand-in answers there too.
        server.listenAlso(URI.create(RuntimeEnvironment.getApplication().getString(R.string.algolia_host)).getPort());
        SearchViewModel vm = new SearchViewModel();

        // Called with a query, getSuggestions starts the lookup; the no-argument overload returns
        // the LiveData that the result is set on.
        vm.getSuggestions("faro");
        waitFor(() -> vm.getSuggestions().getValue() != null);

        ArrayList<SearchSuggestion> found = vm.getSuggestions().getValue();
        assertEquals("Il faro di Camogli", found.get(0).getQuery());
        assertTrue(found.stream().anyMatch(s -> s.getProduct() != null && "9788800000017".equals(s.getProduct().getEan())));
    }
}
