package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import common.BaseActivity;

import com.allsec.AlsSmartPay.R;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads one image from getDownloadUrl() with a horizontal 0-100 progress dialog, then shows
 * the image in imageView.
 */
public class AndroidDownloadFileByProgressBarActivity extends BaseActivity {

    // Progress Dialog
    public ProgressDialog progressDialog;

    // Progress dialog type (0 - for Horizontal progress bar)
    public static final int progress_bar_type = 0;

    public Button downloadButton;
    public ImageView imageView;

    /**
     * The URL is fixed, so the button downloads the same file on every click.
     */
    public static String getDownloadUrl() {
        return "https://payroll-files.example/MobileServiceUAT/Upload/10-27-09-2017-27-09-2017-5_27_2017_3_38_37_PM.jpg";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_downlaod);

        downloadButton = (Button) findViewById(R.id.btnProgressBar);
        imageView = (ImageView) findViewById(R.id.my_image);

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute(getDownloadUrl());
            }
        });
    }

    /**
     * Showing Dialog
     * */
    @Override
    public Dialog onCreateDialog(int id) {
        // Only progress_bar_type (0) builds a dialog; any other id returns null and shows nothing.
        switch (id) {
            case progress_bar_type: // we set this to 0
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Downloading file. Please wait...");
                progressDialog.setIndeterminate(false);
                // The maximum of 100 matches the percentage strings that doInBackground publishes,
                // so progress values can be passed straight to setProgress.
                progressDialog.setMax(100);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setCancelable(true);
                progressDialog.show();
                return progressDialog;
            default:
                return null;
        }
    }

    /**
     * Background Async Task to download file
     * */
    public class DownloadFileFromURL extends AsyncTask<String, String, String> {

        /**
         * Before starting background thread
         * Show Progress Bar Dialog
         * */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // This runs on the UI thread before doInBackground, so the dialog exists before the
            // first onProgressUpdate uses progressDialog.
            showDialog(progress_bar_type);
        }

        /**
         * Downloading file in background thread
         * */
        @Override
        public String doInBackground(String... f_url) {
            int count;
            InputStream input = null;
            OutputStream output = null;
            try {
                // Only the first argument is used; any extra URLs passed to execute are ignored.
                URL url = new URL(f_url[0]);
                URLConnection conection = url.openConnection();
                conection.connect();

                // this will be useful so that you can show a tipical 0-100%
                // progress bar
                int lenghtOfFile = conection.getContentLength();

                // download the file
                input = new BufferedInputStream(url.openStream(), 8192);

                // Output stream
                output = new FileOutputStream(Environment.getExternalStorageDirectory().toString()
                        + "/downloadedfile.jpg");

                // The file is read in 1024-byte chunks, and progress is published once per chunk.
                byte data[] = new byte[1024];

                // total is a long so that total*100 cannot overflow. As an int, the product would
                // pass Integer.MAX_VALUE once more than 21,474,836 bytes had been read.
                long total = 0;

                // Example: after 512 of 2048 bytes, (512*100)/2048 publishes "25".
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    if (lenghtOfFile > 0) {
                        publishProgress(""+(int)((total*100)/lenghtOfFile));
                    }

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();

            } catch (Exception e) {
                return e.toString();
            } finally {
                try {
                    if (output != null) output.close();
                } catch (IOException ignored) {}
                try {
                    if (input != null) input.close();
                } catch (IOException ignored) {}
            }

            // The result is null on success; onPostExecute treats a non-null result as a failure.
            return null;
        }

        /**
         * Updating progress bar
         * */
        @Override
        public void onProgressUpdate(String... progress) {
            // setting progress percentage
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        /**
         * After completing background task
         * Dismiss the progress dialog
         * **/
        @Override
        public void onPostExecute(String file_url) {
            // dismiss the dialog after the file was downloaded
            dismissDialog(progress_bar_type);
            if (file_url != null) {
                Toast.makeText(AndroidDownloadFileByProgressBarActivity.this, "Download failed", Toast.LENGTH_SHORT).show();
                return;
            }

            // Displaying downloaded image into image view
            // Reading image path from sdcard
            String imagePath = Environment.getExternalStorageDirectory().toString() + "/downloadedfile.jpg";
            // setting downloaded into image view
            imageView.setImageDrawable(Drawable.createFromPath(imagePath));
        }

    }
}
