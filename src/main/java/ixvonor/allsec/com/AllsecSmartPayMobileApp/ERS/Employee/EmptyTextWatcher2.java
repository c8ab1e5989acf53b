/*
 * A TextWatcher whose three callbacks all do nothing, so registering it changes neither the text
 * nor the behaviour of other watchers.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import android.text.Editable;
import android.text.TextWatcher;

public final class EmptyTextWatcher2 implements TextWatcher {
    public EmptyTextWatcher2() {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
