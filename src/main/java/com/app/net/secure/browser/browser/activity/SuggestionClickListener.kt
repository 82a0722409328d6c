package com.app.net.secure.browser.browser.activity

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.TextView
import com.app.net.secure.browser.R

/**
 * Instances of this class are fired when the user clicks on an item in the suggestion list.
 */
internal class SuggestionClickListener(
        private val activity: BrowserActivity,
        private val searchView: AutoCompleteTextView) : AdapterView.OnItemClickListener {

    public override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // A row whose url text contains the suggestion marker is a search suggestion, and its
        // title is used as the query instead. If the title text is null, the url value is kept.
        var url: String? = (view.findViewById<View>(R.id.url) as TextView).text
                ?.toString()
        // if we're clicking on a search suggestion
        if (url == null || url.contains(activity.getString(R.string.suggestion))) {
            // update the url
            url = (view.findViewById<View>(R.id.title) as TextView).text?.toString() ?: url
        }

        // When both texts are null the click is ignored.
        if (url != null) {
            searchView.setText(url)
            activity.searchTheWeb(url)
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides the keyboard once the text is submitted.
            imm.hideSoftInputFromWindow(searchView.windowToken, 0)
            activity.presenter?.onAutoCompleteItemPressed()
        }
    }
}
