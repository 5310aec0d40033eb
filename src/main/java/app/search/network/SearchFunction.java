/*
 * Turns a query string into one of three unexecuted API calls, chosen by index: 0 for
 * autocomplete, 1 for the rules lookup, and any other value for search. SearchClient.runQuery then
 * executes the call.
 */
package app.search.network;

import functions.Function;

public final class SearchFunction implements Function {
    public final int index;
    public final SearchClient owner;

    public SearchFunction(SearchClient searchClient, int i) {
        index = i;
        owner = searchClient;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = index;
        String str = (String) obj;
        switch (i) {
            case 0:
                // getClass() throws NullPointerException on a null query before any API method is
                // reached.
                str.getClass();
                return owner.api.autocomplete(str, "application/json");
            case 1:
                str.getClass();
                return owner.api.getMtgRules(str);
            default:
                str.getClass();
                return owner.api.search(str, "application/json");
        }
    }
}
