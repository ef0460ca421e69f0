/*
 * Stands in for EmptyResultSetException of androidx.room:room-rxjava2 2.2.x (see RxRoom): thrown by generated queries
 * that return a single row when none is found.
 */
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
