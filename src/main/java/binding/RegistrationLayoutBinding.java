/*
 * Holds the views of the registration_layout screen as typed fields. inflate builds the tree and
 * defers to bind. bind resolves nine IDs below the LinearLayout root in array order, throws on the
 * first that is absent and casts each view to its field type.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Lib.CaptchaImageView;

import app.service.ViewFinder;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * The registration screen (layout registration_layout): the user name field, the terms and sign-up
 * links, the captcha and the submit button.
 */
public final class RegistrationLayoutBinding {
    public final LinearLayout root;
    /**
     * usernameAllsec is a TextInputLayout and editTextUsername an EditText; each is looked up by
     * its own ID.
     */
    public final TextInputLayout usernameAllsec;
    public final EditText editTextUsername;
    public final TextView termsConditions;
    public final TextView signupProcedure;
    public final LinearLayout captchall;
    /**
     * Typed as the app's CaptchaImageView, so that class must be the one in the layout for the
     * cast in bind to succeed.
     */
    public final CaptchaImageView captchaImageView;
    public final EditText captchaInput;
    public final ImageView captaRegenIv;
    public final Button buttonLogin;

    public RegistrationLayoutBinding(LinearLayout root, TextInputLayout usernameAllsec,
            EditText editTextUsername, TextView termsConditions, TextView signupProcedure,
            LinearLayout captchall, CaptchaImageView captchaImageView, EditText captchaInput,
            ImageView captaRegenIv, Button buttonLogin) {
        this.root = root;
        this.usernameAllsec = usernameAllsec;
        this.editTextUsername = editTextUsername;
        this.termsConditions = termsConditions;
        this.signupProcedure = signupProcedure;
        this.captchall = captchall;
        this.captchaImageView = captchaImageView;
        this.captchaInput = captchaInput;
        this.captaRegenIv = captaRegenIv;
        this.buttonLogin = buttonLogin;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static RegistrationLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RegistrationLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the layout root itself is returned; a non-null parent only
        // lends layout parameters, and attachToParent true requires one for addView.
        View root = inflater.inflate(R.layout.registration_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every view must be in the layout; the first missing one is named in the exception.
     */
    public static RegistrationLayoutBinding bind(View root) {
        // Index order drives the casts below: views[5] is the captcha image, views[7] the
        // regenerate icon and views[8] the submit button.
        int[] ids = {R.id.username_allsec, R.id.edit_text_username, R.id.terms_conditions,
                R.id.signup_procedure, R.id.captchall, R.id.captcha_image_view, R.id.captcha_input,
                R.id.capta_regen_iv, R.id.button_login};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], root);
            if (views[i] == null) {
                // The loop exits on the first null, so a layout missing both captcha_input and
                // button_login reports only captcha_input.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new RegistrationLayoutBinding((LinearLayout) root, (TextInputLayout) views[0],
                (EditText) views[1], (TextView) views[2], (TextView) views[3], (LinearLayout) views[4],
                (CaptchaImageView) views[5], (EditText) views[6], (ImageView) views[7], (Button) views[8]);
    }
}
