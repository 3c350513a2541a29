/*
 * Pairs a list of fragments with a list of titles and keeps the lists passed in. Nothing checks
 * that the lists are non-null or the same size, and there are no setters.
 */
package com.quadenex.plugin.features.model;

import androidx.fragment.app.Fragment;

import java.util.List;

public class CategoryPages {
    private List<Fragment> pages;
    private List<String> titles;

    public CategoryPages(List<Fragment> pages, List<String> titles){
        this.pages = pages;
        this.titles = titles;
    }

    public List<Fragment> getPages() {
        return pages;
    }

    public List<String> getTitles() {
        return titles;
    }
}
