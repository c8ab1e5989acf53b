/*
 * Click handler that looks up the ClaimGroup at its position in the owner adapter's claimGroups
 * and acts on its component type. A NON_LTA group requests claim details with the stored ids. An
 * LTA group calls loadTravelModules when mode is 0 and loadInitialData when mode is 1. Every
 * actionType value reaches the same logic.
 */
package reimbursement;

import android.view.View;

import savedAttachmentList.ClaimGroup;

public final class ActionClickListener implements View.OnClickListener {
	public final int actionType;
	public final ExpandableClaimAdapter owner;
	public final int position;
	public final String claimId;
	public final String travelId;
	public final String componentId;
	public final String payElement;
	public final int mode;

	@Override
	public final void onClick(View view) {
		switch (actionType) {
		case 0:
			ClaimGroup group = (ClaimGroup) owner.claimGroups.get(position);
			// Types are compared after trim(), so padding is ignored. A type other than NON_LTA or
			// LTA, or an LTA group whose mode is neither 0 nor 1, makes the click do nothing.
			if (group.componentType.trim().equals("NON_LTA")) {
				ExpandableClaimAdapter.requestClaimDetails(owner, claimId, travelId, componentId, payElement);
			} else if (group.componentType.trim().equals("LTA")) {
				if (mode ==0) {
					owner.loadTravelModules();
				} else if (mode ==1) {
					owner.loadInitialData();
				}
			}
			break;

		default:
			group = (ClaimGroup) owner.claimGroups.get(position);
			if (group.componentType.trim().equals("NON_LTA")) {
				ExpandableClaimAdapter.requestClaimDetails(owner, claimId, travelId, componentId, payElement);
			} else if (group.componentType.trim().equals("LTA")) {
				if (mode ==0) {
					owner.loadTravelModules();
				} else if (mode ==1) {
					owner.loadInitialData();
				}
			}
		}
	}

	public ActionClickListener(ExpandableClaimAdapter owner, int position, String claimId, String travelId, String editable, String componentId,
							   String payElement, int mode, int actionType) {
		this.actionType = actionType;

		this.owner = owner;
		this.position = position;
		this.claimId = claimId;
		this.travelId = travelId;
		this.componentId = componentId;
		this.payElement = payElement;
		this.mode = mode;
	}
}
