/*
 * Forwards straight to CardListActivity with a default search sorted by edition release date, then
 * collector number, both descending, and finishes itself so that back never lands here.
 */
package fr.velnero.android;

import android.content.Intent;
import android.os.Bundle;

import base.SimpleActivity;

import core.SearchQuery;

public final class SplashScreenActivity extends SimpleActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SearchQuery defaultQuery = new SearchQuery(null, false, false, 0, 1, null, null,
                "publications.editionReleaseDate:desc,publications.collectorNumber.keyword:desc", null, 1495);
        Intent launch = new Intent(this, CardListActivity.class);
        launch.putExtra("searchQuery", defaultQuery);
        this.startActivity(launch);
        this.finish();
    }
}
