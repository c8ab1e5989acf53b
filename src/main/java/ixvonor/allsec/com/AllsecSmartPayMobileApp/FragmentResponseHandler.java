/*
 * Handles the JSON object replies of the dashboard's network calls, with a mode chosen at
 * construction: 0 for the subscription status update and any other value for the module list
 * request. Both branches read authenticationResponse. When responseCode is not "200", they toast
 * responseMessage and log out through a new SlidingDrawer if redirectScreen is "Login". On success
 * the module branch rebuilds the fragment's groupModuleList from requestDetails and calls
 * renderModules to draw it. The toast and the logout are skipped when getActivity() is null.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.content.SharedPreferences;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import callbacks.JsonObjectResponseCallback;
import app.employee.ListModel;
import app.employee.ThreeFieldModel;

public final class FragmentResponseHandler implements JsonObjectResponseCallback {
    public final int mode;
    public final HomeDashboardFragment fragment;

    public FragmentResponseHandler(HomeDashboardFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onError(String error, String code) {
        // Mode 0 drops errors silently. Other modes toast the error text while the fragment is
        // attached. The code argument is not read in either case.
        switch (mode) {
            case 0:
                break;
            default:
                if (fragment.getActivity() != null) {
                    Toast.makeText(fragment.getActivity(), error, Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void onResponse(JSONObject response) throws JSONException {
        switch (mode) {
            case 0: {
                // Mode 0 has no try, so a missing key makes getJSONObject or getString throw
                // JSONException, which leaves onResponse to its caller.
                JSONObject jsonObjectarry = response.getJSONObject("authenticationResponse");

                String responseCode = jsonObjectarry.getString("responseCode");
                String responseMessage = jsonObjectarry.getString("responseMessage");
                String redirectScreen = jsonObjectarry.getString("redirectScreen");

                if (responseCode.equals("200")) {
                    JSONArray jsonArray = response.getJSONArray("requestDetails");

                    for (int i = 0; i < jsonArray.length(); i++) {
                    }
                } else {
                    if (fragment.getActivity() != null) {
                        Toast.makeText(fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                        // The logout runs only for the exact string "Login"; any other
                        // redirectScreen leaves the user on the screen after the toast.
                        if (redirectScreen.equals("Login")) {
                            SlidingDrawer slidingDrawer = new SlidingDrawer();
                            slidingDrawer.userLogout(fragment.getActivity());
                        }
                    }
                }
                break;
            }
            default: {
                SharedPreferences pref = HomeDashboardFragment.preferences;
                try {
                    // The whole parse is wrapped in a try, so a malformed reply is printed and
                    // swallowed. A missing authenticationResponse or requestDetails leaves the old
                    // module list untouched, because clear comes after both reads.
                    JSONObject jsonObject = response.getJSONObject("authenticationResponse");
                    String responseCode = jsonObject.getString("responseCode");
                    String responseMessage = jsonObject.getString("responseMessage");
                    String redirectScreen = jsonObject.getString("redirectScreen");

                    if (responseCode.equals("200")) {
                        JSONArray jsonArray = response.getJSONArray("requestDetails");
                        // Clearing before the loop makes each successful reply replace the list
                        // rather than append to it; an empty requestDetails renders no modules.
                        fragment.groupModuleList.clear();

                        // Trích xuất dữ liệu cho mọi mô dun
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each module is parsed in its own try, so one malformed module is
                            // skipped while the rest are still added. A module whose data array is
                            // broken is dropped whole, because the model is added only after all
                            // its items are read.
                            try {
                                JSONObject moduleObject = jsonArray.getJSONObject(i);
                                String s_CODE = moduleObject.getString("s_CODE");
                                String s_ENABLE = moduleObject.getString("s_ENABLE");
                                String s_TITLE = moduleObject.getString("s_TITLE");

                                ArrayList<ThreeFieldModel> list = new ArrayList<>();
                                JSONArray secondArray = moduleObject.getJSONArray("data");

                                for (int j = 0; j < secondArray.length(); j++) {
                                    // All four item keys must be present, n_SEQUENCE included; a
                                    // missing one throws and drops the whole module.
                                    JSONObject secondObject = secondArray.getJSONObject(j);
                                    String s_DISPLAY_TEXT = secondObject.getString("s_DISPLAY_TEXT").trim();
                                    String s_VALUE = secondObject.getString("s_VALUE").trim();
                                    String n_SEQUENCE = secondObject.getString("n_SEQUENCE");
                                    String s_SCREEN = secondObject.getString("s_SCREEN").trim();

                                    // The field names differ from the JSON: code holds the display
                                    // text, name holds the value and type holds the screen.
                                    // renderModules uses them as the row label, the row value and
                                    // the click target.
                                    ThreeFieldModel group = new ThreeFieldModel();
                                    group.code = s_DISPLAY_TEXT;
                                    group.name = s_VALUE;
                                    group.type = s_SCREEN;
                                    list.add(group);
                                }

                                // description carries s_ENABLE; renderModules makes the module
                                // card visible only when it equals "Y".
                                ListModel model = new ListModel();
                                model.title = s_TITLE;
                                model.code = s_CODE;
                                model.description = s_ENABLE;
                                model.items = list;
                                fragment.groupModuleList.add(model);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Rebuilds the module views from groupModuleList. renderModules may then
                        // show the notification prompt or refresh the token, depending on stored
                        // flags.
                        fragment.renderModules();
                    } else {
                        if (fragment.getActivity() != null) {
                            Toast.makeText(fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                            if (redirectScreen.equals("Login")) {
                                SlidingDrawer slidingDrawer = new SlidingDrawer();
                                slidingDrawer.userLogout(fragment.getActivity());
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            }
        }
    }
}
