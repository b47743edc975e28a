/*
 * Declares an empty class with no members or behavior.
 */
package app.ads3

class AdPlaceholder
