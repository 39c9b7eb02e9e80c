// Stand-in for the support library's accessibility node info: only its type is used.
package nodes;

public class ListItem {
}
