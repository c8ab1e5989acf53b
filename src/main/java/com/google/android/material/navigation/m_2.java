package com.google.android.material.navigation;

import android.view.MenuItem;

import androidx.annotation.NonNull;

/**
 * NavigationView's item-selected listener under its short name: a handles the tapped menu item
 * and returns true to show it as selected.
 */
public interface m_2 extends NavigationView.OnNavigationItemSelectedListener {
    boolean a(MenuItem item);

    @Override
    default boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return a(item);
    }
}
