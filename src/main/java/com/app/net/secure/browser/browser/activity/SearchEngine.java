/*
 * Holds a named shortcut site with its home URL and icon resource, and builds the fixed default
 * list of eight such entries.
 */
package com.app.net.secure.browser.browser.activity;

import com.app.net.secure.browser.R;

import java.util.ArrayList;
import java.util.List;

public final class SearchEngine {
    /**
     * Mipmap resource id of the icon drawn for this entry.
     */
    public int iconResId;

    public String name;

    public String url;

    /**
     * Private, so instances are created only inside getDefaultEngines.
     */
    private SearchEngine(String name, String url, int iconResId) {
        this.name = name;
        this.url = url;
        this.iconResId = iconResId;
    }

    /**
     * Builds a new mutable list on every call, in the order the entries are added, so a caller
     * that changes it does not affect later calls.
     */
    public static final List<SearchEngine> getDefaultEngines() {
        ArrayList<SearchEngine> engines = new ArrayList<>();
        engines.add(new SearchEngine("Facebook", "https://www.facebook.com", R.mipmap.ic_facebook));
        engines.add(new SearchEngine("Google", "https://www.google.com", R.mipmap.ic_google));
        engines.add(new SearchEngine("Amazon", "https://www.amazon.com", R.mipmap.ic_amazon));
        engines.add(new SearchEngine("Ebay", "https://m.ebay.com", R.mipmap.ic_ebay));
        engines.add(new SearchEngine("Twitter", "https://mobile.twitter.com", R.mipmap.ic_twitter));
        engines.add(new SearchEngine("Yahoo", "https://www.yahoo.com", R.mipmap.ic_yahoo));
        engines.add(new SearchEngine("Youtube", "https://m.youtube.com", R.mipmap.ic_youtube));
        engines.add(new SearchEngine("Booking", "https://www.booking.com", R.mipmap.ic_booking));
        return engines;
    }
}
