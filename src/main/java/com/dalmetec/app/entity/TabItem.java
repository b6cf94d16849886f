package com.dalmetec.app.entity;

import android.support.v4.app.Fragment;

/**
 * A page of a tabbed screen: its title and its fragment.
 */
public class TabItem {

    private String title;
    private Fragment fragment;

    public TabItem(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
