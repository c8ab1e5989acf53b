package mapinternal;

/**
 * Stand-in for the maps SDK's marker-click listener stub: a local binder under the descriptor given.
 */
public class MarkerListenerStub extends DescriptorStub {

    public MarkerListenerStub(String descriptor) {
        super(descriptor);
    }
}
