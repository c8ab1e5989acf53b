package messaging.ipc;

/**
 * Stand-in for the messaging RPC client's request counter (Rpc in play-services-cloud-messaging,
 * not on the class path).
 */
public final class DialogClickListener {
    public static int counter;
}
