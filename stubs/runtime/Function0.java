// Stand-in for the runtime's no-argument function.
package runtime;

public interface Function0 {
    Object invoke();
}
