package d2

/** The creation extras that the view model provider hands to its factory. */
typealias c_2 = androidx.lifecycle.viewmodel.CreationExtras
