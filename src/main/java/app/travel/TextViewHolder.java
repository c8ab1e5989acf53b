package app.travel;

import android.widget.TextView;

// Holds five text views of a list row.
public final class TextViewHolder {
  /**
   * All five start null; nothing here looks up the views.
   */
  public TextView firstView;
  public TextView secondView;
  public TextView thirdView;
  public TextView fourthView;
  public TextView fifthView;
}
