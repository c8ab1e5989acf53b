package mapinternal;

/**
 * Stand-in for the maps SDK's map-click listener stub: a local binder under the descriptor given.
 */
public class MapListenerStub extends DescriptorStub {

    public MapListenerStub(String descriptor) {
        super(descriptor);
    }
}
