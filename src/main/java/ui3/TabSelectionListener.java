package ui3;

import com.google.android.material.tabs.TabLayout;

/** The tab selection callbacks of Material's TabLayout, under the name the tab listeners implement. */
public interface TabSelectionListener extends TabLayout.OnTabSelectedListener {
}
