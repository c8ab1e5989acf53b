/*
 * Fills a list with help desk conversation rows from the data array, reusing row views through a
 * RepliedRowHolder stored as the view tag. Each row shows the item's message block and reply
 * block, each hidden when its text is empty, along with sender and reply names and times. The
 * first two characters of the sender name are shown as initials. The constructor sizes three
 * Boolean lists to the array, with all rows unchecked, checkboxes hidden and badges shown.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.HelpDesk;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import model.HelpDeskItem;

import com.allsec.AlsSmartPay.R;

import java.util.ArrayList;

public class HelpDeskRepliedAdapter extends ArrayAdapter<HelpDeskItem> {
    public Context context;
    public int layoutResourceId;
    public ArrayList<String> listItem=new ArrayList<>();
    public HelpDeskItem data[] = null;

    public LayoutInflater inflater;
    public ArrayList<HelpDeskItem> myhealthgetset;

    public ArrayList<Boolean> positionArray;
    public ArrayList<Boolean> checkboxArray;
    public ArrayList<Boolean> imageviewArray;

    public ArrayList<String> selectedStringss = new ArrayList<>();

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final RepliedRowHolder holder;

        // The item is read before the view is chosen, so a position past the end of data throws
        // ArrayIndexOutOfBoundsException.
        HelpDeskItem myhealth = data[position];

        if(convertView==null){
            // The context must be an Activity, or this cast throws ClassCastException; the
            // inflater is kept in a field after first use.
            inflater=((Activity)context).getLayoutInflater();
            convertView= inflater.inflate(layoutResourceId,parent,false);
            holder=new RepliedRowHolder();
            holder.message = (TextView)convertView.findViewById(R.id.msgr);
            holder.messageLeft = (TextView)convertView.findViewById(R.id.msgr_left);
            holder.senderTime = (TextView)convertView.findViewById(R.id.sender_time);
            holder.senderName = (TextView)convertView.findViewById(R.id.sender_name);
            holder.repliedTime = (TextView)convertView.findViewById(R.id.replied_time);
            holder.repliedName = (TextView)convertView.findViewById(R.id.replied_name);
            holder.messageLayout = (LinearLayout)convertView.findViewById(R.id.lin_msg);
            holder.repliedLayout = (LinearLayout)convertView.findViewById(R.id.repliedll);
            holder.nameShort = (TextView)convertView.findViewById(R.id.name_short_name);

            convertView.setTag(holder);
        }else
        {

            holder = (RepliedRowHolder)convertView.getTag();

        }

        String message = myhealth.message;
        String messageLeft = myhealth.replyMessage;
        String senderTime = myhealth.createdDate;
        String senderName = myhealth.senderName;
        String replyTime = myhealth.repliedTime;
        String replyName = myhealth.repliedName;

        // A null message makes equals throw NullPointerException. Only an exactly empty string
        // hides the block, so a whitespace-only message still shows it.
        if (message.equals("")){

            holder.messageLayout.setVisibility(View.GONE);

        }else{
            holder.messageLayout.setVisibility(View.VISIBLE);

            holder.message.setText(message);
        }

        // The reply block is shown or hidden the same way, based on replyMessage.
        if (messageLeft.equals("")){

            holder.repliedLayout.setVisibility(View.GONE);

        }else{
            holder.repliedLayout.setVisibility(View.VISIBLE);

            holder.messageLeft.setText(message);
        }

        // These writes run whatever the visibility, so a hidden block on a recycled view still
        // holds the current item's text, not the previous row's.
        holder.message.setText(message);
        holder.messageLeft.setText(messageLeft);
        holder.senderTime.setText(senderTime);
        holder.senderName.setText(senderName);
        holder.repliedTime.setText(replyTime);
        holder.repliedName.setText(replyName);

        // substring throws for a null name or one shorter than two characters. The exception is
        // caught and printed, and nameShort is cleared.
        try {
            // A name such as "Admin" gives "Ad".
            holder.nameShort.setText(senderName.substring(0,2));
        } catch (Exception e) {
            e.printStackTrace();
            holder.nameShort.setText("");
        }

        return convertView;
    }

    public HelpDeskRepliedAdapter(Context context, int layoutResourceId, HelpDeskItem[] data) {
        // Passing the array to ArrayAdapter makes getCount equal data.length.
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        positionArray =new ArrayList<Boolean>(data.length);

        checkboxArray = new ArrayList<>(data.length);

        imageviewArray = new ArrayList<>(data.length);

        for (int i=0;i<this.data.length;i++){
            positionArray.add(false);
        }
        for (int i=0;i<this.data.length;i++){
            checkboxArray.add(false);
        }

        for (int i=0;i<this.data.length;i++){
            imageviewArray.add(true);
        }

    }

    public static class RepliedRowHolder {

        public TextView message,messageLeft,senderTime,senderName,repliedTime,repliedName,nameShort;
        public LinearLayout messageLayout,repliedLayout;

    }
}
