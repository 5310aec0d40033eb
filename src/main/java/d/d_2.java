package d;

import core.SearchQuery;

/** The data source of the card grid: the search whose results it shows (e). */
public final class d_2 {
    public final SearchQuery e;

    public d_2(SearchQuery e) {
        this.e = e;
    }
}
