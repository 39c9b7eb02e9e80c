// Stand-in for the support library's adapter factory.
package factories;

public interface AdapterFactory {
    Object createAdapter();
}
