/*
 * Marker interface whose shared ABSENT constant is the only instance of its private-constructor
 * implementation.
 */
package app.icon;

public interface ContentScope {
    AbsentImpl ABSENT = AbsentImpl.INSTANCE;

    final class AbsentImpl implements ContentScope {
        static final AbsentImpl INSTANCE = new AbsentImpl();

        private AbsentImpl() {
        }
    }
}
