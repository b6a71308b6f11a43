// Stand-in for the component runtime's factory interface (c.d.c.b.i), which is not available here.
package c.d.c.b;

/**
 * Builds a component from the container it is registered in.
 */
public interface i {
    Object a(a_2 container);
}
