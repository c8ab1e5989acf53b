/*
 * Adapts touch events to one of two handlers, ManualCorrection_Request.editActivityTouch or
 * Complan_KV1_Fragmet.onComponentTouch, chosen by which constructor built the listener. The fields
 * are typed broadly (Object, AppCompatEditText, Serializable) so that both shapes fit, and onTouch
 * casts them back.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.Complan_KV1_Fragmet;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputEditText;

import java.io.Serializable;

import app.boxes.ObjectBox;

public final class ManualCorrectionTouchListener3 implements View.OnTouchListener {
   // Fields
   public final int kind;
   public final Object owner;
    public final AppCompatEditText editText;
   public final Serializable extra;
   public final int position;

   /**
    * Sets kind 0, whose branch casts back to ManualCorrection_Request, TextInputEditText and
    * ObjectBox, exactly the types this constructor takes.
    */
   public ManualCorrectionTouchListener3(ManualCorrection_Request owner, TextInputEditText editText, ObjectBox extra, int position) {
      this.kind = 0;
      this.owner = owner;
      this.editText = editText;
      this.extra = extra;
      this.position = position;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      // The handler's boolean is returned as is; true tells Android the touch was consumed.
      switch(this.kind) {
      case 0:
         return ManualCorrection_Request.editActivityTouch((ManualCorrection_Request) this.owner, (TextInputEditText) this.editText, (ObjectBox) this.extra, this.position, view, event);
      default:
         Complan_KV1_Fragmet fragment = (Complan_KV1_Fragmet) this.owner;
         String text = (String) this.extra;
         return Complan_KV1_Fragmet.onComponentTouch(fragment, this.position, this.editText, text, view, event);
      }
   }

   /**
    * Kind 1. The argument order differs from the other constructor, with position before the edit
    * text.
    */
   public ManualCorrectionTouchListener3(Complan_KV1_Fragmet owner, int position, AppCompatEditText editText, String extra) {
      this.kind = 1;
      this.owner = owner;
      this.position = position;
      this.editText = editText;
      this.extra = extra;
   }
}
