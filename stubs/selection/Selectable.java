// Stand-in for the support library's selection predicate: whether an item is selected.
package selection;

public interface Selectable {
    boolean isSelected(Object item);
}
