/*
 * Keeps language strings in the single table languages_data of database "languages_db" at schema
 * version 1, and maps rows to and from FieldsModel. replaceLanguages writes code, name,
 * description, type and status into companyId, languageKey, languageCode, languageValue and
 * modifiedOn, and readLanguages reads them back with the same mapping, so a round trip keeps every
 * field in place. readModifiedDates reformats only the modifiedOn column, and buildQuotedList
 * builds a quoted, comma-separated string.
 */
package app.db.languages;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.boxes.AppUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.employee.FieldsModel;

public final class LanguageDbHelper extends SQLiteOpenHelper {


    /**
     * Preferences opened through AppUtils.getEncryptedPrefs under the name "mypre" when the helper
     * is constructed.
     */
    public final SharedPreferences preferences;

    public LanguageDbHelper(Context context) {
        super(context, "languages_db", null, 1);
        preferences = AppUtils.getEncryptedPrefs(context, "mypre");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Only id has a key constraint, so identical language rows can be stored more than once.
        String sql = "CREATE TABLE languages_data(id INTEGER PRIMARY KEY, companyId TEXT DEFAULT '0', languageKey TEXT,languageCode TEXT,languageValue TEXT,modifiedOn TEXT)";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops every stored row. The CREATE statement must stay identical to
        // the one in onCreate so that both paths give the same schema.
        db.execSQL("DROP TABLE IF EXISTS languages_data");
        String sql = "CREATE TABLE languages_data(id INTEGER PRIMARY KEY, companyId TEXT DEFAULT '0', languageKey TEXT,languageCode TEXT,languageValue TEXT,modifiedOn TEXT)";
        db.execSQL(sql);
    }

    public void replaceLanguages(ArrayList<FieldsModel> languages, boolean isDelete) {
        SQLiteDatabase db = getWritableDatabase();
        // With isDelete true the table is emptied first, so an empty list leaves no rows. With
        // false, new rows are appended beside the existing ones.
        if (isDelete) {
            db.execSQL("DELETE FROM languages_data");
        }

        for (int i = 0; i < languages.size(); ++i) {
            ContentValues values = new ContentValues();
            values.put("companyId", languages.get(i).code);
            values.put("languageKey", languages.get(i).name);
            values.put("languageCode", languages.get(i).description);
            values.put("languageValue", languages.get(i).type);
            values.put("modifiedOn", languages.get(i).status);
            db.insert("languages_data", null, values);
        }

        // Closes the database after the loop, so every call opens it again through
        // getWritableDatabase.
        db.close();
    }


    /**
     * Relies on do-while, so the cursor must already sit on a valid row (for example after
     * moveToFirst returned true). Each row yields a FieldsModel holding only status, and the
     * cursor is left open for the caller to close.
     */
    public static ArrayList<FieldsModel> readModifiedDates(Cursor c) {
        ArrayList<FieldsModel> modifiedDates = new ArrayList<FieldsModel>();
        do {


            String inputDate = c.getString(c.getColumnIndex("modifiedOn"));
            // Fallback used when the stored text does not parse, so bad rows still produce an
            // entry.
            String o = "01 Jan 2020";
            try {
                DateFormat formatter ;
                formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
                Date date = formatter.parse(inputDate);

                DateFormat print = new SimpleDateFormat("dd MMM yyyy", Locale.US);

                if (date != null) {
                    // Example: "2021-03-05 14:07:09.123" parses and prints as "05 Mar 2021".
                    // Locale.US keeps month names in English whatever the device locale is.
                    o = print.format(date);
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
            FieldsModel model = new FieldsModel();

            model.status = o;

            modifiedDates.add(model);
        } while (c.moveToNext());

        return modifiedDates;
    }

    /**
     * Also needs a cursor that is already on a row. It reverses replaceLanguages' column mapping
     * and closes the cursor when it is done.
     */
    public static ArrayList<FieldsModel> readLanguages(Cursor c) {
        ArrayList<FieldsModel> languages = new ArrayList();

        do {
            int id = c.getInt(c.getColumnIndex("id"));
            String languageKey = c.getString(c.getColumnIndex("languageKey"));
            String companyId = c.getString(c.getColumnIndex("companyId"));
            String languageCode = c.getString(c.getColumnIndex("languageCode"));
            String languageValue = c.getString(c.getColumnIndex("languageValue"));
            String modifiedOn = c.getString(c.getColumnIndex("modifiedOn"));
            FieldsModel fields = new FieldsModel();


            fields.code = companyId;
            fields.name = languageKey;
            fields.description = languageCode;
            fields.type = languageValue;
            fields.status = modifiedOn;
            languages.add(fields);
        } while (c.moveToNext());

        c.close();

        return languages;
    }

    /**
     * Wraps each item in single quotes and joins them with commas. For example, ["en","fr"] gives
     * "'en','fr'" and an empty list gives "". Items are inserted as they are, with no escaping.
     */
    public static String buildQuotedList(ArrayList<String> items) {
        String fields = "";
        for (int i = 0; i < items.size(); ++i) {
            StringBuilder builder;
            if (i == 0) {
                builder = new StringBuilder();
                fields = builder.append(fields).append("'").toString();
            } else {
                builder = new StringBuilder();
                fields = builder.append(fields).append(",'").toString();
            }

            builder = new StringBuilder();
            fields = builder.append(fields).append(items.get(i)).append("'").toString();
        }
        return fields;
    }
}
