package tabs;

import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Sets up the tab of each page when a TabLayoutMediator links a tab layout to a pager.
 */
public interface ItemBinder extends TabLayoutMediator.TabConfigurationStrategy {
}
