/*
 * getSql gives the text to compile; bindTo then fills that program's parameters.
 */
package sqlite;

/**
 * A query text with its arguments, which it binds onto a compiled program.
 */
public interface SqlQuery {
    String getSql();

    void bindTo(SqlProgram statement);
}
