package com.google.android.material.textfield;

/**
 * Material's drop-down end icon delegate (its parts that the app uses): toggleDropdown() shows or hides the drop-down;
 * dropdownPopupDirty and dropdownPopupActivatedAt (ms) record the last toggle. The library holds
 * the implementation.
 */
public abstract class DropdownIconDelegate {
    public boolean dropdownPopupDirty;
    public long dropdownPopupActivatedAt;

    public abstract void toggleDropdown();
}
