package statementmodel

/**
 * Why a statement could not be downloaded.
 */
enum class StatementError {
    STATEMENT_IN_PROGRESS_OF_CREATION,
    UNKNOWN,
}
