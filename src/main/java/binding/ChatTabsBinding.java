/*
 * Holds a ConstraintLayout root, a ViewPager2, a TabLayout and a FabBinding for the floating
 * buttons, and the constructor stores them as given. There is no inflate, bind or getRoot, so the
 * caller must find every view before constructing it.
 */
package binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class ChatTabsBinding {
    @NonNull
    public final FabBinding fabs;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TabLayout tabLayout;

    public ChatTabsBinding(@NonNull FabBinding fabs,
            @NonNull ConstraintLayout rootLayout,
            @NonNull ViewPager2 viewPager,
            @NonNull TabLayout tabLayout) {
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.fabs = fabs;
        this.viewPager = viewPager;
    }
}
