/*
 * Empty class with no members or behavior.
 */
package shop.huidian.base;

public class Baseapplicton {
}
