/*
 * Displays the rules document, which onCreate fetches on a background thread named "rules". The
 * thread asks the application's SearchClient for the document with id RULES_ID, copies its rules
 * into rulesState.items and then always posts to the main looper, even when the result or its rule
 * list is null. RulesAdapter reads rulesState.items directly for its count and rows. Each link
 * span in a row finds its target with indexOfRule and then calls showRule, which highlights that
 * row and scrolls to it.
 */
package fr.velnero.android;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.d_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import app.data.ContextUtils;
import app.search.network.SearchClient;
import app.search.network.SearchFunction;
import app.search.network.TimedResult;
import app.ui.BaseActivity;

import fr.velnero.models.search.response.Rule;
import fr.velnero.models.search.response.RuleLink;
import fr.velnero.models.search.response.RulesResult;

import lazy.LazyValue;

import mtg.magic.search.deck.builder.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rules screen: loads the rules document from the search server in the background and lists its
 * rules, indented by level; a link in a rule's text shows the rule it names.
 */
public final class RulesActivity extends BaseActivity {
    /** Id of the rules document on the search server. */
    public static final String RULES_ID = "comprehensive";

    public final LazyValue progressBar = new LazyValue(() -> findViewById(R.id.rules_progress));
    public final LazyValue emptyView = new LazyValue(() -> findViewById(R.id.rules_empty));
    /**
     * Built before rulesState is assigned; that order works because the adapter keeps only the
     * activity and reads rulesState in its callbacks.
     */
    public final RulesAdapter adapter = new RulesAdapter(this);
    private final RulesState rulesState = new RulesState();
    private RecyclerView recyclerView;

    public RulesActivity() {
        super(R.layout.activity_rules);
    }

    /** The loaded rules. */
    public static final class RulesState {
        public final List<Rule> items = new ArrayList<>();
    }

    public RulesState rulesState() {
        return rulesState;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showToolbar();
        setTitle(R.string.rules_title);

        recyclerView = findViewById(R.id.rules_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        recyclerView.setAdapter(adapter);

        new Thread(() -> {
            SearchClient client = ContextUtils.application(this).getSearchClient();
            TimedResult result = client.runQuery(RULES_ID, new SearchFunction(client, 1));
            // A null result or a null rules list leaves items empty, so the list shows no rows.
            if (result != null) {
                List<Rule> rules = ((RulesResult) result.body).get_source().getRules();
                if (rules != null) {
                    rulesState.items.addAll(rules);
                }
            }
            // Posted once the load attempt ends, whether or not any rules were added.
            new Handler(Looper.getMainLooper()).post(new d_2(8, this));
        }, "rules").start();
    }

    /** Brings the rule at the index to the top of the list and marks it. */
    public void showRule(int index) {
        // Setting selected and then notifying the whole list rebinds every visible row, which also
        // clears the highlight from the previous selection.
        adapter.selected = index;
        adapter.notifyDataChanged();
        recyclerView.scrollToPosition(index);
    }

    /** Index of the rule with the id, or -1. */
    int indexOfRule(String id) {
        List<Rule> items = rulesState.items;
        for (int i = 0; i < items.size(); i++) {
            // equals is called on the link id, so rules whose id is null are skipped instead of
            // failing; the first match wins.
            if (id.equals(items.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    /** One text row per rule; the linked parts of the text open the rule they name. */
    public static final class RulesAdapter extends RecyclerView.Adapter {
        private final RulesActivity activity;
        public int selected = -1;

        RulesAdapter(RulesActivity activity) {
            this.activity = activity;
        }

        public void notifyDataChanged() {
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return activity.rulesState.items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = (TextView) ContextUtils.inflateInParent(parent.getContext(), R.layout.item_rule, parent);
            // Set once per created view; without a LinkMovementMethod the ClickableSpans added in
            // onBindViewHolder would not react to taps.
            view.setMovementMethod(LinkMovementMethod.getInstance());
            return new RecyclerView.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Rule rule = activity.rulesState.items.get(position);
            SpannableString text = new SpannableString(rule.getText());
            // Link offsets index into the rule text, start inclusive and end exclusive; setSpan
            // throws if they fall outside it.
            for (RuleLink link : rule.getLinks()) {
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        int index = activity.indexOfRule(link.getId());
                        if (index >= 0) {
                            activity.showRule(index);
                        }
                    }
                }, link.getStart(), link.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            TextView view = (TextView) holder.itemView;
            view.setText(text);
            float density = view.getResources().getDisplayMetrics().density;
            // The indent grows 16dp per level from a 16dp base: level 2 gives 48dp, which is 144px
            // at density 3.0. Only the left padding changes.
            view.setPadding((int) ((16 + 16 * rule.getLevel()) * density), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
            // Reset on every bind because rows are recycled; otherwise a reused view could keep
            // the gray of the selected rule.
            view.setBackgroundColor(position == selected ? Color.LTGRAY : Color.TRANSPARENT);
        }
    }
}
