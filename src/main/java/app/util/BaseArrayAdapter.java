/*
 * Abstract ArrayAdapter base whose constructor passes a null context and resource 0 to the parent.
 */
package app.util;

import android.widget.ArrayAdapter;

public abstract class BaseArrayAdapter extends ArrayAdapter {
    protected BaseArrayAdapter() {
        super(null, 0);
    }
}
