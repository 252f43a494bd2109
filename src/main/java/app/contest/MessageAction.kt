/*
 * Defines two enum constants, close and action, in lowercase.
 */
package app.contest

enum class MessageAction {
    close,
    action,
}
