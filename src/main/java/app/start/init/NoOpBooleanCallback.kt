/*
 * Boolean callback that ignores its argument, for call sites requiring one.
 */
package app.start.init

val noOpBooleanCallback: (Boolean) -> Unit = {}
