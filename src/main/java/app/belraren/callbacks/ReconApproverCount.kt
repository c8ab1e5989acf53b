package app.belraren.callbacks

/**
 * The two tab counts of the approver recon dashboard, as the server sends them: pending rows and
 * rows already approved or rejected.
 */
class ReconApproverCount(val pending: String, val approvedOrRejected: String)
