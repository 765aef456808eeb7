/*
 * Declares an empty class with no fields or methods.
 */
package com.norbezo.shiva.farmattack;

public class Rotate {
}
