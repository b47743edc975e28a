/*
 * An empty public class that declares no fields, constructors or methods.
 */
package app.logging;

public class LogBase {
}
