/*
 * Each instance adapts one pair of Complan_KV1_Fragmet fields to Android's editor-action callback.
 * All routing data is final and set in the constructor, so every action from the attached view
 * reaches the same handler with the same fields and name.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Binds one entry field, its unique-id field and a component name to a Complan_KV1_Fragmet
 * editor-action handler. Tags 0, 1 and 2 pick their handlers, and any other value uses
 * onComponentKey. A true result consumes the action.
 */
public final class ComplanEditorActionListener implements TextView.OnEditorActionListener {

    public final int id;
    public final Complan_KV1_Fragmet fragment;
    public final AppCompatEditText enteredValue;
    public final AppCompatEditText uniqueId;
    public final String componentName;


    /**
     * The last argument becomes the routing tag; the other four are stored and passed back on
     * every action.
     */
    public ComplanEditorActionListener(Complan_KV1_Fragmet complan_KV1_Fragmet, AppCompatEditText compEnteredValue, AppCompatEditText compUniqueId, String compName, int i) {
        this.id = i;
        this.fragment = complan_KV1_Fragmet;
        this.enteredValue = compEnteredValue;
        this.uniqueId = compUniqueId;
        this.componentName = compName;


    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (this.id) {
            case 0:
                return this.fragment.onAnnualValueEditorAction(this.enteredValue, this.uniqueId, this.componentName, textView, i, keyEvent);

            case 1:
                return this.fragment.onMonthlyValueEditorAction(this.enteredValue, this.uniqueId, this.componentName, textView, i, keyEvent);

            case 2:
                return this.fragment.onAnnualEditorAction(this.enteredValue, this.uniqueId, this.componentName, textView, i, keyEvent);

            default:
                // Unlike cases 0 to 2, this calls a static handler and passes the fragment as its
                // first argument.
                return Complan_KV1_Fragmet.onComponentKey(this.fragment, this.enteredValue, this.uniqueId, this.componentName, textView, i, keyEvent);

        }
    }
}
