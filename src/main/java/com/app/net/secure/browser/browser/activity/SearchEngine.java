package com.app.net.secure.browser.browser.activity;

import java.util.ArrayList;
import java.util.List;

public final class SearchEngine {
    public int iconResId;

    public String name;

    public String url;

    /**
     * Private, so instances come only from getDefaultEngines; the fields stay public and mutable.
     */
    private SearchEngine(String str, String str2, int i) {
        this.name = str;
        this.url = str2;
        this.iconResId = i;
    }

    /**
     * Builds a new list on every call, so callers may change it without affecting each other.
     */
    public static final List<SearchEngine> getDefaultEngines() {
        ArrayList<SearchEngine> arrayList = new ArrayList<>();
        arrayList.add(new SearchEngine("Facebook", "https://www.facebook.com", 2130903053));
        arrayList.add(new SearchEngine("Google", "https://www.google.com", 2130903054));
        arrayList.add(new SearchEngine("Amazon", "https://www.amazon.com", 2130903050));
        arrayList.add(new SearchEngine("Ebay", "https://m.ebay.com", 2130903052));
        arrayList.add(new SearchEngine("Twitter", "https://mobile.twitter.com", 2130903062));
        arrayList.add(new SearchEngine("Yahoo", "https://www.yahoo.com", 2130903063));
        arrayList.add(new SearchEngine("Youtube", "https://m.youtube.com", 2130903064));
        arrayList.add(new SearchEngine("Booking", "https://www.booking.com", 2130903051));
        return arrayList;
    }
}
