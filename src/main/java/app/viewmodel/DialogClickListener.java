package app.viewmodel;

/** Marks the shared instance that stands for "no initializer" in the view model setup. */
public interface DialogClickListener {
}
