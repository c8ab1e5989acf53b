/*
 * Offers one shared DialogClickListener instance, and the class declares nothing beyond it.
 */
package app.viewmodel.support;

import app.viewmodel.DialogClickListener;

public final class ViewModelInitializer implements DialogClickListener {
	public static final ViewModelInitializer instance = new ViewModelInitializer();
}
