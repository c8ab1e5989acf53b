/*
 * Stores fourteen references for a screen through three constructors that pass different kinds of
 * objects into the same fields. pageHolder, dataModel and pageAdapter are typed Object, and
 * gridView, divider, footer and container are typed View or ViewGroup, so each constructor can
 * fill them with its own classes. Only the two row layouts, row3, titleView, both icons and the
 * toolbar keep one type across all three. Code reading a broad field must check its real class
 * with instanceof before casting.
 */
package binding;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.MyGridView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.cache.ViewBinding;
import app.infostore.handlers.EvaluationContext;

public final class ProfileScreenBinding {
    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout secondRow;

    /**
     * Holds an EvaluationContext from the first constructor and a RelativeLayout from the other
     * two.
     */
    @NonNull
    public final Object pageHolder;

    /**
     * Holds a ViewBinding, a CheckBox or a FloatingActionButton, depending on the constructor
     * used.
     */
    @NonNull
    public final Object dataModel;

    /**
     * Holds a MyGridView, a LinearLayout or a Switch, so it is typed View.
     */
    @NonNull
    public final View gridView;

    @NonNull
    public final TextView titleView;

    /**
     * Holds an EvaluationContext, a ScrollView or an ImageView, depending on the constructor.
     */
    @NonNull
    public final Object pageAdapter;

    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final LinearLayout row3;

    @NonNull
    public final ViewGroup container;

    /**
     * Holds a TextView in the first and third constructors and an AppCompatImageView in the
     * second.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Holds a TextView, a LinearLayout or a FragmentContainerView.
     */
    @NonNull
    public final View footer;

    /**
     * The overload is chosen by argument types. This one takes EvaluationContext and ViewBinding
     * where the others take views, and its first argument is a LinearLayout where the others start
     * with a RelativeLayout.
     */
    public ProfileScreenBinding(@NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow,
            @NonNull EvaluationContext pageHolder, @NonNull ViewBinding dataModel, @NonNull MyGridView gridView,
            @NonNull TextView titleView, @NonNull EvaluationContext pageAdapter, @NonNull ImageView icon1,
            @NonNull ImageView icon2, @NonNull LinearLayout row3, @NonNull LinearLayout container,
            @NonNull TextView divider, @NonNull Toolbar toolbar, @NonNull TextView footer) {
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.pageHolder = pageHolder;
        this.dataModel = dataModel;
        this.gridView = gridView;
        this.titleView = titleView;
        this.pageAdapter = pageAdapter;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.row3 = row3;
        this.container = container;
        this.divider = divider;
        this.toolbar = toolbar;
        this.footer = footer;
    }

    /**
     * Starts with the RelativeLayout that becomes pageHolder. The ScrollView argument lands in
     * pageAdapter, and the LinearLayout after icon1 lands in gridView.
     */
    public ProfileScreenBinding(@NonNull RelativeLayout pageHolder, @NonNull LinearLayout firstRow,
            @NonNull CheckBox dataModel, @NonNull LinearLayout secondRow, @NonNull LinearLayout row3,
            @NonNull LinearLayout container, @NonNull ImageView icon1, @NonNull LinearLayout gridView,
            @NonNull AppCompatImageView divider, @NonNull LinearLayout footer, @NonNull ImageView icon2,
            @NonNull ScrollView pageAdapter, @NonNull Toolbar toolbar, @NonNull TextView titleView) {
        this.pageHolder = pageHolder;
        this.firstRow = firstRow;
        this.dataModel = dataModel;
        this.secondRow = secondRow;
        this.row3 = row3;
        this.container = container;
        this.icon1 = icon1;
        this.gridView = gridView;
        this.divider = divider;
        this.footer = footer;
        this.icon2 = icon2;
        this.pageAdapter = pageAdapter;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

    /**
     * Starts with the RelativeLayout that becomes container and takes a second RelativeLayout for
     * pageHolder. The two share a type, so swapping them still compiles.
     */
    public ProfileScreenBinding(@NonNull RelativeLayout container, @NonNull TextView titleView,
            @NonNull ImageView icon1, @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow,
            @NonNull RelativeLayout pageHolder, @NonNull FloatingActionButton dataModel,
            @NonNull LinearLayout row3, @NonNull Switch gridView, @NonNull ImageView icon2,
            @NonNull FragmentContainerView footer, @NonNull ImageView pageAdapter, @NonNull Toolbar toolbar,
            @NonNull TextView divider) {
        this.container = container;
        this.titleView = titleView;
        this.icon1 = icon1;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.pageHolder = pageHolder;
        this.dataModel = dataModel;
        this.row3 = row3;
        this.gridView = gridView;
        this.icon2 = icon2;
        this.footer = footer;
        this.pageAdapter = pageAdapter;
        this.toolbar = toolbar;
        this.divider = divider;
    }

}
