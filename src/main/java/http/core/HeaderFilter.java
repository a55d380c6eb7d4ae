/*
 * Boolean predicate that takes one jg.e_2 header object at a time.
 */
package http.core;

public interface HeaderFilter {
    boolean accept(jg.e_2 header);
}
