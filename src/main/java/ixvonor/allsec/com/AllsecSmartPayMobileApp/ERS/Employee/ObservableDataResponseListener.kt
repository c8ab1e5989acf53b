/*
 * Parses the server reply for the dropdown request and feeds the options to the ObserverCallback
 * view model, whose results the chooser activity observes. onResponse first reads the
 * authenticationResponse block. Code "200" turns each row of dDlList.table into a TopDropdownModel
 * and posts the list. Any other code shows the message and may log the user out. onError only
 * shows a toast.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import android.content.Context
import android.widget.Toast
import app.reimbursement.model.TopDropdownModel
import com.google.android.material.datepicker.ScreenSteps
import org.json.JSONArray
import org.json.JSONObject
import selectedValues.ResponseListener2

class ObservableDataResponseListener(
    private val viewModel: ObserverCallback,
    val context: Context
) :
        ResponseListener2 {
            override fun onResponse(response : JSONObject)
            {
                val authenticationResponse = response.getJSONObject("authenticationResponse")
                // Each field is trimmed of leading and trailing characters at or below a space, so
                // control characters go too. A missing key makes getString throw JSONException.
                val responseCode = authenticationResponse.getString("responseCode").trim { it <= ' ' }
                val responseMessage = authenticationResponse.getString("responseMessage").trim { it <= ' ' }

                val redirectScreen = authenticationResponse.getString("redirectScreen").trim { it <= ' ' }

                when (responseCode) {
                    "200" -> {
                        val jsonObject = response.getJSONObject("dDlList")
                        val listDto: ArrayList<TopDropdownModel> = arrayListOf()
                        // Without a table array the empty list is still posted, so the observer
                        // receives an empty list rather than nothing.
                        if(jsonObject.has("table")) {
                            val table: JSONArray = jsonObject.getJSONArray("table")


                            for (i in 0 until table.length()) {
                                val jsonObject = table.getJSONObject(i)
                                listDto.add(
                                    TopDropdownModel(
                                        jsonObject.getString("textField").trim { it <= ' ' },
                                        jsonObject.getString("valueField").trim { it <= ' ' },
                                        jsonObject.getString("s_DEFAULT_LIST").trim { it <= ' ' }
                                    )
                                )
                            }
                        }
                        // postValue delivers the list on the main thread, so it works even if this
                        // callback runs on another thread.
                        viewModel.results.postValue(listDto)
                    }
                    else -> {
                        // Any code other than "200" shows responseMessage. When showMessageAndCheckRedirect returns
                        // true, the user is logged out.
                        if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, Toast.LENGTH_LONG, redirectScreen, "Login")) {
                            val userLogout =
                                SlidingDrawer()
                            userLogout.userLogout(this.context)
                        }
                    }
                }
            }

            override fun onError(message : String, title : String) {
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show()
            }
        }
