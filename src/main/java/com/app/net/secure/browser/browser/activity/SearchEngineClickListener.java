/*
 * On click, opens in the adapter's activity the URL of the engine at the holder's adapter
 * position, which is read at click time rather than at bind time.
 */
package com.app.net.secure.browser.browser.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

final class SearchEngineClickListener implements View.OnClickListener {
    final RecyclerView.ViewHolder viewHolder;
    final MenuListAdapter adapter;

    SearchEngineClickListener(MenuListAdapter menuListAdapter, RecyclerView.ViewHolder holder) {
        this.adapter = menuListAdapter;
        this.viewHolder = holder;
    }

    @Override
    public final void onClick(View view) {
        List<SearchEngine> engines = this.adapter.getItems();
        SearchEngine engine;
        String url;
        // A null list, a null entry or a null URL each falls back to an empty string, and that
        // empty string is still passed to openUrl.
        if (engines == null || (engine = engines.get(this.viewHolder.getAdapterPosition())) == null || (url = engine.url) == null) {
            url = "";
        }
        BrowserActivity.openUrl(this.adapter.activity, url);
    }
}
