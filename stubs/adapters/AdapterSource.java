// Stand-in for the support library's adapter source: only its type is used.
package adapters;

public interface AdapterSource {
}
