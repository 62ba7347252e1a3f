/*
 * Declares an empty class with no fields, methods or supertype beyond Object.
 */
package com.zalronix.zybuilder.httpbean;

public class ZYDelete {
}
