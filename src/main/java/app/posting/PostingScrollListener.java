/*
 * Loads further pages of a list as the user scrolls, for the posting screen in mode 0 and the
 * separation list in mode 1; mode 2 and other values only null-check the RecyclerView and query
 * the child count and positions. In the paging modes, reaching the end of the list raises the
 * target's page number, builds a request from its filter and session fields and posts it, with the
 * reply going to PostingResponseCallback mode 0 or GridDataResponseHandler mode 1. A flag on the
 * target blocks further requests: loading for the posting screen, hasNextPage for the separation
 * list.
 */
package app.posting;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Posting.PostingActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.GridDataResponseHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.SeparationListFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVioSubmissionActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVio_ViewEdit_Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.ScreenSteps;

import app.network2.ApiClient;

import kotlin.jvm.internal.Intrinsics;

import common.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * mode decides the type target is cast to. Mode 0 expects PostingActivity, mode 1
 * SeparationListFragment, mode 2 EvsaVioSubmissionActivity, and any other value
 * EvsaVio_ViewEdit_Activity. A mismatched pair throws ClassCastException on the first scroll.
 */
public final class PostingScrollListener extends RecyclerView.OnScrollListener {
    public final Object target;
    public final int mode;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // Scroll state changes never trigger loading; mode 2 and above only assert that the
        // RecyclerView is non-null.
        switch(this.mode) {
            case 0:
            case 1:
                return;
            case 2:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                return;
            default:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        }

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        switch(this.mode) {
            case 0: {
                PostingActivity activity = (PostingActivity) this.target;
                // Each scroll event sets activity.permissionHandler through setOnScrollListener
                // before the position check.
                activity.postingList.setOnScrollListener(activity.permissionHandler);
                int childCount = activity.postingList.getChildCount();
                // load the next page once the end of the list is reached
                if (activity.layoutManager.getItemCount() != childCount + activity.layoutManager.findFirstVisibleItemPosition() || activity.loading) {

                    return;
                }

                // The page number is raised before the body is built, so the request carries the
                // new value.
                activity.pageNo++;
                // ScreenSteps.startRefreshAndUrl gets the swipe layout and true, and returns a
                // builder to which the base URL and posting path are appended.
                String url = ScreenSteps.startRefreshAndUrl(activity.swipeRefresh, true).append(AppConstants.baseUrl).append(AppConstants.postingPath).toString();
                activity.getResources().getString(R.string.value);
                JSONObject requestBody = new JSONObject();

                try {
                    // Paging sends moduleId "3", while the bulk submit in
                    // PostingDialogClickListener sends "12" to the same path.
                    requestBody.accumulate("moduleId", "3");
                    requestBody.accumulate("employeeId", activity.employeeId);
                    requestBody.accumulate("mobileUserId", activity.mobileUserId);
                    requestBody.accumulate("role", activity.role);
                    requestBody.accumulate("sessionKey", activity.sessionKey);
                    requestBody.accumulate("companyId", activity.companyId);
                    requestBody.accumulate("postingType", activity.postingId);
                    requestBody.accumulate("status", activity.statusCode);
                    requestBody.accumulate("year", activity.year);
                    requestBody.accumulate("month", activity.month);
                    requestBody.accumulate("pageNo", activity.pageNo);
                    requestBody.accumulate("noRecords", activity.noRecords);

                } catch (JSONException e) {
                    // A JSON error is printed and the partly built body is still sent.
                    e.printStackTrace();
                }

                ApiClient apiClient = new ApiClient(activity);
                // Mode 0 of the callback appends the returned rows to postingItems.
                apiClient.postPinChange(url, requestBody, new PostingResponseCallback(activity, 0));

                break;
            }

            case 1: {

                SeparationListFragment fragment = (SeparationListFragment) this.target;
                int childCount = fragment.recyclerView.getChildCount();
                // load the next page once the end of the list is reached
                if (fragment.layoutManager.getItemCount() != childCount + fragment.layoutManager.findFirstVisibleItemPosition() || fragment.hasNextPage) {

                    // Here the early return happens while hasNextPage is true, the flag doing the
                    // job loading does for the posting screen.
                    return;
                }

                fragment.pageNo++;
                String url = AppConstants.baseUrl + AppConstants.separationPath;
                fragment.getResources().getString(R.string.value);
                JSONObject requestBody = new JSONObject();

                try {
                    requestBody.accumulate("moduleId", "8");
                    requestBody.accumulate("subModuleId", "0");
                    requestBody.accumulate("empId", fragment.employeeId);
                    // The same employee id fills both empId and exitEmpId.
                    requestBody.accumulate("exitEmpId", fragment.employeeId);
                    requestBody.accumulate("companyId", fragment.companyId);
                    requestBody.accumulate("stageID", fragment.stageFilter);
                    requestBody.accumulate("flowType", fragment.flowType);
                    // statusFilter is dereferenced for its status, so it has to be set before
                    // scrolling in this mode.
                    requestBody.accumulate("status", fragment.statusFilter.status);
                    requestBody.accumulate("pageNo", fragment.pageNo);
                    requestBody.accumulate("noOfRecords", fragment.recordsPerPage);
                    requestBody.accumulate("role", fragment.role);
                    requestBody.accumulate("SessionKey", fragment.sessionKey);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // ApiClient gets the fragment's host activity as its context, since the target
                // here is a fragment.
                ApiClient apiClient2 = new ApiClient(fragment.getActivity());
                apiClient2.postPinChange(url, requestBody, new GridDataResponseHandler(fragment, 1));

                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");

                EvsaVioSubmissionActivity tspinst = (EvsaVioSubmissionActivity) this.target;
                tspinst.getLs().getChildCount();
                tspinst.getLayoutManager().getItemCount();
                tspinst.getLayoutManager().findFirstVisibleItemPosition();
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                EvsaVio_ViewEdit_Activity viewInstance = (EvsaVio_ViewEdit_Activity) this.target;
                viewInstance.getLs().getChildCount();
                viewInstance.getLayoutManager().getItemCount();
                viewInstance.getLayoutManager().findFirstVisibleItemPosition();
                break;
            }
        }
    }

    public PostingScrollListener(int identify, Object target) {
        this.mode = identify;
        this.target = target;
    }
}
