/*
 * Lists chat messages as bubbles, inflating a right-side or left-side layout per message according
 * to its alignRight flag. Messages are kept in the adapter's own list, which getCount and getItem
 * read, so only messages given through add are shown.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.hr.mobile.shared.model.ChatMessage;

import com.allsec.AlsSmartPay.R;

import java.util.ArrayList;
import java.util.List;

public class ChatArrayAdapter extends ArrayAdapter<ChatMessage> {

    public TextView chatText;
    public Context context;
    public List<ChatMessage> chatMessageList = new ArrayList<ChatMessage>();

    @Override
    public void add(ChatMessage object)
    {
        // Adding to both lists keeps the superclass's list in step, while the count shown comes
        // from chatMessageList alone.
        chatMessageList.add(object);
        super.add(object);
    }

    public ChatArrayAdapter(Context context, int textViewResourceId)
    {

        super(context, textViewResourceId);
        this.context = context;
    }

    @Override
    public int getCount()
    {
        return this.chatMessageList.size();
    }

    @Override
    public ChatMessage getItem(int index)
    {
        return this.chatMessageList.get(index);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call because the layout depends on each message's side,
        // so a recycled row could have the wrong side.
        ChatMessage coment = getItem(position);
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row;

        if (coment.alignRight == true) {
            row = inflater.inflate(R.layout.right, parent, false);
        } else  {
            row = inflater.inflate(R.layout.left, parent, false);
        }

        // The field holds only the text view of the row bound last.
        chatText = (TextView)row.findViewById(R.id.msgr);

        chatText.setText(coment.message);

        return row;
    }


}
