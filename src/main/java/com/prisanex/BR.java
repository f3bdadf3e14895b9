/*
 * Numbers the binding variables; 0 is the _all id the mapper names.
 */
package com.prisanex;

public class BR {
    public static final int _all = 0;
}
