/*
 * An empty public class in package types, with no fields or methods.
 */
package types;

public class FirstType {
}
