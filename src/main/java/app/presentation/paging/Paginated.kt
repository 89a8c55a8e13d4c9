/*
 * Empty marker interface with no members to implement.
 */
package app.presentation.paging

interface Paginated {
}
