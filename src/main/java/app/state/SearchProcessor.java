/*
 * Builds one-shot background searches for the card list. Each SearchTask shows progress on the
 * main thread. On a worker thread it serialises the query to request JSON and runs it through the
 * application's search client. Back on the main thread it hands the query and its timed result to
 * the activity. The query is kept in a field between the background step and the result step.
 */
package app.state;

import android.os.AsyncTask;

import app.search.network.SearchClient;
import app.search.network.SearchFunction;
import app.search.network.TimedResult;

import core.SearchQuery;

import fr.velnero.android.CardListActivity;
import fr.velnero.android.CustomApplication;
import fr.velnero.models.search.request.Request;

/**
 * Runs the card list's searches in the background through the search client and hands each
 * result to the card list on the main thread.
 */
public final class SearchProcessor {
    public final CardListActivity activity;

    public SearchProcessor(CardListActivity activity) {
        this.activity = activity;
    }

    /**
     * An AsyncTask can be executed only once, so every search needs a fresh task from here.
     */
    public SearchTask newTask() {
        return new SearchTask();
    }

    public final class SearchTask extends AsyncTask<SearchQuery, Void, TimedResult> {
        private SearchQuery request;

        @Override
        protected void onPreExecute() {
            activity.showProgress();
        }

        @Override
        protected TimedResult doInBackground(SearchQuery... requests) {
            // Only the first query passed to execute is used, so at least one must be given.
            request = requests[0];
            CustomApplication application = (CustomApplication) activity.getApplication();
            SearchClient client = application.getSearchClient();
            String body = application.toJson(Request.class, request.toRequest());
            return client.runQuery(body, new SearchFunction(client, 2));
        }

        @Override
        protected void onPostExecute(TimedResult result) {
            activity.showResult(request, result);
        }
    }
}
