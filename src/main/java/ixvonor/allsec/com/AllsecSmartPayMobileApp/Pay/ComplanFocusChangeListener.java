/*
 * Each instance ties one pair of Complan_KV1_Fragmet fields and a component name to the focus
 * events of the view it is set on. Every field is final, so the routing never changes after
 * construction.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Runs a Complan_KV1_Fragmet check whenever the bound field gains or loses focus, passing the
 * focus flag through. Tag 0 runs onComponentFocusChange and any other tag onMonthlyFocusChange.
 */
public final class ComplanFocusChangeListener implements View.OnFocusChangeListener  {

    public final int id;
    public final Complan_KV1_Fragmet fragment;
    public final AppCompatEditText enteredValue;
    public final AppCompatEditText uniqueId;
    public final String componentName;

    public ComplanFocusChangeListener(Complan_KV1_Fragmet complan_KV1_Fragmet, AppCompatEditText compEnteredValue, AppCompatEditText compUniqueId, String compName, int i) {
        this.id = i;
        this.fragment = complan_KV1_Fragmet;
        this.enteredValue = compEnteredValue;
        this.uniqueId = compUniqueId;
        this.componentName = compName;
    }
    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.id) {
            case 0:
                // Case 0 calls a static handler with the fragment as first argument; the default
                // calls an instance method.
                Complan_KV1_Fragmet.onComponentFocusChange(this.fragment, this.enteredValue, this.uniqueId, this.componentName, view, z);
                // This return stops fall-through; without it a tag-0 event would also run
                // onMonthlyFocusChange.
                return;
            default:
                this.fragment.onMonthlyFocusChange(this.enteredValue, this.uniqueId, this.componentName, view, z);
        }

    }

}
