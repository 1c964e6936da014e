/*
 * A nullable route plus a flag that picks a replacing visit over an advancing one.
 */
package controllers

data class UrlDetails(val route: String?, val isModal: Boolean)
