/*
 * Click handler shared by PayslipFragment's views, with type choosing the action. Types 0 and 1
 * return to the SlidingDrawer activity, and only type 0 also finishes the current one. Type 2
 * shows or hides the list and swaps the accordion arrow. Any other type checks the storage or
 * media permission that fits the SDK level, then either requests the payslip file or asks for the
 * permission.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

/**
 Listener for handling UI click events in the payslip screen.

 <p>Handles back navigation, the accordion toggle and the permission check
 before requesting the payslip file, depending on the provided {@code type} value.
 */
public final class PaySlipClickListener implements View.OnClickListener
{

    public final PayslipFragment fragment;

    /**
     * Read on every click; all values above 2 take the permission branch.
     */
    public final int type;

    public PaySlipClickListener(PayslipFragment fragment,int type)
    {
        this.type=type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        switch (this.type){


            case 0:{
                // getActivity is null once the fragment is detached, and the click is then
                // ignored.
                if (fragment.getActivity() != null)
                {
                    Intent intent = new Intent(fragment.getActivity(), SlidingDrawer.class);
                    // The drawer activity is started first; finish then removes the payslip
                    // activity from the back stack, so Back does not return to it.
                    fragment.startActivity(intent);
                    // The custom slide animations replace the default transition for this start.
                    fragment.getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    fragment.getActivity().finish();
                }
                break;
            }

            case 1:{

                if (fragment.getActivity() != null)
                {
                    Intent intent = new Intent(fragment.getActivity(), SlidingDrawer.class);
                    fragment.startActivity(intent);
                    // Unlike type 0, the current activity stays, so Back from the drawer returns
                    // here.
                    fragment.getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }
                break;

            }

            case 2:{

                // The list's visibility alone holds the expanded state, and the header image is
                // changed on every toggle to match it.
                if (fragment.listView.getVisibility() == View.VISIBLE)
                {
                    // Collapse
                    fragment.listView.setVisibility(View.GONE);
                    fragment.headerImage.setImageDrawable(ResourcesCompat.getDrawable(fragment.getResources(), R.mipmap.accordion_down,null));
                }
                else
                {
                    // Expand
                    fragment.listView.setVisibility(View.VISIBLE);
                    fragment.headerImage.setImageDrawable(ResourcesCompat.getDrawable(fragment.getResources(), R.mipmap.accordion_up,null));
                }
                break;

            }

            default:{
                // From API 33, broad external storage access gives way to media permissions, so
                // both the check and the request switch on the SDK level.
                int i = Build.VERSION.SDK_INT;
                FragmentActivity activity = fragment.getActivity();

                boolean granted =
                        (i >= 33)
                                ? (ContextCompat.checkSelfPermission(
                                activity, Manifest.permission.READ_MEDIA_IMAGES)
                                == PackageManager.PERMISSION_GRANTED)
                                : (ContextCompat.checkSelfPermission(
                                activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                == PackageManager.PERMISSION_GRANTED);

                if (granted)
                {
                    // Already granted
                    SharedPreferences preferences = PayslipFragment.preferences;
                    // The fragment performs the request; this listener only gates it on the
                    // permission.
                    fragment.requestPayslipFile();
                }
                else
                {
                    // Not granted yet
                    SharedPreferences preferences = PayslipFragment.preferences;

                    if (i >= 33)
                    {
                        if (i >= 33)
                        {
                            // The user's answer goes to the callback the launcher was registered
                            // with; this click ends once the request is launched.
                            fragment.permissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
                        }
                        else
                        {
                            ActivityCompat.requestPermissions(fragment.getActivity(),
                                    new String[]
                                            {
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                            }, 602);
                        }
                    }
                    else
                    {
                        ArrayList<String> listPermissionsDenied = new ArrayList<>();
                        // Only permissions that are still missing are collected, so the request
                        // below is skipped when nothing is needed.
                        ArrayList<String> permissionsNeeded = new ArrayList<String>();

                        if (ContextCompat.checkSelfPermission(
                                fragment.getActivity(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED)
                        {
                            permissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            // shouldShowRequestPermissionRationale is false both before the first
                            // request and after the user asked not to be asked again; in those
                            // cases the readable name is added to listPermissionsDenied.
                            if (!fragment.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                                listPermissionsDenied.add("Write External Storage");
                        }

                        if (permissionsNeeded.size() > 0)
                        {
                            String[] permissionArray = permissionsNeeded.toArray(new String[permissionsNeeded.size()]);
                            // Fragment.requestPermissions delivers the answer to the fragment's
                            // onRequestPermissionsResult with request code 602, which the result
                            // handler must match.
                            fragment.requestPermissions(permissionArray, 602);
                        }

                    }

                }
                break;

            }




        }

    }
}
