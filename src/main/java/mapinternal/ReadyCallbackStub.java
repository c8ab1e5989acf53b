package mapinternal;

/**
 * Stand-in for the maps SDK's map-ready callback stub: a local binder under the descriptor given.
 */
public class ReadyCallbackStub extends DescriptorStub {

    public ReadyCallbackStub(String descriptor) {
        super(descriptor);
    }
}
