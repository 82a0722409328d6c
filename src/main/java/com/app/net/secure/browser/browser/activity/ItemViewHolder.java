/*
 * RecyclerView holder for one item view that also keeps a reference to a separate ViewGroup, which
 * is passed in alongside the view.
 */
package com.app.net.secure.browser.browser.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    final ViewGroup container;

    ItemViewHolder(ViewGroup viewGroup, View view) {
        super(view);
        this.container = viewGroup;
    }
}
