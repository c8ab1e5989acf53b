/*
 * Builds a Sunday-first month grid of day cells for an attendance calendar and binds each cell to
 * attendance records, drawing status markers, a count badge and the highlight for today. The
 * constructor stores the host screen and the record list, then fillDays fills entries with padded
 * day strings and marks the half-open range currentMonthStart..currentMonthEnd that holds the
 * shown month. getView splits each entry, matches current-month cells to records by a dd/MM/yyyy
 * date, and tags each day label with its day-Month-year string. highlightDay and applyDayColors
 * later use those tags and positions to restyle the attached cells. Every method branches on mode:
 * 0 when the host is an AttendanceEmployeeCalendarDetails, 1 when it is an
 * AttendanceCalendarFragment. The two branches take matching steps except for how the host is
 * reached and how today's details are shown.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import app.calendar.model.CalendarEntry;
import attendance.AttendanceRecord;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Date;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class CalendarGridAdapter extends BaseAdapter implements View.OnClickListener {
    public static final int DEFAULT_MODE = 0;
    /**
     * Set by whichever constructor runs: 0 for the details-screen constructor, 1 for the fragment
     * constructor; every method casts host to the type that matches this value.
     */
    public final int mode;
    public final Context context;

    /**
     * Either an AttendanceEmployeeCalendarDetails or an AttendanceCalendarFragment; the grid view,
     * resources and detail display are all reached through it.
     */
    public final Object host;
    /**
     * Pattern dd-MMM-yyyy with US month names, used by onClick on day-label tags; when parsing,
     * SimpleDateFormat also accepts full month names, so a tag such as 5-March-2024 parses with
     * it.
     */
    public final SimpleDateFormat dateFormat;
    /**
     * Reassigned on each getView call, so after a bind pass these fields point at the views of the
     * last cell bound, not at any particular day.
     */
    public TextView dayLabel;
    public TextView primaryMarker, secondaryMarker, tertiaryMarker;
    public LinearLayout markerRow;
    public final String[] monthNames;
    /**
     * Non-leap lengths indexed 0..11; fillDays adds the leap day to February itself, or to the
     * greyed February tail when March is shown.
     */
    public final int[] monthLengths;
    /**
     * Day of month (Calendar field 5) at construction; fillDays marks the cell with this day
     * number BLUE in whatever month is shown, and getView checks month and year before applying
     * the today styling.
     */
    public final int today;
    /**
     * Holds AttendanceRecord objects; getView casts each element and compares its date string with
     * the cell date in dd/MM/yyyy form.
     */
    public final ArrayList records;
    // Each entry is encoded as "day-COLOUR-Month-year"
    public final ArrayList entries;
    /**
     * Keyed by the day-number string, for example "5", with Integer values; a matching key puts
     * the number on the cell's count badge. It is empty right after construction.
     */
    public final HashMap counts;
    public TextView countBadge;
    /**
     * Days of the shown month after the leap-year adjustment, e.g. 29 for February 2024.
     */
    public int daysInMonth;
    /**
     * Half-open index range of entries that holds the shown month; only cells inside it are looked
     * up in records. For March 2024, start is 5 and end is 36.
     */
    public int currentMonthStart, currentMonthEnd;

    /**
     * Mode 0 constructor; the details argument becomes host and the second argument the context.
     * month is 1-based (1 = January), as fillDays expects, and counts is created after fillDays,
     * which does not read it.
     */
    public CalendarGridAdapter(final AttendanceEmployeeCalendarDetails details, final AttendanceEmployeeCalendarDetails context, final int month, final int year, final ArrayList items) {
        this.mode = 0;
        this.monthNames = new String[]{"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
        this.monthLengths = new int[]{31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        this.dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        this.currentMonthStart = 0;
        this.currentMonthEnd = 0;
        this.host = details;
        this.context = context;
        this.entries = (ArrayList) new ArrayList();
        final Calendar calendar = Calendar.getInstance();
        // Both arms read Calendar field 5, the day of month, so today is the same in either mode.
        this.today = ((this.mode == 0) ? calendar.get(5) : calendar.get(5));
        calendar.get(7);
        this.records = items;
        // Entries must exist before getCount or getView run, so the grid is filled here from the
        // 1-based month and the year.
        this.fillDays(month, year);
        this.counts = ((this.mode == 0) ? new HashMap() : new HashMap());
    }

    /**
     * Mode 1 constructor for a fragment host; it matches the mode 0 constructor apart from the
     * host type and casting the activity to Context.
     */
    public CalendarGridAdapter(final AttendanceCalendarFragment fragment, final androidx.fragment.app.FragmentActivity context, final int month, final int year, final ArrayList items) {
        this.mode = 1;
        this.monthNames = new String[]{"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
        this.monthLengths = new int[]{31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        this.dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        this.currentMonthStart = 0;
        this.currentMonthEnd = 0;
        this.host = fragment;
        this.context = (Context)context;
        this.entries = (ArrayList) new ArrayList();
        final Calendar calendar = Calendar.getInstance();
        this.today = ((this.mode == 0) ? calendar.get(5) : calendar.get(5));
        calendar.get(7);
        this.records = items;
        this.fillDays(month, year);
        this.counts = ((this.mode == 0) ? new HashMap() : new HashMap());
    }

    /**
     * n is a 0-based month index; a value outside 0..11 throws ArrayIndexOutOfBoundsException, as
     * does getMonthLength.
     */
    public final String getMonthName(final int n) {
        return (this.mode == 0) ? this.monthNames[n] : this.monthNames[n];
    }

    public final int getMonthLength(final int n) {
        return (this.mode == 0) ? this.monthLengths[n] : this.monthLengths[n];
    }

    /**
     * Appends to entries, so it expects an empty list; a second call would add another grid after
     * the first and move the current-month range. Each mode builds greyed trailing days of the
     * previous month, the month's own days with at most one BLUE, then greyed days of the next
     * month until the count is a multiple of 7.
     */
    public final void fillDays(final int month, final int year) {
        final ArrayList list = this.entries;
        // Starts as December so the January case, which never reassigns it, draws December of the
        // previous year as its leading days.
        int prevMonthIndex = 11;
        int day = 1;
        if (this.mode == 0) {
            final int monthIndex = month - 1;
            this.getMonthName(monthIndex);
            this.daysInMonth = this.getMonthLength(monthIndex);
            final GregorianCalendar gregorianCalendar = new GregorianCalendar(year, monthIndex, 1);
            int prevMonthLength;
            int nextYear;
            int nextMonthIndex;
            int prevYear;
            // December: the previous month is November (month - 2 = 10) in the same year, and the
            // next month is January of year + 1.
            if (monthIndex == 11) {
                prevMonthIndex = month - 2;
                prevMonthLength = this.getMonthLength(prevMonthIndex);
                nextYear = year + 1;
                nextMonthIndex = 0;
                prevYear = year;
            }
            else if (monthIndex == 0) {
                // January: the previous month keeps index 11 with year - 1, and the next month is
                // index 1, February, in the same year.
                prevMonthLength = this.getMonthLength(11);
                nextYear = year;
                nextMonthIndex = 1;
                prevYear = year - 1;
            }
            else {
                // Other months: the previous index is month - 2 and the next index is month, both
                // in the same year; month 3 gives February (1) and April (3).
                prevMonthIndex = month - 2;
                prevMonthLength = this.getMonthLength(prevMonthIndex);
                nextMonthIndex = month;
                prevYear = year;
                nextYear = prevYear;
            }
            // Calendar field 7 is the day of week with Sunday = 1, so this counts the cells before
            // the 1st in a Sunday-first row: 0 for a Sunday start, 6 for a Saturday start.
            final int leadingDays = gregorianCalendar.get(7) - 1;
            // The length table has no leap days, so in a leap year February gets 29 when shown,
            // and when March is shown the February tail counts from 29 as well.
            if (gregorianCalendar.isLeapYear(gregorianCalendar.get(1))) {
                if (month == 2) {
                    this.daysInMonth++;
                }
                else if (month == 3) {
                    prevMonthLength++;
                }
            }
            // Fills the previous month's last days in order; March 2024 starts on a Friday, so
            // leadingDays is 5 and, with February at 29, this adds 25 to 29 as GREY February 2024.
            for (int j = 0; j < leadingDays; ++j) {
                list.add(prevMonthLength - leadingDays + 1 + j + "-GREY-" + this.getMonthName(prevMonthIndex) + "-" + prevYear);
            }
            this.currentMonthStart = list.size();
            // Only the day number is compared with today, so the shown month gets one BLUE cell
            // whenever today's day number exists in it; a today of 31 gives no BLUE cell in a
            // 30-day month.
            for (; day <= this.daysInMonth; day++) {
                final int todayValue = this.mode == 0 ? this.today : this.today;
                if (day == todayValue) {
                    list.add(day + "-BLUE-" + this.getMonthName(monthIndex) + "-" + year);
                }
                else {
                    list.add(day + "-WHITE-" + this.getMonthName(monthIndex) + "-" + year);
                }
            }
            this.currentMonthEnd = list.size();
            // The list grows inside the loop, so this pads the grid up to a multiple of 7
            int trailingDay = 0;
            // For March 2024 the list holds 36 cells after the month (5 + 31); 36 % 7 is 1, and
            // each added April day raises both trailingDay and the remainder by one until the size
            // reaches 42, so days 1 to 6 are added.
            while (trailingDay < list.size() % 7) {
                trailingDay++;
                list.add(trailingDay + "-GREY-" + this.getMonthName(nextMonthIndex) + "-" + nextYear);
            }
        }
        else {
            // Mode 1 runs the same steps as mode 0, building each current-month string with a
            // StringBuilder; the resulting entries are identical.
            final int monthIndex = month - 1;
            this.getMonthName(monthIndex);
            this.daysInMonth = this.getMonthLength(monthIndex);
            final GregorianCalendar gregorianCalendar = new GregorianCalendar(year, monthIndex, 1);
            int prevMonthLength;
            int prevYear;
            int nextYear;
            int nextMonthIndex;
            if (monthIndex == 11) {
                prevMonthIndex = month - 2;
                prevMonthLength = this.getMonthLength(prevMonthIndex);
                prevYear = year;
                nextYear = year + 1;
                nextMonthIndex = 0;
            }
            else if (monthIndex == 0) {
                prevMonthLength = this.getMonthLength(11);
                nextYear = year;
                nextMonthIndex = 1;
                prevYear = year - 1;
            }
            else {
                prevMonthIndex = month - 2;
                prevMonthLength = this.getMonthLength(prevMonthIndex);
                nextMonthIndex = month;
                prevYear = year;
                nextYear = prevYear;
            }
            final int leadingDays = gregorianCalendar.get(7) - 1;
            if (gregorianCalendar.isLeapYear(gregorianCalendar.get(1))) {
                if (month == 2) {
                    this.daysInMonth++;
                }
                else if (month == 3) {
                    prevMonthLength++;
                }
            }
            for (int l = 0; l < leadingDays; ++l) {
                list.add(prevMonthLength - leadingDays + 1 + l + "-GREY-" + this.getMonthName(prevMonthIndex) + "-" + prevYear);
            }
            this.currentMonthStart = list.size();
            for (; day <= this.daysInMonth; day++) {
                final int todayValue = this.mode == 0 ? this.today : this.today;
                final StringBuilder sb;
                if (day == todayValue) {
                    sb = new StringBuilder();
                    sb.append(day);
                    sb.append("-BLUE-");
                }
                else {
                    sb = new StringBuilder();
                    sb.append(day);
                    sb.append("-WHITE-");
                }
                list.add(sb.append(this.getMonthName(monthIndex)).append("-").append(year).toString());
            }
            this.currentMonthEnd = list.size();
            // The list grows inside the loop, so this pads the grid up to a multiple of 7
            int trailingDay = 0;
            while (trailingDay < list.size() % 7) {
                trailingDay++;
                list.add(trailingDay + "-GREY-" + this.getMonthName(nextMonthIndex) + "-" + nextYear);
            }
        }
    }

    /**
     * s must equal a tag set by getView, such as 5-March-2024. Only children currently attached to
     * the grid are searched; the first match gets the selected background and text colour, and
     * without a match the method returns with nothing changed.
     */
    public final void highlightDay(final String s) {
        int n = 0;
        if (this.mode == 0) {
            AttendanceEmployeeCalendarDetails details;
            TextView textView;
            while (true) {
                details = (AttendanceEmployeeCalendarDetails) this.host;
                // The loop runs over the attached grid children and matches each by its tag.
                if (n >= details.gvCalendar.getChildCount()) {
                    return;
                }
                textView = (TextView) details.gvCalendar.getChildAt(n).findViewById(R.id.dayLabel);
                if (textView.getTag().toString().equals(s)) {
                    break;
                }
                n++;
            }
            // The selected background is the drawable behind the calendarSelectedDayBackground
            // theme attribute, resolved to a resource id against the adapter's context.
            final int background = ThemeUtils.resolveResourceId(context, R.attr.calendarSelectedDayBackground);
            textView.setBackground(ResourcesCompat.getDrawable(details.getResources(), background, null));
            textView.setTextColor(details.getResources().getColor(R.color.calendar_selected_text));
        }
        else {
            // Mode 1 repeats the same search on the fragment's calendarGridView.
            AttendanceCalendarFragment fragment;
            TextView textView;
            while (true) {
                fragment = (AttendanceCalendarFragment) this.host;
                if (n >= fragment.calendarGridView.getChildCount()) {
                    return;
                }
                textView = (TextView) fragment.calendarGridView.getChildAt(n).findViewById(R.id.dayLabel);
                if (textView.getTag().toString().equals(s)) {
                    break;
                }
                n++;
            }
            final int background = ThemeUtils.resolveResourceId(context, R.attr.calendarSelectedDayBackground);
            textView.setBackground(ResourcesCompat.getDrawable(fragment.getResources(), background, null));
            textView.setTextColor(fragment.getResources().getColor(R.color.calendar_selected_text));
        }
    }

    /**
     * Resets every cell to its base colour and clears its background, undoing any highlightDay or
     * today highlight. Child n is assumed to show entries[n].
     */
    public final void applyDayColors() {
        final ArrayList list = this.entries;
        if (this.mode == 0) {
            int n = 0;
            while (true) {
                final AttendanceEmployeeCalendarDetails details = (AttendanceEmployeeCalendarDetails) this.host;
                // The bound comes from the host's own adapter field, while the views come from the
                // grid; getChildAt returns null past the attached children, and those positions
                // are skipped.
                if (n >= details.adapter.getCount()) {
                    break;
                }
                final View child = details.gvCalendar.getChildAt(n);
                if (child != null) {
                    final TextView textView = (TextView)child.findViewById(R.id.dayLabel);
                    final String[] split = ((String) list.get(n)).split("-");
                    final String s = split[0];
                    final String s2 = split[2];
                    final String s3 = split[3];
                    // GREY cells take the grey text colour; WHITE and BLUE both take the normal
                    // day colour, so today's selected colours are not restored here.
                    if (split[1].equals("GREY")) {
                        textView.setTextColor(ThemeUtils.resolveColor(context, R.attr.calendarGreyTextColor));
                    }
                    if (split[1].equals("WHITE")) {
                        textView.setTextColor(ThemeUtils.resolveColor(context, R.attr.calendarDayTextColor));
                    }
                    if (split[1].equals("BLUE")) {
                        textView.setTextColor(ThemeUtils.resolveColor(context, R.attr.calendarDayTextColor));
                    }
                    // Clearing the background removes both the today and the highlightDay styling;
                    // a themed background comes back only when getView rebinds the cell.
                    textView.setBackground(null);
                    textView.getTag().toString();
                }
                ++n;
            }
        }
        else {
            // Mode 1 applies the same reset, bounded by the fragment's calendarGridAdapter count.
            for (int n2 = 0; n2 < ((AttendanceCalendarFragment) this.host).calendarGridAdapter.getCount(); ++n2) {
                final AttendanceCalendarFragment fragment = (AttendanceCalendarFragment) this.host;
                final View child2 = fragment.calendarGridView.getChildAt(n2);
                if (child2 == null) {
                    continue;
                }
                final TextView textView2 = (TextView) child2.findViewById(R.id.dayLabel);
                final String[] split2 = ((String) list.get(n2)).split("-");
                final String s4 = split2[0];
                final String s5 = split2[2];
                final String s6 = split2[3];
                if (split2[1].equals("GREY")) {
                    textView2.setTextColor(ThemeUtils.resolveColor(context, R.attr.calendarGreyTextColor));
                }
                if (split2[1].equals("WHITE")) {
                    textView2.setTextColor(ThemeUtils.resolveColor(context, R.attr.calendarDayTextColor));
                }
                if (split2[1].equals("BLUE")) {
                    textView2.setTextColor(ThemeUtils.resolveColor(context, R.attr.calendarDayTextColor));
                }
                textView2.setBackground(null);
                textView2.getTag().toString();
            }
        }
    }

    /**
     * Number of grid cells, a multiple of 7 once fillDays has run.
     */
    @Override
    public final int getCount() {
        return (this.mode == 0) ? this.entries.size() : this.entries.size();
    }

    /**
     * Returns the encoded entry string unchanged, e.g. 25-GREY-February-2024.
     */
    @Override
    public final Object getItem(final int n) {
        return (this.mode == 0) ? (String) this.entries.get(n) : (String) this.entries.get(n);
    }

    /**
     * The position doubles as the item id.
     */
    @Override
    public final long getItemId(final int n) {
        return (this.mode == 0) ? n : n;
    }

    /**
     * Reuses the recycled view when one is passed and inflates cell_calendar_day otherwise; each
     * mode then resets markers, looks up records, sets listeners and tag, and applies colours in
     * that order.
     */
    @Override
    public final View getView(final int position, View view, final ViewGroup viewGroup) {
        final ArrayList list = entries;
        final HashMap hashMap = counts;
        if (this.mode == 0) {
            final AttendanceEmployeeCalendarDetails details = (AttendanceEmployeeCalendarDetails) this.host;
            final ArrayList<CalendarEntry> dayEntries = new ArrayList<CalendarEntry>();
            new ArrayList();
            if (view == null) {
                view = ((LayoutInflater)context.getSystemService("layout_inflater")).inflate(R.layout.cell_calendar_day, viewGroup, false);
            }
            dayLabel = (TextView)view.findViewById(R.id.dayLabel);
            primaryMarker = (TextView)view.findViewById(R.id.primaryMarker);
            secondaryMarker = (TextView)view.findViewById(R.id.secondaryMarker);
            tertiaryMarker = (TextView)view.findViewById(R.id.tertiaryMarker);
            markerRow = (LinearLayout)view.findViewById(R.id.markerRow);
            // Every bind hides the three markers and their row first, because a recycled cell may
            // still show the previous day's markers.
            primaryMarker.setVisibility(View.INVISIBLE);
            secondaryMarker.setVisibility(View.INVISIBLE);
            tertiaryMarker.setVisibility(View.INVISIBLE);
            markerRow.setVisibility(View.INVISIBLE);
            // split[0] is the day number, split[1] the colour code, split[2] the month name and
            // split[3] the year; month names contain no hyphen, so the split yields four parts.
            final String[] split = ((String) list.get(position)).split("-");
            final String s = split[0];
            final String s2 = split[2];
            final String s3 = split[3];
            // counts is keyed by day number alone, so a greyed neighbour-month cell with the same
            // number shows the same badge value.
            if (!hashMap.isEmpty() && hashMap.containsKey(s)) {
                countBadge = (TextView)view.findViewById(R.id.countBadge);
                final Integer n3 = (Integer)hashMap.get(s);
                countBadge.setText(n3.toString());
            }
            // Greyed neighbour-month cells skip the record lookup, so they never get markers or
            // day entries.
            if (position >= currentMonthStart && position < currentMonthEnd) {
                // Rebuilds the date as 5-March-2024 and reformats it as 05/03/2024, the form
                // compared with record.date; if parsing fails the key is empty and only records
                // whose date is the empty string can match.
                final String s4 = s + "-" + s2 + "-" + s3;
                final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                final SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                String format2;
                try {
                    format2 = simpleDateFormat2.format(simpleDateFormat.parse(s4));
                }
                catch (ParseException ex2) {
                    ex2.printStackTrace();
                    format2 = "";
                }
                String s5 = "";
                String s6 = "";
                // Every record with the matching date is applied in turn, so with duplicates the
                // later record's marker backgrounds replace the earlier ones and each record adds
                // its own CalendarEntry.
                for (int i = 0; i < records.size(); ++i) {
                    final AttendanceRecord record = (AttendanceRecord) records.get(i);
                    if (record.date.equals(format2)) {
                        String s7;
                        String s8;
                        String s9;
                        try {
                            s7 = record.present;
                            s8 = record.partialPresent;
                            s9 = record.absent;
                            s5 = record.leave;
                            s6 = record.holiday;
                        }
                        catch (IndexOutOfBoundsException ex3) {
                            s9 = (s8 = (s7 = "N"));
                        }
                        // Marker priority for one record: absent "Y", then a non-empty
                        // leave, then partialPresent "Y", then present "Y". Only the first that
                        // applies sets the primary marker.
                        if (s9.equals("Y")) {
                            primaryMarker.setBackground(ResourcesCompat.getDrawable(details.getResources(), R.drawable.calendar_marker_highlight, null));
                            primaryMarker.setVisibility(View.VISIBLE);
                            markerRow.setVisibility(View.VISIBLE);
                        }
                        else if (!s5.equals("")) {
                            primaryMarker.setBackground(ResourcesCompat.getDrawable(details.getResources(), R.drawable.calendar_marker_status, null));
                            primaryMarker.setVisibility(View.VISIBLE);
                            markerRow.setVisibility(View.VISIBLE);
                        }
                        else if (s8.equals("Y")) {
                            primaryMarker.setBackground(ResourcesCompat.getDrawable(details.getResources(), R.drawable.calendar_marker_alert, null));
                            primaryMarker.setVisibility(View.VISIBLE);
                            markerRow.setVisibility(View.VISIBLE);
                        }
                        else if (s7.equals("Y")) {
                            primaryMarker.setBackground(ResourcesCompat.getDrawable(details.getResources(), R.drawable.calendar_marker_mark, null));
                            primaryMarker.setVisibility(View.VISIBLE);
                            markerRow.setVisibility(View.VISIBLE);
                        }
                        // A non-empty holiday takes the secondary slot when a status already fills
                        // the primary one, and the primary slot otherwise. Since the primary
                        // marker was hidden at the top of getView, VISIBLE here means this or an
                        // earlier matching record set it.
                        if (!s6.equals("")) {
                            if (primaryMarker.getVisibility() == View.VISIBLE) {
                                secondaryMarker.setBackground(ResourcesCompat.getDrawable(details.getResources(), R.drawable.calendar_marker_remark, null));
                                secondaryMarker.setVisibility(View.VISIBLE);
                                markerRow.setVisibility(View.VISIBLE);
                            }
                            else {
                                primaryMarker.setBackground(ResourcesCompat.getDrawable(details.getResources(), R.drawable.calendar_marker_remark, null));
                                primaryMarker.setVisibility(View.VISIBLE);
                                markerRow.setVisibility(View.VISIBLE);
                            }
                        }
                        // String concatenation turns a null status into the text "null" instead of
                        // throwing.
                        final String s10 = "" + record.presentAbsentStatus;
                        // The date label is the short form, e.g. 5 Mar 2024, from the first three
                        // letters of the month name; the status text becomes the entry's details,
                        // later rendered as HTML.
                        dayEntries.add(new CalendarEntry(s + " " + s2.substring(0, 3) + " " + s3, s10, record.attendanceAction, record.leaveAction));
                    }
                }
            }
            // The day label's click handler receives this cell's entries and date parts; the last
            // argument is 1 here and 2 in mode 1.
            dayLabel.setOnClickListener(new app.ui3.ActionClickListener(this, dayEntries, s, s2, s3, 1));
            dayLabel.setText(s);
            // This tag, e.g. 5-March-2024, is the key highlightDay searches for and the string
            // onClick parses.
            dayLabel.setTag(s + "-" + s2 + "-" + s3);
            // The whole cell gets a separate listener built with the month name, passing 12 here
            // and 13 in mode 1.
            view.setOnClickListener(new app.actions.ActionClickListener(12, this, s2));
            final SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("dd/MMMM/yyyy", Locale.US);
            // Today in dd/MMMM/yyyy form, e.g. 05/March/2024.
            final String q12 = simpleDateFormat3.format(new Date());
            // The day here is unpadded (5/March/2024); parsing and reformatting it in the BLUE
            // check pads it to 05/March/2024 so it can equal the string for today.
            final String string = s + "/" + s2 + "/" + s3;
            // Style 0 is normal; it is set on every bind so a recycled cell starts from plain
            // text.
            dayLabel.setTypeface(null, 0);
            // GREY and WHITE both get the calendarDayBackground drawable with their own text
            // colour; BLUE sets only the day text colour and gets a background of its own only
            // when confirmed as today.
            if (split[1].equals("GREY")) {
                final int a = ThemeUtils.resolveColor(context, R.attr.calendarGreyTextColor);
                dayLabel.setTextColor(a);
                final int b = ThemeUtils.resolveResourceId(context, R.attr.calendarDayBackground);
                dayLabel.setBackground(ResourcesCompat.getDrawable(details.getResources(), b, null));
            }
            if (split[1].equals("WHITE")) {
                final int a2 = ThemeUtils.resolveColor(context, R.attr.calendarDayTextColor);
                dayLabel.setTextColor(a2);
                final int b2 = ThemeUtils.resolveResourceId(context, R.attr.calendarDayBackground);
                dayLabel.setBackground(ResourcesCompat.getDrawable(details.getResources(), b2, null));
            }
            if (split[1].equals("BLUE")) {
                final int a3 = ThemeUtils.resolveColor(context, R.attr.calendarDayTextColor);
                dayLabel.setTextColor(a3);
                try {
                    // BLUE was assigned by day number alone; this full-date comparison confirms
                    // month and year before the selected styling and the footer update.
                    if (q12.equals(simpleDateFormat3.format(simpleDateFormat3.parse(string)))) {
                        dayLabel.setTextColor(details.getResources().getColor(R.color.calendar_selected_text));
                        final int b3 = ThemeUtils.resolveResourceId(context, R.attr.calendarSelectedDayBackground);
                        dayLabel.setBackground(ResourcesCompat.getDrawable(details.getResources(), b3, null));
                        CalendarEntry calendarEntry = null;
                        // Each pass overwrites calendarEntry, so only a copy of the last matching
                        // record's entry reaches the footer.
                        for (int j = 0; j < dayEntries.size(); ++j) {
                            calendarEntry = new CalendarEntry(dayEntries.get(j).dateLabel, dayEntries.get(j).details, dayEntries.get(j).primaryInfo, dayEntries.get(j).secondaryInfo);
                        }
                        // With no record for today the footer is left as it was.
                        if (calendarEntry != null) {
                            details.ll_foter.setVisibility(View.VISIBLE);
                            // The status text is rendered as HTML in the footer, and the summary
                            // line shows the short date label.
                            details.tv_presents.setText(Html.fromHtml(calendarEntry.details));
                            details.tvSummary.setText(calendarEntry.dateLabel);
                        }
                    }
                }
                catch (ParseException ex4) {
                    ex4.printStackTrace();
                }
            }
            return view;
        }
        // Mode 1 binds against the fragment with the same steps, drawing markers with the hosting
        // activity's resources.
        final AttendanceCalendarFragment fragment = (AttendanceCalendarFragment) this.host;
        final ArrayList<CalendarEntry> dayEntries2 = new ArrayList<CalendarEntry>();
        new ArrayList();
        if (view == null) {
            view = ((LayoutInflater)context.getSystemService("layout_inflater")).inflate(R.layout.cell_calendar_day, viewGroup, false);
        }
        dayLabel = (TextView)view.findViewById(R.id.dayLabel);
        primaryMarker = (TextView)view.findViewById(R.id.primaryMarker);
        secondaryMarker = (TextView)view.findViewById(R.id.secondaryMarker);
        tertiaryMarker = (TextView)view.findViewById(R.id.tertiaryMarker);
        markerRow = (LinearLayout)view.findViewById(R.id.markerRow);
        primaryMarker.setVisibility(View.INVISIBLE);
        secondaryMarker.setVisibility(View.INVISIBLE);
        tertiaryMarker.setVisibility(View.INVISIBLE);
        markerRow.setVisibility(View.INVISIBLE);
        final String[] split2 = ((String) list.get(position)).split("-");
        final String s11 = split2[0];
        final String s12 = split2[2];
        final String s13 = split2[3];
        if (!hashMap.isEmpty() && hashMap.containsKey(s11)) {
            countBadge = (TextView)view.findViewById(R.id.countBadge);
            final Integer n4 = (Integer)hashMap.get(s11);
            countBadge.setText(n4.toString());
        }
        if (position >= currentMonthStart && position < currentMonthEnd) {
            final String s14 = s11 + "-" + s12 + "-" + s13;
            final SimpleDateFormat simpleDateFormat4 = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            final SimpleDateFormat simpleDateFormat5 = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            String format4;
            try {
                format4 = simpleDateFormat5.format(simpleDateFormat4.parse(s14));
            }
            catch (ParseException ex5) {
                ex5.printStackTrace();
                format4 = "";
            }
            String s15 = "";
            String s16 = "";
            for (int k = 0; k < records.size(); ++k) {
                final AttendanceRecord record = (AttendanceRecord) records.get(k);
                if (record.date.equals(format4)) {
                    String s17;
                    String s18;
                    String s19;
                    try {
                        s17 = record.present;
                        s18 = record.partialPresent;
                        s19 = record.absent;
                        s15 = record.leave;
                        s16 = record.holiday;
                    }
                    catch (IndexOutOfBoundsException ex6) {
                        s19 = (s18 = (s17 = "N"));
                    }
                    // Same priority as the mode 0 chain, written as nested checks: absent "Y"
                    // first, then an empty leave falls through to partialPresent and present, and
                    // a non-empty leave takes the status marker.
                    if (s19.equals("Y")) {
                        // requireActivity throws IllegalStateException if the fragment is not
                        // attached to an activity when the cell is bound.
                        primaryMarker.setBackground(ResourcesCompat.getDrawable(fragment.requireActivity().getResources(), R.drawable.calendar_marker_highlight, null));
                        primaryMarker.setVisibility(View.VISIBLE);
                        markerRow.setVisibility(View.VISIBLE);
                    }
                    else if (s15.equals("")) {
                        if (s18.equals("Y")) {
                            primaryMarker.setBackground(ResourcesCompat.getDrawable(fragment.requireActivity().getResources(), R.drawable.calendar_marker_alert, null));
                            primaryMarker.setVisibility(View.VISIBLE);
                            markerRow.setVisibility(View.VISIBLE);
                        }
                        else if (s17.equals("Y")) {
                            primaryMarker.setBackground(ResourcesCompat.getDrawable(fragment.requireActivity().getResources(), R.drawable.calendar_marker_mark, null));
                            primaryMarker.setVisibility(View.VISIBLE);
                            markerRow.setVisibility(View.VISIBLE);
                        }
                    }
                    else {
                        primaryMarker.setBackground(ResourcesCompat.getDrawable(fragment.requireActivity().getResources(), R.drawable.calendar_marker_status, null));
                        primaryMarker.setVisibility(View.VISIBLE);
                        markerRow.setVisibility(View.VISIBLE);
                    }
                    if (!s16.equals("")) {
                        if (primaryMarker.getVisibility() == View.VISIBLE) {
                            secondaryMarker.setBackground(ResourcesCompat.getDrawable(fragment.requireActivity().getResources(), R.drawable.calendar_marker_remark, null));
                            secondaryMarker.setVisibility(View.VISIBLE);
                            markerRow.setVisibility(View.VISIBLE);
                        }
                        else {
                            primaryMarker.setBackground(ResourcesCompat.getDrawable(fragment.requireActivity().getResources(), R.drawable.calendar_marker_remark, null));
                            primaryMarker.setVisibility(View.VISIBLE);
                            markerRow.setVisibility(View.VISIBLE);
                        }
                    }
                    final String s20 = "" + record.presentAbsentStatus;
                    dayEntries2.add(new CalendarEntry(s11 + " " + s12.substring(0, 3) + " " + s13, s20, record.attendanceAction, record.leaveAction));
                }
            }
        }
        dayLabel.setOnClickListener(new app.ui3.ActionClickListener(this, dayEntries2, s11, s12, s13, 2));
        dayLabel.setText(s11);
        dayLabel.setTag(s11 + "-" + s12 + "-" + s13);
        view.setOnClickListener(new app.actions.ActionClickListener(13, this, s12));
        final SimpleDateFormat simpleDateFormat6 = new SimpleDateFormat("dd/MMMM/yyyy", Locale.US);
        final String q13 = simpleDateFormat6.format(new Date());
        final String string2 = s11 + "/" + s12 + "/" + s13;
        dayLabel.setTypeface(null, 0);
        if (split2[1].equals("GREY")) {
            final int a5 = ThemeUtils.resolveColor(context, R.attr.calendarGreyTextColor);
            dayLabel.setTextColor(a5);
            final int b4 = ThemeUtils.resolveResourceId(context, R.attr.calendarDayBackground);
            dayLabel.setBackground(ResourcesCompat.getDrawable(fragment.getResources(), b4, null));
        }
        if (split2[1].equals("WHITE")) {
            final int a6 = ThemeUtils.resolveColor(context, R.attr.calendarDayTextColor);
            dayLabel.setTextColor(a6);
            final int b5 = ThemeUtils.resolveResourceId(context, R.attr.calendarDayBackground);
            dayLabel.setBackground(ResourcesCompat.getDrawable(fragment.getResources(), b5, null));
        }
        if (split2[1].equals("BLUE")) {
            final int a7 = ThemeUtils.resolveColor(context, R.attr.calendarDayTextColor);
            dayLabel.setTextColor(a7);
            try {
                if (q13.equals(simpleDateFormat6.format(simpleDateFormat6.parse(string2)))) {
                    dayLabel.setTextColor(fragment.getResources().getColor(R.color.calendar_selected_text));
                    final int b6 = ThemeUtils.resolveResourceId(context, R.attr.calendarSelectedDayBackground);
                    dayLabel.setBackground(ResourcesCompat.getDrawable(fragment.getResources(), b6, null));
                    CalendarEntry calendarEntry2 = null;
                    for (int l = 0; l < dayEntries2.size(); ++l) {
                        calendarEntry2 = new CalendarEntry(dayEntries2.get(l).dateLabel, dayEntries2.get(l).details, dayEntries2.get(l).primaryInfo, dayEntries2.get(l).secondaryInfo);
                    }
                    if (calendarEntry2 != null) {
                        // Instead of the footer fields set in mode 0, the fragment's
                        // showEntryDetails receives the copy of today's last matching entry.
                        AttendanceCalendarFragment.showEntryDetails(fragment, calendarEntry2);
                    }
                }
            }
            catch (ParseException ex7) {
                ex7.printStackTrace();
            }
        }
        return view;
    }

    /**
     * Reads the clicked view's tag as a String, so a view with a non-String tag throws
     * ClassCastException; a tag that does not parse with dateFormat only prints a stack trace.
     */
    @Override
    public final void onClick(final View view) {
        final DateFormat format = this.dateFormat;
        if (this.mode == 0) {
            final String tag = (String) view.getTag();
            try {
                format.parse(tag);
            }
            catch (ParseException ex2) {
                ex2.printStackTrace();
            }
        }
        else {
            final String tag2 = (String) view.getTag();
            try {
                format.parse(tag2);
            }
            catch (ParseException ex3) {
                ex3.printStackTrace();
            }
        }
    }
}
