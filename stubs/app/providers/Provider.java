// Stand-in for the injection library's provider.
package app.providers;

public interface Provider {
    Object get();
}
