/*
 * Abstract Binder base for the notification side channel, with a transaction offset fixed at zero.
 */
package notification.sidechannel;

import android.os.Binder;
import android.support.v4.app.INotificationSideChannel;

public abstract class NotificationSideChannelStub extends Binder
    implements INotificationSideChannel
{
	public static final int transactionOffset;

	static
	{
		transactionOffset = 0;
	}
}
