/*
 * Shows the browser's bottom menu as a list: entries come from BottomMenuItem.getMenuItems, and
 * each row is inflated, given a tinted icon and a title, then passed to the entry's own layout
 * hook and a click listener that wraps the entry.
 */
package com.app.net.secure.browser.browser.activity

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.app.net.secure.browser.R

/**
 * Adapter which shows the bottom menu in the browser.
 */
class BottomMenuAdapter(private val browserActivity: BrowserActivity) : BaseAdapter() {

    /**
     * Built once when the adapter is created, so the set and order of entries stay fixed for the
     * adapter's life.
     */
    private val items = BottomMenuItem.getMenuItems(browserActivity)

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        val menuItem = getItem(position) as BottomMenuItem

        // convertView is never reused, so every call inflates a new row; this is why the
        // ViewHolder lint warning is suppressed.
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.item_menu_browser, parent, false)

        val iconView = view.findViewById<ImageView>(R.id.icon)
        iconView.setImageResource(menuItem.iconRes)
        // SRC_IN replaces the drawable's colors with iconColor while keeping its shape.
        iconView.setColorFilter(browserActivity.iconColor, PorterDuff.Mode.SRC_IN)

        view.findViewById<TextView>(R.id.title).text =
                browserActivity.getString(menuItem.titleRes)

        // Runs after the icon and title are set, so an entry's hook can change them on this row.
        menuItem.applyLayout(view)

        view.setOnClickListener(BottomMenuItemClickListener(menuItem))

        return view
    }
}
