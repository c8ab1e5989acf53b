package values;

import androidx.viewpager2.widget.ViewPager2;

/**
 * A page transformer of ViewPager2, under the name its implementations import.
 */
public interface ValueHolder extends ViewPager2.PageTransformer {
}
