// Stand-in for the support library's item details: position and selected flag.
package items;

public class ItemInfo {
    public int index;
    public boolean selected;
}
