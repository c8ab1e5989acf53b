/*
 * Shows a ForgotPasswordActivity field's hint only while the field has focus, and clears it when
 * focus leaves. hintMode picks the text: 0 gives the login id hint, 1 the security question hint,
 * and 2 or any other value the date format.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.view.View;
import android.widget.EditText;

final public class HintFocusListener implements View.OnFocusChangeListener
{
	public final ForgotPasswordActivity activity; public final int hintMode;
	public HintFocusListener(ForgotPasswordActivity a, int i) { hintMode = i; activity = a; }
	
	@Override final public void onFocusChange(View v, boolean hasFocus)
	{
		// Every case casts v to EditText, so the listener must be attached only to EditText views,
		// or a ClassCastException follows.
		switch(hintMode)
		{
		case 0: { EditText view = (EditText) v; if(hasFocus) { view.setHint(activity.getString(R.string.account_hint_login_id)); }
			else { view.setHint(""); } break; }
			
		case 1: { EditText view = (EditText) v; if(hasFocus) { view.setHint(activity.getString(R.string.question_hint_security)); }
			else { view.setHint(""); } break; }
			
		case 2: { EditText view = (EditText) v; if(hasFocus) { view.setHint("DD-MM-YYYY"); }
			else { view.setHint(""); } break; }
			
		default: { EditText view = (EditText) v; if(hasFocus) { view.setHint("DD-MM-YYYY"); }
			else { view.setHint(""); } break; }
		} 
	}
}
