package activityresult;

/**
 * A result value produced synchronously by a contract.
 */
public final class ResultValue {

    /**
     * May be null; a non-null wrapper still counts as a result.
     */
    public final Object value;

    public ResultValue(Object value) {
        this.value = value;
    }
}
