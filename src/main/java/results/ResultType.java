/*
 * Two constants that tell a failed level from a surrendered one.
 */
package results;

/**
 * Why a level ended without a win: ResultDialog is shown with it.
 */
public enum ResultType {
	TYPE_FAILED,
	TYPE_SURRENDER
}
