/*
 * Serves three unrelated roles through one set of untyped slots: an error listener that logs a
 * failed token exchange, a Firebase ComponentContainer that limits lookups to declared sets, and a
 * builder for PersistedInstallationEntry. Each role casts the slots to its own types, so an
 * instance must be filled for the role it is used in; a slot filled for another role throws
 * ClassCastException when cast. In the error role, dependencies holds the progress dialog,
 * clientId, clientSecret, authCode and redirectUri hold the OAuth values, apiUrl holds the
 * endpoint that was called and apiClient holds the ApiClient.
 */
package app.network2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.NetworkHelper.NetWorkRequest;
import android.app.ProgressDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DependencyException;

import app.firebase.installations.PersistedInstallationEntry;
import com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus;
import response.ResponseHandler;
import common.AppConstants;
import com.google.firebase.events.Publisher;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import volley.DebugLog;
import app.http.ErrorListener;
import app.transport.PermissionError;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;
import com.google.firebase.components.RestrictedPublisher;

import java.io.UnsupportedEncodingException;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionComponent implements ErrorListener, ComponentContainer {
    // Shared slots: their meaning depends on which role (container, error report, entry builder) this instance plays.
    public Object dependencies;
    public Object clientId;
    public Object clientSecret;
    public Object authCode;
    public Object redirectUri;
    public Object apiUrl;
    public Object apiClient;

    @Override
    public void onError(final PermissionError error) {
        // Dismisses the dialog first, keeps the error body on the ApiClient, then posts a log
        // record of the failed call to AppConstants.baseUrl plus apiPath through
        // ApiClient.startRequest. TokenRequest passes an instance of this class as its error
        // listener.
        DebugLog.log("Post VolleyError", "Object Error: " + error.getMessage());
        ((ProgressDialog) this.dependencies).dismiss();
        try {
            // responseBody changes only when the response has a body; otherwise the ApiClient
            // keeps whatever text it already held.
            if (error.networkResponse != null && error.networkResponse.data != null) {
                ((ApiClient) this.apiClient).responseBody = new String(error.networkResponse.data, "UTF-8");
            }
        } catch (final UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        final String url = AppConstants.baseUrl + AppConstants.apiPath;
        final JSONObject requestBody = new JSONObject();
        try {
            // Rebuilds the same form fields that TokenRequest sends, including grant_type
            // authorization_code, and passes them through NetWorkRequest.requestForLog before they
            // go into jsonRequest.
            final JSONObject m1 = new JSONObject();
            m1.accumulate("client_id", (String) this.clientId);
            m1.accumulate("client_secret", (String) this.clientSecret);
            m1.accumulate("code", (String) this.authCode);
            m1.accumulate("grant_type", "authorization_code");
            m1.accumulate("redirect_uri", (String) this.redirectUri);
            requestBody.accumulate("companyId", ((ApiClient) this.apiClient).companyId);
            requestBody.accumulate("userCode", ((ApiClient) this.apiClient).mobileUserId);
            requestBody.accumulate("errMessage", ((ApiClient) this.apiClient).responseBody);
            requestBody.accumulate("apiURL", (String) this.apiUrl);
            requestBody.accumulate("jsonRequest", NetWorkRequest.requestForLog(m1));
            requestBody.accumulate("OS", "Android");
        } catch (final JSONException e2) {
            e2.printStackTrace();
        }
        // A new ApiClient from the same context rereads preferences and gets its own dialog, so
        // this log request leaves the original client's progressDialog untouched.
        ApiClient.startRequest(new ApiClient(((ApiClient) this.apiClient).context), url, requestBody, new ResponseHandler(21, this));
    }


    public SessionComponent() {
    }

    public SessionComponent(ViewGroup dependencies, View clientId, ImageView clientSecret, View authCode, View redirectUri, View apiUrl, View apiClient){
        this.dependencies = dependencies;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.authCode = authCode;
        this.redirectUri= redirectUri;
        this.apiUrl= apiUrl;
        this.apiClient= apiClient;
    }

    /**
     * In the container role, dependencies is the set of declared direct dependencies, apiUrl the set
     * of declared published events and apiClient the delegate container. A request outside the set
     * throws before the delegate is asked.
     */
    @Override
    public final Object get(final Class clazz) {
        // A lookup by class is checked in its unqualified form, so a class declared only under a
        // qualifier is refused here.
        if (!((Set) this.dependencies).contains(Qualified.unqualified(clazz))) {
            throw new DependencyException("Attempting to request an undeclared dependency " + clazz + ".", 11, 0);
        }
        final Object a = ((ComponentContainer) this.apiClient).get(clazz);
        if (!clazz.equals(Publisher.class)) {
            return a;
        }
        // The delegate's Publisher is wrapped with the apiUrl event set, so callers get a
        // publisher limited to the declared events rather than the delegate's own.
        final Publisher publisher = (Publisher) a;
        return new RestrictedPublisher((Set) this.apiUrl, publisher);
    }

    @Override
    public final Object get(final Qualified qualified) {
        // Unlike get(Class), a qualified lookup returns the delegate's object as it is, even when
        // that object is a Publisher.
        if (!((Set) this.dependencies).contains(qualified)) {
            throw new DependencyException("Attempting to request an undeclared dependency " + qualified + ".", 11, 0);
        }
        return ((ComponentContainer) this.apiClient).get(qualified);
    }

    @Override
    public final Provider getProvider(final Qualified qualified) {
        // Provider requests are checked against clientId, a set separate from the one that get
        // uses.
        if (!((Set) this.clientId).contains(qualified)) {
            throw new DependencyException("Attempting to request an undeclared dependency Provider<" + qualified + ">.", 11, 0);
        }
        return ((ComponentContainer) this.apiClient).getProvider(qualified);
    }

    @Override
    public final Provider getProvider(final Class clazz) {
        // The class is converted to its unqualified form, so the request passes only if that form
        // is in clientId.
        return this.getProvider(Qualified.unqualified(clazz));
    }

    @Override
    public final Set setOf(final Qualified qualified) {
        // Set requests are checked against authCode.
        if (!((Set) this.authCode).contains(qualified)) {
            throw new DependencyException("Attempting to request an undeclared dependency Set<" + qualified + ">.", 11, 0);
        }
        return ((ComponentContainer) this.apiClient).setOf(qualified);
    }

    @Override
    public final Deferred getDeferred(final Qualified qualified) {
        // Deferred requests are checked against clientSecret.
        if (!((Set) this.clientSecret).contains(qualified)) {
            throw new DependencyException("Attempting to request an undeclared dependency Deferred<" + qualified + ">.", 11, 0);
        }
        return ((ComponentContainer) this.apiClient).getDeferred(qualified);
    }

    @Override
    public final Provider setOfProvider(final Qualified qualified) {
        // Requests for a provider of a set are checked against redirectUri.
        if (!((Set) this.redirectUri).contains(qualified)) {
            throw new DependencyException("Attempting to request an undeclared dependency Provider<Set<" + qualified + ">>.", 11, 0);
        }
        return ((ComponentContainer) this.apiClient).setOfProvider(qualified);
    }

    /**
     * In the builder role, clientId, clientSecret, authCode and redirectUri hold strings,
     * dependencies holds the RegistrationStatus, and apiUrl and apiClient hold Long values; only
     * those three non-string slots are required. Each missing one adds its label, so with
     * dependencies and apiClient unset, the message is "Missing required properties:
     * registrationStatus tokenCreationEpochInSecs".
     */
    public final PersistedInstallationEntry buildToken() {
        String s = "";
        if (this.dependencies == null) {
            s = " registrationStatus";
        }
        if (this.apiUrl == null) {
            s = s.concat(" expiresInSecs");
        }
        if (this.apiClient == null) {
            s = s + " tokenCreationEpochInSecs";
        }
        if (s.isEmpty()) {
            return new PersistedInstallationEntry((String) this.clientId, (RegistrationStatus) this.dependencies, (String) this.clientSecret, (String) this.authCode, (Long) this.apiUrl, (Long) this.apiClient, (String) this.redirectUri);
        }
        throw new IllegalStateException("Missing required properties:".concat(s));
    }

    public final Set setOf(final Class clazz) {
        return this.setOf(Qualified.unqualified(clazz));
    }

    /**
     * Rejects null straight away with a NullPointerException, instead of leaving buildToken to
     * report the status as missing.
     */
    public final void setRegistrationStatus(final RegistrationStatus registrationStatus) {
        if (registrationStatus == null) {
            throw new NullPointerException("Null registrationStatus");
        }
        this.dependencies = registrationStatus;
    }
}
