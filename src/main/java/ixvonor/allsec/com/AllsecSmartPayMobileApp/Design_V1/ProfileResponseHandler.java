/*
 * Serves as a one-argument Kotlin function for profile screen callbacks, branching on the mode it
 * was built with. Modes 0 and 1 treat the argument as JSON. Mode 0 opens the geofencing screen
 * when the reply carries a message list, and mode 1 fills the profile's options menu from the
 * secondaryLinks array and rebuilds the secondary menu. Any other mode treats the argument as a
 * streamed image: it decodes the image, shows it in the profile image view and passes it to
 * writeImagefile. Every call returns Unit.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Geofensing.GeofensingActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.profile.model.ProfileKSecondaryLinksModel;

import kotlin.jvm.internal.Intrinsics;

import java.io.InputStream;
import java.util.ArrayList;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProfileResponseHandler extends Lambda implements Function1 {
    public final ProfileK profileKSecondNew;
    public final int mode;
    public ProfileResponseHandler(ProfileK profile, int mode) {
        // The arity 1 passed to Lambda matches Function1.
        super(1);
        profileKSecondNew = profile;
        this.mode = mode;
    }

    /**
     * Mode 0 handles a location reply and every other mode handles a secondary-links reply. Any
     * exception, including the checked JSONException, leaves through sneakyThrow unchanged, not
     * wrapped.
     */
    public final void invoke(JSONObject data) {
        try {
            switch(mode) {
                default: {
                    JSONArray links = data.getJSONArray("secondaryLinks");
                    int count = links.length();

                    // Each link is appended to the profile's existing list, so handling the same
                    // reply twice adds its links twice. An empty array adds nothing, but the menu
                    // layout is still rebuilt.
                    for(int i = 0; i < count; ++i) {
                        JSONObject link = links.getJSONObject(i);
                        String linkCode = link.getString("vC_LINK_CODE");
                        String linkDescription = link.getString("vC_LINK_DESCRIPTION");
                        ArrayList<ProfileKSecondaryLinksModel> optionsMenu = profileKSecondNew.getOptionsmenual();
                        // Throws NullPointerException when the profile has no options list.
                        Intrinsics.checkNotNull(optionsMenu);
                        Intrinsics.checkNotNull(linkCode);
                        Intrinsics.checkNotNull(linkDescription);
                        ProfileKSecondaryLinksModel linkModel = new ProfileKSecondaryLinksModel();
                        linkModel.linkCode = linkCode;
                        linkModel.linkDescription = linkDescription;
                        optionsMenu.add(linkModel);
                    }

                    profileKSecondNew.create_Secondary_Menu_Layout();
                    break;
                }
                case 0: {
                    // Without a messageList key, nothing happens and no screen opens.
                    if (data.has("messageList")) {
                        JSONObject messageList = data.getJSONObject("messageList");
                        messageList.getString("locationMismatchMessage");
                        final String mockLocationMessage;
                        // A missing mockLocationMessage is sent as empty text in the intent.
                        if (messageList.has("mockLocationMessage")) {
                            mockLocationMessage = messageList.getString("mockLocationMessage");
                        } else {
                            mockLocationMessage = "";
                        }

                        FragmentActivity activity = profileKSecondNew.getActivity();
                        Intent intent = new Intent(activity, GeofensingActivity.class);
                        intent.putExtra("link_description", profileKSecondNew.getTempDescription());
                        intent.putExtra("mockLocationMessage", mockLocationMessage);
                        // The intent carries the profile's getTempDescription value, and the
                        // options bundle applies the left-slide animation used by the other
                        // screens.
                        profileKSecondNew.startActivity(intent, ActivityOptions.makeCustomAnimation(profileKSecondNew.getContext(), R.anim.left_in, R.anim.left_out).toBundle());
                    }
                    break;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Takes the response's content stream, decodes it with BitmapFactory, and gives the same
     * bitmap to the image view and to writeImagefile. A null stream or undecodable data yields a
     * null bitmap, which clears the view and is passed on as null. A missing image view throws
     * NullPointerException.
     */
    public final void invoke(com.android.volley.toolbox.StreamResponse response) {
        InputStream content = null;
        InputStream stream = response.content;
        if(stream != null) {
            content = stream;
        }
        response.getContent();
        Bitmap bitmap = BitmapFactory.decodeStream(content);
        ImageView imgProfile = profileKSecondNew.getImgProfile();
        Intrinsics.checkNotNull(imgProfile);
        imgProfile.setImageBitmap(bitmap);
        profileKSecondNew.writeImagefile(bitmap);
    }

    @Override
    public Object invoke(Object data) {
        switch(mode) {
            case 1: {
                invoke((JSONObject) data);
                break;
            }
            case 0: {
                invoke((JSONObject) data);
                break;
            }
            default: {
                com.android.volley.toolbox.StreamResponse response = (com.android.volley.toolbox.StreamResponse) data;
                invoke(response);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    // Rethrows checked JSON exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
