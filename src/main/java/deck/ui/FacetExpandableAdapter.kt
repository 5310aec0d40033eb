/*
 * Feeds an expandable drawer list in which each group is a search facet and each child is one
 * bucket of that facet. The constructor copies the aggregation map and keeps as groups only the
 * non-empty facets listed in FacetConstants.orderedKeys, in that order. It also records which
 * groups and buckets the current search has selected, and appends a "more" bucket to facets that
 * came back full. The view methods then read these lists by position: group headers show the
 * selected bucket keys, and child rows show each count in an active or inactive counter.
 */
package deck.ui

import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import app.data.ContextUtils
import facets.FacetConstants
import fr.velnero.android.CardListActivity
import fr.velnero.models.search.response.Aggregations
import fr.velnero.models.search.response.Bucket
import mtg.magic.search.deck.builder.R
import query.SearchOptions
import java.util.ArrayList
import java.util.LinkedHashMap

class FacetExpandableAdapter(aggregations: Map<String, Aggregations>?,
                             private val search: SearchOptions,
                             activity: CardListActivity) : BaseExpandableListAdapter() {

    /**
     * The map is copied so the removals below leave the caller's map intact. The Aggregations
     * objects and their bucket lists are shared, though, so the added "more" buckets land in them
     * too.
     */
    private val aggregations = (aggregations?.let { LinkedHashMap(it) } ?: LinkedHashMap<String, Aggregations>())
    private val groups = arrayListOf<String>()
    private val selectedGroups = arrayListOf<String>()
    private val selectedBuckets = arrayListOf<Bucket>()

    init {
        FacetConstants.orderedKeys.forEach { key ->
            val aggs = this.aggregations[key]
            // A missing or empty facet is removed from the map and never gets a group.
            if (aggs == null || aggs.buckets.isEmpty()) {
                this.aggregations.remove(key)
            } else {
                groups.add(key)
                val buckets = aggs.buckets
                if (buckets.isNotEmpty()) {
                    val selected = search.facets[key] as List<String>?
                    if (selected != null) {
                        selectedGroups.add(key)
                        // Maps each selected value to the bucket with the same key, following the
                        // selection's order; values absent from the returned buckets are skipped.
                        val inns = selected.mapNotNull { buckets.firstOrNull { st -> st.key == it } }
                        selectedBuckets += inns
                    }
                }
            }
        }

        this.aggregations.forEach { (key, value) ->
            // A facet that returned as many buckets as requested gets an extra "more" entry
            val size = search.facetSizes[key] ?: 10
            if (value.buckets.size == size) {
                val bucket = Bucket(activity.getString(R.string.facet_more), -1)
                value.buckets.add(bucket)
            }
        }
    }

    override fun getGroup(groupPosition: Int): Any {
        return groups[groupPosition]
    }

    private fun getGroupBuckets(groupPosition: Int): MutableList<Bucket> {
        // The !! holds because groups only receives keys that stayed in the map.
        return aggregations[groups[groupPosition]]!!.buckets
    }

    override fun getGroupCount(): Int {
        return groups.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int,
                              isExpanded: Boolean,
                              convertView: View?,
                              parent: ViewGroup): View {
        val view = convertView ?: ContextUtils.inflate(parent.context, R.layout.drawer_group)

        val key = groups[groupPosition]

        val textView = view.findViewById<TextView>(R.id.drawer_group_textview)
        textView.text = FacetConstants.titles[key]?.let { parent.context.getString(it) }

        val selectedTextView = view.findViewById<TextView>(R.id.drawer_group_selected_textview)
        if (selectedGroups.contains(key)) {
            // Keys are listed in bucket order, not in the order they were selected.
            val buckets = getGroupBuckets(groupPosition).filter { selectedBuckets.contains(it) }
            val buckts = ArrayList<String>(buckets.size)
            for (item in buckets)
                buckts.add(item.key)
            selectedTextView.text = buckts.joinToString()
            selectedTextView.visibility = View.VISIBLE
        } else {
            selectedTextView.visibility = View.GONE
        }

        return view
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return getGroupBuckets(groupPosition)[childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(groupPosition: Int,
                              childPosition: Int,
                              isLastChild: Boolean,
                              convertView: View?,
                              parent: ViewGroup): View {
        val view = convertView ?: ContextUtils.inflate(parent.context, R.layout.drawer_child)

        val bucket = getGroupBuckets(groupPosition)[childPosition]

        val textView = view.findViewById<TextView>(R.id.drawer_child_text)
        textView.text = bucket.key

        val inactiveTextView = view.findViewById<TextView>(R.id.drawer_child_counter_inactive)
        val activeTextView = view.findViewById<TextView>(R.id.drawer_child_counter_active)
        var visibleTextView = inactiveTextView
        var hiddenTextView = activeTextView
        // Selected buckets show their count in the active counter and hide the inactive one; all
        // other buckets do the reverse.
        if (selectedBuckets.contains(bucket)) {
            visibleTextView = activeTextView
            hiddenTextView = inactiveTextView
        }

        ContextUtils.hide(hiddenTextView)
        ContextUtils.show(visibleTextView)

        // A count of zero or less, such as the -1 of the "more" bucket, is shown as "?".
        val text = if (bucket.doc_count > 0) "" + bucket.doc_count else "?"
        visibleTextView.text = text

        return view
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return getGroupBuckets(groupPosition).size
    }

}
