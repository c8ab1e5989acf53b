package n4;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * TabLayoutMediator's TabConfigurationStrategy under its short name: j sets up the tab at a
 * position when the mediator attaches.
 */
public interface k_2 extends TabLayoutMediator.TabConfigurationStrategy {
    void j(TabLayout.Tab tab, int position);

    @Override
    default void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        j(tab, position);
    }
}
