package app.adapter;

/**
 * The directory screen as the listener of its employee grid (ResultAdapter.selectedDropdown); a
 * row's click reaches the screen through this type.
 */
public interface EmployeeSearchListener {
}
