/*
 * Forwards touch events from list-row fields to a handler on the adapter or fragment that built
 * the listener. Each constructor stores its arguments in the same untyped fields, in its own
 * argument order, along with a kind number. onTouch then casts those fields back to the types that
 * kind's handler expects and returns that handler's answer. A listener therefore works only when
 * its kind matches the constructor layout it was built with; otherwise a cast in onTouch throws
 * ClassCastException at touch time.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ManualCorrection_ApproverListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest.NDRequest_AutoGen_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.Regularization_ApproverListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2.Attendance_VTwo_ApproverListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1.Leave_Comp_Off.Leave_Compoff_ApproverListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.BelraRen.BelraRenAppListAdaptar;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_FutureDate.OverTime_FutureDate_ApproverListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_PastDate.OverTime_PastDate_ApproverListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.Complan_KV1_Fragmet;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import app.boxes.ObjectBox;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

public final class ApproverTouchListener implements View.OnTouchListener {

    // Selects which owner's touch handler is called.
    public final int kind;
    /**
     * Adapter or fragment whose handler runs, cast to the class chosen by kind, so it must be an
     * instance of that class.
     */
    public final Object target;
    /**
     * Row position fixed at construction and passed unchanged to the handler; it is not read again
     * when the touch happens.
     */
    public final int position;
    /**
     * A TextView for most kinds, but kinds 8 and 10 read it as an ObjectBox and the default branch
     * reads it as an AppCompatEditText.
     */
    public final Object firstView;
    /**
     * A TextView for most kinds, an ObjectBox for kinds 8 and 10, and a String for the default
     * branch.
     */
    public final Object secondView;
    /**
     * An ArrayList for most kinds; kinds 8 and 10 read it as a second TextInputEditText.
     */
    public final Object list;
    /**
     * An ArrayList for most kinds, an ObjectBox for kinds 8 and 10, and an AppCompatEditText for
     * the default branch.
     */
    public final Object secondList;
    /**
     * Read as a TextInputEditText except by kind 6, which takes a plain EditText, and by the
     * default branch, which takes a String.
     */
    public final Object text;

    /**
     * Always sets kind 11, which matches no case label, so these listeners reach the default
     * branch that calls Complan_KV1_Fragmet.
     */
    public ApproverTouchListener(Complan_KV1_Fragmet target, int position, AppCompatEditText firstView, String secondView, ArrayList list, AppCompatEditText secondList, String text) {
        this.kind = 11;
        this.target = target;
        this.position = position;
        this.firstView = firstView;
        this.secondView = secondView;
        this.list = list;
        this.secondList = secondList;
        this.text = text;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Any kind without a case label, 11 or a negative value included, falls to the default
        // branch and must carry the Complan_KV1_Fragmet field types.
        switch (this.kind) {
            case 0:
                // The boolean goes back to Android: true marks the event as consumed, and false
                // lets the view handle it as usual.
                return ExtendedHours_AutoGen_ListAdapter.onListFieldTouch((ExtendedHours_AutoGen_ListAdapter) this.target, (TextView) this.firstView, (ArrayList) this.list, (TextInputEditText) this.text, this.position, (ArrayList) this.secondList, (TextView) this.secondView, view, event);
            case 1:
                return ManualCorrection_ApproverListAdapter.onListFieldTouch((ManualCorrection_ApproverListAdapter) this.target, (TextView) this.firstView, (ArrayList) this.list, (TextInputEditText) this.text, (TextView) this.secondView, (ArrayList) this.secondList, this.position, view, event);
            case 2:
                return NDRequest_AutoGen_ListAdapter.onListFieldTouch((NDRequest_AutoGen_ListAdapter) this.target, (TextView) this.firstView, (ArrayList) this.list, (TextInputEditText) this.text, this.position, (ArrayList) this.secondList, (TextView) this.secondView, view, event);
            case 3:
                // The handler here lives in the Kotlin companion object of
                // Regularization_ApproverListAdapter, not in a Java static method.
                return Regularization_ApproverListAdapter.Companion.onChoiceTouch((Regularization_ApproverListAdapter) this.target, (TextView) this.firstView, (ArrayList) this.list, (TextInputEditText) this.text, (TextView) this.secondView, (ArrayList) this.secondList, this.position, view, event);
            case 4:
                return Attendance_VTwo_ApproverListAdapter.onListFieldTouch((Attendance_VTwo_ApproverListAdapter) this.target, (TextView) this.firstView, (ArrayList) this.list, (TextInputEditText) this.text, (TextView) this.secondView, (ArrayList) this.secondList, this.position, view, event);
            case 5:
                return Leave_Compoff_ApproverListAdapter.onListFieldTouch((Leave_Compoff_ApproverListAdapter) this.target, (TextView) this.firstView, (ArrayList) this.list, (TextInputEditText) this.text, this.position, (ArrayList) this.secondList, (TextView) this.secondView, view, event);
            case 6:
                // Kind 6 is the only list case that casts text to a plain EditText, so a
                // non-Material field is accepted here.
                return BelraRenAppListAdaptar.onListFieldTouch((BelraRenAppListAdaptar) this.target, (TextView) this.firstView, (ArrayList) this.list, (EditText) this.text, (TextView) this.secondView, (ArrayList) this.secondList, this.position, view, event);
            case 7:
                return OverTime_FutureDate_ApproverListAdapter.onListFieldTouch((OverTime_FutureDate_ApproverListAdapter) this.target, (TextView) this.firstView, (ArrayList) this.list, (TextInputEditText) this.text, (TextView) this.secondView, (ArrayList) this.secondList, this.position, view, event);
            case 8:
                // Kinds 8 and 10 pass text first and use ObjectBox holders, which matches the
                // constructor that takes text before target.
                return OverTime_FutureDate_ApproverListAdapter.onInputFieldTouch((TextInputEditText) this.text, (OverTime_FutureDate_ApproverListAdapter) this.target, (ObjectBox) this.firstView, (ObjectBox) this.secondView, (TextInputEditText) this.list, (ObjectBox) this.secondList, this.position, view, event);
            case 9:
                return OverTime_PastDate_ApproverListAdapter.onListFieldTouch((OverTime_PastDate_ApproverListAdapter) this.target, (TextView) this.firstView, (ArrayList) this.list, (TextInputEditText) this.text, (TextView) this.secondView, (ArrayList) this.secondList, this.position, view, event);
            case 10:
                return OverTime_PastDate_ApproverListAdapter.onInputFieldTouch((TextInputEditText) this.text, (OverTime_PastDate_ApproverListAdapter) this.target, (ObjectBox) this.firstView, (ObjectBox) this.secondView, (TextInputEditText) this.list, (ObjectBox) this.secondList, this.position, view, event);
            default:
                return Complan_KV1_Fragmet.onListFieldTouch((Complan_KV1_Fragmet) this.target, this.position, (AppCompatEditText) this.firstView, (String) this.secondView, (ArrayList) this.list, (AppCompatEditText) this.secondList, (String) this.text, view, event);
        }
    }

    /**
     * Argument order matches cases 1, 3, 4, 6, 7 and 9, whose handlers take secondView before
     * secondList and position last; text is typed EditText so that kind 6 can use it.
     */
    public ApproverTouchListener(RecyclerView.Adapter target, TextView firstView, ArrayList list, EditText text, TextView secondView, ArrayList secondList, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.firstView = firstView;
        this.list = list;
        this.text = text;
        this.secondView = secondView;
        this.secondList = secondList;
        this.position = position;
    }

    /**
     * Argument order matches cases 0, 2 and 5, where position comes before secondList and
     * secondView; text must be a TextInputEditText.
     */
    public ApproverTouchListener(RecyclerView.Adapter target, TextView firstView, ArrayList list, TextInputEditText text, int position, ArrayList secondList, TextView secondView, int kind) {
        this.kind = kind;
        this.target = target;
        this.firstView = firstView;
        this.list = list;
        this.text = text;
        this.position = position;
        this.secondList = secondList;
        this.secondView = secondView;
    }

    /**
     * Layout for cases 8 and 10: list holds a TextInputEditText, and firstView, secondView and
     * secondList hold ObjectBox values.
     */
    public ApproverTouchListener(TextInputEditText text, RecyclerView.Adapter target, ObjectBox firstView, ObjectBox secondView, TextInputEditText list, ObjectBox secondList, int position, int kind) {
        this.kind = kind;
        this.text = text;
        this.target = target;
        this.firstView = firstView;
        this.secondView = secondView;
        this.list = list;
        this.secondList = secondList;
        this.position = position;
    }
}
