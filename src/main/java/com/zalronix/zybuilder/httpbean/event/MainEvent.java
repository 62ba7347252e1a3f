/*
 * Empty marker class with no fields; only its type distinguishes it.
 */
package com.zalronix.zybuilder.httpbean.event;

public class MainEvent {
}
