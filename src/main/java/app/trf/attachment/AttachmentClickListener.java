/*
 * Handles clicks on an attachment row in one of two ways, chosen by the int passed to the
 * constructor. Mode 0 copies this row's views onto the shared adapter and then shows a
 * three-option chooser, whose choices go to a DialogActionListener along with the adapter. Any
 * other mode puts the row back into its empty picker state and drops every file held by the
 * adapter.
 */
package app.trf.attachment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

import app.attachment.DialogActionListener;

public final class AttachmentClickListener implements View.OnClickListener {
        public final int position;
        public final AttachmentAdapter screen;
        public final ViewHolder row;

        /**
         * The third argument is stored as position but acts only as a mode: 0 opens the chooser,
         * and any other value resets the row.
         */
        public AttachmentClickListener(AttachmentAdapter listener, ViewHolder binding, int mode) {
            this.position = mode;
            this.screen = listener;
            this.row = binding;
        }

        @Override
        public final void onClick(View view) {

            switch (this.position) {
                case 0:
// Show dialog with options: Take Photo / Choose from Library / Cancel
                    LinearLayout container = this.row.addFileLayout;
                    // These assignments overwrite whatever row an earlier click stored, so the
                    // adapter's shared view fields always point at the row whose add button was
                    // pressed last.
                    screen.pickerLayout = row.pickerLayout;
                    screen.fileLayout = this.row.fileLayout;
                    screen.statusText = this.row.statusText;
                    screen.fileNameText = this.row.fileNameText;
                    screen.selectText = this.row.selectText;
                    screen.addIcon = this.row.addIcon;
                    screen.removeIcon = this.row.removeIcon;
                    screen.selectIcon = this.row.selectIcon;
                    // The dialog reports the tapped item by index, and that index maps into this
                    // array. For example, index 1 is "Choose from Library".
                    CharSequence[] options = {"Take Photo", "Choose from Library", "Cancel"};

                    AlertDialog.Builder builder = new AlertDialog.Builder(screen.context);
                    builder.setTitle("Add Attachment!");
                    builder.setItems(options, new DialogActionListener(5,screen, options));
                    builder.show();
                    break;
                default:
                    // Showing the picker and hiding the file view restores the look of a row with
                    // no file, and clearing the list and the flag empties the adapter's shared
                    // state to match.
                    this.row.pickerLayout.setVisibility(View.VISIBLE);
                    this.row.fileLayout.setVisibility(View.GONE);
                    screen.files.clear();
                    screen.hasFile = false;
                    break;
            }

        }

    }
