// Stand-in for the support library's view host: only its type is used.
package hosts;

public interface ViewHost {
}
