/*
 * Backs the search box's drop-down: the box runs the filter with its text, performFiltering builds
 * rows from the activity's bookmarks, and publishResults installs them and redraws. getItem
 * returns a row's first value, the title, which for the last row is the typed text.
 */
package com.app.net.secure.browser.browser.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.app.net.secure.browser.R

/**
 * The search box's suggestions: the bookmarks whose title or URL holds the typed text, then the
 * typed text itself as a search suggestion. Each row is a title and a URL text.
 */
internal class SuggestionAdapter(private val activity: BrowserActivity) : BaseAdapter(), Filterable {

    private var rows: List<Pair<String, String>> = emptyList()

    override fun getCount(): Int = rows.size

    override fun getItem(position: Int): Any = rows[position].first

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(activity).inflate(R.layout.item_suggestion, parent, false)
        view.findViewById<TextView>(R.id.title).text = rows[position].first
        view.findViewById<TextView>(R.id.url).text = rows[position].second
        return view
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // Null becomes empty, and every string contains the empty one, so with no text all
            // bookmarks are offered.
            val text = constraint?.toString().orEmpty()
            val found = activity.getBookmarks()
                    .filter { (url, title) -> title.contains(text, true) || url.contains(text, true) }
                    .map { (url, title) -> title to url } + (text to activity.getString(R.string.suggestion))
            return FilterResults().apply {
                values = found
                count = found.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // Filtering may run on a worker thread, but results are published on the main thread,
            // so rows changes only there.
            rows = results.values as List<Pair<String, String>>
            notifyDataSetChanged()
        }
    }
}
