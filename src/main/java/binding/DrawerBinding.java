package binding;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The drawer wraps the main screen, and its inner views are reached through contentBinding.
 */
public final class DrawerBinding {
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final MainContentBinding contentBinding;

    public DrawerBinding(@NonNull DrawerLayout drawerLayout,
            @NonNull MainContentBinding contentBinding) {
        this.drawerLayout = drawerLayout;
        this.contentBinding = contentBinding;
    }
}
