/*
 * Shows one notification in full: the title as HTML text, the body as an HTML page in a WebView
 * and an optional image loaded with Glide. onCreate acts only on intents whose action is
 * Notifications_ACTIVITY. It prefers the NotificationData stored under notification_data and falls
 * back to plain title, body and image extras when that object is absent. Any other action, or an
 * intent without extras, leaves the views as the layout defines them.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.notification;

import model.NotificationData;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee.TravelClickHandler;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import common.BaseActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public class NotificationsDetailsActivity extends BaseActivity
{
    /// Properties
    public TextView titleView;
    /**
     * A WebView rather than a TextView, so the body's HTML is rendered as a page.
     */
    public WebView bodyView;
    public AppCompatImageView imageView;
    public Toolbar toolbar;

    /// Methods
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notification_details);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.toolbar_title));
        toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
        toolbar.setNavigationOnClickListener(new TravelClickHandler(1, this));

        titleView  = findViewById(R.id.sectionTitle);
        bodyView   = findViewById(R.id.bodyText);
        imageView  = findViewById(R.id.notificationImageView);

        if (getIntent().getExtras() != null)
        {
            for (String key : getIntent().getExtras().keySet())
            {
                Object value = getIntent().getExtras().get(key);
            }
            Bundle extras = getIntent().getExtras();
            // This matches the action MyFirebaseMessagingService sets on its default intent; the
            // PWA action never reaches this screen's content code.
            String notif_action = getIntent().getAction();
            if (("Notifications_ACTIVITY".equals(notif_action)) && ( extras != null))
            {
                for (String key : getIntent().getExtras().keySet())
                {
                    Object value = getIntent().getExtras().get(key);
                }

                NotificationData notificationData = (NotificationData) extras.getSerializable("notification_data");
                extras.remove("notification_data");

                if (notificationData != null)
                {
                    String title = notificationData.title;
                    String body  = notificationData.message;
                    // Trimmed so an image value made only of spaces counts as empty and skips the
                    // Glide request.
                    String image = notificationData.imageUrl.trim();

                    titleView.setText( Html.fromHtml(title));
                    // A null base URL with the text/html type and UTF-8 encoding renders the body
                    // string directly, without percent-encoding it as loadData would require.
                    bodyView.loadDataWithBaseURL(null, body, "text/html", "UTF-8", null);

                    // Returning early leaves the image view as the layout defines it when there is
                    // no image.
                    if (image.equals("")) return;
                    RequestManager requestManager = Glide.with(this);
                    RequestBuilder<Drawable> requestBuilder = requestManager.as(Drawable.class);
                    requestBuilder.load(image);
                    requestBuilder.into(imageView);
                }
                else {
                    // Each missing key defaults to "", so an intent without title, body or image
                    // extras shows empty text and no image.
                    String title = extras.getString("title", "");
                    String body  = extras.getString("body", "");
                    String image = extras.getString("image", "").trim();

                    titleView.setText(Html.fromHtml(title));
                    bodyView.loadDataWithBaseURL(null, body, "text/html", "UTF-8", null);

                    if (image.equals("")) return;
                    RequestManager requestManager = Glide.with(this);
                    RequestBuilder<Drawable> requestBuilder = requestManager.as(Drawable.class);
                    requestBuilder.load(image);
                    requestBuilder.into(imageView);
                }

            }
        }
    }

    /**
     * Only calls the superclass, so a new intent delivered to a running instance does not change
     * what is displayed.
     */
    @Override
    public final void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
    }

    @Override
    public final void onRestart()
    {
        super.onRestart();
    }

    @Override public final void onResume()
    {
        super.onResume();
    }
}
