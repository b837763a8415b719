/*
 * Declares an empty class with no fields or methods.
 */
package cn.renberel.app.databkbk.bean;

public class Test {
}
