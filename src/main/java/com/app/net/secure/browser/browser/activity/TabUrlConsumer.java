/*
 * Receives a URL and either switches to an open tab that already shows it or opens a new tab for
 * it. The URLs of all tabs are collected in tab-manager order, so the index of a match is the tab
 * index given to the controller's switchToTab. Only URLs that UrlUtils.isSpecialUrl accepts can
 * match; any other URL always gets a new tab.
 */
package com.app.net.secure.browser.browser.activity;

import com.app.net.secure.browser.browser.BrowserController;
import com.app.net.secure.browser.utils.UrlUtils;
import com.app.net.secure.browser.view.BrowserWebView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;

final class TabUrlConsumer implements Consumer<String> {
    final BrowserActivity activity;

    TabUrlConsumer(BrowserActivity browserActivity) {
        this.activity = browserActivity;
    }

    @Override
    public final void accept(String url) {
        Iterable<BrowserWebView> tabs = this.activity.getTabsManager().getAllTabs();
        // The list is presized to the tabs' count when it is known, and to 10 otherwise; this sets
        // only capacity, never size.
        Collection<String> urls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tabs, 10));
        for (BrowserWebView tab : tabs) {
            urls.add(tab.getUrl());
        }
        // Look for an open tab whose URL matches, so it can be reused instead of opening a new one
        Iterator<IndexedValue<String>> it = CollectionsKt.withIndex((List<String>) urls).iterator();
        IndexedValue<String> match = null;
        while (it.hasNext()) {
            IndexedValue<String> candidate = it.next();
            // Only the app's own local pages are reused, and only the one that url names.
            if (UrlUtils.isSpecialUrl(candidate.getValue()) && candidate.getValue().equals(url)) {
                match = candidate;
                break;
            }
        }
        if (match != null) {
            // If no controller is available, a match does nothing: there is no switch and no new
            // tab.
            BrowserController controller = BrowserActivity.getBrowserController(this.activity);
            if (controller != null) {
                controller.switchToTab(match.getIndex());
            }
        } else {
            // A null url that matched no tab throws here instead of reaching newTab.
            if (url == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            this.activity.newTab(url, true);
        }
    }
}
