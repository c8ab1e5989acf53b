package binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds the views of a detail form. Unlike the other form bindings, its constructor takes
 * arguments in the same order the fields are declared. Many arguments share a type, so a shifted
 * argument compiles and binds the wrong view. There are no image views here.
 */
public final class DetailFormBinding2 {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout row1;

    @NonNull
    public final TextView label1;

    @NonNull
    public final TextInputEditText input1;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextInputEditText input2;

    @NonNull
    public final TextView label3;

    @NonNull
    public final TextInputEditText input3;

    @NonNull
    public final TextView label4;

    @NonNull
    public final TextInputEditText input4;

    @NonNull
    public final LinearLayout row2;

    @NonNull
    public final TextInputEditText input5;

    @NonNull
    public final TextView label5;

    @NonNull
    public final LinearLayout row3;

    @NonNull
    public final TextView label6;

    @NonNull
    public final LinearLayout row4;

    @NonNull
    public final TextInputEditText input6;

    @NonNull
    public final TextView label7;

    @NonNull
    public final LinearLayout row5;

    @NonNull
    public final TextInputEditText input7;

    @NonNull
    public final TextView label8;

    @NonNull
    public final LinearLayout row6;

    @NonNull
    public final TextInputEditText input8;

    @NonNull
    public final LinearLayout row7;

    @NonNull
    public final TextView label9;

    @NonNull
    public final TextInputEditText input9;

    @NonNull
    public final TextView label10;

    @NonNull
    public final LinearLayout row8;

    @NonNull
    public final TextInputEditText input10;

    @NonNull
    public final Button button1;

    @NonNull
    public final Button button2;

    @NonNull
    public final TextView label11;

    @NonNull
    public final TextInputEditText input11;

    @NonNull
    public final LinearLayout row9;

    @NonNull
    public final TextView label12;

    @NonNull
    public final TextInputEditText input12;

    @NonNull
    public final LinearLayout row10;

    @NonNull
    public final TextView label13;

    @NonNull
    public final LinearLayout row11;

    @NonNull
    public final TextInputEditText input13;

    @NonNull
    public final TextView label14;

    @NonNull
    public final LinearLayout row12;

    @NonNull
    public final TextInputEditText input14;

    @NonNull
    public final Button button3;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView label15;

    public DetailFormBinding2(@NonNull RelativeLayout rootLayout, @NonNull LinearLayout row1,
            @NonNull TextView label1, @NonNull TextInputEditText input1, @NonNull TextView label2,
            @NonNull TextInputEditText input2, @NonNull TextView label3, @NonNull TextInputEditText input3,
            @NonNull TextView label4, @NonNull TextInputEditText input4, @NonNull LinearLayout row2,
            @NonNull TextInputEditText input5, @NonNull TextView label5, @NonNull LinearLayout row3,
            @NonNull TextView label6, @NonNull LinearLayout row4, @NonNull TextInputEditText input6,
            @NonNull TextView label7, @NonNull LinearLayout row5, @NonNull TextInputEditText input7,
            @NonNull TextView label8, @NonNull LinearLayout row6, @NonNull TextInputEditText input8,
            @NonNull LinearLayout row7, @NonNull TextView label9, @NonNull TextInputEditText input9,
            @NonNull TextView label10, @NonNull LinearLayout row8, @NonNull TextInputEditText input10,
            @NonNull Button button1, @NonNull Button button2, @NonNull TextView label11,
            @NonNull TextInputEditText input11, @NonNull LinearLayout row9, @NonNull TextView label12,
            @NonNull TextInputEditText input12, @NonNull LinearLayout row10, @NonNull TextView label13,
            @NonNull LinearLayout row11, @NonNull TextInputEditText input13, @NonNull TextView label14,
            @NonNull LinearLayout row12, @NonNull TextInputEditText input14, @NonNull Button button3,
            @NonNull Toolbar toolbar, @NonNull TextView label15) {
        // Assignment order is irrelevant. Each field is written once from the argument with the
        // same name.
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.row6 = row6;
        this.row7 = row7;
        this.row8 = row8;
        this.row9 = row9;
        this.row10 = row10;
        this.row11 = row11;
        this.row12 = row12;
        this.rootLayout = rootLayout;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.label10 = label10;
        this.label11 = label11;
        this.label12 = label12;
        this.label13 = label13;
        this.label14 = label14;
        this.label15 = label15;
        this.toolbar = toolbar;
        this.input1 = input1;
        this.input2 = input2;
        this.input3 = input3;
        this.input4 = input4;
        this.input5 = input5;
        this.input6 = input6;
        this.input7 = input7;
        this.input8 = input8;
        this.input9 = input9;
        this.input10 = input10;
        this.input11 = input11;
        this.input12 = input12;
        this.input13 = input13;
        this.input14 = input14;
    }

}
