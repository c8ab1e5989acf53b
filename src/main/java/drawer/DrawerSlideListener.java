package drawer;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * DrawerLayout's drawer listener under its short form: the slide arrives as the offset alone, and
 * a change of the drag state needs no handling.
 */
public interface DrawerSlideListener extends DrawerLayout.DrawerListener {
    void onDrawerSlide(float slideOffset);

    @Override
    default void onDrawerSlide(View drawerView, float slideOffset) {
        onDrawerSlide(slideOffset);
    }

    @Override
    default void onDrawerStateChanged(int newState) {
    }
}
