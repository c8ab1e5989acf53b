package binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Exposes only the content layout and the toolbar.
 */
public final class ToolbarPagerBinding {
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * tabLayout, viewPager and flag are accepted but not kept, so callers must hold their own
     * references to them.
     */
    public ToolbarPagerBinding(@NonNull ConstraintLayout contentLayout, @NonNull TabLayout tabLayout,
            @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager, int flag) {
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
    }

}
