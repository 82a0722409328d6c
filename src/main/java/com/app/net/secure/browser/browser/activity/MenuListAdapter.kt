/*
 * Lists the default search engines in a RecyclerView. Each bound row gets the engine's icon and
 * name and a SearchEngineClickListener that receives this adapter and the row's holder.
 */
package com.app.net.secure.browser.browser.activity

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.app.net.secure.browser.R

/**
 * Provide the RecyclerView.Adapter that lists the [SearchEngine] items with their icon and name.
 */
internal class MenuListAdapter(@JvmField val activity: BrowserActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Fetched once when the adapter is created; a null result gives an empty list through
     * getItemCount.
     */
    val items: List<SearchEngine>? = SearchEngine.getDefaultEngines()

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val icon = holder.itemView.findViewById<ImageView>(R.id.settings_item_icon)
        val engine = items?.get(position)

        // Uses the launcher icon when no engine is found at this position.
        icon.setImageResource(engine?.iconResId ?: R.mipmap.ic_launcher)

        (holder.itemView.findViewById<View>(R.id.settings_item_title) as TextView).setText(engine?.name)

        holder.itemView.setOnClickListener(SearchEngineClickListener(this, holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder =
            ItemViewHolder(parent, LayoutInflater.from(parent?.context).inflate(R.layout.item_setting_list, parent, false))
}
