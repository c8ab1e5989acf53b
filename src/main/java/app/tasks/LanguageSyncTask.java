/*
 * Installs a security provider off the main thread, then, on the main thread, either fetches
 * module data or offers an error dialog. doInBackground reduces the outcome to an int: 0 on
 * success, or a Play services error code. On success, onPostExecute reads the latest modifiedOn
 * from the languages_data table and passes it to the splash screen. The listener must be a
 * Splashscreen, because it is cast to one in both branches.
 */
package app.tasks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.NotificationCancelListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Splashscreen;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import app.db.languages.LanguageDbHelper;
import app.employee.FieldsModel;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

import java.util.ArrayList;

public final class LanguageSyncTask extends AsyncTask<Void, Void, Integer> {

	public final Context context;
	public final SyncTaskListener splashScreen;

	public LanguageSyncTask(Context context, SyncTaskListener splashScreen) {
		this.context = context;
		this.splashScreen = splashScreen;
	}

	@Override
	public final Integer doInBackground(Void... params) {
		// Stays 0 when installIfNeeded returns normally; either exception replaces it with its
		// error code.
		int result = 0;
		try {
			ProviderInstaller.installIfNeeded(context);
		} catch (GooglePlayServicesRepairableException googlePlayServicesAvailabilityException) {
			result = googlePlayServicesAvailabilityException.getConnectionStatusCode();
		} catch (GooglePlayServicesNotAvailableException googlePlayServicesNotAvailableException) {
			result = googlePlayServicesNotAvailableException.errorCode;
		}
		return result;
	}

	@Override
	public final void onPostExecute(Integer result) {

        if (result == 0) {

			Splashscreen splashscreen = (Splashscreen)splashScreen;

			SQLiteDatabase tempDB = splashscreen.appHelper
					.getReadableDatabase();

			long numRows = DatabaseUtils.queryNumEntries(tempDB, "languages_data");

			String recentlyModifiedDate = "";
			// An empty table skips the query and passes the empty date string to fetchModuleData.
			if (numRows != 0) {

				String queryLatestModifiedDate = "select max(modifiedOn) as modifiedOn from languages_data";
				SQLiteDatabase db = splashscreen.appHelper.getReadableDatabase();
				Cursor cursor = db.rawQuery(queryLatestModifiedDate, null);
				ArrayList<FieldsModel> modifiedDatesList;

				try {
					if (cursor.moveToFirst()) {
						modifiedDatesList = LanguageDbHelper.readModifiedDates(cursor);
					} else {
						modifiedDatesList = new ArrayList<>();
					}
				} finally {
					// Closing in finally releases the cursor and the database even if reading the
					// dates throws.
					cursor.close();
					db.close();
				}

				// The aggregate query yields at most one row, so the loop ends holding that row's
				// status. With no rows the method returns without fetching.
				if (modifiedDatesList.size() <= 0)
					return;
				for (int i = 0; i < modifiedDatesList.size(); i++) {
					recentlyModifiedDate = modifiedDatesList.get(i).status;
				}
			}

			splashscreen.fetchModuleData(recentlyModifiedDate);

        } else {
			GoogleApiAvailabilityLight availability = GoogleApiAvailabilityLight.getInstance();
			availability.getErrorResolutionIntent(context, result,"pi");
			Splashscreen splashscreen = (Splashscreen)splashScreen;
			GoogleApiAvailability errorAvailability = GoogleApiAvailability.getInstance();
			// A dialog, with request code 1, appears only for user-resolvable codes; other errors
			// show nothing.
			if (errorAvailability.isUserResolvableError(result)) {
				errorAvailability.showErrorDialogFragment(splashscreen, result, 1, new NotificationCancelListener(1, splashscreen));
			}
        }
	}

}
