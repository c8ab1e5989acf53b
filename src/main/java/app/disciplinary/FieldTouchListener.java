/*
 * Opens an input dialog when the user lifts a finger on a form field, for five host screens picked
 * by kind. Date kinds 0, 2, 3, 5 and the default read the field's text, parse it with the host's
 * date pattern, and open a DatePickerDialog on that date or on today. Kinds 1 and 4 open a
 * single-choice list built from the host's per-field option list. Results go to
 * AttendanceDatePickerListener or DialogActionListener, which receive this listener and a separate
 * code for each case. onTouch returns false on every path, so it never consumes the touch.
 */
package app.disciplinary;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.AttendanceDatePickerListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Disciplinary.DisciplinaryActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfoStoreGridItemDeclarationActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Insurance.InsuranceActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.FormExitEntry;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.attachment.DialogActionListener;
import common.BaseActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class FieldTouchListener implements View.OnTouchListener {
    /**
     * Holds the target of the date kinds: an EditText for kinds 0, 2, 3 and 5, or an EditText
     * array whose element 0 is read for the default kind. The list kinds do not read it.
     */
    public final Object view;
    public final String datePattern;
    public final BaseActivity screen;
    /**
     * Chooses host and dialog: 0 Disciplinary date, 1 Disciplinary list, 2 InfoStore date, 3
     * Insurance date, 4 Insurance list, 5 FormExitEntry date, any other value FormExitEntry date
     * with an array view. screen must be of that host class, or the cast throws
     * ClassCastException.
     */
    public final int kind;
    /**
     * item and group index the host's two-level view and option lists, the outer list by group and
     * the inner by item.
     */
    public final int item;
    public final int group;

    public FieldTouchListener(BaseActivity screen, int group, int item, Object view, String datePattern, int kind) {
        this.kind = kind;
        this.screen = screen;
        this.group = group;
        this.item = item;
        this.view = view;
        this.datePattern = datePattern;
    }

    @Override
    public boolean onTouch(View targetView, MotionEvent motionEvent) {
        // These are declared once for all cases, and each date case assigns them before it builds
        // its DatePickerDialog.
        int year;
        int monthOfYear;
        int dayOfMonth;
        switch (kind) {
            default:
                // Each case acts only on action 1, MotionEvent.ACTION_UP, so the dialog opens once
                // per tap, when the finger lifts, and not on down or move events.
                if (motionEvent.getAction() == 1) {
                    final FormExitEntry activity9 = (FormExitEntry) screen;
                    // The picker opens only when the host's view at group and item is an EditText.
                    // The view checked here is the host's, while the text is read from this.view.
                    if ((activity9.fieldViews.get(group)).get(item) instanceof EditText) {
                        Calendar calendar = Calendar.getInstance();
                        // The default kind reads element 0 of the EditText array held in view.
                        String dateString = (((EditText[]) view)[0]).getText().toString();
                        if (dateString.equals("")) {
                            // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH
                            // is zero-based, which is what DatePickerDialog expects, so no
                            // adjustment is made.
                            year = calendar.get(1);
                            monthOfYear = calendar.get(2);
                            dayOfMonth = calendar.get(5);
                        } else {
                            // Parsing uses the host's datePattern with Locale.US, so month names
                            // in the pattern are read in English whatever the device language.
                            DateFormat sdf = new SimpleDateFormat(activity9.datePattern, Locale.US);
                            // Set to today before the try so all three are definitely assigned; if
                            // parsing throws, the picker opens on today's date.
                            year = calendar.get(1);
                            monthOfYear = calendar.get(2);
                            dayOfMonth = calendar.get(5);
                            try {
                                // For example, text that parses to the 5th of March yields
                                // monthOfYear 2, because months are zero-based, and dayOfMonth 5,
                                // and the picker then opens on March 5.
                                Date date = sdf.parse(dateString);
                                Calendar calendar1 = Calendar.getInstance();
                                calendar1.setTime(date);
                                year = calendar1.get(1);
                                monthOfYear = calendar1.get(2);
                                dayOfMonth = calendar1.get(5);
                            } catch (ParseException e10) {
                                e10.printStackTrace();
                            }
                        }
                        // Each date case passes its own code together with this listener: 10 here,
                        // and 9, 7, 4 and 3 in the other cases.
                        DatePickerDialog dateDlg = new DatePickerDialog(activity9, new AttendanceDatePickerListener(10, this), year, monthOfYear, dayOfMonth);
                        dateDlg.setTitle("Select date");
                        dateDlg.show();
                        break;
                    } else {
                        // Returning false leaves the touch to the view's own handling.
                        return false;
                    }
                }
                break;
            // Kind 5 repeats the default flow for a single EditText in view, with callback code 9.
            case 5:
                if (motionEvent.getAction() == 1) {
                    FormExitEntry activity8 = (FormExitEntry) screen;
                    if ((activity8.fieldViews.get(group)).get(item) instanceof EditText) {
                        Calendar calendar2 = Calendar.getInstance();
                        String dateString2 = ((EditText) view).getText().toString();
                        if (dateString2.equals("")) {
                            year = calendar2.get(1);
                            monthOfYear = calendar2.get(2);
                            dayOfMonth = calendar2.get(5);
                        } else {
                            DateFormat sdf2 = new SimpleDateFormat(activity8.datePattern, Locale.US);
                            year = calendar2.get(1);
                            monthOfYear = calendar2.get(2);
                            dayOfMonth = calendar2.get(5);
                            try {
                                Date date2 = sdf2.parse(dateString2);
                                Calendar calendar3 = Calendar.getInstance();
                                calendar3.setTime(date2);
                                year = calendar3.get(1);
                                monthOfYear = calendar3.get(2);
                                dayOfMonth = calendar3.get(5);
                            } catch (ParseException e12) {
                                e12.printStackTrace();
                            }
                        }
                        DatePickerDialog dateDlg2 = new DatePickerDialog(activity8, new AttendanceDatePickerListener(9, this), year, monthOfYear, dayOfMonth);
                        dateDlg2.setTitle("Select date");
                        dateDlg2.show();
                        break;
                    } else {
                        return false;
                    }
                }
                break;
            case 4:
                if (motionEvent.getAction() == 1) {
                    // Unlike the date cases, the list cases do not check the type of the host's
                    // view, so any touch-up opens the list.
                    final InsuranceActivity activity7 = (InsuranceActivity) screen;
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity7);
                    builder.setTitle("Pick Types");
                    // Lists the strings at rowOptionList for group and item. A checked item of -1
                    // means no entry starts selected, and DialogActionListener with code 28
                    // receives the pick along with this listener and the touched view.
                    builder.setSingleChoiceItems((CharSequence[]) activity7.rowOptionList.get(group).get(item).toArray(new String[activity7.rowOptionList.get(group).get(item).size()]), (int) -1, new DialogActionListener(28, this, targetView));
                    builder.create().show();
                    break;
                } else {
                    return false;
                }
            // Kind 3 checks InsuranceActivity's rowViewList and parses with its dateFormatPattern,
            // using callback code 7.
            case 3:
                if (motionEvent.getAction() == 1) {
                    InsuranceActivity activity6 = (InsuranceActivity) screen;
                    if ((activity6.rowViewList.get(group)).get(item) instanceof EditText) {
                        Calendar calendar5 = Calendar.getInstance();
                        String dateString5 = ((EditText) view).getText().toString();
                        if (dateString5.equals("")) {
                            year = calendar5.get(1);
                            monthOfYear = calendar5.get(2);
                            dayOfMonth = calendar5.get(5);
                        } else {
                            DateFormat sdf5 = new SimpleDateFormat(activity6.dateFormatPattern, Locale.US);
                            year = calendar5.get(1);
                            monthOfYear = calendar5.get(2);
                            dayOfMonth = calendar5.get(5);
                            try {
                                Date date5 = sdf5.parse(dateString5);
                                Calendar calendar6 = Calendar.getInstance();
                                calendar6.setTime(date5);
                                year = calendar6.get(1);
                                monthOfYear = calendar6.get(2);
                                dayOfMonth = calendar6.get(5);
                            } catch (ParseException e15) {
                                e15.printStackTrace();
                            }
                        }
                        DatePickerDialog dateDlg5 = new DatePickerDialog(activity6, new AttendanceDatePickerListener(7, this), year, monthOfYear, dayOfMonth);
                        dateDlg5.setTitle("Select date");
                        dateDlg5.show();
                        break;
                    } else {
                        return false;
                    }
                }
                break;
            // Kind 2 checks InfoStoreGridItemDeclarationActivity's viewRows and parses with its
            // dateFormat field, using callback code 4.
            case 2:
                if (motionEvent.getAction() == 1) {
                    InfoStoreGridItemDeclarationActivity activity5 = (InfoStoreGridItemDeclarationActivity) screen;
                    if ((activity5.viewRows.get(group)).get(item) instanceof EditText) {
                        Calendar calendar7 = Calendar.getInstance();
                        String dateString7 = ((EditText) view).getText().toString();
                        if (dateString7.equals("")) {
                            year = calendar7.get(1);
                            monthOfYear = calendar7.get(2);
                            dayOfMonth = calendar7.get(5);
                        } else {
                            DateFormat sdf7 = new SimpleDateFormat(activity5.dateFormat, Locale.US);
                            year = calendar7.get(1);
                            monthOfYear = calendar7.get(2);
                            dayOfMonth = calendar7.get(5);
                            try {
                                Date date7 = sdf7.parse(dateString7);
                                Calendar calendar8 = Calendar.getInstance();
                                calendar8.setTime(date7);
                                year = calendar8.get(1);
                                monthOfYear = calendar8.get(2);
                                dayOfMonth = calendar8.get(5);
                            } catch (ParseException e17) {
                                e17.printStackTrace();
                            }
                        }
                        DatePickerDialog dateDlg7 = new DatePickerDialog(activity5, new AttendanceDatePickerListener(4, this), year, monthOfYear, dayOfMonth);
                        dateDlg7.setTitle("Select date");
                        dateDlg7.show();
                        break;
                    } else {
                        return false;
                    }
                }
                break;
            // Kind 1 builds its list from DisciplinaryActivity's rowHiddenList and hands the pick
            // to DialogActionListener with code 16.
            case 1:
                if (motionEvent.getAction() == 1) {
                    final DisciplinaryActivity activity4 = (DisciplinaryActivity) screen;
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(activity4);
                    builder2.setTitle("Pick Types");
                    builder2.setSingleChoiceItems((CharSequence[]) activity4.rowHiddenList.get(group).get(item).toArray(new String[activity4.rowHiddenList.get(group).get(item).size()]), (int) -1, new DialogActionListener(16, this, targetView));
                    builder2.create().show();
                    break;
                } else {
                    return false;
                }
            // Kind 0 checks DisciplinaryActivity's rowViewList and parses with its
            // dateFormatPattern, using callback code 3.
            case 0:
                if (motionEvent.getAction() == 1) {
                    DisciplinaryActivity activity3 = (DisciplinaryActivity) screen;
                    if ((activity3.rowViewList.get(group)).get(item) instanceof EditText) {
                        Calendar calendar9 = Calendar.getInstance();
                        String dateString9 = ((EditText) view).getText().toString();
                        if (dateString9.equals("")) {
                            year = calendar9.get(1);
                            monthOfYear = calendar9.get(2);
                            dayOfMonth = calendar9.get(5);
                        } else {
                            DateFormat sdf9 = new SimpleDateFormat(activity3.dateFormatPattern, Locale.US);
                            year = calendar9.get(1);
                            monthOfYear = calendar9.get(2);
                            dayOfMonth = calendar9.get(5);
                            try {
                                Date date9 = sdf9.parse(dateString9);
                                Calendar calendar10 = Calendar.getInstance();
                                calendar10.setTime(date9);
                                year = calendar10.get(1);
                                monthOfYear = calendar10.get(2);
                                dayOfMonth = calendar10.get(5);
                            } catch (ParseException e9) {
                                e9.printStackTrace();
                            }
                        }
                        DatePickerDialog dateDlg9 = new DatePickerDialog(activity3, new AttendanceDatePickerListener(3, this), year, monthOfYear, dayOfMonth);
                        dateDlg9.setTitle("Select date");
                        dateDlg9.show();
                        break;
                    } else {
                        return false;
                    }
                }
                break;
        }
        // Reached after a dialog is shown or on any action other than ACTION_UP. Returning false
        // lets other listeners and the view's own touch handling still run.
        return false;
    }
}
