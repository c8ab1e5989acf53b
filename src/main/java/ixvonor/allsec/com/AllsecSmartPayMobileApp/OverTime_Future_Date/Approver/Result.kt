package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Approver

/**
 * The outcome of a planned-overtime approver request, as the pending approver screen reads it:
 * the reply's data, or the exception that ended the request.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Failure(val exception: Exception) : Result<Nothing>()
}
