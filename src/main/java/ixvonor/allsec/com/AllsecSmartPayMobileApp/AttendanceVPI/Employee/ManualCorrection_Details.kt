package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.os.Bundle
import common.BaseActivity

/**
 * Opened after a manual correction is saved or submitted: shows the employee's manual corrections
 * (the ManualCorrection_Dashboard list) so that the new one can be seen with its status.
 */
class ManualCorrection_Details : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manual_correction_details)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, ManualCorrection_Dashboard())
                .commit()
        }
    }
}
