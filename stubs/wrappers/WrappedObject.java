// Stand-in for the ad SDK's object wrapper, which carries an object (here the activity) across a service call.
package wrappers;

public final class WrappedObject {
    public final Object wrapped;

    public WrappedObject(Object wrapped) {
        this.wrapped = wrapped;
    }
}
