package com.google.android.material.textfield;

/**
 * Material's drop-down end icon delegate under its short names: u() shows or hides the drop-down;
 * dropdownPopupDirty and dropdownPopupActivatedAt (ms) record the last toggle. The library holds
 * the implementation.
 */
public abstract class h_2 {
    public boolean dropdownPopupDirty;
    public long dropdownPopupActivatedAt;

    public abstract void u();
}
