// Stand-in for the support library's item key provider: an item's position.
package adapters;

public interface ItemSource {
    int getPosition(Object item);
}
